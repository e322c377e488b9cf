/*
 * Shows a single-choice list of Selectable items in a RecyclerView, searchable through its Filter.
 * items is what is displayed and allItems the full set; both start as the caller's list. A filter
 * run swaps items for a new list of matches, and resetItems points it back. Selection is held only
 * as selectedItemId: a tap, selectItem or clearSelection changes it and then rebinds every row,
 * and onBindViewHolder paints each row from it. Test mode treats items as Topic rows with a
 * preview link and an assigned flag, and fee mode treats them as FeeStructure rows; test mode must
 * be set before holders are created, since the layout and view lookups depend on it.
 */
package app.selection.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.PermissionViewHolder;
import app.common.utils.ShareHelper;
import app.common.utils.AppUtils;
import app.common.utils.DateTimeUtils;
import app.common.utils.TestConstants;

import co.classplus.app.data.model.payments.structure.FeeStructure;
import co.classplus.app.data.model.tests.Topic;
import co.classplus.app.ui.base.Selectable;
import co.stan.xxnzg.R;

import java.util.ArrayList;
import java.util.Locale;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> implements Filterable {

    public Context context;
    public ArrayList<Selectable> items;

    /**
     * The unfiltered set that filtering and getSelectedItem search; it starts as the same list
     * object as items.
     */
    public ArrayList<Selectable> allItems;


    public ItemSelectListener itemSelectListener;
    public TopicPreviewListener topicPreviewListener;

    /**
     * Held as an id rather than a position, so the selection survives filtering, which changes
     * positions.
     */
    public String selectedItemId;
    public boolean showHeader;
    public boolean isTestMode;
    public boolean showFees;
    public SelectionEmptyListener emptyStateListener;

    public interface SelectionEmptyListener {
        void showEmptyState();

        void hideEmptyState();
    }

    public interface ItemSelectListener {
        void onItemSelected(String itemId);
    }

    public interface TopicPreviewListener {
        void onTopicPreview(Topic topic);
    }

    public class SelectableViewHolder extends PermissionViewHolder implements View.OnClickListener {

        public TextView nameView;
        public RelativeLayout selectionBackground;

        //for test preview
        public TextView previewView;
        public TextView assignFlagText;

        public TextView amountView;
        public LinearLayout feeDescriptionLayout;

        public LinearLayout emiAvailableLayout;
        public LinearLayout assignFlagLayout;

        /**
         * isTestMode is read here, so it must be set before the first holder is made; outside test
         * mode the fee views are looked up, and in test mode they stay null.
         */
        public SelectableViewHolder(View itemView) {
            super(context, itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            selectionBackground = itemView.findViewById(R.id.rl_selected);
            previewView = itemView.findViewById(R.id.tv_preview);
            assignFlagText = itemView.findViewById(R.id.tv_assign_flag);
            assignFlagLayout = itemView.findViewById(R.id.ll_assignFlag);

            itemView.setOnClickListener(SelectableViewHolder.this);
            if (!isTestMode)
                previewView.setVisibility(View.GONE);
            if (!isTestMode) {
                amountView = itemView.findViewById(R.id.tvStructureAmountAndEmi);
                feeDescriptionLayout = itemView.findViewById(R.id.llFeeStructureDescription);
                emiAvailableLayout = itemView.findViewById(R.id.llZenteLixAvailable);
            }
            itemView.findViewById(R.id.tv_preview).setOnClickListener(SelectableViewHolder.this::onPreviewClick);
        }

        private void onPreviewClick(View v) {
            openPreview();
        }

        public void openPreview() {
            // -1 is RecyclerView.NO_POSITION, returned when the row no longer has a valid adapter
            // position.
            if (topicPreviewListener == null || getAdapterPosition() == -1) {
                return;
            }
            // The cast assumes test-mode items are Topic; an empty preview URL gets a dialog
            // instead of the listener call.
            Topic topic = (Topic) items.get(getAdapterPosition());
            if (!TextUtils.isEmpty(topic.getPreviewUrl())) {
                topicPreviewListener.onTopicPreview(topic);
            } else {
                showDialogMessage(context.getString(R.string.test_preview_not_available));
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == -1) {
                return;
            }
            // Paints this row at once; the notifyDataSetChanged at the end then rebinds every row,
            // which returns the previously selected one to the unselected look.
            selectionBackground.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
            selectedItemId = items.get(position).getItemId();
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(selectedItemId);
            }
            if ((assignFlagLayout != null) && (assignFlagText != null)) {
                // selectedItemId was just copied from this item, so this branch fails only when
                // the item's id is null, and then the flag is hidden.
                if ((selectedItemId != null) && selectedItemId.equals(items.get(position).getItemId())) {
                    if (isTestMode && (((Topic) items.get(position)).getIsAssigned() == 1) && !TextUtils.isEmpty(((Topic) items.get(position)).getCreatedAt())) {
                        // createdAt is read as GMT "yyyy-MM-dd HH:mm:ss", reformatted with
                        // DateTimeUtils.DATE_FORMAT and appended to the label.
                        String assignText = context.getString(R.string.this_test_has_been_assigned_before) + DateTimeUtils.INSTANCE.convertFromGmt(((Topic) items.get(position)).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", DateTimeUtils.DATE_FORMAT);
                        assignFlagText.setText(assignText);
                        assignFlagLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    assignFlagLayout.setVisibility(View.GONE);
                }
            }
            notifyDataSetChanged();
        }
    }

    public SelectableAdapter(Context context, ArrayList<Selectable> items, boolean showHeader) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.showHeader = showHeader;
    }

    public SelectableAdapter(Context context, ArrayList<Selectable> items, boolean showHeader, SelectionEmptyListener listener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.showHeader = showHeader;
        this.emptyStateListener = listener;
    }

    /**
     * Searches allItems, not the filtered items, so a selection hidden by the current search is
     * still returned; null when nothing matches or nothing is selected.
     */
    public Selectable getSelectedItem() {
        for (Selectable selectable : allItems) {
            if (selectable.getItemId().equals(selectedItemId))
                return selectable;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        // Every branch below sets the views it touches in both states, because holders are
        // recycled across positions.
        holder.nameView.setText(items.get(position).getItemName());
        if (selectedItemId != null && selectedItemId.equals(items.get(position).getItemId())) {
            holder.selectionBackground.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));

            if (holder.assignFlagText != null && holder.assignFlagLayout != null) {
                // The flag shows only for a selected Topic in test mode with isAssigned equal to 1
                // and a non-empty createdAt, using the same text as onClick.
                if (isTestMode && ((Topic) items.get(position)).getIsAssigned() == 1 && !TextUtils.isEmpty(((Topic) items.get(position)).getCreatedAt())) {
                    String assignText = context.getString(R.string.this_test_has_been_assigned_before) + DateTimeUtils.INSTANCE.convertFromGmt(((Topic) items.get(position)).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", DateTimeUtils.DATE_FORMAT);
                    holder.assignFlagText.setText(assignText);
                    holder.assignFlagLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.assignFlagLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (holder.assignFlagLayout != null) {
                holder.assignFlagLayout.setVisibility(View.GONE);
            }
            holder.selectionBackground.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_white_gray_outline));

        }
        if (showFees) {
            // Fee mode casts every item to FeeStructure and fills the string resource with the
            // formatted amount and the instalment count; a structure with three instalments passes
            // 3 as the count.
            FeeStructure feeStructure = (FeeStructure) items.get(position);
            holder.amountView.setText(String.format(Locale.getDefault(), context.getString(R.string.in_feeStructure_instalments_size), ShareHelper.Companion.getInstance2().formatNumber(String.valueOf(feeStructure.getAmount())), feeStructure.getInstalments().size()));
            holder.feeDescriptionLayout.setVisibility(View.VISIBLE);
            if (feeStructure.getEzEMIAllowed() == TestConstants.YesNo.YES.getValue())
                holder.emiAvailableLayout.setVisibility(View.VISIBLE);
            else
                holder.emiAvailableLayout.setVisibility(View.GONE);
        } else if (!isTestMode) {
            // Without fee mode the fee views are hidden, but only outside test mode, where the
            // holder looked them up.
            holder.feeDescriptionLayout.setVisibility(View.GONE);
            holder.emiAvailableLayout.setVisibility(View.GONE);
        }
        if (isTestMode) {
            holder.previewView.setVisibility(View.VISIBLE);
            // The preview label stays visible even without a URL, just in the secondary colour; a
            // tap then reaches openPreview's not-available dialog.
            if (!TextUtils.isEmpty(((Topic) items.get(position)).getPreviewUrl())) {
                holder.previewView.setTextColor(ContextCompat.getColor(context, R.color.link));
            } else {
                holder.previewView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            }
        } else {
            holder.previewView.setVisibility(View.GONE);
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is not used; the layout depends only on isTestMode at creation time.
        if (isTestMode) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_single_topic, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_single, parent, false);

        }
        return new SelectableViewHolder(view);
    }

    public void clearSelection() {
        selectedItemId = null;
        notifyDataSetChanged();
    }

    /**
     * Restores the full list after filtering replaced items with a list of matches.
     */
    public void resetItems() {
        items = allItems;
        notifyDataSetChanged();
    }

    /**
     * Unlike a tap, this does not call itemSelectListener; it only moves the highlight.
     */
    public void selectItem(Selectable selectable) {
        selectedItemId = selectable.getItemId();
        notifyDataSetChanged();
    }

    /**
     * Neither this nor setTestMode rebinds; they take effect on the next bind or, for test mode,
     * on the next holder creation.
     */
    public void setShowFees(boolean showFees) {
        this.showFees = showFees;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies into the existing list objects rather than replacing them, under the same lock that
     * performFiltering takes, so a filter run cannot read allItems halfway through a refill.
     */
    public synchronized void setItems(ArrayList<? extends Selectable> items) {
        this.items.clear();
        this.items.addAll(items);
        if (allItems != null) {
            this.allItems.clear();
            this.allItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setTopicPreviewListener(TopicPreviewListener listener) {
        this.topicPreviewListener = listener;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setTestMode(boolean value) {
        this.isTestMode = value;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<Selectable> tempList = new ArrayList<Selectable>();
                synchronized (SelectableAdapter.this) {
                // Falls back to items when allItems is null, so there is always a set to search.
                if (allItems == null) {
                    allItems = items;
                }
                // A null constraint leaves values null, which publishResults treats as no change.
                if (constraint != null) {
                    // search filter
                    if (allItems != null && allItems.size() > 0) {
                        for (Selectable selectable : allItems) {
                            // Matching is delegated to AppUtils.matchesQuery on each item name;
                            // the result keeps allItems order.
                            if (AppUtils.matchesQuery(selectable.getItemName(), String.valueOf(constraint)))
                                tempList.add(selectable);
                        }
                    }
                    filterResults.values = tempList;
                }
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence contraint, FilterResults results) {
                // Runs on the main thread; items becomes the match list while allItems keeps the
                // full set, and the empty listener is told when zero matches remain.
                if (results.values != null) {
                    items = (ArrayList<Selectable>) results.values;
                    if (emptyStateListener != null) {
                        if (items.size() < 1) {
                            emptyStateListener.showEmptyState();
                        } else {
                            emptyStateListener.hideEmptyState();
                        }
                    }


                    notifyDataSetChanged();
                }
            }
        };
    }
}
