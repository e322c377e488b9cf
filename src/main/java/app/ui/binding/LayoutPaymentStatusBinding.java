/*
 * Binds the views of the layout_payment_status layout: an action button, two images and a title
 * and description, under a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind looks up the five children in a fixed order and builds the binding only if all are
 * present; otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public LayoutPaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView ivClose, @NonNull ImageView ivMain, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching is done separately
    // below, so bind works on this layout's own root.
    View root = inflater.inflate(R.layout.layout_payment_status, parent, false);
    // Using true requires a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentStatusBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups go apply_button, iv_close, iv_main, tv_desc, tv_title, and each failure breaks out
    // with id still set. If iv_main and tv_title are both absent, the error names iv_main.
    missingId: {
      id = R.id.apply_button;
      // The view with this id must be a Button or one of its subclasses, because the result is
      // assigned to a Button.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPaymentStatusBinding((LinearLayout) rootView, applyButton, ivClose, ivMain,
          tvDesc, tvTitle);
    }
    // Reached only on a break. The resource name makes the error show which id failed instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
