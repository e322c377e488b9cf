package app.userprofile.batch

import android.os.Bundle
import android.widget.FrameLayout
import app.common.utils.TestConstants
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A user's Batches tab on its own (deeplink USER_BATCHES; paramOne: the user id, else the signed-in
 * user): the profile's tabs are loaded and the Batches tab is shown as the profile shows it.
 */
class UserBatchesActivity : BaseActivity(), BatchesFragment.EmptyStateListener {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.user_batches_container })
        val userId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: dataManager.userId
        disposables.add(dataManager.getStudentProfile(dataManager.accessToken, userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val data = res.data ?: return@subscribe
                val tab = data.tabs.firstOrNull { it.tabName == TestConstants.TabType.BATCHES.value } ?: return@subscribe
                title = tab.tabNameToShow
                val fragment = BatchesFragment.newInstance(data.metaData, tab)
                supportFragmentManager.beginTransaction().replace(R.id.user_batches_container, fragment).commitNowAllowingStateLoss()
                // Alone on screen, the tab loads at once (the profile's pager would tell it it shows).
                if (!fragment.isDataLoaded()) fragment.loadBatches()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun setEmptyVisible(isVisible: Boolean) {}

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
