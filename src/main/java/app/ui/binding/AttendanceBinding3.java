/*
 * Gives typed access to an attendance summary under a LinearLayout: two progress bars, a pie
 * chart, three text views and a divider view. Only bind is offered, so the view tree must already
 * exist, inflated or included elsewhere. bind resolves each child by ID in order and returns an
 * instance only when all seven are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.github.mikephil.charting.charts.PieChart;

public final class AttendanceBinding3 implements ViewBinding {

    public final LinearLayout rootView;

    public final ProgressBar pbClassesAttended;

    public final ProgressBar pbTotalClasses;

    public final PieChart pcAttendance;

    public final TextView tvAttendanceHistory;

    public final TextView tvNumClassesAttended;

    public final TextView tvNumTotalClasses;

    /**
     * Typed as a plain View, so the lookup accepts whatever widget the layout places under that
     * ID.
     */
    public final View viewCenterLine;

    /**
     * Reached only from bind after all seven lookups succeed, which leaves no field null.
     */
    public AttendanceBinding3(LinearLayout rootView, ProgressBar pbClassesAttended,
            ProgressBar pbTotalClasses, PieChart pcAttendance, TextView tvAttendanceHistory,
            TextView tvNumClassesAttended, TextView tvNumTotalClasses, View viewCenterLine) {
        this.rootView = rootView;
        this.pbClassesAttended = pbClassesAttended;
        this.pbTotalClasses = pbTotalClasses;
        this.pcAttendance = pcAttendance;
        this.tvAttendanceHistory = tvAttendanceHistory;
        this.tvNumClassesAttended = tvNumClassesAttended;
        this.tvNumTotalClasses = tvNumTotalClasses;
        this.viewCenterLine = viewCenterLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttendanceBinding3 bind(@NonNull View rootView) {
        // Holds the ID being searched so that, after a break, it names the missing view.
        int id;
        missingId: {
            // Lookups run in field order, and the first one returning null ends the block without
            // trying the rest. For example, with pc_attendance missing, both progress bars are
            // found, id is left at pc_attendance, and that name goes into the exception.
            id = R.id.pb_classes_attended;
            ProgressBar pbClassesAttended = ViewBindings.findChildViewById(rootView, id);
            if (pbClassesAttended == null) {
                break missingId;
            }

            id = R.id.pb_total_classes;
            ProgressBar pbTotalClasses = ViewBindings.findChildViewById(rootView, id);
            if (pbTotalClasses == null) {
                break missingId;
            }

            id = R.id.pc_attendance;
            PieChart pcAttendance = ViewBindings.findChildViewById(rootView, id);
            if (pcAttendance == null) {
                break missingId;
            }

            id = R.id.tv_attendance_history;
            TextView tvAttendanceHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceHistory == null) {
                break missingId;
            }

            id = R.id.tv_num_classes_attended;
            TextView tvNumClassesAttended = ViewBindings.findChildViewById(rootView, id);
            if (tvNumClassesAttended == null) {
                break missingId;
            }

            id = R.id.tv_num_total_classes;
            TextView tvNumTotalClasses = ViewBindings.findChildViewById(rootView, id);
            if (tvNumTotalClasses == null) {
                break missingId;
            }

            id = R.id.view_center_line;
            View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException.
            return new AttendanceBinding3((LinearLayout) rootView, pbClassesAttended, pbTotalClasses,
                    pcAttendance, tvAttendanceHistory, tvNumClassesAttended, tvNumTotalClasses,
                    viewCenterLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
