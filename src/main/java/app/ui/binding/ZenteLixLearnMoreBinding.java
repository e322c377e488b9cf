/*
 * Binds a layout rooted at a LinearLayout that holds one required TextView under
 * tvZenteLixLearnMore. Only bind is offered, so the caller supplies a root that is already
 * inflated. bind finds the text view by id, or throws naming that id when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenteLixLearnMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvZenteLixLearnMore;

  public ZenteLixLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvZenteLixLearnMore) {
    this.rootView = rootView;
    this.tvZenteLixLearnMore = tvZenteLixLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenteLixLearnMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvZenteLixLearnMore;
      TextView tvZenteLixLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvZenteLixLearnMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // throws ClassCastException at this point.
      return new ZenteLixLearnMoreBinding((LinearLayout) rootView, tvZenteLixLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
