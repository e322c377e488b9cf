/*
 * Wraps the item_course_subcategory layout, whose root is a CardView holding one required TextView
 * with id card_subcategory. inflate builds the view tree and passes it to bind. bind either fills
 * the final fields or throws when the TextView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;

public final class CategoryBlockBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootView;

  public final CardView cardView;

  public final TextView subcategoryText;

  /** The same text view, as the survey's chips name it. */
  public final TextView tvCategory;

  public CategoryBlockBinding(CardView rootView, TextView subcategoryText, CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.subcategoryText = subcategoryText;
    this.tvCategory = subcategoryText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CategoryBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // while bind needs the inflated CardView itself. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_course_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryBlockBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_subcategory;
      TextView subcategoryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subcategoryText == null) {
        break missingId;
      }

      // cardView and rootView hold the same object. A root that is not a CardView throws
      // ClassCastException here, not the missing-view error.
      CardView cardView = (CardView) rootView;

      return new CategoryBlockBinding((CardView) rootView, subcategoryText, cardView);
    }
    // Reached only through break missingId, and id still holds card_subcategory. The Java label
    // and this local share a name legally because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
