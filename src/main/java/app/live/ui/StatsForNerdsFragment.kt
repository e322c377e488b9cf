/*
 * Shows a floating panel of playback statistics for a live class, fed by the activity-scoped
 * HMSLiveClassViewModel. onCreate fetches the shared view model, and onCreateView places the
 * dialog window at the top-start with a transparent background before initView subscribes to
 * studentStatsLiveData. Each emission is drawn by either showWebRtcStats or showHlsStats. Both
 * write into the same set of text views and switch which rows are visible, so whichever ran last
 * decides the layout. Closing the panel posts true to dismissLiveData so the observers of that
 * value learn it went away.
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
import androidx.lifecycle.ViewModelProvider
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.common.utils.Logger
import app.ui.binding.StatsForNerdsBinding
import co.classplus.app.data.model.hms.HMSStudentStats
import co.stan.xxnzg.R
import app.common.utils.ViewUtils

class StatsForNerdsFragment : DialogFragment() {
    private var _binding: StatsForNerdsBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreate, which runs before onCreateView and initView read it.
     */
    private lateinit var mLiveSessionViewModel: HMSLiveClassViewModel

    companion object {
        fun newInstance() = StatsForNerdsFragment()
    }

    /**
     * Reuses the downlink row for dropped frames and the audio bitrate row for the single HLS
     * bitrate. It hides the per-track jitter, packet loss and video bitrate rows.
     */
    private fun showHlsStats(hmsStudentStats: HMSStudentStats) {
        Logger.d("StatsForNerdsFragment", "showHlsStats: ")

        // A valid width of 1280 is shown as "1280 px", and an invalid one is shown as "NA". The
        // height row follows the same rule.
        binding.widthValue.text =
            if (ViewUtils.isValid(hmsStudentStats.video_width)) "${hmsStudentStats.video_width} px" else "NA"
        binding.heightValue.text =
            if (ViewUtils.isValid(hmsStudentStats.video_height)) "${hmsStudentStats.video_height} px" else "NA"
        // An invalid frame rate hides the FPS row rather than showing "NA". A later valid frame
        // rate shows it again.
        if (ViewUtils.isValid(hmsStudentStats.frame_rate)) {
            binding.fpsValue.text = "${hmsStudentStats.frame_rate} fps"
            ViewUtils.show(binding.fpsValue)
            ViewUtils.show(binding.fpsLabel)
        } else {
            ViewUtils.hide(binding.fpsValue)
            ViewUtils.hide(binding.fpsLabel)
        }
        binding.downLinkLabel.text = getString(R.string.frame_drops)
        binding.downLinkValue.setText(hmsStudentStats.dropped_frames)

        //hide webRtc stats
        ViewUtils.hide(binding.packetsLostVLabel)
        ViewUtils.hide(binding.packetsLostALabel)
        ViewUtils.hide(binding.packetsLostAValue)
        ViewUtils.hide(binding.packetsLostVValue)
        ViewUtils.hide(binding.jitterVLabel)
        ViewUtils.hide(binding.jitterALabel)
        ViewUtils.hide(binding.jitterVValue)
        ViewUtils.hide(binding.jitterAValue)
        ViewUtils.hide(binding.bitrateVLabel)
        ViewUtils.hide(binding.bitrateVValue)

        // Relabels the audio bitrate row, because in HLS mode it carries the overall bitrate.
        binding.bitrateALabel.text = getString(R.string.bitrate)
        binding.bitrateAValue.text = "${hmsStudentStats.bitrate} Kbps"
    }

    /**
     * Fills the per-track audio and video bitrate, jitter and packet loss fields, plus the shared
     * resolution and frame rate fields. It then chooses between the combined packet loss row and
     * the per-track rows.
     */
    private fun showWebRtcStats(hmsStudentStats: HMSStudentStats) {
        Logger.d("StatsForNerdsFragment", "showWebRtcStats: ")
        binding.bitrateVValue.text = "${hmsStudentStats.bitrateV} Kb/s"
        binding.bitrateAValue.text =
            "${hmsStudentStats.bitrateA} Kb/s"
        binding.downLinkValue.setText(hmsStudentStats.packetsLost)
        binding.widthValue.text =
            if (ViewUtils.isValid(hmsStudentStats.video_width)) "${hmsStudentStats.video_width} px" else "NA"
        binding.heightValue.text =
            if (ViewUtils.isValid(hmsStudentStats.video_height)) "${hmsStudentStats.video_height} px" else "NA"
        // Unlike the HLS path, an invalid frame rate shows "NA" here instead of hiding the FPS
        // row.
        binding.fpsValue.text =
            if (ViewUtils.isValid(hmsStudentStats.frame_rate)) "${hmsStudentStats.frame_rate} fps" else "NA"
        binding.jitterVValue.text =
            "${hmsStudentStats.jitterV}"
        binding.jitterAValue.text =
            "${hmsStudentStats.jitterA}"
        binding.downLinkLabel.text = getString(R.string.packets_lost)
        binding.downLinkValue.text = "${hmsStudentStats.packetsLost}"
        binding.packetsLostAValue.text = "${hmsStudentStats.packetsLostA}"
        binding.packetsLostVValue.text = "${hmsStudentStats.packetsLostV}"

        // Tutor mode keeps only the combined packet loss row in the downlink slot. Other modes
        // show the per-track jitter and packet loss rows and hide that combined row.
        if (mLiveSessionViewModel.isTutorMode) {
            ViewUtils.hide(binding.jitterVLabel)
            ViewUtils.hide(binding.jitterALabel)
            ViewUtils.hide(binding.jitterVValue)
            ViewUtils.hide(binding.jitterAValue)
            ViewUtils.hide(binding.packetsLostVLabel)
            ViewUtils.hide(binding.packetsLostALabel)
            ViewUtils.hide(binding.packetsLostAValue)
            ViewUtils.hide(binding.packetsLostVValue)
        } else {
            ViewUtils.show(binding.jitterVLabel)
            ViewUtils.show(binding.jitterALabel)
            ViewUtils.show(binding.jitterVValue)
            ViewUtils.show(binding.jitterAValue)
            ViewUtils.show(binding.packetsLostVLabel)
            ViewUtils.show(binding.packetsLostALabel)
            ViewUtils.show(binding.packetsLostAValue)
            ViewUtils.show(binding.packetsLostVValue)
            ViewUtils.hide(binding.downLinkLabel)
            ViewUtils.hide(binding.downLinkValue)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this dialog shares one view model instance with the activity
        // and its other fragments.
        mLiveSessionViewModel =
            ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Window settings are applied to the dialog before the content is inflated, anchoring the
        // panel at the top-start corner with a wrap-content width.
        dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog?.window?.attributes = params
        _binding = StatsForNerdsBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // The close icon posts the dismissal signal and then calls dismiss(), which reaches
        // onDismiss and posts true a second time.
        binding.optionCloseIcon.setOnClickListener {
            mLiveSessionViewModel.dismissLiveData.postValue(true)
            dismiss()
        }

        // Tutor mode and WebRTC sessions show WebRTC stats, everything else shows HLS stats
        mLiveSessionViewModel.studentStatsLiveData.observe(viewLifecycleOwner) {
            if (mLiveSessionViewModel.isTutorMode || mLiveSessionViewModel.isWebRtcSession || mLiveSessionViewModel.isWebRtcStatsEnabled) {
                showWebRtcStats(it)
            } else {
                showHlsStats(it)
            }
        }
    }

    /**
     * Runs on every dismissal, including ones that do not go through the close icon, so
     * dismissLiveData always hears about it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mLiveSessionViewModel.dismissLiveData.postValue(true)
        super.onDismiss(dialog)
    }
}
