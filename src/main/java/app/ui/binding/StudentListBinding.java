/*
 * Binds the activity_student_list layout under a RelativeLayout root. It holds a done button, a
 * recycler view, a toolbar, two text views, and two nested bindings for the included search and
 * section layouts. bind looks up each ID in order and wraps each included layout in its own
 * binding right after finding it. The constructor is called only after the last lookup succeeds.
 * Both inflate overloads inflate without attaching and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * This is built from the view at R.id.layout_common_search. That layout's children are reached
   * through this binding rather than through fields here.
   */
  @NonNull
  public final SearchLayoutBinding commonSearch;

  /**
   * This wraps the view at R.id.layout_section in the same way.
   */
  @NonNull
  public final SectionLayoutBinding section;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final TextView selectAll;

  public StudentListBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull SearchLayoutBinding commonSearch, @NonNull SectionLayoutBinding section,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView noItems,
      @NonNull TextView selectAll) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.commonSearch = commonSearch;
    this.section = section;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.noItems = noItems;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      id = R.id.btn_students_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.layout_common_search;
      // Only non-null is checked here; the included layout's own views are bound by the nested
      // bind call below.
      View layoutCommonSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonSearch == null) {
        break missingId;
      }
      // Both nested binds run before rv_list, the toolbar and the text views are checked. They
      // therefore execute even when the method ends up throwing for a later ID.
      SearchLayoutBinding commonSearch = SearchLayoutBinding.bind(layoutCommonSearch);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      SectionLayoutBinding section = SectionLayoutBinding.bind(layoutSection);

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.tv_selectAll_students;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      return new StudentListBinding((RelativeLayout) rootView, doneButton, commonSearch, section,
          recyclerView, toolbar, noItems, selectAll);
    }
    // The message names the last id assigned before the break. For example, it names R.id.rv_list
    // if the recycler view is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
