package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

/** A participant of a chat conversation, as the participants list gives it. */
public class ChatUser {
    @SerializedName("userId") private int userId;
    @SerializedName("name") private String name;
    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("canReply") private int canReply;

    public int getUserId() { return userId; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
    public int getCanReply() { return canReply; }
}
