package co.classplus.app.data.model.calendarview

/** A day of the vertical day picker ("yyyy-MM-dd") and whether it is the chosen one. */
data class VerticalDayModelSelected(var date: String? = null, var isSelected: Boolean = false)
