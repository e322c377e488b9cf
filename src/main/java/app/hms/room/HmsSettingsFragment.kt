/*
 * Shows the host's live-class settings and turns each toggle into calls on a shared view model,
 * with analytics events and, for chat, broadcasts on the helper's event bus. The settings cover
 * camera and mic, hand raise, notification sound, chat and private chat. newInstance packs the
 * flags into the arguments bundle, and onAttach copies them into fields. onCreate obtains the
 * activity-scoped view model, and then onCreateView inflates the binding, wires the UI and starts
 * the helpers. Because binding and liveSessionViewModel are lateinit, no UI method may run before
 * onCreateView has assigned the binding.
 */
package app.hms.room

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
import app.core.LiveClassHelper
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.common.utils.Logger
import app.ui.binding.HmsSettingsFragmentBinding
import app.common.analytics.AnalyticsTracker
import app.hms.ChatPreferenceStore
import co.stan.xxnzg.R
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import timer.SessionTimer
import tracking.SessionTrackManager
import app.common.utils.ViewUtils

class HmsSettingsFragment : Fragment(), View.OnClickListener {

    /**
     * A Runnable with an empty run body, built on first access in initHelpers and passed to
     * SessionTimer.
     */
    private val lazyHelper by lazy {
        object : Runnable {
            override fun run() {
            }
        }
    }
    /**
     * These stay null until initHelpers runs at the end of onCreateView, so the safe calls in
     * onPause and onResume do nothing before then.
     */
    private var sessionTimer: SessionTimer? = null
    private var sessionTracker: SessionTrackManager? = null
    private var mainHandler: Handler? = null

    private lateinit var binding: HmsSettingsFragmentBinding
    /**
     * Starts at -1, but onAttach always replaces it: with the argument value, or with 0 when there
     * are no arguments or no key.
     */
    private var cameraType = -1
    private val TAG = "HMSSettingsFragment"
    private var isChatAllowed: Boolean = true
    private var isHandRaisedSoundAllowed: Boolean = true
    private var isRaiseHandRequestAllowed: Boolean = true
    private var isFromAgora: Boolean = false
    private var isHMS: Boolean = false
    private lateinit var liveSessionViewModel : HMSLiveClassViewModel
    private var handRaiseEnabled: Boolean = false
    private var isHybridMode: Boolean = false
    /**
     * Tracks whether the video and audio group is shown; it starts expanded to match an unrotated
     * arrow.
     */
    private var isVideoSectionExpanded = true
    private fun initHelpers() {
        sessionTimer = SessionTimer(lazyHelper)
        sessionTracker = SessionTrackManager()
        mainHandler = Handler(Looper.getMainLooper())
    }


    /**
     * Builds both spinners from string-array resources; only the camera spinner gets a selection
     * listener here.
     */
    private fun setupSpinners() {
        val listCameraDevices = ArrayAdapter.createFromResource(requireActivity(), R.array.live_class_camera_devices, android.R.layout.simple_spinner_item)
        listCameraDevices.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCamera.adapter = listCameraDevices
        binding.spinnerCamera.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
                // Spinner position 0 maps to camera type 1, any other position to 0
                val newCameraType = if (i != 0) 0 else 1
                // Worked case: cameraType 0 from the arguments leads to setSelection(1), so i is
                // 1, newCameraType is 0 and nothing is sent. Picking position 0 later gives 1 and
                // calls updateCameraType(1).
                if (cameraType != newCameraType) {
                    cameraType = newCameraType
                    liveSessionViewModel.updateCameraType(cameraType)
                }
                // The analytics event is sent on every selection, including when the camera type
                // did not change.
                val eventProperties: MutableMap<String, Any> = HashMap()
                eventProperties["status"] = cameraType
                AnalyticsTracker.track("live_class_camera_change", eventProperties, requireContext())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // The listener is attached before this call, so the initial selection also reaches
        // onItemSelected. That sends an analytics event, and updateCameraType if the type differs,
        // without any user action.
        binding.spinnerCamera.setSelection(if (cameraType == 1) 0 else 1)
        val listMicDevices = ArrayAdapter.createFromResource(requireActivity(), R.array.live_class_mic_devices, android.R.layout.simple_spinner_item)
        listMicDevices.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerMic.adapter = listMicDevices
        // Taps on the arrow collapse or expand grpVideoAudio through toggleVideoAudioGroup.
        binding.ivVideoAudioArrow.setOnClickListener(::toggleVideoAudioGroup)
    }

    /**
     * Applies only when the view model reports private chat as forced. Setting isChecked in code
     * does not trigger the click listener, so onPrivateChatClick does not run and the store update
     * has to be written here directly.
     */
    private fun forcePrivateChatOn() {
        if (liveSessionViewModel.getPrivateChatForce()) {
            binding.switchPrivateChat.isChecked = true
            liveSessionViewModel.updatePrivateChatInStore(true)
            val eventProperties: MutableMap<String, Any> = HashMap()
            eventProperties["status"] = true
            AnalyticsTracker.track("live_class_private_chat", eventProperties, requireContext())
        }
    }

    /**
     * Sets the initial switch states from the argument fields and the view model, then attaches
     * the listeners. Assigning isChecked in code never fires an OnClickListener, so these initial
     * values reach neither onClick nor the store.
     */
    private fun bindSettingsUi() {
       
        binding.switchHandRaisedSound.isChecked = isHandRaisedSoundAllowed
        if (isChatAllowed) {
            binding.tvChatDescription.text = resources.getString(R.string.turn_off_chat_description)
        } else {
            binding.tvChatDescription.text = resources.getString(R.string.turn_on_chat_description)
        }

        binding.switchHandRaisedSound.setOnClickListener(this)
        binding.switchRepliesChat.setOnClickListener(this)
        binding.switchHandRaiseRequest.setOnClickListener(this)
        binding.switchNotificationSound.setOnClickListener(this)
        // The hand-raise and chat switches take their state from the session metadata copy, not
        // from the argument flags.
        binding.switchHandRaiseRequest.isChecked = liveSessionViewModel.getSessionMetaDataCopy().hr
        binding.switchRepliesChat.isChecked = liveSessionViewModel.getSessionMetaDataCopy().chat
        if (isRaiseHandRequestAllowed) {
            ViewUtils.show(binding.groupRaiseHandRequest)
        } else {
            ViewUtils.hide(binding.groupRaiseHandRequest)
        }
        binding.switchNotificationSound.isChecked = liveSessionViewModel.isAgoraEnabled
        if (binding.switchNotificationSound.isChecked) {
            binding.tvRaiseNotificationDescription.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
        } else {
            binding.tvRaiseNotificationDescription.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
        }
        // Set before the checked-change listener is attached, so this first value is not logged.
        // Later changes, such as the one in showPrivateChatLocked or from the observer, are
        // logged.
        binding.switchPrivateChat.isChecked = liveSessionViewModel.isPrivateChatEnabled

        binding.switchPrivateChat.setOnCheckedChangeListener(::onPrivateChatSwitchChanged)

        // In the F2 case private chat is shown as checked and locked. No click listener is
        // attached, so onPrivateChatClick can never run for it.
        if (liveSessionViewModel.isF2) {
            showPrivateChatLocked()
            binding.switchPrivateChat.isEnabled = false
        } else {
            binding.switchPrivateChat.isEnabled = true
            binding.switchPrivateChat.setOnClickListener(::onPrivateChatClick)
        }
        binding.switchNotificationSound.isChecked = liveSessionViewModel.isAgoraEnabled
        binding.btnSessionSettings.setOnClickListener(::onSessionSettingClick)

        // Hybrid mode only hides the private chat, hand-raise request and notification rows. Their
        // listeners set above stay attached.
        if (isHybridMode){
            ViewUtils.hide(binding.tvPrivateChat)
            ViewUtils.hide(binding.tvPrivateChatDescription)
            ViewUtils.hide(binding.switchPrivateChat)
            ViewUtils.hide(binding.viewBorder)
            ViewUtils.hide(binding.tvHandRaiseRequest)
            ViewUtils.hide(binding.tvNotificationSound)
            ViewUtils.hide(binding.tvRaiseNotificationDescription)
            ViewUtils.hide(binding.viewBorder1)
            ViewUtils.hide(binding.switchNotificationSound)
            ViewUtils.hide(binding.switchHandRaiseRequest)
        }

    }


    /**
     * Bundle.getBoolean returns false for a missing key, so a bundle without a key turns a flag
     * off even where the field's initializer is true. The initializers only survive when arguments
     * is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.also {
            isHandRaisedSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed")
        }
        arguments?.also {
            isChatAllowed = it.getBoolean("isChatAllowed")
        }
        arguments?.also {
            isRaiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed")
        }
        arguments?.also {
            isFromAgora = it.getBoolean("isFromAgora")
        }
        arguments?.also {
            isHMS = it.getBoolean("isHMS")
        }
        arguments?.also {
            handRaiseEnabled = it.getBoolean("isHandraiseEnable")
        }
        // getInt gives 0 for a missing key, and the elvis operator covers null arguments, so
        // cameraType never stays at -1 after attach.
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0
        arguments?.also {
            isHybridMode = it.getBoolean("isHybridMode")
        }
    }

    /**
     * A null view throws here. A Switch flips its checked state before the click listener runs, so
     * each branch reads the new state from isChecked.
     */
    override fun onClick(view: View?) {
        val viewId = view!!.id
        if (viewId == R.id.switchHandRaiseRequest){
            liveSessionViewModel.updateRaiseHandRequest(binding.switchHandRaiseRequest.isChecked)
            liveSessionViewModel.updateHrInStore(binding.switchHandRaiseRequest.isChecked)
            val eventProperties : MutableMap<String,Any> = HashMap()
            eventProperties["status"]= binding.switchHandRaiseRequest.isChecked
            AnalyticsTracker.track( "live_class_hand_raise",eventProperties,requireContext())
        }else if(viewId == R.id.switchNotificationSound){
            // Notification sound can only change while the hand-raise request switch is on.
            // Otherwise the switch is forced back off, with no view model call, no analytics and
            // no change to the description text.
            if (binding.switchHandRaiseRequest.isChecked){
                if (binding.switchNotificationSound.isChecked) {
                    binding.tvRaiseNotificationDescription.text =
                        resources.getString(R.string.toggle_to_turn_off_notification_sound)
                } else {
                    binding.tvRaiseNotificationDescription.text =
                        resources.getString(R.string.toggle_to_turn_on_notification_sound)
                }
                liveSessionViewModel.updateNotificationSound(binding.switchNotificationSound.isChecked)
                val eventProperties : MutableMap<String,Any> = HashMap()
                eventProperties["status"]= binding.switchNotificationSound.isChecked
                AnalyticsTracker.track("live_class_notification_sound",eventProperties,requireContext())
            } else binding.switchNotificationSound.isChecked = false
        }
        else if (viewId == R.id.switchRepliesChat) {

            // The HMS path persists the chat state in the view model's store and in
            // ChatPreferenceStore. The other path only sends a participant event and writes
            // neither.
            if (isHMS) {
                val isChatEnabled = binding.switchRepliesChat.isChecked
                liveSessionViewModel.updateChatStatusInStore(isChatEnabled)
                ChatPreferenceStore.saveChatEnabled(isChatEnabled)

                if (isChatEnabled) {
                    binding.tvChatDescription.text = resources.getString(R.string.turn_off_chat_description)

                    val helper = LiveClassHelper.getInstance()
                    helper.eventBus.post(ChatEnabledEvent())

                    // Forcing private chat back on when chat is enabled is skipped in the F2 case,
                    // where the switch is locked.
                    if (liveSessionViewModel.isF2.not()) {
                        forcePrivateChatOn()
                    }

                } else {
                    binding.tvChatDescription.text = resources.getString(R.string.turn_on_chat_description)

                    val helper = LiveClassHelper.getInstance()
                    helper.eventBus.post(ChatDisabledEvent())

                    if (liveSessionViewModel.isF2.not()) {
                        // Passes the private chat value read before the switch is turned off
                        // below, so the flag gets the state as it was before chat was disabled.
                        liveSessionViewModel
                            .setPrivateChatFlag(liveSessionViewModel.isPrivateChatEnabled)

                        if (liveSessionViewModel.isPrivateChatEnabled) {
                            // This programmatic uncheck does not fire onPrivateChatClick, so the
                            // store write and analytics event are done explicitly here.
                            binding.switchPrivateChat.isChecked = false
                            liveSessionViewModel.updatePrivateChatInStore(false)
                            HashMap<String, Any>().apply {
                                put("status", false)
                            }.also {
                                AnalyticsTracker.track(
                                    "live_class_private_chat",
                                    it,
                                    requireContext()
                                )
                            }
                        }
                    }
                }
            }
            else {
                // 98: chat toggle participant event
                if (binding.switchRepliesChat.isChecked) {
                    binding.tvChatDescription.text =
                        resources.getString(R.string.turn_off_chat_description)
                    // The first argument mirrors the new chat state, and the string resource gives
                    // the matching message for enabled or disabled.
                    LiveClassHelper.getInstance().sendParticipantEvent(
                        true,
                        98,
                        getString(R.string.chat_enabled)
                    )
                    LiveClassHelper.getInstance().eventBus
                        .post(ChatEnabledEvent())
                } else {
                    binding.tvChatDescription.text =
                        resources.getString(R.string.turn_on_chat_description)
                    LiveClassHelper.getInstance().sendParticipantEvent(
                        false,
                        98,
                        getString(R.string.chat_disabled)
                    )
                    LiveClassHelper.getInstance().eventBus
                        .post(ChatDisabledEvent())
                }
            }
            // In hybrid mode this runs after either path, with the new chat state.
            if (isHybridMode) {
                LiveClassHelper.getInstance().requestStudentChatStatus(binding.switchRepliesChat.isChecked)
            }
        }
    }

    companion object {
        /**
         * Private and never assigned in this class, so isFeatureEnabled returns true here.
         */
        private var featureFlag = true
        fun isFeatureEnabled() = featureFlag

        /**
         * Argument order differs from the key order, but each key must match the string read in
         * onAttach exactly. A mismatched key would silently read as false, or 0 for the camera
         * type.
         */
        fun newInstance( isChatAllowed: Boolean, isHandRaisedSoundAllowed: Boolean,isRaiseHandRequestAllowed: Boolean,isFromAgora:Boolean,isHMS:Boolean,isHandraiseEnable : Boolean,cameraType:Int,isHybridMode:Boolean): HmsSettingsFragment{
            val args = Bundle().apply {
                putBoolean("isHandRaisedSoundAllowed", isHandRaisedSoundAllowed)
                putBoolean("isChatAllowed", isChatAllowed)
                putBoolean("isRaiseHandRequestAllowed", isRaiseHandRequestAllowed)
                putBoolean("isFromAgora",isFromAgora)
                putBoolean("isHMS",isHMS)
                putBoolean("isHandraiseEnable",isHandraiseEnable)
                putInt("PARAM_CAMERA_TYPE",cameraType)
                putBoolean("isHybridMode",isHybridMode)
            }

            return HmsSettingsFragment().apply {
                arguments = args
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one view model, and so one session state, with the host;
        // the settings read it in either mode.
        liveSessionViewModel =
            ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.hms_settings_fragment, container, false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this@HmsSettingsFragment
       
        // Order matters: bindSettingsUi sets initial states, and observeSessionData may then
        // overwrite the private chat switch. setupSpinners triggers an initial selection callback,
        // and initHelpers creates the timer last.
        bindSettingsUi()
        observeSessionData()
        setupSpinners()
        initHelpers()

        return binding.root
    }
    /**
     * Pauses and resumes the session timer with the fragment; both are no-ops if the timer was
     * never created.
     */
    override fun onPause() {
        super.onPause()
        sessionTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        sessionTimer?.resume()
    }

    /**
     * Each emission, including the current value delivered when observation starts, sets the
     * private chat switch from pc. In the F2 case this changes its checked state even though the
     * switch stays disabled.
     */
    private fun observeSessionData() {
        liveSessionViewModel.sessionMetaData.observe(viewLifecycleOwner, Observer {
            binding.switchPrivateChat.isChecked = it.pc
        })
    }

    /**
     * Forces the switch on and replaces the description with the waiting-room message in a fixed
     * highlight color.
     */
    private fun showPrivateChatLocked() {
        binding.switchPrivateChat.isChecked = true
        binding.tvPrivateChatDescription.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        binding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))
    }

    /**
     * The arrow is rotated to 180 while collapsed and back to 0 while expanded; the view parameter
     * is not read.
     */
    private fun toggleVideoAudioGroup(view: View?) {
        if (isVideoSectionExpanded) {
            isVideoSectionExpanded = false
            binding.ivVideoAudioArrow.rotation = 180f
            ViewUtils.hide(binding.grpVideoAudio)
        } else {
            binding.ivVideoAudioArrow.rotation = 0f
            isVideoSectionExpanded = true
            ViewUtils.show(binding.grpVideoAudio)
        }
    }

    /**
     * Only logs. It fires for every change of checked state, including changes made in code.
     */
    private fun onPrivateChatSwitchChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        Logger.debug(TAG, "switchPrivateChat checked to: $isChecked")
    }

    /**
     * Runs only for user taps in the non-F2 case. It reads the state after the toggle, then sets
     * the flag, sends analytics and writes the store, in that order.
     */
    private fun onPrivateChatClick(view: View?) {
        val isChecked = binding.switchPrivateChat.isChecked
        liveSessionViewModel.setPrivateChatFlag(isChecked)
        val eventProperties: MutableMap<String, Any> = HashMap()
        eventProperties["private_chat_status"] = isChecked
        AnalyticsTracker.track("private_chat_click", eventProperties, requireContext())
        liveSessionViewModel.updatePrivateChatInStore(isChecked)
    }

    /**
     * Logging always happens, but the quality flag is cleared only while the fragment is still
     * added to its activity.
     */
    private fun onSessionSettingClick(view: View?) {
        liveSessionViewModel.logSessionSettings(TAG)
        if (isAdded) {
            liveSessionViewModel.setQualityFlag(false)
        }
    }
}
