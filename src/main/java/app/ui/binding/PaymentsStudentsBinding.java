/*
 * Binds the fragment_payments_students layout. inflate creates the view tree and hands it to bind,
 * which looks up the two linear layouts and the student list and wraps the two included sections,
 * layout_section and search_layout, in their own bindings. The result exposes these through final
 * fields and returns the RelativeLayout root from getRoot. A missing id ends bind with a
 * NullPointerException naming that id, and no instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PaymentsStudentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Built from the view with id layout_section, but its type is ItemNoticeHistoryTimeBinding, the
   * binding class of a different layout.
   */
  @NonNull
  public final ItemNoticeHistoryTimeBinding sectionLayout;

  @NonNull
  public final LinearLayout noStudentsLayout;

  @NonNull
  public final LinearLayout studentsPresentLayout;

  @NonNull
  public final RecyclerView studentsRecyclerView;

  @NonNull
  public final SearchLayoutBinding searchLayout;

  public PaymentsStudentsBinding(@NonNull RelativeLayout root,
      @NonNull ItemNoticeHistoryTimeBinding sectionLayout,
      @NonNull LinearLayout noStudentsLayout, @NonNull LinearLayout studentsPresentLayout,
      @NonNull RecyclerView studentsRecyclerView, @NonNull SearchLayoutBinding searchLayout) {
    this.root = root;
    this.sectionLayout = sectionLayout;
    this.noStudentsLayout = noStudentsLayout;
    this.studentsPresentLayout = studentsPresentLayout;
    this.studentsRecyclerView = studentsRecyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentsStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root itself. The parent, when
    // not null, only provides layout params, and attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsStudentsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order layout_section, ll_no_students, ll_students_present, rv_students,
    // search_layout, and a missing id is reported in that same order.
    missingId: {
      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      ItemNoticeHistoryTimeBinding sectionLayout = ItemNoticeHistoryTimeBinding.bind(layoutSection);

      id = R.id.ll_no_students;
      LinearLayout noStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStudentsLayout == null) {
        break missingId;
      }

      id = R.id.ll_students_present;
      LinearLayout studentsPresentLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentsPresentLayout == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView studentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchLayoutBinding searchLayoutBinding = SearchLayoutBinding.bind(searchLayout);

      // The root cast comes only after every child is found, so a wrongly typed root shows up as a
      // ClassCastException only for an otherwise complete tree.
      return new PaymentsStudentsBinding((RelativeLayout) rootView, sectionLayout, noStudentsLayout,
          studentsPresentLayout, studentsRecyclerView, searchLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
