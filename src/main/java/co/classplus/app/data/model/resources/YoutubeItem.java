package co.classplus.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

/** What YouTube tells about a video: its title, thumbnails, whether it is live, and its ISO duration. */
public class YoutubeItem {
    public enum LIVE_VIDEO_OPTIONS {
        LIVE("live"), UPCOMING("upcoming"), NONE("none");

        public final String value;

        LIVE_VIDEO_OPTIONS(String value) { this.value = value; }
    }

    public String id;
    public Snippet snippet;
    public ContentDetails contentDetails;

    public static class Snippet {
        public String title;
        public String liveBroadcastContent;
        public Thumbnails thumbnails;
    }

    public static class Thumbnails {
        @SerializedName("medium")
        public Thumbnail mediumVal;
    }

    public static class Thumbnail {
        public String url;
    }

    public static class ContentDetails {
        /** "PT10M5S" as YouTube gives it. */
        public String duration;
    }
}
