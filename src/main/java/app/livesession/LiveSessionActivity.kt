package app.livesession

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import co.classplus.app.ui.base.BaseActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.core.AppContainer
import app.live.ui.BuyCourseLiveClassFragment
import app.live.ui.MessageDialogFragment
import app.liveplayer.LiveExoPlayer
import app.liveplayer.VideoQualityUtils
import app.video.bitrate.BitratePopup
import co.classplus.app.data.model.antmedia.VideoQuality
import com.google.android.material.snackbar.Snackbar
import events.StreamStartedEvent
import app.hms.room.LiveChatFragment
import app.hms.room.LiveClassDetailsFragment
import app.hms.room.LiveClassSettingsFragment
import app.hms.room.PollsFragment
import app.hms.room.RoomFragment
import app.live.ui.LiveSessionStatsForNerdsFragment
import app.liveclass.viewmodel.LiveSessionViewModel
import app.ui.binding.LiveSessionBinding
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionResponseModel
import co.classplus.app.data.model.hms.HMSStudentStats
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import events.ClassEndedEvent
import events.LiveEndedEvent
import events.PollCreatedEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of a batch's live class over the socket: a tutor starts the class, a student joins it
 * (deeplink SCREEN_LIVE_SESSION, paramOne the batch id, paramTwo its name). It joins the session
 * through AppContainer and shows the class's panels (chat, people, settings, polls) below.
 */
class LiveSessionActivity : BaseActivity() {

    private val disposables = CompositeDisposable()
    private var player: LiveExoPlayer? = null
    private var selectedQuality: String? = null
    lateinit var viewModel: LiveSessionViewModel
        private set
    /** The live-session layout, bound through its data binding. */
    private lateinit var binding: LiveSessionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.live_session)
        viewModel = ViewModelProvider(this).get(LiveSessionViewModel::class.java)
        binding.setViewModel(viewModel)
        val batchId = intent.getStringExtra(PARAM_ONE)?.toIntOrNull() ?: intent.getIntExtra(PARAM_BATCH_ID, -1)
        val batchName = intent.getStringExtra(PARAM_TWO) ?: ""
        val dataManager = viewModel.getDataManager()
        val isTutor = dataManager.getUserType() == TUTOR
        binding.includeTappingVideoSection.tvLiveClassName.text = batchName
        binding.includeTappingVideoSection.ivNewEndCall.setText(if (isTutor) R.string.live_end_class else R.string.live_leave_class)
        binding.includeTappingVideoSection.ivNewEndCall.setOnClickListener { leave(isTutor) }
        viewModel.classState.observe(this) { showState(it) }

        val body = JsonObject().apply { addProperty("batchId", batchId); addProperty("title", batchName) }
        val call: Observable<LiveSessionResponseModel> =
            if (isTutor) dataManager.startLiveSession(dataManager.getAccessToken(), body)
            else dataManager.getLiveSession(dataManager.getAccessToken(), batchId)
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val session = response.data ?: return@subscribe showState("error")
            // --- hms --- the server runs this batch's class on HMS: its own host takes over.
            if (session.isHms == 1) return@subscribe run { app.hms.HMSLiveClassActivity.start(this, batchId, batchName); finish() }
            viewModel.init(session, isTutor, batchName)
            join(isTutor)
        }, { showState("error"); onError(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage()) }))
    }

    private fun join(isTutor: Boolean) {
        val dataManager = viewModel.getDataManager()
        val container = AppContainer.getInstance()
        container.init(
            viewModel.getSession()!!.sessionId, dataManager.getUserId(), dataManager.getOrgId().toString(), isTutor,
            if (isTutor) 0 else 1, dataManager.getUser().name ?: "", viewModel.getBatchName(), dataManager.getAccessToken(), false
        )
        container.initSocketConnection(true, true)
        // The sound of new messages and hand raises, ready before the first arrives.
        MessageSoundPlayer(this).createPlayer()
        binding.includeTappingVideoSection.ivDots.setOnClickListener {
            LiveSessionStatsForNerdsFragment.createInstance().show(supportFragmentManager, "stats")
            viewModel.getStudentStats().value = playerStats()
        }
        // The people panel: tutors see who joined, answer raised hands, block and unblock.
        binding.tvPeople.visibility = if (isTutor) View.VISIBLE else View.GONE
        binding.tvPeople.setOnClickListener { showPanel(RoomFragment.create(), "@@RoomFragment") }
        // The chat panel: read and send messages, the pinned message, private, blocked or disabled chat.
        binding.tvLiveSessionChat.setOnClickListener { showPanel(LiveChatFragment.newInstance(), "ChatFragment") }
        binding.tvPolls.setOnClickListener { showPanel(PollsFragment.newInstance(), "polls") }
        binding.tvSettings.visibility = if (isTutor) View.VISIBLE else View.GONE
        binding.tvSettings.setOnClickListener {
            showPanel(LiveClassSettingsFragment.newInstance(viewModel.getHmsMetaData().chat, true, true, false, false, true, viewModel.getCameraType(), false), "SettingsFragment")
        }
        viewModel.closePanel.observe(this) { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        }
        if (!isTutor) loadCourse()
        var shownCount = 0
        container.getParticipantCount().observe(this) {
            binding.includeTappingVideoSection.tvTotalParticipantCount.text = getString(R.string.live_participants_count, it)
            if (isTutor && it > shownCount) {
                val bar = Snackbar.make(binding.fragmentContainer, R.string.live_participant_joined, Snackbar.LENGTH_SHORT)
                showSnackBarToast(bar, MessageType.INCOMING_MESSAGE.ordinal, this, false) { }
            }
            shownCount = it
        }
        disposables.add(container.getEventBus().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            if (event is LiveEndedEvent || event is ClassEndedEvent) {
                viewModel.classState.value = "ended"
                // A student who has not bought the class's course is offered it, and the offer
                // can't be dismissed once the session is over.
                if (!isTutor && viewModel.getCourseDetails() != null && !viewModel.isPurchased()) {
                    BuyCourseLiveClassFragment.newInstance(true).show(supportFragmentManager, BuyCourseLiveClassFragment.TAG)
                } else if (!isTutor) {
                    MessageDialogFragment.newInstance(getString(R.string.live_class_ended), viewModel.getBatchName())
                        .show(supportFragmentManager, "class_ended")
                }
            }
            if (event is StreamStartedEvent && !event.cdnUrl.isNullOrBlank()) play(event.cdnUrl)
            if (event is PollCreatedEvent) viewModel.onPollCreated(event.poll)
        })
    }

    /** The class's course: a student who has not bought it sees its trial card; Buy opens the course. */
    private fun loadCourse() {
        val dataManager = viewModel.getDataManager()
        viewModel.courseDetailsLiveData.observe(this) { viewModel.setTrialRequested(it.data.isPurchased != 1) }
        viewModel.getTrialRequested().observe(this) { requested ->
            val card = supportFragmentManager.findFragmentByTag(TRIAL_CARD)
            if (requested && card == null) {
                supportFragmentManager.beginTransaction().add(binding.frameLayout.id, LiveClassDetailsFragment.newInstance(), TRIAL_CARD).commitNow()
            } else if (!requested && card != null) {
                supportFragmentManager.beginTransaction().remove(card).commitNow()
            }
        }
        viewModel.enrollClickEvent.observe(this) {
            BuyCourseLiveClassFragment.newInstance(false).show(supportFragmentManager, BuyCourseLiveClassFragment.TAG)
        }
        disposables.add(dataManager.getLiveSessionCourse(dataManager.getAccessToken(), viewModel.getSession()!!.sessionId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.courseDetailsLiveData.value = it }, { }))
    }

    private fun showState(state: String) {
        val text = when (state) {
            "live" -> R.string.live_class_live
            "ended" -> R.string.live_class_ended
            else -> R.string.live_class_not_started
        }
        binding.tvConnecting.setText(text)
        binding.clLivesessionSideMenu.visibility = if (state == "live") View.VISIBLE else View.GONE
    }

    /** The class's stream, with its quality picker once the player knows the tracks. */
    private fun play(url: String) {
        val livePlayer = player ?: LiveExoPlayer(this).also { it.initPlayer(); player = it }
        // The class's stream is a DASH manifest (.mpd) or else HLS.
        livePlayer.streamFormat = if (Uri.parse(url).path.orEmpty().endsWith(".mpd")) "DASH" else "HLS"
        livePlayer.preparePlayer(url)
        binding.exoPlayerAm.apply { player = livePlayer.getExoPlayer(); visibility = View.VISIBLE }
        val quality = binding.includeTappingVideoSection.ivVideoQuality
        quality.visibility = View.VISIBLE
        quality.setOnClickListener {
            val qualities = ArrayList<VideoQuality>()
            VideoQualityUtils.populateQualities(this, livePlayer.getTrackSelector(), qualities)
            // Auto stands beside the quality that plays now.
            VideoQualityUtils.addAutoQuality(qualities, livePlayer.getExoPlayer().videoFormat?.height?.toString() ?: "")
            BitratePopup(selectedQuality) { _, bitrate -> selectedQuality = bitrate }.apply {
                setupView(this@LiveSessionActivity, livePlayer.getTrackSelector(), qualities)
                mPopupWindowBitrate.showAsDropDown(quality)
            }
        }
    }

    /** What the player plays (size, frame rate, bitrate, dropped frames) for the stats dialog; nothing before it plays. */
    private fun playerStats(): HMSStudentStats {
        val exoPlayer = player?.getExoPlayer() ?: return HMSStudentStats()
        val format = exoPlayer.videoFormat ?: return HMSStudentStats()
        return HMSStudentStats(
            bitrate = if (format.bitrate > 0) (format.bitrate / 1000).toString() else null,
            video_width = format.width.toString(),
            video_height = format.height.toString(),
            frame_rate = if (format.frameRate > 0) format.frameRate.toInt().toString() else null,
            dropped_frames = (exoPlayer.videoDecoderCounters?.droppedBufferCount ?: 0).toString()
        )
    }

    /** Shows a panel of the class (chat, people, settings, polls) in the panel area. */
    fun showPanel(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commitNow()
    }

    private fun leave(isTutor: Boolean) {
        if (viewModel.getSession() != null) {
            if (isTutor) AppContainer.getInstance().emitEndClass() else AppContainer.getInstance().emitDisconnected()
        }
        finish()
    }

    override fun onDestroy() {
        disposables.dispose()
        // The lifecycle's scope is already cancelled here (ON_DESTROY comes first), so a player
        // stopped through it would never be released: release it now.
        player?.getExoPlayer()?.release()
        if (viewModel.getSession() != null) AppContainer.getInstance().disconnectSocket()
        super.onDestroy()
    }

    companion object {
        private const val TRIAL_CARD = "trial_card"
        const val PARAM_ONE = "PARAM_ONE"
        const val PARAM_TWO = "PARAM_TWO"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val TUTOR = 3

        @JvmStatic
        fun start(context: Context, batchId: Int, batchName: String) {
            context.startActivity(Intent(context, LiveSessionActivity::class.java).putExtra(PARAM_ONE, batchId.toString()).putExtra(PARAM_TWO, batchName))
        }
    }
}
