package co.classplus.app.data.model.batch.settings;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/**
 * A batch's tabs in the order they show, each on or off: data.tabs. The tab whose id is
 * Integer.MAX_VALUE is locked (always on).
 */
public class SoldaNixOrderSettings extends BaseResponseModel {
    private SoldaNixBaseModel data;

    public SoldaNixBaseModel getData() { return data; }
    public void setData(SoldaNixBaseModel data) { this.data = data; }

    public static class SoldaNixBaseModel {
        private ArrayList<SoldaNixModel> tabs;

        public ArrayList<SoldaNixModel> getTabs() { return tabs; }
        public void setTabs(ArrayList<SoldaNixModel> tabs) { this.tabs = tabs; }

        public static class SoldaNixModel {
            private int id;
            private String label;
            private int isActive;

            public SoldaNixModel(int id, String label, int isActive) {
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
