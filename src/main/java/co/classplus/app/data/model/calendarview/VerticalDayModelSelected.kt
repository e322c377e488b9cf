package co.classplus.app.data.model.calendarview

/** A day of the vertical day picker ("yyyy-MM-dd") and whether it is the chosen one. */
data class VerticalDayModelSelected(var date: String? = null, var isSelected: Boolean = false) {
    // --- batches ---
    /** The day strip's day: its weekday text, day of month and date, and whether attendance is marked on it. */
    constructor(dayText: String?, dateNumber: Int, date: String?, isAlreadyMarked: Boolean) : this(date) {
        this.dayText = dayText
        this.dateNumber = dateNumber
        this.isAlreadyMarked = isAlreadyMarked
    }
    var dayText: String? = null
    var dateNumber: Int = 0
    var isAlreadyMarked: Boolean = false
    /** "Jan" of the date. */
    val monthText: String
        get() = try {
            java.text.SimpleDateFormat("MMM", java.util.Locale.getDefault()).format(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date ?: "")!!)
        } catch (e: Exception) { "" }
}
