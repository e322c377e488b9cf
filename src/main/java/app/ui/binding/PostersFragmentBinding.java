/*
 * Base data-binding class for the posters screen, holding two recycler views, a swipe-refresh
 * container, an empty-state text with an included empty-state layout, a subtitle and a spacer
 * view. The concrete subclass is created by ViewDataBinding.inflateInternal from the
 * posters_fragment layout. The three-argument inflate supplies the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;

public abstract class PostersFragmentBinding extends ViewDataBinding {
    /**
     * A nested binding for an included layout, not a raw view.
     */
    public final ImageTextLayoutBinding layoutEmpty;
    public final RecyclerView rvCategories;
    public final RecyclerView rvPosters;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvEmpty;
    public final AppCompatTextView tvSubtitle;
    public final View viewSpacer;

    /**
     * Parameter order (tvEmpty, layoutEmpty, rvPosters, rvCategories, tvSubtitle, swipeRefresh,
     * viewSpacer) differs from the field declaration order, so subclasses must pass views in this
     * order.
     */
    public PostersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView _tvEmpty, ImageTextLayoutBinding layoutEmpty2, RecyclerView rvPosters2, RecyclerView rvCategories2, AppCompatTextView _tvSubtitle, SwipeRefreshLayout _swipeRefresh, View _viewSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmpty = _tvEmpty;
        this.layoutEmpty = layoutEmpty2;
        this.rvPosters = rvPosters2;
        this.rvCategories = rvCategories2;
        this.tvSubtitle = _tvSubtitle;
        this.swipeRefresh = _swipeRefresh;
        this.viewSpacer = _viewSpacer;
    }

    public static PostersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast relies on posters_fragment being a data-binding layout whose binding extends
        // this class.
        return (PostersFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.posters_fragment, parent, attachToParent, component);
    }
}
