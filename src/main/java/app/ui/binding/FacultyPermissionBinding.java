/*
 * Gives typed access to the app bar, list, toolbar and text of activity_store_faculty_permission.
 * bind looks up four ids in order and throws a NullPointerException naming the first one that is
 * missing. Otherwise it returns an instance whose root is cast to ConstraintLayout. inflate
 * inflates that layout unattached and then hands the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FacultyPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPermissionText;

  /**
   * Stores references only; nothing here checks that they belong to the same layout.
   */
  public FacultyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacultyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacultyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so root
    // stays the inflated layout. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_store_faculty_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacultyPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id here carries a faculty_permission suffix that the field names drop; for example,
      // rv_faculty_permission fills recyclerView.
      id = R.id.app_bar_faculty_permission;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_faculty_permission;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_faculty_permission;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_faculty_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      return new FacultyPermissionBinding((ConstraintLayout) rootView, appBarLayout, recyclerView,
          toolbar, tvPermissionText);
    }
    // The lookup order decides the message: if both the toolbar and the text view are missing,
    // only toolbar_faculty_permission is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
