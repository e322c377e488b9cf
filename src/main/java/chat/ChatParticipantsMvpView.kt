/*
 * Callbacks the participants presenter uses to drive its screen: loading state, messages, a
 * created or renamed group, and pages of participants, where toClear says whether to replace the
 * list.
 */
package chat

import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsModel

/** The screen that ChatParticipantsPresenter drives: a conversation's participants. */
interface ChatParticipantsMvpView {
    fun showLoading()
    fun hideLoading()
    fun showToast(message: String?)
    fun showMessage(resId: Int)
    fun onGroupCreated(conversationId: String?)
    fun onParticipantsLoaded(response: ParticipantsModel, toClear: Boolean, participants: ArrayList<ChatUser>)
    fun onGroupNameUpdated(name: String)
    fun refreshParticipants()
}
