/*
 * Binds the views of the login screen layout, rooted in a ScrollView, to typed final fields so
 * screen code reaches them without id lookups. Callers use one of two inflate overloads or call
 * bind on an existing root; every inflate path ends in bind. bind looks up twenty-four children
 * beneath the root in a fixed order, wraps one of them in its own nested binding, and constructs
 * the object only when every lookup succeeds. The first missing id stops binding with an exception
 * that names it, so no partly filled object is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Barrier is a ConstraintLayout helper but still a View with an id, so it is found and required
   * like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout guestLoginLayout;

  @NonNull
  public final View divider;

  /**
   * The view with id dotsLayout is assigned as a material TabLayout; if it is of another class the
   * assignment throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final TabLayout dotsIndicator;

  /**
   * Typed as TextView although its id is et_mobile; an EditText also satisfies this type, since
   * EditText extends TextView.
   */
  @NonNull
  public final TextView mobileText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView buildInfoIcon;

  @NonNull
  public final ImageView singleImageView;

  @NonNull
  public final TextView singleImageLabel;

  @NonNull
  public final ConstraintLayout normalLoginLayout;

  /**
   * Holds a nested binding built from the view with id layout_truecaller_whatsapp rather than the
   * view itself; that child's own views are reached through this object.
   */
  @NonNull
  public final TruecallerWhatsappBinding truecallerWhatsappBinding;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout enterNumberLayout;

  @NonNull
  public final LinearLayout singleImageLoginLayout;

  @NonNull
  public final View shadowGradient;

  @NonNull
  public final TextView ccInitialText;

  @NonNull
  public final TextView enterNumberEmailText;

  @NonNull
  public final TextView guestLoginText;

  @NonNull
  public final TextView loginAsDifferentUserText;

  @NonNull
  public final TextView loginHeadingText;

  @NonNull
  public final TextView singleImageText;

  @NonNull
  public final ViewPager2 viewPager;

  public LoginBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull Button continueButton, @NonNull ConstraintLayout guestLoginLayout,
      @NonNull View divider, @NonNull TabLayout dotsIndicator, @NonNull TextView mobileText,
      @NonNull FrameLayout frameLayout, @NonNull ImageView buildInfoIcon,
      @NonNull ImageView singleImageView, @NonNull TextView singleImageLabel,
      @NonNull ConstraintLayout normalLoginLayout,
      @NonNull TruecallerWhatsappBinding truecallerWhatsappBinding, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout enterNumberLayout,
      @NonNull LinearLayout singleImageLoginLayout, @NonNull View shadowGradient,
      @NonNull TextView ccInitialText, @NonNull TextView enterNumberEmailText,
      @NonNull TextView guestLoginText, @NonNull TextView loginAsDifferentUserText,
      @NonNull TextView loginHeadingText, @NonNull TextView singleImageText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.continueButton = continueButton;
    this.guestLoginLayout = guestLoginLayout;
    this.divider = divider;
    this.dotsIndicator = dotsIndicator;
    this.mobileText = mobileText;
    this.frameLayout = frameLayout;
    this.buildInfoIcon = buildInfoIcon;
    this.singleImageView = singleImageView;
    this.singleImageLabel = singleImageLabel;
    this.normalLoginLayout = normalLoginLayout;
    this.truecallerWhatsappBinding = truecallerWhatsappBinding;
    this.line1 = line1;
    this.line2 = line2;
    this.enterNumberLayout = enterNumberLayout;
    this.singleImageLoginLayout = singleImageLoginLayout;
    this.shadowGradient = shadowGradient;
    this.ccInitialText = ccInitialText;
    this.enterNumberEmailText = enterNumberEmailText;
    this.guestLoginText = guestLoginText;
    this.loginAsDifferentUserText = loginAsDifferentUserText;
    this.loginHeadingText = loginHeadingText;
    this.singleImageText = singleImageText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as a ScrollView, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id at the failing
    // view's id for the message after the block; if barrier and btn_continue are found but
    // cl_guest_login is not, the exception names cl_guest_login and no later id is looked up.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, so each of these ids must sit below the ScrollView.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cl_guest_login;
      ConstraintLayout guestLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_build_info;
      ImageView buildInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (buildInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivSingleImage;
      ImageView singleImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleImageView == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView singleImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleImageLabel == null) {
        break missingId;
      }

      id = R.id.layout_normal_login;
      ConstraintLayout normalLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginLayout == null) {
        break missingId;
      }

      id = R.id.layout_truecaller_whatsapp;
      View layoutTruecallerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruecallerWhatsapp == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the remaining lookups,
      // so it runs even when a later id turns out to be missing.
      TruecallerWhatsappBinding binding_layoutTruecallerWhatsapp = TruecallerWhatsappBinding
          .bind(layoutTruecallerWhatsapp);

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout enterNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberLayout == null) {
        break missingId;
      }

      id = R.id.llSingleImageLogin;
      LinearLayout singleImageLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleImageLoginLayout == null) {
        break missingId;
      }

      id = R.id.shadow_gradient;
      View shadowGradient = ViewBindings.findChildViewById(rootView, id);
      if (shadowGradient == null) {
        break missingId;
      }

      id = R.id.tv_cc_initial;
      TextView ccInitialText = ViewBindings.findChildViewById(rootView, id);
      if (ccInitialText == null) {
        break missingId;
      }

      id = R.id.tv_enter_number_email;
      TextView enterNumberEmailText = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberEmailText == null) {
        break missingId;
      }

      id = R.id.tv_guest_login;
      TextView guestLoginText = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginText == null) {
        break missingId;
      }

      id = R.id.tv_login_as_different_user;
      TextView loginAsDifferentUserText = ViewBindings.findChildViewById(rootView, id);
      if (loginAsDifferentUserText == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView loginHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (loginHeadingText == null) {
        break missingId;
      }

      id = R.id.tvSingleImageText;
      TextView singleImageText = ViewBindings.findChildViewById(rootView, id);
      if (singleImageText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed, so a root of another class
      // fails here with ClassCastException instead of the missing-view error.
      return new LoginBinding((ScrollView) rootView, barrier, continueButton, guestLoginLayout,
          divider, dotsIndicator, mobileText, frameLayout, buildInfoIcon, singleImageView,
          singleImageLabel, normalLoginLayout, binding_layoutTruecallerWhatsapp, line1, line2,
          enterNumberLayout, singleImageLoginLayout, shadowGradient, ccInitialText,
          enterNumberEmailText, guestLoginText, loginAsDifferentUserText, loginHeadingText,
          singleImageText, viewPager);
    }
    // getResourceName returns the id in package:type/entry form, which makes the message name the
    // view rather than show a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
