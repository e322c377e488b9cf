/*
 * Shows live-session playback statistics in a small transparent dialog pinned to the top-left. The
 * activity-scoped LiveSessionViewModel is fetched in onCreate, and initView observes its student
 * stats in onCreateView, so that order is required. On each emission the view model's mode flags
 * choose between a WebRTC layout and an HLS layout. Both layouts reuse the same rows, relabelling
 * some and hiding others. Any dismissal posts true to the view model's dismissed flag. A
 * close-button tap posts it and then dismiss() leads to onDismiss posting it again.
 */
package app.live.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.utils.Logger
import app.liveclass.viewmodel.LiveSessionViewModel
import app.ui.binding.StatsForNerdsBinding
import co.classplus.app.data.model.hms.HMSStudentStats
import co.stan.xxnzg.R
import app.common.extensions.gone
import app.common.extensions.hasValue
import app.common.extensions.visible

class LiveSessionStatsForNerdsFragment : DialogFragment() {

    /**
     * Set only in onCreateView. getBinding throws if it is read while this is null.
     */
    private var binding: StatsForNerdsBinding? = null
    private val getBinding
        get() = binding!!
    lateinit var mLiveSessionViewModel: LiveSessionViewModel
    companion object {
        fun createInstance(): LiveSessionStatsForNerdsFragment {
            val fragment = LiveSessionStatsForNerdsFragment()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this dialog sees the same stats and mode flags as the
        // activity and its other fragments.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the gravity, transparent background and wrap-content width before inflating, so
        // only the layout's own views are drawn, at the top-left corner.
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog?.window?.attributes = attributes
        // Has to be assigned before initView, which reads every view through getBinding.
        binding = StatsForNerdsBinding.inflate(inflater, container, false)
        initView()
        return getBinding.root
    }

    fun initView() {
        // Posts the dismissed flag itself before calling dismiss(). onDismiss then posts it again.
        getBinding.optionCloseIcon.setOnClickListener {
            mLiveSessionViewModel.getStatsDialogDismissed().postValue(true)
            dismiss()
        }

        mLiveSessionViewModel
            .getStudentStats()
            .observe(
                viewLifecycleOwner,
                Observer { stats: HMSStudentStats ->
                    // HLS stats are shown only when none of the WebRTC modes is active
                    if (mLiveSessionViewModel.isBasicWebRtcStats()) {
                        // Both WebRTC branches call the same method, which checks
                        // isBasicWebRtcStats itself to pick which rows stay visible.
                        showWebRtcStats(stats)
                    } else if (mLiveSessionViewModel.isWebRtcStream() || mLiveSessionViewModel.isWebRtcSession()) {
                        showWebRtcStats(stats)
                    } else {
                        showHlsStats(stats)
                    }
                }
            )
    }

    /**
     * Bitrates get a " Kb/s" suffix. Width, height and fps fall back to "NA" when hasValue is
     * false; for example, a width of "1280" shows "1280 px". In basic mode the shared row is
     * labelled packets lost and shown, while the jitter and per-track packet-loss rows are hidden.
     * Full mode does the reverse.
     */
    fun showWebRtcStats(stats: HMSStudentStats) {
        Logger.d("StatsForNerdsFragment", "showWebRtcStats: ")
        getBinding.bitrateVValue.text = stats.bitrateV.plus(" Kb/s")
        getBinding.bitrateAValue.text = stats.bitrateA.plus(" Kb/s")
        // Replaced a few lines below by the toString() form of the same field.
        getBinding.downLinkValue.text = stats.packetsLost
        getBinding.widthValue.text = if (stats.video_width.hasValue()) stats.video_width.plus(" px") else "NA"
        getBinding.heightValue.text = if (stats.video_height.hasValue()) stats.video_height.plus(" px") else "NA"
        getBinding.fpsValue.text = if (stats.frame_rate.hasValue()) stats.frame_rate.plus(" fps") else "NA"
        getBinding.jitterVValue.text = stats.jitterV.toString()
        getBinding.jitterAValue.text = stats.jitterA.toString()
        getBinding.downLinkLabel.text = getString(R.string.packets_lost)
        getBinding.downLinkValue.text = stats.packetsLost.toString()
        getBinding.packetsLostAValue.text = stats.packetsLostA.toString()
        getBinding.packetsLostVValue.text = stats.packetsLostV.toString()

        if (mLiveSessionViewModel.isBasicWebRtcStats()) {
            getBinding.downLinkLabel.visible()
            getBinding.downLinkValue.visible()
            getBinding.jitterVLabel.gone()
            getBinding.jitterALabel.gone()
            getBinding.jitterVValue.gone()
            getBinding.jitterAValue.gone()
            getBinding.packetsLostVLabel.gone()
            getBinding.packetsLostALabel.gone()
            getBinding.packetsLostAValue.gone()
            getBinding.packetsLostVValue.gone()
        } else {
            getBinding.jitterVLabel.visible()
            getBinding.jitterALabel.visible()
            getBinding.jitterVValue.visible()
            getBinding.jitterAValue.visible()
            getBinding.packetsLostVLabel.visible()
            getBinding.packetsLostALabel.visible()
            getBinding.packetsLostAValue.visible()
            getBinding.packetsLostVValue.visible()
            getBinding.downLinkLabel.gone()
            getBinding.downLinkValue.gone()
        }
    }
    /**
     * In HLS mode the fps row is hidden completely when there is no frame rate, instead of showing
     * "NA". The shared row becomes frame drops, the audio bitrate row is relabelled as overall
     * bitrate in " Kbps", and all per-track rows are hidden.
     */
    fun showHlsStats(stats: HMSStudentStats) {
        Logger.d("StatsForNerdsFragment", "showHlsStats: ")
        getBinding.widthValue.text = if (stats.video_width.hasValue()) stats.video_width.plus(" px") else "NA"
        getBinding.heightValue.text = if (stats.video_height.hasValue()) stats.video_height.plus(" px") else "NA"
        if (stats.frame_rate.hasValue()) {
            getBinding.fpsValue.text = stats.frame_rate.plus(" fps")
            getBinding.fpsValue.visible()
            getBinding.fpsLabel.visible()
        } else {
            getBinding.fpsValue.gone()
            getBinding.fpsLabel.gone()
        }
        getBinding.downLinkLabel.text = getString(R.string.frame_drops)
        getBinding.downLinkValue.text = stats.dropped_frames
        getBinding.packetsLostVLabel.gone()
        getBinding.packetsLostALabel.gone()
        getBinding.packetsLostAValue.gone()
        getBinding.packetsLostVValue.gone()
        getBinding.jitterVLabel.gone()
        getBinding.jitterALabel.gone()
        getBinding.jitterVValue.gone()
        getBinding.jitterAValue.gone()
        getBinding.bitrateVLabel.gone()
        getBinding.bitrateVValue.gone()
        getBinding.bitrateALabel.text = getString(R.string.bitrate)
        getBinding.bitrateAValue.text = stats.bitrate.toString().plus(" Kbps")
    }

    /**
     * Runs for every dismissal, not just the close button, so the view model always learns that
     * the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mLiveSessionViewModel.getStatsDialogDismissed().postValue(true)
        super.onDismiss(dialog)
    }
}
