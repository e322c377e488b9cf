package chat

import android.os.Bundle

/** What a conversation's participants screen asks of its presenter. */
interface ChatParticipantsView<V : ChatParticipantsMvpView> {
    fun retryApiRequest(args: Bundle?, apiTag: String?)
    fun createGroup(conversationType: Int, conversaionName: String, list: ArrayList<Int>)
    fun loadParticipants(toClear: Boolean, conversationId: String, search: String)
    fun removeParticipant(conversationId: String, participantId: Int)
    fun updateGroupName(conversationId: String, name: String)
    fun switchReplyStatus(conversationId: String, participantId: Int, replyStatus: Int)
    fun getLoading(): Boolean
    fun setLoading(loading: Boolean)
    fun getHasMore(): Boolean

    /** Whether a new group says where it was made (its conversationSource). */
    fun getHasMoreSource(): Boolean = true
}
