/*
 * Gives typed access to a selectable option item: a CardView root containing a LinearLayout with
 * one RadioButton. inflate creates it detached from the parent, optionally adds it, then calls
 * bind. bind checks for both children and throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final RadioButton radioButton;

  public RadioOptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout radioLayout, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.radioLayout = radioLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // The root doubles as cardView, so rootView and cardView always point to the same CardView.
    // The cast fails at once if the layout's root is another type.
    CardView cardView = (CardView) rootView;

    int id;
    // The radio layout is looked up before the button, and id is set before each search. A break
    // therefore leaves id on the first missing one for the error message.
    missingId: {
      id = R.id.ll_rb;
      LinearLayout radioLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.rb_option;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as cardView, matching the aliasing set
      // up above.
      return new RadioOptionBinding((CardView) rootView, cardView, radioLayout, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
