/*
 * Exposes the views of one signup list entry: a selection checkbox and its container, a user image
 * and its container, a dots icon, a badge image and four text views. inflate builds the row and
 * hands it to bind. bind resolves each child by ID in a fixed order and returns a binding only
 * when all ten are present; otherwise it throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class SignupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * mainLayout is the root view itself, held under a second name, not a separate child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView rlBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeTestInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  public SignupItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView imageViewUser, @NonNull ImageView ivDots,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout mainLayout, @NonNull ImageView rlBadge, @NonNull TextView tvDate,
      @NonNull TextView tvFreeTestInfo, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imageViewUser = imageViewUser;
    this.ivDots = ivDots;
    this.layoutImage = layoutImage;
    this.llSelect = llSelect;
    this.mainLayout = mainLayout;
    this.rlBadge = rlBadge;
    this.tvDate = tvDate;
    this.tvFreeTestInfo = tvFreeTestInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches. When attachToParent
    // is true the row is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_signups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cb_select, imageViewUser, iv_dots, layoutImage, ll_select, rl_badge,
   * tv_date, tv_free_test_info, tv_name, tv_number. If both iv_dots and tv_name are absent, the
   * block breaks at iv_dots and only that name appears in the exception.
   */
  @NonNull
  public static SignupItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      // findChildViewById returns the type of its assignment target, so a child with this ID that
      // is not a LinearLayout fails with ClassCastException rather than with the missing-view
      // message.
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // mainLayout is assigned from a cast of the root between lookups, so a root that is not a
      // LinearLayout fails with ClassCastException before rl_badge is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rl_badge;
      ImageView rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_free_test_info;
      TextView tvFreeTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTestInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new SignupItemBinding((LinearLayout) rootView, cbSelect, imageViewUser, ivDots,
          layoutImage, llSelect, mainLayout, rlBadge, tvDate, tvFreeTestInfo, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
