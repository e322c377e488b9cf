package app.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.utils.TestConstants
import app.profile.adapters.ProfileAssignmentFragment
import app.profile.info.InfoFragment
import app.profile.payments.FeeTransactionsFragment
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of one tab of a user's profile on its own (deeplink STUDENT_PROFILE_TAB: the first param is
 * the user id, the second the tab's name: info, payments or assignments): the profile's tabs are loaded and that tab is shown.
 */
open class ProfileTabActivity : BaseActivity(), InfoFragment.OnFragmentInteractionListener {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        val userId = userIdOf() ?: dataManager.userId
        val tabName = tabNameOf()
        disposables.add(dataManager.getStudentProfile(dataManager.accessToken, userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val data = res.data ?: return@subscribe
                val tab = data.tabs.firstOrNull { it.tabName == tabName } ?: return@subscribe
                val page: Fragment = when (tabName) {
                    TestConstants.TabType.PAYMENTS.value -> FeeTransactionsFragment.newInstance(data.metaData, tab)
                    TestConstants.TabType.INFO.value -> InfoFragment.newInstance(data.metaData, tab)
                    else -> ProfileAssignmentFragment.newInstance(data.metaData, tab)
                }
                supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container, page).commitNowAllowingStateLoss()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    open fun userIdOf(): Int? = intent.getStringExtra("PARAM_ONE")?.toIntOrNull()

    open fun tabNameOf(): String = intent.getStringExtra("PARAM_TWO") ?: TestConstants.TabType.ASSIGNMENTS.value

    /** The Info tab saw the user's name: it is the screen's title. */
    override fun onUserNameUpdated(name: String) {
        title = name
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
