package app.homework.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.utils.TestConstants
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.ui.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import co.stan.xxnzg.R
import students.StudentListActivity

/** Host of a batch's homework list (HomeworkListFragment); a deeplink gives batch id and code as its first two params. */
class HomeworkActivity : BaseActivity(), HomeworkListFragment.HomeworkFragmentListener {

    private var list: HomeworkListFragment? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        if (supportFragmentManager.findFragmentById(R.id.fl_tests_container) == null) {
            val code = intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_TWO")
            // A deeplink gives no owner or co-owner settings: a tutor's are fetched with the batch.
            if (intent.hasExtra(PARAM_BATCH_OWNER_ID) || dataManager.userType != TestConstants.UserRole.TUTOR.value) {
                showList(code, intent.getIntExtra(PARAM_BATCH_OWNER_ID, -1), intent.getParcelableExtra(PARAM_COOWNER_SETTINGS))
            } else {
                val token = dataManager.accessToken
                disposables.add(dataManager.getBatchDetails(token, dataManager.organizationId, dataManager.userId, code)
                    .flatMap { details -> dataManager.requestBatchSettings(token, code).map { Pair(details.data, it.batchSettings?.coownerSettings ?: BatchCoownerSettings()) } }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (details, settings) ->
                        showList(code, details?.ownerId ?: -1, settings)
                        list?.onPauseAction()
                        list = null
                    }, { showToast(getString(R.string.error_loading)) }))
            }
        }
    }

    private fun showList(code: String?, ownerId: Int, settings: BatchCoownerSettings?) {
        supportFragmentManager.beginTransaction().add(R.id.fl_tests_container, HomeworkListFragment.newInstance(
            code, intent.getStringExtra(PARAM_BATCH_NAME),
            intent.getIntExtra(PARAM_BATCH_ID, intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1), ownerId, settings
        ).also { list = it }).commitNowAllowingStateLoss()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** The list loads when its page is shown (onPauseAction), as in a batch's tabs: here once its view exists. */
    override fun onStart() {
        super.onStart()
        list?.onPauseAction()
        list = null
    }

    override fun isAttached(): Boolean = !isFinishing

    override fun isActive(): Boolean = isHostActive()

    /** A fragment's refused action (e.g. faculty without the permission) is told to the user. */
    override fun onFeatureAction(source: Int) = showToast(getString(source))

    /** "Add students" of the empty-batch dialog opens the batch's students. */
    override fun onAddConfirmed() {
        startActivity(Intent(this, StudentListActivity::class.java).putExtra(StudentListActivity.PARAM_BATCH_CODE, intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_TWO")))
    }

    override fun setFabVisible(visible: Boolean) {}

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_BATCH_NAME = "PARAM_BATCH_NAME"
        const val PARAM_BATCH_OWNER_ID = "PARAM_BATCH_OWNER_ID"
        /** The signed-in co-owner's permissions in the batch (none: all allowed). */
        const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"

        @JvmStatic
        fun start(context: Context, batchId: Int, batchCode: String?, batchName: String?, ownerId: Int) {
            context.startActivity(Intent(context, HomeworkActivity::class.java).putExtra(PARAM_BATCH_ID, batchId)
                .putExtra(PARAM_BATCH_CODE, batchCode).putExtra(PARAM_BATCH_NAME, batchName).putExtra(PARAM_BATCH_OWNER_ID, ownerId))
        }
    }
}
