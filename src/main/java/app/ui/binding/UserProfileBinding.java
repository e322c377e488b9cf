/*
 * Gives typed access to the user profile screen: profile picture, edit icon, name, info holder,
 * tab strip, view pager and floating button. inflate creates the tree detached from any parent,
 * optionally adds it, then calls bind. bind resolves all eight children by id in a fixed order and
 * builds the binding only when every one is present. A missing view ends the sequence at the first
 * absent id and raises one exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView editProfilePicture;

  @NonNull
  public final FloatingActionButton fabUserProfile;

  @NonNull
  public final LinearLayout infoHolder;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final RelativeLayout profilePictureHolder;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ViewPager viewPagerProfileTabs;

  public UserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView editProfilePicture, @NonNull FloatingActionButton fabUserProfile,
      @NonNull LinearLayout infoHolder, @NonNull ImageView profilePicture,
      @NonNull RelativeLayout profilePictureHolder, @NonNull TabLayout profileTabs,
      @NonNull AppCompatTextView userName, @NonNull ViewPager viewPagerProfileTabs) {
    this.rootView = rootView;
    this.editProfilePicture = editProfilePicture;
    this.fabUserProfile = fabUserProfile;
    this.infoHolder = infoHolder;
    this.profilePicture = profilePicture;
    this.profilePictureHolder = profilePictureHolder;
    this.profileTabs = profileTabs;
    this.userName = userName;
    this.viewPagerProfileTabs = viewPagerProfileTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself. When attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is reassigned before each one. After a break, id therefore
    // names the first view that was not found, and later views are never searched.
    missingId: {
      // The field editProfilePicture is filled from the resource id ediProfilePicture, so the
      // field name and the id name differ. Any layout change must keep that id as written.
      id = R.id.ediProfilePicture;
      ImageView editProfilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editProfilePicture == null) {
        break missingId;
      }

      id = R.id.fabUserProfile;
      // Each cast assumes the view carrying this id has the declared class. A view of another
      // class throws ClassCastException, which does not go through the missing-id message.
      FloatingActionButton fabUserProfile =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabUserProfile == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      LinearLayout infoHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profilePictureHolder;
      RelativeLayout profilePictureHolder =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profilePictureHolder == null) {
        break missingId;
      }

      id = R.id.profileTabs;
      TabLayout profileTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPagerProfileTabs;
      ViewPager viewPagerProfileTabs = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfileTabs == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so the inflated layout must have a
      // CoordinatorLayout at its top.
      return new UserProfileBinding((CoordinatorLayout) rootView, editProfilePicture,
          fabUserProfile, infoHolder, profilePicture, profilePictureHolder, profileTabs, userName,
          viewPagerProfileTabs);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as an
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
