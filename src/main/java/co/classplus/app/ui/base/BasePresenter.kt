package co.classplus.app.ui.base

import android.os.Bundle
import android.widget.Toast
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Base of the MVP presenters: the attached view, the data layer, the schedulers and the
 * disposables of the calls, and the common error handling. Presenters reach each part both as a
 * property (dataManager, view, mView, mvpView, isViewAttached) and as a getter call.
 */
open class BasePresenter<V> @Inject constructor(
    private val dm: DataManager,
    private val sp: SchedulerProvider,
    private val disposables: CompositeDisposable
) {
    /** The attached view (null when detached). */
    @JvmField
    protected var mView: V? = null

    /** The request that failed last, kept so that the screen can retry it with the same tag. */
    var retryBundle: Bundle? = null
        private set
    var retryTag: String? = null
        private set

    open fun onAttach(view: V) { mView = view }
    fun attachView(view: V) = onAttach(view)

    /** Drops the view and cancels the calls still running. */
    open fun onDetach() {
        disposables.clear()
        mView = null
    }
    fun detachView() = onDetach()

    fun isViewAttached(): Boolean = mView != null
    @get:JvmName("viewAttachedValue") val isViewAttached: Boolean get() = isViewAttached()

    // Typed as V (null while detached), the way Java callers see it: callers check isViewAttached first.
    @Suppress("UNCHECKED_CAST") fun getView(): V = mView as V
    @Suppress("UNCHECKED_CAST") fun getMvpView(): V = mView as V
    @Suppress("UNCHECKED_CAST") fun getCurrentView(): V = mView as V
    @Suppress("UNCHECKED_CAST") @get:JvmName("viewValue") val view: V get() = mView as V
    @Suppress("UNCHECKED_CAST") @get:JvmName("mvpViewValue") val mvpView: V get() = mView as V

    fun getDataManager(): DataManager = dm
    fun getSchedulerProvider(): SchedulerProvider = sp
    fun getCompositeDisposable(): CompositeDisposable = disposables
    @get:JvmName("dataManagerValue") val dataManager: DataManager get() = dm
    @get:JvmName("schedulerProviderValue") val schedulerProvider: SchedulerProvider get() = sp
    @get:JvmName("compositeDisposableValue") val compositeDisposable: CompositeDisposable get() = disposables

    /**
     * A failed call: an expired session signs the user out, any other error is told to the user;
     * the request's bundle and tag are kept for a retry.
     */
    @JvmOverloads
    fun handleError(error: Throwable?, bundle: Bundle? = null, apiTag: String? = null) {
        val e = error?.let { RetrofitException.from(it) }
        retryBundle = bundle
        retryTag = apiTag
        if (e != null && e.isTokenExpired) {
            e.notifyUnauthorized()
            return
        }
        val message = e?.errorMessage
        if (message != null && isViewAttached()) {
            Toast.makeText(ClassplusApplication.getContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmOverloads
    fun handleApiError(error: Throwable?, bundle: Bundle? = null, apiTag: String? = null) = handleError(error, bundle, apiTag)

    @JvmOverloads
    fun onError(error: Throwable?, bundle: Bundle? = null, apiTag: String? = null) = handleError(error, bundle, apiTag)
}
