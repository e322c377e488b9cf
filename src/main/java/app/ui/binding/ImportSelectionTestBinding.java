/*
 * Holds direct references to the views of the fragment_import_selection_test layout, so callers
 * never repeat view lookups. inflate builds the view tree and hands it to bind. bind finds each
 * required child by ID, wraps the included search view in its own SearchLayoutBinding, and only
 * then calls the constructor. Callers reach the whole tree through getRoot. If any child is
 * absent, binding stops with a NullPointerException that names that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ImportSelectionTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectTest;

  /**
   * Holds the binding of the included search layout rather than a View, so the included view
   * itself is commonSearchView.getRoot(). The field name does not match the ll_common_search_view
   * ID it is found under.
   */
  @NonNull
  public final SearchLayoutBinding commonSearchView;

  @NonNull
  public final CardView llSelectTest;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddTestInfo;

  @NonNull
  public final View viewDivider1;

  public ImportSelectionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectTest, @NonNull SearchLayoutBinding commonSearchView,
      @NonNull CardView llSelectTest, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddTestInfo, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSelectTest = btnSelectTest;
    this.commonSearchView = commonSearchView;
    this.llSelectTest = llSelectTest;
    this.recyclerView = recyclerView;
    this.tvAddTestInfo = tvAddTestInfo;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportSelectionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the new layout root rather than the parent,
    // while a non-null parent still supplies layout params for the root's layout attributes.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_import_selection_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportSelectionTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id before searching, and the IDs are checked in sorted
    // order. If btn_select_test is found but ll_common_search_view is not, the break leaves id at
    // ll_common_search_view, the message names it, and the later IDs are never searched.
    missingId: {
      id = R.id.btn_select_test;
      AppCompatButton btnSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTest == null) {
        break missingId;
      }

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      // SearchLayoutBinding.bind runs only after the included view was found, and anything it
      // throws passes straight out of this method.
      SearchLayoutBinding commonSearchView = SearchLayoutBinding.bind(llCommonSearchView);

      id = R.id.ll_select_test;
      CardView llSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTest == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_test_info;
      TextView tvAddTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTestInfo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ImportSelectionTestBinding((ConstraintLayout) rootView, btnSelectTest,
          commonSearchView, llSelectTest, recyclerView, tvAddTestInfo, viewDivider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
