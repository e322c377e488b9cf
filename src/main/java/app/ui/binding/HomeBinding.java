/*
 * Holds direct references to the views of activity_home, three of which are included sub-layouts
 * kept as their own bindings, so home screen code reaches widgets through final fields. inflate
 * builds the view tree and passes its root to bind. bind walks the required ids in a fixed order
 * and constructs the binding only when all of them are present; the first missing id ends binding
 * with an exception naming it. The root is itself the drawer, so it fills both root and
 * drawerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.NonSwipableViewPager;
import co.stan.xxnzg.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_home.xml; getRoot() returns the root layout view.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * The same object as drawerLayout; bind passes rootView for both.
     */
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final BottomNavigationView bottomView;

    /**
     * Nested binding built from the view with id cl_fixed_card; the card's own widgets are reached
     * through it.
     */
    @NonNull
    public final FixedCourseCardBinding clFixedCard;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout dynamicIcon;

    @NonNull
    public final FloatingActionButton fabHome;

    @NonNull
    public final ImageView ivNotificationPanel;

    @NonNull
    public final ImageView ivSearchHome;

    /**
     * Nested binding built from the view with id ll_common_drawer, not a LinearLayout reference.
     */
    @NonNull
    public final NavHeaderProfileBinding llCommonDrawer;

    @NonNull
    public final LinearLayout llNew;

    /**
     * Nested binding built from the view with id ll_retry_layout_new.
     */
    @NonNull
    public final ErrorStateBinding llRetryLayoutNew;

    @NonNull
    public final RelativeLayout rlBottomView;

    @NonNull
    public final SearchView searchViewHome;

    @NonNull
    public final TabLayout tabLayoutHome;

    @NonNull
    public final Toolbar toolbarHome;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvSearchHome;

    /**
     * The view with id view_pager_home must be a NonSwipableViewPager; any other class makes the
     * typed lookup in bind throw ClassCastException.
     */
    @NonNull
    public final NonSwipableViewPager viewPagerHome;

    /**
     * Stores the arguments without checks. Several parameters share a type (two DrawerLayouts, two
     * ImageViews, two LinearLayouts, two TextViews), so the order in bind's constructor call must
     * match this list or fields silently point at the wrong view.
     */
    public HomeBinding(@NonNull DrawerLayout root, @NonNull BottomNavigationView bottomView,
            @NonNull FixedCourseCardBinding clFixedCard, @NonNull DrawerLayout drawerLayout,
            @NonNull LinearLayout dynamicIcon, @NonNull FloatingActionButton fabHome,
            @NonNull ImageView ivNotificationPanel, @NonNull ImageView ivSearchHome,
            @NonNull NavHeaderProfileBinding llCommonDrawer, @NonNull LinearLayout llNew,
            @NonNull ErrorStateBinding llRetryLayoutNew, @NonNull RelativeLayout rlBottomView,
            @NonNull SearchView searchViewHome, @NonNull TabLayout tabLayoutHome,
            @NonNull Toolbar toolbarHome, @NonNull TextView tvNew, @NonNull TextView tvSearchHome,
            @NonNull NonSwipableViewPager viewPagerHome) {
        this.root = root;
        this.bottomView = bottomView;
        this.clFixedCard = clFixedCard;
        this.drawerLayout = drawerLayout;
        this.dynamicIcon = dynamicIcon;
        this.fabHome = fabHome;
        this.ivNotificationPanel = ivNotificationPanel;
        this.ivSearchHome = ivSearchHome;
        this.llCommonDrawer = llCommonDrawer;
        this.llNew = llNew;
        this.llRetryLayoutNew = llRetryLayoutNew;
        this.rlBottomView = rlBottomView;
        this.searchViewHome = searchViewHome;
        this.tabLayoutHome = tabLayoutHome;
        this.toolbarHome = toolbarHome;
        this.tvNew = tvNew;
        this.tvSearchHome = tvSearchHome;
        this.viewPagerHome = viewPagerHome;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts only a DrawerLayout root: once the first two lookups succeed, the drawer cast throws
     * ClassCastException for any other root type. The drawer comes from rootView directly because
     * ViewBindings.findChildViewById searches rootView's children and never returns rootView
     * itself.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Each failed check breaks with id still naming the view just sought, which the shared
        // throw below reports.
        missingId: {
            id = R.id.bottom_view;
            BottomNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.cl_fixed_card;
            View clFixedCard = ViewBindings.findChildViewById(rootView, id);
            if (clFixedCard == null) {
                break missingId;
            }
            // Any exception raised inside FixedCourseCardBinding.bind propagates from here
            // directly, not through the missing-id throw at the end.
            FixedCourseCardBinding binding_clFixedCard = FixedCourseCardBinding.bind(clFixedCard);

            // Use the rootView as it's a DrawerLayout
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            // Lookup order decides which id is reported: with both dynamicIcon and fab_home
            // absent, only dynamicIcon is named.
            id = R.id.dynamicIcon;
            LinearLayout dynamicIcon = ViewBindings.findChildViewById(rootView, id);
            if (dynamicIcon == null) {
                break missingId;
            }

            id = R.id.fab_home;
            FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
            if (fabHome == null) {
                break missingId;
            }

            id = R.id.iv_notification_panel;
            ImageView ivNotificationPanel = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationPanel == null) {
                break missingId;
            }

            id = R.id.iv_search_home;
            ImageView ivSearchHome = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchHome == null) {
                break missingId;
            }

            id = R.id.ll_common_drawer;
            View llCommonDrawer = ViewBindings.findChildViewById(rootView, id);
            if (llCommonDrawer == null) {
                break missingId;
            }
            // As with the card, errors raised inside NavHeaderProfileBinding.bind bypass the
            // shared throw.
            NavHeaderProfileBinding binding_llCommonDrawer = NavHeaderProfileBinding.bind(llCommonDrawer);

            id = R.id.ll_new;
            LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
            if (llNew == null) {
                break missingId;
            }

            id = R.id.ll_retry_layout_new;
            View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (llRetryLayoutNew == null) {
                break missingId;
            }
            ErrorStateBinding binding_llRetryLayoutNew = ErrorStateBinding.bind(llRetryLayoutNew);

            id = R.id.rl_bottom_view;
            RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomView == null) {
                break missingId;
            }

            id = R.id.search_view_home;
            SearchView searchViewHome = ViewBindings.findChildViewById(rootView, id);
            if (searchViewHome == null) {
                break missingId;
            }

            id = R.id.tab_layout_home;
            TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutHome == null) {
                break missingId;
            }

            id = R.id.toolbar_home;
            Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHome == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_search_home;
            TextView tvSearchHome = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHome == null) {
                break missingId;
            }

            id = R.id.view_pager_home;
            NonSwipableViewPager viewPagerHome = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerHome == null) {
                break missingId;
            }

            // rootView is passed twice, once as root and once as drawerLayout, so both fields hold
            // the same object.
            return new HomeBinding((DrawerLayout) rootView, bottomView, binding_clFixedCard, drawerLayout, dynamicIcon, fabHome, ivNotificationPanel, ivSearchHome, binding_llCommonDrawer, llNew, binding_llRetryLayoutNew, rlBottomView, searchViewHome, tabLayoutHome, toolbarHome, tvNew, tvSearchHome, viewPagerHome);
        }
        // Reached only through a break, with id naming the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull contract, so a partially bound HomeBinding is never
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
