/*
 * Gives the attendance calendar's code its own names for views of two generated bindings. Each
 * extension property returns the binding's existing view, so nothing is created or looked up
 * again.
 */
package app.attendance.calendar

import app.ui.binding.CalendarFragmentBinding
import app.ui.binding.CoursesEmptyBinding2

// The attendance calendar's names for the views of its binding (fragment_tutor_attendance).
internal val CalendarFragmentBinding.rvDays get() = rvDateSelect
internal val CalendarFragmentBinding.rvClasses get() = rvEvents
internal val CalendarFragmentBinding.tvSelectedDate get() = tvDateText
internal val CalendarFragmentBinding.pickDate get() = llDate
/**
 * headerLayout and pickDate both return llDate, so anything done through one name acts on the same
 * view as the other.
 */
internal val CalendarFragmentBinding.headerLayout get() = llDate
internal val CalendarFragmentBinding.filterButton get() = llFilter
internal val CalendarFragmentBinding.searchIcon get() = tvSearch
internal val CalendarFragmentBinding.searchContainer get() = layoutSearchContainer
internal val CoursesEmptyBinding2.ivEmpty get() = emptyImage
internal val CoursesEmptyBinding2.tvEmptyTitle get() = titleText
internal val CoursesEmptyBinding2.tvEmptyDescription get() = subtitleText
internal val CoursesEmptyBinding2.btnEmptyAction get() = actionButton
