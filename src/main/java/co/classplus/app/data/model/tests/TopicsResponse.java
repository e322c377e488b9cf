/*
 * Wraps two topic lists under data, and data itself may be null.
 */
package co.classplus.app.data.model.tests;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A chapter's topics: the tutor's own and all of them. */
public class TopicsResponse extends BaseResponseModel {
    private Topics data;

    public Topics getData() {
        return data;
    }

    public static class Topics {
        private ArrayList<Topic> tutorTopics;
        private ArrayList<Topic> allTopics;

        /**
         * Each getter returns a new empty list for a missing field without storing it, so items
         * added to that list are lost on the next call.
         */
        public ArrayList<Topic> getTutorTopics() {
            return tutorTopics == null ? new ArrayList<>() : tutorTopics;
        }

        public ArrayList<Topic> getAllTopics() {
            return allTopics == null ? new ArrayList<>() : allTopics;
        }
    }
}
