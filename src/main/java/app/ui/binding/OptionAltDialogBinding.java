/*
 * Binds the fragment_new_common_portrait_message_dialog layout, whose root is a CardView, to two
 * option views and two text views. inflate creates it unattached, optionally adds the root to
 * parent, and passes it to bind. bind checks four IDs in order and builds the binding only if all
 * of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionAltDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView optionLeft;

  @NonNull
  public final TextView optionRight;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView message;

  /**
   * All four children share the TextView type, so a swapped argument compiles. bind's call fixes
   * the order as left, right, detail, message.
   */
  public OptionAltDialogBinding(@NonNull CardView rootView,
      @NonNull TextView optionLeft, @NonNull TextView optionRight, @NonNull TextView detail,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.optionLeft = optionLeft;
    this.optionRight = optionRight;
    this.detail = detail;
    this.message = message;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionAltDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the CardView root as the return value. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_common_portrait_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionAltDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bOptionLeft;
      // Both option IDs are cast to TextView, so any TextView subclass, Button included, satisfies
      // the cast.
      TextView optionLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionLeft == null) {
        break missingId;
      }

      id = R.id.bOptionRight;
      TextView optionRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionRight == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new OptionAltDialogBinding((CardView) rootView, optionLeft, optionRight, detail,
          message);
    }
    // Example: a layout lacking tvDetail stops after the two option lookups, with id equal to
    // R.id.tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
