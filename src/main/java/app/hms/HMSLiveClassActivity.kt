package app.hms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import app.hms.room.HMSChatFragment
import app.hms.room.HMSPollsFragment
import app.hms.room.HmsSettingsFragment
import app.hms.room.HMSRoomFragment
import app.core.LiveClassHelper
import co.classplus.app.data.model.antmedia.HandRaiseMessage
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.data.model.hms.HmsStudentMetaData
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import session.HandRaiseState
import app.hms.room.LiveSessionCourseFragment
import app.live.ui.HMSBuyCourseLiveClassFragment
import app.live.ui.StatsForNerdsFragment
import app.liveclass.viewmodel.HMSLiveClassViewModel
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionResponseModel
import co.classplus.app.data.model.hms.HMSStudentStats
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of a batch's live class on HMS (100ms): started instead of the socket host when the server
 * answers that the batch's class runs on HMS (session isHms = 1). It shows the HMS stack's panels
 * on HMSLiveClassViewModel: a student's trial-course card and buy popup, the stats dialog.
 */
class HMSLiveClassActivity : BaseActivity() {

    private val disposables = CompositeDisposable()
    lateinit var viewModel: HMSLiveClassViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_session)
        viewModel = ViewModelProvider(this).get(HMSLiveClassViewModel::class.java)
        val batchId = intent.getIntExtra(PARAM_BATCH_ID, -1)
        val batchName = intent.getStringExtra(PARAM_BATCH_NAME) ?: ""
        val dataManager = viewModel.getDataManager()
        val isTutor = dataManager.getUserType() == TUTOR
        findViewById<TextView>(R.id.tvLiveTitle).text = batchName
        findViewById<Button>(R.id.btnLiveEnd).setText(if (isTutor) R.string.live_end_class else R.string.live_leave_class)
        findViewById<Button>(R.id.btnLiveEnd).setOnClickListener {
            // The tutor's end closes the class for everyone (the class's socket tells the others).
            if (isTutor && viewModel.getSession() != null) LiveClassHelper.getInstance().endLiveConversation(true)
            finish()
        }
        for (id in intArrayOf(R.id.btnLivePeople, R.id.btnLivePolls, R.id.btnLiveSettings, R.id.btnLiveChat)) findViewById<View>(id).visibility = View.GONE
        viewModel.classState.observe(this) { state ->
            findViewById<TextView>(R.id.tvLiveStatus).setText(if (state == "live") R.string.live_class_live else R.string.live_class_not_started)
            findViewById<View>(R.id.llLivePanels).visibility = if (state == "live") View.VISIBLE else View.GONE
        }
        viewModel.closePanel.observe(this) { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        }
        val body = JsonObject().apply { addProperty("batchId", batchId); addProperty("title", batchName) }
        val call: Observable<LiveSessionResponseModel> =
            if (isTutor) dataManager.startLiveSession(dataManager.getAccessToken(), body)
            else dataManager.getLiveSession(dataManager.getAccessToken(), batchId)
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val session = response.data ?: return@subscribe viewModel.classState.setValue("error")
            viewModel.init(session, isTutor, batchName)
            join(isTutor)
        }, { viewModel.classState.value = "error" }))
    }

    private fun join(isTutor: Boolean) {
        joinRoom(isTutor)
        findViewById<Button>(R.id.btnLiveStats).setOnClickListener {
            StatsForNerdsFragment.newInstance().show(supportFragmentManager, "stats")
            // The room (the 100ms stand-in) carries no audio or video: nothing comes in or is lost, and no picture has a size (NA).
            viewModel.studentStatsLiveData.value = HMSStudentStats(bitrateV = "0", bitrateA = "0", bitrate = "0", packetsLost = "0",
                packetsLostA = "0", packetsLostV = "0", jitterV = "0", jitterA = "0")
        }
        // The class's panels: polls for everyone; the tutor's people and settings.
        findViewById<View>(R.id.btnLivePolls).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnLivePolls).setOnClickListener { showPanel(HMSPollsFragment.create(), HMSPollsFragment.TAG) }
        // A poll of the class's tutor arrives through the class manager; at time over the panel stops taking picks.
        disposables.add(app.core.LiveClassHelper.getInstance().eventBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            if (event is events.PollCreatedEvent) viewModel.onPollCreated(event.poll)
        })
        viewModel.getPollTimerLiveData().observe(this) { state ->
            if (state is timer.PollTimerEvent.Finished) (supportFragmentManager.findFragmentByTag(HMSPollsFragment.TAG) as? HMSPollsFragment)?.setTimeOver(true)
        }
        for (id in intArrayOf(R.id.btnLivePeople, R.id.btnLiveSettings)) findViewById<View>(id).visibility = if (isTutor) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btnLivePeople).setOnClickListener { showPanel(HMSRoomFragment.newInstance(), "@@RoomFragment") }
        findViewById<Button>(R.id.btnLiveSettings).setOnClickListener {
            showPanel(HmsSettingsFragment.newInstance(true, true, true, false, true, true, viewModel.getCameraType(), false), "HMSSettingsFragment")
        }
        if (isTutor) return
        // A student who has not bought the class's course sees its trial card; Buy opens the popup.
        val dataManager = viewModel.getDataManager()
        viewModel.getLiveSessionCourseDetails().observe(this) { response ->
            val card = supportFragmentManager.findFragmentByTag(TRIAL_CARD)
            if (response.data.isPurchased != 1 && card == null) {
                supportFragmentManager.beginTransaction().add(R.id.live_course_container, LiveSessionCourseFragment.newInstance(), TRIAL_CARD).commitNow()
            }
        }
        viewModel.getBuyCourseLiveData().observe(this) {
            HMSBuyCourseLiveClassFragment.newInstance(false).show(supportFragmentManager, HMSBuyCourseLiveClassFragment.getTag())
        }
        disposables.add(dataManager.getLiveSessionCourse(dataManager.getAccessToken(), viewModel.getSession()!!.sessionId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.getLiveSessionCourseDetails().value = it }, { }))
    }

    // --- hmscore ---
    /**
     * The class manager (LiveClassHelper) on the class's socket (chat on/off, the end of the class)
     * and the class's HMS room with the server's token (participants, chat, the tutor's switches);
     * the chat button opens the chat panel once the room is joined.
     */
    private fun joinRoom(isTutor: Boolean) {
        val dataManager = viewModel.getDataManager()
        val session = viewModel.getSession()!!
        val name = dataManager.getUser()?.name ?: ""
        val helper = LiveClassHelper.getInstance()
        helper.init(session.sessionId, dataManager.getUserId(), dataManager.getOrgId().toString(), isTutor, if (isTutor) 0 else 1,
            name, viewModel.getBatchName(), dataManager.getAccessToken(), true)
        helper.connectSocket(isTutor, isTutor)
        helper.participantCountLive.observe(this) { findViewById<TextView>(R.id.tvLiveCount).text = getString(R.string.live_participants_count, it) }
        disposables.add(helper.eventBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            when (event) {
                is events.ChatEnabledEvent -> helper.setChatEnabled(true)
                is events.ChatDisabledEvent -> helper.setChatEnabled(false)
                is events.LiveEndedEvent, is events.ClassEndedEvent -> viewModel.classState.value = "ended"
            }
        })
        val gson = com.google.gson.Gson()
        viewModel.metaDataPublisher = { HmsClassRoom.publishMetaData(gson.toJson(it)) }
        viewModel.handRaisePublisher = { HmsClassRoom.publishHandRaise(gson.toJson(HmsStudentMetaData(if (it == HandRaiseState.HR_NONE) null else it.name))) }
        disposables.add(dataManager.getHmsToken(dataManager.getAccessToken(), session.sessionId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val room = response.data ?: return@subscribe viewModel.classState.setValue("error")
                viewModel.setChatLocked(room.chatLocked)
                HmsClassRoom.join(this, room.token, name, {
                    findViewById<View>(R.id.btnLiveChat).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnLiveChat).setOnClickListener { showPanel(HMSChatFragment.newInstance(), CHAT_PANEL) }
                }, { json -> viewModel.onMetaDataChanged(gson.fromJson(json, HMSMetaDataValues::class.java)) },
                    { viewModel.classState.value = "error" },
                    onHandRaiseAnswer = { json -> viewModel.onHandRaiseAnswer(gson.fromJson(json, HandRaiseMessage::class.java).messageType) }) { type, peer, isLocal ->
                    // The student's own role is the tutor's answer; another peer's metadata is its hand raise for the people panel.
                    if (isLocal && type == HMSPeerUpdate.ROLE_CHANGED) viewModel.onOwnRoleChanged(peer.hmsRole.name)
                    if (!isLocal && type == HMSPeerUpdate.METADATA_CHANGED) helper.participants.firstOrNull { it.hmsPeer?.peerID == peer.peerID }?.let {
                        it.studentMetaData = gson.fromJson(peer.metadata, HmsStudentMetaData::class.java)
                        viewModel.onParticipantChanged(it)
                    }
                }
            }, { viewModel.classState.value = "error" }))
    }

    /** Shows a panel of the class (people, settings, polls) in the panel area. */
    fun showPanel(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.live_panel_container, fragment, tag).commitNow()
    }

    override fun onDestroy() {
        disposables.dispose()
        HmsClassRoom.leave()
        if (viewModel.getSession() != null) LiveClassHelper.getInstance().unregisterSocket()
        super.onDestroy()
    }

    companion object {
        /** The trial card's tag, as the card itself removes it. */
        private const val TRIAL_CARD = "@@TrialCourseLiveClass"
        /** The chat panel's tag, as its back button closes it. */
        const val CHAT_PANEL = "HMSChatFragment"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_NAME = "PARAM_BATCH_NAME"
        private const val TUTOR = 3

        @JvmStatic
        fun start(context: Context, batchId: Int, batchName: String) {
            context.startActivity(Intent(context, HMSLiveClassActivity::class.java).putExtra(PARAM_BATCH_ID, batchId).putExtra(PARAM_BATCH_NAME, batchName))
        }
    }
}
