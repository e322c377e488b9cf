/*
 * Builds and holds typed handles to the views of the dashboard layout, whose root is a
 * SwipeRefreshLayout. inflate creates the view tree from R.layout.fragment_dashboard and passes it
 * to bind. bind can also be called directly on a tree inflated elsewhere; it finds each required
 * child by id and either returns a new instance or throws. Every field is final and set once in
 * the constructor, so an instance describes one fixed view tree. getRoot hands that root to the
 * caller to place or attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores this same object in refreshLayout too, so both fields
   * point to one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivLastMonthCoins;

  @NonNull
  public final ImageView ivNumCoins;

  @NonNull
  public final ImageView ivProjectedCoins;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutLive;

  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final LinearLayout layoutStatsBottom;

  @NonNull
  public final LinearLayout layoutStatsTop;

  @NonNull
  public final LinearLayout layoutTopView;

  @NonNull
  public final LinearLayout llName;

  /**
   * Not looked up by id: bind casts the root itself to fill it, so refreshing is controlled on the
   * same view getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClassesConducted;

  @NonNull
  public final TextView tvCoinStatus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastMonthCoins;

  @NonNull
  public final TextView tvLiveLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumBatches;

  @NonNull
  public final TextView tvNumCoins;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProjected;

  @NonNull
  public final TextView tvProjectedCoins;

  @NonNull
  public final TextView tvSignedUpStudents;

  @NonNull
  public final TextView tvSignedUpStudentsText;

  @NonNull
  public final TextView tvSmsHeader;

  @NonNull
  public final TextView tvSmsLeft;

  @NonNull
  public final TextView tvSmsSent;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTestsConducted;

  @NonNull
  public final TextView tvTotalClasses;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Takes every view positionally in field order. Many neighbouring parameters share the TextView
   * or LinearLayout type, so swapping two arguments still compiles and binds the wrong views. A
   * new field must be added here, in bind's lookups and in the call that ends bind, in the same
   * order.
   */
  public DashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivDp,
      @NonNull ImageView ivLastMonthCoins, @NonNull ImageView ivNumCoins,
      @NonNull ImageView ivProjectedCoins, @NonNull LinearLayout layoutCoins,
      @NonNull LinearLayout layoutLive, @NonNull LinearLayout layoutRecharge,
      @NonNull LinearLayout layoutSms, @NonNull LinearLayout layoutStatsBottom,
      @NonNull LinearLayout layoutStatsTop, @NonNull LinearLayout layoutTopView,
      @NonNull LinearLayout llName, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvClassesConducted, @NonNull TextView tvCoinStatus,
      @NonNull TextView tvCoins, @NonNull TextView tvLastMonth, @NonNull TextView tvLastMonthCoins,
      @NonNull TextView tvLiveLeft, @NonNull TextView tvName, @NonNull TextView tvNumBatches,
      @NonNull TextView tvNumCoins, @NonNull TextView tvPro, @NonNull TextView tvProfile,
      @NonNull TextView tvProjected, @NonNull TextView tvProjectedCoins,
      @NonNull TextView tvSignedUpStudents, @NonNull TextView tvSignedUpStudentsText,
      @NonNull TextView tvSmsHeader, @NonNull TextView tvSmsLeft, @NonNull TextView tvSmsSent,
      @NonNull TextView tvStats, @NonNull TextView tvTestsConducted,
      @NonNull TextView tvTotalClasses, @NonNull TextView tvTotalStudents) {
    this.rootView = rootView;
    this.ivDp = ivDp;
    this.ivLastMonthCoins = ivLastMonthCoins;
    this.ivNumCoins = ivNumCoins;
    this.ivProjectedCoins = ivProjectedCoins;
    this.layoutCoins = layoutCoins;
    this.layoutLive = layoutLive;
    this.layoutRecharge = layoutRecharge;
    this.layoutSms = layoutSms;
    this.layoutStatsBottom = layoutStatsBottom;
    this.layoutStatsTop = layoutStatsTop;
    this.layoutTopView = layoutTopView;
    this.llName = llName;
    this.refreshLayout = refreshLayout;
    this.tvClassesConducted = tvClassesConducted;
    this.tvCoinStatus = tvCoinStatus;
    this.tvCoins = tvCoins;
    this.tvLastMonth = tvLastMonth;
    this.tvLastMonthCoins = tvLastMonthCoins;
    this.tvLiveLeft = tvLiveLeft;
    this.tvName = tvName;
    this.tvNumBatches = tvNumBatches;
    this.tvNumCoins = tvNumCoins;
    this.tvPro = tvPro;
    this.tvProfile = tvProfile;
    this.tvProjected = tvProjected;
    this.tvProjectedCoins = tvProjectedCoins;
    this.tvSignedUpStudents = tvSignedUpStudents;
    this.tvSignedUpStudentsText = tvSignedUpStudentsText;
    this.tvSmsHeader = tvSmsHeader;
    this.tvSmsLeft = tvSmsLeft;
    this.tvSmsSent = tvSmsSent;
    this.tvStats = tvStats;
    this.tvTestsConducted = tvTestsConducted;
    this.tvTotalClasses = tvTotalClasses;
    this.tvTotalStudents = tvTotalStudents;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because the tree is added to it with
   * addView. With false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, and bind needs that root. Passing parent still lets the inflater build the root's
    // layout params from it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, the inflated view stays added to parent
    // and no binding is returned.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, so if both iv_dp and tv_name are
   * missing, only iv_dp is reported. A view found under the right id but of another class fails
   * with ClassCastException at its assignment, not with the missing-view error.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Normal completion returns from inside the block; the code after it runs only after a break.
    missingId: {
      id = R.id.iv_dp;
      // Searches the views under rootView for this id and returns null when none matches; the
      // result type comes from the variable it is assigned to.
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_last_month_coins;
      ImageView ivLastMonthCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonthCoins == null) {
        break missingId;
      }

      id = R.id.iv_num_coins;
      ImageView ivNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivNumCoins == null) {
        break missingId;
      }

      id = R.id.iv_projected_coins;
      ImageView ivProjectedCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectedCoins == null) {
        break missingId;
      }

      id = R.id.layout_coins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layout_live;
      LinearLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_recharge;
      LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layout_stats_bottom;
      LinearLayout layoutStatsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsBottom == null) {
        break missingId;
      }

      id = R.id.layout_stats_top;
      LinearLayout layoutStatsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsTop == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      LinearLayout layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // Casts the root rather than looking it up. If the root is not a SwipeRefreshLayout this
      // throws ClassCastException, but only after the twelve lookups above succeed, so a missing
      // earlier view is reported first.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_classes_conducted;
      TextView tvClassesConducted = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesConducted == null) {
        break missingId;
      }

      id = R.id.tv_coin_status;
      TextView tvCoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinStatus == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_last_month_coins;
      TextView tvLastMonthCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthCoins == null) {
        break missingId;
      }

      id = R.id.tv_live_left;
      TextView tvLiveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_batches;
      TextView tvNumBatches = ViewBindings.findChildViewById(rootView, id);
      if (tvNumBatches == null) {
        break missingId;
      }

      id = R.id.tv_num_coins;
      TextView tvNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCoins == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_projected;
      TextView tvProjected = ViewBindings.findChildViewById(rootView, id);
      if (tvProjected == null) {
        break missingId;
      }

      id = R.id.tv_projected_coins;
      TextView tvProjectedCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectedCoins == null) {
        break missingId;
      }

      id = R.id.tv_signed_up_students;
      TextView tvSignedUpStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedUpStudents == null) {
        break missingId;
      }

      id = R.id.tv_signed_up_students_text;
      TextView tvSignedUpStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedUpStudentsText == null) {
        break missingId;
      }

      id = R.id.tv_sms_header;
      TextView tvSmsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsHeader == null) {
        break missingId;
      }

      id = R.id.tv_sms_left;
      TextView tvSmsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_sent;
      TextView tvSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSent == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_tests_conducted;
      TextView tvTestsConducted = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsConducted == null) {
        break missingId;
      }

      id = R.id.tv_total_classes;
      TextView tvTotalClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClasses == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id above resolved.
      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as refreshLayout, so the first argument
      // and refreshLayout are one view.
      return new DashboardBinding((SwipeRefreshLayout) rootView, ivDp, ivLastMonthCoins,
          ivNumCoins, ivProjectedCoins, layoutCoins, layoutLive, layoutRecharge, layoutSms,
          layoutStatsBottom, layoutStatsTop, layoutTopView, llName, refreshLayout,
          tvClassesConducted, tvCoinStatus, tvCoins, tvLastMonth, tvLastMonthCoins, tvLiveLeft,
          tvName, tvNumBatches, tvNumCoins, tvPro, tvProfile, tvProjected, tvProjectedCoins,
          tvSignedUpStudents, tvSignedUpStudentsText, tvSmsHeader, tvSmsLeft, tvSmsSent, tvStats,
          tvTestsConducted, tvTotalClasses, tvTotalStudents);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry; for an absent tv_total_students the name ends in id/tv_total_students.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views;
    // the message carries the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
