/*
 * Binds a dialog layout rooted at a CardView to typed references for its button, title,
 * description text and divider, using the same inflate-then-bind path and fail-fast ID checks as
 * the other bindings in this package.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class DialogTroubleLoggingInBinding implements ViewBinding {
  /**
   * bind casts the passed root to CardView, so the layout's outermost element must be one or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton okayButton;

  /**
   * Typed as plain View, so any view class with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionMessage;

  @NonNull
  public final TextView title;

  public DialogTroubleLoggingInBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton okayButton, @NonNull View divider,
      @NonNull TextView descriptionMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.divider = divider;
    this.descriptionMessage = descriptionMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTroubleLoggingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTroubleLoggingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView itself; with attachToParent true the
    // caller must supply a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_trouble_logging_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTroubleLoggingInBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order btnOkay, divider, tvDescriptionMessage, tvTitle; id keeps the first
    // missing one, so with both text views absent the error names only tvDescriptionMessage.
    missingId: {
      id = R.id.btnOkay;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView descriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views were found; the cast here is the only check on the root's type.
      return new DialogTroubleLoggingInBinding((CardView) rootView, okayButton, divider,
          descriptionMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
