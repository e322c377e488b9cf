package co.classplus.app.data.model.studentprofile;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** Answer of the profile call: whose profile it is and which tabs it has. */
public class TabsResponseModel extends BaseResponseModel {
    private TabsResponse data;

    public TabsResponse getData() { return data; }

    public static class TabsResponse {
        private MetaData metaData;
        private ArrayList<Tab> tabs;

        public MetaData getMetaData() { return metaData == null ? metaData = new MetaData() : metaData; }
        public ArrayList<Tab> getTabs() { return tabs == null ? tabs = new ArrayList<>() : tabs; }
    }
}
