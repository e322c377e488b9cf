package topics;

import java.util.ArrayList;

import co.classplus.app.data.model.tests.Topic;

/** The topic (online test) step of a new test. */
public interface TopicSelectionView {
    void showProgressDialog();

    void dismissProgressDialog();

    void onTopicsLoaded(ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics);
}
