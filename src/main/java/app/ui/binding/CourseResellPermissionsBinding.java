/*
 * Binds a layout with a toolbar, header text, a permissions list and a done button on a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks each child by ID in order
 * and either returns a complete binding or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class CourseResellPermissionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvCoursePermissions;

  /**
   * This is the androidx AppCompat Toolbar, so the layout's toolbar must be that class or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final Toolbar toolbarPermissionResell;

  @NonNull
  public final TextView tvHeader;

  public CourseResellPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView rvCoursePermissions, @NonNull Toolbar toolbarPermissionResell,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvCoursePermissions = rvCoursePermissions;
    this.toolbarPermissionResell = toolbarPermissionResell;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false, so the root is created without parent
   * layout parameters and is never attached.
   */
  @NonNull
  public static CourseResellPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseResellPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching. The manual
    // addView below runs only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_course_resell_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseResellPermissionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_course_permissions;
      RecyclerView rvCoursePermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursePermissions == null) {
        break missingId;
      }

      id = R.id.toolbar_permission_resell;
      Toolbar toolbarPermissionResell = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermissionResell == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // By this point btn_done, rv_course_permissions, toolbar_permission_resell and tv_header
      // have all been found. The root cast comes last, so a wrong root type shows up as
      // ClassCastException rather than as a missing ID.
      return new CourseResellPermissionsBinding((ConstraintLayout) rootView, btnDone,
          rvCoursePermissions, toolbarPermissionResell, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
