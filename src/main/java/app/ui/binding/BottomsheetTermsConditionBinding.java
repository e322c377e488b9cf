/*
 * Binds the terms-and-conditions bottom sheet and exposes its heading, description, button row and
 * two action texts. inflate produces the tree and calls bind. bind first casts the root to
 * LinearLayout and keeps it under two fields, rootView and rootLayout. It then resolves the six
 * children by id in a fixed order and throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.bottomsheet_terms_condition
 */
@SuppressWarnings("unused")
public final class BottomsheetTermsConditionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The field returned by getRoot, named rootView here where the other bindings use root.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the one cast root for both fields.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvUpdate;

  public BottomsheetTermsConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBtns, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView; rootLayout refers to the same view, so either field can be used.
    return rootView;
  }

  @NonNull
  public static BottomsheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTermsConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    LinearLayout rootLayout = (LinearLayout) rootView;


    // The root is cast before this point, so a root that is not a LinearLayout throws
    // ClassCastException before any child is searched.
    int id;
    missingId:
    {
      id = R.id.ll_btns;
      LinearLayout llBtns = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // rootView is cast again here for the first constructor argument; it is the same object
      // already held as rootLayout.
      return new BottomsheetTermsConditionBinding((LinearLayout) rootView, rootLayout, llBtns,
          tvCancel, tvDesc, tvHeading, tvSubHeading, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
