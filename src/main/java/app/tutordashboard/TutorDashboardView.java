/*
 * Adds to MvpView the one call that renders dashboard data.
 */
package app.tutordashboard;

import app.base.ui.MvpView;
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel;

/** The tutor dashboard screen. */
public interface TutorDashboardView extends MvpView {
    /**
     * The presenter calls it only when the model's tutor dashboard is non-null.
     */
    void showDashboard(TutorDashboardModel tutorDashboardModel);
}
