/*
 * Sends notification create and edit requests and SMS count queries for a NotificationView. Each
 * network call runs on the io scheduler and delivers its result on the ui scheduler. Request
 * bodies are Gson JsonObjects, either parsed from a JSON string or built from a message and a
 * type. On failure, the call's arguments are packed into a Bundle under an API tag and passed to
 * handleError. retryRequest later reads that tag and those keys to replay a create or an edit, so
 * the keys written in the error handlers and read in retryRequest must stay in step.
 */
package app.notification

import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class NotificationPresenter<V : NotificationView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    NotificationContract<V> {

    /**
     * Only the create and edit tags are replayed here; any other tag, including API_SMS_COUNT,
     * does nothing.
     */
    override fun retryRequest(data: Bundle?, apiTag: String?) {
        if (apiTag == "API_CREATE_NOTIFICATION") {
            createNotification(data?.getString("PARAM_NOTIFICATION_DATA"))
        } else if (apiTag == "API_EDIT_NOTIFICATION") {
            editNotification(data?.getString("PARAM_NOTIFICATION_DATA"), data!!.getString("PARAM_NOTIFICATION_ID"))
        }
    }

    /**
     * Compares against the device time at the moment of the call, so a time equal to now does not
     * count as past.
     */
    override fun isPast(dateTimeCalendar: Calendar): Boolean {
        return dateTimeCalendar.time.before(Calendar.getInstance().time)
    }

    /**
     * A null string yields an empty JsonObject, so the request still goes out with an empty body.
     */
    fun toJsonObject(json: String?): JsonObject {
        return if (json != null) Gson().fromJson(json, JsonObject::class.java)  else JsonObject()
    }

    /**
     * For example, message "Hi" and type "promo" give {"message":"Hi","type":"PROMO"}. A null or
     * blank message leaves out the message key entirely.
     */
    fun buildSmsCountBody(
        message: String?,
        smsType: String
    ): JsonObject {
        return JsonObject().apply {
            if (!message.isNullOrBlank()) {
                addProperty("message", message)
            }
            addProperty("type", smsType.uppercase(Locale.getDefault()))
        }
    }

    /**
     * Loading is hidden in both callbacks but not shown here. The view is touched only while it is
     * still attached.
     */
    override fun fetchSmsCount(message: String?, type: String) {
        getCompositeDisposable().add(
            getDataManager()
                .getSmsCount(getDataManager().getAccessToken(), buildSmsCountBody(message, type))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe( { smsCountModel ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // A response without a detail model only hides loading and shows no count.
                        smsCountModel.smsCountDetailModel?.let {
                            getView().showSmsCount(it)
                        }
                    }
                }) { throwable ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // These lowercase keys differ from the notification keys and are not read
                        // by retryRequest.
                        val bundle = Bundle().apply {
                            putString("param_message", message)
                            putString("param_message_type", type)
                        }
                        // The cast yields null for any error that is not a RetrofitException.
                        handleError(
                            throwable as? RetrofitException,
                            bundle,
                            "API_SMS_COUNT"
                        )
                    }
                }
        )
    }

    override fun createNotification(notificationDataJson: String?) {
        // Loading is shown before subscribing and hidden in both callbacks.
        getView().showLoading()
        getCompositeDisposable().add(
            getDataManager()
                .createNotification(getDataManager().getAccessToken(), toJsonObject(notificationDataJson))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model: BaseResponseModel ->
                    getView().hideLoading()
                    getView().showToast(ClassplusApplication.context.getString(R.string.sent_successfully))
                    getView().onSuccess()
                }) { throwable: Throwable ->
                        getView().hideLoading()
                        // Only the raw JSON string is saved, so a retry can rebuild the same body
                        // through toJsonObject.
                        val bundle = Bundle().apply {
                            putString("PARAM_NOTIFICATION_DATA", notificationDataJson)

                        }
                        handleError(
                            throwable as? RetrofitException, bundle,
                            "API_CREATE_NOTIFICATION"
                        )
                    }
        )
    }

    /**
     * The id is passed on as given, possibly null, together with the parsed body.
     */
    override fun editNotification(notificationDataJson: String?, id: String?) {
        getView().showLoading()
        getCompositeDisposable().add(
            getDataManager()
                .editNotification(getDataManager().getAccessToken(), id, toJsonObject(notificationDataJson))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model: BaseResponseModel ->
                    getView().hideLoading()
                    getView().showToast(ClassplusApplication.context.getString(R.string.sent_successfully))
                    getView().onSuccess()
                }) { throwable: Throwable ->
                        getView().hideLoading()
                        // Both keys are needed because the edit branch of retryRequest reads the
                        // data and the id.
                        val bundle = Bundle().apply {
                            putString("PARAM_NOTIFICATION_DATA", notificationDataJson)
                            putString("PARAM_NOTIFICATION_ID", id)
                        }
                        handleError(
                            throwable as? RetrofitException, bundle,
                            "API_EDIT_NOTIFICATION"
                        )
                    }
        )

    }

    companion object {}
}
