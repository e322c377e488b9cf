/*
 * Gives typed access to the animation view and the two text views of the
 * fragment_new_progress_timer layout. inflate creates the tree and passes it to bind, which
 * resolves the three children in order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageDescription;

  public ProgressTimerBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animationView, @NonNull TextView message,
      @NonNull TextView messageDescription) {
    this.root = root;
    this.animationView = animationView;
    this.message = message;
    this.messageDescription = messageDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_progress_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTimerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its ID in id and jumps past the return, so the exception message
    // names the first missing child; for example, tvMessage when the animation view was found but
    // that text view was not.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvMessageDescription;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose top view is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ProgressTimerBinding((ConstraintLayout) rootView, animationView, message,
          messageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
