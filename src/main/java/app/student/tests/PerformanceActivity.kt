/*
 * Shows a single student's performance tab outside the profile. It takes the user id from the
 * PARAM_ONE extra, or the signed-in user's id, fetches that student's profile, picks the tab named
 * PERFORMANCE and its first sub-tab, and places a PerformanceFragment built from them. The
 * subscription lives in this activity's own CompositeDisposable, cleared in onDestroy.
 */
package app.student.tests

import android.os.Bundle
import app.common.utils.TestConstants
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of a student's performance tab on its own (a deeplink's first param is the user id): the
 * profile's tabs are loaded and the performance tab's page is shown.
 */
class PerformanceActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        // A missing or non-numeric extra falls back to the signed-in user's id.
        val userId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: dataManager.userId
        disposables.add(dataManager.getStudentProfile(dataManager.accessToken, userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val data = res.data ?: return@subscribe
                // If the data, the tab or a sub-tab is missing, the screen stays empty and no
                // message is shown. Only a failed request shows the error toast.
                val tab = data.tabs.firstOrNull { it.tabName == TestConstants.TabType.PERFORMANCE.value } ?: return@subscribe
                val subTab = tab.subTabs?.firstOrNull() ?: return@subscribe
                // Allowing state loss lets the fragment be placed even when the response arrives
                // after the activity's state has been saved.
                supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container,
                    PerformanceFragment.newInstance(data.metaData, tab, subTab)).commitNowAllowingStateLoss()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun onDestroy() {
        // Disposing here keeps a late response from placing a fragment into an activity that is
        // already destroyed.
        disposables.dispose()
        super.onDestroy()
    }
}
