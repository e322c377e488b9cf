package listeners

/** The time a time picker's OK reports. */
fun interface TimePickerListener {
    fun onTimeSet(hourOfDay: Int, minute: Int)
}
