package co.classplus.app.data.model.resources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.freeresources.FolderModel;

/** One page of a video-resources list: its folders and videos, and the totals of the whole list. */
public class FreeResourceV2ApiModel extends BaseResponseModel {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public ArrayList<FolderModel> folders;
        public ArrayList<ResourceItem> videos;
        public int foldersCount;
        public int videoCount;
        /** The card a student shares a video of the list with (none for the list's managers). */
        public co.classplus.app.ui.common.appSharability.data.AppSharingData shareabilityData;

        public ArrayList<FolderModel> getFolders() { return folders; }
        public ArrayList<ResourceItem> getVideos() { return videos; }
        public int getFoldersCount() { return foldersCount; }
        public int getVideoCount() { return videoCount; }
    }
}
