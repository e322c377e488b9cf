/*
 * Holds one video resource as read from the server, with public fields and getters side by side,
 * so callers may read or change the fields directly. The flags are ints, and isLive and isHidden
 * have no getter, so they are read through the fields.
 */
package co.classplus.app.data.model.resources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.NameId;

/**
 * A video resource: a YouTube link (type youtube-hosted / youtube-live) or a hosted video, with
 * its tags, duration ("12:05"), and the YES/NO flags isLive, isHidden and speedControl.
 */
public class ResourceItem {
    public int id;
    public String title;
    public String url;
    public String key;
    public String type = "";
    public String thumbnailUrl;
    public String duration;
    public String host;
    public String watermarkUrl;
    public String contentHashId;
    public String createdByName;
    public int isLive;
    public int isHidden;
    public int speedControl;
    /**
     * Starts empty rather than null, but as a public field it can be replaced with null, which
     * getTags returns unchanged.
     */
    public ArrayList<NameId> tags = new ArrayList<>();

    public int getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public String getKey() { return key; }
    public String getType() { return type; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getDuration() { return duration; }
    public String getHost() { return host; }
    public String getWatermarkUrl() { return watermarkUrl; }
    public String getContentHashId() { return contentHashId; }
    public String getCreatedByName() { return createdByName; }
    public int getSpeedControl() { return speedControl; }
    public ArrayList<NameId> getTags() { return tags; }
}
