/*
 * Shows a paged, searchable list of students that can be filtered by batch, and acts as the view
 * for an injected presenter that loads the data. onCreateView inflates the binding and attaches
 * the presenter, and onViewReady then wires search, the list adapter and scroll paging.
 * onPauseAction reloads the first page and asks for batches, and the presenter answers through
 * showStudents and showBatches. Search text is debounced by 500 ms on a Timer and then posted to
 * the handler. The batch filter dialog edits a working list and, on Apply, rebuilds
 * selectedBatchIds and reloads from the first page.
 */
package app.batches;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.batch.list.TotalBatchesModel;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.tutor.batchdetails.students.AssignmentAdapter;
import co.stan.xxnzg.R;

import com.cloudinary.utils.StringUtils;

import app.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import app.ui.binding.PaymentsStudentsBinding;
import app.common.utils.DeeplinkNavigator;
import app.common.utils.ListUtils;
import ui.batch.BatchSelectAdapter;
import batchstudents.BatchStudentsPresenter;
import batchstudents.BatchStudentsView;

public class BatchStudentsFragment extends BaseFragment implements BatchStudentsView {

    public static final String TAG = BatchStudentsFragment.class.getSimpleName();


    public AssignmentAdapter adapter;
    public OnFragmentInteractionListener listener;
    public PaymentsStudentsBinding binding;
    /**
     * Bound to the looper of the thread that constructs the fragment; Timer callbacks post through
     * it so presenter and adapter calls leave the Timer's own thread.
     */
    public final Handler handler = new Handler();
    /**
     * Batch list with per-batch selection flags, replaced by showBatches and by Apply in the
     * filter dialog.
     */
    public ArrayList<BatchList> batches = new ArrayList<>();
    /**
     * Null means no batch filter; otherwise a bracketed comma list such as "[4,9]" that is passed
     * to presenter.loadStudents.
     */
    public String selectedBatchIds = null;
    /**
     * Replaced on every non-empty query change, since a cancelled Timer cannot schedule new tasks.
     */
    public Timer searchTimer;

    @Inject
    public BatchStudentsPresenter<BatchStudentsView> presenter;

    public static BatchStudentsFragment newInstance() {
        return new BatchStudentsFragment();
    }


    @Override
    public void showStudents(ArrayList<StudentBaseModel> studentBaseModels) {
        // Pages are appended, so the empty-state check uses the adapter's total count: an empty
        // later page does not hide rows already shown.
        adapter.addStudents(studentBaseModels);
        if (adapter.getItemCount() < 1) {
            binding.noStudentsLayout.setVisibility(View.VISIBLE);
            binding.studentsPresentLayout.setVisibility(View.GONE);
        } else {
            binding.noStudentsLayout.setVisibility(View.GONE);
            binding.studentsPresentLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPauseAction() {
        // Clears the adapter and resets pagination before loading, then requests the batch list
        // for the filter.
        loadStudentsList(true);
        fetchStudents();
        setPermissionRequested(true);

    }

    @Override
    public void showBatches(TotalBatchesModel totalBatchesModel) {
        if (totalBatchesModel != null && totalBatchesModel.getTotalBatches() != null) {
            // A null or empty fetched list keeps the previous batches, so the filter can still be
            // shown from an earlier result.
            if (totalBatchesModel.getTotalBatches().getBatchesList() != null && totalBatchesModel.getTotalBatches().getBatchesList().size() > 0) {
                // Each call replaces batches with the fetched list.
                batches.clear();
                batches.addAll(totalBatchesModel.getTotalBatches().getBatchesList());
            }
            if (batches.size() > 0) {
                binding.sectionLayout.llFilter.setVisibility(View.VISIBLE);
                setupBatchFilter(true);
            }
        }
    }


    @Override
    public void onViewReady(View view) {

        // SETUP SEARCH
        setupSearch();

        setupBatchFilter(false);


        // SETUP RECYCLER ADAPTER
        binding.studentsRecyclerView.setHasFixedSize(true);
        binding.studentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here, so loadStudentsList and showStudents must not run before
        // onViewReady.
        adapter = new AssignmentAdapter(getActivity(), new ArrayList<>(), 98);
        adapter.setListener(new AssignmentAdapter.AssignmentClickListener() {
            @Override
            public void onStudentClick(StudentBaseModel studentBaseModel) {
                DeeplinkModel deeplinkModel = new DeeplinkModel();
                // Opens the student's user profile screen, passing the student id and "payments"
                // as the two deeplink parameters.
                deeplinkModel.setScreen("USER_PROFILE");
                deeplinkModel.setParamOne(String.valueOf(studentBaseModel.getId()));
                deeplinkModel.setParamTwo("payments");
                DeeplinkNavigator.Companion.openDeeplink(requireContext(), deeplinkModel, presenter.getUserRole());
            }

            @Override
            public void onStudentOptionsClick(StudentBaseModel studentBaseModel) {
            }

        });
        binding.studentsRecyclerView.setAdapter(adapter);
        binding.studentsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Adds one to turn the zero-based index into a count: with 20 items and index 19
                // last visible, 20 equals getItemCount, so the next page is requested unless the
                // presenter is loading or has no more.
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() + 1;
                if (lastVisiblePosition == linearLayoutManager.getItemCount()) {
                    if (!presenter.getLoading() && presenter.getHasMore()) {
                        loadStudentsList(false);
                    }
                }
            }
        });
        // Must exist before the first non-empty query, because that branch cancels searchTimer
        // without a null check.
        searchTimer = new Timer();
        setupSearchToggle();

    }

    public final void fetchStudents() {
        presenter.fetchBatches();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PaymentsStudentsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Runs here so the presenter is injected and attached before onViewReady uses it.
        injectDependencies(view);

        return view;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDetach();
        }
        listener = null;
        // Drops searches still pending on the timer or queued on the handler so they can't reach
        // the view after destroy.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public interface OnFragmentInteractionListener {
    }

    /**
     * With refresh the list is cleared and pagination reset so the request starts at the first
     * page; without it the next page is appended.
     */
    public final void loadStudentsList(boolean refresh) {
        if (refresh) {
            adapter.clearStudents();
            presenter.resetPagination();
        }
        presenter.loadStudents(selectedBatchIds);

    }

    public final void setupSearchToggle() {
        binding.searchLayout.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandSearch();

            }
        });
    }

    public void expandSearch() {
        // Acts only while collapsed; expanding hides the "search" hint text that overlaps the
        // icon.
        if (binding.searchLayout.searchView1.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView1.setIconified(false);
        }
    }


    private void hideSearchHint(View v) {
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }

    /**
     * Returning false keeps SearchView's default close handling; only the hint is restored here.
     */
    private boolean onSearchClosed() {
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        return false;
    }

    public void showBatchFilterDialog() {
        try {
            // getActivity() returning null makes this throw, which the catch below absorbs, so no
            // dialog appears.
            if (getActivity().isFinishing())
                return;
            Dialog materialSheetFab = new Dialog(getActivity(), R.style.movefilter);
            materialSheetFab.requestWindowFeature(Window.FEATURE_NO_TITLE);
            materialSheetFab.setContentView(R.layout.layout_bottom_sheet_batch_filter);
            materialSheetFab.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            materialSheetFab.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


            materialSheetFab.show();

            RecyclerView rvBatchSelect = materialSheetFab.findViewById(R.id.rv_batches);
            TextView tvApply = materialSheetFab.findViewById(R.id.tv_apply);
            ImageView ivSheetCross = materialSheetFab.findViewById(R.id.iv_sheet_cross);
            TextView tvSelectAll = materialSheetFab.findViewById(R.id.tv_select_all);

            // Stays true for an empty batch list, so the label then starts as unselect-all.
            boolean allSelected = true;

            for (BatchList batchList : batches) {
                if (!batchList.isSelected()) {
                    allSelected = false;
                    break;
                }
            }

            if (allSelected) {
                tvSelectAll.setText(R.string.unselect_all_caps);
            }

            // The dialog's adapter works on the list returned by ListUtils.copyList; batches is
            // reassigned only when Apply is pressed.
            ArrayList<BatchList> itemList = ListUtils.copyList(batches);
            BatchSelectAdapter batchSelectAdapter = new BatchSelectAdapter(getActivity(), itemList);
            rvBatchSelect.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvBatchSelect.setAdapter(batchSelectAdapter);

            tvSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current label decides the action: select-all selects every row and flips
                    // the label, otherwise every row is cleared.
                    if (tvSelectAll.getText().equals(getString(R.string.select_all_caps))) {
                        tvSelectAll.setText(R.string.unselect_all_caps);
                        batchSelectAdapter.setAllSelected(true);
                    } else {
                        tvSelectAll.setText(R.string.select_all_caps);
                        batchSelectAdapter.setAllSelected(false);
                    }
                }
            });

            // Closing with the cross leaves batches and selectedBatchIds as they were and triggers
            // no reload.
            ivSheetCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (materialSheetFab != null) {
                        materialSheetFab.dismiss();
                    }
                }
            });

            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Example: batches 4 and 9 selected gives "[4,9]"; nothing selected gives
                    // null, which loads students without a batch filter.
                    batches = batchSelectAdapter.getBatchList();
                    ArrayList<String> selectedBatchIdsList = new ArrayList<>();
                    for (BatchList data : batches) {
                        if (data.isSelected()) {
                            selectedBatchIdsList.add(String.valueOf(data.getBatchId()));
                        }
                    }
                    if (selectedBatchIdsList.size() > 0) {
                        selectedBatchIds = StringUtils.join(selectedBatchIdsList, ",");
                        selectedBatchIds = "[" + selectedBatchIds + "]";
                    } else {
                        selectedBatchIds = null;
                    }
                    // Reloads from the first page so results for the old filter are not mixed with
                    // the new ones.
                    loadStudentsList(true);

                    if (materialSheetFab != null) {
                        materialSheetFab.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupBatchFilter(boolean visible) {
        // Only the true path does anything: it sets the heading and makes the filter row open the
        // dialog.
        if (visible) {
            binding.sectionLayout.tvHeading.setText(String.format(getString(R.string.view_pager_batch_details_students)));
            binding.sectionLayout.llFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBatchFilterDialog();
                }
            });
        }
    }

    public final void injectDependencies(View view) {
        // Injection has to come first, since presenter is null until then.
        buildComponent().inject(this);
        presenter.onAttach(this);
        setParentView2((ViewGroup) view);
    }

    public final void setupSearch() {
        // search_plate is the SearchView's inner text box; its background is set to the white
        // color resource.
        View boxView = binding.searchLayout.searchView1.findViewById(androidx.appcompat.R.id.search_plate);
        boxView.setBackgroundColor(getResources().getColor(co.stan.xxnzg.R.color.white));
        binding.searchLayout.tvSearch.setText(R.string.search);

        binding.searchLayout.searchView1.setOnSearchClickListener(this::hideSearchHint);
        binding.searchLayout.searchView1.setOnCloseListener(this::onSearchClosed);

        binding.searchLayout.searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the text cancels any pending delayed search and queued post.
                if (TextUtils.isEmpty(newText)) {
                    if (searchTimer != null) {
                        searchTimer.cancel();
                    }
                    handler.removeCallbacksAndMessages(null);
                    // Clears the query and reloads only when the search view has been laid out
                    // with a non-zero width.
                    if (binding.searchLayout.searchView1.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        loadStudentsList(true);
                    }
                } else {
                    // Restart the delay so the search runs only after typing pauses
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    // Example: typing "a" then "ab" within 500 ms cancels the "a" task, so only
                    // "ab" is searched; run() executes on the Timer thread and hands off to the
                    // handler.
                    searchTimer.schedule(new TimerTask() {
                        private void runSearch(String query) {
                            presenter.setSearchQuery(query);
                            loadStudentsList(true);
                        }

                        @Override
                        public void run() {
                            handler.post(() -> runSearch(newText));
                        }
                    }, 500);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }
}
