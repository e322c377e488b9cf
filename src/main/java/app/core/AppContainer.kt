/*
 * Holds the state of one live class session that runs over a socket: the config set by init, the
 * chat message list, the participant list and several LiveData values. Incoming payloads are
 * parsed with Gson or org.json, checked against this session and this user, and turned into
 * Messages, participant updates or events posted on its own EventBus. Callers get the shared
 * instance through getInstance, call init, then initSocketConnection, which builds the socket URL
 * and passes one set of handler lambdas for tutors or another for students to socket.e. Outgoing
 * methods serialize model objects to JSONObject and hand them to socket.a under fixed event names.
 * disconnectSocket stops the repeating Handler task, passes the same lambdas to socket.d and drops
 * the shared instance unless retainInstance is set.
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

import app.config.AppSessionInfo
import app.liveclass.viewmodel.ChatViewModel

import app.livesession.MessageType

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.antmedia.ClassEnded
import co.classplus.app.data.model.antmedia.ClassStarted
import co.classplus.app.data.model.antmedia.EmitMessageDetails
import co.classplus.app.data.model.antmedia.EndClass
import co.classplus.app.data.model.antmedia.Events
import co.classplus.app.data.model.antmedia.JoinSession
import co.classplus.app.data.model.antmedia.LiveConversationDetails
import co.classplus.app.data.model.antmedia.LiveSessionSocketCommonMessage
import co.classplus.app.data.model.antmedia.LiveSessionSocketEmitMessage
import co.classplus.app.data.model.antmedia.LiveSessionSocketMessage
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.antmedia.RoomParticipants
import co.classplus.app.data.model.antmedia.SendNewMessage
import co.classplus.app.data.model.antmedia.SessionDetails
import co.classplus.app.data.model.antmedia.SubmitPollData
import co.classplus.app.data.model.hms.HMSMetaData
import co.classplus.app.data.model.hms.HmsStudentMetaData
import co.classplus.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.classplus.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.classplus.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.classplus.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.classplus.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.classplus.app.ui.antmedia.ui.session.rtc.models.toJson

import co.stan.xxnzg.R

import com.google.gson.Gson

import events.AudioDisabledEvent
import events.AudioEnabledEvent
import events.ClassEndedEvent
import events.ErrorEvent
import events.EventBus
import events.LiveEndedEvent
import events.ParticipantCountEvent
import events.PollCreatedEvent
import events.PollResultsEvent
import events.SessionDetailsEvent
import events.SpeakerAcceptedEvent
import events.SpeakerMutedEvent
import events.SpeakerRejectedEvent
import events.SpeakerRequestEvent
import events.StreamStartedEvent
import events.StudentEventReceived
import events.VideoDisabledEvent
import events.VideoEnabledEvent

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import hms.HmsParticipantInfo

import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

import app.common.utils.DateTimeUtils
import app.common.utils.Logger

/**
 * Normally reached through getInstance. Its fields are written by init and by the socket lambdas,
 * and the screen reads them through the LiveData values, the getters and the EventBus.
 */
@SuppressLint("All")
class AppContainer {
    // --- Config ---
    private lateinit var sessionId: String
    /**
     * Set only by onSessionDetails or onClassStarted. emitEndClass reads it, so calling that
     * before either payload has arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var streamKey: String
    private var orgId: String = ""
    private var isTutor: Boolean = false
    /**
     * Stays 0 until init. Incoming messages, events and joins are compared against this value, or
     * its string form, to skip the user's own traffic.
     */
    private var userId: Int = 0
    /**
     * Defaults to 1. onStudentEvent compares it with 1 and 0 to decide which event types this
     * client reacts to.
     */
    private var userType: Int = 1
    private var userName: String = ""
    private var batchName: String = ""
    private var token: String? = null
    /**
     * initSocketConnection replaces this with a random 13-digit string. It tags every outgoing
     * Events payload, and onStudentEvent compares incoming connectionID values with it to pick out
     * events addressed to, or sent by, this connection.
     */
    private var connectionId: String = "-412312412312"
    /**
     * When true, addMessage skips its own unread-count step and onParticipantJoined and
     * onParticipantLeft match participants by uniqueID instead of hmsUniqueID.
     */
    private var useHms = false

    // --- Socket Setup --- //
    private var socket: Socket? = null
    /**
     * Created by the onConnect lambda. disconnectSocket uses this same Handler to stop the
     * repeating task.
     */
    private var handler: Handler? = null

    // --- LiveData / Events --- //
    private val participantsLiveData = MutableLiveData<List<RoomParticipants>>()
    /**
     * Every UI-facing signal from the socket lambdas and the speaker methods is posted here;
     * getEventBus exposes it.
     */
    private val eventBus = EventBus()
    /**
     * A plain ArrayList that both the socket lambdas and UI-called methods such as acceptSpeaker
     * change in place. Observers learn of changes through _chatUpdatesLiveData and
     * removedChatIndex rather than from the list itself.
     */
    var chatMessages: ArrayList<Messages> = ArrayList()

    // --- Chat Data --- //
    var retainInstance: Boolean = false
        set(value) {
            // When true, disconnectSocket keeps the companion instance, so the next getInstance
            // returns the same chat and participant state.
            field = value
        }

    /**
     * Receives true after an add or an in-place change and false after a removal. On false,
     * removedChatIndex holds the position that was removed.
     */
    private val _chatUpdatesLiveData = MutableLiveData<Boolean>()
    val chatUpdatesLiveData: LiveData<Boolean> = _chatUpdatesLiveData

    /**
     * Starts at 0, so the null checks around unread + 1 elsewhere pass from the first message
     * onward. resetUnreadCount sets it back to 0.
     */
    private val _unreadMessagesCount = MutableLiveData(0)
    val unreadMessagesCount: LiveData<Int> = _unreadMessagesCount

    /**
     * Stays null until the first chat status arrives. Because null, true and false are told apart,
     * onClassStarted and onStudentEvent add a status notice only when the value actually changes.
     */
    private val _chatDisabledLiveata = MutableLiveData<Boolean?>()
    /**
     * Set right away alongside every post to _chatDisabledLiveata, because postValue only reaches
     * the LiveData later on the main thread.
     */
    private val _chatDisabledFlag = AtomicBoolean(false)
    val chatDisabledFlag: AtomicBoolean get() = _chatDisabledFlag

    /**
     * Set by acceptSpeaker. rejectSpeaker clears it for every event type except 96. Read through
     * isSpeakingAllowed.
     */
    private var speakingAllowed: Boolean = false

    private val _liveStatus = MutableLiveData<Boolean>()
    private val gson = Gson()
    /**
     * Index of the last entry removed from chatMessages. Observers read it when
     * _chatUpdatesLiveData posts false. Only this class can set it.
     */
    var removedChatIndex = 0
        private set
    /**
     * Written by applyChatEnabled and onStudentEvent's type 98 with the enabled flag, which is the
     * inverse of what goes into _chatDisabledLiveata.
     */
    private val _tutorChatEnabledLiveata = MutableLiveData<Boolean?>()

    // --- Participants Data --- //
    private val participantList = CopyOnWriteArrayList<RoomParticipants>()

    /**
     * For tutors this holds the participant list size; for students, the number of other student
     * ids. updateUnreadCount also posts its search index here.
     */
    private val _participantCountLiveData = MutableLiveData<Int>()
    /**
     * Fed by postStudentCount, always with the same number that was just posted to
     * _participantCountLiveData.
     */
    private val _studentCountLiveData = MutableLiveData<Int?>()
    /**
     * Starts at 2 and moves by one on each join or leave on the student side. studentIds is what
     * drives the posted counts.
     */
    private var studentTotal = 2
    /**
     * Ids of other users in this session, as a student sees them. Being a set, a repeated join or
     * session record does not raise the count.
     */
    private val studentIds: HashSet<String> = HashSet<String>()

    // --- HMS --- //
    private var setupDone: Boolean = false

    // --- Socket Callbacks --- //
    private val onConnect = Emitter.Listener { args ->
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onConnect:"
        )
        // Made on the main looper so the repeating task below runs on the main thread. A new
        // Handler is made each time this lambda runs.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onConnect:"
        )
        // The task first runs 5000 ms after this lambda and then every 5000 ms after that, calling
        // socket.y each time, until disconnectSocket calls removeCallbacksAndMessages(null).
        val delay = 5000L
        // Re-runs every few seconds on the main thread while the handler is alive
        handler?.postDelayed(object : Runnable {
            override fun run() {
                socket?.connect()
                // Posting itself again is what makes the task repeat; if handler is null, the ?.
                // call ends the chain.
                handler?.postDelayed(this, delay)
            }
        }, delay)
    }
    /**
     * Parses the first argument as LiveConversationDetails and hands each non-null status to its
     * handler. A payload that carries only some of the fields changes only those states.
     */
    private val onLiveChatDetails = Emitter.Listener { args ->
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onLiveChatDetails: " + args.size + "; " + args[0]
        )
        val details = gson.fromJson(
            args[0].toString(),
            LiveConversationDetails::class.java
        )
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onLiveChatDetails:audioEnabled " + details.audioEnabled
        )
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onLiveChatDetails:videoEnabled " + details.videoEnabled
        )
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onLiveChatDetails:studentChatStatus " + details.studentChatStatus
        )
        // Each of the three fields is checked for null on its own. The handlers treat 1 as enabled
        // and any other value as disabled.
        if (details.audioEnabled != null) {
            Logger.d(
                "LiveSessionActivity ChatManager",
                " inside if onLiveChatDetails:audioEnabled " + details.audioEnabled
            )
            handleAudioStatus(details.audioEnabled)
        }
        if (details.videoEnabled != null) {
            Logger.d(
                "LiveSessionActivity ChatManager",
                " inside if onLiveChatDetails:audioEnabled " + details.videoEnabled
            )
            handleVideoStatus(
                details.videoEnabled
            )
        }
        if (details.studentChatStatus != null) {
            Logger.d(
                "LiveSessionActivity ChatManager",
                " inside if onLiveChatDetails:audioEnabled " + details.studentChatStatus
            )
            // handleChatStatus always ends in applyChatEnabled, which updates chatDisabled, the
            // flag and tutorChatEnabled.
            handleChatStatus(details.studentChatStatus)
        }
    }
    /**
     * Parses a LiveSessionSocketMessage and adds it to chat only when it belongs to this session
     * and another user sent it. sendChatMessage has already added this user's own messages
     * locally, so their echo is dropped here.
     */
    private val onMessage = Emitter.Listener { args ->
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onMessage: " + args.size + "; " + args[0]
        )
        val message = gson.fromJson(
            args[0].toString(),
            LiveSessionSocketMessage::class.java
        )
        // messageTime is read as a GMT "yyyy-MM-dd HH:mm:ss" string and rewritten in TIME_FORMAT.
        // A null result becomes an empty string, so the Messages entry never gets a null time.
        var formattedTime = DateTimeUtils.convertFromGmt(
            message.messageDetails.messageTime,
            "yyyy-MM-dd HH:mm:ss",
            DateTimeUtils.TIME_FORMAT
        )
        formattedTime = formattedTime ?: ""
        if (message.messageDetails.get_conversationId().equals(sessionId) && message.messageDetails.userId != userId) {
            // The last argument is true when the sender's userType is 3, the same value
            // sendChatMessage sends for tutors.
            addMessage(
                Messages(
                    message.messageDetails.userName,
                    message.messageDetails.messageText,
                    formattedTime,
                    MessageType.INCOMING_MESSAGE.ordinal,
                    userId.toString(),
                    false,
                    message.messageDetails.userImageUrl,
                    message.messageDetails.userType == 3
                )
            )

            // Reads the current unread count and passes count + 1 to updateUnreadCount, which
            // posts it for an incoming message from another sender. For example, 4 unread becomes
            // 5.
            val unreadCount = unreadMessagesCount.value
            val newCount = if (unreadCount != null) (unreadCount + 1) else null
            if (newCount != null) {
                updateUnreadCount(
                    newCount,
                    MessageType.INCOMING_MESSAGE.ordinal,
                    message.messageDetails.userId.toString(),
                    false
                )
            }
        }
    }

    /**
     * Reads value from a LiveSessionSocketCommonMessage and passes it on as 1 or not-1. Only
     * registerStudentListeners passes this lambda, under "isTutorVideoEnabled".
     */
    private val onTutorVideoStatusUpdate = Emitter.Listener { args ->
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onTutorVideoStatusUpdate:"
        )
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onTutorVideoStatusUpdate: " + args.size + "; " + args[0]
        )
        val message = gson.fromJson(
            args[0].toString(),
            LiveSessionSocketCommonMessage::class.java
        )
        handleVideoStatus(message.value)
    }
    /**
     * Same shape as the video handler, for audio. It is passed in under "isTutorAudioEnabled", the
     * name that emitTutorAudioStatus sends from the tutor side.
     */
    private val onTutorAudioStatusUpdate =
        Emitter.Listener { args ->
            Logger.d(
                "LiveSessionActivity ChatManager",
                "onTutorAudioStatusUpdate:"
            )
            Logger.d(
                "LiveSessionActivity ChatManager",
                "onTutorAudioStatusUpdate: " + args.size + "; " + args[0]
            )
            val message = gson.fromJson(
                args[0].toString(),
                LiveSessionSocketCommonMessage::class.java
            )
            handleAudioStatus(message.value)
        }

    /**
     * Passed in under "isStudentChatEnabled", the same event name that requestStudentChatStatus
     * sends. Its value goes through handleChatStatus.
     */
    private val onTutorChatStatusUpdate = Emitter.Listener { args ->
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onTutorChatStatusUpdate:"
        )
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onTutorChatStatusUpdate: " + args.size + "; " + args[0]
        )
        val message = gson.fromJson(
            args[0].toString(),
            LiveSessionSocketCommonMessage::class.java
        )
        handleChatStatus(message.value)
    }
    /**
     * Posts LiveEndedEvent without reading the payload beyond logging it. Both roles pass this
     * lambda in under "endLiveConversation".
     */
    private val onTutorEndLiveSession = Emitter.Listener { args ->
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onTutorEndLiveSession:"
        )
        Logger.d(
            "LiveSessionActivity ChatManager",
            "onTutorEndLiveSession: " + args.size + "; " + args[0]
        )
        eventBus.post(
            LiveEndedEvent()
        )
    }
    /**
     * Takes the stream key only from details for this session, then forwards the whole
     * SessionDetails in a SessionDetailsEvent.
     */
    private val onSessionDetails =
        Emitter.Listener { args ->
            val sessionStarted = gson.fromJson(
                args[0].toString(),
                SessionDetails::class.java
            )
            if (sessionStarted.sessionId == sessionId) {
                streamKey = sessionStarted.streamKey
                eventBus.post(
                    SessionDetailsEvent(sessionStarted)
                )
            }
        }
    /**
     * Parses a JSON array of student records. For a tutor, each record becomes a RoomParticipants
     * entry that replaces any entry with the same uniqueID. For a student, records only add
     * distinct ids. Counts are posted once per record, so observers see the count climb while the
     * array is processed.
     */
    private val onSessionStudents =
        Emitter.Listener { args ->
            val studentsJson = args[0].toString()
            val jsonArray = JSONArray(studentsJson)
            if (isTutor) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // uuid is later parsed with toInt for uniqueID, so a non-numeric userId throws
                    // NumberFormatException partway through the array.
                    var uuid = jsonObject.getString("userId")
                    var name = jsonObject.getString("name")
                    val sessionId = jsonObject.getString("sessionId")
                    // this.sessionId is the field; the local sessionId just above holds the
                    // record's own session.
                    if (this.sessionId == sessionId &&
                        uuid != userId.toString()
                    ) {
                        // studentIds only gets ids from this session other than the user's own,
                        // while participantList below takes every record in the array.
                        studentIds.add(uuid)
                    }
                    Logger.d(
                        "LiveSessionActivity ChatManager",
                        "creating participant: "
                    )
                    // New entries start muted, with no hand raise and REJECTED request status.
                    // imageUrl is a drawable resource id, and connectionID is empty.
                    val participantCreated = RoomParticipants(
                        name = name,
                        connectionID = "",
                        imageUrl = R.drawable.fake_user_icon,
                        muted = true,
                        handRaiseRequested = false,
                        requestStatus = MessageType.REJECTED.ordinal,
                        userType = 1,
                        uniqueID = uuid.toInt(),
                        hmsUniqueID = "",
                        guest = false,
                        hmsParticipant = null,
                        hmsMetaData = null
                    )

                    // A linear search for an entry with the same numeric id. If it stays -1, the
                    // new entry is simply appended.
                    var x = -1

                    for (it in participantList.withIndex()) {
                        if (it.value.uniqueID.toString() == uuid) {
                            x = it.index
                            break
                        }
                    }
                    // Removing and then appending moves a returning student to the end of the list
                    // instead of leaving a duplicate.
                    if (x != -1) {
                        participantList.removeAt(x)
                    }
                    participantList.add(participantCreated)
                    val participants = participantList.size
                    eventBus.post(
                        ParticipantCountEvent(
                            0, participants
                        )
                    )
                    // Drops the first type-93 chat message whose connectionID is "0", if that
                    // message is not yet allowed.
                    removeHandRaise("0")
                    updateParticipantCount()
                    postStudentCount(participantList.size)
                }
            } else {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    var uuid = jsonObject.getString("userId")
                    val sessionId = jsonObject.getString("sessionId")
                    if (this.sessionId == sessionId &&
                        uuid != userId.toString()
                    ) {
                        studentIds.add(uuid)
                    }
                    // Example: a student who receives the records self, A and B, all in this
                    // session, posts the counts 0, 1 and 2 in turn.
                    val participants = studentIds.size
                    eventBus.post(
                        ParticipantCountEvent(
                            0, participants
                        )
                    )
                    removeHandRaise("0")
                    _participantCountLiveData.postValue(studentIds.size)
                    postStudentCount(studentIds.size)
                }
            }
        }
    /**
     * Replays an array of SendNewMessage records for this session. Messages from others become
     * incoming, the user's own become outgoing, and records from other sessions are skipped.
     */
    private val onChatMessages =
        Emitter.Listener { args ->
            val jsonArray = JSONArray(args[0].toString())
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val sendNewMessage = gson.fromJson(
                    jsonObject.toString(),
                    SendNewMessage::class.java
                )

                // The two branches differ only in the user id test and the message type, so every
                // record for this session is added exactly once.
                if (sendNewMessage.sessionId == sessionId &&
                    sendNewMessage.user.id != userId
                ) {
                    addMessage(
                        Messages(
                            sendNewMessage.user.name,
                            sendNewMessage.message,
                            sendNewMessage.sent_at,
                            MessageType.INCOMING_MESSAGE.ordinal,
                            userId.toString(),
                            false,
                            sendNewMessage.user.imageUrl
                        )
                    )

                    // Same count + 1 step as onMessage. For example, with 0 unread the first
                    // replayed message from another user passes 1.
                    val unreadCount = unreadMessagesCount.value
                    val newCount = if (unreadCount != null) (unreadCount + 1) else null
                    if (newCount != null) {
                        updateUnreadCount(
                            newCount,
                            MessageType.INCOMING_MESSAGE.ordinal,
                            sendNewMessage.user.id.toString(),
                            false
                        )
                    }
                } else if (sendNewMessage.sessionId == sessionId &&
                    sendNewMessage.user.id == userId
                ) {
                    addMessage(
                        Messages(
                            sendNewMessage.user.name,
                            sendNewMessage.message,
                            sendNewMessage.sent_at,
                            MessageType.OUTGOING_MESSAGE.ordinal,
                            userId.toString(),
                            false,
                            sendNewMessage.user.imageUrl
                        )
                    )

                    val unreadCount = unreadMessagesCount.value
                    val newCount = if (unreadCount != null) (unreadCount + 1) else null
                    if (newCount != null) {
                        updateUnreadCount(
                            newCount,
                            MessageType.OUTGOING_MESSAGE.ordinal,
                            sendNewMessage.user.id.toString(),
                            false
                        )
                    }
                }
            }
        }
    /**
     * Parses a JoinSession and forwards joins by other users of this session to
     * onParticipantJoined, with no HMS participant info.
     */
    private val onStudentJoined =
        Emitter.Listener { args ->
            Log.e("onParticipantJoin", args.size.toString())
            val participantJoinedSession = gson.fromJson(
                args[0].toString(),
                JoinSession::class.java
            )
            if (participantJoinedSession.sessionId == sessionId &&
                participantJoinedSession.uid != userId.toString()
            ) {
                onParticipantJoined(participantJoinedSession, null)
            }
        }
    /**
     * Applies a ClassStarted payload. It posts the disable events that are flagged, adds a single
     * chat-disabled notice, then posts StreamStartedEvent with the stream key and cdnUrl.
     */
    private val onClassStarted =
            Emitter.Listener { args ->
                val sessionStarted = gson.fromJson(
                    args[0].toString(),
                    ClassStarted::class.java
                )
                // streamKey is taken only from a payload for this session.
                if (sessionStarted.sessionId == sessionId) {
                    streamKey = sessionStarted.streamKey
                    if (sessionStarted.isVideoDisabled) {
                        eventBus.post(
                            VideoDisabledEvent()
                        )
                    }
                    if (sessionStarted.isAudioDisabled) {
                        eventBus.post(
                            AudioDisabledEvent()
                        )
                    }
                    // Entered only when chat is disabled and the stored value differs. A repeat of
                    // the same payload therefore adds no second notice.
                    if (sessionStarted.isChatDisabled && _chatDisabledLiveata.value !=
                        sessionStarted.isChatDisabled
                    ) {
                        _chatDisabledLiveata.postValue(sessionStarted.isChatDisabled)
                        _chatDisabledFlag.set(sessionStarted.isChatDisabled)

                        // Notices use the device's current time in TIME_FORMAT, or an empty string
                        // when formatting returns null.
                        var formattedTime = DateTimeUtils.formatMillisWithPattern(
                            Date().time,
                            DateTimeUtils.TIME_FORMAT
                        )
                        formattedTime = formattedTime ?: ""
                        val msg = if (sessionStarted.isChatDisabled) {
                            ClassplusApplication.context.getString(R.string.chat_disabled)
                        } else {
                            ClassplusApplication.context.getString(R.string.chat_enabled)
                        }
                        // 98 is the same message type that onStudentEvent uses for chat status
                        // notices. The last argument is the inverse of isChatDisabled.
                        addMessage(
                            Messages(
                                "",
                                msg,
                                formattedTime,
                                98,
                                "",
                                !sessionStarted.isChatDisabled
                            )
                        )
                    }
                    eventBus.post(
                        StreamStartedEvent(
                            streamKey,
                            sessionStarted.cdnUrl
                        )
                    )
                }
            }
    /**
     * expected picks the event: true posts LiveEndedEvent and false posts ClassEndedEvent.
     * Payloads for other sessions post nothing.
     */
    private val onClassEnded =
        Emitter.Listener { args ->
            val classData = gson.fromJson(
                args[0].toString(),
                ClassEnded::class.java
            )
            if (classData.sessionId == sessionId &&
                classData.expected
            ) {
                eventBus.post(LiveEndedEvent())
            } else if (classData.sessionId == sessionId &&
                !classData.expected
            ) {
                eventBus.post(ClassEndedEvent())
            }
        }
    /**
     * Routes an Events payload by eventType, and the first matching branch wins. 154 from other
     * connections goes to tutors, 155 from other users goes to onParticipantLeft, and the
     * remaining types for this session follow. A 155 sent by this user falls through to the later
     * checks and matches none of them.
     */
    private val onStudentEvent =
            Emitter.Listener { args ->
                var formattedTime = DateTimeUtils.formatMillisWithPattern(
                    Date().time,
                    DateTimeUtils.TIME_FORMAT
                )
                formattedTime = formattedTime ?: ""
                val streamEvent = gson.fromJson(
                    args[0].toString(),
                    Events::class.java
                )
                // This client's own events are skipped by comparing connectionID with
                // connectionId, not by user id.
                if (streamEvent.sessionId == sessionId &&
                    streamEvent.connectionID != connectionId &&
                    streamEvent.eventType == 154 && isTutor
                ) {
                    eventBus.post(
                        StudentEventReceived(streamEvent.event)
                    )
                } else if (streamEvent.sessionId == sessionId &&
                    streamEvent.userId != userId.toString() &&
                    streamEvent.eventType == 155
                ) {
                    onParticipantLeft(streamEvent)
                } else if (streamEvent.sessionId == sessionId) {
                    // isAllowed is read inverted here: false posts AudioEnabledEvent and true
                    // posts AudioDisabledEvent. Only clients with userType 1 react.
                    if (streamEvent.eventType == 108 && userType == 1) {
                        if (!streamEvent.isAllowed) {
                            eventBus.post(
                                AudioEnabledEvent()
                            )
                        } else {
                            eventBus.post(
                                AudioDisabledEvent()
                            )
                        }
                    } else if (streamEvent.eventType == 106 && streamEvent.userType == 0 && userType == 1) {
                        // The same inversion for video, applied only when the sender's userType is
                        // 0 and this client's is 1.
                        if (!streamEvent.isAllowed) {
                            eventBus.post(
                                VideoEnabledEvent()
                            )
                        } else {
                            eventBus.post(
                                VideoDisabledEvent()
                            )
                        }
                    } else if (streamEvent.eventType == 93 && userType == 0) {
                        // Handled when this client's userType is 0. The entry carries the sender's
                        // connectionID so that acceptSpeaker, rejectSpeaker and removeHandRaise
                        // can find it later; its time is empty.
                        val raiseHandMessage = Messages(
                            streamEvent.name,
                            ClassplusApplication.context.getString(R.string.raised_hand),
                            "",
                            streamEvent.eventType.toInt(),
                            streamEvent.connectionID,
                            false
                        )
                        // Only an allowed event adds a message. A withdrawn one still goes to
                        // updateUnreadCount below, which removes the sender's pending entry and
                        // lowers the count.
                        if (streamEvent.isAllowed) {
                            addMessage(raiseHandMessage)
                        }
                        // Stores chatMessages.size after the optional add, which is one past the
                        // new entry's index. Example: with 5 messages before an allowed event, the
                        // entry lands at index 5 and 6 is stored. A later event from the same
                        // connection overwrites the value.
                        getRaisedHandIndexes()[streamEvent.connectionID] = chatMessages.size
                        val unreadCount = unreadMessagesCount.value
                        val newCount = if (unreadCount != null) (unreadCount + 1) else null
                        if (newCount != null) {
                            // Passing type 93 makes updateUnreadCount also set the sender's
                            // handRaiseRequested flag from isAllowed.
                            updateUnreadCount(
                                newCount,
                                streamEvent.eventType.toInt(),
                                streamEvent.connectionID,
                                streamEvent.isAllowed
                            )
                        }
                    } else if (streamEvent.eventType == 102 && streamEvent.connectionID == connectionId && streamEvent.userType == 0) {
                        // Handles events addressed to this connection, as built by
                        // emitPermissionEvent. Allowed with event 96 posts SpeakerAcceptedEvent,
                        // allowed with any other value posts SpeakerRequestEvent, and not allowed
                        // posts SpeakerRejectedEvent. A non-numeric event string throws in toInt.
                        if (streamEvent.isAllowed) {
                            if (streamEvent.event.toInt() == 96) {
                                eventBus.post(
                                    SpeakerAcceptedEvent()
                                )
                            } else {
                                eventBus.post(
                                    SpeakerRequestEvent()
                                )
                            }
                        } else {
                            eventBus.post(
                                SpeakerRejectedEvent()
                            )
                        }
                    } else if (streamEvent.eventType == 98 && userType == 1) {
                        // The stored value means disabled, which is !isAllowed. Comparing against
                        // it means only a change posts, sets the flag and adds a notice.
                        if (_chatDisabledLiveata.value !=
                            !streamEvent.isAllowed
                        ) {
                            _chatDisabledLiveata.postValue(!streamEvent.isAllowed)
                            _chatDisabledFlag.set(!streamEvent.isAllowed)
                            _tutorChatEnabledLiveata.postValue(streamEvent.isAllowed)
                            val msg = if (!streamEvent.isAllowed) {
                                ClassplusApplication.context.getString(R.string.chat_disabled)
                            } else {
                                ClassplusApplication.context.getString(R.string.chat_enabled)
                            }
                            val chatDisabledMessage = Messages(
                                "",
                                msg,
                                formattedTime,
                                98,
                                "",
                                streamEvent.isAllowed
                            )
                            addMessage(chatDisabledMessage)
                        }
                    }
                }
            }

    fun getEventBus(): EventBus {
        return this.eventBus
    }

    /**
     * A read-only view of connectionId, which changes on every initSocketConnection.
     */
    val connectionID: String
        get() {
            return this.connectionId
        }

    /**
     * Must run after init, because the URL uses token and sessionId. It must also run before any
     * emit method, since those use socket with !!. Each call picks a fresh connectionId, so events
     * tagged by an earlier call no longer match this client.
     */
    fun initSocketConnection(
        isAudioEnabled: Boolean, isVideoEnabled: Boolean
    ) {
        Logger.d(
            "LiveSessionActivity ChatManager",
            "initSocketConnection: "
        )
        // nextLong(10^12, 10^13) always gives 13 digits, from 1000000000000 up to 9999999999999,
        // so the value never equals the negative default.
        this.connectionId =
            ThreadLocalRandom.current().nextLong(1000000000000L, 10000000000000L)
                .toString()
        val socketOptions: IO.Options
        try {
            socketOptions = IO.Options()
            socketOptions.forceNew = true
            socketOptions.transports = arrayOf<String?>("websocket")
            socketOptions.path = "/live"

            // The query carries the token and the session id. For tutors it also carries the
            // starting video and audio state as "1" or "0". Uri.Builder percent-encodes each
            // value.
            val uriBuilder = Uri.parse(AppSessionInfo.getChatSocketUrl())
                .buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("liveConversationId", sessionId)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")

            if (this.isTutor) {
                uriBuilder.appendQueryParameter(
                    "isTutorVideoEnabled",
                    if (isVideoEnabled) "1" else "0"
                )
                uriBuilder.appendQueryParameter(
                    "isTutorAudioEnabled",
                    if (isAudioEnabled) "1" else "0"
                )
            }

            socket = IO.socket(uriBuilder.build().toString(), socketOptions)
        } catch (e: Exception) {
            Logger.e(
                "LiveSessionActivity ChatManager",
                "ERROR: initSocketConnection: Failed to connect"
            )
            val firebaseBundle = Bundle()
            firebaseBundle.putString("liveSessionID", sessionId)
            firebaseBundle.putString("methodName", "initSocketConnection()")
            firebaseBundle.putString("userType", userType.toString())
            e.printStackTrace()
            val error: String = e.toString()
            firebaseBundle.putString("error", error)
            ChatViewModel.logCallback?.invoke(
                "try_catch",
                firebaseBundle
            )
        }

        // Tutors and students get different handler sets. The three status-update handlers are
        // passed in for students only.
        if (isTutor) {
            registerTutorListeners()
        } else {
            registerStudentListeners()
        }

        // Called only after the role's handlers have been passed to socket.e.
        this.socket!!.connect()
    }

    ////////////////////////////
    // Listeners
    ////////////////////////////
    private val onConnectError =
        Emitter.Listener { args ->
            val firebaseBundle = Bundle()
            // The bundle carries the session id, a fixed method name, the user type and the text
            // of the first argument, and goes to logCallback under "ChatManager_socket". An
            // ErrorEvent with the same text follows.
            firebaseBundle.putString("liveSessionID", sessionId)
            firebaseBundle.putString("methodName", "onError()")
            val userTypeSet = userType
            firebaseBundle.putString("userType", userTypeSet.toString())
            val error: String = args[0].toString()
            firebaseBundle.putString("error", error)
            ChatViewModel.logCallback?.invoke(
                "ChatManager_socket",
                firebaseBundle
            )
            Log.e("log", args[0].toString())
            eventBus.post(ErrorEvent("e", "onError", args[0].toString()))
        }
    /**
     * Parses the payload as HMSMetaData with a new Gson and forwards only its poll field.
     */
    private val onPollCreated =
        Emitter.Listener { args ->
            val data = Gson().fromJson(
                args[0].toString(),
                HMSMetaData::class.java
            )
            eventBus.post(PollCreatedEvent(data.poll))
        }
    /**
     * Forwards the first argument's text unparsed; receivers of PollResultsEvent do the parsing.
     */
    private val onPollResults =
        Emitter.Listener { args ->
            eventBus.post(PollResultsEvent(args[0].toString()))
        }

    // ✅ Send chat message to server
    fun sendChatMessage(message: String) {
        // The local copy gets the device's current time in TIME_FORMAT, or an empty string when
        // formatting returns null.
        var formattedTime = DateTimeUtils.formatMillisWithPattern(
            Date().time,
            DateTimeUtils.TIME_FORMAT
        )
        formattedTime = formattedTime ?: ""
        // 3 for tutors and 1 otherwise. onMessage on other clients reads 3 as the tutor flag.
        val userTypes = if (isTutor) 3 else 1
        val messageDetails = EmitMessageDetails(
            userType = userTypes,
            messageText = message
        )
        // Each send gets a fresh random UUID as messageId and is marked as an "add" event.
        val newMessage = LiveSessionSocketEmitMessage(
            conversationId = sessionId,
            messageDetails = messageDetails,
            messageId = UUID.randomUUID().toString(),
            eventName = "add",
            isEvent = true
        )
        val json = gson.toJson(newMessage)
        val obj = JSONObject(json)
        // Sent under "message". The lambda that goes with it only logs its first argument.
        socket!!.emit("message", obj, Ack { args: Array<Any?> ->
            run {
                Logger.d(
                    "LiveSessionActivity ChatManager",
                    args[0].toString()
                )
            }
        })
        // Added locally right away as outgoing, whatever the server does with it. onMessage skips
        // the echo because its userId matches.
        addMessage(
            Messages(
                userName, message, formattedTime,
                MessageType.OUTGOING_MESSAGE.ordinal, userId.toString(), false
            )
        )
    }

    // Builds the JSON of a new chat message action sent by this user
    fun buildNewChatJson(message: String, isPrivate: Boolean): String {
        // Builds a NewChat action from this user's name, type and id, with the current local time
        // and no receiver. It touches neither the socket nor chatMessages; the caller decides
        // where the JSON goes.
        var formattedTime = DateTimeUtils.formatMillisWithPattern(
            Date().time,
            DateTimeUtils.TIME_FORMAT
        )
        formattedTime = formattedTime ?: ""
        val sender = RTCServiceUser(
            name = userName,
            platform = "Android",
            userType = userType,
            userId = userId.toString(),
            imageUrl = "",
            metaData = null
        )
        val chatMessage = ChatMessage(
            message = message,
            sender = sender,
            isPrivate = isPrivate,
            time = formattedTime,
            receiver = null
        )
        return MessageActionModel(
            MessageAction.NewChat,
            MessageActionData.NewChat(chatMessage)
        ).toJson()
    }

    /**
     * Sends an Events payload under "student_events", tagged with this user and connection.
     * onStudentEvent on other clients filters on these same sessionId, eventType, userId and
     * connectionID fields.
     */
    fun emitParticipantEvent(controlEvent: Boolean, eventType: Int, participantMessage: String) {
        val streamEvent = Events(
            userId = userId.toString(),
            sessionId = sessionId,
            event = participantMessage,
            eventType = eventType,
            isAllowed = controlEvent,
            userType = userType,
            name = userName,
            connectionID = connectionId
        )
        val json = gson.toJson(streamEvent)
        val obj = JSONObject(json)
        socket!!.emit("student_events", obj)
    }

    /**
     * The target's id goes in connectionID and the requested type in event, with eventType fixed
     * at 102. The receiving client's onStudentEvent matches connectionID against its own
     * connectionId. Example: acceptSpeaker("X") sends event "100" with isAllowed false to
     * connection X.
     */
    fun emitPermissionEvent(username: String, audioVideoMute: Boolean, eventType: Int) {
        val streamEvent = Events(
            userId = userId.toString(),
            sessionId = sessionId,
            event = eventType.toString(),
            eventType = 102,
            isAllowed = audioVideoMute,
            userType = userType,
            name = userName,
            connectionID = username
        )
        val json = gson.toJson(streamEvent)
        val obj = JSONObject(json)
        socket!!.emit("student_events", obj)
    }

    /**
     * Uses both sessionId and streamKey, so it needs init and a session details or class started
     * payload first.
     */
    fun emitEndClass() {
        val livesession = EndClass(
            sessionId = sessionId,
            streamKey = streamKey
        )
        val json = gson.toJson(livesession)
        val obj = JSONObject(json)
        socket!!.emit("end_class", obj)
    }

    /**
     * Sends type 155 with this user's id. onStudentEvent on other clients routes it to
     * onParticipantLeft, which removes this user there.
     */
    fun emitDisconnected() {
        val terminated = Events(
            userId = userId.toString(),
            sessionId = sessionId,
            event = "DISCONNECTED",
            eventType = 155,
            isAllowed = false,
            userType = userType,
            name = userName,
            connectionID = connectionId
        )
        val json = gson.toJson(terminated)
        val obj = JSONObject(json)
        socket!!.emit("student_events", obj)
    }

    /**
     * true becomes 1 and false becomes 0, which matches the value == 1 test in handleChatStatus on
     * the receiving side.
     */
    fun requestStudentChatStatus(isEnabled: Boolean) {
        val chatMessage = LiveSessionSocketCommonMessage(
            value = if (isEnabled) 1 else 0,
            messageId = UUID.randomUUID().toString(),
            conversationId = sessionId
        )
        val json = gson.toJson(chatMessage)
        val obj = JSONObject(json)
        socket!!.emit(
            "isStudentChatEnabled",
            obj,
            Ack { args: Array<Any?> ->
                run {
                    Logger.d(
                        "LiveSessionActivity ChatManager",
                        args[0].toString()
                    )
                }
            })
    }

    /**
     * Unlike the other emitters, this one checks socket for null first, so calling it before
     * initSocketConnection does nothing instead of throwing.
     */
    fun endLiveConversation(isEnabled: Boolean) {
        val chatMessage = LiveSessionSocketCommonMessage(
            value = if (isEnabled) 1 else 0,
            messageId = UUID.randomUUID().toString(),
            conversationId = sessionId
        )
        val json = gson.toJson(chatMessage)
        val obj = JSONObject(json)
        if (socket != null) {
            socket!!.emit(
                "endLiveConversation",
                obj,
                Ack { args: Array<Any?> ->
                    run {
                        Logger.d(
                            "LiveSessionActivity ChatManager",
                            args[0].toString()
                        )
                    }
                })
        }
    }

    /**
     * Same 1/0 payload as the chat status call, sent under "isTutorAudioEnabled"; students handle
     * it in onTutorAudioStatusUpdate.
     */
    fun emitTutorAudioStatus(isEnabled: Boolean) {
        val chatMessage = LiveSessionSocketCommonMessage(
            value = if (isEnabled) 1 else 0,
            messageId = UUID.randomUUID().toString(),
            conversationId = sessionId
        )
        val json = gson.toJson(chatMessage)
        val obj = JSONObject(json)
        socket!!.emit(
            "isTutorAudioEnabled",
            obj,
            Ack { args: Array<Any?> ->
                run {
                    Logger.d(
                        "LiveSessionActivity ChatManager",
                        args[0].toString()
                    )
                }
            })
    }

    /**
     * Same shape for video, under "isTutorVideoEnabled", which students handle in
     * onTutorVideoStatusUpdate.
     */
    fun emitTutorVideoStatus(isEnabled: Boolean) {
        val chatMessage = LiveSessionSocketCommonMessage(
            value = if (isEnabled) 1 else 0,
            messageId = UUID.randomUUID().toString(),
            conversationId = sessionId
        )
        val json = gson.toJson(chatMessage)
        val obj = JSONObject(json)
        socket!!.emit(
            "isTutorVideoEnabled",
            obj,
            Ack { args: Array<Any?> ->
                run {
                    Logger.d(
                        "LiveSessionActivity ChatManager",
                        args[0].toString()
                    )
                }
            })
    }


    /**
     * Stops the repeating task first, then calls socket.A and passes each handler lambda to
     * socket.d under its event name. It ends by dropping the shared instance unless retainInstance
     * is true, so the next getInstance starts from fresh state.
     */
    fun disconnectSocket() {
        if (handler != null) {
            // A null token removes every pending callback and message on this Handler, including
            // the 5-second task.
            handler!!.removeCallbacksAndMessages(null)
        }
        if (socket != null) {
            socket!!.disconnect()
            socket!!.off("connect", onConnect)
            socket!!.off("liveConversationDetails", onLiveChatDetails)
            socket!!.off("message", onMessage)
            socket!!.off("isTutorVideoEnabled", onTutorVideoStatusUpdate)
            socket!!.off("isTutorAudioEnabled", onTutorAudioStatusUpdate)
            socket!!.off("isStudentChatEnabled", onTutorChatStatusUpdate)
            socket!!.off("endLiveConversation", onTutorEndLiveSession)
            socket!!.off("connect_error", onConnectError)
            socket!!.off(
                "update_chat",
                updateChatMessageAddListener
            )
            // These four names are passed to socket.d only for students.
            if (!isTutor) {
                socket!!.off("class_started", onClassStarted)
                socket!!.off("class_ended", onClassEnded)
                socket!!.off(
                    "poll_created",
                    onPollCreated
                )
                socket!!.off(
                    "poll_results",
                    onPollResults
                )
            }
            socket!!.off(
                "student_joined",
                onStudentJoined
            )
            socket!!.off(
                "session_students",
                onSessionStudents
            )
            socket!!.off("chat_msgs", onChatMessages)
            socket!!.off(
                "session_details",
                onSessionDetails
            )
            socket!!.off("student_events", onStudentEvent)
        }
        if (!retainInstance) {
            instance = null
        }
    }

    /**
     * Posts the tutor-side list size; the student side posts studentIds.size directly.
     */
    fun updateParticipantCount() {
        _participantCountLiveData.postValue(participantList.size)
    }

    fun postStudentCount(value: Int) {
        _studentCountLiveData.postValue(value)
    }

    /**
     * Serializes the submission with Gson and sends it under "poll_submitted"; socket must already
     * be set.
     */
    fun submitPoll(pollSubmissionData: SubmitPollData) {
        val json = gson.toJson(pollSubmissionData)
        socket!!.emit("poll_submitted", JSONObject(json))
    }

    /**
     * Expects socket to be set; initSocketConnection calls this for non-tutors.
     */
    fun registerStudentListeners() {

        socket!!.on("connect", onConnect)
        socket!!.on(
            "liveConversationDetails",
            onLiveChatDetails
        )
        socket!!.on("message", onMessage)
        socket!!.on(
            "isTutorVideoEnabled",
            onTutorVideoStatusUpdate
        )
        socket!!.on(
            "isTutorAudioEnabled",
            onTutorAudioStatusUpdate
        )
        socket!!.on(
            "isStudentChatEnabled",
            onTutorChatStatusUpdate
        )
        socket!!.on(
            "endLiveConversation",
            onTutorEndLiveSession
        )
        registerSessionListeners()
    }

    /**
     * A smaller set than for students: tutors do not take the audio, video or chat status updates.
     */
    fun registerTutorListeners() {
        socket!!.on("connect", onConnect)
        socket!!.on(
            "liveConversationDetails",
            onLiveChatDetails
        )
        socket!!.on("message", onMessage)
        socket!!.on(
            "endLiveConversation",
            onTutorEndLiveSession
        )
        registerSessionListeners()
    }

    /**
     * The session's handlers that disconnectSocket takes off again: without them the session's
     * start and end, its participants, stored chat, events and polls would never arrive.
     */
    private fun registerSessionListeners() {
        socket!!.on("connect_error", onConnectError)
        socket!!.on("update_chat", updateChatMessageAddListener)
        if (!isTutor) {
            socket!!.on("class_started", onClassStarted)
            socket!!.on("class_ended", onClassEnded)
            socket!!.on("poll_created", onPollCreated)
            socket!!.on("poll_results", onPollResults)
        }
        socket!!.on("student_joined", onStudentJoined)
        socket!!.on("session_students", onSessionStudents)
        socket!!.on("chat_msgs", onChatMessages)
        socket!!.on("session_details", onSessionDetails)
        socket!!.on("student_events", onStudentEvent)
    }

    /**
     * Returns the live list itself, not a copy, so callers see and can change the same entries the
     * socket lambdas change.
     */
    fun getMessageList(): ArrayList<Messages> {
        return chatMessages
    }

    /**
     * Every add posts true to chatUpdatesLiveData. Without HMS, it also passes count + 1 with the
     * incoming type and the message's connectionID. updateUnreadCount posts that count unless the
     * connectionID equals the user id as a string; for example, "42" does not count when userId is
     * 42.
     */
    @Synchronized
    fun addMessage(message: Messages) {
        this.chatMessages.add(message)
        _chatUpdatesLiveData.postValue(true)

        if (!useHms) {
            val unreadCount = unreadMessagesCount.value
            val newCount = if (unreadCount != null) (unreadCount + 1) else null
            if (newCount != null) {
                updateUnreadCount(
                    newCount,
                    MessageType.INCOMING_MESSAGE.ordinal,
                    message.connectionID,
                    false
                )
            }
        }
    }

    /**
     * For callers that changed an entry in place; posts true just like an add.
     */
    fun notifyChatUpdated() {
        _chatUpdatesLiveData.postValue(true)
    }

    fun getParticipantCount(): LiveData<Int> {
        return this._participantCountLiveData
    }

    /**
     * Returns the live CopyOnWriteArrayList, so iteration by callers does not throw while handlers
     * change it.
     */
    fun getRoomParticipants(): CopyOnWriteArrayList<RoomParticipants> {
        return this.participantList
    }

    /**
     * Finds the first type-93 message from the given connection and removes it only if it is not
     * yet allowed, recording its index. An accepted request stays in chat, and nothing happens
     * when there is no match.
     */
    @Synchronized
    fun removeHandRaise(userID: String) {
        var requestMessage: Messages? = null
        Logger.d("LiveSessionActivity ChatManager", "class size: " + participantList.size)

        var x = 0;
        while (x < getInstance().chatMessages.size) {
            val message = chatMessages[x]
            if (message.connectionID == userID &&
                message.messageType == 93
            ) {
                requestMessage = message
                break
            }
            x++
        }
        if (requestMessage == null) {
            return
        }
        if (!requestMessage.isAllowed) {
            getInstance().chatMessages.removeAt(x)
            removedChatIndex = x
            _chatUpdatesLiveData.postValue(false)
        }
    }

    val chatDisabled: LiveData<Boolean?>
        get() {
            return this._chatDisabledLiveata
        }
    val tutorChatEnabled: LiveData<Boolean?>
        get() {
            return this._tutorChatEnabledLiveata
        }

    /**
     * Only 1 counts as enabled; 0 or any other value posts the disabled event.
     */
    fun handleAudioStatus(value: Int) {
        if (value == 1) {
            eventBus.post(AudioEnabledEvent())
        } else {
            eventBus.post(AudioDisabledEvent())
        }
    }

    /**
     * Only 1 enables chat; every other value disables it.
     */
    fun handleChatStatus(value: Int) {
        if (value == 1) {
            applyChatEnabled(true)
        } else {
            applyChatEnabled(false)
        }
    }

    /**
     * Same 1-or-else rule as handleAudioStatus, for video.
     */
    fun handleVideoStatus(value: Int) {
        if (value == 1) {
            eventBus.post(
                VideoEnabledEvent()
            )
        } else {
            eventBus.post(
                VideoDisabledEvent()
            )
        }
    }

    /**
     * For type 93 it updates the sender's participant flags, then either removes the sender's
     * pending request messages and lowers the count by one when withdrawn, or posts newCount when
     * raised. For the incoming type it posts newCount unless the sender is this user. Any other
     * type changes nothing.
     */
    @Synchronized
    fun updateUnreadCount(
        newCount: Int,
        msgType: Int,
        senderConnectionId: String,
        isAllowed: Boolean
    ) {
        if (msgType == 93) {
            var x = 0
            while (x < participantList.size) {
                val participant = participantList[x]
                if (participant.connectionID == senderConnectionId) {
                    participantList[x].setHandRaiseRequested(isAllowed)
                    participantList[x].setRequestStatus(MessageType.REJECTED.ordinal)
                    break
                }
                x++
            }
            _participantCountLiveData.postValue(participantList.size)

            if (!isAllowed) {
                var y = 0
                while (y < chatMessages.size) {
                    val message = chatMessages[y]
                    if (message.connectionID == senderConnectionId &&
                        message.messageType == msgType &&
                        !message.isAllowed
                    ) {
                        chatMessages.removeAt(y)
                        removedChatIndex = y
                        _chatUpdatesLiveData.postValue(false)
                        continue
                    }
                    y++
                }
                val unreadCount = unreadMessagesCount.value
                // Example: with 3 unread, a withdrawn request posts 2. The !! throws if the value
                // is null.
                val newUnreadCount = (if (unreadCount != null) (unreadCount - 1) else null)
                _unreadMessagesCount.postValue(newUnreadCount!!)
            } else {
                _unreadMessagesCount.postValue(newCount)
            }
        } else if (msgType == MessageType.INCOMING_MESSAGE.ordinal && senderConnectionId != userId.toString()) {
            _unreadMessagesCount.postValue(newCount)
        }
    }

    /**
     * Sends the permission event first, then marks the participant with this connectionID as
     * unmuted and ACCEPTED. Every type-93 message from them is set to allowed and put back at its
     * own index, so positions stay the same and observers get true.
     */
    @Synchronized
    fun acceptSpeaker(userID: String) {
        speakingAllowed = true
        emitPermissionEvent(userID, false, 100)
        var x = 0
        while (x < participantList.size) {
            val participant = participantList[x]
            if (participant.connectionID == userID) {
                participantList[x].setMuted(false)
                participantList[x].setRequestStatus(MessageType.ACCEPTED.ordinal)
                break
            }
            x++
        }
        var y = 0
        while (y < chatMessages.size) {
            val message = chatMessages[y]
            if (message.connectionID == userID &&
                message.messageType == 93
            ) {
                message.isAllowed = true
                chatMessages.removeAt(y)
                chatMessages.add(y, message)
                _chatUpdatesLiveData.postValue(true)
            }
            y++
        }
    }

    /**
     * With type 96 it removes the first pending request message from the user and leaves
     * speakingAllowed alone; any other type clears speakingAllowed. In both cases the participant
     * is muted, their hand is lowered, a SpeakerMutedEvent is posted, and the permission event
     * goes out with isAllowed true.
     */
    @Synchronized
    fun rejectSpeaker(userID: String, eventType: Int) {
        if (eventType == 96) {
            var x = 0
            while (x < chatMessages.size) {
                val message = chatMessages[x]
                if (message.connectionID == userID &&
                    message.messageType == 93 &&
                    !message.isAllowed
                ) {
                    chatMessages.removeAt(x)
                    removedChatIndex = x
                    _chatUpdatesLiveData.postValue(false)
                    break
                }
                x++
            }
        } else {
            speakingAllowed = false
        }
        var y = 0
        while (y < participantList.size) {
            val participant = participantList[y]
            if (participant.connectionID == userID) {
                participantList[y].setMuted(true)
                participantList[y].setHandRaiseRequested(false)
                participantList[y].setRequestStatus(MessageType.REJECTED.ordinal)
                break
            }
            y++
        }
        eventBus.post(
            SpeakerMutedEvent()
        )
        emitPermissionEvent(userID, true, eventType)
    }

    /**
     * The same filtering as onMessage, for a single SendNewMessage payload. Its sent_at text is
     * used as-is, without reformatting.
     */
    private val updateChatMessageAddListener =
        Emitter.Listener { args ->
            val sendNewMessage =
                gson.fromJson(
                    args[0].toString(),
                    SendNewMessage::class.java
                )
            if (sendNewMessage.sessionId == sessionId && sendNewMessage.user.id != userId
            ) {
                addMessage(
                    Messages(
                        sendNewMessage.user.name,
                        sendNewMessage.message,
                        sendNewMessage.sent_at,
                        MessageType.INCOMING_MESSAGE.ordinal,
                        userId.toString(),
                        false,
                        sendNewMessage.user.imageUrl
                    )
                )

                val unreadCount = unreadMessagesCount.value
                val newCount = if (unreadCount != null) (unreadCount + 1) else null
                if (newCount != null) {
                    updateUnreadCount(
                        newCount,
                        MessageType.INCOMING_MESSAGE.ordinal,
                        sendNewMessage.user.id.toString(),
                        false
                    )
                }
            }
        }

    /**
     * On the tutor side it builds a RoomParticipants entry, replaces any matching entry and
     * appends it; without HMS, a joining tutor is then moved to the front. On the student side it
     * only adds the uid to studentIds. Both sides post the new count through ParticipantCountEvent
     * and the two LiveData values.
     */
    fun onParticipantJoined(
        participantJoined: JoinSession,
        hmsParticipant: HmsParticipantInfo?,
    ) {
        Logger.d(
            "LiveSessionActivity ChatManager",
            "participantJoinedSession: "
        )
        if (isTutor) {
            Logger.d(
                "LiveSessionActivity ChatManager",
                "participantJoinedSession: isTutor = true"
            )
            // A joiner flagged isTutor gets userType 0; everyone else gets 1.
            val userTypeParticipants = if (participantJoined.isTutor) 0 else 1
            Logger.d(
                "LiveSessionActivity ChatManager", "participantJoinedSession: userType: " +
                        userTypeParticipants
            )
            // Without HMS, the joiner's uid is stored in hmsUniqueID, and that is the field the
            // duplicate search and onParticipantLeft compare. With HMS it is left empty.
            val joinedUserId = if (useHms) "" else participantJoined.uid
            Logger.d(
                "LiveSessionActivity ChatManager",
                "participantJoinedSession: creating participant"
            )
            val participantCreated = RoomParticipants(
                name = participantJoined.name,
                connectionID = participantJoined.connectionID,
                imageUrl = R.drawable.fake_user_icon,
                muted = true,
                handRaiseRequested = false,
                requestStatus = MessageType.REJECTED.ordinal,
                userType = userTypeParticipants,
                uniqueID = participantJoined.uid.toIntOrNull() ?: userId,
                hmsUniqueID = joinedUserId,
                guest = false,
                hmsParticipant = hmsParticipant,
                hmsMetaData = Gson().fromJson(
                    hmsParticipant?.metaData,
                    HmsStudentMetaData::class.java
                ),
                imageUri = participantJoined.imageUrl
            )
            // check if participant is already in list
            var x = -1
            // With HMS, duplicates are found by uniqueID against the uid, ignoring case; without
            // HMS, by an exact match on hmsUniqueID.
            if (useHms) {
                for (it in participantList.withIndex()) {
                    if (it.value.uniqueID.toString().equals(
                            participantJoined.uid,
                            ignoreCase = true
                        )
                    ) {
                        x = it.index
                        break
                    }
                }
            } else {
                for (it in participantList.withIndex()) {
                    if (it.value.hmsUniqueID == (participantJoined.uid)) {
                        x = it.index
                        break
                    }
                }
            }
            // Without HMS, a tutor entry that already existed records 2 and a first join records
            // 1. onParticipantLeft lowers a 2 back to 1 instead of removing the entry.
            if (!useHms) {
                if (x != -1) {
                    if (participantCreated.userType == 0) {
                        participantCreated.setCountDuplicateTutorSpecific(2)
                    }
                    participantList[x] = participantCreated
                    participantList.removeAt(x)
                } else {
                    if (participantCreated.userType == 0) {
                        participantCreated.setCountDuplicateTutorSpecific(1)
                    }
                }
            } else {
                if (x != -1) {
                    participantList.removeAt(x)
                }
            }

            participantList.add(participantCreated)

            // Swapping with index 0 moves the newly appended tutor to the front and the former
            // first entry to the end. Example: [A, B, T] becomes [T, B, A].
            if (!useHms && userTypeParticipants == 0 && participantList.isNotEmpty()) {
                Collections.swap(participantList, 0, participantList.size - 1)
            }

            eventBus.post(
                ParticipantCountEvent(
                    0, participantList.size
                )
            )
            removeHandRaise("0")
            _participantCountLiveData.postValue(
                participantList.size
            )
            postStudentCount(
                participantList.size
            )
        } else {
            // A repeated uid leaves studentIds unchanged, so the posted count stays the same.
            studentIds.add(participantJoined.uid)
            studentTotal++
            eventBus.post(
                ParticipantCountEvent(
                    0, studentIds.size
                )
            )
            removeHandRaise("0")
            _participantCountLiveData.postValue(studentIds.size)
            postStudentCount(studentIds.size)
        }
    }

    /**
     * On the tutor side it finds the leaver by uniqueID with HMS or by hmsUniqueID without, then
     * removes the entry or, for a tutor counted twice, lowers the count to 1 and keeps it. On the
     * student side it drops the id from studentIds. In the tutor branch event.userId is parsed
     * with toInt, so a non-numeric id throws.
     */
    fun onParticipantLeft(event: Events) {
        Logger.d(
            "LiveSessionActivity ChatManager",
            "participantLeftSession: "
        )
        if (isTutor) {
            var x = -1
            if (useHms) {
                for (it in participantList.withIndex()) {
                    if (it.value.uniqueID == event.userId.toInt()) {
                        x = it.index
                        break
                    }
                }
            } else {
                for (it in participantList.withIndex()) {
                    if (it.value.hmsUniqueID == (event.userId)) {
                        x = it.index
                        break
                    }
                }
            }
            if (x != -1) {
                if (useHms) {
                    participantList.removeAt(x)
                } else {
                    val temp = participantList[x]
                    // A tutor joined twice without HMS keeps their entry on the first leave, with
                    // the count lowered from 2 to 1.
                    if (event.userType == 0 && participantList[x].countDuplicateTutorSpecific == 2) {
                        temp.setCountDuplicateTutorSpecific(1)
                        participantList[x] = temp
                    } else {
                        Logger.d(
                            "LiveSessionActivity ChatManager", "participantLeftSession: removing participant: " +
                                    participantList[x].name
                        )

                        participantList.removeAt(x)
                    }
                }
            }

            val participants = participantList.size
            eventBus.post(ParticipantCountEvent(event.userId.toInt(), participants))
            // Passing the leaver's id removes their pending request message from chat.
            removeHandRaise(event.userId)
            _participantCountLiveData.postValue(participants)
            postStudentCount(
                participantList.size
            )
        } else {
            // Removing an id that is not in the set leaves the posted count unchanged.
            studentTotal--
            studentIds.remove(event.userId)
            eventBus.post(ParticipantCountEvent(0, studentIds.size))
            removeHandRaise("0")
            _participantCountLiveData.postValue(studentIds.size)
            postStudentCount(studentIds.size)
        }
    }

    /**
     * Posts the inverse of enabled to chatDisabled and sets the flag, then posts enabled to
     * tutorChatEnabled. Unlike onClassStarted, it does not compare with the stored value first.
     */
    fun applyChatEnabled(enabled: Boolean) {
        _chatDisabledLiveata.postValue(!enabled)
        _chatDisabledFlag.set(!enabled)
        val status = if (enabled) {
            ClassplusApplication.context.getString(R.string.chat_enabled)
        } else {
            ClassplusApplication.context.getString(R.string.chat_disabled)
        }
        val chatDisabledMessage = Messages(
            "",
            status,
            "",
            98,
            "",
            enabled
        )

        _tutorChatEnabledLiveata.postValue(enabled)
    }

    /**
     * Must run before initSocketConnection and before any handler fires, because sessionId is
     * lateinit. It resets setupDone but leaves chat and participant state alone, so a retained
     * instance keeps its earlier messages.
     */
    fun init(
        sessionID: String,
        userId: Int,
        orgId: String,
        tutor: Boolean,
        userType: Int,
        userName: String,
        batchName: String,
        token: String?,
        useHms: Boolean
    ) {
        this.sessionId = sessionID
        this.userId = userId
        this.orgId = orgId
        this.isTutor = tutor
        this.userType = userType
        this.userName = userName
        this.batchName = batchName
        this.token = token
        this.useHms = useHms
        setupDone = false
    }

    /**
     * Posts 0, which takes effect on the main thread after any counts already posted.
     */
    fun resetUnreadCount() {
        _unreadMessagesCount.postValue(0)
    }

    fun getHandler(): Handler? {
        return this.handler
    }

    /**
     * init always resets this to false.
     */
    fun isSetupDone(): Boolean {
        return this.setupDone
    }

    /**
     * Reflects the last acceptSpeaker or rejectSpeaker call.
     */
    fun isSpeakingAllowed(): Boolean {
        return this.speakingAllowed
    }

    // --- names the people panel (LiveSessionParticipantsAdapter, RoomFragment) calls these by ---
    fun getCoHostList(): CopyOnWriteArrayList<RoomParticipants> = getRoomParticipants()

    fun participantList(): CopyOnWriteArrayList<RoomParticipants> = getRoomParticipants()

    fun overallPeerCountPublisher(): LiveData<Int> = getParticipantCount()

    fun acceptCallRequest(userID: String) = acceptSpeaker(userID)

    fun updateCallRequestStatus(userID: String, eventType: Int) = rejectSpeaker(userID, eventType)

    // --- livechat --- the names the chat panel (LiveChatFragment) reads.
    @JvmName("chatMessageList")
    fun getChatMessages(): ArrayList<Messages> = getMessageList()

    fun getMessageUpdates(): LiveData<Boolean> = chatUpdatesLiveData

    fun getRemovedIndex(): Int = removedChatIndex

    @JvmName("chatDisabledState")
    fun getChatDisabled(): AtomicBoolean = chatDisabledFlag

    /** Only true or false is ever posted to these two. */
    @Suppress("UNCHECKED_CAST")
    fun getChatDisabledLiveData(): LiveData<Boolean> = chatDisabled as LiveData<Boolean>

    @Suppress("UNCHECKED_CAST")
    fun getChatEnabledLiveData(): LiveData<Boolean> = tutorChatEnabled as LiveData<Boolean>

    fun sendTextMessage(message: String) = sendChatMessage(message)

    companion object {
        /**
         * The one shared instance. disconnectSocket sets it to null unless retainInstance is true.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: AppContainer? = null
        /**
         * Maps a connectionID to the chat size recorded when its type-93 event arrived. It lives
         * in the companion, so it outlives instance resets.
         */
        private val raisedHandIndexes = LinkedHashMap<String, Int>()
        fun getRaisedHandIndexes(): LinkedHashMap<String, Int> {
            return raisedHandIndexes
        }

        // -- Vars -- //
        var sessionKey: String = ""
            set(value) {
                field = value
            }

        /**
         * Creates the instance on the first call, or after disconnectSocket has cleared it;
         * otherwise returns the existing one with all its state.
         */
        /** The one shared instance, as the people panel names it. */
        val shared: AppContainer get() = getInstance()

        /** --- livechat --- the chat panel's unsent text, kept while the panel is away. */
        @JvmStatic fun getDraftText(): String = sessionKey

        @JvmStatic fun setDraftText(text: String) {
            sessionKey = text
        }

        fun getInstance(): AppContainer {
            if (instance == null) {
                synchronized(AppContainer::class) {
                    instance = AppContainer()
                }
            }
            return instance!!
        }
    }
}
