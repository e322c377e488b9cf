/*
 * Wraps the search bar's LinearLayout root with its hint layout, search button and AppCompat
 * SearchView, all found once by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the search bar of fragment_study_material_list. */
public final class StudyMaterialSearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout searchHintLayout;
  public final ImageView searchButton;
  public final SearchView searchView;

  private StudyMaterialSearchBinding(LinearLayout rootView, LinearLayout searchHintLayout, ImageView searchButton, SearchView searchView) {
    this.rootView = rootView;
    this.searchHintLayout = searchHintLayout;
    this.searchButton = searchButton;
    this.searchView = searchView;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * Casts root to LinearLayout, throwing ClassCastException for any other type; each id is
   * searched from root down, and an absent one leaves its field null.
   */
  public static StudyMaterialSearchBinding bind(View root) {
    return new StudyMaterialSearchBinding((LinearLayout) root,
        root.findViewById(R.id.search_hint_layout),
        root.findViewById(R.id.search_button),
        root.findViewById(R.id.search_view));
  }
}

