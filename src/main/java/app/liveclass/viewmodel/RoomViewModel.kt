package app.liveclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.LiveChatManager
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.antmedia.HMSRoomParticipants
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * The HMS people panel's own state (HMSRoomFragment): the search over the class's participants,
 * whether it found no one, whether no one has joined yet, and when the list is to be drawn again.
 */
class RoomViewModel @Inject constructor(private val dataManager: DataManager) : ViewModel() {

    var searchText: String = ""
        private set
    private val noPeerFound = MutableLiveData(false)
    private val noPeerJoinedLive = MutableLiveData(false)
    private val listUpdatedLive = MutableLiveData<Boolean>()

    /** The participants of the list whose name holds the text (case ignored); an empty text keeps them all. */
    val searchResults = CopyOnWriteArrayList<HMSRoomParticipants>()

    val listUpdated: LiveData<Boolean> get() = listUpdatedLive
    val noPeerFoundOnSearch: LiveData<Boolean> get() = noPeerFound
    val noPeerJoined: LiveData<Boolean> get() = noPeerJoinedLive

    fun search(text: String, list: CopyOnWriteArrayList<HMSRoomParticipants>?) {
        searchText = text
        val source = list ?: CopyOnWriteArrayList()
        searchResults.clear()
        searchResults.addAll(source.filter { text.isEmpty() || it.name?.contains(text, true) == true })
        noPeerFound.value = text.isNotEmpty() && searchResults.isEmpty()
        listUpdatedLive.value = true
    }

    /** Before the list is drawn again: whether any student has joined the class (the tutor is userType 0). */
    fun refresh() {
        noPeerJoinedLive.value = LiveChatManager.getInstance().participants.none { it.userType != 0 }
    }

    val organizationDetails: OrganizationDetails? get() = dataManager.organizationDetails
}
