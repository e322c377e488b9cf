/*
 * Binds a screen with a toolbar, a title, and a link-entry field and continue button, each wrapped
 * in a FrameLayout, under a ConstraintLayout root. The inflate overloads create the tree and pass
 * it to bind. bind looks up six children in a fixed order and throws at the first one missing. A
 * returned object therefore always holds seven non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ZoomWebinarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button sits inside flButtonContinue, and both are bound separately, so callers can act on
   * either the button or its frame.
   */
  @NonNull
  public final Button btnWebinarContinue;

  /**
   * The edit field sits inside flEnterLink, and each has its own field.
   */
  @NonNull
  public final EditText etEnterLink;

  @NonNull
  public final FrameLayout flButtonContinue;

  @NonNull
  public final FrameLayout flEnterLink;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvZoomWebinarTitle;

  /**
   * Assigns the views exactly as given, with no checks. Only bind guarantees that each is present.
   */
  public ZoomWebinarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWebinarContinue,
      @NonNull EditText etEnterLink, @NonNull FrameLayout flButtonContinue,
      @NonNull FrameLayout flEnterLink, @NonNull Toolbar toolbar,
      @NonNull TextView tvZoomWebinarTitle) {
    this.rootView = rootView;
    this.btnWebinarContinue = btnWebinarContinue;
    this.etEnterLink = etEnterLink;
    this.flButtonContinue = flButtonContinue;
    this.flEnterLink = flEnterLink;
    this.toolbar = toolbar;
    this.tvZoomWebinarTitle = tvZoomWebinarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zoom_webinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomWebinarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // After a failed lookup, id still holds the id of the view that failed, and the code after
    // this block uses it to build the message.
    missingId: {
      id = R.id.btnWebinarContinue;
      Button btnWebinarContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnWebinarContinue == null) {
        break missingId;
      }

      id = R.id.etEnterLink;
      EditText etEnterLink = ViewBindings.findChildViewById(rootView, id);
      if (etEnterLink == null) {
        break missingId;
      }

      // The frames are looked up after the views they contain. If both the button and its frame
      // are missing, the error names btnWebinarContinue.
      id = R.id.flButtonContinue;
      FrameLayout flButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContinue == null) {
        break missingId;
      }

      id = R.id.flEnterLink;
      FrameLayout flEnterLink = ViewBindings.findChildViewById(rootView, id);
      if (flEnterLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvZoomWebinarTitle;
      TextView tvZoomWebinarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomWebinarTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // six lookups succeed.
      return new ZoomWebinarBinding((ConstraintLayout) rootView, btnWebinarContinue, etEnterLink,
          flButtonContinue, flEnterLink, toolbar, tvZoomWebinarTitle);
    }
    // Example: if only tvZoomWebinarTitle is absent, the first five lookups pass and the message
    // names that title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
