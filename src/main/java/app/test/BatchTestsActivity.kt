/*
 * Loads a batch's tests and their count into a TestListAdapter and handles the adapter's clicks.
 * Tapping a test fetches its link and opens it in the web view, and tapping an item sends a tutor
 * to the marks screen. Each load also keeps the response's batch and manage flag, which the create
 * action and the marks screen use later. An OK result from either started screen reloads the list.
 */
package app.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import app.test.create.CreateTestActivity
import app.tests.host.ListScreen
import app.tests.marks.TestMarksActivity
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** A batch's tests as cards under their status; tutors add tests and open marks and stats. */
class BatchTestsActivity : ListScreen(), TestInteractionListener {

    private val adapter = TestListAdapter(this)
    private val disposables = CompositeDisposable()
    /**
     * Stays -1 when neither extra holds a number.
     */
    private var batchId = -1
    private var canManage = false
    /**
     * Null until the first load returns, so tapping the create action before then passes a null
     * batch.
     */
    private var batch: co.classplus.app.data.model.base.BatchBaseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        batchId = intent.getIntExtra(PARAM_BATCH_ID, intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1)
        titleView.text = getString(R.string.tests)
        findViewById<RecyclerView>(R.id.rv_list_rows).adapter = adapter
        // Only tutors get the create action.
        if (isTutor()) action(getString(R.string.create_test)) {
            startActivityForResult(Intent(this, CreateTestActivity::class.java).putExtra(CreateTestActivity.PARAM_BATCH, batch), RC_CREATE)
        }
        load()
    }

    private fun isTutor() = dataManager.userType == TestConstants.UserRole.TUTOR.value

    fun load() {
        disposables.add(dataManager.getBatchTests(dataManager.accessToken, batchId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Management is granted only when the value is exactly 1.
                canManage = it.canManage == 1
                batch = it.batch
                adapter.setTests(it.data ?: ArrayList())
                val count = it.data?.size ?: 0
                // For example, 3 tests pick the plural form with 3 as its number, and a null list
                // counts as 0.
                subtitleView.text = resources.getQuantityString(R.plurals.x_test, count, count)
            }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so both RC_CREATE and RC_MARKS lead to the same reload.
        if (resultCode == Activity.RESULT_OK) load()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** Students attempt tests; tutors manage them. */
    override fun isAttemptAllowed(): Boolean = dataManager.userType == TestConstants.UserRole.STUDENT.value

    override fun onTestClicked(test: TestBaseModel) {
        // The link is fetched again on every tap, and a null link puts a null URL into the extra.
        disposables.add(dataManager.getTestLink(dataManager.accessToken, test.batchTestId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ startActivity(Intent(this, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", it.testLink?.url)) },
                { showToast(getString(R.string.error_loading)) }))
    }

    override fun onItemClicked(test: TestBaseModel) {
        // For anyone who is not a tutor, the tap does nothing.
        if (isTutor()) startActivityForResult(Intent(this, TestMarksActivity::class.java)
            .putExtra(TestMarksActivity.PARAM_TEST, test).putExtra(TestMarksActivity.PARAM_CAN_MANAGE, canManage), RC_MARKS)
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val RC_CREATE = 1
        private const val RC_MARKS = 2

        @JvmStatic
        fun start(context: Context, batchId: Int) =
            context.startActivity(Intent(context, BatchTestsActivity::class.java).putExtra(PARAM_BATCH_ID, batchId))
    }
}
