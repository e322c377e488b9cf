/*
 * Binds the included layout batch_details_recent_announcement: a LinearLayout root. Only bind is
 * offered, since the layout is inflated through the <include> of the screen that holds it.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecentAnnouncementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentAnnouncementBinding bind(@NonNull View rootView) {
    return new RecentAnnouncementBinding((LinearLayout) rootView);
  }
}
