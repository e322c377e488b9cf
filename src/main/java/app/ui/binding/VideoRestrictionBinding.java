/*
 * Gives typed access to a video restriction settings panel: two switches, checkboxes for
 * view-count and duration limits, an input for the number of views, and several info labels. There
 * is no inflate here, so the caller supplies an already inflated LinearLayout to bind. Lookups run
 * in a fixed order, and the first absent id ends the search with a NullPointerException that names
 * it. A returned instance therefore always has all ten views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoRestrictionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMaxDuration;

  @NonNull
  public final CheckBox cbMaxNoView;

  /**
   * Declared as AppCompatCheckBox while the other two are plain CheckBox; the layout's widget must
   * be at least this class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbUpdateExisting;

  /**
   * An EditText, so any view count read from it arrives as text and must be parsed by the caller.
   */
  @NonNull
  public final EditText etNoOfViews;

  @NonNull
  public final LinearLayout llVideoRestriction;

  /**
   * SwitchCompat does not extend the framework Switch, so code working with these two fields must
   * use this type.
   */
  @NonNull
  public final SwitchCompat swEnableWeb;

  @NonNull
  public final SwitchCompat swVideoRestriction;

  @NonNull
  public final TextView tvCourseShareInfo;

  @NonNull
  public final TextView tvMaxViews;

  @NonNull
  public final TextView tvVideoRestrictionInfo;

  public VideoRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMaxDuration, @NonNull CheckBox cbMaxNoView,
      @NonNull AppCompatCheckBox cbUpdateExisting, @NonNull EditText etNoOfViews,
      @NonNull LinearLayout llVideoRestriction, @NonNull SwitchCompat swEnableWeb,
      @NonNull SwitchCompat swVideoRestriction, @NonNull TextView tvCourseShareInfo,
      @NonNull TextView tvMaxViews, @NonNull TextView tvVideoRestrictionInfo) {
    // Assignment only; bind guarantees non-null views before calling this.
    this.rootView = rootView;
    this.cbMaxDuration = cbMaxDuration;
    this.cbMaxNoView = cbMaxNoView;
    this.cbUpdateExisting = cbUpdateExisting;
    this.etNoOfViews = etNoOfViews;
    this.llVideoRestriction = llVideoRestriction;
    this.swEnableWeb = swEnableWeb;
    this.swVideoRestriction = swVideoRestriction;
    this.tvCourseShareInfo = tvCourseShareInfo;
    this.tvMaxViews = tvMaxViews;
    this.tvVideoRestrictionInfo = tvVideoRestrictionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with et_no_of_views absent, the first three lookups succeed, id holds
   * R.id.et_no_of_views at the break, and the message carries that resource name.
   * ll_video_restriction and the later ids are never searched.
   */
  @NonNull
  public static VideoRestrictionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.cb_max_duration;
      CheckBox cbMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (cbMaxDuration == null) {
        break missingId;
      }

      id = R.id.cb_max_no_view;
      CheckBox cbMaxNoView = ViewBindings.findChildViewById(rootView, id);
      if (cbMaxNoView == null) {
        break missingId;
      }

      id = R.id.cb_update_existing;
      AppCompatCheckBox cbUpdateExisting = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateExisting == null) {
        break missingId;
      }

      id = R.id.et_no_of_views;
      EditText etNoOfViews = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfViews == null) {
        break missingId;
      }

      id = R.id.ll_video_restriction;
      LinearLayout llVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRestriction == null) {
        break missingId;
      }

      id = R.id.sw_enable_web;
      SwitchCompat swEnableWeb = ViewBindings.findChildViewById(rootView, id);
      if (swEnableWeb == null) {
        break missingId;
      }

      id = R.id.sw_video_restriction;
      SwitchCompat swVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (swVideoRestriction == null) {
        break missingId;
      }

      id = R.id.tv_course_share_info;
      TextView tvCourseShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseShareInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_views;
      TextView tvMaxViews = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxViews == null) {
        break missingId;
      }

      id = R.id.tv_video_restriction_info;
      TextView tvVideoRestrictionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRestrictionInfo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast runs only after every child was found.
      return new VideoRestrictionBinding((LinearLayout) rootView, cbMaxDuration, cbMaxNoView,
          cbUpdateExisting, etNoOfViews, llVideoRestriction, swEnableWeb, swVideoRestriction,
          tvCourseShareInfo, tvMaxViews, tvVideoRestrictionInfo);
    }
    // Names the id that was current when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
