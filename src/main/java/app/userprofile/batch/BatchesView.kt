package app.userprofile.batch

import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

/** The profile's Batches tab as its presenter sees it. */
interface BatchesView {
    fun loadBatches()
    fun showBatches(batches: ArrayList<BatchProgressModel>)
    fun showEmptyState()
    fun showRefreshing()
    fun hideRefreshing()
    fun openBatchSelector(batchesList: ArrayList<BatchBaseModel>)
    /** After the user's batches changed (added to batches, made active/inactive, deleted). */
    fun refreshAfterEvent()
    /** After a request to join a batch by its code. */
    fun refreshAfterEventAlt()
    fun retryLoad()
    fun showToast(message: String?)
}
