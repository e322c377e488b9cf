/*
 * Shows one batch test's marks. It reads the test from the intent, then reload fetches the first
 * stats page and replaces the container with the stats screen or the marks-entry screen. Both
 * upload methods go through send, which on success sets RESULT_OK and calls reload, so the screen
 * moves to stats once marks are saved. The last loaded stats stay in stats for the fragments,
 * through getBatchStats and openEditMarks.
 */
package app.tests.marks

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.utils.TestConstants
import app.ui.teststats.BatchTestStatsFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.tests.TestSections
import co.classplus.app.data.model.tests.stats.BatchStats
import co.classplus.app.data.model.tests.stats.StudentMarks
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A batch test's marks: the stats once marks are in (BatchTestStatsFragment), else marks entry
 * (TestMarksFragment: max marks or sections first, then each student's marks).
 */
class TestMarksActivity : BaseActivity(), TestMarksFragment.MarksListener, BatchTestStatsFragment.BatchStatsHost {

    private val disposables = CompositeDisposable()
    private lateinit var test: TestBaseModel
    private var stats: BatchStats? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        // The intent must carry the test; without it the !! throws at once.
        test = intent.getParcelableExtra(PARAM_TEST)!!
        reload()
    }

    /** Loads the stats' first page and shows stats, or marks entry when no marks are in yet. */
    fun reload() {
        // Asks for the first page (limit 20, offset 0, no sort key, ascending) with the test's own
        // online type.
        disposables.add(dataManager.getBatchTestStats(dataManager.accessToken, test.batchTestId, 20, 0, null, 1, test.onlineTestType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Missing data becomes an empty BatchStats, so the check below always has an
                // object to test.
                stats = it.data ?: BatchStats()
                val s = stats!!
                // Both counts must be positive. For example, maxMarks of 100 with 0 students
                // appeared still opens marks entry. The last argument is true only for online
                // tests.
                show(if (s.maxMarks > 0 && s.appearedStudents > 0) BatchTestStatsFragment.newInstance(s, test, test.testType == TestConstants.TestType.Online.value)
                else TestMarksFragment.newInstance(test, s))
            }, { showToast(getString(R.string.error_fetching_stats_try_again)) }))
    }

    private fun show(fragment: Fragment) {
        // The replace is skipped while finishing. It commits at once and without a saved-state
        // error, because the response may arrive after the state is saved.
        if (!isFinishing) supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container, fragment).commitNowAllowingStateLoss()
    }

    private fun send(call: Observable<*>) {
        showLoading()
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // RESULT_OK is set on every successful upload, before the reload, so the caller
                // learns of the change even if the user leaves straight away.
                setResult(Activity.RESULT_OK)
                reload()
            }, {
                hideLoading()
                showToast(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage)
            }))
    }

    override fun uploadSectionMarks(batchTestId: Int, sectionsList: ArrayList<TestSections>?, maxMarks: Double) {
        val body = JsonObject().apply {
            addProperty("maxMarks", maxMarks)
            // Null sections are sent as an empty array rather than left out.
            add("sections", Gson().toJsonTree(sectionsList ?: ArrayList<TestSections>()))
        }
        send(dataManager.uploadSectionMarks(dataManager.accessToken, batchTestId, body))
    }

    override fun uploadStudentMarks(batchTestId: Int, maxMarks: Double, marksList: ArrayList<StudentMarks>, notifySms: Boolean, selectedPositions: HashSet<Int>) {
        val body = JsonObject().apply {
            addProperty("maxMarks", maxMarks)
            addProperty("sendSms", notifySms)
            add("marks", Gson().toJsonTree(marksList))
        }
        send(dataManager.uploadStudentMarks(dataManager.accessToken, batchTestId, body))
    }

    override fun isActive(): Boolean = isHostActive()

    /** A fragment's refused action (e.g. faculty without the permission) is told to the user. */
    override fun onFeatureAction(source: Int) = showToast(getString(source))

    /** The marks screens report their checks (max marks empty or zero, fetch errors) through this. */
    override fun onProgressAction(taskId: Int) = showToast(getString(taskId))

    /**
     * Null until the first reload succeeds.
     */
    override fun getBatchStats(): BatchStats? = stats

    /** Only the batch's owner and co-owners may change marks (faculty may not). */
    override fun hasPermission(): Boolean = intent.getBooleanExtra(PARAM_CAN_MANAGE, false)

    /**
     * Opens marks entry even from the stats screen, with an empty BatchStats if none has loaded.
     */
    override fun openEditMarks() = show(TestMarksFragment.newInstance(test, stats ?: BatchStats()))

    /**
     * Checks only the user type, separately from the launch flag that hasPermission reads.
     */
    override fun canEditMarks(): Boolean = dataManager.userType == TestConstants.UserRole.TUTOR.value

    override fun onDestroy() {
        // Stops pending loads and uploads from reaching a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TEST = "param_test"
        const val PARAM_CAN_MANAGE = "PARAM_CAN_MANAGE"
    }
}
