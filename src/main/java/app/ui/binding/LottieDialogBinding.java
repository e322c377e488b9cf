/*
 * Maps the dialog_lottie_animation_message layout, whose root is a CardView, to a Lottie animation
 * view and a title TextView. The one-argument inflate builds a tree that is not attached to any
 * parent. The three-argument inflate can attach the tree to a parent, and both of them finish in
 * bind. bind looks up the two children by id in order and throws NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the {@code dialog_lottie_animation_message} layout.
 */
public final class LottieDialogBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final LottieAnimationView dialogLottie;

  @NonNull
  public final TextView tvDialogTitle;

  public LottieDialogBinding(@NonNull CardView root, @NonNull LottieAnimationView dialogLottie,
      @NonNull TextView tvDialogTitle) {
    this.root = root;
    this.dialogLottie = dialogLottie;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root comes
    // back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching is done only by the explicit addView. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_lottie_animation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDialogLottie;
      LottieAnimationView dialogLottie = ViewBindings.findChildViewById(rootView, id);
      if (dialogLottie == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a CardView causes
      // ClassCastException.
      return new LottieDialogBinding((CardView) rootView, dialogLottie, tvDialogTitle);
    }
    // The message names the last id tried, which is either ivDialogLottie or tvDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
