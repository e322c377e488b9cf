package app.timetable

import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.timetable.TimetableEvent

/** The timetable screen as its presenter sees it; the presenter's names lead to the screen's own. */
interface TimetableScreen {
    fun showEvents(events: ArrayList<TimetableEvent?>?, date: String?, reload: Boolean?)
    fun onEventDeleted()
    fun openTestLink(link: TestLinkModel.TestLink?, test: TestBaseModel?)
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun showToast(message: String?)

    fun onTimetableFetched(events: ArrayList<TimetableEvent?>?, date: String?, reload: Boolean) = showEvents(events, date, reload)
    fun showLoading() = showProgressDialog()
    /** The screen's own progress goes too (the base fragment's hideLoading dismisses it). */
    fun hideLoading()
    fun showError(message: String?) = showToast(message)
}
