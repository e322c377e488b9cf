/*
 * Gives typed access to the eleven child views of the free-test attempt-count bottom sheet and its
 * LinearLayout root. inflate builds the bottom_sheet_free_test_attempt_count layout, optionally
 * adds it to a parent, then hands the root to bind. bind resolves the children in a fixed order
 * and throws on the first one that is absent. getRoot returns the same object that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FreeTestAttemptSheetBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot returns this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbUnlimitedCheck;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText etNoOfAttempts;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rvCategories;

  @NonNull
  public final TextView tvNoOfAttempts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * Plain assignment with no lookups, so every argument must already belong to the same inflated
   * sheet.
   */
  public FreeTestAttemptSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CheckBox cbUnlimitedCheck, @NonNull ImageView closeButton,
      @NonNull EditText etNoOfAttempts, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout rvCategories,
      @NonNull TextView tvNoOfAttempts, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbUnlimitedCheck = cbUnlimitedCheck;
    this.closeButton = closeButton;
    this.etNoOfAttempts = etNoOfAttempts;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvNoOfAttempts = tvNoOfAttempts;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTestAttemptSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to produce layout params
    // for the root and never attaches it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_count, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. The root is added before bind runs, so if a child is then missing the
    // exception is thrown with the root already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestAttemptSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Lookups follow the order of the fields. If both btn_save and tv_title were absent, only
    // btn_save would be reported, because the first null ends the block.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_unlimited_check;
      CheckBox cbUnlimitedCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimitedCheck == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_no_of_attempts;
      EditText etNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts;
      TextView tvNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FreeTestAttemptSheetBinding((LinearLayout) rootView, btnSave, cbUnlimitedCheck,
          closeButton, etNoOfAttempts, llSave, llTitle, rvCategories, tvNoOfAttempts, tvTitle,
          viewDivider, viewDivider1);
    }
    // id still holds the failed lookup's resource, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
