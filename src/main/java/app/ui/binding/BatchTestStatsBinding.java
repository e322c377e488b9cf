/*
 * Binds the required views of the fragment_test_stats layout, rooted in a CoordinatorLayout, to
 * final fields so callers reach them without lookups. inflate creates the view tree and hands the
 * root to bind. bind resolves each child id in the written order and wraps the included item
 * layout in a BatchTestItemBinding. It constructs the binding only once all twenty-three children
 * are present; any missing view ends the labeled block early and becomes a NullPointerException
 * naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import co.stan.xxnzg.R;

public final class BatchTestStatsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is set by casting the view given to bind, which happens only
   * after all child lookups succeed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button bEditMarks;

  /**
   * Resolved from the id b_show_leaderBoard, whose casing differs from the field name.
   */
  @NonNull
  public final Button bShowLeaderboard;

  /**
   * A PieChart from the MPAndroidChart library. The view under chart_batch_test_stats must be of
   * this type, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final PieChart chartBatchTestStats;

  @NonNull
  public final CardView cvPieChart;

  /**
   * Typed as plain View, so any view class with id divider_1 satisfies the lookup; divider2 works
   * the same way with divider_2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Nested binding over an included layout, built from the included subtree's root rather than
   * looked up as a single widget.
   */
  @NonNull
  public final BatchTestItemBinding itemBatchTests;

  @NonNull
  public final LinearLayout llAvgGrade;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llStudents;

  @NonNull
  public final RelativeLayout rlOnlineData;

  @NonNull
  public final RecyclerView rvStudentsMarks;

  @NonNull
  public final TextView tvAppearedStudents;

  @NonNull
  public final TextView tvAvgGrade;

  @NonNull
  public final TextView tvAvgMarks;

  @NonNull
  public final TextView tvAvgTimeTaken;

  @NonNull
  public final TextView tvAvgTimeTakenLabel;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvNoStats;

  @NonNull
  public final TextView tvTotalMarks;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Stores the arguments without checks. Only instances created through bind are guaranteed to
   * hold non-null views.
   */
  public BatchTestStatsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bEditMarks,
      @NonNull Button bShowLeaderboard, @NonNull PieChart chartBatchTestStats,
      @NonNull CardView cvPieChart, @NonNull View divider1, @NonNull View divider2,
      @NonNull BatchTestItemBinding itemBatchTests, @NonNull LinearLayout llAvgGrade,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llScore, @NonNull LinearLayout llStats,
      @NonNull LinearLayout llStudents, @NonNull RelativeLayout rlOnlineData,
      @NonNull RecyclerView rvStudentsMarks, @NonNull TextView tvAppearedStudents,
      @NonNull TextView tvAvgGrade, @NonNull TextView tvAvgMarks, @NonNull TextView tvAvgTimeTaken,
      @NonNull TextView tvAvgTimeTakenLabel, @NonNull TextView tvMins, @NonNull TextView tvNoStats,
      @NonNull TextView tvTotalMarks, @NonNull TextView tvTotalStudents) {
    this.rootView = rootView;
    this.bEditMarks = bEditMarks;
    this.bShowLeaderboard = bShowLeaderboard;
    this.chartBatchTestStats = chartBatchTestStats;
    this.cvPieChart = cvPieChart;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemBatchTests = itemBatchTests;
    this.llAvgGrade = llAvgGrade;
    this.llHeader = llHeader;
    this.llScore = llScore;
    this.llStats = llStats;
    this.llStudents = llStudents;
    this.rlOnlineData = rlOnlineData;
    this.rvStudentsMarks = rvStudentsMarks;
    this.tvAppearedStudents = tvAppearedStudents;
    this.tvAvgGrade = tvAvgGrade;
    this.tvAvgMarks = tvAvgMarks;
    this.tvAvgTimeTaken = tvAvgTimeTaken;
    this.tvAvgTimeTakenLabel = tvAvgTimeTakenLabel;
    this.tvMins = tvMins;
    this.tvNoStats = tvNoStats;
    this.tvTotalMarks = tvTotalMarks;
    this.tvTotalStudents = tvTotalStudents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind requires. parent is
    // still passed so the root gets layout params suited to it. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_test_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTestStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each lookup first overwrites id, so a break leaves id at the failing view. With every view
    // present except tv_mins, the first nineteen checks pass and id becomes R.id.tv_mins. Control
    // then jumps past the return, and the exception message names that resource.
    missingId: {
      id = R.id.b_edit_marks;
      Button bEditMarks = ViewBindings.findChildViewById(rootView, id);
      if (bEditMarks == null) {
        break missingId;
      }

      id = R.id.b_show_leaderBoard;
      Button bShowLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (bShowLeaderboard == null) {
        break missingId;
      }

      id = R.id.chart_batch_test_stats;
      PieChart chartBatchTestStats = ViewBindings.findChildViewById(rootView, id);
      if (chartBatchTestStats == null) {
        break missingId;
      }

      id = R.id.cv_pie_chart;
      CardView cvPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPieChart == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item_batch_tests;
      // Found first as a generic View, so the include's presence is checked against its own id
      // before the nested binding is built.
      View itemBatchTests = ViewBindings.findChildViewById(rootView, id);
      if (itemBatchTests == null) {
        break missingId;
      }
      BatchTestItemBinding binding_itemBatchTests = BatchTestItemBinding.bind(itemBatchTests);

      id = R.id.ll_avg_grade;
      LinearLayout llAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (llAvgGrade == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
        break missingId;
      }

      id = R.id.rl_online_data;
      RelativeLayout rlOnlineData = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineData == null) {
        break missingId;
      }

      id = R.id.rv_students_marks;
      RecyclerView rvStudentsMarks = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentsMarks == null) {
        break missingId;
      }

      id = R.id.tv_appeared_students;
      TextView tvAppearedStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearedStudents == null) {
        break missingId;
      }

      id = R.id.tv_avg_grade;
      TextView tvAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgGrade == null) {
        break missingId;
      }

      id = R.id.tv_avg_marks;
      TextView tvAvgMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMarks == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken;
      TextView tvAvgTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken_label;
      TextView tvAvgTimeTakenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTakenLabel == null) {
        break missingId;
      }

      id = R.id.tv_mins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tv_no_stats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      id = R.id.tv_total_marks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. A root that is not a CoordinatorLayout
      // still fails here, with ClassCastException.
      return new BatchTestStatsBinding((CoordinatorLayout) rootView, bEditMarks, bShowLeaderboard,
          chartBatchTestStats, cvPieChart, divider1, divider2, binding_itemBatchTests, llAvgGrade,
          llHeader, llScore, llStats, llStudents, rlOnlineData, rvStudentsMarks, tvAppearedStudents,
          tvAvgGrade, tvAvgMarks, tvAvgTimeTaken, tvAvgTimeTakenLabel, tvMins, tvNoStats,
          tvTotalMarks, tvTotalStudents);
    }
    // Runs only after a break. getResourceName maps the numeric id to its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
