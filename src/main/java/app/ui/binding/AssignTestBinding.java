/*
 * Binds the required views of the activity_assign_test_to_students layout, rooted in a
 * LinearLayout, including an embedded search layout wrapped in its own CommonSearchBinding. Both
 * inflate overloads end in bind. bind looks up each child id and builds the binding only when all
 * are present; otherwise it throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AssignTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  /**
   * Nested binding for the included search layout, built from that subtree's root.
   */
  @NonNull
  public final CommonSearchBinding commonSearch;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvSelectAllStudents;

  public AssignTestBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull CommonSearchBinding commonSearch, @NonNull LinearLayout llBtnDone,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvNoItems,
      @NonNull TextView tvSelectAllStudents) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.commonSearch = commonSearch;
    this.llBtnDone = llBtnDone;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
    this.tvSelectAllStudents = tvSelectAllStudents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is neither attached nor given layout params from a
   * parent, so the layout attributes on its XML root are not applied.
   */
  @NonNull
  public static AssignTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. Attaching is done separately
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_assign_test_to_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignTestBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it at the failed view. For instance, if
    // tv_no_items is missing, the first five checks pass and the message names that resource.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.common_search;
      View commonSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      // Bound only after the include itself was found, so a missing include is reported by its own
      // id.
      CommonSearchBinding binding_commonSearch = CommonSearchBinding.bind(commonSearch);

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.tv_selectAll_students;
      TextView tvSelectAllStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllStudents == null) {
        break missingId;
      }

      return new AssignTestBinding((LinearLayout) rootView, bDone, binding_commonSearch, llBtnDone,
          rvList, toolbar, tvNoItems, tvSelectAllStudents);
    }
    // Reached only via a break. The cast to LinearLayout at the return is the one success-path
    // failure that does not come here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
