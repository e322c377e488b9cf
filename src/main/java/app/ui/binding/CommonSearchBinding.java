/*
 * Binds the included layout common_search: a LinearLayout root holding searchHintView,
 * searchIconView, searchView. Only bind is offered, since the layout is inflated through the
 * <include> of the screen that holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.stan.xxnzg.R;

public final class CommonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchHintView;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final SearchView searchView;

  private CommonSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView searchHintView, @NonNull ImageView searchIconView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchHintView = searchHintView;
    this.searchIconView = searchIconView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children in order with ViewBindings.findChildViewById. The first one absent
   * breaks out of the labeled block while id still holds its resource id, so the exception names
   * that view. Example: if search_hint_view is found but search_icon_view is not, id is
   * R.id.search_icon_view when getResourceName runs.
   */
  @NonNull
  public static CommonSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_hint_view;
      TextView searchHintView = ViewBindings.findChildViewById(rootView, id);
      if (searchHintView == null) {
        break missingId;
      }

      id = R.id.search_icon_view;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // if bind is given a root of another type.
      return new CommonSearchBinding((LinearLayout) rootView, searchHintView, searchIconView, searchView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
