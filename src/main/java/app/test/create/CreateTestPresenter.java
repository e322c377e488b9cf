package app.test.create;

import javax.inject.Inject;

import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Session facts the first step of a new test needs. */
public class CreateTestPresenter<V extends TestCreateView> extends BasePresenter<V> {

    @Inject
    public CreateTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** The org's test settings; the practice-test option shows only when its tag text is set. */
    public TestSettings getOrgSettings() {
        return new TestSettings(getDataManager().getPracticeTestTagMsg());
    }

    public boolean isTutor() {
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }

    /** What the org's settings say about tests. */
    public static class TestSettings {
        private final String practiceTestTagMsg;

        public TestSettings(String practiceTestTagMsg) {
            this.practiceTestTagMsg = practiceTestTagMsg;
        }

        /** The "new" tag text of the practice-test option; null when the org has not turned it on. */
        public String getPracticeTestTagMsg() {
            return practiceTestTagMsg;
        }
    }
}
