/*
 * Binds the attempt-time bottom sheet layout under a LinearLayout root: start and end
 * date-and-time checkboxes with their text and error fields, a title row, a save row, a close
 * button and two dividers. Unlike the other bindings here, there is no single-argument inflate and
 * the parent is declared non-null, so callers always supply the container. bind may still be used
 * directly on a root inflated elsewhere. It resolves fourteen views by id in order and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TestScheduleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it so the caller can show or
   * attach the sheet content.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView members are available without a cast. Any view at btn_save
   * that is a TextView passes the lookup.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbEndDateAndTime;

  @NonNull
  public final CheckBox cbStartDateAndTime;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as LinearLayout, and the lookup casts to it, so the view at rv_categories must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rvCategories;

  @NonNull
  public final TextView tvEndDateAndTime;

  @NonNull
  public final TextView tvEndTimeError;

  @NonNull
  public final TextView tvStartDateAndTime;

  @NonNull
  public final TextView tvStartTimeError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both dividers are typed as plain View, so only their presence under their own ids is checked.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * Assigns all fifteen references directly. Only bind enforces that they exist and share one
   * root.
   */
  public TestScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CheckBox cbEndDateAndTime, @NonNull CheckBox cbStartDateAndTime,
      @NonNull ImageView closeButton, @NonNull LinearLayout llSave, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout rvCategories, @NonNull TextView tvEndDateAndTime,
      @NonNull TextView tvEndTimeError, @NonNull TextView tvStartDateAndTime,
      @NonNull TextView tvStartTimeError, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEndDateAndTime = cbEndDateAndTime;
    this.cbStartDateAndTime = cbStartDateAndTime;
    this.closeButton = closeButton;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvEndDateAndTime = tvEndDateAndTime;
    this.tvEndTimeError = tvEndTimeError;
    this.tvStartDateAndTime = tvStartDateAndTime;
    this.tvStartTimeError = tvStartTimeError;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflate methods, parent is required. It still goes to the inflater with
   * attachToRoot false, so it only shapes layout params, and it is added to only when
   * attachToParent is true. Passing false leaves the sheet detached for the caller to place.
   */
  @NonNull
  public static TestScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen children in the order they are listed. A null at any step breaks out
   * with id left on that step.
   */
  @NonNull
  public static TestScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_end_date_and_time;
      // The lookup result is cast to CheckBox at this assignment. A different widget at
      // cb_end_date_and_time fails with ClassCastException before the null check.
      CheckBox cbEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (cbEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.cb_start_date_and_time;
      CheckBox cbStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (cbStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.tv_end_date_and_time;
      TextView tvEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_error;
      TextView tvEndTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeError == null) {
        break missingId;
      }

      id = R.id.tv_start_date_and_time;
      TextView tvStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_error;
      TextView tvStartTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeError == null) {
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

      // view_divider_1 is a separate id from view_divider. If only it is absent, id holds
      // R.id.view_divider_1 and that is the name reported, even though view_divider was found.
      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The constructor call comes only after every lookup has returned non-null. The root cast to
      // LinearLayout is the final check.
      return new TestScheduleBinding((LinearLayout) rootView, btnSave, cbEndDateAndTime,
          cbStartDateAndTime, closeButton, llSave, llTitle, rvCategories, tvEndDateAndTime,
          tvEndTimeError, tvStartDateAndTime, tvStartTimeError, tvTitle, viewDivider, viewDivider1);
    }
    // Builds the message from the last id tried, which is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
