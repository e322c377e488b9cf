package app.userprofile.batch

import android.os.Parcelable
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.base.Selectable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * A user's batches with their attendance (the profile's Batches tab): join a batch by code (students),
 * add the student to the tutor's batches, make them active/inactive in a batch or remove them (tutors).
 */
open class BatchesPresenter<V : BatchesView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    fun isTutor(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.TUTOR.value
    fun isStudent(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.STUDENT.value
    fun isParent(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.PARENT.value

    /** Only tutors add a student to batches (the server checks they own or co-own each batch). */
    fun canAddToBatch(): Boolean = isTutor()

    private fun <T : Any> call(source: Observable<T>, onSuccess: (T) -> Unit) {
        getCompositeDisposable().add(source
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({ if (isViewAttached()) onSuccess(it) }, {
                if (isViewAttached()) getView().hideRefreshing()
                handleError(it)
            }))
    }

    fun fetchBatches(userId: Int, tabCategory: String) {
        getView().showRefreshing()
        call(getDataManager().getUserBatches(getDataManager().getAccessToken(), userId, tabCategory)) {
            getView().hideRefreshing()
            val batches = it.data ?: ArrayList()
            if (batches.isEmpty()) getView().showEmptyState() else getView().showBatches(batches)
        }
    }

    /** The signed-in student's request to join the batch of this code (the server knows the student by the session). */
    fun joinBatch(batchCode: String, studentId: Int?) {
        call(getDataManager().sendBatchRequest(getDataManager().getAccessToken(), batchCode, null)) {
            getView().showToast(it.message)
            getView().refreshAfterEventAlt()
        }
    }

    /** The tutor's batches to pick from. */
    fun addToBatch() {
        call(getDataManager().getTotalBatches(getDataManager().getAccessToken())) { model ->
            val list = ArrayList<BatchBaseModel>()
            model.totalBatches?.batchesList?.forEach { b ->
                list.add(BatchBaseModel().apply { batchId = b.batchId; name = b.name; batchCode = b.batchCode })
            }
            getView().openBatchSelector(list)
        }
    }

    /** Adds the student (known by mobile or email) to the picked batches. */
    fun addItemsToBatch(name: String, mobile: String, items: ArrayList<Parcelable>, email: String) {
        val ids = JsonArray()
        items.forEach { (it as? Selectable)?.itemId?.toIntOrNull()?.let { id -> ids.add(id) } }
        if (ids.size() == 0) return
        val body = JsonObject()
        body.addProperty("name", name)
        body.addProperty("mobile", mobile)
        body.addProperty("email", email)
        body.add("batchIds", ids)
        call(getDataManager().addStudentToBatches(getDataManager().getAccessToken(), body)) { getView().refreshAfterEvent() }
    }

    fun updateStudentStatus(batchCode: String, studentId: Int, isActive: Int) {
        val body = JsonObject()
        body.addProperty("batchCode", batchCode)
        body.addProperty("studentId", studentId)
        body.addProperty("isActive", isActive)
        call(getDataManager().setStudentActiveStatus(getDataManager().getAccessToken(), body)) { getView().refreshAfterEvent() }
    }

    fun deleteStudentFromBatch(batchCode: String, studentId: Int) {
        call(getDataManager().deleteBatchStudent(getDataManager().getAccessToken(), studentId, batchCode)) { getView().refreshAfterEvent() }
    }
}
