/*
 * Carries a batch's ordered tab list under data.tabs, where each tab is an id, a label and an int
 * on/off flag.
 */
package co.classplus.app.data.model.batch.settings;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/**
 * A batch's tabs in the order they show, each on or off: data.tabs. The tab whose id is
 * Integer.MAX_VALUE is locked (always on).
 */
public class BatchTabsOrderSettings extends BaseResponseModel {
    private BatchTabsBaseModel data;

    public BatchTabsBaseModel getData() { return data; }
    public void setData(BatchTabsBaseModel data) { this.data = data; }

    public static class BatchTabsBaseModel {
        private ArrayList<BatchTabModel> tabs;

        public ArrayList<BatchTabModel> getTabs() { return tabs; }
        public void setTabs(ArrayList<BatchTabModel> tabs) { this.tabs = tabs; }

        public static class BatchTabModel {
            private int id;
            private String label;
            /**
             * isActive is an int, not a boolean; isActive() returns it unchanged and setActive
             * replaces it with no range check.
             */
            private int isActive;

            /**
             * The constructor is the only place id and label are set, since they have no setters,
             * so after creation only isActive can change.
             */
            public BatchTabModel(int id, String label, int isActive) {
                this.id = id;
                this.label = label;
                this.isActive = isActive;
            }

            public int getId() { return id; }
            public String getLabel() { return label; }
            public int isActive() { return isActive; }
            public void setActive(int isActive) { this.isActive = isActive; }
        }
    }
}
