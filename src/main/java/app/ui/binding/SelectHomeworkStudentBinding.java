/*
 * Gives typed access to the views of the student selection layout. inflate builds the tree, and
 * bind checks eleven required children in a fixed order. It returns a binding over the
 * RelativeLayout root, or throws with the name of the first missing id. The view under
 * search_layout is an included layout, wrapped in its own SearchLayoutBinding and exposed as
 * searchLayout, so its children are reached through that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectHomeworkStudentBinding implements ViewBinding {
  /**
   * bind casts the bound view to this type only after every child lookup succeeds, so a root of
   * another class fails with a ClassCastException at that point.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectionHeader;

  @NonNull
  public final RecyclerView rvSelectStudents;

  /**
   * A nested binding made from the view with id search_layout, not the view itself.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectUnselectAll;

  @NonNull
  public final TextView tvStudentsCount;

  /**
   * Stores each reference unchecked. Only bind confirms that all of them were found under
   * rootView.
   */
  public SelectHomeworkStudentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CardView buttonContainer, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSelectionHeader, @NonNull RecyclerView rvSelectStudents,
      @NonNull SearchLayoutBinding searchLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvSelectUnselectAll, @NonNull TextView tvStudentsCount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.buttonContainer = buttonContainer;
    this.llHeader = llHeader;
    this.llHint = llHint;
    this.llNoData = llNoData;
    this.llSelectionHeader = llSelectionHeader;
    this.rvSelectStudents = rvSelectStudents;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvSelectUnselectAll = tvSelectUnselectAll;
    this.tvStudentsCount = tvStudentsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHomeworkStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHomeworkStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives the root its layout parameters while attachToRoot false keeps the
    // layout's own root as the result. Attaching is done explicitly next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_homework_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHomeworkStudentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks out with id still naming the view just sought. The order below decides
    // which id is reported when several are missing, for example btnDone before tvStudentsCount.
    missingId: {
      id = R.id.btnDone;
      // The typed assignment casts the found view, so a view under btnDone that is not a Button
      // throws a ClassCastException rather than the missing-view error.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSelectionHeader;
      LinearLayout llSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSelectionHeader == null) {
        break missingId;
      }

      id = R.id.rv_select_students;
      RecyclerView rvSelectStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectStudents == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Built as soon as the included view is confirmed present, so an exception from
      // SearchLayoutBinding.bind propagates before toolbar and the later ids are searched.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectUnselectAll;
      TextView tvSelectUnselectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUnselectAll == null) {
        break missingId;
      }

      id = R.id.tvStudentsCount;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. Arguments follow the constructor's
      // order, so a new view belongs at the same position in the fields, the constructor and this
      // call.
      return new SelectHomeworkStudentBinding((RelativeLayout) rootView, btnDone, buttonContainer,
          llHeader, llHint, llNoData, llSelectionHeader, rvSelectStudents, binding_searchLayout,
          toolbar, tvSelectUnselectAll, tvStudentsCount);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry name, so a
    // missing ll_no_data yields a message ending in id/ll_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
