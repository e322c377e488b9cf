/*
 * Keeps one shared live-class state (chat rows, room participants, counters) and links it to a
 * Socket.IO connection. init stores who this user is and which session they are in, and
 * connectSocket builds the socket URL and registers listeners according to role. Each listener
 * parses its JSON payload with Gson and then updates alChats or alRoomParticipants, sends an event
 * on eventBus, or both. Observers see changes through MutableLiveData fields set with postValue,
 * which apply only after dispatch to the main thread; chatDisabledFlag changes at once.
 * unregisterSocket removes the listeners and drops the shared instance unless retainInstance is
 * true.
 */
package app.core

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.utils.DateTimeUtils
import app.common.utils.Logger

import app.config.AppSessionInfo

import app.events.AudioDisabledEvent
import app.events.AudioEnabledEvent
import app.events.ChatErrorEvent
import app.events.ClassEndedEvent
import app.events.EventBus
import app.events.LiveEvent
import app.events.ParticipantAllowedEvent
import app.events.ParticipantCountEvent
import app.events.ParticipantDeniedEvent
import app.events.ParticipantMutedEvent
import app.events.ParticipantRejectedEvent
import app.events.PollCreatedEvent
import app.events.PollResultsEvent
import app.events.SessionDetailsEvent
import app.events.SessionEndedEvent
import app.events.StreamStartedEvent
import app.events.VideoDisabledEvent
import app.events.VideoEnabledEvent

import app.livesession.MessageType

import app.tracking.LiveSessionTracker

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.antmedia.ClassEnded
import co.classplus.app.data.model.antmedia.ClassStarted
import co.classplus.app.data.model.antmedia.EmitMessageDetails
import co.classplus.app.data.model.antmedia.EndClass
import co.classplus.app.data.model.antmedia.Events
import co.classplus.app.data.model.antmedia.HMSRoomParticipants
import co.classplus.app.data.model.antmedia.JoinSession
import co.classplus.app.data.model.antmedia.LiveConversationDetails
import co.classplus.app.data.model.antmedia.LiveSessionSocketCommonMessage
import co.classplus.app.data.model.antmedia.LiveSessionSocketEmitMessage
import co.classplus.app.data.model.antmedia.LiveSessionSocketMessage
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.antmedia.SendNewMessage
import co.classplus.app.data.model.antmedia.SessionDetails
import co.classplus.app.data.model.antmedia.SubmitPollData
import co.classplus.app.data.model.antmedia.User
import co.classplus.app.data.model.hms.HMSMetaData
import co.classplus.app.data.model.hms.HmsStudentMetaData

import co.stan.xxnzg.R

import com.google.gson.Gson

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean

import live.hms.video.sdk.models.HMSPeer

import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("All")
class LiveClassHelper {
    // Singleton pattern - companion object holds reference to single instance
    companion object {
        /**
         * Backing value for the companion streamKey property below.
         */
        private var appToken = ""
        /**
         * Shared instance. unregisterSocket sets it to null unless retainInstance is true, so the
         * next getInstance call starts with empty lists and fresh counters.
         */
        private var instance: LiveClassHelper? = null
        /**
         * Written only by the raise-hand branch of handleStudentEvents. It maps a connection id to
         * the size of alChats just after that event, and a later event from the same id overwrites
         * the earlier value.
         */
        private var chatNameByConnection = LinkedHashMap<String, Int>()
        const val MAX_PARTICIPANTS = 8

        /**
         * Creates an instance only when none is held. Every caller then shares the same chat list,
         * participant list and socket until unregisterSocket clears the reference.
         */
        fun getInstance(): LiveClassHelper {
            if (instance == null) {
                synchronized(SessionLock::class) {
                    instance = LiveClassHelper()
                }
            }
            return instance!!
        }

        /**
         * Inside the class body, the member streamKey declared below takes precedence over this
         * companion property. handleClassStarted, handleSessionDetails and endClass therefore read
         * and write the member, not appToken.
         */
        var streamKey: String get() = appToken
            set(value) {
            appToken = value
        }

        // Acknowledgment for a sent chat message
        private fun logChatAck(args: Array<out Any?>) {
            // Each ack logger in this object logs only the first argument the server returns with
            // the acknowledgement.
            Logger.d("LiveSessionActivity ChatManager", args[0].toString())
        }

        // Acknowledgment for the tutor audio status
        private fun logTutorAudioAck(args: Array<out Any?>) {
            Logger.d("LiveSessionActivity ChatManager", args[0].toString())
        }

        // Acknowledgment for the tutor video status
        private fun logTutorVideoAck(args: Array<out Any?>) {
            Logger.d("LiveSessionActivity ChatManager", args[0].toString())
        }

        // Acknowledgment for the student chat status
        private fun logStudentChatAck(args: Array<out Any?>) {
            Logger.d("LiveSessionActivity ChatManager", args[0].toString())
        }

        // Acknowledgment for the end of the conversation
        private fun logEndConversationAck(args: Array<out Any?>) {
            Logger.d("LiveSessionActivity ChatManager", args[0].toString())
        }
    }

    /**
     * Assigned only in connectSocket. endLiveConversation and unregisterSocket check isInitialized
     * before using it.
     */
    lateinit var mSocket: Socket
    /**
     * Index of the chat row most recently removed by notifyUnread, rejectHandRaise or
     * removeRaiseHandChat. Each removal sets it just before posting false on newMessageLive.
     */
    var removedChatIndex = 0
    /**
     * Created on the main looper by the first connect event and reused after that. handleConnect
     * and unregisterSocket both clear its pending callbacks.
     */
    private var mainHandler: Handler? = null
    var initialized = false
        private set
    /**
     * When true, unregisterSocket keeps the shared instance, so its chat rows, participants and
     * counters carry over to the next connection.
     */
    var retainInstance = false
    /**
     * Sent as the token query parameter of the socket URL built in connectSocket.
     */
    var token: String? = null
    /**
     * Decides how participants are matched: by uniqueID in HMS sessions, by hmsUniqueID otherwise.
     * addChatMessage also passes incoming rows to notifyUnread only when this is false.
     */
    var isHmsSession = false
    lateinit var sessionID: String
    /**
     * Set by acceptHandRaise. rejectHandRaise clears it unless its requestStatus is 96.
     */
    var isHandRaiseAccepted = false
    /**
     * Compared with 0 and 1 in handleStudentEvents. Value 0 receives raise-hand rows; value 1
     * receives audio, video and chat-status changes.
     */
    var userType = 1
    var userName = ""
    lateinit var orgId: String
    /**
     * connectSocket replaces it with a new random 13-digit number on every connection. It is sent
     * in emitted events and chat rows, and handleStudentEvents compares incoming connectionID
     * values against it.
     */
    var connectionId = "-412312412312"
    var userId = 0
    var batchName = ""
    var isTutor = false
    /**
     * Carries the enabled state, the opposite of what chatStatusLive carries.
     */
    val chatEnabledLive = MutableLiveData<Boolean>()

    /**
     * Starts at 2. It is incremented on each student-side join and decremented on each
     * student-side leave, even when the uid is already in, or already missing from, studentIds.
     */
    var totalStudents = 2
    /**
     * uids seen on the student side. A uid that joins twice counts once in the counts posted from
     * this set.
     */
    private val studentIds = HashSet<String>()
    var alChats: ArrayList<Messages> = ArrayList()
    /**
     * Copy-on-write list: each add, remove or set copies the backing array, and any loop over it
     * sees the contents as they were when the loop began.
     */
    val alRoomParticipants = CopyOnWriteArrayList<HMSRoomParticipants>()
    /**
     * Receives the room-list size on the tutor side and the studentIds size otherwise.
     */
    private val participantCount = MutableLiveData<Int>()
    private val participantsLive = MutableLiveData<List<HMSRoomParticipants>>()
    private val studentCountLive = MutableLiveData<Int>()
    val newMessageLive = MutableLiveData<Boolean>()
    /**
     * Starts at 0, so the !! read in notifyUnread always finds a value.
     */
    private val unreadCountLive = MutableLiveData(0)
    val eventBus = EventBus()
    val chatStatusLive = MutableLiveData<Boolean>()
    /**
     * Updated together with each chatStatusLive post. Any thread can read the disabled state here
     * at once, before the posted value is dispatched.
     */
    val chatDisabledFlag = AtomicBoolean(false)
    private val statusUpdatesLive = MutableLiveData<Boolean?>()
    /**
     * Set by handleClassStarted and handleSessionDetails and read by endClass. Reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    lateinit var streamKey: String
    private val gson = Gson()

    /**
     * chatList, chatMessages and participants return the live collections themselves, not copies.
     * Anything a caller does to them changes this shared state.
     */
    val chatList: ArrayList<Messages>
        get() = alChats
    val chatMessages: ArrayList<Messages> get() = alChats
    val participants: CopyOnWriteArrayList<HMSRoomParticipants> get() = alRoomParticipants

    val newMessageStatus: LiveData<Boolean>
        get() = newMessageLive

    val chatDisabledStatus: LiveData<Boolean>
        get() = chatStatusLive

    val chatEnabledStatus: LiveData<Boolean>
        get() = chatEnabledLive

    /**
     * Posts the room-list size, which is the tutor-side count. Student-side counts come from
     * studentIds instead.
     */
    fun updateParticipantCount() {
        participantCount.postValue(alRoomParticipants.size)
    }

    /**
     * Every add signals observers with true. Outside HMS sessions an incoming row also advances
     * the unread count through notifyUnread.
     */
    @Synchronized
    fun addChatMessage(message: Messages) {
        alChats.add(message)
        newMessageLive.postValue(true)
        // The row's own connectionID is passed on. handleMessage and the chat-history handlers
        // build rows carrying this user's id, so notifyUnread ignores them here. Those handlers
        // then call notifyUnread a second time with the sender's id, which is the call that raises
        // the count.
        if (!isHmsSession && message.messageType == MessageType.INCOMING_MESSAGE.ordinal)
            // Reads the last value already dispatched; a count of 0 passes 1.
            unreadCount.value?.plus(1)?.let {
                notifyUnread(it, MessageType.INCOMING_MESSAGE.ordinal, message.connectionID, false)
            }
    }

    fun resetUnreadCount() {
        unreadCountLive.postValue(0)
    }

    val handler: Handler?
        get() = mainHandler

    fun notifyNewMessage() {
        newMessageLive.postValue(true)
    }

    /**
     * Builds the JSON text of a SendNewMessage from this user's id and name, the session, the
     * current connectionId and the time now. The text is only returned, not emitted.
     */
    fun buildNewMessageJson(message: String, messageFlag: Boolean): String {
        val time = DateTimeUtils.formatMillisWithPattern(Date().time, DateTimeUtils.TIME_FORMAT) ?: ""
        val user = User(userId, userName, "")
        val sendNewData = SendNewMessage(userId.toString(), sessionID, message, user, time, connectionId, messageFlag)
        return gson.toJson(sendNewData)
    }

    /**
     * Handles two cases. For messageType 93, it updates the sender's participant entry, then
     * either removes that sender's pending raise-hand rows and lowers the count by one, or sets
     * the count to value. For an incoming message from a different id, it sets the count to value.
     * Any other type, outgoing included, changes nothing. Example: with the count at 4 and a
     * rejected raise from connection c that has two pending rows, both rows are removed and 3 is
     * posted.
     */
    @Synchronized
    fun notifyUnread(value: Int, messageType: Int, connectionId: String?, isAllowed: Boolean) {
        // 93 marks a raise-hand request
        if (messageType == 93) {
            var participantIndex = alRoomParticipants.size
            for (i in 0 until alRoomParticipants.size) {
                if (alRoomParticipants[i].connectionID == connectionId) {
                    // isHandRaiseRequested follows isAllowed, but requestStatus becomes REJECTED
                    // either way; only acceptHandRaise sets ACCEPTED.
                    alRoomParticipants[i].isHandRaiseRequested = isAllowed
                    alRoomParticipants[i].requestStatus = MessageType.REJECTED.ordinal
                    participantIndex = i
                    break
                }
            }
            participantCount.postValue(alRoomParticipants.size)
            if (!isAllowed) {
                var i = 0
                // A while loop that advances i only when no row was removed, so the row that
                // shifts into slot i is checked too.
                while (i < alChats.size) {
                    val message = alChats[i]
                    if (message.connectionID == connectionId && message.messageType == 93 && !message.isAllowed) {
                        alChats.removeAt(i)
                        removedChatIndex = i
                        newMessageLive.postValue(false)
                    } else {
                        i++
                    }
                }
                // Subtracts one from the last dispatched count and ignores value.
                unreadCountLive.postValue(unreadCount.value!! - 1)
            } else {
                unreadCountLive.postValue(value)
            }
        } else if (messageType == MessageType.INCOMING_MESSAGE.ordinal && connectionId != userId.toString()) {
            unreadCountLive.postValue(value)
        }
    }

    /**
     * Accepts the raise from connectionId. It emits a 102 event with requestStatus 100 and
     * isDeleteMsg false, unmutes that participant with ACCEPTED status, and marks each of its 93
     * rows as allowed.
     */
    @Synchronized
    fun acceptHandRaise(connectionId: String) {
        isHandRaiseAccepted = true
        emitChatAllowance(connectionId, false, 100)
        for (i in 0 until alRoomParticipants.size) {
            if (alRoomParticipants[i].connectionID == connectionId) {
                alRoomParticipants[i].muted = false
                alRoomParticipants[i].requestStatus = MessageType.ACCEPTED.ordinal
                break
            }
        }
        for (i in alChats.indices) {
            val message = alChats[i]
            if (message.connectionID == connectionId && message.messageType == 93) {
                message.isAllowed = true
                // Removing and reinserting the same object at i keeps the size and order
                // unchanged, so the index loop stays in step. The true post tells observers to
                // redraw.
                alChats.removeAt(i)
                alChats.add(i, message)
                newMessageLive.postValue(true)
            }
        }
    }

    /**
     * With requestStatus 96, it drops the first pending raise-hand row from connectionId and
     * leaves isHandRaiseAccepted as it is; any other status clears isHandRaiseAccepted instead. In
     * both cases the participant is muted and set to REJECTED, ParticipantRejectedEvent is sent,
     * and a 102 event with isDeleteMsg true is emitted.
     */
    @Synchronized
    fun rejectHandRaise(connectionId: String, requestStatus: Int) {
        if (requestStatus == 96) {
            for (i in 0 until alChats.size) {
                val messages = alChats[i]
                if (messages.connectionID == connectionId && messages.messageType == 93 && !messages.isAllowed) {
                    // Removing inside the index loop works here only because break follows at
                    // once; continuing would shift the later rows under the loop.
                    alChats.removeAt(i)
                    removedChatIndex = i
                    newMessageLive.postValue(false)
                    break
                }
            }
        } else {
            isHandRaiseAccepted = false
        }
        for (i in 0 until alRoomParticipants.size) {
            if (alRoomParticipants[i].connectionID == connectionId) {
                alRoomParticipants[i].muted = true
                alRoomParticipants[i].isHandRaiseRequested = false
                alRoomParticipants[i].requestStatus = MessageType.REJECTED.ordinal
                break
            }
        }

        eventBus.send(ParticipantRejectedEvent())
        emitChatAllowance(connectionId, true, requestStatus)
    }

    /**
     * Stores the identity that every later call relies on. It must run before connectSocket, which
     * reads sessionID and token; the handlers compare payloads with sessionID and userId. It does
     * not clear chats, participants or counters.
     */
    fun init(
        sessionId: String, userId: Int, orgId: String, isTutor: Boolean,
        userType: Int, userName: String, batchName: String, token: String?, isHmsActive: Boolean,
    ) {
        this.sessionID = sessionId
        this.userId = userId
        this.orgId = orgId
        this.isTutor = isTutor
        this.userType = userType
        this.userName = userName
        this.batchName = batchName
        this.token = token
        this.isHmsSession = isHmsActive
        initialized = false
    }

    /**
     * Applies each non-null field of the details payload. audioEnabled and videoEnabled become
     * eventBus events, and studentChatStatus goes to setChatEnabled. A null field leaves that
     * state as it was.
     */
    private fun handleLiveChatDetails(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onLiveChatDetails: ${args.size}; ${args[0]}")
        val liveConversationDetails = gson.fromJson(
            args[0].toString(),
            LiveConversationDetails::class.java
        )

        Logger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:audioEnabled ${liveConversationDetails.audioEnabled}")
        Logger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:videoEnabled ${liveConversationDetails.videoEnabled}")
        Logger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:studentChatStatus ${liveConversationDetails.studentChatStatus}")

        liveConversationDetails.audioEnabled?.let {
            Logger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled ${liveConversationDetails.audioEnabled}")
            handleAudioStatus(
                it
            )
        }
        liveConversationDetails.videoEnabled?.let {
            Logger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled ${liveConversationDetails.videoEnabled}")
            handleVideoStatus(
                it
            )
        }
        liveConversationDetails.studentChatStatus?.let {
            Logger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled ${liveConversationDetails.studentChatStatus}")
            handleChatStatus(
                it
            )
        }
    }

    /**
     * Only the value 1 means enabled, here and in the next two methods. Any other value, 0
     * included, takes the disabled path.
     */
    fun handleAudioStatus(audioStatus: Int) {
        if (audioStatus == 1)
            eventBus.send(AudioEnabledEvent())
        else
            eventBus.send(AudioDisabledEvent())
    }

    fun handleVideoStatus(videoStatus: Int) {
        if (videoStatus == 1)
            eventBus.send(VideoEnabledEvent())
        else
            eventBus.send(VideoDisabledEvent())
    }

    fun handleChatStatus(chatStatus: Int) {
        if (chatStatus == 1)
            setChatEnabled(true)
        else
            setChatEnabled(false)
    }

    /**
     * Posts the disabled state to chatStatusLive, sets chatDisabledFlag at once, and posts the
     * enabled state to chatEnabledLive. Example: value false posts true, sets the flag to true,
     * then posts false to chatEnabledLive.
     */
    fun setChatEnabled(value: Boolean) {
        chatStatusLive.postValue(!value)
        chatDisabledFlag.set(!value)
        val message = if (!value) ClassplusApplication.context.getString(
            R.string.chat_disabled
        ) else ClassplusApplication.context.getString(R.string.chat_enabled)
        val chatStatus = Messages("", message, "", 98, "", value)
        chatEnabledLive.postValue(value)
    }

    /**
     * For a tutor, builds an entry for the joining participant and replaces any earlier entry for
     * the same uid. For anyone else, it only records the uid. Both paths post counts and clear a
     * pending raise-hand row keyed by "0". participantJoined.uid must parse as an Int, or toInt
     * throws NumberFormatException.
     */
    fun handleParticipantJoined(participantJoined: JoinSession, peer: HMSPeer?) {
        Logger.d("LiveSessionActivity ChatManager", "participantJoinedSession: ")
        if (isTutor) {
            Logger.d("LiveSessionActivity ChatManager", "participantJoinedSession: isTutor = true")
            val participantUserType = if (participantJoined.isTutor) 0 else 1
            Logger.d("LiveSessionActivity ChatManager", "participantJoinedSession: userType: $participantUserType")
            // Outside HMS sessions the uid goes into hmsUniqueID, the key that the non-HMS lookup
            // below and handleParticipantLeft match on.
            val uid = if (isHmsSession) "" else participantJoined.uid
            Logger.d("LiveSessionActivity ChatManager", "participantJoinedSession: creating participant")
            val participant = HMSRoomParticipants(
                participantJoined.name,
                participantJoined.connectionID,
                R.drawable.fake_user_icon,
                muted = true,
                isHandRaiseRequested = false,
                requestStatus = MessageType.REJECTED.ordinal,
                userType = participantUserType,
                uniqueID = participantJoined.uid.toInt(),
                hmsUniqueID = uid,
                false,
                peer = peer,
                hmsStudentMetaData = Gson().fromJson(
                    peer?.metadata,
                    HmsStudentMetaData::class.java
                ),
                imageUrl = participantJoined.imageUrl,
            )
            val userId = participantJoined.uid
            // HMS sessions compare uniqueID as text, ignoring case. Other sessions compare
            // hmsUniqueID, which non-HMS entries carry from this method.
            val index = if (isHmsSession) alRoomParticipants.indexOfFirst { it.uniqueID.toString().equals(userId, ignoreCase = true) }
            else alRoomParticipants.indexOfFirst { it.hmsUniqueID == userId }
            if (!isHmsSession) {
                if (index != -1) {
                    // A tutor uid that is already listed gets count 2, so its next leave event
                    // only lowers the count; a first join gets 1.
                    if (participant.userType == 0) {
                        participant.countDuplicateTutorSpecific = 2
                    }
                    // The earlier entry leaves the list at index, and the new entry is appended
                    // below.
                    alRoomParticipants[index] = participant
                    alRoomParticipants.removeAt(index)
                } else {
                    if (participant.userType == 0) {
                        participant.countDuplicateTutorSpecific = 1
                    }
                }
            } else {
                if (index != -1) {
                    alRoomParticipants.removeAt(index)
                }
            }

            alRoomParticipants.add(participant)

            // Move a joining tutor to the top of the list
            if (!isHmsSession && participantUserType == 0 && alRoomParticipants.isNotEmpty()) {
                Collections.swap(alRoomParticipants, 0, alRoomParticipants.size - 1)
            }

            val partC = alRoomParticipants.size
            eventBus.send(ParticipantCountEvent(0, partC))
            // Drops the first raise-hand row whose connectionID is "0", if that row is not yet
            // allowed.
            removeRaiseHandChat("0")
            participantCount.postValue(alRoomParticipants.size)
            updateStudentCount(alRoomParticipants.size)
        } else {
            // A duplicate uid leaves the set unchanged, while totalStudents below still goes up.
            studentIds.add(participantJoined.uid)
            totalStudents++
            val partC = studentIds.size
            eventBus.send(ParticipantCountEvent(0, partC))
            removeRaiseHandChat("0")
            participantCount.postValue(studentIds.size)
            updateStudentCount(studentIds.size)
        }
    }

    /**
     * Looks only at the first raise-hand row with the given connectionID. It removes that row if
     * it is not yet allowed, and the search stops there either way.
     */
    @Synchronized
    fun removeRaiseHandChat(userID: String) {
        Logger.d("LiveSessionActivity ChatManager", "class size: ${alRoomParticipants.size}")
        for (i in 0 until getInstance().alChats.size) {
            val message = alChats[i]
            if (message.connectionID == userID && message.messageType == 93) {
                if (!message.isAllowed) {
                    getInstance().alChats.removeAt(i)
                    removedChatIndex = i
                    newMessageLive.postValue(false)
                }
                break
            }
        }
    }

    /**
     * On the tutor side, removes the leaving participant, matched by uniqueID in HMS sessions and
     * by hmsUniqueID otherwise. A tutor entry with count 2 is kept and its count set to 1.
     * Example: a tutor who joined twice has count 2; the first leave keeps the entry at 1, and the
     * second removes it. On the student side, the uid is dropped from studentIds. On the tutor
     * path, event.userId must parse as an Int.
     */
    fun handleParticipantLeft(event: Events) {
        Logger.d("LiveSessionActivity ChatManager", "participantLeftSession: ")
        if (isTutor) {
            var participantIndex = -1

            if (isHmsSession) {
                for (i in 0 until alRoomParticipants.size) {
                    if (alRoomParticipants[i].uniqueID == event.userId.toInt()) {
                        participantIndex = i
                        break
                    }
                }

                // A participant that is not found (-1) is not removed.
                if (participantIndex >= 0) {
                    alRoomParticipants.removeAt(participantIndex)
                }

            } else {
                for (i in 0 until alRoomParticipants.size) {
                    if (alRoomParticipants[i].hmsUniqueID == event.userId) {
                        participantIndex = i
                        break
                    }
                }
                if (participantIndex >= 0) {
                    val participant = alRoomParticipants[participantIndex]
                    if (event.userType == 0 && alRoomParticipants[participantIndex].countDuplicateTutorSpecific == 2) {
                        participant.countDuplicateTutorSpecific = 1
                        alRoomParticipants[participantIndex] = participant
                    } else {
                        Logger.d("LiveSessionActivity ChatManager", "participantLeftSession: removing participant: ${alRoomParticipants[participantIndex].name}")
                        alRoomParticipants.removeAt(participantIndex)
                    }
                }
            }
            val partC = alRoomParticipants.size
            // Reports the leaving userId together with the new room size.
            eventBus.send(ParticipantCountEvent(event.userId.toInt(), partC))
            removeRaiseHandChat(event.userId)
            participantCount.postValue(partC)
            updateStudentCount(alRoomParticipants.size)
        } else {
            totalStudents--
            studentIds.remove(event.userId)
            val partC = studentIds.size
            eventBus.send(ParticipantCountEvent(0, partC))
            removeRaiseHandChat("0")
            participantCount.postValue(studentIds.size)
            updateStudentCount(studentIds.size)
        }
    }

    /**
     * Posts whatever count the caller passes: the room-list size on the tutor side, the studentIds
     * size otherwise.
     */
    fun updateStudentCount(participantCount: Int) {
        studentCountLive.postValue(participantCount)
    }

    val unreadCount: LiveData<Int>
        get() = unreadCountLive

    val participantCountLive: LiveData<Int>
        get() = participantCount


    /**
     * Gson produces JSON text, which is wrapped in a JSONObject so that Socket.IO sends a JSON
     * object rather than a string.
     */
    fun submitPoll(pollSubmissionData: SubmitPollData) {
        val pollAsJsonObj = gson.toJson(pollSubmissionData)
        val pollAsJSONObj = JSONObject(pollAsJsonObj)
        mSocket.emit("poll_submitted", pollAsJSONObj)
    }

    /**
     * Each call creates a new connectionId and a new socket, using only the websocket transport at
     * path /live. The query carries the token and session id and, for a tutor, the initial camera
     * and mic flags as 1 or 0. Listeners are registered by role and the connection then starts.
     */
    fun connectSocket(micStatus: Boolean, videoStatus: Boolean) {
        Logger.d("LiveSessionActivity ChatManager", "initSocketConnection: ")
        // The upper bound of nextLong is exclusive, so the id always has exactly 13 digits.
        connectionId = ThreadLocalRandom.current().nextLong(1_000_000_000_000L, 10_000_000_000_000L).toString()
        try {
            val op = IO.Options()
            // forceNew creates a fresh manager instead of reusing one cached for the same URL.
            op.forceNew = true
            op.transports = arrayOf("websocket")
            op.path = "/live"
            val uriBuilder = Uri.parse(AppSessionInfo.getChatSocketUrl()).buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("liveConversationId", sessionID)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")
            if (isTutor) {
                uriBuilder.appendQueryParameter("isTutorVideoEnabled", if (videoStatus) "1" else "0")
                uriBuilder.appendQueryParameter("isTutorAudioEnabled", if (micStatus) "1" else "0")
            }
            mSocket = IO.socket(uriBuilder.build().toString(), op)
        } catch (e: Exception) {
            Logger.e("LiveSessionActivity ChatManager", "ERROR: initSocketConnection: Failed to connect")
            val data = Bundle().apply {
                putString("liveSessionID", sessionID)
                putString("methodName", "initSocketConnection()")
                putString("userType", userType.toString())
                e.printStackTrace()
                putString("error", e.toString())
            }
            LiveSessionTracker.eventLogger?.invoke("try_catch", data)
        }
        // A tutor gets the four-event set from registerStudentListeners; anyone else gets the
        // eight-event set from registerTutorListeners.
        if (isTutor) {
            registerStudentListeners()
        } else {
            registerTutorListeners()
        }
        mSocket.connect()
    }

    fun registerStudentListeners() {
        mSocket.on("connect", connectListener)
        mSocket.on("liveConversationDetails", liveDetailsListener)
        mSocket.on("message", messageListener)
        mSocket.on("endLiveConversation", endConversationListener)
    }

    /**
     * Adds poll_created and the three tutor and student-chat status events to the four events of
     * the other set.
     */
    fun registerTutorListeners() {
        mSocket.on("connect", connectListener)
        mSocket.on("poll_created", pollCreatedListener)
        mSocket.on("liveConversationDetails", liveDetailsListener)
        mSocket.on("message", messageListener)
        mSocket.on("isTutorVideoEnabled", tutorVideoListener)
        mSocket.on("isTutorAudioEnabled", tutorAudioListener)
        mSocket.on("isStudentChatEnabled", studentChatListener)
        mSocket.on("endLiveConversation", endConversationListener)
    }

    /**
     * The listeners are fields so that unregisterSocket can pass the same objects to off, which
     * removes a listener by its instance.
     */
    private val connectListener = Emitter.Listener { args -> handleConnect(args) }
    private val liveDetailsListener = Emitter.Listener { args -> handleLiveChatDetails(args) }
    private val messageListener = Emitter.Listener { args -> handleMessage(args) }
    private val tutorAudioListener = Emitter.Listener { args -> handleTutorAudioStatus(args) }
    private val tutorVideoListener = Emitter.Listener { args -> handleTutorVideoStatus(args) }
    private val studentChatListener = Emitter.Listener { args -> handleTutorChatStatus(args) }
    private val endConversationListener = Emitter.Listener { args -> handleTutorEndSession(args) }
    private val sessionDetailsListener = Emitter.Listener { args -> handleSessionDetails(args) }
    private val sessionStudentsListener = Emitter.Listener { args -> handleSessionStudents(args) }
    private val chatMessagesListener = Emitter.Listener { args -> handleChatMessages(args) }
    private val studentJoinedListener = Emitter.Listener { args -> handleParticipantJoin(args) }
    private val classStartedListener = Emitter.Listener { args -> handleClassStarted(args) }
    private val classEndedListener = Emitter.Listener { args -> handleClassEnded(args) }
    private val studentEventsListener = Emitter.Listener { args -> handleStudentEvents(args) }
    private val connectErrorListener = Emitter.Listener { args -> handleSocketError(args) }
    private val updateChatListener = Emitter.Listener { args -> handleNewMessage(args) }
    private val pollCreatedListener = Emitter.Listener { args -> handlePollCreated(args) }
    private val pollResultsListener = Emitter.Listener { args -> handlePollResults(args) }

    /**
     * Each of the three status handlers reads value from a LiveSessionSocketCommonMessage, the
     * same shape the request methods below emit, and applies the rule that only 1 means enabled.
     */
    private fun handleTutorAudioStatus(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onTutorAudioStatusUpdate:")
        Logger.d("LiveSessionActivity ChatManager", "onTutorAudioStatusUpdate: ${args.size}; ${args[0]}")
        val tutorAudioStatusUpdate = gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        handleAudioStatus(tutorAudioStatusUpdate.value)
    }

    private fun handleTutorVideoStatus(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onTutorVideoStatusUpdate:")
        Logger.d("LiveSessionActivity ChatManager", "onTutorVideoStatusUpdate: ${args.size}; ${args[0]}")
        val tutorVideoStatusUpdate = gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        handleVideoStatus(tutorVideoStatusUpdate.value)
    }

    private fun handleTutorChatStatus(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onTutorChatStatusUpdate:")
        Logger.d("LiveSessionActivity ChatManager", "onTutorChatStatusUpdate: ${args.size}; ${args[0]}")
        val tutorChatStatusUpdate = gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        handleChatStatus(tutorChatStatusUpdate.value)
    }

    /**
     * The payload is only logged. Every endLiveConversation event sends SessionEndedEvent, without
     * checking the session.
     */
    private fun handleTutorEndSession(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onTutorEndLiveSession:")
        Logger.d("LiveSessionActivity ChatManager", "onTutorEndLiveSession: ${args.size}; ${args[0]}")
        eventBus.send(SessionEndedEvent())
    }

    /**
     * Adds only messages for this session that come from another user. The time is converted from
     * GMT "yyyy-MM-dd HH:mm:ss" to TIME_FORMAT, or left blank when conversion returns null. The
     * last Messages argument is true when the sender's userType is 3, the value emitChatMessage
     * sends for tutors.
     */
    private fun handleMessage(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onMessage: ${args.size}; ${args[0]}")
        val message = gson.fromJson(args[0].toString(), LiveSessionSocketMessage::class.java)
        val time = DateTimeUtils.convertFromGmt(
            message.messageDetails.messageTime,
            "yyyy-MM-dd HH:mm:ss", DateTimeUtils.TIME_FORMAT
        ) ?: ""
        val chatRoomId = message.messageDetails.get_conversationId()
        if (chatRoomId == sessionID && message.messageDetails.userId != userId) {
            val incomingMessage = MessageType.INCOMING_MESSAGE
            addChatMessage(
                Messages(
                    message.messageDetails.userName,
                    message.messageDetails.messageText,
                    time,
                    incomingMessage.ordinal,
                    "$userId",
                    false,
                    message.messageDetails.userImageUrl,
                    message.messageDetails.userType == 3
                )
            )
            // This call passes the sender's userId, which differs from this user's, so the count
            // becomes the last dispatched value plus one.
            unreadCount.value?.plus(1)?.let {
                notifyUnread(
                    it,
                    incomingMessage.ordinal,
                    message.messageDetails.userId.toString(), false
                )
            }
        }
    }

    /**
     * streamKey is taken only from a payload for this session, and the events below fire only for
     * it.
     */
    private fun handleClassStarted(args: Array<out Any?>) {
        val c = gson.fromJson(args[0].toString(), ClassStarted::class.java)
        if (c.sessionId == sessionID) {
            streamKey = c.streamKey
            if (c.isVideoDisabled) eventBus.send(VideoDisabledEvent())
            if (c.isAudioDisabled) eventBus.send(AudioDisabledEvent())
            // A row is added only when the payload says disabled and the last dispatched
            // chatStatusLive differs. A payload with isChatDisabled false changes nothing here,
            // and a repeated disabled payload arriving after dispatch adds no second row.
            if (c.isChatDisabled && chatStatusLive.value != c.isChatDisabled) {
                chatStatusLive.postValue(c.isChatDisabled)
                chatDisabledFlag.set(c.isChatDisabled)
                val currentTime = DateTimeUtils.formatMillisWithPattern(Date().time, DateTimeUtils.TIME_FORMAT) ?: ""
                val message = if (c.isChatDisabled) ClassplusApplication.context.getString(
                    R.string.chat_disabled
                ) else ClassplusApplication.context.getString(R.string.chat_enabled)
                addChatMessage(
                    Messages(
                        "", message, currentTime,
                        98, "", !c.isChatDisabled
                    )
                )
            }
            // Sends the member streamKey just set, together with the payload's cdnUrl.
            eventBus.send(StreamStartedEvent(streamKey, c.cdnUrl))
        }
    }

    /**
     * For this session only: expected true sends SessionEndedEvent and expected false sends
     * ClassEndedEvent. Payloads for other sessions are ignored.
     */
    private fun handleClassEnded(args: Array<out Any?>) {
        val classEnded = gson.fromJson(args[0].toString(), ClassEnded::class.java)

        if (classEnded.sessionId == sessionID && classEnded.expected) {
            eventBus.send(SessionEndedEvent())
        } else if (classEnded.sessionId == sessionID && !classEnded.expected) {
            eventBus.send(ClassEndedEvent())
        }
    }

    /**
     * Dispatches student_events payloads by eventType, and only the first matching branch runs.
     * For example, a 155 event from this same userId skips the leave branch and reaches the
     * session branch, where no case handles 155.
     */
    private fun handleStudentEvents(args: Array<out Any?>) {
        val time = DateTimeUtils.formatMillisWithPattern(Date().time, DateTimeUtils.TIME_FORMAT) ?: ""
        val events = gson.fromJson(args[0].toString(), Events::class.java)
        // A 154 event reaches a tutor only, and only when it comes from another connection.
        if (events.sessionId == sessionID && events.connectionID != connectionId && events.eventType == 154 && isTutor) {
            eventBus.send(LiveEvent(events.event))
        } else if (events.sessionId == sessionID && events.userId != userId.toString() && events.eventType == 155) {//user left event
            handleParticipantLeft(events)
        } else if (events.sessionId == sessionID) {
            if (events.eventType == 108 && userType == 1) {
                // isAllowed false sends the enabled event and true sends the disabled one; the 106
                // branch below follows the same rule, for payloads with userType 0 only.
                if (!events.isAllowed) eventBus.send(AudioEnabledEvent())
                else eventBus.send(AudioDisabledEvent())
            } else if (events.eventType == 106 && events.userType == 0 && userType == 1) {
                if (!events.isAllowed)
                    eventBus.send(VideoEnabledEvent())
                else
                    eventBus.send(VideoDisabledEvent())
            } else if (events.eventType == 93 && userType == 0) {
                // A raise-hand row is added only when isAllowed is true. notifyUnread runs either
                // way with that flag; with false it removes the sender's pending rows and lowers
                // the count.
                val chat = Messages(
                    events.name,
                    ClassplusApplication.context.getString(R.string.raised_hand),
                    "",
                    93,
                    events.connectionID,
                    false,
                )
                if (events.isAllowed)
                    addChatMessage(chat)
                // Records alChats.size after the optional add, so when isAllowed is true it equals
                // the one-based position of the new row.
                chatNameByConnection[events.connectionID] = alChats.size
                unreadCount.value?.plus(1)
                    ?.let {
                        notifyUnread(
                            it,
                            93,
                            events.connectionID,
                            events.isAllowed
                        )
                    }
            } else if (events.eventType == 102 && events.connectionID == connectionId && events.userType == 0) {
                // Acts only on 102 events aimed at this connection and sent with userType 0. The
                // event text is parsed as an Int, so a non-numeric value throws
                // NumberFormatException.
                if (events.isAllowed) {
                    if (Integer.parseInt(events.event) == 96)
                        eventBus.send(ParticipantAllowedEvent())
                    else
                        eventBus.send(ParticipantMutedEvent())
                } else {
                    eventBus.send(ParticipantDeniedEvent())
                }
            } else if (events.eventType == 98 && userType == 1 && chatStatusLive.value != !events.isAllowed) {
                // Runs for userType 1 only when the new disabled state differs from the last
                // dispatched value. The added row carries isAllowed as its flag.
                chatStatusLive.postValue(!events.isAllowed)
                chatDisabledFlag.set(!events.isAllowed)
                val message = if (!events.isAllowed) ClassplusApplication.context.getString(
                    R.string.chat_disabled
                ) else ClassplusApplication.context.getString(R.string.chat_enabled)
                addChatMessage(Messages("", message, time, 98, "", events.isAllowed))
            }
        }
    }

    /**
     * Only details for this session set streamKey and are forwarded whole in SessionDetailsEvent.
     */
    private fun handleSessionDetails(args: Array<out Any?>) {
        val details = gson.fromJson(args[0].toString(), SessionDetails::class.java)
        if (details.sessionId == sessionID) {
            streamKey = details.streamKey
            eventBus.send(SessionDetailsEvent(details))
        }
    }

    /**
     * Replays the session's student list. On the tutor side, each entry replaces any participant
     * with the same uniqueID and is appended. Otherwise, only the uids are recorded. Entries with
     * the same uid as this user are kept out of studentIds.
     */
    private fun handleSessionStudents(args: Array<out Any?>) {
        val jsonarray = JSONArray(args[0].toString())
        if (isTutor) {
            for (i in 0 until jsonarray.length()) {
                val jsonObject = jsonarray.getJSONObject(i)
                val id = jsonObject.getString("userId")
                val name = jsonObject.getString("name")
                val sessionId = jsonObject.getString("sessionId")
                // Only entries for this session, other than this user, reach studentIds; every
                // entry on this path still becomes a participant below.
                if (sessionID == sessionId) {
                    if (id != userId.toString())
                        studentIds.add(id)
                }
                Logger.d("LiveSessionActivity ChatManager", "creating participant: ")

                val requestStatus: Int = MessageType.REJECTED.ordinal
                // Integer.parseInt throws NumberFormatException when the userId text is not
                // numeric.
                val participant = HMSRoomParticipants(
                    name,
                    "",
                    R.drawable.fake_user_icon,
                    muted = true,
                    isHandRaiseRequested = false,
                    requestStatus = requestStatus,
                    userType = 1,
                    uniqueID = Integer.parseInt(id),
                    hmsUniqueID = "",
                    false,
                    peer = null,
                    hmsStudentMetaData = null,
                )
                var currentIndex = -1
                for ((index, participant1) in alRoomParticipants.withIndex()) {
                    if (participant1.uniqueID.toString() == id) {
                        currentIndex = index
                        break
                    }
                }

                if (currentIndex != -1) {
                    alRoomParticipants.removeAt(currentIndex)
                }

                alRoomParticipants.add(participant)

                // Counts and events are posted once per entry, so a list of n entries sends n
                // ParticipantCountEvent values.
                val partC = alRoomParticipants.size
                eventBus.send(ParticipantCountEvent(0, partC))
                removeRaiseHandChat("0")
                participantCount.postValue(alRoomParticipants.size)
                updateStudentCount(alRoomParticipants.size)
            }
        } else {
            for (i in 0 until jsonarray.length()) {
                val jsonObject = jsonarray.getJSONObject(i)
                val id = jsonObject.getString("userId")
                val sessionId = jsonObject.getString("sessionId")
                if (sessionID == sessionId) {
                    if (id != userId.toString())
                        studentIds.add(id)
                }
                val partC = studentIds.size
                eventBus.send(ParticipantCountEvent(0, partC))
                removeRaiseHandChat("0")
                participantCount.postValue(studentIds.size)
                updateStudentCount(studentIds.size)
            }
        }
    }

    /**
     * Replays chat history for this session. Rows from this user come back as OUTGOING and rows
     * from others as INCOMING. notifyUnread with the outgoing type changes nothing, so only other
     * users' rows raise the count. Rows from other sessions are skipped.
     */
    private fun handleChatMessages(args: Array<out Any?>) {
        val jsonarray = JSONArray(args[0].toString())
        for (i in 0 until jsonarray.length()) {
            val jsonObject = jsonarray.getJSONObject(i)
            val chatMessage = gson.fromJson(jsonObject.toString(), SendNewMessage::class.java)
            if (chatMessage.sessionId == sessionID && chatMessage.user.id != userId) {
                val incomingMessage = MessageType.INCOMING_MESSAGE.ordinal
                addChatMessage(
                    Messages(
                        chatMessage.user.name, chatMessage.message,
                        chatMessage.sent_at,
                        incomingMessage,
                        userId.toString(),
                        false,
                        chatMessage.user.imageUrl,
                    )
                )
                unreadCount.value?.plus(1)
                    ?.let {
                        notifyUnread(
                            it,
                            incomingMessage,
                            chatMessage.user.id.toString(),
                            false
                        )
                    }
            } else if (chatMessage.sessionId == sessionID && chatMessage.user.id == userId) {
                val outgoingMessage = MessageType.OUTGOING_MESSAGE.ordinal
                addChatMessage(
                    Messages(
                        chatMessage.user.name, chatMessage.message,
                        chatMessage.sent_at,
                        outgoingMessage,
                        userId.toString(),
                        false,
                        chatMessage.user.imageUrl,
                    )
                )
                unreadCount.value?.plus(1)
                    ?.let {
                        notifyUnread(
                            it,
                            outgoingMessage,
                            chatMessage.user.id.toString(),
                            false
                        )
                    }
            }
        }
    }

    /**
     * A single live message, handled like an incoming row of the history replay; this user's own
     * messages and other sessions are ignored.
     */
    private fun handleNewMessage(args: Array<out Any?>) {
        val newMsg = gson.fromJson(args[0].toString(), SendNewMessage::class.java)
        if (newMsg.sessionId == sessionID && newMsg.user.id != userId) {
            val incomingMessage = MessageType.INCOMING_MESSAGE.ordinal
            addChatMessage(
                Messages(
                    newMsg.user.name, newMsg.message,
                    newMsg.sent_at,
                    incomingMessage,
                    userId.toString(),
                    false,
                    newMsg.user.imageUrl,
                )
            )
            unreadCount.value?.plus(1)
                ?.let { notifyUnread(it, incomingMessage, newMsg.user.id.toString(), false) }
        }
    }

    /**
     * Ignores joins from this user's uid and from other sessions. peer is null, so Gson gets a
     * null string for the metadata and the participant's hmsStudentMetaData is null.
     */
    private fun handleParticipantJoin(args: Array<out Any?>) {
        Log.e("onParticipantJoin", args.size.toString())
        val join = gson.fromJson(args[0].toString(), JoinSession::class.java)
        if (join.sessionId == sessionID && join.uid != userId.toString()) {
            handleParticipantJoined(join, null)
        }
    }

    /**
     * Reports the error text through the tracker's eventLogger, when one is set, and on eventBus
     * as a ChatErrorEvent.
     */
    private fun handleSocketError(args: Array<out Any?>) {
        val data = Bundle()
        data.putString("liveSessionID", sessionID)
        data.putString("methodName", "onError()")
        data.putString("userType", userType.toString())
        data.putString("error", args[0].toString())

        LiveSessionTracker.eventLogger?.invoke("ChatManager_socket", data)
        Log.e("log", args[0].toString())
        eventBus.send(
            ChatErrorEvent(
                "e",
                "onError",
                args[0].toString()
            )
        )
    }

    // Parses the poll metadata sent with a socket event
    private fun parseSocketData(data: Any?): HMSMetaData {
        // Relies on the payload's toString being JSON text, as a JSONObject's is.
        return Gson().fromJson(data.toString(), HMSMetaData::class.java)
    }

    /**
     * The results are forwarded as raw JSON text, without parsing.
     */
    private fun handlePollResults(args: Array<out Any?>) {
        val results = args[0].toString()
        eventBus.send(PollResultsEvent(results))
    }

    private fun handlePollCreated(args: Array<out Any?>) {
        val metadata = parseSocketData(args[0])
        val poll = metadata.poll
        eventBus.send(PollCreatedEvent(poll))
    }

    /**
     * Each connect event reuses the main-looper handler, creating it on first use, and schedules
     * ChatConnectTask 5000 ms later in place of the earlier one.
     */
    private fun handleConnect(args: Array<out Any?>) {
        Logger.d("LiveSessionActivity ChatManager", "onConnect:")
        mainHandler = mainHandler ?: Handler(Looper.getMainLooper())
        // The null token clears every pending callback and message on this handler, not only
        // earlier connect tasks.
        mainHandler?.removeCallbacksAndMessages(null)
        Logger.d("LiveSessionActivity ChatManager", "onConnect:")
        mainHandler?.postDelayed(ChatConnectTask(this, 5000L), 5000L)
    }

    /**
     * Sends a 102 student_events entry whose event text is requestStatus and whose isAllowed slot
     * carries isDeleteMsg. The userId parameter goes where other emitters put their own
     * connectionId. The receiving branch in handleStudentEvents acts only when that slot matches
     * its own connectionId.
     */
    fun emitChatAllowance(userId: String, isDeleteMsg: Boolean, requestStatus: Int) {
        val eval = Events(
            this.userId.toString(), sessionID, requestStatus.toString(), 102, isDeleteMsg,
            userType, userName, userId,
        )
        val eventJSONString = gson.toJson(eval)
        val eventObject = JSONObject(eventJSONString)
        mSocket.emit("student_events", eventObject)
    }

    /**
     * This and the next two emitters send 1 or 0 with a fresh UUID on every call, and only log the
     * acknowledgement; local state waits for the matching incoming event.
     */
    fun requestStudentChatStatus(value: Boolean) {
        val message = LiveSessionSocketCommonMessage(
            if (value) 1 else 0,
            UUID.randomUUID().toString(), sessionID,
        )
        val messageString = gson.toJson(message)
        val messageObject = JSONObject(messageString)
        mSocket.emit("isStudentChatEnabled", messageObject, object : Ack {
            override fun call(vararg args: Any?) {
                logStudentChatAck(args)
            }
        })
    }

    fun requestTutorVideoStatus(value: Boolean) {
        val message = LiveSessionSocketCommonMessage(
            if (value) 1 else 0,
            UUID.randomUUID().toString(),
            sessionID,
        )
        val messageString = gson.toJson(message)
        val messageObject = JSONObject(messageString)
        mSocket.emit("isTutorVideoEnabled", messageObject, object : Ack {
            override fun call(vararg args: Any?) {
                logTutorVideoAck(args)
            }

        })
    }

    fun requestTutorAudioStatus(value: Boolean) {
        val message = LiveSessionSocketCommonMessage(
            if (value) 1 else 0,
            UUID.randomUUID().toString(),
            sessionID,
        )
        val messageString = gson.toJson(message)
        val messageObject = JSONObject(messageString)
        mSocket.emit("isTutorAudioEnabled", messageObject, object : Ack {
            override fun call(vararg args: Any?) {
                logTutorAudioAck(args)
            }

        })
    }

    /**
     * Unlike the other emitters, this one checks isInitialized, so calling it before connectSocket
     * sends nothing instead of throwing.
     */
    fun endLiveConversation(value: Boolean) {
        val message = LiveSessionSocketCommonMessage(
            if (value) 1 else 0,
            UUID.randomUUID().toString(), sessionID,
        )
        val messageString = gson.toJson(message)
        val messageObject = JSONObject(messageString)
        if (::mSocket.isInitialized) {
            mSocket.emit("endLiveConversation", messageObject, object : Ack {
                override fun call(vararg args: Any?) {
                    logEndConversationAck(args)
                }
            })
        }
    }

    /**
     * Announces this connection leaving with eventType 155 and event "DISCONNECTED", the type that
     * the leave branch of handleStudentEvents acts on.
     */
    fun emitStudentDisconnected() {
        val eval = Events(
            userId.toString(), sessionID, "DISCONNECTED", 155, false,
            userType, userName, connectionId,
        )
        val eventJSONString = gson.toJson(eval)
        val eventObject = JSONObject(eventJSONString)
        mSocket.emit("student_events", eventObject)
    }

    /**
     * Uses the member streamKey, so handleClassStarted or handleSessionDetails must have set it
     * first.
     */
    fun endClass() {
        val endClassInfo = EndClass(sessionID, streamKey)
        val endClassInfoString = gson.toJson(endClassInfo)
        val endClassInfoObject = JSONObject(endClassInfoString)
        mSocket.emit("end_class", endClassInfoObject)
    }

    /**
     * Pending handler work is cleared first, so a scheduled connect task cannot run after
     * teardown. The socket then disconnects and each listener field is removed by event name;
     * removing a listener from an event it was never added to does nothing.
     */
    fun unregisterSocket() {
        mainHandler?.removeCallbacksAndMessages(null)

        if (::mSocket.isInitialized) {
            mSocket.also {
                it.disconnect()
                it.off("connect", connectListener)
                it.off("liveConversationDetails", liveDetailsListener)
                it.off("message", messageListener)
                it.off("isTutorVideoEnabled", tutorVideoListener)
                it.off("isTutorAudioEnabled", tutorAudioListener)
                it.off("isStudentChatEnabled", studentChatListener)
                it.off("endLiveConversation", endConversationListener)
                it.off("connect_error", connectErrorListener)
                it.off("update_chat", updateChatListener)
                if (!isTutor) {
                    it.off("class_started", classStartedListener)
                    it.off("class_ended", classEndedListener)
                    it.off("poll_created", pollCreatedListener)
                    it.off("poll_results", pollResultsListener)
                }
                it.off("student_joined", studentJoinedListener)
                it.off("session_students", sessionStudentsListener)
                it.off("chat_msgs", chatMessagesListener)
                it.off("session_details", sessionDetailsListener)
                it.off("student_events", studentEventsListener)
            }
        }
        // Dropping the instance discards chats, participants and counters for the next getInstance
        // call.
        if (!retainInstance) {
            instance = null
        }
    }

    fun sendParticipantEvent(isAllowed: Boolean, eventType: Int, participantMessage: String) = emitStudentEvent(isAllowed, eventType, participantMessage)

    /**
     * Sends this user's identity with a caller-chosen eventType, flag and event text on
     * student_events.
     */
    fun emitStudentEvent(isAllowed: Boolean, eventType: Int, participantMessage: String) {
        val eval = Events(
            userId.toString(), sessionID, participantMessage, eventType, isAllowed,
            userType, userName, connectionId,
        )
        val eventJSONString = gson.toJson(eval)
        val eventObject = JSONObject(eventJSONString)
        mSocket.emit("student_events", eventObject)
    }

    /**
     * Sent as sendChatMessage by the chat panel. The local copy is appended at once as OUTGOING. The server's copy from this userId is
     * filtered out in handleMessage.
     */
    fun sendChatMessage(message: String) = emitChatMessage(message)

    /**
     * Sends userType 3 for a tutor and 1 otherwise, together with a fresh UUID. The local row is
     * added right after the emit, without waiting for the acknowledgement, and carries this
     * connectionId and the time now.
     */
    fun emitChatMessage(message: String) {
        val time = DateTimeUtils.formatMillisWithPattern(Date().time, DateTimeUtils.TIME_FORMAT) ?: ""
        val messageDetails = EmitMessageDetails(
            if (isTutor) 3 else 1,
            message,
        )
        val chatMessage = LiveSessionSocketEmitMessage(
            sessionID,
            messageDetails,
            UUID.randomUUID().toString(),
            "add",
            true,
        )
        val messageJSONString = gson.toJson(chatMessage)
        val messageJSON = JSONObject(messageJSONString)
        mSocket.emit("message", messageJSON, object : Ack {
            override fun call(vararg args: Any?) {
                logChatAck(args)
            }
        })

        val chat = Messages(
            userName, message, time, MessageType.OUTGOING_MESSAGE.ordinal,
            connectionId, false,
        )
        // The row is OUTGOING, so addChatMessage posts true but leaves the unread count unchanged.
        addChatMessage(chat)
    }

}
