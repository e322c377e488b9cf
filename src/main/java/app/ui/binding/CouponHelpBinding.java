/*
 * Holds a typed reference to each required view of the coupon_help layout, so callers can reach
 * those views without looking them up again. Callers either inflate through one of the two inflate
 * methods or pass an already inflated root to bind. Both inflate methods end in bind. bind looks
 * up every required child by ID in a fixed order and builds the object only if all of them are
 * found; otherwise it throws, naming the first ID that is missing. Every field is final and set
 * once by the constructor, so a binding always points at the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Contains all {@link View} references for {@code co.stan.xxnzg.R.layout.coupon_help}.
 */
public final class CouponHelpBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout and stores it here, so this is the same
   * object passed to bind, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final TextView heading;

  /**
   * This is the first field of four parallel step groups, One to Four. Each group has a row
   * layout, an info layout, a label, and a down and an up arrow button. bind resolves each group
   * from its own IDs, and all five views of every group must exist or binding fails.
   */
  @NonNull
  public final LinearLayout llStepFour;

  @NonNull
  public final LinearLayout llStepFourInfo;

  @NonNull
  public final LinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepOneInfo;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final LinearLayout llStepThreeInfo;

  @NonNull
  public final LinearLayout llStepTwo;

  @NonNull
  public final LinearLayout llStepTwoInfo;

  @NonNull
  public final TextView stepFour;

  @NonNull
  public final ImageButton stepFourArrowDown;

  @NonNull
  public final ImageButton stepFourArrowUp;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final ImageButton stepOneArrowDown;

  @NonNull
  public final ImageButton stepOneArrowUp;

  @NonNull
  public final TextView stepThree;

  @NonNull
  public final ImageButton stepThreeArrowDown;

  @NonNull
  public final ImageButton stepThreeArrowUp;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public final ImageButton stepTwoArrowDown;

  @NonNull
  public final ImageButton stepTwoArrowUp;

  /**
   * stepsHelp, toolbar, tvTitle and videoHelp are checked after all four step groups, so they are
   * reported as missing only if every step view was found.
   */
  @NonNull
  public final LinearLayout stepsHelp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView videoHelp;

  public CouponHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView description, @NonNull TextView heading,
      @NonNull LinearLayout llStepFour, @NonNull LinearLayout llStepFourInfo,
      @NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepOneInfo,
      @NonNull LinearLayout llStepThree, @NonNull LinearLayout llStepThreeInfo,
      @NonNull LinearLayout llStepTwo, @NonNull LinearLayout llStepTwoInfo,
      @NonNull TextView stepFour, @NonNull ImageButton stepFourArrowDown,
      @NonNull ImageButton stepFourArrowUp, @NonNull TextView stepOne,
      @NonNull ImageButton stepOneArrowDown, @NonNull ImageButton stepOneArrowUp,
      @NonNull TextView stepThree, @NonNull ImageButton stepThreeArrowDown,
      @NonNull ImageButton stepThreeArrowUp, @NonNull TextView stepTwo,
      @NonNull ImageButton stepTwoArrowDown, @NonNull ImageButton stepTwoArrowUp,
      @NonNull LinearLayout stepsHelp, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull CardView videoHelp) {
    this.rootView = rootView;
    this.description = description;
    this.heading = heading;
    this.llStepFour = llStepFour;
    this.llStepFourInfo = llStepFourInfo;
    this.llStepOne = llStepOne;
    this.llStepOneInfo = llStepOneInfo;
    this.llStepThree = llStepThree;
    this.llStepThreeInfo = llStepThreeInfo;
    this.llStepTwo = llStepTwo;
    this.llStepTwoInfo = llStepTwoInfo;
    this.stepFour = stepFour;
    this.stepFourArrowDown = stepFourArrowDown;
    this.stepFourArrowUp = stepFourArrowUp;
    this.stepOne = stepOne;
    this.stepOneArrowDown = stepOneArrowDown;
    this.stepOneArrowUp = stepOneArrowUp;
    this.stepThree = stepThree;
    this.stepThreeArrowDown = stepThreeArrowDown;
    this.stepThreeArrowUp = stepThreeArrowUp;
    this.stepTwo = stepTwo;
    this.stepTwoArrowDown = stepTwoArrowDown;
    this.stepTwoArrowUp = stepTwoArrowUp;
    this.stepsHelp = stepsHelp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoHelp = videoHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout instead of View, a narrower return type that Java allows for an
    // override, so callers get the layout type without a cast.
    return rootView;
  }

  @NonNull
  public static CouponHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching. The inflated root therefore gets no
    // LayoutParams built from a container and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than
    // parent. parent, when given, is still used to build the root's LayoutParams. Attaching is
    // done by hand below, so root stays the view that bind expects.
    View root = inflater.inflate(R.layout.coupon_help, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null: with a null parent this call throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    // Any failure in bind passes straight out of both inflate methods, because they return its
    // result directly.
    return bind(root);
  }

  @NonNull
  public static CouponHelpBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the ID whose
    // lookup just failed.
    int id;
    // Each lookup sets id first and then breaks out of this block if the view is null, so only the
    // first missing view in this order is reported. For example, if both heading and toolbar were
    // absent, the message names heading's ID, because heading is checked earlier.
    missingId: {
      id = R.id.description;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches. Each following null check relies on that null.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ll_stepFour;
      LinearLayout llStepFour = ViewBindings.findChildViewById(rootView, id);
      if (llStepFour == null) {
        break missingId;
      }

      id = R.id.ll_stepFourInfo;
      LinearLayout llStepFourInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepFourInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepOne;
      LinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.ll_stepOneInfo;
      LinearLayout llStepOneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepOneInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepThree;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.ll_stepThreeInfo;
      LinearLayout llStepThreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepThreeInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepTwo;
      LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.ll_stepTwoInfo;
      LinearLayout llStepTwoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwoInfo == null) {
        break missingId;
      }

      id = R.id.stepFour;
      TextView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepFourArrowDown;
      ImageButton stepFourArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepFourArrowDown == null) {
        break missingId;
      }

      id = R.id.stepFourArrowUp;
      ImageButton stepFourArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepFourArrowUp == null) {
        break missingId;
      }

      id = R.id.stepOne;
      TextView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepOneArrowDown;
      ImageButton stepOneArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowDown == null) {
        break missingId;
      }

      id = R.id.stepOneArrowUp;
      ImageButton stepOneArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowUp == null) {
        break missingId;
      }

      id = R.id.stepThree;
      TextView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepThreeArrowDown;
      ImageButton stepThreeArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeArrowDown == null) {
        break missingId;
      }

      id = R.id.stepThreeArrowUp;
      ImageButton stepThreeArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeArrowUp == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowDown;
      ImageButton stepTwoArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowDown == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowUp;
      ImageButton stepTwoArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowUp == null) {
        break missingId;
      }

      id = R.id.stepsHelp;
      LinearLayout stepsHelp = ViewBindings.findChildViewById(rootView, id);
      if (stepsHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoHelp;
      CardView videoHelp = ViewBindings.findChildViewById(rootView, id);
      if (videoHelp == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast assumes the bound root is a
      // RelativeLayout and throws ClassCastException otherwise, even though every child was found.
      return new CouponHelpBinding((RelativeLayout) rootView, description, heading, llStepFour,
          llStepFourInfo, llStepOne, llStepOneInfo, llStepThree, llStepThreeInfo, llStepTwo,
          llStepTwoInfo, stepFour, stepFourArrowDown, stepFourArrowUp, stepOne, stepOneArrowDown,
          stepOneArrowUp, stepThree, stepThreeArrowDown, stepThreeArrowUp, stepTwo,
          stepTwoArrowDown, stepTwoArrowUp, stepsHelp, toolbar, tvTitle, videoHelp);
    }
    // Turns the numeric ID left in id into its resource name, in package:type/entry form, so the
    // message says which view is missing rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
