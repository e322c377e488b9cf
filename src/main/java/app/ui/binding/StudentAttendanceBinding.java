/*
 * Holds typed references to every view with an id in the fragment_student_attendance layout, so
 * callers use fields instead of repeated lookups. A caller either calls inflate, which builds the
 * layout and hands its root to bind, or calls bind on a root that was inflated elsewhere. bind
 * finds each child by id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. Only when all twenty children are found does it build the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.github.mikephil.charting.charts.PieChart;

public final class StudentAttendanceBinding implements ViewBinding {
  /**
   * This is the outermost view. bind casts the passed root to CoordinatorLayout, so binding a root
   * of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView attendanceText;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final CardView cvDatePicker;

  @NonNull
  public final ImageView dateLeftArrow;

  @NonNull
  public final ImageView dateRightArrow;

  @NonNull
  public final LinearLayout llAttendanceDataPresent;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * This field is typed as a TextView, so the view under ll_this_month must be one. The assignment
   * in bind casts the found view and throws ClassCastException if it has another class, and the
   * same holds for rlAttendanceOverview as a LinearLayout.
   */
  @NonNull
  public final TextView llThisMonth;

  @NonNull
  public final LinearLayout llThisMonthAttendance;

  @NonNull
  public final ProgressBar pbThisMonthAttendance;

  /**
   * This chart view comes from the com.github.mikephil.charting library, and bind treats it like
   * any other required child.
   */
  @NonNull
  public final PieChart pcAttendance;

  @NonNull
  public final LinearLayout rlAttendanceOverview;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvClassesatt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumClassesAttended;

  @NonNull
  public final TextView tvNumTotalClasses;

  @NonNull
  public final TextView tvThisMonthAttendanceRatio;

  @NonNull
  public final View viewCenterLine;

  /**
   * The constructor stores each reference as given, with no checks. Callers other than bind must
   * pass the arguments in exactly this order, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  public StudentAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView attendanceText, @NonNull ImageView calendarImage,
      @NonNull CardView cvDatePicker, @NonNull ImageView dateLeftArrow,
      @NonNull ImageView dateRightArrow, @NonNull LinearLayout llAttendanceDataPresent,
      @NonNull LinearLayout llNoData, @NonNull TextView llThisMonth,
      @NonNull LinearLayout llThisMonthAttendance, @NonNull ProgressBar pbThisMonthAttendance,
      @NonNull PieChart pcAttendance, @NonNull LinearLayout rlAttendanceOverview,
      @NonNull RecyclerView rvAttendance, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvClassesatt, @NonNull TextView tvDate,
      @NonNull TextView tvNumClassesAttended, @NonNull TextView tvNumTotalClasses,
      @NonNull TextView tvThisMonthAttendanceRatio, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.attendanceText = attendanceText;
    this.calendarImage = calendarImage;
    this.cvDatePicker = cvDatePicker;
    this.dateLeftArrow = dateLeftArrow;
    this.dateRightArrow = dateRightArrow;
    this.llAttendanceDataPresent = llAttendanceDataPresent;
    this.llNoData = llNoData;
    this.llThisMonth = llThisMonth;
    this.llThisMonthAttendance = llThisMonthAttendance;
    this.pbThisMonthAttendance = pbThisMonthAttendance;
    this.pcAttendance = pcAttendance;
    this.rlAttendanceOverview = rlAttendanceOverview;
    this.rvAttendance = rvAttendance;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClassesatt = tvClassesatt;
    this.tvDate = tvDate;
    this.tvNumClassesAttended = tvNumClassesAttended;
    this.tvNumTotalClasses = tvNumTotalClasses;
    this.tvThisMonthAttendanceRatio = tvThisMonthAttendanceRatio;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout object that was passed to the constructor, on every call.
    return rootView;
  }

  @NonNull
  public static StudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachment is wanted, so parent
    // only supplies layout params for the root. When attachToParent is true, the root is then
    // added explicitly with addView. Both paths end in bind, so a layout missing any required id
    // fails here too.
    View root = inflater.inflate(R.layout.fragment_student_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAttendanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives all failures a single exit. Each step sets id before its lookup, so
    // a break leaves id holding the id of the first absent view. For example, if calendar_image is
    // missing, attendance_text passes, id becomes calendar_image, the lookup returns null, and
    // control jumps past the return to the throw. With several views missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.attendance_text;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches. Its generic result is cast to the variable's type, so a view with the right id
      // but the wrong class throws ClassCastException instead of breaking out.
      TextView attendanceText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceText == null) {
        break missingId;
      }

      id = R.id.calendar_image;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.cv_date_picker;
      CardView cvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cvDatePicker == null) {
        break missingId;
      }

      id = R.id.date_left_arrow;
      ImageView dateLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateLeftArrow == null) {
        break missingId;
      }

      id = R.id.date_right_arrow;
      ImageView dateRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_attendance_data_present;
      LinearLayout llAttendanceDataPresent = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceDataPresent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_this_month;
      TextView llThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (llThisMonth == null) {
        break missingId;
      }

      id = R.id.ll_this_month_attendance;
      LinearLayout llThisMonthAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llThisMonthAttendance == null) {
        break missingId;
      }

      id = R.id.pb_this_month_attendance;
      ProgressBar pbThisMonthAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pbThisMonthAttendance == null) {
        break missingId;
      }

      id = R.id.pc_attendance;
      PieChart pcAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pcAttendance == null) {
        break missingId;
      }

      id = R.id.rl_attendance_overview;
      LinearLayout rlAttendanceOverview = ViewBindings.findChildViewById(rootView, id);
      if (rlAttendanceOverview == null) {
        break missingId;
      }

      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_classesatt;
      TextView tvClassesatt = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesatt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_this_month_attendance_ratio;
      TextView tvThisMonthAttendanceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthAttendanceRatio == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded, so every constructor argument is
      // non-null. The root cast is the last check made.
      return new StudentAttendanceBinding((CoordinatorLayout) rootView, attendanceText,
          calendarImage, cvDatePicker, dateLeftArrow, dateRightArrow, llAttendanceDataPresent,
          llNoData, llThisMonth, llThisMonthAttendance, pbThisMonthAttendance, pcAttendance,
          rlAttendanceOverview, rvAttendance, swipeRefreshLayout, tvClassesatt, tvDate,
          tvNumClassesAttended, tvNumTotalClasses, tvThisMonthAttendanceRatio, viewCenterLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract of bind on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
