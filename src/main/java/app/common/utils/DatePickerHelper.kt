/*
 * Builds a single-date Material picker whose calendar is limited to startMillis through endMillis.
 * A CustomDateValidator gets the same bounds, and the picker opens with previousSelection already
 * chosen.
 */
package app.common.utils

import co.classplus.app.ClassplusApplication
import co.classplus.app.utils.CustomDateValidator
import co.stan.xxnzg.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

object DatePickerHelper {
    fun createDatePicker(startMillis:Long,endMillis:Long,previousSelection:Long): MaterialDatePicker<Long> {
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setStart(startMillis)
        constraintsBuilder.setEnd(endMillis)
        constraintsBuilder.setValidator(CustomDateValidator(startMillis, endMillis))
        builder.setCalendarConstraints(constraintsBuilder.build())
        // The title is read through the application-wide context, so the application object must
        // exist before this runs.
        builder.setTitleText(ClassplusApplication.context.getString(R.string.pick_a_date))
        builder.setSelection(previousSelection)
        return builder.build()
    }
}
