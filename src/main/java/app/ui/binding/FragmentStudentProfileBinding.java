/*
 * Wraps the student profile's layout (fragment_student_profile): the photo (R.id.profilePicture)
 * and its change button (R.id.ediProfilePicture, the ids the profile's click handler matches), the
 * name, the tabs with their pager and the bottom loader.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.studentprofile.LoaderView;
import co.stan.xxnzg.R;

public final class FragmentStudentProfileBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView profileImage;
  @NonNull public final ImageView editProfilePicture;
  @NonNull public final TextView name;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager viewPager;
  @NonNull public final LoaderView loaderView;

  /**
   * Each view is found once under root by id. Two fields are named differently from their ids, so
   * searching the layout by field name will not find them.
   */
  private FragmentStudentProfileBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.profileImage = root.findViewById(R.id.profilePicture);
    this.editProfilePicture = root.findViewById(R.id.ediProfilePicture);
    this.name = root.findViewById(R.id.name);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
    // loaderView is typed as the app's LoaderView; the view with id loader_view must be that
    // class, or the assignment throws a ClassCastException.
    this.loaderView = root.findViewById(R.id.loader_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return root; }

  @NonNull
  public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's root, then added to
    // parent when asked. In that case parent must be non-null, and the root must be a LinearLayout
    // for the cast.
    View root = inflater.inflate(R.layout.fragment_student_profile, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentStudentProfileBinding((LinearLayout) root);
  }
}
