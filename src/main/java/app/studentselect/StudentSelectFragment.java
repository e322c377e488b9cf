/*
 * Lets the user pick students from one batch and hands the picks to the host activity. newInstance
 * stores the batch code in the arguments, and onCreateView inflates the layout, injects
 * dependencies and attaches the presenter. onViewReady asks the presenter to load the batch's
 * students. When they arrive, a new child SelectorFragment is shown and filled once it reports
 * ready. Saving passes the selected items, cast to students, to the host, which onAttach requires
 * to implement OnStudentsSelectedListener; the progress methods show a spinner and block touch
 * while loading.
 */
package app.studentselect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.FragmentChapterBinding;
import app.base.ui.BasePermissionFragment;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.studentlist.StudentListModel;
import co.classplus.app.ui.base.Selectable;
import co.classplus.app.ui.common.utils.multiitemselector.SelectorFragment;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class StudentSelectFragment extends BasePermissionFragment implements StudentListView {

    public static final String TAG = StudentSelectFragment.class.getSimpleName();

    /**
     * Arguments key for the batch code, written by newInstance and read in onViewReady.
     */
    private static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";

    public OnStudentsSelectedListener listener;
    public FragmentChapterBinding binding;
    /**
     * This stays null until the first student list arrives, and each later load replaces it with a
     * fresh instance.
     */
    public SelectorFragment selectorFragment;

    @Inject
    public Presenter<StudentListView> presenter;

    public interface OnStudentsSelectedListener {
        void onStudentsSelected(ArrayList<StudentBaseModel> students);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = FragmentChapterBinding.inflate(inflater, viewGroup, false);
        injectAndBind(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Injection must run first, because presenter is an injected field and is null until then.
     */
    public final void injectAndBind(View view) {
        buildComponent().inject(this);
        presenter.attachView(this);
        setParentView2((ViewGroup) view);
    }

    @Override
    public void onViewReady(View view) {
        // This relies on newInstance having set the arguments; a fragment built any other way has
        // no arguments and fails here.
        String batchCode = getArguments().getString(PARAM_BATCH_CODE);
        presenter.loadStudents(batchCode);
    }

    private void onSaveClicked() {
        // A null or empty selection shows a prompt instead of calling the listener.
        if (selectorFragment.getSelectedItems() != null && selectorFragment.getSelectedItems().size() > 0) {
            listener.onStudentsSelected(getSelectedStudents(selectorFragment.getSelectedItems()));
        } else {
            onMessageAction(getString(R.string.select_at_least_one_student_double_exclamation));
        }
    }

    private void populateStudents(StudentListModel.StudentList studentList) {
        selectorFragment.setItems(studentList.getStudents());
        selectorFragment.refreshList();
    }

    /**
     * Keeps only items whose isSelected is true, and each one must be a StudentBaseModel or the
     * cast throws. For example, five items with two selected give a list of two.
     */
    public final ArrayList<StudentBaseModel> getSelectedStudents(ArrayList<Selectable> items) {
        ArrayList<StudentBaseModel> students = new ArrayList<>();
        for (Selectable selectableItem : items) {
            if (selectableItem.isSelected()) {
                students.add((StudentBaseModel) selectableItem);
            }
        }
        return students;
    }

    @Override
    public void onStudentListLoaded(StudentListModel.StudentList studentList) {
        // Each load creates a new, empty selector that replaces the previous one.
        showSelectorFragment();
        // The list is filled once the selector fragment is ready
        selectorFragment.setOnReadyListener(() -> this.populateStudents(studentList));
    }

    @Override
    public void showProgressDialog() {
        binding.progressbarLayout.progressBar.setVisibility(View.VISIBLE);
        // Touch stays disabled until dismissProgressDialog re-enables it, so the two calls must
        // pair.
        disableTouch();
    }

    @Override
    public void dismissProgressDialog() {
        binding.progressbarLayout.progressBar.setVisibility(View.GONE);
        enableTouch();
    }

    public final void showSelectorFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String title = getString(R.string.save_and_continue);
        // The selector starts with an empty list; populateStudents supplies the real items later.
        selectorFragment = SelectorFragment.newInstance(new ArrayList<>(), title, true);
        selectorFragment.setOnSaveListener(this::onSaveClicked);
        // Adding to the child back stack lets Back pop the selector off frame_layout.
        transaction.replace(R.id.frame_layout, selectorFragment, SelectorFragment.FRAGMENT_TAG).addToBackStack(SelectorFragment.FRAGMENT_TAG);

        transaction.commit();
    }

    public static StudentSelectFragment newInstance(String batchCode) {
        StudentSelectFragment fragment = new StudentSelectFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_BATCH_CODE, batchCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails fast at attach time rather than at
        // save.
        if (context instanceof OnStudentsSelectedListener) {
            listener = (OnStudentsSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        // The listener is dropped here as well as in onDetach, so nothing is delivered to the host
        // after either callback.
        listener = null;
        super.onDestroy();
    }
}
