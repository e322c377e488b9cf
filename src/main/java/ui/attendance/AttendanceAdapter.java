/*
 * Shows one row per student with name, photo, rating, a feedback icon and a present/absent radio
 * pair, and records the chosen status back into the row's item. Rows are bound from `items`, while
 * `updateItems` also fills `filteredItems` with the same students; the filter searches
 * `filteredItems` by name and swaps the matches into `items`. While `markingEnabled` is set,
 * binding forces every row to the default status from `TestConstants`; the first radio click
 * clears the flag, so rows bound later show their stored status. A row tap hands the item to the
 * listener, which is given at construction.
 */
package ui.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.PermissionViewHolder;
import app.ui.binding.AttendanceItemBinding;
import app.common.utils.TestConstants;
import app.common.utils.AppUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.ViewUtils;

import co.classplus.app.data.model.attendance.AttendanceItem;
import co.stan.xxnzg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> implements Filterable {

    /**
     * Read at bind time and cleared by either radio click, so it only affects rows bound before
     * the first manual choice.
     */
    public boolean markingEnabled;
    public Context context;
    /**
     * The list the rows are drawn from; after a filter it refers to the result list rather than
     * the list given at construction.
     */
    public ArrayList<AttendanceItem> items;
    /**
     * Stays null until `updateItems` or the first filter run, which makes it an alias of `items`
     * when still null.
     */
    public ArrayList<AttendanceItem> filteredItems;
    public AttendanceItemListener listener;
    public boolean clickable;

    /**
     * Returns the live list, so callers building requests see status and remark changes written by
     * the rows.
     */
    public ArrayList<AttendanceItem> getFilteredItems() {
        return filteredItems;
    }

    /**
     * `clickable` is applied to both radio buttons of every view holder and decides whether the
     * user can change attendance.
     */
    public AttendanceAdapter(Context context, ArrayList<AttendanceItem> studentItems,boolean clickable, AttendanceItemListener listener) {
        this.context = context;
        this.items = studentItems;
        this.listener = listener;
        this.clickable = clickable;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceViewHolder(AttendanceItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        // Status and remark edits are written into this same object, so they reach both lists
        // while these share item objects.
        AttendanceItem item = items.get(position);
        getBinding(holder).tvStudentName.setText(item.getName());
        ViewUtils.loadProfileImage(getBinding(holder).ivStudentImage, item.getImageUrl(), item.getName());

        // With no rating the feedback icon is hidden whatever the feedback holds; it shows only
        // when rating and feedback are both non-null.
        if(item.getRating() == null) {
            getBinding(holder).tvRating.setText(R.string.not_updated);
            getBinding(holder).ivFeedback.setVisibility(View.GONE);
        } else {
            // A rating of 4 is shown as "(4 / 5)"; `%d` needs an integral rating value or
            // formatting throws.
            getBinding(holder).tvRating.setText(String.format(Locale.getDefault(),
                    "(%d / 5)", item.getRating()));

            if (item.getFeedback() == null) {
                getBinding(holder).ivFeedback.setVisibility(View.GONE);
            } else {
                getBinding(holder).ivFeedback.setVisibility(View.VISIBLE);
            }
        }

        // initialize the first state of the attendance.
        if (markingEnabled) {
            // The default status overrides what the item holds and is saved into it, so a request
            // built now reports the default for every bound row.
            if (TestConstants.defaultAttendanceStatus.getValue() == TestConstants.YesNo.YES.getValue()) {
                getBinding(holder).radioGroupAttendance.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
                items.get(position).setIsPresent(TestConstants.YesNo.YES.getValue());
                getBinding(holder).radioButtonPresent.setChecked(true);
            } else {
                getBinding(holder).radioGroupAttendance.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
                items.get(position).setIsPresent(TestConstants.YesNo.NO.getValue());
                getBinding(holder).radioButtonAbsent.setChecked(true);
            }
        } else {
            // Any stored value other than YES is rewritten as NO, so each bound item ends with
            // exactly one of the two values.
            if (item.getIsPresent() == TestConstants.YesNo.YES.getValue()) {
                getBinding(holder).radioGroupAttendance.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
                items.get(position).setIsPresent(TestConstants.YesNo.YES.getValue());
                getBinding(holder).radioButtonPresent.setChecked(true);
            } else {
                getBinding(holder).radioGroupAttendance.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
                items.get(position).setIsPresent(TestConstants.YesNo.NO.getValue());
                getBinding(holder).radioButtonAbsent.setChecked(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies into the existing lists instead of keeping the caller's list, so the caller's list is
     * not aliased. Synchronized with the filter's background pass so it does not read a
     * half-filled list.
     */
    public synchronized void updateItems(ArrayList<AttendanceItem> studentItems) {
        items.clear();
        items.addAll(studentItems);
        if (filteredItems != null) {
            filteredItems.clear();
            filteredItems.addAll(studentItems);
        } else {
            filteredItems = new ArrayList<>();
            filteredItems.addAll(studentItems);
        }
        notifyDataSetChanged();
    }

    public void setMarkingEnabled(boolean markingEnabled) {
        this.markingEnabled = markingEnabled;
    }

    /**
     * Matches by student id and replaces only the first hit in each list, so the edited item is
     * the one later requests read.
     */
    public void replaceItem(AttendanceItem item) {
        int i;
        for (i = 0; i < items.size(); i++) {
            if (item.getStudentId() == items.get(i).getStudentId()) {
                items.set(i, item);
                break;
            }
        }
        for (i = 0; i < filteredItems.size(); i++) {
            if (item.getStudentId() == filteredItems.get(i).getStudentId()) {
                filteredItems.set(i, item);
                break;
            }
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter object is made per call; `performFiltering` runs off the main thread and
        // `publishResults` on it.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<AttendanceItem> filterList = new ArrayList<>();

                synchronized (AttendanceAdapter.this) {
                // Before any `updateItems`, searching runs over the displayed list itself.
                if (filteredItems == null) {
                    filteredItems = items;
                }

                // A null query leaves `results.values` null, so `publishResults` keeps the current
                // rows unchanged.
                if (constraint != null) {
                    // Each query searches `filteredItems`, the full set from the last
                    // `updateItems`, not the previous result; typing "ra" then "r" widens the list
                    // again.
                    if (filteredItems != null && filteredItems.size() > 0) {
                        for (AttendanceItem item : filteredItems) {
                            if (AppUtils.matchesQuery(item.getName(), String.valueOf(constraint)))
                                filterList.add(item);
                        }
                    }
                    results.values = filterList;
                }
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // The displayed list becomes the result list, so `getItemCount` and the click
                    // handlers index into the matches.
                    items = (ArrayList<AttendanceItem>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    public interface AttendanceItemListener {
        void onItemClick(AttendanceItem item);
    }

    /**
     * Non-static so it reads the adapter's `context`, `clickable`, `items` and `markingEnabled`
     * directly.
     */
    public class AttendanceViewHolder extends PermissionViewHolder {
        public AttendanceItemBinding binding;
        public AttendanceViewHolder(AttendanceItemBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            binding.radioButtonPresent.setClickable(clickable);
            binding.radioButtonAbsent.setClickable(clickable);

            binding.radioButtonPresent.setOnClickListener(v -> onPresentClick(binding,v));
            binding.radioButtonAbsent.setOnClickListener(v -> onAbsentClick(binding, v));
            itemView.setOnClickListener(v -> {
                onRowClick(v);
            });
        }

        /**
         * Present marks the student present and Absent marks them absent, whatever was stored.
         */
        private void onPresentClick(AttendanceItemBinding binding, View v) {
            // A holder can be clicked while detached or pending removal; `NO_POSITION` skips the
            // write so `items` is not indexed with -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Clearing the flag stops later binds from resetting rows the user already set.
                markingEnabled = false;
                binding.radioGroupAttendance.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
                items.get(getAdapterPosition()).setIsPresent(TestConstants.YesNo.YES.getValue());
                binding.radioButtonPresent.setChecked(true);
            }
        }

        private void onAbsentClick(AttendanceItemBinding binding, View v) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                markingEnabled = false;
                binding.radioGroupAttendance.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
                items.get(getAdapterPosition()).setIsPresent(TestConstants.YesNo.NO.getValue());
                binding.radioButtonAbsent.setChecked(true);
            }
        }

        private void onRowClick(View v) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the item from the displayed list, which after filtering is the matched
                // item at that position.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }
    }

    private AttendanceItemBinding getBinding(AttendanceViewHolder holder) {
        return holder.binding;
    }
}
