/*
 * A bottom sheet that collects a star rating and text feedback for one student's attendance and
 * hands both to a registered listener. newInstance stores the attendance and the presence flag in
 * the arguments; onViewCreated reads them back before setupViews uses them, then wires the click
 * handlers. The form and done button are shown only when the student was present, and the rating
 * drives the doubt section's visibility and the button's background. Submission reaches no one
 * unless setFeedbackListener was called, and the sheet does not dismiss itself on submit.
 */
package ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.utils.ViewUtils
import app.ui.binding.StudentFeedbackBinding
import co.classplus.app.data.model.attendance.StudentAttendance
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostFeedbackFragment : BottomSheetDialogFragment() {

    private lateinit var binding: StudentFeedbackBinding
    private var listener: OnFeedbackListener? = null
    private var attendance: StudentAttendance? = null
    private var isPresent: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentFeedbackBinding.inflate(inflater, container, false)
        return binding.root.apply {
            // Title removal is requested here, before the dialog's content is set.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, so the sheet spans the full width and
        // takes the content's height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            attendance = it.getParcelable("PARAM_STUDENT_ATTENDANCE")
            isPresent = it.getBoolean("PARAM_IS_PRESENT", false)
        }

        setupViews()
        bindListeners()
    }

    private fun setupViews() {
        // A missing attendance or a null topicName falls back to the not-available label.
        val topicName = attendance?.topicName ?: getString(R.string.label_not_available)
        binding.topicText.text = getString(R.string.label_topic, topicName)
        binding.mainLayout.visibility = ViewUtils.getVisibility(isPresent)
        binding.doneButton.visibility = ViewUtils.getVisibility(isPresent)
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.let {
                // The rating is truncated, so 2.5 becomes 2; anything below 1 counts as 0, which
                // hides the doubt layout and uses the faded background.
                val ratingInt = rating.toInt()
                it.doubtLayout.visibility = ViewUtils.getVisibility(ratingInt != 0)
                val backgroundResource = if (ratingInt == 0) R.drawable.bg_button_click_color_primary_alpha else R.drawable.bg_button_click_color_primary
                val backgroundDrawable = ContextCompat.getDrawable(requireContext(), backgroundResource)
                it.doneButton.background = backgroundDrawable
            }
        }
        binding.ratingBar.rating = 0f
        // When shown, the sheet's container is expanded so the whole form is visible without
        // dragging.
        dialog?.setOnShowListener {
            val d = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(d).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindListeners() {
        binding.doneButton.setOnClickListener { onSubmitClick(it) }
        binding.closeIcon.setOnClickListener { onCancelClick(it) }
    }

    private fun onSubmitClick(v: View) {
        submitFeedback()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * A rating of 0 shows a toast and stops; otherwise the truncated rating and the typed text go
     * to the listener, if one is set.
     */
    fun submitFeedback() {
        val rating = binding.ratingBar.rating.toInt()
        if (rating == 0) {
            Toast.makeText(requireContext(), R.string.label_select_rating, Toast.LENGTH_LONG).show()
            return
        }
        listener?.onFeedbackSubmitted(rating, binding.feedbackInput.text.toString())
    }

    fun setFeedbackListener(feedbackListener: OnFeedbackListener?) {
        listener = feedbackListener
    }

    interface OnFeedbackListener {
        fun onFeedbackSubmitted(rating: Int, feedback: String)
    }

    companion object {
        /**
         * Exposes TAG as a static field for Java callers.
         */
        @JvmField
        val TAG: String = PostFeedbackFragment::class.java.simpleName

        fun newInstance(
            attendance: StudentAttendance?,
            isPresent: Boolean
        ): PostFeedbackFragment {
            return PostFeedbackFragment()
                .apply {
                    val args = Bundle()
                    // These keys must match the ones read in onViewCreated.
                    args.putParcelable("PARAM_STUDENT_ATTENDANCE", attendance)
                    args.putBoolean("PARAM_IS_PRESENT", isPresent)
                    arguments = args
                }
        }
    }
}
