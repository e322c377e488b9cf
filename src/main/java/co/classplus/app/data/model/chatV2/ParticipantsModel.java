/*
 * Gson builds this from a participants answer. The JSON "data" object becomes
 * participantsResponse, and its "participantsList" array becomes a list of ChatUser entries.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** One page of a conversation's participants. */
public class ParticipantsModel extends BaseResponseModel {
    @SerializedName("data") private ParticipantsResponse participantsResponse;

    public ParticipantsResponse getParticipantsResponse() { return participantsResponse; }

    public static class ParticipantsResponse {
        /**
         * The JSON key "participantsList" differs from the field name, so only the annotation
         * binds them. The list stays null when the key is absent.
         */
        @SerializedName("participantsList") private ArrayList<ChatUser> participantList;

        public ArrayList<ChatUser> getParticipantList() { return participantList; }
    }
}
