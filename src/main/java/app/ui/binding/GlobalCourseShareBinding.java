/*
 * Binds a course-sharing form: a LinearLayout root holding a checkbox, two EditText inputs, a
 * value layout and four text views. bind is the only entry point. It looks up the eight children
 * in a fixed order and either builds the binding or throws naming the first missing id. The
 * constructor only stores the references it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class GlobalCourseShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox globalCheckBox;

  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final EditText sharePercentInput;

  @NonNull
  public final LinearLayout globalValueLayout;

  @NonNull
  public final TextView shareInfoText;

  @NonNull
  public final TextView globalInfoText;

  @NonNull
  public final TextView minResalePriceText;

  @NonNull
  public final TextView shareResalePriceText;

  /**
   * Performs no checks, so all nine references must come from the same tree for the fields to
   * describe one form.
   */
  public GlobalCourseShareBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox globalCheckBox, @NonNull EditText minPriceInput,
      @NonNull EditText sharePercentInput, @NonNull LinearLayout globalValueLayout,
      @NonNull TextView shareInfoText, @NonNull TextView globalInfoText,
      @NonNull TextView minResalePriceText, @NonNull TextView shareResalePriceText) {
    this.rootView = rootView;
    this.globalCheckBox = globalCheckBox;
    this.minPriceInput = minPriceInput;
    this.sharePercentInput = sharePercentInput;
    this.globalValueLayout = globalValueLayout;
    this.shareInfoText = shareInfoText;
    this.globalInfoText = globalInfoText;
    this.minResalePriceText = minResalePriceText;
    this.shareResalePriceText = shareResalePriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalCourseShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order decides which id is reported. cb_global is checked first, so a root lacking both
    // cb_global and tv_global_info reports cb_global.
    missingId: {
      id = R.id.cb_global;
      CheckBox globalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (globalCheckBox == null) {
        break missingId;
      }

      id = R.id.et_min_course_price;
      EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }

      id = R.id.et_share_percent;
      EditText sharePercentInput = ViewBindings.findChildViewById(rootView, id);
      if (sharePercentInput == null) {
        break missingId;
      }

      id = R.id.ll_course_global_value;
      LinearLayout globalValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalValueLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_share_info;
      TextView shareInfoText = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoText == null) {
        break missingId;
      }

      id = R.id.tv_global_info;
      TextView globalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (globalInfoText == null) {
        break missingId;
      }

      id = R.id.tv_min_resale_price;
      TextView minResalePriceText = ViewBindings.findChildViewById(rootView, id);
      if (minResalePriceText == null) {
        break missingId;
      }

      id = R.id.tv_share_resale_price;
      TextView shareResalePriceText = ViewBindings.findChildViewById(rootView, id);
      if (shareResalePriceText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException, but only
      // after all eight lookups have succeeded.
      return new GlobalCourseShareBinding((LinearLayout) rootView, globalCheckBox, minPriceInput,
          sharePercentInput, globalValueLayout, shareInfoText, globalInfoText, minResalePriceText,
          shareResalePriceText);
    }
    // getResourceName converts the stored numeric id into a "package:id/name" string for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
