/*
 * Wraps the views of the last-login details layout in one object so callers can reach each view
 * through a typed field. inflate builds the view tree and bind looks up each required child in a
 * fixed order. bind stops at the first child that cannot be found and throws an exception naming
 * that child's resource ID. The constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set once by the constructor, so a binding always describes the tree
 * it was built from.
 */
public final class LastLoginDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout guestLoginLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView enterNumberEmailText;

  @NonNull
  public final TextView loginAsDifferentUserText;

  @NonNull
  public final TextView loginHeadingText;

  public LastLoginDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull ConstraintLayout guestLoginLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView label, @NonNull View line1,
      @NonNull View line2, @NonNull TextView enterNumberEmailText,
      @NonNull TextView loginAsDifferentUserText, @NonNull TextView loginHeadingText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.guestLoginLayout = guestLoginLayout;
    this.containerLayout = containerLayout;
    this.label = label;
    this.line1 = line1;
    this.line2 = line2;
    this.enterNumberEmailText = enterNumberEmailText;
    this.loginAsDifferentUserText = loginAsDifferentUserText;
    this.loginHeadingText = loginHeadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastLoginDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, so the parent's layout params apply.
    // It is attached by hand only on request, which keeps root as the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_last_login_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastLoginDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // carrying the ID of the lookup that failed.
    missingId: {
      id = R.id.btn_continue;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cl_guest_login;
      ConstraintLayout guestLoginLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (guestLoginLayout == null) {
        break missingId;
      }

      // No lookup is made here, so id is not updated. A root that is not a ConstraintLayout fails
      // with a ClassCastException, not the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.label_1;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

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

      id = R.id.tv_enter_number_email;
      TextView enterNumberEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterNumberEmailText == null) {
        break missingId;
      }

      id = R.id.tv_login_as_different_user;
      TextView loginAsDifferentUserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginAsDifferentUserText == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView loginHeadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginHeadingText == null) {
        break missingId;
      }

      // rootView and containerLayout are passed the same view.
      return new LastLoginDetailsBinding((ConstraintLayout) rootView, continueButton,
          guestLoginLayout, containerLayout, label, line1, line2, enterNumberEmailText,
          loginAsDifferentUserText, loginHeadingText);
    }
    // For example, if btn_continue through line_1 are found but line_2 is not, id still holds
    // R.id.line_2 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
