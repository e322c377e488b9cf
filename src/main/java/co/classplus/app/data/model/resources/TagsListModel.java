package co.classplus.app.data.model.resources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;

/** The org's tags, which video resources and study material are filtered by. */
public class TagsListModel extends BaseResponseModel {
    public TagsList tagsList;

    public TagsList getTagsList() { return tagsList; }

    public static class TagsList {
        public ArrayList<NameId> list = new ArrayList<>();

        public ArrayList<NameId> getList() { return list; }
    }
}
