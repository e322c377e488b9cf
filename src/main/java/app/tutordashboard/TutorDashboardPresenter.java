package app.tutordashboard;

import javax.inject.Inject;

import app.common.utils.TestConstants;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * The tutor dashboard's data: the stats from the server, the signed-in tutor's name and picture.
 * Recharge is offered only when the server says the tutor may recharge and the account section shows.
 */
public class TutorDashboardPresenter<V extends TutorDashboardView> extends BasePresenter<V> {

    private TutorDashboardModel dashboard;

    @Inject
    public TutorDashboardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void fetchDashboard() {
        getView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTutorDashboard(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getView().dismissProgressDialog();
                    dashboard = model;
                    if (model.getTutorDashboard() != null) getView().showDashboard(model);
                }, error -> {
                    if (!isViewAttached()) return;
                    getView().dismissProgressDialog();
                    handleError(error, null, "API_DASHBOARD");
                }));
    }

    /** The account section (SMS and live credits, profile) is a tutor's. */
    public boolean isAccountSectionEnabled() {
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }

    /** In the app's restricted mode the SMS row is hidden. */
    public boolean isSmsRowHidden() {
        Integer restricted = ClassplusApplication.getRestrictedModeFlag();
        return restricted != null && restricted == 1;
    }

    /** As the last dashboard says: false until one has come. */
    public boolean isRechargeEnabled() {
        return dashboard != null && dashboard.getTutorDashboard() != null && dashboard.getTutorDashboard().getIsRechargeEnabled() == 1;
    }

    public String getUserName() {
        return getDataManager().getUser() == null ? null : getDataManager().getUser().getName();
    }

    public String getUserImageUrl() {
        return getDataManager().getUser() == null ? null : getDataManager().getUser().getImageUrl();
    }
}
