/*
 * Opens a batch's attendance calendar from a batch code. onCreate fetches the batch's details and
 * then its settings in one chain on the io scheduler. On the main thread it stores the batch and
 * puts an AttendanceCalendarFragment, built from the co-owner settings, into a FrameLayout made in
 * code. The fragment reaches the batch through this activity's BatchHost members (batch,
 * isBatchAvailable), so batch stays null until the chain succeeds. A failure in either call shows
 * one error toast and no calendar.
 */
package app.attendance.calendar

import android.os.Bundle
import android.widget.FrameLayout
import app.batches.BatchStudentsFragment
import app.common.utils.DeeplinkNavigator
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A batch's attendance calendar (deeplink ATTENDANCE_CALENDAR; paramOne: the batch code): the batch and
 * its co-owner permissions are loaded, then the day's classes are shown.
 */
class AttendanceCalendarActivity : BaseActivity(), AttendanceCalendarFragment.BatchHost,
    BatchStudentsFragment.OnFragmentInteractionListener {

    private val disposables = CompositeDisposable()
    override var batch: BatchList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.mark_attendance)
        setContentView(FrameLayout(this).apply { id = R.id.attendance_calendar_container })
        // PARAM_ONE is read first; PARAM_BATCH_CODE is used only when it is absent, and code stays
        // null when both are missing.
        val code = intent.getStringExtra("PARAM_ONE") ?: intent.getStringExtra("PARAM_BATCH_CODE")
        val token = dataManager.accessToken
        // The settings call starts only after the details arrive. Both results travel on as one
        // Pair, whose co-owner settings are null when the answer has no batchSettings.
        disposables.add(dataManager.getBatchDetails(token, dataManager.organizationId, dataManager.userId, code)
            .flatMap { details -> dataManager.requestBatchSettings(token, code).map { Pair(details.data, it.batchSettings?.coownerSettings) } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (details, settings) ->
                batch = details
                // Without settings from the server a default BatchCoownerSettings is used, so the
                // fragment always gets a non-null value.
                val fragment = AttendanceCalendarFragment.newInstance(settings ?: BatchCoownerSettings())
                // commitNow runs the transaction before the next line, so the fragment is attached
                // when onPauseAction is called; the state-loss variant lets it run even after the
                // activity's state was saved.
                supportFragmentManager.beginTransaction().replace(R.id.attendance_calendar_container, fragment).commitNowAllowingStateLoss()
                // Alone on screen, the calendar loads the day at once (a batch's tabs would tell it so).
                fragment.onPauseAction()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun isBatchAvailable(): Boolean = batch != null

    /** Students are added from the batch's details. */
    override fun addStudentsFromDialog() {
        // batchCode is null while the batch hasn't loaded, and the deeplink then goes out without
        // a paramOne.
        DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply { screen = "BATCH_DETAILS"; paramOne = batch?.batchCode }, null)
    }

    override fun onDestroy() {
        // Disposing cancels the pending calls, so their callbacks don't run on a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }
}
