package app.tutordashboard;

import app.base.ui.ContactsView;
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel;

/** The tutor dashboard screen. */
public interface TutorDashboardView extends ContactsView {
    void showDashboard(TutorDashboardModel tutorDashboardModel);
}
