package listeners

/** The date a date picker's OK reports (month zero-based, as in Calendar). */
fun interface DatePickerListener {
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
}
