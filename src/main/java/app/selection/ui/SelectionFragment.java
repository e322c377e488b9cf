/*
 * Hosts a searchable single-choice list backed by SelectableAdapter. The newInstance factories
 * pack the list and display flags into the arguments Bundle, and onCreateView unpacks them and
 * inflates the binding. onViewReady then builds the adapter, search, done button and optional EMI
 * header from those values. Methods that reach the adapter without a null check (setSelectables,
 * setItemSelectListener, setTopicPreviewListener, getSelectedItem) therefore need onViewReady to
 * have run; readyListener fires once the adapter is attached, which gives callers that moment. The
 * empty view follows the fragment's full list, and during a search it also follows the filter
 * results when the fragment is registered as the adapter's empty-state listener.
 */
package app.selection.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.BasePermissionFragment;
import app.common.callbacks.ChapterSelectCallback;

import co.classplus.app.data.model.tests.Topic;
import co.classplus.app.ui.base.Selectable;

import co.stan.xxnzg.R;

import app.ui.binding.FragmentSelectionBinding;

import java.util.ArrayList;

public class SelectionFragment extends BasePermissionFragment implements SelectableAdapter.SelectionEmptyListener {

    public interface EmiOptionListener {
        void onEmiOptionSelected();
    }

    public static final String TAG = SelectionFragment.class.getSimpleName();

    public FragmentSelectionBinding binding;

    public EmiOptionListener emiOptionListener;
    /**
     * Shared by reference with the adapter built in onViewReady, so addItem and updateList edit it
     * in place and only notify.
     */
    public ArrayList<Selectable> selectables;
    public boolean isTestSelection;
    public boolean showAssign = false;
    public boolean useSelectListener = false;
    public boolean showDoneButton;
    public boolean showFeeStructure = false;
    public boolean showHeader = false;
    public ArrayList<Topic> assignedTopics;
    public SelectableAdapter adapter;
    private Filter searchFilter;
    public ChapterSelectCallback doneListener;
    public ChapterSelectCallback readyListener;
    public String headerText = null;

    public SelectionFragment() {
        // Required empty public constructor
    }

    public final void bindClicks() {
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClick();
            }
        });
        binding.searchLayout.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSearch();
            }
        });
    }

    /**
     * Leaves the assign, listener, fee and header keys unset, so onCreateView falls back to false
     * for them and to null header text.
     */
    public static SelectionFragment newInstance(ArrayList<? extends Parcelable> selectables, boolean isTestSelection, boolean showDoneButton) {
        SelectionFragment fragment = new SelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_selectable_list", selectables);
        args.putBoolean("param_is_test_selection", isTestSelection);
        args.putBoolean("param_show_done_button", showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that sets the key which makes the fragment the adapter's empty-state
     * listener.
     */
    public static SelectionFragment newInstanceWithListener(boolean useSelectListener, ArrayList<? extends Parcelable> selectables, boolean isTestSelection, boolean showDoneButton) {
        SelectionFragment fragment = new SelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_set_listner", useSelectListener);
        args.putParcelableArrayList("param_selectable_list", selectables);
        args.putBoolean("param_is_test_selection", isTestSelection);
        args.putBoolean("param_show_done_button", showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides searchSubLayout while the search field is expanded; onSearchClosed brings it back.
     */
    private void onSearchOpened(View view) {
        binding.searchLayout.searchSubLayout.setVisibility(View.GONE);
    }

    private boolean onSearchClosed() {
        binding.searchLayout.searchSubLayout.setVisibility(View.VISIBLE);
        updateEmptyState();
        // Returning false lets SearchView run its default close behaviour of clearing and
        // collapsing the field.
        return false;
    }

    public final void setupSearch() {
        // search_plate is the appcompat SearchView's inner text area, repainted white here.
        View v = binding.searchLayout.searchView.findViewById(androidx.appcompat.R.id.search_plate);
        v.setBackgroundColor(getResources().getColor(R.color.white));

        binding.searchLayout.searchView.setOnSearchClickListener(this::onSearchOpened);

        binding.searchLayout.searchView.setOnCloseListener(this::onSearchClosed);

        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens on every text change, so submit is left to SearchView's
                // default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Because this runs before filtering, it reflects the full list; filter results on
                // the listener path can then show or hide the empty view again.
                updateEmptyState();
                if (TextUtils.isEmpty(newText)) {
                    // An empty query restores the full list, and again once any earlier filter
                    // run has been superseded, so its late results cannot replace the full list.
                    adapter.resetItems();
                    searchFilter.filter(newText, count -> adapter.resetItems());
                } else {
                    // Runs asynchronously; the adapter replaces its displayed list when the
                    // results publish.
                    searchFilter.filter(newText);
                }
                return true;
            }
        });
    }

    public final void clearSearch() {
        // When a query was set, emptying it without submitting passes through onQueryTextChange
        // and so restores the full list before the view collapses.
        binding.searchLayout.searchView.setQuery("", false);
        binding.searchLayout.searchView.clearFocus();
        binding.searchLayout.searchView.setIconified(true);
    }

    @Override
    public void showEmptyState() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        binding.emptyView.setVisibility(View.GONE);
    }

    public void setTopicPreviewListener(SelectableAdapter.TopicPreviewListener listener) {
        adapter.setTopicPreviewListener(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means the list shows unfiltered when the user returns.
        clearSearch();
    }

    public void setSelectables(ArrayList<Selectable> selectables) {
        this.selectables = selectables;
        // Needs the adapter from onViewReady; the adapter copies the new contents into its own
        // lists.
        adapter.setItems(selectables);
        updateEmptyState();
    }

    public void selectItem(Selectable selectable) {
        if (adapter != null) {
            adapter.selectItem(selectable);
        }
    }

    public void setItemSelectListener(SelectableAdapter.ItemSelectListener selectListener) {
        adapter.setItemSelectListener(selectListener);
    }

    @Override
    public void onViewReady(View view) {
        setupSearch();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (useSelectListener)
            adapter = new SelectableAdapter(getActivity(), selectables, showAssign, this);
        else adapter = new SelectableAdapter(getActivity(), selectables, showAssign);
        // One Filter for every query, so a new query waits for the run before it.
        searchFilter = adapter.getFilter();
        // Both flags are set before setAdapter, so the first holders are created with the right
        // layout and the first bind sees fee mode.
        adapter.setTestMode(isTestSelection);
        adapter.setShowFees(showFeeStructure);
        binding.recyclerView.setAdapter(adapter);

        updateEmptyState();

        if (showDoneButton)
            binding.doneLayout.setVisibility(View.VISIBLE);
        else
            binding.doneLayout.setVisibility(View.GONE);

        if (readyListener != null)
            readyListener.onCallback();

        // The header appears only for fee-structure selection with the header flag on; a null or
        // empty headerText falls back to a string resource, and a tap goes to emiOptionListener if
        // one is set.
        if (showFeeStructure && showHeader) {
            binding.headerLayout.getRoot().setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(headerText)) headerText = getString(co.stan.xxnzg.R.string.enable_ezcred_easy_emi_option);
            binding.headerLayout.tvHeaderText.setText(headerText);
            binding.headerLayout.tvHeaderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emiOptionListener != null) {
                        emiOptionListener.onEmiOptionSelected();
                    }
                }
            });

        }

        bindClicks();

    }

    /**
     * Checks the fragment's full list, not the adapter's filtered items, so a search with no
     * matches shows as empty only through the listener path.
     */
    public final void updateEmptyState() {
        if (selectables.size() == 0)
            binding.emptyView.setVisibility(View.VISIBLE);
        else
            binding.emptyView.setVisibility(View.GONE);
    }

    public void addItem(Selectable selectable) {
        // Inserts at the top; the adapter sees it only while it still shares this list object and
        // is not showing filter results.
        selectables.add(0, selectable);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void updateList(ArrayList<? extends Selectable> selectables) {
        // Clears and refills in place rather than reassigning, which keeps the list object the
        // adapter was built with.
        SelectionFragment.this.selectables.clear();
        SelectionFragment.this.selectables.addAll(selectables);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectionBinding.inflate(inflater, container, false);
        // getArguments() is read without a null check, so the fragment must come from one of the
        // factories.
        selectables = getArguments().getParcelableArrayList("param_selectable_list");
        isTestSelection = getArguments().getBoolean("param_is_test_selection");
        // Keys absent from the Bundle fall back to false; for example, newInstance never sets
        // param_show_assign.
        showAssign = getArguments().getBoolean("param_show_assign", false);
        useSelectListener = getArguments().getBoolean("param_set_listner", false);

        if (showAssign) {
            // Reads the same list argument as selectables, typed as topics.
            assignedTopics = getArguments().getParcelableArrayList("param_selectable_list");
        }

        showDoneButton = getArguments().getBoolean("param_show_done_button");
        showFeeStructure = getArguments().getBoolean("PARAM_IS_FEE_STRUCTURE_SELECTION", false);
        showHeader = getArguments().getBoolean("PARAM_TO_SHOW_HEADER", false);
        // May be null; onViewReady substitutes the default header text.
        headerText = getArguments().getString("PARAM_HEADER_TEXT");
        return binding.getRoot();
    }

    public void onDoneClick() {
        if (doneListener != null) {
            doneListener.onCallback();
        }
    }

    public void expandSearch() {
        // Only expands a collapsed search view; hiding searchSubLayout mirrors onSearchOpened.
        if (binding.searchLayout.searchView.isIconified()) {
            binding.searchLayout.searchSubLayout.setVisibility(View.GONE);
            binding.searchLayout.searchView.setIconified(false);
        }
    }

    public void clearSelection() {
        // Does nothing before onViewReady, unlike getSelectedItem below, which needs the adapter.
        if (adapter != null)
            adapter.clearSelection();
    }

    public Selectable getSelectedItem() {
        return adapter.getSelectedItem();
    }

    public void setDoneListener(ChapterSelectCallback doneListener) {
        this.doneListener = doneListener;
    }

    public void setEmiOptionListener(EmiOptionListener listener) {
        this.emiOptionListener = listener;
    }

    public void setReadyListener(ChapterSelectCallback readyListener) {
        this.readyListener = readyListener;
    }


    public static SelectionFragment newInstanceWithAssign(ArrayList<? extends Parcelable> selectables, boolean isTestSelection, boolean showDone, boolean showAssign) {
        // Fee-structure and header options are off and the header text is null.
        return newInstanceFull(selectables, isTestSelection, showDone, showAssign, false, false, null);
    }

    /**
     * Writes every key onCreateView reads except the select-listener key, so fragments made here
     * never receive empty-state calls from filter results.
     */
    public static SelectionFragment newInstanceFull(ArrayList<? extends Parcelable> selectables, boolean isTestSelection, boolean showDone, boolean showAssign, boolean isFeeStructureSelection, boolean showHeader, String headerText) {
        SelectionFragment fragment = new SelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_selectable_list", selectables);
        args.putBoolean("param_is_test_selection", isTestSelection);
        args.putBoolean("param_show_done_button", showDone);
        args.putBoolean("param_show_assign", showAssign);
        args.putBoolean("PARAM_IS_FEE_STRUCTURE_SELECTION", isFeeStructureSelection);
        args.putBoolean("PARAM_TO_SHOW_HEADER", showHeader);
        args.putString("PARAM_HEADER_TEXT", headerText);
        fragment.setArguments(args);
        return fragment;
    }
}
