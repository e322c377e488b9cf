/*
 * Gives typed access to the row_credit_info layout: a CardView root holding a coins container and
 * two text views. inflate creates the row and passes its root to bind. bind finds the three
 * children by ID and builds the binding only when all of them exist; otherwise it throws with the
 * missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CreditInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final TextView numCredits;

  @NonNull
  public final TextView reason;

  public CreditInfoBinding(@NonNull CardView rootView, @NonNull LinearLayout coinsLayout,
      @NonNull TextView numCredits, @NonNull TextView reason) {
    this.rootView = rootView;
    this.coinsLayout = coinsLayout;
    this.numCredits = numCredits;
    this.reason = reason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so it gets the parent's layout params
    // while bind still sees the CardView root. Calling this with attachToParent true and a null
    // parent throws.
    View root = inflater.inflate(R.layout.row_credit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // The checks run in this order, so if coins_layout and a later view are both absent,
      // coins_layout is the name reported.
      id = R.id.coins_layout;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.tv_num_credits;
      TextView numCredits = ViewBindings.findChildViewById(rootView, id);
      if (numCredits == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a CardView.
      return new CreditInfoBinding((CardView) rootView, coinsLayout, numCredits, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
