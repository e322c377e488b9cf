package co.classplus.app.ui.base;

import android.os.Bundle;
import android.widget.Toast;

import javax.inject.Inject;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.network.retrofit.RetrofitException;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Base of the MVP presenters: the attached view, the data layer, the schedulers and the
 * disposables of the calls, and the common error handling. Java, so that Kotlin presenters may
 * use both getDataManager() and dataManager, getView() and view.
 */
public class BasePresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;

    /** The attached view (null when detached). */
    protected V mView;

    /** The request that failed last, kept so that the screen can retry it with the same tag. */
    private Bundle retryBundle;
    private String retryTag;

    @Inject
    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    public void onAttach(V view) { mView = view; }

    public void attachView(V view) { onAttach(view); }

    /** Drops the view and cancels the calls still running. */
    public void onDetach() {
        compositeDisposable.clear();
        mView = null;
    }

    public void detachView() { onDetach(); }

    public boolean isViewAttached() { return mView != null; }

    public V getView() { return mView; }

    public V getMvpView() { return mView; }

    public V getCurrentView() { return mView; }

    public DataManager getDataManager() { return dataManager; }

    public SchedulerProvider getSchedulerProvider() { return schedulerProvider; }

    public CompositeDisposable getCompositeDisposable() { return compositeDisposable; }

    public Bundle getRetryBundle() { return retryBundle; }

    public String getRetryTag() { return retryTag; }

    /**
     * A failed call: an expired session signs the user out, any other error is told to the user;
     * the request's bundle and tag are kept for a retry.
     */
    public void handleError(Throwable error, Bundle bundle, String apiTag) {
        RetrofitException e = error == null ? null : RetrofitException.from(error);
        retryBundle = bundle;
        retryTag = apiTag;
        if (e != null && e.isTokenExpired()) {
            e.notifyUnauthorized();
            return;
        }
        String message = e == null ? null : e.getErrorMessage();
        if (message != null && isViewAttached()) {
            Toast.makeText(ClassplusApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void handleError(Throwable error) { handleError(error, null, null); }

    public void handleApiError(Throwable error, Bundle bundle, String apiTag) { handleError(error, bundle, apiTag); }

    public void onError(Throwable error, Bundle bundle, String apiTag) { handleError(error, bundle, apiTag); }
}
