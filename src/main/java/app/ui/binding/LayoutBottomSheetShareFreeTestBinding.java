/*
 * Provides typed references to the share bottom sheet for a free test, built from
 * layout_bottom_sheet_share_free_test with a ConstraintLayout root. Callers get an instance from
 * either inflate overload or from bind on an existing view, and every route ends in bind. bind
 * checks twenty-one child ids one after another and throws with the resource name of the first one
 * that is absent. None of the lookups is optional, so a layout variant lacking any one of these
 * views cannot be bound at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomSheetShareFreeTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWhatsappShare;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llWhatsappShare;

  @NonNull
  public final ImageView ivAttemptsIcon;

  @NonNull
  public final ImageView ivCloseShare;

  @NonNull
  public final ImageView ivTestIcon;

  @NonNull
  public final ImageView ivTestTimeIcon;

  @NonNull
  public final ImageView ivWhatsappIcon;

  /**
   * The separators are held as plain View, so their concrete class in the layout does not matter
   * to this binding.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvNoOfAttemptsQue;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareUrlText;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTestTimeQue;

  @NonNull
  public final TextView tvWhatsappShare;

  /**
   * Parameters are grouped by type: the ConstraintLayout, then the images, the linear layouts, the
   * separators and the text views. This differs from the field declaration order, and bind passes
   * its values in exactly this sequence. Swapping two arguments of the same type would still
   * compile but would point fields at the wrong views.
   */
  public LayoutBottomSheetShareFreeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWhatsappShare, @NonNull ImageView ivAttemptsIcon,
      @NonNull ImageView ivCloseShare, @NonNull ImageView ivTestIcon,
      @NonNull ImageView ivTestTimeIcon, @NonNull ImageView ivWhatsappIcon,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llWhatsappShare,
      @NonNull View seperator1, @NonNull View seperator2, @NonNull View seperator3,
      @NonNull TextView tvAttempts, @NonNull TextView tvCopyLink,
      @NonNull TextView tvNoOfAttemptsQue, @NonNull TextView tvOr, @NonNull TextView tvShareText,
      @NonNull TextView tvShareUrlText, @NonNull TextView tvTestName,
      @NonNull TextView tvTestTime, @NonNull TextView tvTestTimeQue,
      @NonNull TextView tvWhatsappShare) {
    this.rootView = rootView;
    this.clWhatsappShare = clWhatsappShare;
    this.llCopyLink = llCopyLink;
    this.llWhatsappShare = llWhatsappShare;
    this.ivAttemptsIcon = ivAttemptsIcon;
    this.ivCloseShare = ivCloseShare;
    this.ivTestIcon = ivTestIcon;
    this.ivTestTimeIcon = ivTestTimeIcon;
    this.ivWhatsappIcon = ivWhatsappIcon;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.tvAttempts = tvAttempts;
    this.tvCopyLink = tvCopyLink;
    this.tvNoOfAttemptsQue = tvNoOfAttemptsQue;
    this.tvOr = tvOr;
    this.tvShareText = tvShareText;
    this.tvShareUrlText = tvShareUrlText;
    this.tvTestName = tvTestName;
    this.tvTestTime = tvTestTime;
    this.tvTestTimeQue = tvTestTimeQue;
    this.tvWhatsappShare = tvWhatsappShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetShareFreeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent. The
    // caller receives a detached tree to place wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetShareFreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the value returned is the sheet's own
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_share_free_test, parent, false);
    // A true attachToParent requires the parent to be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetShareFreeTestBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id, and each null result breaks out with id still set.
    // For example, if both iv_close_share and tv_or are missing, the error names iv_close_share
    // because it is checked earlier.
    missingId: {
      id = R.id.cl_whatsapp_share;
      ConstraintLayout clWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (clWhatsappShare == null) {
        break missingId;
      }

      id = R.id.iv_attempts_icon;
      ImageView ivAttemptsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttemptsIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_share;
      ImageView ivCloseShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseShare == null) {
        break missingId;
      }

      id = R.id.iv_test_icon;
      ImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = R.id.iv_test_time_icon;
      ImageView ivTestTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_icon;
      ImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappIcon == null) {
        break missingId;
      }

      // The two LinearLayout lookups come after all the images, which only affects which id is
      // reported when several views are missing.
      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp_share;
      LinearLayout llWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsappShare == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      // The text views are checked last, eleven in a row. A layout lacking only text views reports
      // the earliest one alphabetically, such as tv_attempts.
      id = R.id.tv_attempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts_que;
      TextView tvNoOfAttemptsQue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttemptsQue == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_url_text;
      TextView tvShareUrlText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrlText == null) {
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

      id = R.id.tv_test_time_que;
      TextView tvTestTimeQue = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTimeQue == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_share;
      TextView tvWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappShare == null) {
        break missingId;
      }

      // Values are passed in constructor order, not lookup order. The root cast requires the
      // layout's top view to be a ConstraintLayout, or a ClassCastException is thrown.
      return new LayoutBottomSheetShareFreeTestBinding((ConstraintLayout) rootView, clWhatsappShare,
          ivAttemptsIcon, ivCloseShare, ivTestIcon, ivTestTimeIcon, ivWhatsappIcon, llCopyLink,
          llWhatsappShare, seperator1, seperator2, seperator3, tvAttempts, tvCopyLink,
          tvNoOfAttemptsQue, tvOr, tvShareText, tvShareUrlText, tvTestName, tvTestTime,
          tvTestTimeQue, tvWhatsappShare);
    }
    // Reached only after a break. getResourceName converts the failed id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
