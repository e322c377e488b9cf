package topics;

import java.util.ArrayList;

import co.classplus.app.data.model.tests.Topic;
import co.classplus.app.ui.base.BaseViewContract;

/** The topic (online test) step of a new test. */
public interface TopicSelectionView extends BaseViewContract {
    void showProgressDialog();

    void dismissProgressDialog();

    void onTopicsLoaded(ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics);
}
