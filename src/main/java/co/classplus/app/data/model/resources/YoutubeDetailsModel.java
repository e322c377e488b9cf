package co.classplus.app.data.model.resources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** The details of a YouTube link's video (no item when YouTube doesn't know it). */
public class YoutubeDetailsModel extends BaseResponseModel {
    public Items items;

    public static class Items {
        public ArrayList<YoutubeItem> youtubeItems = new ArrayList<>();
    }
}
