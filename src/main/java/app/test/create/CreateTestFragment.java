/*
 * Runs one step of a create or edit test screen: the tutor picks a test type (online, practice or
 * offline class test), a batch and the students, and the finished test object is handed to the
 * host activity through TestCreateListener. newInstance packs the test, batches, selected batch,
 * edit flag and id lists into arguments, and onViewReady reads them back onto the object returned
 * by clone(). Batch and student picking happen in separate activities started for results with
 * request codes 123 and 103. onActivityResult updates selectedBatch, the test's id lists and the
 * student label from those results. In edit mode the type radios and the name field are disabled.
 */
package app.test.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.ui.base.Selectable;
import co.classplus.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;
import co.classplus.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.stan.xxnzg.R;

import app.common.analytics.AnalyticsTracker;
import app.base.ui.BaseFragment;
import app.common.utils.ErrorLogger;
import app.common.utils.TestConstants;
import app.ui.binding.TestTypeBinding;
import app.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class CreateTestFragment extends BaseFragment implements TestCreateView {

    public static final String TAG = CreateTestFragment.class.getSimpleName();
    @Inject
    public CreateTestPresenter<TestCreateView> presenter;
    /**
     * Set in onAttach and cleared in both onDetach and onDestroy, so it is null outside the
     * attached period.
     */
    public TestCreateListener listener;
    public TestTypeBinding binding;
    public ArrayList<BatchBaseModel> batches;
    public TestBaseModel test;
    public ArrayList<Selectable> selectables = new ArrayList<>();
    public BatchBaseModel selectedBatch;
    /**
     * Total students reported by the student picker. It stays 0 until a request 103 result arrives
     * and is used as the base for the counts shown in updateStudentCountText.
     */
    public int studentCount = 0;
    public boolean isEdit = false;
    /**
     * -1 means the argument was not supplied. It is only displayed in edit mode before the
     * students are changed and when some ids are unselected.
     */
    public int studentsInTest = -1;
    /**
     * Becomes true on the first successful student-picker result. It switches
     * updateStudentCountText from argument-based counting to picker-based counting.
     */
    public boolean studentsChanged = false;

    /**
     * The type codes sent to the listener are 1 for online, 3 for practice and 2 for offline. Each
     * handler unchecks the other two radios by hand so that only one type stays checked.
     */
    private void onOnlineTypeClicked(View view) {
        test.setTestType(TestConstants.TestType.Online.getValue());
        listener.onTestTypeChanged(1);
        setOfflineFieldsVisible(false);
        binding.classTestRadio.setChecked(false);
        binding.practiceTestRadio.setChecked(false);
    }

    private void onPracticeTypeClicked(View view) {
        test.setTestType(TestConstants.TestType.Practice.getValue());
        listener.onTestTypeChanged(3);
        setOfflineFieldsVisible(false);
        binding.classTestRadio.setChecked(false);
        binding.onlineTestRadio.setChecked(false);
    }

    private void onOfflineTypeClicked(View view) {
        test.setTestType(TestConstants.TestType.Offline.getValue());
        listener.onTestTypeChanged(2);
        setOfflineFieldsVisible(true);
        binding.onlineTestRadio.setChecked(false);
        binding.practiceTestRadio.setChecked(false);
    }

    /**
     * test must be non-null because its id lists are read here. The lists are also stored under
     * their own keys, and onViewReady writes them back onto the cloned test.
     */
    public static CreateTestFragment newInstance(TestBaseModel test, ArrayList<BatchBaseModel> batches, BatchBaseModel selectedBatch, boolean isEdit, int studentsInTest) {
        CreateTestFragment fragment = new CreateTestFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelableArrayList("param_batches_list", batches);
        args.putParcelable("param_selected_batch", selectedBatch);
        args.putBoolean("PARAM_IS_EDIT", isEdit);
        args.putInt("param_students_in_test", studentsInTest);
        args.putIntegerArrayList("param_selected_student_ids", test.getSelectedIds());
        args.putIntegerArrayList("param_unselected_student_ids", test.getUnselectedIds());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        try {
            // The fragment works on the object returned by clone(), not on the parcelled argument
            // instance itself.
            test = (TestBaseModel) ((TestBaseModel) getArguments().getParcelable("param_test")).clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }

        // With no org settings, the practice layout keeps its inflated visibility.
        if (this.presenter.getOrgSettings() != null) {
            String practiceTestTagMsg = this.presenter.getOrgSettings().getPracticeTestTagMsg();
            if (practiceTestTagMsg != null && !practiceTestTagMsg.isEmpty()) {
                this.binding.practiceTestLayout.setVisibility(View.VISIBLE);
                this.binding.newTagImage.setVisibility(View.VISIBLE);
                this.binding.practiceTestNewText.setText(practiceTestTagMsg);
            } else {
                this.binding.newTagImage.setVisibility(View.GONE);
                this.binding.practiceTestLayout.setVisibility(View.GONE);
            }
        }

        batches = getArguments().getParcelableArrayList("param_batches_list");
        selectedBatch = getArguments().getParcelable("param_selected_batch");
        isEdit = getArguments().getBoolean("PARAM_IS_EDIT");
        // -1 is the fallback when the key is missing, which matches the field's default.
        studentsInTest = getArguments().getInt("param_students_in_test", -1);

        ArrayList<Integer> selectedIds = getArguments().getIntegerArrayList("param_selected_student_ids");
        ArrayList<Integer> unselectedIds = getArguments().getIntegerArrayList("param_unselected_student_ids");

        // Overwrites the clone's id lists with the lists that were stored separately in
        // newInstance.
        test.setSelectedIds(selectedIds);
        test.setUnselectedIds(unselectedIds);

        // Creation enables the type and name controls, and edit mode locks them.
        setTypeSelection(!isEdit);
        setTestNameState(!isEdit);
        updateStudentCountText();
        setupButtonListeners();
    }

    @Override
    public void dismissProgressDialog() {
        binding.progressBarLayout.progressBar.setVisibility(View.GONE);
        enableTouch();
    }

    public void openStudentSelection() {
        // The request code 103 must match the branch in onActivityResult. Nothing opens until a
        // batch has been selected.
        if (selectedBatch == null) {
            return;
        }
        startActivityForResult(
                new Intent(getActivity(), AssignTestToStudentsActivity.class)
                        .putIntegerArrayListExtra("PARAM_SELECTED_IDS", test.getSelectedIds())
                        .putIntegerArrayListExtra("PARAM_UNSELECTED_IDS", test.getUnselectedIds())
                        .putExtra("PARAM_IS_ALL_SELECTED", test.getIsAllSelected())
                        .putExtra("PARAM_BATCH_CODE", selectedBatch.getBatchCode())
                , 103
        );
    }

    /**
     * Stores the new list, tells the host about it and opens the batch picker straight away, so
     * the picker receives the fresh list.
     */
    @Override
    public void setBatches(ArrayList<BatchBaseModel> arrayList) {
        this.batches = arrayList;
        listener.onBatchesUpdated(arrayList);
        openBatchSelector();
    }

    @Override
    public void showProgressDialog() {
        binding.progressBarLayout.progressBar.setVisibility(View.VISIBLE);
        disableTouch();
    }

    /**
     * Analytics fire only when creating a new test. The class-test event needs a name of at least
     * 4 characters, which is the same limit the validation below applies.
     */
    public void onSubmitClicked() {
        if (!isEdit) {
            if (binding.practiceTestRadio.isChecked()) {
                trackEvent("batch_dpp_assign_test");
            } else if (binding.classTestRadio.isChecked() && binding.nameEditText.getText().length() >= 4) {
                trackEvent("batch_class_test_create");
            } else if (binding.onlineTestRadio.isChecked()) {
                trackEvent("batch_online_test_create");
            }
        }

        // At least one type radio must be checked, otherwise a message is shown and nothing is
        // submitted.
        if (!binding.classTestRadio.isChecked() && !binding.onlineTestRadio.isChecked() && !binding.practiceTestRadio.isChecked()) {
            onMessageAction(getString(R.string.select_test_type_msg));
        } else {
            // A name is required only for offline tests and must be at least 4 characters. For
            // example, "Quiz" passes and is saved into the test, while "Qz" shows the alert and
            // returns before onTestSubmit.
            if (test.getTestType() == TestConstants.TestType.Offline.getValue()) {
                if (TextUtils.isEmpty(binding.nameEditText.getText()) || String.valueOf(binding.nameEditText.getText()).length() < 4) {
                    onMessageAction(getString(R.string.enter_test_name_alert));
                    return;
                } else {
                    test.setTestName(String.valueOf(binding.nameEditText.getText()));
                }
            }

            listener.onTestSubmit(test);
        }
    }

    public final void setupTypeClickListeners() {
        binding.onlineTestRadio.setOnClickListener(view -> onOnlineTypeClicked(view));
        binding.practiceTestRadio.setOnClickListener(view -> onPracticeTypeClicked(view));
        binding.classTestRadio.setOnClickListener(view -> onOfflineTypeClicked(view));
    }

    /**
     * Handles the two pickers: 123 returns the chosen batch and 103 returns the student selection.
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("test", "test");
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen batch under the same key that openBatchSelector
                // uses to send the current selection.
                selectedBatch = data.getParcelableExtra("param_selected_item");
                test.setBatchCode(selectedBatch.getBatchCode());
                test.setBatchName(selectedBatch.getName());
                listener.onBatchSelected(selectedBatch);
            }
        }

        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                // The flag is set before the extras are read, so it stays true even if reading
                // them throws and the rest of the block is skipped.
                studentsChanged = true;
                try {
                    ArrayList<Integer> selectedIds;
                    ArrayList<Integer> unselectedIds;
                    test.setFirstSelectedStudentName(data.getStringExtra("FIRST_SELECTED_STUDENT"));
                    studentCount = data.getIntExtra("PARAM_STUDENT_COUNT", 0);
                    // Falls back to 1 when the picker sends no value.
                    test.setIsAllSelected(data.getIntExtra("PARAM_IS_ALL_SELECTED", 1));
                    selectedIds = data.getIntegerArrayListExtra("PARAM_SELECTED_IDS");
                    unselectedIds = data.getIntegerArrayListExtra("PARAM_UNSELECTED_IDS");
                    test.setSelectedIds(selectedIds);
                    test.setUnselectedIds(unselectedIds);
                    updateStudentCountText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TestCreateListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof TestCreateListener) {
            listener = (TestCreateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TestTypeBinding.inflate(inflater, container, false);
        injectAndBind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStudentCountText();
    }

    /**
     * Builds event properties from the selected batch and, for tutors, the tutor id. Any exception
     * is passed to ErrorLogger and never reaches the caller.
     */
    public final void trackEvent(String event) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            if (this.selectedBatch != null) {
                data.put("batch_id", this.selectedBatch.getBatchId());
                data.put("batch_name", this.selectedBatch.getName());
            }
            if (this.presenter.isTutor()) {
                data.put("tutor_id", this.presenter.getDataManager().getTutorId());
            }
            AnalyticsTracker.AnalyticsTrackerInstance.logEvent(event, data, requireContext());
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Sends the whole batch list and, when there is one, the current selection. The result comes
     * back to onActivityResult under request code 123.
     */
    public final void openBatchSelector() {
        Intent intent = new Intent(getActivity(), SelectSingleItemActivity.class);
        intent.putParcelableArrayListExtra("param_selectable_list", batches);
        if (selectedBatch != null)
            intent.putExtra("param_selected_item", selectedBatch);
        startActivityForResult(intent, 123);
    }

    /**
     * Fills in an existing test name before the enabled state is applied, so the name stays
     * visible even when the field is locked.
     */
    public final void setTestNameState(boolean isEnabled) {
        if (test.getTestName() != null) {
            binding.nameEditText.setText(test.getTestName());
        }
        binding.nameEditText.setEnabled(isEnabled);
    }

    public final void setupButtonListeners() {
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });

        binding.studentsTestIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStudentSelection();
            }
        });
    }

    public final void injectAndBind(View view) {
        // Injection must come before attachView, because presenter is injected. This runs from
        // onCreateView, so the presenter is ready by onViewReady.
        buildComponent().inject(this);
        presenter.attachView(this);
        setParentView2((ViewGroup) view);
    }

    /**
     * Picks the label from three sources. Before any picker result, edit mode shows all students
     * when no ids are unselected and studentsInTest otherwise, while creation always shows all
     * students. After a result with all selected, the label is total minus unselected: for
     * example, studentCount 30 with 4 unselected gives "26" in the student plural. Otherwise the
     * label is the selected count, and it shows all students when that count equals the total.
     */
    public final void updateStudentCountText() {
        // The separate count text is hidden on every call, so only studentTestOneText carries the
        // count.
        binding.studentTestCountText.setVisibility(View.GONE);
        Resources res = getResources();

        if (!studentsChanged) {
            //Not explicitly changed yet
            if (isEdit) {
                //isEdit, check for unselected ids
                if (test.getUnselectedIds().isEmpty()) {
                    binding.studentTestOneText.setText(R.string.all_students);
                } else {
                    binding.studentTestOneText.setText(res.getQuantityString(R.plurals.student, studentsInTest, studentsInTest));
                }
            } else {
                binding.studentTestOneText.setText(R.string.all_students);
            }
        } else {
            //changedStudents, now check for isAllSelected

            if (ViewUtils.isTrue(test.getIsAllSelected())) {
                //isAllSelected, now check for unselectedIds
                if (test.getUnselectedIds().isEmpty()) {
                    binding.studentTestOneText.setText(R.string.all_students);
                } else {
                    // This local shadows the studentCount field and holds the derived count, not
                    // the picker total.
                    int studentCount = this.studentCount - test.getUnselectedIds().size();
                    binding.studentTestOneText.setText(res.getQuantityString(R.plurals.student, studentCount, studentCount));
                }
            } else {
                //Just selectedIds
                if (test.getSelectedIds().size() == studentCount) {
                    binding.studentTestOneText.setText(R.string.all_students);
                } else {
                    int studentCount = test.getSelectedIds().size();
                    binding.studentTestOneText.setText(res.getQuantityString(R.plurals.student, studentCount, studentCount));
                }
            }
        }
    }

    /**
     * Checks the radio that matches the stored type and shows the name fields only for offline
     * tests. Type 0 means no type is chosen yet, and the listener is told 0. In locked mode the
     * three radios are disabled, and frameLayout is dimmed together with the online and class
     * radios.
     */
    public final void setTypeSelection(boolean isEnabled) {
        if (test.getTestType() == TestConstants.TestType.Online.getValue()) {
            binding.onlineTestRadio.setChecked(true);
            setOfflineFieldsVisible(false);
        } else if (test.getTestType() == TestConstants.TestType.Practice.getValue()) {
            binding.practiceTestRadio.setChecked(true);
            setOfflineFieldsVisible(false);
        } else if (test.getTestType() == TestConstants.TestType.Offline.getValue()) {
            binding.classTestRadio.setChecked(true);
            setOfflineFieldsVisible(true);
        } else if (test.getTestType() == 0) {
            test.setTestType(0);
            listener.onTestTypeChanged(0);
            setOfflineFieldsVisible(false);
        }

        if (!isEnabled) {
            binding.onlineTestRadio.setEnabled(false);
            binding.practiceTestRadio.setEnabled(false);
            binding.classTestRadio.setEnabled(false);
            binding.onlineTestRadio.setAlpha(0.5f);
            binding.frameLayout.setAlpha(0.5f);
            binding.classTestRadio.setAlpha(0.5f);
        }

        // The listeners are attached even in locked mode, but disabled radios do not deliver
        // clicks.
        setupTypeClickListeners();
    }

    /**
     * The name label and input appear only for offline tests, which are the only tests whose name
     * onSubmitClicked validates and saves.
     */
    public final void setOfflineFieldsVisible(boolean isVisible) {
        if (isVisible) {
            binding.nameLayout.setVisibility(View.VISIBLE);
            binding.testNameLabel.setVisibility(View.VISIBLE);
        } else {
            binding.nameLayout.setVisibility(View.GONE);
            binding.testNameLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the host activity must provide. They receive the type code, batch changes,
     * refreshed batch lists and the final test on submit.
     */
    public interface TestCreateListener {
        void onTestTypeChanged(int type);

        void onBatchSelected(BatchBaseModel batch);

        void onBatchesUpdated(ArrayList<BatchBaseModel> arrayList);

        void onTestSubmit(TestBaseModel test);
    }
}
