/*
 * Gives typed access to a performance section holding a MPAndroidChart LineChart and a sort
 * selector. bind wraps an already inflated LinearLayout, finds the four children in order, and
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.stan.xxnzg.R;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PerformanceChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  /**
   * The chart view itself; nothing here gives it data or styling, so that is left to callers.
   */
  @NonNull
  public final LineChart lcPerformance;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final TextView tvSortType;

  public PerformanceChartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner,
      @NonNull LineChart lcPerformance, @NonNull LinearLayout llSortType,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.banner = banner;
    this.lcPerformance = lcPerformance;
    this.llSortType = llSortType;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if lc_performance is missing, banner is found, id holds R.id.lc_performance at the
   * break, and ll_sort_type and tv_sort_type are not searched.
   */
  @NonNull
  public static PerformanceChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lc_performance;
      LineChart lcPerformance = ViewBindings.findChildViewById(rootView, id);
      if (lcPerformance == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must also be a LinearLayout for the
      // cast.
      return new PerformanceChartBinding((LinearLayout) rootView, banner, lcPerformance,
          llSortType, tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
