/*
 * Gives the timetable code its own names for views of three bindings. Each is an extension
 * property that only returns an existing field, so the new name and the field name refer to the
 * same view.
 */
package app.timetable

import app.ui.binding.BottomSheetFilterBinding
import app.ui.binding.FragmentTimetableBinding
import app.ui.binding.HelpVideosBinding

// The timetable's names for the views of its bindings (fragment_timetable and the filter sheet
// layout_bottomsheet_checkbox_group: classes, tests, events and the my/all classes choice).
internal val FragmentTimetableBinding.helpVideos get() = llHelpVideos
internal val FragmentTimetableBinding.progressLayout get() = layoutProgressbar
internal val HelpVideosBinding.tvHelpVideo get() = tvHelpText
/**
 * The classes group of the filter sheet, which the teacher-only name marks.
 */
internal val BottomSheetFilterBinding.llTeacherOnly get() = llClassesGrp
internal val BottomSheetFilterBinding.cbFilterOne get() = cbClass
internal val BottomSheetFilterBinding.cbFilterTwo get() = cbTests
internal val BottomSheetFilterBinding.cbFilterThree get() = cbEvents
internal val BottomSheetFilterBinding.llFilterOne get() = llClass
internal val BottomSheetFilterBinding.llFilterTwo get() = llTests
internal val BottomSheetFilterBinding.llFilterThree get() = llEvents
internal val BottomSheetFilterBinding.rgDayType get() = rbGrp
internal val BottomSheetFilterBinding.tvReset get() = tvClearAll
/**
 * Returns ivClose, so it has that view's type whatever its prefix says.
 */
internal val BottomSheetFilterBinding.tvCancel get() = ivClose
internal val BottomSheetFilterBinding.tvApply get() = btnApply
