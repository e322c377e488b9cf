/*
 * Binds the included layout item_test_card: a LinearLayout root holding offlineTestLayout,
 * onlineTestLayout, testInfoView, tvTestName, tvTestTime, tvTutorName. Only bind is offered, since
 * the layout is inflated through the <include> of the screen that holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.stan.xxnzg.R;

/**
 * Instances come only from bind, which checks all six children before the private constructor
 * runs, so every public field refers to a found view.
 */
public final class ItemTestCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout offlineTestLayout;

  @NonNull
  public final LinearLayout onlineTestLayout;

  @NonNull
  public final View testInfoView;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTutorName;

  private ItemTestCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout offlineTestLayout, @NonNull LinearLayout onlineTestLayout, @NonNull View testInfoView, @NonNull TextView tvTestName, @NonNull TextView tvTestTime, @NonNull TextView tvTutorName) {
    this.rootView = rootView;
    this.offlineTestLayout = offlineTestLayout;
    this.onlineTestLayout = onlineTestLayout;
    this.testInfoView = testInfoView;
    this.tvTestName = tvTestName;
    this.tvTestTime = tvTestTime;
    this.tvTutorName = tvTutorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: offline, online, info, name, time, tutor. id always holds the ID
    // being searched, so a break reports the first failure in that order. For example, a layout
    // lacking both tv_test_time and tv_tutor_name reports tv_test_time.
    missingId: {
      id = R.id.offline_test_layout;
      LinearLayout offlineTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineTestLayout == null) {
        break missingId;
      }

      id = R.id.online_test_layout;
      LinearLayout onlineTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineTestLayout == null) {
        break missingId;
      }

      // test_info_view only has to exist; any View type passes this check.
      id = R.id.test_info_view;
      View testInfoView = ViewBindings.findChildViewById(rootView, id);
      if (testInfoView == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorName == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root cast still requires a LinearLayout.
      return new ItemTestCardBinding((LinearLayout) rootView, offlineTestLayout, onlineTestLayout, testInfoView, tvTestName, tvTestTime, tvTutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name instead of the raw integer, so the failing view can
    // be identified from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
