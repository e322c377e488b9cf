package app.calsalor;

import app.base.ui.ContactsView;
import co.classplus.app.data.model.calsalor.CalsaLorModel;

/** The tutor dashboard screen. */
public interface CalsaLorView extends ContactsView {
    void showDashboard(CalsaLorModel calsaLorModel);
}
