package app.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.utils.TestConstants
import app.profile.adapters.ProfileAssignmentFragment
import app.profile.payments.FeeTransactionsFragment
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of one tab of a user's profile on its own (deeplink STUDENT_PROFILE_TAB: the first param is
 * the user id, the second the tab's name): the profile's tabs are loaded and that tab is shown.
 */
class ProfileTabActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        val userId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: dataManager.userId
        val tabName = intent.getStringExtra("PARAM_TWO") ?: TestConstants.TabType.ASSIGNMENTS.value
        disposables.add(dataManager.getStudentProfile(dataManager.accessToken, userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val data = res.data ?: return@subscribe
                val tab = data.tabs.firstOrNull { it.tabName == tabName } ?: return@subscribe
                val page: Fragment = when (tabName) {
                    TestConstants.TabType.PAYMENTS.value -> FeeTransactionsFragment.newInstance(data.metaData, tab)
                    else -> ProfileAssignmentFragment.newInstance(data.metaData, tab)
                }
                supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container, page).commitNowAllowingStateLoss()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
