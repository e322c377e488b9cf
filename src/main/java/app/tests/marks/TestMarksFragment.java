/*
 * Lets a teacher set maximum marks, optional sections and per-student marks for a batch test. The
 * test and BatchStats arrive as arguments; the presenter gets the test and pages in student stats,
 * which fill a MarksAdapter, while a SectionsAdapter holds the section rows. updateViewState moves
 * the screen between three states: editing the total, editing sections, and the student list for
 * upload. The upload button relies on that state: while the student list is hidden it validates
 * the total and sends section setup through MarksListener.uploadSectionMarks, and when the list is
 * shown it opens a present/absent summary sheet whose save button sends the student marks. The
 * host activity must implement MarksListener.
 */
package app.tests.marks;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.student.TestLinkModel;
import co.classplus.app.data.model.tests.TestSections;
import co.classplus.app.data.model.tests.stats.BatchStats;
import co.classplus.app.data.model.tests.stats.StudentMarks;
import co.classplus.app.data.model.tests.student.StudentTestStatsv2;
import co.stan.xxnzg.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ui.BasePermissionFragment;

import adapter.testsection.MarksAdapter;
import adapter.testsection.SectionsAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import javax.inject.Inject;

import app.ui.binding.FragmentTestMarksBinding;

import app.common.utils.DateTimeUtils;
import app.common.utils.TestConstants;

public class TestMarksFragment extends BasePermissionFragment implements StatsView, SectionsAdapter.SectionListener, MarksAdapter.OnMarksClickListener, View.OnClickListener {

    public static final String TAG = TestMarksFragment.class.getSimpleName();
    @Inject
    public Presenter<StatsView> presenter;

    public FragmentTestMarksBinding binding;
    public MarksListener listener;
    public SectionsAdapter sectionsAdapter;
    public MarksAdapter marksAdapter;
    public TestBaseModel test;
    /**
     * Stats passed in as an argument; a maximum of 0 is treated as marks not yet configured.
     */
    public BatchStats batchStats;

    public static TestMarksFragment newInstance(TestBaseModel testBase, BatchStats batchStats) {
        TestMarksFragment fragment = new TestMarksFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", testBase);
        args.putParcelable("PARAM_TEST_STATS", batchStats);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        test = getArguments().getParcelable("param_test");
        // The presenter needs the test before setupRecyclers starts the fetch and bindTestInfo
        // reads it back.
        presenter.setTest(test);
        batchStats = getArguments().getParcelable("PARAM_TEST_STATS");
        setupRecyclers();
        bindTestInfo();

        // Unconfigured test: open in the total-marks editor with a default of 100 and two blank
        // sections already added.
        if (batchStats.getMaxMarks() == 0) {
            updateViewState(false, false);
            binding.totalMarksInput.setText(String.valueOf(100));
            sectionsAdapter.addSection();
            sectionsAdapter.addSection();
        } else {
            // Whole max marks are shown without decimals, so 80.0 shows as 80 and 80.5 as
            // 80.5.
            binding.totalMarksInput.setText(batchStats.getMaxMarks() % 1 == 0 ? String.valueOf((int) batchStats.getMaxMarks()) : String.valueOf(batchStats.getMaxMarks()));
            marksAdapter.setTotalMarks(batchStats.getMaxMarks());

            // Marks count as published when at least one test section exists.
            if (batchStats.getTestSections() != null && batchStats.getTestSections().size() >= 1) {
                marksAdapter.setPublished(true);
            } else {
                marksAdapter.setPublished(false);
            }

            // With showUpload true, updateViewState ignores its second argument and shows the
            // student list.
            updateViewState(true, true);
        }

        binding.enableSectionsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked opens the total-marks editor and checked opens the sections editor;
                // neither shows the student list.
                updateViewState(false, isChecked);

                // The first time sections are turned on with none present, two blank rows are
                // seeded.
                if (isChecked && sectionsAdapter.getItemCount() < 1) {
                    sectionsAdapter.addSection();
                    sectionsAdapter.addSection();
                }
            }
        });

        setClickListeners();
    }

    @Override
    public void showStudents(BatchStats batchStats, boolean shouldRefresh) {
        // An empty student page is ignored so the rows already shown stay in place.
        if (!batchStats.getStudents().isEmpty()) {
            marksAdapter.updateMarksList(batchStats.getStudents(), shouldRefresh);
        }
    }

    @Override
    public void updateTotalMarks() {
        // Sums section maxima and skips empty ones: sections of 30, blank and 50 give a total of
        // 80.
        double totalMarks = 0;

        for (TestSections section : sectionsAdapter.getSections()) {
            if (section.getMaxMarks() != null) {
                totalMarks += section.getMaxMarks();
            }
        }

        binding.totalMarksInput.setText(totalMarks % 1 == 0 ? String.valueOf((int) totalMarks) : String.valueOf(totalMarks));
    }

    public final boolean isSectionsHidden() {
        // The student list layout is GONE in both edit states and VISIBLE only in the upload
        // state, so it doubles as the mode flag.
        return binding.studentListLayout.getVisibility() == View.GONE;
    }

    public void addSection() {
        // The adapter only exists after onViewReady, so early calls are ignored.
        if (sectionsAdapter != null) {
            sectionsAdapter.addSection();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof TestMarksFragment.MarksListener) {
            listener = (TestMarksFragment.MarksListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTestMarksBinding.inflate(inflater, container, false);
        injectAndBind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStatsLoaded(StudentTestStatsv2 statsv2) {
        // Empty
    }

    @Override
    public void onSectionsUpdated() {
        // Empty
    }

    @Override
    public void onStudentsLoaded(boolean shouldRefresh) {
        // Empty
    }

    @Override
    public void onMarksAction(StudentMarks student, boolean isEditable) {
        // Empty
    }

    @Override
    public void onTestLinked(TestLinkModel.TestLink testLink, TestBaseModel batchTest) {
    }

    @Override
    public void showError() {
        // A failed stats fetch is reported as a message; the current rows and state are left
        // unchanged.
        onProgressAction(R.string.error_fetching_stats_try_again);
    }

    @Override
    public void onClick(View view) {
        // Dispatches the three buttons registered in setClickListeners by view id.
        int id = view.getId();
        if (id == R.id.ll_add_section) {
            addSection();
        } else if (id == R.id.b_upload_marks) {
            onUploadClicked();
        } else if (id == R.id.ll_edit_marks) {
            onEditMarksClicked();
        }
    }

    public void onUploadClicked() {
        // Clicks are ignored while the host reports it is not active.
        if (!listener.isActive()) return;

        // Hidden student list means the user is still configuring marks, so this click saves the
        // setup rather than student marks.
        if (isSectionsHidden()) {
            if (TextUtils.isEmpty(binding.totalMarksInput.getText())) {
                onProgressAction(R.string.max_marks_cannot_be_empty_exclamation);
            } else if (Double.parseDouble(binding.totalMarksInput.getText().toString()) == 0) {
                onProgressAction(R.string.max_marks_should_be_greater_than_zero);
            } else if (binding.enableSectionsCheck.isChecked()) {
                // Sections are only sent once every one passes the adapter's check, together with
                // the total from the field.
                if (sectionsAdapter.areSectionsValid()) {
                    listener.uploadSectionMarks(presenter.getTest().getBatchTestId(), sectionsAdapter.getSections(), Double.parseDouble(binding.totalMarksInput.getText().toString()));
                } else {
                    Toast.makeText(requireContext(), R.string.enter_name_marks_of_all_sections, Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null section list tells the host the test is uploaded without sections.
                listener.uploadSectionMarks(presenter.getTest().getBatchTestId(), null, Double.parseDouble(binding.totalMarksInput.getText().toString()));
            }
        } else {
            // In the upload state the button opens the summary sheet instead of sending directly.
            showAttendanceSheet();
        }
    }

    public void onEditMarksClicked() {
        if (!listener.isActive()) return;
        // Reopens editing: the sections editor when BatchStats marks sections as enabled,
        // otherwise the total-marks editor.
        updateViewState(false, batchStats.getIsSectionsEnabled() == TestConstants.YesNo.YES.getValue());
    }

    public final void bindTestInfo() {
        binding.batchTestItem.tvTestName.setText(presenter.getTest().getTestName());
        binding.batchTestItem.tvTutorName.setText(getString(R.string.by_person, presenter.getTest().getTutorName()));
        binding.batchTestItem.testInfoView.setVisibility(View.GONE);

        // Online CMS tests show a start to end range, other online tests only the end time, and
        // offline tests only the start time.
        if (presenter.getTest().getTestType() == TestConstants.TestType.Online.getValue()) {
            if (presenter.getTest().getOnlineTestType() == TestConstants.OnlineTestType.CLP_CMS.getValue() ||
                    presenter.getTest().getOnlineTestType() == TestConstants.OnlineTestType.TB_CMS.getValue()) {
                binding.batchTestItem.tvTestTime.setText(String.format(Locale.getDefault(), "%s - %s",
                        presenter.formatTime(presenter.getTest().getStartTime()),
                        presenter.formatTime(presenter.getTest().getEndTime())));
            } else {
                binding.batchTestItem.tvTestTime.setText(getString(R.string.label_ends_at_xs,
                        presenter.formatTime(presenter.getTest().getEndTime())));
            }
            binding.batchTestItem.onlineTestLayout.setVisibility(View.VISIBLE);
            binding.batchTestItem.offlineTestLayout.setVisibility(View.GONE);
        } else {
            binding.batchTestItem.tvTestTime.setText(getString(R.string.label_starts_at_xs, presenter.formatTime(presenter.getTest().getStartTime())));
            binding.batchTestItem.offlineTestLayout.setVisibility(View.VISIBLE);
            binding.batchTestItem.onlineTestLayout.setVisibility(View.GONE);
        }

        binding.batchTestItem.testInfoView.setVisibility(View.GONE);
    }

    public final void setupRecyclers() {
        // Starts from the argument's students with a total of 0.0; onViewReady sets the real
        // maximum afterwards.
        marksAdapter = new MarksAdapter(getActivity(), batchStats.getStudents(), 0.0, this, true, false);
        binding.studentsMarksRecycler.setHasFixedSize(true);
        binding.studentsMarksRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.studentsMarksRecycler.setAdapter(marksAdapter);
        // The first call passes true; the scroll listener below passes false when asking for more
        // students.
        presenter.fetchBatchStats(true, test.getBatchTestId(), null, true, test.getOnlineTestType());

        // Missing sections become an empty list, so item counts and the totals loop are safe on a
        // fresh test.
        sectionsAdapter = new SectionsAdapter(requireContext(), batchStats.getTestSections() == null ? new ArrayList<>() : batchStats.getTestSections(), true, false, this);
        binding.sectionsRecycler.setAdapter(sectionsAdapter);
        binding.sectionsRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Loads the next page once the last student row is fully scrolled into view
        binding.studentsMarksRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int currentVisible = layoutManager.findLastVisibleItemPosition();
                    final View currentItem = layoutManager.findViewByPosition(currentVisible);
                    boolean isVisible = false;

                    if (currentItem != null) {
                        isVisible = currentItem.getGlobalVisibleRect(new Rect());
                    }

                    // Pre-incrementing turns the last visible index into a count: with 20 rows,
                    // index 19 becomes 20 and matches, but only once scrolling has stopped and
                    // that row is on screen.
                    if (++currentVisible == layoutManager.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && isVisible) {
                        // Skips the request while one is in flight or after the presenter reports
                        // no more students.
                        if (!presenter.isLoading() && presenter.hasMoreItems()) {
                            presenter.fetchBatchStats(false, test.getBatchTestId(), null, true, test.getOnlineTestType());
                        }
                    }
                } catch (final Exception e) {
                    // Any failure in this check is printed and the scroll carries on.
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setClickListeners() {
        // All three buttons share this fragment's onClick.
        binding.editMarksLayout.setOnClickListener(this);
        binding.addSectionLayout.setOnClickListener(this);
        binding.uploadMarksButton.setOnClickListener(this);
    }

    public final void injectAndBind(View view) {
        // Injection must precede attachView because presenter is only set by injection.
        buildComponent().inject(this);
        presenter.attachView(this);
        setParentView2((ViewGroup) view);
    }

    public final void showAttendanceSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        View bottomSheetView = getLayoutInflater().inflate(R.layout
                .layout_bottom_sheet_attendance_overview, null);

        TextView tvDate = bottomSheetView.findViewById(R.id.tv_bottom_sheet_date);
        TextView testTitleTv = bottomSheetView.findViewById(R.id.tv_overview_title);
        CheckBox notifySmsCheck = bottomSheetView.findViewById(R.id.cb_send_sms);
        TextView presentCountTV = bottomSheetView.findViewById(R.id.tv_num_present);
        TextView absentCountTV = bottomSheetView.findViewById(R.id.tv_num_absent);
        TextView subtitleLabel1= bottomSheetView.findViewById(R.id.tv_subtitle_label1);
        TextView subtitleLabel2 = bottomSheetView.findViewById(R.id.tv_subtitle_label2);
        LinearLayout topicLayout = bottomSheetView.findViewById(R.id.ll_topic_covered_main);
        topicLayout.setVisibility(View.GONE);
        testTitleTv.setText(R.string.test_overview);
        subtitleLabel1.setText(R.string.students_present);
        subtitleLabel2.setText(R.string.student_absent);

        bottomSheetView.findViewById(R.id.tv_bottom_sheet_topic).setVisibility(View.GONE);

        int absentCount;
        int presentCount;
        // Without appeared students, absences come from the marks list: 30 students with 4 marked
        // absent gives 26 present and 4 absent.
        if (batchStats.getAppearedStudents() == 0) {
            absentCount = 0;

            for (StudentMarks mark : marksAdapter.getMarksList()) {
                if (mark.getIsPresent() == TestConstants.YesNo.NO.getValue()) {
                    absentCount++;
                }
            }
            presentCount = batchStats.getTotalStudents() - absentCount;
        } else {
            // Otherwise the adapter's checked rows are added to those already appeared: 20 plus 3
            // checked out of 30 gives 23 present and 7 absent.
            presentCount = (batchStats.getAppearedStudents() + marksAdapter.getCheckedCount());
            absentCount = batchStats.getTotalStudents() - presentCount;
        }

        Button saveButton = bottomSheetView.findViewById(R.id.btn_bottom_sheet_save);
        SimpleDateFormat sdf = new SimpleDateFormat(DateTimeUtils.DATE_FORMAT, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        // The sheet is dated with the current day in DateTimeUtils.DATE_FORMAT.
        tvDate.setText(sdf.format(calendar.getTime()));
        presentCountTV.setText(String.valueOf(presentCount));
        absentCountTV.setText(String.valueOf(absentCount));
        saveButton.setText(R.string.upload_marks);
        // Saving sends the marks and closes the sheet; the close icon below only closes it.
        saveButton.setOnClickListener(v -> submitMarks(notifySmsCheck, bottomSheetDialog, v));

        ImageView close = bottomSheetView.findViewById(R.id.iv_close);

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        close.setOnClickListener(v -> dismissSheet(bottomSheetDialog, v));
    }

    private void submitMarks(CheckBox notifySmsCheck, BottomSheetDialog bottomSheetDialog, View view) {
        // Sends the total from the input field, the adapter's full marks list, the SMS choice and
        // the selected row positions.
        listener.uploadStudentMarks(presenter.getTest().getBatchTestId(),
                Double.parseDouble(binding.totalMarksInput.getText().toString()),
                marksAdapter.getMarksList(),
                notifySmsCheck.isChecked(), marksAdapter.getSelectedPositions());

        bottomSheetDialog.dismiss();
    }

    /**
     * Closes the sheet without sending anything.
     */
    public static void dismissSheet(BottomSheetDialog bottomSheetDialog, View v) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Shows the upload state when showUpload is set, otherwise the sections editor if isEditable,
     * otherwise the total-marks editor.
     */
    public final void updateViewState(boolean showUpload, boolean isEditable) {
        if (showUpload) {
            // Upload marks
            binding.totalMarksInput.setEnabled(false);
            binding.editMaxMarksText.setVisibility(View.VISIBLE);
            binding.editMarksIcon.setVisibility(View.VISIBLE);
            binding.enableSectionsCheck.setVisibility(View.GONE);
            binding.noSectionsText.setVisibility(View.GONE);
            binding.sectionsHeader.setVisibility(View.VISIBLE);
            // The section summary only shows when sections exist.
            if (sectionsAdapter.getItemCount() > 0) {
                binding.sectionsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.sectionsLayout.setVisibility(View.GONE);
            }
            binding.addSectionLayout.setVisibility(View.GONE);
            binding.studentsMarksRecycler.setVisibility(View.VISIBLE);
            binding.studentListLayout.setVisibility(View.VISIBLE);
            sectionsAdapter.setEditable(false);
            binding.uploadMarksButton.setText(R.string.upload_marks);
        } else if (isEditable) {
            // Edit marks
            binding.totalMarksInput.setEnabled(false);
            // If the box was unchecked, this fires the checked listener, which re-enters this
            // branch once and may seed two sections.
            binding.enableSectionsCheck.setChecked(true);
            binding.noSectionsText.setVisibility(View.GONE);
            binding.sectionsHeader.setVisibility(View.VISIBLE);
            binding.sectionsLayout.setVisibility(View.VISIBLE);
            binding.addSectionLayout.setVisibility(View.VISIBLE);
            binding.editMaxMarksText.setVisibility(View.GONE);
            binding.editMarksIcon.setVisibility(View.GONE);
            binding.enableSectionsCheck.setVisibility(View.VISIBLE);
            binding.studentListLayout.setVisibility(View.GONE);
            binding.studentsMarksRecycler.setVisibility(View.GONE);
            sectionsAdapter.setEditable(true);
            binding.uploadMarksButton.setText(R.string.done);
        } else {
            // Edit total marks
            binding.totalMarksInput.setEnabled(true);
            binding.editMaxMarksText.setVisibility(View.GONE);
            binding.editMarksIcon.setVisibility(View.GONE);
            binding.enableSectionsCheck.setVisibility(View.VISIBLE);
            binding.noSectionsText.setVisibility(View.VISIBLE);
            binding.sectionsHeader.setVisibility(View.GONE);
            binding.addSectionLayout.setVisibility(View.GONE);
            binding.sectionsLayout.setVisibility(View.GONE);
            binding.studentListLayout.setVisibility(View.GONE);
            binding.studentsMarksRecycler.setVisibility(View.GONE);
            sectionsAdapter.setEditable(false);
            binding.uploadMarksButton.setText(R.string.done);
        }
    }

    /**
     * Host contract; both upload calls take the batch test id from the presenter's test.
     */
    public interface MarksListener {
        void uploadSectionMarks(int batchTestId, ArrayList<TestSections> sectionsList, double maxMarks);

        void uploadStudentMarks(int batchTestId, double maxMarks,
                                ArrayList<StudentMarks> marksList, boolean notifySms,
                                HashSet<Integer> selectedPositions);

        boolean isActive();
    }
}
