/*
 * Holds typed references to the activity_online_batch_detail views. These are a toolbar with info
 * and share icons, a swipe-refresh layout, and a TabLayout alongside a ViewPager. inflate creates
 * the layout and defers to bind, which looks up each child in order and throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public final class OnlineBatchDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Always the same ConstraintLayout as root, because bind passes the root view for both
     * arguments; changing one changes the other.
     */
    public final ConstraintLayout container;
    public final ImageView infoIcon;
    public final ImageView shareIcon;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public OnlineBatchDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        this.root = constraintLayout;
        this.infoIcon = imageView;
        this.shareIcon = imageView2;
        this.container = constraintLayout2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static OnlineBatchDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OnlineBatchDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; a true attachToParent needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_online_batch_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static OnlineBatchDetailBinding bind(View view) {
        int i = R.id.iv_info;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_info);
        if (imageView != null) {
            i = R.id.iv_share;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
            if (imageView2 != null) {
                // The root is cast before the remaining lookups, so a root of another type fails
                // with ClassCastException here even if later children are also missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.swipe_refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                if (swipeRefreshLayout != null) {
                    i = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.view_pager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                            if (viewPager != null) {
                                // constraintLayout appears twice because the layout root also
                                // fills the container field.
                                return new OnlineBatchDetailBinding(constraintLayout, imageView, imageView2, constraintLayout, swipeRefreshLayout, tabLayout, toolbar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id held in i at the failed check. For example, it names tab_layout when the
        // swipe refresh layout was found but the tab layout was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
