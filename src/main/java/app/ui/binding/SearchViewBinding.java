/*
 * Binds a search layout whose root is a ConstraintLayout holding a text field, an icon, an overlay
 * button and a spacer view. Only bind is offered and there is no inflate, so callers must pass a
 * view tree that already exists. bind looks up five children in order, reuses the root as the
 * container field and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * The same object as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton searchOverlayButton;

  @NonNull
  public final View viewEmptyMargin;

  public SearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton searchOverlayButton,
      @NonNull View viewEmptyMargin) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.container = container;
    this.searchOverlayButton = searchOverlayButton;
    this.viewEmptyMargin = viewEmptyMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_search;
      // Checked in the order et_search, iv_search, layout_search, searchOverlayButton,
      // view_empty_margin. Only the first missing one is reported.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Placed between lookups, so a root of the wrong type throws ClassCastException only when
      // the first three children were found. Otherwise the missing-id exception comes first.
      ConstraintLayout _container = (ConstraintLayout) rootView;

      id = R.id.searchOverlayButton;
      AppCompatButton searchOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlayButton == null) {
        break missingId;
      }

      id = R.id.view_empty_margin;
      View viewEmptyMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyMargin == null) {
        break missingId;
      }

      return new SearchViewBinding((ConstraintLayout) rootView, etSearch, ivSearch, layoutSearch,
          _container, searchOverlayButton, viewEmptyMargin);
    }
    // Example: if et_search and iv_search are found but layout_search is not, id holds
    // R.id.layout_search, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
