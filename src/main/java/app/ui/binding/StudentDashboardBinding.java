/*
 * Binds the student dashboard layout, R.layout.fragment_student_dashboard, whose root is a
 * SwipeRefreshLayout. inflate builds it, attaches it only when asked and calls bind. bind looks up
 * nine children by id in a fixed order, takes the root itself as swipeRefreshLayout, and builds
 * the binding only when every child is found, otherwise it throws naming the first absent id. The
 * fields cover a chart, a list, three labels and four row containers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.github.mikephil.charting.charts.LineChart;

public final class StudentDashboardBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Held as the charting library's LineChart type, so callers reach its chart methods without a
   * cast.
   */
  @NonNull
  public final LineChart lcPerformance;

  @NonNull
  public final LinearLayout llDashboardHeader;

  @NonNull
  public final LinearLayout llSelectBatch;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final LinearLayout llTestPerformance;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTests;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNumTests;

  @NonNull
  public final TextView tvSelectedBatch;

  @NonNull
  public final TextView tvSortType;

  /**
   * Assigns without checks; rootView and swipeRefreshLayout are expected to be the same view, as
   * bind passes them.
   */
  public StudentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LineChart lcPerformance, @NonNull LinearLayout llDashboardHeader,
      @NonNull LinearLayout llSelectBatch, @NonNull LinearLayout llSortType,
      @NonNull LinearLayout llTestPerformance, @NonNull RecyclerView rvTests,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNumTests,
      @NonNull TextView tvSelectedBatch, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.lcPerformance = lcPerformance;
    this.llDashboardHeader = llDashboardHeader;
    this.llSelectBatch = llSelectBatch;
    this.llSortType = llSortType;
    this.llTestPerformance = llTestPerformance;
    this.rvTests = rvTests;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNumTests = tvNumTests;
    this.tvSelectedBatch = tvSelectedBatch;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_student_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id holding that lookup's id, and the later lookups are
    // skipped. For example, if ll_sort_type is absent, lc_performance, ll_dashboard_header and
    // ll_select_batch are found, id stays R.id.ll_sort_type, and the message ends with a name of
    // the form package:id/ll_sort_type.
    missingId: {
      id = R.id.lc_performance;
      // The lookup's result type comes from this assignment, so a view of another type under
      // lc_performance throws ClassCastException rather than the missing-view exception.
      LineChart lcPerformance = ViewBindings.findChildViewById(rootView, id);
      if (lcPerformance == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_header;
      LinearLayout llDashboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardHeader == null) {
        break missingId;
      }

      id = R.id.ll_select_batch;
      LinearLayout llSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBatch == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.ll_test_performance;
      LinearLayout llTestPerformance = ViewBindings.findChildViewById(rootView, id);
      if (llTestPerformance == null) {
        break missingId;
      }

      id = R.id.rv_tests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException only once those six children are found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_num_tests;
      TextView tvNumTests = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTests == null) {
        break missingId;
      }

      id = R.id.tv_selected_batch;
      TextView tvSelectedBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBatch == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // This second cast of rootView can no longer fail, because the cast for swipeRefreshLayout
      // already succeeded.
      return new StudentDashboardBinding((SwipeRefreshLayout) rootView, lcPerformance,
          llDashboardHeader, llSelectBatch, llSortType, llTestPerformance, rvTests,
          swipeRefreshLayout, tvNumTests, tvSelectedBatch, tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
