package app.liveclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.antmedia.RoomParticipants
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * The people panel's own state (RoomFragment): the search over the class's participants, whether
 * the search found no one, and whether no one has joined yet.
 */
class LiveSessionRoomViewModel @Inject constructor(private val dataManager: DataManager) : ViewModel() {

    private var query = ""
    private var participants: CopyOnWriteArrayList<RoomParticipants>? = null
    private val noPeerFound = MutableLiveData(false)
    private val noPeerJoined = MutableLiveData(false)
    private val roomUpdated = MutableLiveData<Boolean>()
    private val results = MutableLiveData<CopyOnWriteArrayList<RoomParticipants>>()

    /** Keeps the participants of the list whose name holds the query (case ignored); an empty query keeps them all. */
    fun search(text: String, list: CopyOnWriteArrayList<RoomParticipants>?) {
        query = text
        participants = list
        val source = list ?: CopyOnWriteArrayList()
        val found = CopyOnWriteArrayList(source.filter { text.isEmpty() || it.name?.contains(text, true) == true })
        noPeerFound.value = text.isNotEmpty() && found.isEmpty()
        noPeerJoined.value = source.isEmpty()
        results.value = found
    }

    /** The participants that the last search kept. */
    fun searchResults(): LiveData<CopyOnWriteArrayList<RoomParticipants>> = results

    fun searchQuery(): String = query

    fun noPeerFound(): LiveData<Boolean> = noPeerFound

    fun noPeerJoined(): LiveData<Boolean> = noPeerJoined

    fun roomUpdated(): LiveData<Boolean> = roomUpdated

    /** The participants changed: the search runs again over them. */
    fun refreshRoom() {
        results.value?.let { search(query, participants) }
    }

    fun organizationDetails(): OrganizationDetails? = dataManager.organizationDetails
}
