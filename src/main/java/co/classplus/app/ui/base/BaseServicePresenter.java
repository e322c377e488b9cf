package co.classplus.app.ui.base;

import android.os.Bundle;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.network.retrofit.RetrofitException;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** A presenter that a background service drives (no screen): failed calls are kept for a retry. */
public class BaseServicePresenter extends BasePresenter<Object> {

    public BaseServicePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** Keeps the call's bundle under its tag (getRetryBundle/getRetryTag); an expired session signs out. */
    public void saveForRetry(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }
}
