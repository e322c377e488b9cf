/*
 * Binds a dialog card that holds a top image, a title, a description and a done button. The
 * inflate overloads create the tree and pass it to bind. bind looks up the four children in a
 * fixed order and throws at the first one missing. A returned binding therefore always holds five
 * non-null views, with a CardView as its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class DialogMessageImageButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The button is the card's only bound control.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivDialogTop;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Keeps the views exactly as passed, with no checks. Only bind verifies that they exist.
   */
  public DialogMessageImageButtonBinding(@NonNull CardView rootView, @NonNull Button btnDone,
      @NonNull ImageView ivDialogTop, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivDialogTop = ivDialogTop;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the card's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and the next line decides whether to attach. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageImageButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The id variable holds the lookup in progress, so after a break it still names the view that
    // was not found.
    missingId: {
      // The button is checked first, so a missing button is reported even if the other three views
      // are also absent.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_dialog_top;
      ImageView ivDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException after all four lookups
      // succeed.
      return new DialogMessageImageButtonBinding((CardView) rootView, btnDone, ivDialogTop,
          tvDialogDescription, tvDialogTitle);
    }
    // Example: if only tv_dialog_title is absent, the first three lookups pass and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
