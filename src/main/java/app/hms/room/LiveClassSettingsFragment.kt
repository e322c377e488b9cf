/*
 * Shows the live-class settings panel and pushes each toggle into the activity-scoped
 * LiveSessionViewModel. Launch flags are read from the argument bundle in onAttach, and the view
 * models are fetched in onCreate. onCreateView then inflates the binding, seeds the switches from
 * the view model, subscribes to metadata updates, fills the camera and mic spinners, and creates
 * the timer helpers. Later switch clicks go either through onClick, which dispatches by view id,
 * or through separate lambdas for private chat and close. Each of these writes the new state to
 * the view model and, for most toggles, logs an analytics event.
 */
package app.hms.room

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SettingsFragmentBinding
import chat.ChatPreferences
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.stan.xxnzg.R
import app.core.AppContainer
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import prefs.PreferenceStore
import timer.SessionTimer
import app.common.utils.Logger
import app.liveclass.viewmodel.LiveSessionViewModel
import app.liveclass.viewmodel.SettingsViewModel
import app.common.utils.ViewUtils

/**
 * Implements View.OnClickListener so the hand-raise sound, replies-chat, hand-raise-request and
 * notification-sound switches can share one click handler.
 */
class LiveClassSettingsFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var settingsFragmentBinding: SettingsFragmentBinding
    lateinit var settingsViewModel: SettingsViewModel
    /**
     * Assigned in onCreate, which runs before onCreateView, so bindSettingsState can read it
     * safely by lifecycle order.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    private lateinit var preferenceStore: PreferenceStore
    private lateinit var mainHandler: Handler

    /**
     * Built on first access, which happens in initHelpers; only the second argument (this
     * fragment) is non-null.
     */
    private val lazyHelper: SessionTimer.LiveClassHelper by lazy {
        SessionTimer.LiveClassHelper(
            null,
            this,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Nullable so that onPause and onResume do nothing before initHelpers has run.
     */
    var sessionTimer: SessionTimer? = null
    /**
     * These defaults hold only until onAttach overwrites them from the argument bundle.
     */
    var raiseHandRequestAllowed = true
    var chatAllowed = true
    var fromAgora = false
    var fromHms = false
    var handRaiseEnabled = false
    var handRaiseSoundAllowed = true
    /**
     * Starts at -1 and becomes 0 in onAttach when there are no arguments or no camera key.
     */
    private var cameraType = -1
    var hybridModeEnabled = false

    /**
     * Tracks whether the video/audio group is shown; the arrow is rotated 180 degrees while it is
     * collapsed.
     */
    private var videoAudioExpanded = true

    /**
     * Flips between collapsed and expanded on each call, keeping the flag, the arrow rotation and
     * the group visibility in step; the view argument is ignored.
     */
    fun toggleVideoAudioGroup(v: View?) {
        if (videoAudioExpanded) {
            videoAudioExpanded = false
            settingsFragmentBinding.ivVideoAudioArrow.rotation = 180f
            ViewUtils.hide(settingsFragmentBinding.grpVideoAudio)
        } else {
            settingsFragmentBinding.ivVideoAudioArrow.rotation = 0f
            videoAudioExpanded = true
            ViewUtils.show(settingsFragmentBinding.grpVideoAudio)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle.getBoolean returns false for a missing key, so a bundle without this key turns a
        // true default into false.
        arguments?.let { handRaiseSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed") }
        arguments?.let { chatAllowed = it.getBoolean("isChatAllowed") }
        arguments?.let { raiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed") }
        arguments?.let { fromAgora = it.getBoolean("isFromAgora") }
        arguments?.let { fromHms = it.getBoolean("isHMS") }
        arguments?.let { handRaiseEnabled = it.getBoolean("isHandraiseEnable") }
        // getInt also returns 0 for a missing key, so a null bundle and a bundle without the key
        // both give camera type 0.
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0
        arguments?.let { hybridModeEnabled = it.getBoolean("isHybridMode") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        settingsFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.settings_fragment,
            container,
            false
        )
        settingsFragmentBinding.setViewModel(settingsViewModel)
        // Setting a lifecycle owner lets LiveData expressions in the layout refresh while the
        // fragment is alive.
        settingsFragmentBinding.lifecycleOwner = this
        // Runs before observeSettings, so a metadata emission can later overwrite the private-chat
        // state seeded here; initHelpers runs last, so sessionTimer stays null until this method
        // returns.
        bindSettingsState()
        observeSettings()
        setupDeviceSpinners()
        initHelpers()

        return settingsFragmentBinding.root
    }

    private fun bindSettingsState() {
        settingsFragmentBinding.switchHandRaiseSound.setChecked(handRaiseSoundAllowed)
        // The description follows the chatAllowed argument, while the replies-chat switch itself
        // is seeded from view-model metadata below.
        if (chatAllowed) {
            settingsFragmentBinding.tvChatDescription.setText(resources.getString(R.string.turn_off_chat_description))
        } else {
            settingsFragmentBinding.tvChatDescription.setText(resources.getString(R.string.turn_on_chat_description))
        }

        // All four switches route to onClick, which tells them apart by view id.
        settingsFragmentBinding.switchHandRaiseSound.setOnClickListener(this)
        settingsFragmentBinding.switchRepliesChat.setOnClickListener(this)
        settingsFragmentBinding.switchHandRaiseRequest.setOnClickListener(this)
        settingsFragmentBinding.switchNotificationSound.setOnClickListener(this)

        settingsFragmentBinding.switchHandRaiseRequest.setChecked(mLiveSessionViewModel.getHmsMetaData().hr)
        settingsFragmentBinding.switchRepliesChat.setChecked(mLiveSessionViewModel.getHmsMetaData().chat)
        if (raiseHandRequestAllowed) {
            ViewUtils.show(settingsFragmentBinding.groupRaiseHandRequest)
        } else {
            ViewUtils.hide(settingsFragmentBinding.groupRaiseHandRequest)
        }
        settingsFragmentBinding.switchNotificationSound.setChecked(mLiveSessionViewModel.isNotificationSoundEnabled())
        // Reads back the value just set, so the description text matches the switch.
        if (settingsFragmentBinding.switchNotificationSound.isChecked) {
            settingsFragmentBinding.tvNotificationSoundDescription.setText(resources.getString(R.string.toggle_to_turn_off_notification_sound))
        } else {
            settingsFragmentBinding.tvNotificationSoundDescription.setText(resources.getString(R.string.toggle_to_turn_on_notification_sound))
        }
        settingsFragmentBinding.switchPrivateChat.setChecked(mLiveSessionViewModel.isPrivateChatEnabled())

        // Attached after the initial setChecked, so that seeding is not logged; later programmatic
        // changes only reach a log call, never the view model.
        settingsFragmentBinding.switchPrivateChat.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeListener(buttonView, isChecked)
        }
        // When locked, the switch is forced on with a warning text and disabled, and no click
        // listener is attached, so the user cannot change private chat.
        if (mLiveSessionViewModel.isPrivateChatLocked()) {
            showPrivateChatDisabled()
            settingsFragmentBinding.switchPrivateChat.isEnabled = false
        } else {
            settingsFragmentBinding.switchPrivateChat.isEnabled = true
            // Only user clicks on an unlocked switch push private-chat changes to the view model.
            settingsFragmentBinding.switchPrivateChat.setOnClickListener { v ->
                onClickListener(v)
            }
        }

        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isNotificationSoundEnabled()

        settingsFragmentBinding.ivClose.setOnClickListener { onClickListener2(it) }

        // Hybrid mode hides the private-chat, hand-raise-request and notification-sound rows;
        // their listeners stay attached but the hidden views cannot be tapped.
        if (hybridModeEnabled) {
            ViewUtils.hide(settingsFragmentBinding.tvPrivateChat)
            ViewUtils.hide(settingsFragmentBinding.tvPrivateChatDescription)
            ViewUtils.hide(settingsFragmentBinding.switchPrivateChat)
            ViewUtils.hide(settingsFragmentBinding.viewBorder)
            ViewUtils.hide(settingsFragmentBinding.tvHandRaiseRequest)
            ViewUtils.hide(settingsFragmentBinding.tvNotificationSound)
            ViewUtils.hide(settingsFragmentBinding.tvNotificationSoundDescription)
            ViewUtils.hide(settingsFragmentBinding.viewBorder1)
            ViewUtils.hide(settingsFragmentBinding.switchNotificationSound)
            ViewUtils.hide(settingsFragmentBinding.switchHandRaiseRequest)
        }
    }

    /**
     * Fills both spinners from string-array resources; only the camera spinner reacts to
     * selection.
     */
    private fun setupDeviceSpinners() {

        val cameraAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_camera_devices,
            android.R.layout.simple_spinner_item
        )
        cameraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerCamera.adapter = cameraAdapter
        // The listener is set before setSelection below, so the initial selection also reaches
        // onItemSelected once the spinner lays out.
        settingsFragmentBinding.spinnerCamera.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner position 0 maps to camera type 1, any other position to 0
                val selectedType = if (position != 0) 0 else 1
                // Example: with cameraType 1 the initial selection is position 0, which maps back
                // to 1, so switchCamera is skipped; picking position 1 gives 0 and switches the
                // camera.
                if (selectedType != cameraType) {
                    cameraType = selectedType
                    mLiveSessionViewModel.switchCamera(cameraType)
                }

                // Logged on every callback, including when the type is unchanged, with the current
                // camera type as status.
                val eventProps = hashMapOf<String, Any>()
                eventProps["status"] = cameraType
                AnalyticsTracker.trackEvent("live_class_camera_change", eventProps, requireContext())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // Inverse of the mapping in onItemSelected: type 1 selects position 0, and any other type
        // selects position 1.
        settingsFragmentBinding.spinnerCamera.setSelection(if (ViewUtils.orZero(cameraType) == 1) 0 else 1)
        // The mic spinner is only populated from its resource array here.
        val micAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_mic_devices,
            android.R.layout.simple_spinner_item
        )
        micAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerMic.adapter = micAdapter

        settingsFragmentBinding.ivVideoAudioArrow.setOnClickListener { v: View? -> toggleVideoAudioGroup(v) }

    }

    /**
     * Runs at the end of onCreateView, so the timer, preference store and main-thread handler are
     * recreated with each new view.
     */
    private fun initHelpers() {
        sessionTimer = SessionTimer(lazyHelper)
        preferenceStore = PreferenceStore()
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Bound to viewLifecycleOwner so emissions stop when the view is destroyed and never touch a
     * stale binding; each emission resets the private-chat switch.
     */
    private fun observeSettings() {
        mLiveSessionViewModel.getHmsMetaDataLiveData()
            .observe(viewLifecycleOwner, Observer { values: HMSMetaDataValues ->
                settingsFragmentBinding.switchPrivateChat.setChecked(values.pc)
            })
    }

    /**
     * Only logs; this is why programmatic setChecked calls on the private-chat switch do not
     * change view-model state.
     */
    private fun onCheckedChangeListener(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger.d("SettingsFragment", "switchPrivateChat checked to: $isChecked")
    }

    /**
     * Called after the click has already toggled the switch, so isChecked is the new value; that
     * value is sent to the view model, logged as an event, then sent through updatePrivateChat.
     */
    private fun onClickListener(v: View?) {
        val isPrivateChatAllowed = settingsFragmentBinding.switchPrivateChat.isChecked
        mLiveSessionViewModel.setTutorAudioEnabled(isPrivateChatAllowed)

        val eventProps = hashMapOf<String, Any>()
        eventProps["private_chat_status"] = isPrivateChatAllowed
        AnalyticsTracker.trackEvent(
            "private_chat_click",
            eventProps,
            requireContext()
        )
        mLiveSessionViewModel.updatePrivateChat(isPrivateChatAllowed)
    }

    override fun onClick(v: View?) {
        // Both the shared switch listeners and Android pass the clicked view, which is non-null;
        // the !! throws if a caller passes null.
        if (v!!.id == R.id.switchHandRaiseRequest) {
            mLiveSessionViewModel.setHandRaiseRequestEnabled(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
            mLiveSessionViewModel.updateHandRaiseRequest(settingsFragmentBinding.switchHandRaiseRequest.isChecked)

            val eventProps = hashMapOf<String, Any>()
            eventProps["status"] = settingsFragmentBinding.switchHandRaiseRequest.isChecked
            AnalyticsTracker.trackEvent(
                "live_class_hand_raise",
                eventProps,
                requireContext()
            )
        } else {
            if (v.id == R.id.switchNotificationSound) {
                // Notification sound can only change while hand-raise request is on. Example:
                // request off and the user turns sound on, so the switch is set back to off and
                // nothing reaches the view model or analytics.
                if (settingsFragmentBinding.switchHandRaiseRequest.isChecked) {
                    if (settingsFragmentBinding.switchNotificationSound.isChecked) {
                        settingsFragmentBinding.tvNotificationSoundDescription.setText(resources.getString(R.string.toggle_to_turn_off_notification_sound))
                    } else {
                        settingsFragmentBinding.tvNotificationSoundDescription.setText(resources.getString(R.string.toggle_to_turn_on_notification_sound))
                    }
                    mLiveSessionViewModel.setNotificationSoundEnabled(settingsFragmentBinding.switchNotificationSound.isChecked)

                    val eventProps = hashMapOf<String, Any>()
                    eventProps["status"] = settingsFragmentBinding.switchNotificationSound.isChecked
                    AnalyticsTracker.trackEvent(
                        "live_class_notification_sound",
                        eventProps,
                        requireContext()
                    )
                } else {
                    settingsFragmentBinding.switchNotificationSound.isChecked = false
                }
            } else if (v.id == R.id.switchRepliesChat) {

                // Both paths keep chat state in the view model; the HMS path also stores it in
                // ChatPreferences. The other path reports it through AppContainer.updateChatStatus.
                if (fromHms) {
                    // By the time onClick runs, the switch has already toggled, so this is the new
                    // state.
                    val chatEnabled = settingsFragmentBinding.switchRepliesChat.isChecked

                    // Update the ViewModel and local preferences
                    mLiveSessionViewModel.setChatEnabled(chatEnabled)
                    ChatPreferences.setChatEnabled(chatEnabled)

                    // Turning chat on updates the description, posts ChatEnabledEvent, and may
                    // restore private chat; turning it off mirrors this with ChatDisabledEvent and
                    // may force private chat off.
                    if (chatEnabled) {
                        // Chat is turned ON
                        settingsFragmentBinding.tvChatDescription.setText(resources.getString(R.string.turn_off_chat_description))

                        // Notify listeners that chat is enabled
                        AppContainer.getInstance().getEventBus().send(ChatEnabledEvent())

                        // Re-enable the private chat switch if it's not forcibly disabled by a rule.
                        if (!mLiveSessionViewModel.isPrivateChatLocked()) {
                            // This only turns private chat on when the view model reports it as
                            // the default.
                            enablePrivateChatIfAllowed()
                        }
                    } else {
                        // Chat is turned OFF
                        settingsFragmentBinding.tvChatDescription.setText(resources.getString(R.string.turn_on_chat_description))

                        // Notify listeners that chat is disabled
                        AppContainer.getInstance().getEventBus().send(ChatDisabledEvent())

                        // Disable the private chat switch if it's not forcibly disabled by a rule.
                        if (!mLiveSessionViewModel.isPrivateChatLocked()) {
                            mLiveSessionViewModel.setTutorAudioEnabled(mLiveSessionViewModel.isPrivateChatEnabled())
                            // Automatically turn off the private chat switch
                            if (mLiveSessionViewModel.isPrivateChatEnabled()) {
                                settingsFragmentBinding.switchPrivateChat.isChecked = false
                                mLiveSessionViewModel.updatePrivateChat(false)

                                // Analytics tracking
                                val privateChatEventProps = hashMapOf<String, Any>()
                                privateChatEventProps["status"] = false
                                AnalyticsTracker.trackEvent(
                                    "live_class_private_chat",
                                    privateChatEventProps,
                                    requireContext()
                                )
                            }
                        }
                    }
                } else {
                    // The non-HMS path has no private-chat follow-up; it emits a participant event
                    // with the localized enabled or disabled text in addition to the bus event.
                    mLiveSessionViewModel.setChatEnabled(settingsFragmentBinding.switchRepliesChat.isChecked)
                    if (settingsFragmentBinding.switchRepliesChat.isChecked) {
                        settingsFragmentBinding.tvChatDescription.setText(resources.getString(R.string.turn_off_chat_description))
                        AppContainer.getInstance()
                            .emitParticipantEvent(true, 98, getResources().getString(R.string.chat_enabled))
                        AppContainer.getInstance().getEventBus().send(ChatEnabledEvent())
                    } else {
                        settingsFragmentBinding.tvChatDescription.setText(resources.getString(R.string.turn_on_chat_description))
                        AppContainer.getInstance()
                            .emitParticipantEvent(false, 98, getResources().getString(R.string.chat_disabled))
                        AppContainer.getInstance().getEventBus().send(ChatDisabledEvent())
                    }
                }
                // Applies after either path, sending the replies-chat state that was just stored.
                if (hybridModeEnabled) {
                    AppContainer.getInstance()
                        .requestStudentChatStatus(settingsFragmentBinding.switchRepliesChat.isChecked)
                }
            }
        }
    }

    /**
     * Has no effect when the view model does not report private chat as the default, so
     * re-enabling chat leaves private chat off in that case.
     */
    private fun enablePrivateChatIfAllowed() {
        if (mLiveSessionViewModel.isPrivateChatDefault()) {
            settingsFragmentBinding.switchPrivateChat.isChecked = true
            mLiveSessionViewModel.updatePrivateChat(true)
            val eventProps = hashMapOf<String, Any>()
            eventProps["status"] = true
            AnalyticsTracker.trackEvent("live_class_private_chat", eventProps, requireContext())
        }
    }

    /**
     * The isAdded check skips clearing the settings-open flag once the fragment is no longer
     * attached to its activity.
     */
    private fun onClickListener2(v: View?) {
        mLiveSessionViewModel.closeFragment("SettingsFragment")
        if (isAdded) {
            mLiveSessionViewModel.setSettingsOpen(false)
        }
    }

    /**
     * Only sets the checked state, the warning text and the text colour; bindSettingsState
     * disables the switch separately.
     */
    fun showPrivateChatDisabled() {
        settingsFragmentBinding.switchPrivateChat.isChecked = true
        settingsFragmentBinding.tvPrivateChatDescription.setText(getString(R.string.You_cannot_toggle_private_chat_waiting_room))
        settingsFragmentBinding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to the activity, so they outlive this fragment and are
        // shared with the activity and its other fragments.
        settingsViewModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )
        // LiveSessionViewModel is activity-scoped, so this fragment shares it with the activity and
        // its other fragments; the settings read it in either mode.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(
            LiveSessionViewModel::class.java
        )
    }

    /**
     * The timer pauses and resumes with the fragment; the safe calls do nothing before initHelpers
     * has created it.
     */
    override fun onPause() {
        super.onPause()
        sessionTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        sessionTimer?.resume()
    }

    companion object {
        /**
         * A single companion value shared by every instance in the process, not stored per
         * fragment; nothing in this class reads it.
         */
        private var privateChatEnabled = true
        fun setPrivateChatAllowed(allowed: Boolean) {
            privateChatEnabled = allowed
        }

        fun isPrivateChatAllowed(): Boolean {
            return privateChatEnabled
        }

        /**
         * The keys written here must match the ones read in onAttach; a renamed key silently falls
         * back to false, or to 0 for the camera type.
         */
        fun newInstance(
            chatAllowed: Boolean,
            handRaisedSoundAllowed: Boolean,
            raiseHandRequestAllowed: Boolean,
            fromAgora: Boolean,
            isHms: Boolean,
            handRaiseEnabled: Boolean,
            cameraType: Int,
            hybridMode: Boolean
        ): LiveClassSettingsFragment {
            val settingsFragment = LiveClassSettingsFragment()
            val args = Bundle()
            args.putBoolean("isHandRaisedSoundAllowed", handRaisedSoundAllowed)
            args.putBoolean("isChatAllowed", chatAllowed)
            args.putBoolean("isRaiseHandRequestAllowed", raiseHandRequestAllowed)
            args.putBoolean("isFromAgora", fromAgora)
            args.putBoolean("isHMS", isHms)
            args.putBoolean("isHandraiseEnable", handRaiseEnabled)
            args.putInt("PARAM_CAMERA_TYPE", cameraType)
            args.putBoolean("isHybridMode", hybridMode)
            settingsFragment.arguments = args
            return settingsFragment
        }
    }
}
