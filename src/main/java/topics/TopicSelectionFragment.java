/*
 * Shows a two-tab picker of topics (the tutor's own topics and all topics) in a ViewPager and
 * passes the chosen topic back to the hosting activity. onCreateView inflates the layout, injects
 * the presenter and attaches it; onViewReady then reads the arguments and builds one
 * SelectionFragment per tab. Only after both children report ready does initFragments wire their
 * listeners and either ask the presenter to fetch topics or fill the lists from the arguments. The
 * presenter answers through onTopicsLoaded. The done button, or a matching activity result, writes
 * the chosen topic into a copy of the test and notifies the host.
 */
package topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseFragment;
import app.ui.binding.FragmentTopicSelectionBinding;
import app.calendar.ui.TopicPagerAdapter;
import app.selection.ui.SelectableAdapter;
import app.selection.ui.SelectionFragment;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.tests.Topic;
import co.classplus.app.ui.base.Selectable;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The hosting activity must implement TopicSelectionListener, which onAttach enforces, because
 * every selection result and fetched topic list is pushed to it.
 */
public class TopicSelectionFragment extends BaseFragment implements TopicSelectionView, SelectableAdapter.TopicPreviewListener {


    public static final String TAG = TopicSelectionFragment.class.getSimpleName();
    /**
     * These bundle keys are shared by newInstance, which writes them, and onViewReady, which reads
     * them back.
     */
    private static final String PARAM_ALL_TOPICS = "param_all_topics";
    private static final String PARAM_SELECTED_TOPIC = "param_selected_topic";
    private static final String PARAM_SELECTION_CONTAINING_FRAGMENT = "param_selection_containing_fragment";
    private static final String PARAM_TUTOR_TOPICS = "param_tutor_topics";
    private static final String PARAM_TEST = "param_test";

    /**
     * This is edited by confirmSelection and handed to the listener as the updated test.
     */
    public TestBaseModel test;
    public ArrayList<Topic> tutorTopics;
    public ArrayList<Topic> allTopics;
    // Number of child fragments that reported being ready
    public int loadedCount;
    /**
     * This topic is re-highlighted in both lists by updateSelectedTab.
     */
    public Selectable selectedTopic;
    /**
     * This holds a localized tab title rather than a constant, and updateSelectedTab compares it
     * against TopicTab.toString() to pick the page to show.
     */
    public String selectionTag;
    /**
     * This is kept in step with the visible page and decides which child's selection
     * confirmSelection reads.
     */
    public TopicTab currentTab;

    @Inject
    public TopicSelectionPresenter<TopicSelectionView> presenter;

    public SelectionFragment tutorTopicsFragment;
    public SelectionFragment allTopicsFragment;

    public TopicSelectionListener listener;
    public TopicPagerAdapter pagerAdapter;

    public FragmentTopicSelectionBinding binding;


    /**
     * The topic lists may be null; only when both are null does initFragments fetch topics through
     * the presenter.
     */
    public static TopicSelectionFragment newInstance(TestBaseModel test, ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics, Selectable selectable, String selectionContainingFragment) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_TEST, test);
        args.putParcelableArrayList(PARAM_TUTOR_TOPICS, tutorTopics);
        args.putParcelableArrayList(PARAM_ALL_TOPICS, allTopics);
        args.putParcelable(PARAM_SELECTED_TOPIC, selectable);
        args.putString(PARAM_SELECTION_CONTAINING_FRAGMENT, selectionContainingFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTopicsLoaded(ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics) {
        this.tutorTopics = tutorTopics;
        this.allTopics = allTopics;
        listener.setTutorTopics(tutorTopics);
        listener.setAllTopics(allTopics);
        pagerAdapter.setTitles(buildTabTitles());
        updateSelectedTab();
    }

    @Override
    public void onViewReady(View view) {
        // The code works on a clone of the argument model, so the edits in confirmSelection go to
        // this fragment's own instance.
        TestBaseModel argTest = getArguments().getParcelable(PARAM_TEST);
        try {
            this.test = (TestBaseModel) argTest.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        tutorTopics = getArguments().getParcelableArrayList(PARAM_TUTOR_TOPICS);
        allTopics = getArguments().getParcelableArrayList(PARAM_ALL_TOPICS);
        selectedTopic = getArguments().getParcelable(PARAM_SELECTED_TOPIC);
        selectionTag = getArguments().getString(PARAM_SELECTION_CONTAINING_FRAGMENT);
        // setupViewPager must run first because it creates the two child fragments that the next
        // lines register on.
        setupViewPager();
        allTopicsFragment.setReadyListener(this::onAllTopicsReady);
        tutorTopicsFragment.setReadyListener(this::onTutorTopicsReady);
        setupSubmitButton();
    }

    @Override
    public void dismissProgressDialog() {
        // This is the counterpart of showProgressDialog: it hides the bar and re-enables touch.
        binding.commonProgressbar.progressBar.setVisibility(View.GONE);
        enableTouch();
    }

    /**
     * Picking an item in one tab clears the other tab, so at most one list holds a selection when
     * the user confirms.
     */
    private void onTutorTopicsChanged(String tag) {
        allTopicsFragment.clearSelection();
    }

    private void onAllTopicsChanged(String tag) {
        tutorTopicsFragment.clearSelection();
    }

    @Override
    public void onTopicPreview(Topic topic) {
        // Opens the topic's preview URL in the CMS web view activity.
        startActivity(new Intent(requireContext(), CMSWebviewActivity.class).putExtra("PARAM_CMS_URL", topic.getPreviewUrl()));
    }

    @Override
    public void showProgressDialog() {
        binding.commonProgressbar.progressBar.setVisibility(View.VISIBLE);
        disableTouch();
    }

    /**
     * The int returned by getName is the pager position: tutor topics sit at 0 and all topics at
     * 1, matching the order in setupViewPager. toString returns the localized tab title.
     */
    public enum TopicTab {
        ALL_TOPICS(1), TUTOR_TOPICS(0);

        private int name;

        TopicTab(int name) {
            this.name = name;
        }

        public int getName() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name == 1 ? ClassplusApplication.getContext().getString(R.string.all_topics)
                    : ClassplusApplication.getContext().getString(R.string.your_topics);
        }
    }

    /**
     * This runs once both children are ready. A fetch happens only when both lists are null; if
     * just one is null, updateSelectedTab receives that null list as it is.
     */
    public final void initFragments() {
        tutorTopicsFragment.setItemSelectListener(this::onTutorTopicsChanged);
        tutorTopicsFragment.setTopicPreviewListener(this);
        allTopicsFragment.setItemSelectListener(this::onAllTopicsChanged);
        allTopicsFragment.setTopicPreviewListener(this);
        if (tutorTopics == null && allTopics == null)
            presenter.fetchTopics(test.getChapterId(), test.getBatchId());
        else updateSelectedTab();
    }

    private void onAllTopicsReady() {
        // Each child reports ready once, and whichever report arrives second triggers
        // initFragments, so the order of arrival does not matter.
        loadedCount++;
        if (loadedCount == 2) initFragments();
    }

    private void onTutorTopicsReady() {
        loadedCount++;
        if (loadedCount == 2) initFragments();
    }

    /**
     * Titles follow pager order, tutor first. For example, 3 tutor topics and 12 topics in all
     * give the your_topics string followed by " (3)", then the all_topics string followed by "
     * (12)". A null list counts as 0.
     */
    public final ArrayList<String> buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        int allTopicsCount = allTopics == null ? 0 : allTopics.size();
        int tutorTopicsCount = tutorTopics == null ? 0 : tutorTopics.size();

        titles.add(TopicTab.TUTOR_TOPICS.toString().concat(" (").concat(String.valueOf(tutorTopicsCount)).concat(")"));
        titles.add(TopicTab.ALL_TOPICS.toString().concat(" (").concat(String.valueOf(allTopicsCount)).concat(")"));
        return titles;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selection is confirmed only when the activity started with this request code returns
        // RESULT_OK.
        if (requestCode == 8324 && resultCode == Activity.RESULT_OK) confirmSelection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not a listener, attaching fails immediately, so the listener is
        // non-null for the rest of the fragment's attached life.
        if (context instanceof TopicSelectionListener)
            listener = (TopicSelectionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopicSelectionBinding.inflate(inflater, container, false);
        injectAndSetup(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaching stops presenter callbacks from reaching this fragment after it is destroyed.
        if (presenter != null) presenter.detachView();
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * This reads the selection from the tab in currentTab only. An empty selection just shows a
     * message. Otherwise the item id is parsed as an int into the batch test id, the name and
     * online test type are copied, and the listener is told the topic, the tag and then the test,
     * in that order.
     */
    public void confirmSelection() {
        if (currentTab == TopicTab.ALL_TOPICS) {
            if (allTopicsFragment.getSelectedItem() == null)
                onMessageAction(getString(R.string.select_topic_snackbar_msg));
            else {
                selectedTopic = allTopicsFragment.getSelectedItem();
                selectionTag = TopicTab.ALL_TOPICS.toString();
                // Integer.parseInt throws NumberFormatException if the item id is not numeric. The
                // cast below requires the selected item to be a Topic.
                test.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
                test.setTestName(selectedTopic.getItemName());
                test.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());
                listener.onTopicSelected(selectedTopic);
                listener.onSelectionTagChanged(selectionTag);
                listener.onTestUpdated(test);
            }
        } else {
            if (tutorTopicsFragment.getSelectedItem() == null) {
                onMessageAction(getString(R.string.select_topic_snackbar_msg));
            } else {
                this.selectedTopic = tutorTopicsFragment.getSelectedItem();
                this.selectionTag = TopicTab.TUTOR_TOPICS.toString();
                test.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
                test.setTestName(selectedTopic.getItemName());
                test.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());
                listener.onTopicSelected(selectedTopic);
                listener.onSelectionTagChanged(selectionTag);
                listener.onTestUpdated(test);
            }
        }
    }

    public final void updateSelectedTab() {

        // Both lists are refilled first, and the previously chosen topic is then offered to each
        // list for selection.
        allTopicsFragment.updateList(allTopics);
        tutorTopicsFragment.updateList(tutorTopics);
        if (selectedTopic != null) {
            allTopicsFragment.selectItem(selectedTopic);
            tutorTopicsFragment.selectItem(selectedTopic);
            // The page changes only when a tag exists; any tag other than the all-topics title
            // falls back to the tutor tab.
            if (selectionTag != null) {
                if (selectionTag.equals(TopicTab.ALL_TOPICS.toString()))
                    binding.viewPager.setCurrentItem(TopicTab.ALL_TOPICS.getName());
                else
                    binding.viewPager.setCurrentItem(TopicTab.TUTOR_TOPICS.getName());
            }
        }
    }

    public final void setupSubmitButton() {
        binding.bDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
    }

    public final void injectAndSetup(View view) {
        buildComponent().inject(this);
        presenter.attachView(this);
        // The inflated root view is passed to setParentView2 as a ViewGroup.
        setParentView2((ViewGroup) view);
    }

    public final void setupViewPager() {

        // Each title is added before its index is looked up, because findFragment needs that index
        // to locate a child fragment already held by the child fragment manager. A new empty
        // SelectionFragment is created only when none is found.
        pagerAdapter = new TopicPagerAdapter(getChildFragmentManager());

        pagerAdapter.addTitle(TopicTab.TUTOR_TOPICS.toString());
        tutorTopicsFragment = (SelectionFragment) TopicPagerAdapter.findFragment(getChildFragmentManager(), binding.viewPager.getId(), pagerAdapter.getTitleIndex(TopicTab.TUTOR_TOPICS.toString()));
        tutorTopicsFragment = tutorTopicsFragment == null ? SelectionFragment.newInstanceWithAssign(new ArrayList<>(), true, false, true) : tutorTopicsFragment;
        pagerAdapter.addFragment(tutorTopicsFragment);

        pagerAdapter.addTitle(TopicTab.ALL_TOPICS.toString());
        allTopicsFragment = (SelectionFragment) TopicPagerAdapter.findFragment(getChildFragmentManager(), binding.viewPager.getId(), pagerAdapter.getTitleIndex(TopicTab.ALL_TOPICS.toString()));
        allTopicsFragment = allTopicsFragment == null ? SelectionFragment.newInstanceWithAssign(new ArrayList<>(), true, false, true) : allTopicsFragment;
        pagerAdapter.addFragment(allTopicsFragment);

        binding.viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps both pages attached, so both
        // children stay available to the cross-clearing and update calls.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        pagerAdapter.setTitles(buildTabTitles());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the all-topics tab; every other position counts as tutor topics.
                if (position == TopicTab.ALL_TOPICS.getName()) {
                    currentTab = TopicTab.ALL_TOPICS;
                } else {
                    currentTab = TopicTab.TUTOR_TOPICS;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected does not fire for the page that is showing at setup, so currentTab is
        // seeded here from the current item.
        if (binding.viewPager.getCurrentItem() == TopicTab.ALL_TOPICS.getName()) {
            currentTab = TopicTab.ALL_TOPICS;
        } else {
            currentTab = TopicTab.TUTOR_TOPICS;
        }
    }

    /**
     * These are the host callbacks: the chosen topic, its tab tag, the edited test and the fetched
     * topic lists.
     */
    public interface TopicSelectionListener {
        void onTopicSelected(Selectable selectable);

        void setAllTopics(ArrayList<Topic> allTopics);

        void setTutorTopics(ArrayList<Topic> tutorTopics);

        void onSelectionTagChanged(String userSelectedTopicTag);

        void onTestUpdated(TestBaseModel test);
    }

}
