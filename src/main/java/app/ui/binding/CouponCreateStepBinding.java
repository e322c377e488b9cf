/*
 * Gives typed, final references to the thirty child views of one form layout: a toolbar, a radio
 * group and two radio buttons, three amount inputs each with an error label and a symbol label,
 * start and end date-time inputs with error labels and picker icons, a checkbox with a label, a
 * button and a card. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or from bind directly when the view tree already exists. bind looks up every view
 * by resource ID in a fixed order and throws on the first one it cannot find, so a returned
 * instance never holds a null view. The object keeps no state beyond these references, all set
 * once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponCreateStepBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind, which casts it to RelativeLayout; it is also what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound through an ID constant from another package's R class, unlike most fields here, so it
   * resolves only if that integer is present in the inflated layout.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final CardView buttonLayout;

  /**
   * Bound from the view with ID checkbox1.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Like button, its ID constant comes from another package's R class.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RadioGroup couponType;

  @NonNull
  public final EditText discountAmount;

  @NonNull
  public final TextView discountAmountError;

  @NonNull
  public final TextView discountAmountSymbol;

  /**
   * Bound from ID discountLL; the field name differs from the layout ID, so search the XML for
   * discountLL when editing.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final EditText endDateTime;

  @NonNull
  public final TextView endDateTimeError;

  @NonNull
  public final RadioButton flatDiscount;

  /**
   * The three ImageView fields drop the iv prefix their layout IDs carry, such as
   * ivEndDateTimePicker.
   */
  @NonNull
  public final ImageView endDateTimePicker;

  @NonNull
  public final ImageView minimumOrderInfo;

  @NonNull
  public final ImageView startDateTimePicker;

  @NonNull
  public final EditText maximumDiscountUpto;

  @NonNull
  public final TextView maximumDiscountUptoError;

  @NonNull
  public final TextView maximumDiscountUptoSymbol;

  @NonNull
  public final EditText minOrderValue;

  @NonNull
  public final TextView minOrderValueError;

  @NonNull
  public final TextView minOrderValueSymbol;

  @NonNull
  public final LinearLayout percentLayout;

  /**
   * Bound from ID percentageDisc.
   */
  @NonNull
  public final RadioButton percentageDiscount;

  /**
   * Bound from ID percentageiscountAmountSymbol, spelled as it stands in the resources, so any
   * layout change must keep that exact spelling.
   */
  @NonNull
  public final TextView percentageDiscountAmountSymbol;

  @NonNull
  public final TextView postfixCurrencySymbol;

  @NonNull
  public final EditText startDateTime;

  @NonNull
  public final TextView startDateTimeError;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from ID tv_checkbox.
   */
  @NonNull
  public final TextView checkboxLabel;

  @NonNull
  public final TextView typeOfDiscount;

  /**
   * Stores the views as given and checks nothing; only bind guarantees that each comes from the
   * same tree and is non-null, so direct callers take on that duty.
   */
  public CouponCreateStepBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CardView buttonLayout, @NonNull CheckBox checkBox, @NonNull LinearLayout content,
      @NonNull RadioGroup couponType, @NonNull EditText discountAmount,
      @NonNull TextView discountAmountError, @NonNull TextView discountAmountSymbol,
      @NonNull LinearLayout discountLayout, @NonNull EditText endDateTime,
      @NonNull TextView endDateTimeError, @NonNull RadioButton flatDiscount,
      @NonNull ImageView endDateTimePicker, @NonNull ImageView minimumOrderInfo,
      @NonNull ImageView startDateTimePicker, @NonNull EditText maximumDiscountUpto,
      @NonNull TextView maximumDiscountUptoError, @NonNull TextView maximumDiscountUptoSymbol,
      @NonNull EditText minOrderValue, @NonNull TextView minOrderValueError,
      @NonNull TextView minOrderValueSymbol, @NonNull LinearLayout percentLayout,
      @NonNull RadioButton percentageDiscount, @NonNull TextView percentageDiscountAmountSymbol,
      @NonNull TextView postfixCurrencySymbol, @NonNull EditText startDateTime,
      @NonNull TextView startDateTimeError, @NonNull Toolbar toolbar,
      @NonNull TextView checkboxLabel, @NonNull TextView typeOfDiscount) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.checkBox = checkBox;
    this.content = content;
    this.couponType = couponType;
    this.discountAmount = discountAmount;
    this.discountAmountError = discountAmountError;
    this.discountAmountSymbol = discountAmountSymbol;
    this.discountLayout = discountLayout;
    this.endDateTime = endDateTime;
    this.endDateTimeError = endDateTimeError;
    this.flatDiscount = flatDiscount;
    this.endDateTimePicker = endDateTimePicker;
    this.minimumOrderInfo = minimumOrderInfo;
    this.startDateTimePicker = startDateTimePicker;
    this.maximumDiscountUpto = maximumDiscountUpto;
    this.maximumDiscountUptoError = maximumDiscountUptoError;
    this.maximumDiscountUptoSymbol = maximumDiscountUptoSymbol;
    this.minOrderValue = minOrderValue;
    this.minOrderValueError = minOrderValueError;
    this.minOrderValueSymbol = minOrderValueSymbol;
    this.percentLayout = percentLayout;
    this.percentageDiscount = percentageDiscount;
    this.percentageDiscountAmountSymbol = percentageDiscountAmountSymbol;
    this.postfixCurrencySymbol = postfixCurrencySymbol;
    this.startDateTime = startDateTime;
    this.startDateTimeError = startDateTimeError;
    this.toolbar = toolbar;
    this.checkboxLabel = checkboxLabel;
    this.typeOfDiscount = typeOfDiscount;
  }

  /**
   * Satisfies ViewBinding with the covariant RelativeLayout type, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container; prefer the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static CouponCreateStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCreateStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // parent instead of the layout root that bind needs; parent is still passed so layout
    // parameters are generated for that container type.
    View root = inflater.inflate(R.layout.coupon_create0step, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirty IDs are found under rootView; otherwise throws
   * NullPointerException naming the first missing one. rootView itself must be a RelativeLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static CouponCreateStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after any break it still holds the failed ID; for example,
    // if checkbox1 is absent, the block exits at that check with id equal to R.id.checkbox1 and
    // the remaining twenty-seven views are never searched.
    missingId: {
      id = co.stan.xxnzg.R.id.button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couponType;
      RadioGroup couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      EditText discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountAmountError;
      TextView discountAmountError = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountError == null) {
        break missingId;
      }

      id = R.id.discountAmountSymbol;
      TextView discountAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountSymbol == null) {
        break missingId;
      }

      id = R.id.discountLL;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      EditText endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.endDateTimeError;
      TextView endDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeError == null) {
        break missingId;
      }

      id = R.id.flatDiscount;
      RadioButton flatDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flatDiscount == null) {
        break missingId;
      }

      id = R.id.ivEndDateTimePicker;
      ImageView endDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimePicker == null) {
        break missingId;
      }

      id = R.id.ivMinimumOrderInfo;
      ImageView minimumOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (minimumOrderInfo == null) {
        break missingId;
      }

      id = R.id.ivStartDateTimePicker;
      ImageView startDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimePicker == null) {
        break missingId;
      }

      id = R.id.maximumDiscountUpto;
      EditText maximumDiscountUpto = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountUpto == null) {
        break missingId;
      }

      id = R.id.maximumDiscountUptoError;
      TextView maximumDiscountUptoError = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountUptoError == null) {
        break missingId;
      }

      id = R.id.maximumDiscountUptoSymbol;
      TextView maximumDiscountUptoSymbol = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountUptoSymbol == null) {
        break missingId;
      }

      id = R.id.minOrderValue;
      EditText minOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValue == null) {
        break missingId;
      }

      id = R.id.minOrderValueError;
      TextView minOrderValueError = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueError == null) {
        break missingId;
      }

      id = R.id.minOrderValueSymbol;
      TextView minOrderValueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueSymbol == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      LinearLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.percentageDisc;
      RadioButton percentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (percentageDiscount == null) {
        break missingId;
      }

      id = R.id.percentageiscountAmountSymbol;
      TextView percentageDiscountAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (percentageDiscountAmountSymbol == null) {
        break missingId;
      }

      id = R.id.postfixCurrencySymbol;
      TextView postfixCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (postfixCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      EditText startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.startDateTimeError;
      TextView startDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.typeOfDiscount;
      TextView typeOfDiscount = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDiscount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly: many neighbours share a type, such as the TextView error and
      // symbol labels, so a swap still compiles but binds the wrong view.
      return new CouponCreateStepBinding((RelativeLayout) rootView, button, buttonLayout, checkBox,
          content, couponType, discountAmount, discountAmountError, discountAmountSymbol,
          discountLayout, endDateTime, endDateTimeError, flatDiscount, endDateTimePicker,
          minimumOrderInfo, startDateTimePicker, maximumDiscountUpto, maximumDiscountUptoError,
          maximumDiscountUptoSymbol, minOrderValue, minOrderValueError, minOrderValueSymbol,
          percentLayout, percentageDiscount, percentageDiscountAmountSymbol, postfixCurrencySymbol,
          startDateTime, startDateTimeError, toolbar, checkboxLabel, typeOfDiscount);
    }
    // getResourceName turns the int into a qualified package:type/entry name for the message; an
    // ID unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that removes or renames any of these IDs therefore fails here, when the view
    // is bound, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
