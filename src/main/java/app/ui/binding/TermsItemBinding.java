/*
 * Binds a small ConstraintLayout row holding two TextViews, a bullet and one line of terms text.
 * inflate builds it from R.layout.item_terms_and_conditions and passes the root to bind, which
 * requires both views and throws naming the first missing id.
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

public final class TermsItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvBullet;

  public final TextView tvTermsPointer;

  public TermsItemBinding(ConstraintLayout rootView, TextView tvBullet, TextView tvTermsPointer) {
    this.rootView = rootView;
    this.tvBullet = tvBullet;
    this.tvTermsPointer = tvTermsPointer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root that parent's layout parameters;
    // attachToParent alone decides whether it is added here or left to the caller.
    View root = inflater.inflate(R.layout.item_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_bullet;
      @Nullable TextView tvBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet == null) {
        break missingId;
      }

      id = R.id.tv_terms_pointer;
      @Nullable TextView tvTermsPointer = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPointer == null) {
        break missingId;
      }

      // The root type is checked only here, after both children were found: a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new TermsItemBinding((ConstraintLayout) rootView, tvBullet, tvTermsPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
