/*
 * Binds a two-option message dialog. Note that it inflates fragment_new_common_message_dialog, a
 * layout whose name differs from this class's. Its CardView root holds a left and a right option,
 * a detail text and a message text. bind finds all four by id and builds the object only when none
 * is missing.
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

public final class OptionDialogBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView bOptionLeft;

  @NonNull
  public final TextView bOptionRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessage;

  public OptionDialogBinding(@NonNull CardView root, @NonNull TextView bOptionLeft,
      @NonNull TextView bOptionRight, @NonNull TextView tvDetail, @NonNull TextView tvMessage) {
    this.root = root;
    this.bOptionLeft = bOptionLeft;
    this.bOptionRight = bOptionRight;
    this.tvDetail = tvDetail;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument overload exists. It inflates unattached so the CardView is
    // returned, and it attaches manually only when the flag is true, with parent then required to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_new_common_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id holds the id of the current lookup, so a break from any of the four checks reports that
    // id.
    missingId: {
      id = R.id.bOptionLeft;
      // Both option views are typed TextView, so any TextView subclass with this id passes the
      // cast.
      TextView bOptionLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bOptionLeft == null) {
        break missingId;
      }

      id = R.id.bOptionRight;
      TextView bOptionRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bOptionRight == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new OptionDialogBinding((CardView) rootView, bOptionLeft, bOptionRight, tvDetail,
          tvMessage);
    }
    // Example: if bOptionRight is missing, the left option found just before it is discarded and
    // the message names bOptionRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
