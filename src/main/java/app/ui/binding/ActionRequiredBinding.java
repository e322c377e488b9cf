/*
 * Holds typed references to a blocking action-required screen with a title, a description, an
 * image, and two text views used as close and retry controls. bind wraps an already inflated
 * LinearLayout, checks the five children in order, and throws with the name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRequiredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as TextView; the btn prefix does not make these Button instances, so only TextView
   * methods apply.
   */
  @NonNull
  public final TextView btnCloseApp;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final ImageView ivActionRequired;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvValidityDesc;

  public ActionRequiredBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseApp,
      @NonNull TextView btnTryAgain, @NonNull ImageView ivActionRequired,
      @NonNull TextView tvActionTitle, @NonNull TextView tvValidityDesc) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnTryAgain = btnTryAgain;
    this.ivActionRequired = ivActionRequired;
    this.tvActionTitle = tvActionTitle;
    this.tvValidityDesc = tvValidityDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with iv_action_required missing, both button lookups succeed and the exception names
   * that id; tv_action_title and tv_validity_desc are never searched.
   */
  @NonNull
  public static ActionRequiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.btn_close_app;
      TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_action_required;
      ImageView ivActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRequired == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity_desc;
      TextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDesc == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed.
      return new ActionRequiredBinding((LinearLayout) rootView, btnCloseApp, btnTryAgain,
          ivActionRequired, tvActionTitle, tvValidityDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
