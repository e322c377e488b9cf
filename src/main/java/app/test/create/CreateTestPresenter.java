package app.test.create;

import javax.inject.Inject;

import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Session facts the first step of a new test needs. */
public class CreateTestPresenter<V extends TestCreateView> extends BasePresenter<V> {

    @Inject
    public CreateTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** The org's settings; the practice-test option shows only when its tag text is set. */
    public OrgSettingsResponse.OrgSettings getOrgSettings() {
        OrgSettingsResponse settings = getDataManager().getOrgSettings();
        return settings == null ? null : settings.getData();
    }

    public boolean isTutor() {
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }
}
