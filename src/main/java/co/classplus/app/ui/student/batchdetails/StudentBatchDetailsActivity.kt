package co.classplus.app.ui.student.batchdetails

import android.os.Bundle
import app.homework.list.HomeworkListFragment
import app.test.BatchTestsActivity
import app.tests.host.ListScreen
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** A student's batch (PARAM_BATCH_CODE): its homework, and its tests one tap away. */
class StudentBatchDetailsActivity : ListScreen(), HomeworkListFragment.HomeworkFragmentListener {

    private val disposables = CompositeDisposable()
    private var batchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent.getStringExtra("PARAM_BATCH_CODE")
        action(getString(R.string.tests)) { if (batchId > 0) BatchTestsActivity.start(this, batchId) }
        disposables.add(dataManager.getBatchesList(dataManager.accessToken, 30, 0, code, null, null, 0)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val batch = res.totalBatches?.batchList?.firstOrNull { it.batchCode.equals(code, true) } ?: return@subscribe
                batchId = batch.batchId
                titleView.text = batch.name
                supportFragmentManager.beginTransaction().replace(R.id.fl_list_content,
                    HomeworkListFragment.newInstance(batch.batchCode, batch.name, batch.batchId, -1, null)).commitNowAllowingStateLoss()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun isAttached(): Boolean = !isFinishing
    override fun isActive(): Boolean = isHostActive()
    override fun onAddConfirmed() {}
    override fun setFabVisible(visible: Boolean) {}

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
