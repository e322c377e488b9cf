/*
 * Gives typed access to the views of the bottom_sheet_apk_update layout: a close icon, an
 * animation inside a card, title and description texts, a save button row and two dividers. Unlike
 * the other bindings here, it has only the three-argument inflate, so callers must choose the
 * parent and attach flag. bind finds the ten ids in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned instance never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ApkInstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CardView cvStepsGif;

  /**
   * Typed LottieAnimationView, not a plain ImageView, so the view under iv_steps_gif must be a
   * LottieAnimationView in the layout. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivStepsGif;

  /**
   * llSaveBtn and tvBtnSave are bound separately from their own ids, so both must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final LinearLayout llSaveBtn;

  @NonNull
  public final TextView tvBtnSave;

  @NonNull
  public final TextView tvDescriptionInfo;

  @NonNull
  public final TextView tvDescriptionSteps;

  @NonNull
  public final TextView tvTitle;

  /**
   * The dividers are only needed as plain View, but bind still requires both to exist, so dropping
   * one from the layout makes it throw.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  public ApkInstallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull CardView cvStepsGif, @NonNull LottieAnimationView ivStepsGif,
      @NonNull LinearLayout llSaveBtn, @NonNull TextView tvBtnSave,
      @NonNull TextView tvDescriptionInfo, @NonNull TextView tvDescriptionSteps,
      @NonNull TextView tvTitle, @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cvStepsGif = cvStepsGif;
    this.ivStepsGif = ivStepsGif;
    this.llSaveBtn = llSaveBtn;
    this.tvBtnSave = tvBtnSave;
    this.tvDescriptionInfo = tvDescriptionInfo;
    this.tvDescriptionSteps = tvDescriptionSteps;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and the inflater never attaches. attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_apk_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkInstallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cv_steps_gif;
      CardView cvStepsGif = ViewBindings.findChildViewById(rootView, id);
      if (cvStepsGif == null) {
        break missingId;
      }

      id = R.id.iv_steps_gif;
      LottieAnimationView ivStepsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivStepsGif == null) {
        break missingId;
      }

      id = R.id.ll_save_btn;
      LinearLayout llSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_save;
      TextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_description_info;
      TextView tvDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_description_steps;
      TextView tvDescriptionSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSteps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after every
      // child was found.
      return new ApkInstallBinding((ConstraintLayout) rootView, closeButton, cvStepsGif, ivStepsGif,
          llSaveBtn, tvBtnSave, tvDescriptionInfo, tvDescriptionSteps, tvTitle, viewDivider1,
          viewDivider2);
    }
    // getResourceName turns the stored id into its full resource name for the message; for
    // example, a missing close button yields a name ending in close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
