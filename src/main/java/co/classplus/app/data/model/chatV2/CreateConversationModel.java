package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** The answer to creating a conversation (a group): the new conversation's id. */
public class CreateConversationModel extends BaseResponseModel {
    @SerializedName("data") private ConversationDetail conversationDetail;

    public ConversationDetail getConversationDetail() { return conversationDetail; }

    public static class ConversationDetail {
        @SerializedName("conversationId") private String conversationId;

        public String getConversationId() { return conversationId; }
    }
}
