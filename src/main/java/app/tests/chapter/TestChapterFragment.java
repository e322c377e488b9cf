/*
 * Lets the user pick a chapter for a test. It reads the test, a chapter list and any preselected
 * chapter from the arguments, and works on a clone of the test. It embeds a SelectionFragment
 * child, and once that child reports ready it asks the presenter for chapters by subject and
 * batch. The presenter answers through showChapters, which passes the list to the host and fills
 * the child, reapplying the selection. Confirming in the child writes the chapter id and name into
 * the cloned test and reports both to the host, which must implement ChapterListener or onAttach
 * throws.
 */
package app.tests.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.ui.base.Selectable;
import co.stan.xxnzg.R;

import app.base.ui.BasePermissionFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import app.ui.binding.FragmentChapterBinding;

import app.selection.ui.SelectionFragment;

import app.selection.callback.ChapterSelectCallback;

public class TestChapterFragment extends BasePermissionFragment implements TestChapterView {

    public static final String TAG = TestChapterFragment.class.getSimpleName();
    @Inject
    public TestChapterPresenter<TestChapterView> presenter;

    public FragmentChapterBinding binding;
    /**
     * Latest chapter list; showChapters replaces it wholesale and the child list is refilled from
     * it.
     */
    public ArrayList<NameId> chapters;
    public ChapterListener listener;
    public SelectionFragment chapterListFragment;
    /**
     * Starts as the argument value, is replaced on each confirmed pick, and is reselected in the
     * child after every list refresh.
     */
    public Selectable selectedChapter;
    /**
     * The clone made in onViewReady, so chapter edits land on this copy and not on the object
     * passed to newInstance.
     */
    public TestBaseModel test;

    private void loadChapters() {
        // Relies on onViewReady having set test, since the subject and batch ids come from the
        // cloned model.
        presenter.fetchChapters(test.getSubjectId(), test.getBatchId());
    }

    /**
     * Host callbacks: the list is reported on every fetch, and a confirmed pick sends
     * onChapterSelected before onTestUpdated.
     */
    public interface ChapterListener{
        void onChaptersChanged(ArrayList<NameId> chapterList);
        void onChapterSelected(Selectable chapter);
        void onTestUpdated(TestBaseModel test);
    }

    /**
     * The bundle keys here must match the ones read back in onViewReady.
     */
    public static TestChapterFragment newInstance(TestBaseModel test, ArrayList<NameId> chapters, Selectable selectedChapter){
        TestChapterFragment fragment = new TestChapterFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelableArrayList("param_chapters_list", chapters);
        args.putParcelable("param_selected_chapter", selectedChapter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        TestBaseModel testModel = getArguments().getParcelable("param_test");
        try {
            test = (TestBaseModel) testModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        chapters = getArguments().getParcelableArrayList("param_chapters_list");
        selectedChapter = getArguments().getParcelable("param_selected_chapter");
        // The child must exist before the ready listener is attached, so this call has to come
        // first.
        setupChapterFragment();
        // Chapters are fetched once the child list fragment is ready
        chapterListFragment.setReadyListener(this::loadChapters);

    }

    @Override
    public void dismissProgressDialog() {
        binding.progressbarLayout.frameLayout.setVisibility(View.GONE);
        enableTouch();
    }

    @Override
    public void showProgressDialog() {
        // Shows the overlay and blocks touches until dismissProgressDialog reverses both.
        binding.progressbarLayout.frameLayout.setVisibility(View.VISIBLE);
        disableTouch();
    }

    public final void setupChapterFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The child starts with an empty list; real items arrive later through setChapterData.
        chapterListFragment = SelectionFragment.newInstanceWithListener(true, new ArrayList<>(), false, true);
        chapterListFragment.setDoneListener(new ChapterSelectCallback() {
            @Override
            public void onConfirm() {
                Selectable chapter = chapterListFragment.getSelectedItem();
                // A null item means nothing is chosen, so a prompt is shown and the previous
                // selection and test stay as they were.
                if (chapter == null) {
                    onMessageAction(getString(R.string.text_select_chapterr));
                } else {
                    selectedChapter = chapter;
                    // The item id is a string parsed to an int, so "12" stores chapter id 12; ids
                    // must be numeric.
                    test.setChapterId(Integer.parseInt(selectedChapter.getItemId()));
                    test.setChapterName(selectedChapter.getItemName());
                    listener.onChapterSelected(selectedChapter);
                    listener.onTestUpdated(test);
                }
            }
        });
        fragmentTransaction.add(R.id.frame_layout, chapterListFragment, SelectionFragment.TAG).addToBackStack(SelectionFragment.TAG);
        fragmentTransaction.commit();
    }

    public final void setChapterData() {
        // The list is replaced before reselecting, so the selection is applied to the new items.
        chapterListFragment.updateList(chapters);
        if (selectedChapter != null){
            chapterListFragment.selectItem(selectedChapter);
        }
    }

    public final void injectAndBind(View view){
        // Injection has to run first because presenter is only set by it.
        buildComponent().inject(this);
        presenter.attachView(this);
        setParentView2((ViewGroup) view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only accepted listener; any other context fails fast.
        if(context instanceof TestChapterFragment.ChapterListener){
            listener = (TestChapterFragment.ChapterListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChapterBinding.inflate(inflater, container, false);
        // Injection happens here so the presenter is attached before onViewReady starts the fetch
        // flow.
        injectAndBind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void showChapters(ArrayList<NameId> list) {
        // The host is told about the new list first, then the child is refilled and the stored
        // selection reapplied.
        chapters = list;
        listener.onChaptersChanged(chapters);
        setChapterData();
    }
}
