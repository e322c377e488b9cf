/*
 * Shows one batch's results for a test: a header, summary figures, a grade pie chart and a paged,
 * sortable list of student marks. newInstance packs the test, the stats and an online flag into
 * arguments, and onViewReady reads them back. If those stats are missing or nobody appeared, it
 * falls back to the host's stats, then binds the sections or shows the empty state. The injected
 * presenter fetches pages of students, which arrive in onStudentsLoaded and go to marksAdapter.
 * Sort taps re-fetch from page one and store the key and direction that later scroll-driven pages
 * reuse.
 */
package app.ui.teststats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.testsection.MarksAdapter;
import adapter.testsection.SectionsAdapter;

import app.common.analytics.AnalyticsTracker;
import app.base.ui.BaseFragment;
import charts.ChartHelper;
import app.ui.binding.BatchTestStatsBinding;
import app.common.utils.ViewUtils;
import app.tests.marks.Presenter;
import app.tests.marks.StatsView;
import app.common.utils.AppUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.TestConstants;

import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.student.TestLinkModel;
import co.classplus.app.data.model.tests.stats.BatchStats;
import co.classplus.app.data.model.tests.stats.StudentMarks;
import co.classplus.app.data.model.tests.stats.TestGrades;
import co.classplus.app.data.model.tests.student.StudentTestStatsv2;
import co.classplus.app.ui.common.leaderboard.LeaderBoardActivity;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.stan.xxnzg.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class BatchTestStatsFragment extends BaseFragment implements StatsView, MarksAdapter.OnMarksClickListener, SectionsAdapter.SectionListener,
        View.OnClickListener {

    public static final String TAG = BatchTestStatsFragment.class.getSimpleName();

    /**
     * Contract the hosting context must fulfil; onAttach throws if it does not. It supplies
     * fallback stats when the arguments hold none usable, and gates the edit-marks button.
     */
    public interface BatchStatsHost {
        BatchStats getBatchStats();

        boolean hasPermission();

        void openEditMarks();

        boolean canEditMarks();
    }

    /**
     * Set by buildComponent().inject in injectDependencies, so it is null until onCreateView has
     * run; bindHeader and setupStudentList rely on it.
     */
    @Inject
    public Presenter<StatsView> presenter;

    public BatchTestStatsBinding binding;
    public TestBaseModel test;
    public MarksAdapter marksAdapter;
    public BatchStats stats;
    /**
     * One toggle per sortable column, flipped after every sort on that column, so the first tap on
     * a column sorts ascending and the next tap sorts descending.
     */
    public boolean sortByNameAsc = true;
    public boolean sortByScoreAsc = true;
    public BatchStatsHost listener;
    /**
     * The last requested sort, reused by the scroll listener so later pages keep the same order;
     * sortKey stays null, and sortAscending true, until a column is tapped.
     */
    public String sortKey;
    public Boolean sortAscending = true;
    public boolean isOnlineTest;

    /**
     * The argument keys written here must match the ones onViewReady reads.
     */
    public static BatchTestStatsFragment newInstance(BatchStats batchStats, TestBaseModel testBaseModel, boolean isOnlineTest) {
        BatchTestStatsFragment fragment = new BatchTestStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", testBaseModel);
        args.putParcelable("PARAM_TEST_STATS", batchStats);
        args.putBoolean("param_is_online_test", isOnlineTest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMarksAction(StudentMarks studentMarks, boolean isEnabled) {
        // isEnabled from the adapter decides whether the sheet's button opens the report or just
        // closes the sheet.
        showStudentSheet(studentMarks, isEnabled);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewReady(View view) {
        // Assumes the fragment was built through newInstance; otherwise getArguments() is null and
        // these reads throw.
        test = getArguments().getParcelable("param_test");
        stats = getArguments().getParcelable("PARAM_TEST_STATS");
        isOnlineTest = getArguments().getBoolean("param_is_online_test");
        bindHeader();
        // Stats count as usable only when at least one student appeared; zero appeared is treated
        // like missing stats.
        if (stats != null && stats.getAppearedStudents() > 0) {
            bindStats();
            bindGrades();
            setupStudentList();
            binding.llStats.setVisibility(View.VISIBLE);
            binding.rvStudentsMarks.setVisibility(View.VISIBLE);
            binding.tvNoStats.setVisibility(View.GONE);
            binding.bEditMarks.setVisibility(View.VISIBLE);
            // Online tests never show the edit-marks button; other tests show it with the
            // edit-marks label.
            if (isOnlineTest) {
                binding.bEditMarks.setVisibility(View.GONE);
                binding.llHeader.setVisibility(View.VISIBLE);
            } else {
                binding.llHeader.setVisibility(View.VISIBLE);
                binding.bEditMarks.setText(R.string.edit_marks);
            }
        } else {
            // Fallback to the host's copy; listener is non-null here only because onAttach has
            // already stored it.
            stats = listener.getBatchStats();
            if (stats != null && stats.getAppearedStudents() > 0) {
                bindStats();
                bindGrades();
                setupStudentList();
                binding.llStats.setVisibility(View.VISIBLE);
                binding.rvStudentsMarks.setVisibility(View.VISIBLE);
                binding.tvNoStats.setVisibility(View.GONE);
                binding.bEditMarks.setVisibility(View.VISIBLE);
                if (isOnlineTest) {
                    binding.bEditMarks.setVisibility(View.GONE);
                    binding.llHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.llHeader.setVisibility(View.VISIBLE);
                    binding.bEditMarks.setText(R.string.edit_marks);
                }
            } else {
                // Neither source had stats with appeared students, so only the no-stats message
                // remains visible.
                binding.llStats.setVisibility(View.GONE);
                binding.rvStudentsMarks.setVisibility(View.GONE);
                binding.bEditMarks.setVisibility(View.GONE);
                binding.tvNoStats.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached in every branch, including when the buttons are hidden.
        setClickListeners();
    }

    private void openSolutionUrl(StudentMarks studentMarks, View v) {
        // Opens the web view activity with this student's solution URL under the PARAM_CMS_URL
        // extra.
        requireContext().startActivity(new Intent(requireContext(), CMSWebviewActivity.class)
                .putExtra("PARAM_CMS_URL", studentMarks.getSolutionUrl()));
    }

    public final void setClickListeners() {
        binding.bEditMarks.setOnClickListener(this);
        binding.bShowLeaderboard.setOnClickListener(this);
        binding.llScore.setOnClickListener(this);
        binding.llStudents.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time so later calls on listener cannot hit a host of the wrong
        // type.
        if (!(context instanceof BatchStatsHost)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        listener = (BatchStatsHost) context;
    }

    @Override
    public void onTestLinkClick(TestLinkModel.TestLink testLink, TestBaseModel test) {
    }

    /**
     * The label layout for each of the three test types is shown only when getTestType matches
     * that type, so an unknown type shows none.
     */
    public final void bindHeader() {
        binding.itemBatchTests.tvTestName.setText(test.getTestName());
        binding.itemBatchTests.tvAssigneeName.setText(getString(R.string.by_person, test.getTutorName()));
        binding.itemBatchTests.headerTextLayout.setVisibility(View.GONE);
        binding.itemBatchTests.onlineLabelLayout.setVisibility(ViewUtils.toVisibility(test.getTestType() == TestConstants.TestType.Online.getValue()));
        binding.itemBatchTests.offlineLabelLayout.setVisibility(ViewUtils.toVisibility(test.getTestType() == TestConstants.TestType.Offline.getValue()));
        binding.itemBatchTests.practiceLabelLayout.setVisibility(ViewUtils.toVisibility(test.getTestType() == TestConstants.TestType.Practice.getValue()));

        // Online and practice tests on either CMS type show a start–end range, or just the start
        // when there is no end; other online and practice tests show "ends at". Every other type
        // shows "starts at". When the needed time is null, the text is left as it was.
        if (test.getTestType() == TestConstants.TestType.Online.getValue() || test.getTestType() == TestConstants.TestType.Practice.getValue()) {
            if (test.getOnlineTestType() == TestConstants.OnlineTestType.CLP_CMS.getValue() ||
                    test.getOnlineTestType() == TestConstants.OnlineTestType.TB_CMS.getValue()) {
                if (test.getStartTime() != null && test.getEndTime() != null)
                    binding.itemBatchTests.tvTestTime.setText(String.format(Locale.getDefault(), "%s - %s", presenter.formatTime(test.getStartTime()), presenter.formatTime(test.getEndTime())));
                else if (test.getStartTime() != null && test.getEndTime() == null)
                    binding.itemBatchTests.tvTestTime.setText(String.format(Locale.getDefault(), "%s", presenter.formatTime(test.getStartTime())));
            } else {
                if (test.getEndTime() != null)
                    binding.itemBatchTests.tvTestTime.setText(getString(R.string.label_ends_at_xs, presenter.formatTime(test.getEndTime())));
            }
        } else {
            if (test.getStartTime() != null)
                binding.itemBatchTests.tvTestTime.setText(getString(R.string.label_starts_at_xs, presenter.formatTime(test.getStartTime())));
        }

        binding.itemBatchTests.footer.getRoot().setVisibility(View.GONE);
    }

    /**
     * Reads stats, so it must run after stats is assigned in onViewReady.
     */
    public final void bindStats() {
        binding.tvAppearedStudents.setText(String.valueOf(stats.getAppearedStudents()));
        binding.tvTotalStudents.setText(getString(R.string.slash_with_integer, stats.getTotalStudents()));
        // For online tests this slot shows average time taken; for other tests it shows max marks
        // instead, and the unit label is hidden.
        if (isOnlineTest) {
            binding.tvMins.setVisibility(View.VISIBLE);
            binding.tvAvgTimeTakenLabel.setText(R.string.avg_time_taken);
            // If toMinutes gives 0, the same duration is shown through toSeconds with the "sec"
            // label, so short averages don't display as 0 mins.
            if (AppUtils.toMinutes(stats.getAvgTimeTaken()) > 0) {
                binding.tvAvgTimeTaken.setText(String.valueOf(AppUtils.toMinutes(stats.getAvgTimeTaken())));
                binding.tvMins.setText(R.string.mins);
            } else {
                binding.tvAvgTimeTaken.setText(String.valueOf(AppUtils.toSeconds(stats.getAvgTimeTaken())));
                binding.tvMins.setText(R.string.sec);
            }
        } else {
            binding.tvMins.setVisibility(View.GONE);
            binding.tvAvgTimeTakenLabel.setText(R.string.max_marks);
            binding.tvAvgTimeTaken.setText(String.format(Locale.getDefault(), "%.2f", stats.getMaxMarks()));
        }

        // Two-decimal format, for example 7.5 average and 20 max give "7.50" and " /20.00".
        binding.tvAvgMarks.setText(String.format(Locale.getDefault(), "%.2f", stats.getAvgMarks()));
        binding.tvTotalMarks.setText(String.format(Locale.getDefault(), " /%.2f", stats.getMaxMarks()));

        // The average-grade row appears only when the grade string has text.
        if (ViewUtils.hasText(stats.getAvgGrade())) {
            binding.llAvgGrade.setVisibility(View.VISIBLE);
            binding.tvAvgGrade.setText(stats.getAvgGrade());
        } else {
            binding.llAvgGrade.setVisibility(View.GONE);
        }
    }

    /**
     * Labels A to F in that fixed order, passed to drawChart alongside the values that
     * TestGrades.getGradeValues returns.
     */
    public final ArrayList<String> gradeLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(getString(R.string.grade_a));
        labels.add(getString(R.string.grade_b));
        labels.add(getString(R.string.grade_c));
        labels.add(getString(R.string.grade_d));
        labels.add(getString(R.string.grade_e));
        labels.add(getString(R.string.grade_f));
        return labels;
    }

    public final void bindGrades() {
        // The chart card's visibility is set before the null check, so a non-TB_CMS test with null
        // grades shows the card but draws nothing into it.
        binding.cvPieChart.setVisibility(ViewUtils.toVisibility(test.getOnlineTestType() != TestConstants.OnlineTestType.TB_CMS.getValue()));
        if (stats.getGrades() == null)
            return;
        new ChartHelper().drawChart(binding.chartBatchTestStats, TestGrades.getGradeValues(stats.getGrades()), gradeLabels());
    }

    @Override
    public void onStatsLoaded(StudentTestStatsv2 statsv2) {
    }

    @Override
    public void onStudentsLoaded(BatchStats stats, boolean isPageOne) {
        // An empty page leaves the adapter untouched, so an empty first page after a sort keeps
        // the previous rows on screen.
        if (!stats.getStudents().isEmpty()) {
            marksAdapter.updateMarksList(stats.getStudents(), isPageOne);
        }
    }

    @Override
    public void onEmptyStats() {
    }

    @Override
    public void onFetchError() {
        // A fetch failure only surfaces as a message; the list keeps whatever it already holds.
        onProgressAction(R.string.error_fetching_stats_try_again);
    }

    @Override
    public void onRetryStats() {
    }

    /**
     * Needs stats with students and an injected presenter; onViewReady calls it only when at least
     * one student appeared.
     */
    public final void setupStudentList() {
        // The leaderboard button is shown only for non-TB_CMS tests with at least 4 appeared
        // students and results enabled. Nothing here hides it, so otherwise it keeps its layout
        // default.
        if (test.getOnlineTestType() != TestConstants.OnlineTestType.TB_CMS.getValue() &&
                stats.getAppearedStudents() > 3 && test.getResultCheck() == TestConstants.YesNo.YES.getValue()) {
            binding.bShowLeaderboard.setVisibility(View.VISIBLE);
        }
        // The adapter starts with the students already inside stats, and shows per-section data
        // only when the stats flag sections as enabled.
        marksAdapter = new MarksAdapter(getActivity(), stats.getStudents(), stats.getMaxMarks(), this, false, stats.getIsSectionsEnabled() == TestConstants.YesNo.YES.getValue());
        marksAdapter.setShowDuration(test.getTestType() == TestConstants.TestType.Online.getValue());
        binding.rvStudentsMarks.setHasFixedSize(true);
        binding.rvStudentsMarks.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvStudentsMarks.setAdapter(marksAdapter);
        // First-page fetch with the current sort, which is null key and ascending on first setup.
        presenter.fetchStudents(true, test.getBatchTestId(), sortKey, sortAscending, test.getOnlineTestType());
        binding.rvStudentsMarks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                try {
                    // Load the next page once the last item is visible
                    if ((linearLayoutManager.findLastVisibleItemPosition() + 1) == recyclerView.getAdapter().getItemCount()) {
                        if (!presenter.isLoading() && presenter.isMoreAvailable()) {
                            presenter.fetchStudents(false, test.getBatchTestId(), sortKey, sortAscending, test.getOnlineTestType());
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as a missing layout manager or adapter, is printed
                    // and that scroll event is ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and injection are done here, so every later method can assume binding and
        // presenter exist.
        binding = BatchTestStatsBinding.inflate(inflater, container, false);
        injectDependencies(binding.getRoot());
        return binding.getRoot();
    }

    public final void injectDependencies(View view) {
        buildComponent().inject(this);
        // Attaching lets presenter callbacks like onStudentsLoaded reach this fragment until
        // onDestroy detaches it.
        presenter.attachView(this);
        setParentView2((ViewGroup) view);

    }

    @Override
    public void onDestroy() {
        // Guards the case where the view was never created and injection never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, editMarks and the host fallback in onViewReady would hit a null listener.
        listener = null;
    }

    /**
     * The fetch uses the current toggle value before it is stored and flipped. For example, the
     * first tap fetches scoredMarks ascending, saves key scoredMarks with ascending true, and
     * leaves the toggle false for a descending second tap. With no presenter, nothing changes.
     */
    public void sortByScore() {
        if (presenter != null) {
            presenter.fetchStudents(true, test.getBatchTestId(), "scoredMarks", sortByScoreAsc, test.getOnlineTestType());
            sortKey = "scoredMarks";
            sortAscending = sortByScoreAsc;
            sortByScoreAsc = !sortByScoreAsc;
        }
    }

    /**
     * Same order of steps as sortByScore, keyed on "name" with its own independent toggle.
     */
    public void sortByName() {
        if (presenter != null) {
            presenter.fetchStudents(true, test.getBatchTestId(), "name", sortByNameAsc, test.getOnlineTestType());
            sortKey = "name";
            sortAscending = sortByNameAsc;
            sortByNameAsc = !sortByNameAsc;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches taps from the four views registered in setClickListeners; other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.b_edit_marks:
                editMarks();
                break;
            case R.id.b_show_leaderBoard:
                openLeaderboard();
                break;
            case R.id.ll_score:
                sortByScore();
                break;
            case R.id.ll_students:
                sortByName();
                break;
        }
    }

    public void openLeaderboard() {
        // Online tests log an event and open the leaderboard with TYPE_BOTH. Others open it with
        // TYPE_BATCH_ONLY, logging only for practice tests. Both paths read the test id from
        // stats.getTestDetails(), so it must be non-null.
        if (isOnlineTest) {
            trackEvent("batch_online_test_leaderboard_click", test);
            startActivity(new Intent(getActivity(), LeaderBoardActivity.class)
                    .putExtra("PARAM_BATCH_TEST_ID", test.getBatchTestId())
                    .putExtra("PARAM_TEST_ID", stats.getTestDetails().getTestId())
                    .putExtra("PARAM_TYPE", "TYPE_BOTH")
            );
        } else {
            if (test.getTestType() == TestConstants.TestType.Practice.getValue()) {
                trackEvent("batch_dpp_leaderboard_click", test);
            }
            startActivity(new Intent(getActivity(), LeaderBoardActivity.class)
                    .putExtra("PARAM_BATCH_TEST_ID", test.getBatchTestId())
                    .putExtra("PARAM_TEST_ID", stats.getTestDetails().getTestId())
                    .putExtra("PARAM_TYPE", "TYPE_BATCH_ONLY")
            );
        }
    }

    /**
     * Any exception while building or sending the event is passed to ErrorLogger instead of
     * propagating. tutor_id is added only when the presenter reports a tutor.
     */
    public final void trackEvent(String event, TestBaseModel test) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("batch_id", test.getBatchId());
            map.put("batch_name", test.getBatchName());
            map.put("test_name", test.getTestName());
            if (presenter != null && presenter.isTutor()) {
                map.put("tutor_id", presenter.getDataManager().getTutorId());
            }
            AnalyticsTracker.INSTANCE.logEvent(event, map, requireContext());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Does nothing when the host says marks cannot be edited; shows a faculty-access error when
     * editing is allowed but permission is missing.
     */
    public void editMarks() {
        if (listener.canEditMarks()) {
            if (listener.hasPermission()) {
                listener.openEditMarks();
            } else {
                onFeatureAction(R.string.faculty_access_error);
            }
        }
    }

    /**
     * Builds a new sheet on every tap. Null marks show N/A for both score and grade instead of
     * formatting a null. The sections list gets an adapter only when the student has sections.
     */
    public final void showStudentSheet(StudentMarks result, boolean shouldShowViewReport) {
        BottomSheetDialog dialog =
                new BottomSheetDialog(requireContext());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_test_stats, null);
        ImageView image = sheetView.findViewById(R.id.iv_student_image);
        TextView name = sheetView.findViewById(R.id.tv_student_name);
        TextView tvScore = sheetView.findViewById(R.id.tv_score);
        TextView tvGrade = sheetView.findViewById(R.id.tv_grade);
        RecyclerView rvSections = sheetView.findViewById(R.id.rv_sections);
        TextView btnDone = sheetView.findViewById(R.id.tv_done);
        ViewUtils.loadProfileImage(image, result.getImageUrl(), result.getName());
        name.setText(result.getName());
        if (result.getMarks() == null) {
            tvScore.setText(R.string.n_a);
            tvGrade.setText(R.string.n_a);
        } else {
            tvScore.setText(getString(R.string.total_score_two_floating_points, result.getMarks()));
            tvGrade.setText(getString(R.string.grade_string, result.getGrade()));
        }
        if (result.getSectionsList() != null) {
            rvSections.setAdapter(new SectionsAdapter(requireContext(), result.getSectionsList(), false, true, this));
        }

        // In report mode the button opens the solution URL without dismissing the sheet; otherwise
        // it only dismisses.
        if (shouldShowViewReport) {
            btnDone.setText(R.string.view_report);
            btnDone.setOnClickListener(v -> openSolutionUrl(result, v));
        } else {
            btnDone.setText(R.string.done);
            btnDone.setOnClickListener(v -> dialog.dismiss());
        }

        dialog.setContentView(sheetView);
        dialog.show();
    }

}
