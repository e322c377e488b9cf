package homeworkcalendar

/** Told which day of a day strip (its index) was picked. */
fun interface HomeworkPresenter {
    fun onDaySelected(position: Int)
}
