/*
 * Binds the item_link_student layout, a LinearLayout root with one required LinearLayout
 * descendant. inflate builds the view and passes it to bind, which resolves that child or throws
 * with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemLinkStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLinkStudent;

  public ItemLinkStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLinkStudent) {
    this.rootView = rootView;
    this.llLinkStudent = llLinkStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup there is no labeled block. The constant id is used directly in both the
   * search and the error message.
   */
  @NonNull
  public static ItemLinkStudentBinding bind(@NonNull View rootView) {
    // The search starts below rootView, so llLinkStudent is always a descendant and never the root
    // itself.
    LinearLayout llLinkStudent = ViewBindings.findChildViewById(rootView, R.id.ll_link_student);
    if (llLinkStudent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_link_student);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds. A root that is not a LinearLayout throws
    // ClassCastException here rather than the missing-id exception.
    return new ItemLinkStudentBinding((LinearLayout) rootView, llLinkStudent);
  }

  @NonNull
  public static ItemLinkStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_link_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
