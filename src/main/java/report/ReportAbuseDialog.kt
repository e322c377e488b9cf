/*
 * A bottom sheet that lets the user pick one or more report reasons from a list and type a
 * description, then passes both to a ReportListener. The dialog expands itself once shown. The
 * view binding exists only between onCreateView and onDestroyView, and onViewCreated fills the
 * headings and options from reportChatModel. Each selection change in ReportTypeAdapter comes back
 * as a set of ids through onReportIdsUpdated, which enables or disables submit. Submit sends a
 * list copy of that set with the description text and then dismisses.
 */
package report

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ReportConversationBinding
import co.classplus.app.data.model.chatV2.ReportAbuseType
import co.classplus.app.data.model.chatV2.ReportChatModel
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import java.util.HashSet

/**
 * Implements the adapter's Listener so that option selections in the list reach this dialog
 * through onReportIdsUpdated.
 */
class ReportAbuseDialog(
    private var reportChatModel: ReportChatModel = ReportChatModel(null, null, ArrayList()),
    private var listener: ReportListener? = null
) : BottomSheetDialogFragment(),
    ReportTypeAdapter.Listener {

    private var adapter: ReportTypeAdapter? = null
    private var _binding: ReportConversationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    val binding: ReportConversationBinding
        get() = _binding!!
    /**
     * Starts empty, so submit stays disabled until the adapter reports at least one id.
     */
    private var reportIds: HashSet<Int> = hashSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet has neither its reasons nor its listener: it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show callback, when the sheet container is in the dialog's view
        // tree and can be found by id.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    interface ReportListener {
        fun onReportSubmitted(reportedIds: ArrayList<Int>, description: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReportConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view goes, because the fragment can outlive its view and
        // would otherwise keep the old views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //initializing views
        binding.tvMainHeading.text = reportChatModel.headerText
        binding.tvHeaderDescription.text = reportChatModel.headerDescription

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvReportType.layoutManager = linearLayoutManager

        //rv report type options
        adapter = ReportTypeAdapter(reportChatModel.options as ArrayList<ReportAbuseType>, this)
        binding.rvReportType.adapter = adapter

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        //initially disable submit button
        setSubmitEnabled(false)

        binding.btnSubmit.setOnClickListener {
            // ArrayList(reportIds) copies the set into a new list, so the listener gets the ids
            // selected at the moment of the tap.
            listener?.onReportSubmitted(ArrayList(reportIds), binding.etDescription.text.toString())
            dismiss()
        }

    }

    override fun onReportIdsUpdated(updatedReportIds: HashSet<Int>) {
        reportIds = updatedReportIds
        // Any non-empty set enables submit: {2} enables it, and deselecting the last option gives
        // {}, which disables it again.
        if (reportIds.isNotEmpty()) setSubmitEnabled(true) else setSubmitEnabled(false)
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled
        // The tint follows the enabled state, primary color when enabled and light gray when not;
        // requireContext means this runs only while attached.
        if (enabled) binding.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(requireContext(), co.stan.xxnzg.R.color.colorPrimary)
        else binding.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(requireContext(), co.stan.xxnzg.R.color.gray_light)
    }

    companion object {
        /**
         * If the container is missing or is not a FrameLayout, the cast yields null and the sheet
         * keeps its default state.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            // Get the bottom sheet view
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            if (bottomSheet != null) {
                // Get the bottom sheet behavior
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

                // Set the state to expanded
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
