/*
 * Exposes fourteen required child views of one layout, plus its CoordinatorLayout root, as final
 * typed fields. The inflate overloads turn the layout into views and may attach the root to a
 * parent, then call bind, which is also the entry point for an already inflated tree. bind
 * searches the ids one by one, stops at the first that is absent and throws with its resource
 * name, so an instance exists only when every view was found. The fields never change after
 * construction, so the object stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentProfileBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot and supplied to bind by the caller; it is never searched for by id, and
   * the cast in bind fixes its type.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as a plain ImageView; the lookup in bind is assigned to this type, so a view of an
   * unrelated class under this id fails with ClassCastException at that assignment.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ediProfilePicture;

  @androidx.annotation.NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabUserProfile;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout infoHolder;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChat;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat nameHolder;

  @androidx.annotation.NonNull
  public final android.widget.ImageView profilePicture;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout profilePictureHolder;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout profileTabs;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView userName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView userStatus;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewPagerProfileTabs;

  /**
   * Takes the views in the same order as the lookups in bind, root first; all must be non-null,
   * and the constructor stores them without checking.
   */
  public StudentProfileBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
      @androidx.annotation.NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      @androidx.annotation.NonNull android.widget.ImageView ediProfilePicture,
      @androidx.annotation.NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabUserProfile,
      @androidx.annotation.NonNull android.widget.LinearLayout infoHolder,
      @androidx.annotation.NonNull android.widget.ImageView ivChat,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat nameHolder,
      @androidx.annotation.NonNull android.widget.ImageView profilePicture,
      @androidx.annotation.NonNull android.widget.RelativeLayout profilePictureHolder,
      @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout profileTabs,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userName,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userStatus,
      @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPagerProfileTabs) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ediProfilePicture = ediProfilePicture;
    this.fabUserProfile = fabUserProfile;
    this.infoHolder = infoHolder;
    this.ivChat = ivChat;
    this.nameHolder = nameHolder;
    this.profilePicture = profilePicture;
    this.profilePictureHolder = profilePictureHolder;
    this.profileTabs = profileTabs;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userStatus = userStatus;
    this.viewPagerProfileTabs = viewPagerProfileTabs;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StudentProfileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StudentProfileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the root joins it below,
    // and only if the flag is set.
    View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when the flag is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StudentProfileBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Breaking from this block skips the constructor and reaches the throw; falling off the end
    // cannot happen, since the block ends in a return.
    missingId: {
      id = R.id.app_bar_layout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ediProfilePicture;
      android.widget.ImageView ediProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ediProfilePicture == null) {
        break missingId;
      }

      id = R.id.fabUserProfile;
      com.google.android.material.floatingactionbutton.FloatingActionButton fabUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabUserProfile == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      android.widget.LinearLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      // As with every lookup here, a null result stops the search; with iv_chat absent, nameHolder
      // and the later ids are not looked up at all.
      id = R.id.iv_chat;
      android.widget.ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.nameHolder;
      androidx.appcompat.widget.LinearLayoutCompat nameHolder = ViewBindings.findChildViewById(rootView, id);
      if (nameHolder == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      android.widget.ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profilePictureHolder;
      android.widget.RelativeLayout profilePictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureHolder == null) {
        break missingId;
      }

      id = R.id.profileTabs;
      com.google.android.material.tabs.TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      // toolbar and collapsingToolbar are found independently; nothing here checks that one is
      // nested in the other.
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      androidx.appcompat.widget.AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userStatus;
      androidx.appcompat.widget.AppCompatTextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.viewPagerProfileTabs;
      androidx.viewpager.widget.ViewPager viewPagerProfileTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfileTabs == null) {
        break missingId;
      }

      // All fourteen children were found before this cast, yet a root of another type still throws
      // ClassCastException here.
      return new StudentProfileBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          appBarLayout, collapsingToolbar, ediProfilePicture, fabUserProfile, infoHolder, ivChat,
          nameHolder, profilePicture, profilePictureHolder, profileTabs, toolbar, userName,
          userStatus, viewPagerProfileTabs);
    }
    // id holds the last value assigned before the break, so the message names exactly the view
    // that was missing, such as userStatus when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, matching the null lookup result,
    // with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
