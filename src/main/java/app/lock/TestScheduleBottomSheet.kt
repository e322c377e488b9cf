/*
 * Bottom sheet for choosing an optional start and end date-time, each turned on by its own
 * checkbox, and reporting them through FreeTestBottomSheetCallback. Tapping an enabled field opens
 * a date picker and then a time picker, and both write into that field's Calendar. onTimeSelected
 * stores the result in startMillis or endMillis and turns away past times by unchecking the box.
 * The toggles, setupViews and onTimeSelected write the millis fields, onSubmitClick reads them,
 * and an unchecked side is sent as -1. setupViews must run from onCreateView before field clicks
 * do anything, since it creates both calendars.
 */
package app.lock

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.base.ui.BaseDialogFragment
import app.common.utils.DateTimeUtils
import app.common.utils.ViewUtils
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.ui.binding.TestScheduleBinding
import androidx.core.content.ContextCompat
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

class TestScheduleBottomSheet(
    private var freeTestBottomSheetCallback: FreeTestBottomSheetCallback,
    private var startDateText: String?,
    private var endDateText: String?
) :
    BaseDialogFragment() {

    private lateinit var binding: TestScheduleBinding

    companion object {}

    /**
     * Created in setupViews; until then, taps on the fields do nothing.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    // Start defaults to three minutes from now
    private var startMillis: Long = System.currentTimeMillis() + 1000 * 60 * 3
    /**
     * Holds the construction time until a prefilled text, the end toggle or a picked time replaces
     * it; it is only sent when the end box is checked.
     */
    private var endMillis: Long = System.currentTimeMillis()

    /**
     * Opens fully expanded and can't be dragged; unlike the other sheets, no peek height is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    /**
     * Runs on every check change, including the programmatic uncheck in onTimeSelected, and always
     * hides the error first. Checking shows startMillis, which is the three-minute default or the
     * last picked or prefilled time. Unchecking greys the field out and blanks it, but startMillis
     * keeps its value.
     */
    private fun onStartToggle(buttonView: CompoundButton, isChecked: Boolean) {
        binding.tvStartDateAndTime.isEnabled = binding.cbStartDateAndTime.isChecked
        binding.tvStartTimeError.visibility = View.GONE
        if (isChecked) {
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_gray_r6
            )
            binding.tvStartDateAndTime.text = DateTimeUtils.formatMillisAsDateTime(startMillis)
        } else {
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_gray_outline_gray_r6
            )
            binding.tvStartDateAndTime.text = ""
        }
    }

    private fun onEndToggle(buttonView: CompoundButton, isChecked: Boolean) {
        binding.tvEndDateAndTime.isEnabled = binding.cbEndDateAndTime.isChecked
        binding.tvEndTimeError.visibility = View.GONE
        // This runs when the end box is checked or unchecked, as long as start is checked, so an
        // end time already picked is replaced by start plus three hours. For example, a 10:00
        // start gives 13:00. If start is unchecked, endMillis is left as it was.
        if (binding.cbStartDateAndTime.isChecked) {
            // End defaults to three hours after the start
            endMillis = startMillis + 3600000 * 3
            binding.tvEndDateAndTime.text = DateTimeUtils.formatMillisAsDateTime(endMillis)
        }
        if (isChecked) {
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_gray_r6
            )
        } else {
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_gray_outline_gray_r6
            )
            binding.tvEndDateAndTime.text = ""
        }
    }

    private fun onStartFieldClick(view: View) {
        binding.tvStartTimeError.visibility = View.GONE
        // Reopens the picker on the same Calendar, so it starts at the previous pick or the
        // prefilled time.
        startCalendar?.apply {
            showDatePicker(this, binding.tvStartDateAndTime, true, binding.tvStartTimeError)
        }
    }

    private fun onEndFieldClick(view: View) {
        binding.tvEndTimeError.visibility = View.GONE
        endCalendar?.apply {
            showDatePicker(this, binding.tvEndDateAndTime, false, binding.tvEndTimeError)
        }
    }

    private fun onSubmitClick(view: View) {
        if (binding.cbStartDateAndTime.isChecked) {
            // The shown text is uppercased before it is sent; prefilledMillis undoes this when the
            // text is passed back in.
            val dateText = binding.tvStartDateAndTime.text.toString().uppercase()
            freeTestBottomSheetCallback.onStartSelected(dateText, startMillis)
        } else {
            val dateText = getString(R.string.anytime)
            // -1 marks that no time was chosen. The start side sends the anytime label as its
            // text, while the end side sends an empty string.
            freeTestBottomSheetCallback.onStartSelected(dateText, -1)
        }

        if (binding.cbEndDateAndTime.isChecked) {
            val dateText = binding.tvEndDateAndTime.text.toString().uppercase()
            freeTestBottomSheetCallback.onEndSelected(dateText, endMillis)
        } else {
            freeTestBottomSheetCallback.onEndSelected("", -1)
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDateSelected(
        calendar: Calendar,
        textView: TextView,
        fromStart: Boolean,
        errorTextView: TextView,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Only the date fields of the shared Calendar change, so it keeps its hour and minute,
        // which then seed the time picker.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        showTimePicker(calendar, textView, fromStart, errorTextView)
    }

    private fun onTimeSelected(
        calendar: Calendar, textView: TextView, fromStart: Boolean,
        errorTextView: TextView, hourOfDay: Int, minute: Int,
    ) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        // The millis are stored before the past-time check, so a time that is turned away still
        // stays in startMillis or endMillis; only the checkbox and the text are reset.
        val millis = calendar.time.time
        textView.text = DateTimeUtils.formatMillisWithSeparator(millis)
        if (fromStart) {
            startMillis = millis
        } else {
            endMillis = millis
        }

        if (calendar.time.before(Calendar.getInstance().time)) {
            if (fromStart) {
                // Unchecking fires the toggle listener, which hides the error view and clears the
                // text, so the error is set and shown only after this step. The listener fires
                // only if the box was checked.
                binding.cbStartDateAndTime.isChecked = false
            } else {
                binding.cbEndDateAndTime.isChecked = false
            }
            textView.text = ""
            errorTextView.text = getString(R.string.event_time_after_current_time)
            errorTextView.visibility = View.VISIBLE
            ViewUtils.showView(errorTextView)
        }
    }

    private fun setupViews() {
        // Both calendars start at the current time; prefilledMillis moves them to any prefilled
        // times.
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        // The prefilled texts also give the millis (and the pickers' start), so submitting
        // without picking again sends the times shown.
        if (ViewUtils.isNotEmpty(startDateText)) {
            binding.tvStartDateAndTime.text = startDateText
            prefilledMillis(startDateText, startCalendar!!)?.let { startMillis = it }
            // The boxes are checked before their listeners are attached below, so the toggles
            // don't run and overwrite the prefilled text or endMillis.
            binding.cbStartDateAndTime.isChecked = true
            binding.tvStartDateAndTime.isEnabled = true
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_gray_r6
            )
        }
        if (ViewUtils.isNotEmpty(endDateText)) {
            binding.tvEndDateAndTime.text = endDateText
            prefilledMillis(endDateText, endCalendar!!)?.let { endMillis = it }
            binding.cbEndDateAndTime.isChecked = true
            binding.tvEndDateAndTime.isEnabled = true
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_gray_r6
            )
        }
        binding.cbStartDateAndTime.setOnCheckedChangeListener { buttonView, isChecked ->
            onStartToggle(buttonView, isChecked)
        }
        binding.cbEndDateAndTime.setOnCheckedChangeListener { buttonView, isChecked ->
            onEndToggle(buttonView, isChecked)
        }
        binding.tvStartDateAndTime.setOnClickListener { onStartFieldClick(it) }
        binding.tvEndDateAndTime.setOnClickListener { onEndFieldClick(it) }
        binding.btnSave.setOnClickListener { onSubmitClick(it) }
        binding.closeButton.setOnClickListener { onCancelClick(it) }
    }

    /** The millis of a text shown as this sheet shows times (date, time), set on the calendar; null if unreadable. */
    private fun prefilledMillis(text: String?, calendar: Calendar): Long? = try {
        // Lowercasing and then capitalising only the first character reverses the uppercasing done
        // in onSubmitClick. Any parse failure returns null, so the millis field keeps its default.
        java.text.SimpleDateFormat("${DateTimeUtils.DATE_FORMAT}, ${DateTimeUtils.TIME_FORMAT}", java.util.Locale.getDefault())
            .parse(text!!.lowercase().replaceFirstChar { it.uppercase() })?.time?.also { calendar.timeInMillis = it }
    } catch (e: Exception) { null }

    private fun showTimePicker(
        calendar: Calendar,
        textView: TextView,
        fromStart: Boolean,
        errorTextView: TextView
    ) {
        val dialogFragment = TimePickerDialogFragment()
        dialogFragment.setTime(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )
        // The picked hour and minute go to onTimeSelected together with the same Calendar and
        // target views.
        dialogFragment.setListener { hourOfDay, minute ->
            onTimeSelected(calendar, textView, fromStart, errorTextView, hourOfDay, minute)
        }
        dialogFragment.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    private fun showDatePicker(
        calendar: Calendar,
        textView: TextView,
        fromStart: Boolean,
        errorTextView: TextView
    ) {
        val dialogFragment = DatePickerDialogFragment()
        dialogFragment.setDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Days before today can't be picked, but an earlier time today still can, and
        // onTimeSelected catches that case.
        dialogFragment.setMinDate(Calendar.getInstance().timeInMillis)
        dialogFragment.setListener { year, month, day ->
            onDateSelected(calendar, textView, fromStart, errorTextView, year, month, day)
        }
        dialogFragment.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The attempt-time layout is inflated first, and TestScheduleBinding is then bound to the
        // resulting view.
        binding = TestScheduleBinding.bind(inflater.inflate(R.layout.bottom_sheet_free_test_attempt_time, container, false))
        setupViews()
        return binding.root
    }

}
