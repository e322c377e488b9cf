/*
 * Holds references to the views of the recommend-receipt screen, two of them included layouts
 * wrapped as SearchOverlayBinding and HelpVideosBinding. inflate without a parent forwards to the
 * full inflate. That one inflates activity_recommend_receipt unattached, optionally adds it to the
 * given parent, and hands it to bind. bind checks twelve ids below the root in a fixed order and
 * builds the binding only when all exist; the first missing id ends the search with a
 * NullPointerException naming it. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class RecommendReceiptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    /**
     * Filled from the view with id common_layout_search, so the field name does not match the id
     * it comes from.
     */
    @NonNull
    public final SearchOverlayBinding commonSearch;

    @NonNull
    public final View dotView;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * Wraps the include found under ll_help_videos; its inner views are reached through this
     * binding.
     */
    @NonNull
    public final HelpVideosBinding llHelpVideos;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvFilter;

    public RecommendReceiptBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnDone,
            @NonNull SearchOverlayBinding commonSearch,
            @NonNull View dotView,
            @NonNull ImageView ivFilter,
            @NonNull LinearLayout llBottomBtn,
            @NonNull LinearLayout llHeader,
            @NonNull HelpVideosBinding llHelpVideos,
            @NonNull RecyclerView rvData,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvCount,
            @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.commonSearch = commonSearch;
        this.dotView = dotView;
        this.ivFilter = ivFilter;
        this.llBottomBtn = llBottomBtn;
        this.llHeader = llHeader;
        this.llHelpVideos = llHelpVideos;
        this.rvData = rvData;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false is the only combination this overload passes, so
        // it never reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendReceiptBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns this layout's root; attachment, if any, happens
        // just below.
        final View root = inflater.inflate(R.layout.activity_recommend_receipt, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendReceiptBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.btn_done;
        final Button btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = R.id.common_layout_search;
            final View commonLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (commonLayoutSearch != null) {
                // The search overlay is bound as soon as its root is found; if its bind throws,
                // none of the lookups after it run.
                final SearchOverlayBinding binding_commonLayoutSearch = SearchOverlayBinding.bind(commonLayoutSearch);
                id = R.id.dotView;
                // dotView is kept as a plain View, so a view of any type with this id satisfies
                // the check.
                final View dotView = ViewBindings.findChildViewById(rootView, id);
                if (dotView != null) {
                    id = R.id.ivFilter;
                    final ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
                    if (ivFilter != null) {
                        id = R.id.ll_bottom_btn;
                        final LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
                        if (llBottomBtn != null) {
                            id = R.id.llHeader;
                            final LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
                            if (llHeader != null) {
                                id = R.id.ll_help_videos;
                                final View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
                                if (llHelpVideos != null) {
                                    // The help-videos include follows the same pattern and is
                                    // bound before rv_data is searched.
                                    final HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);
                                    id = R.id.rv_data;
                                    final RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
                                    if (rvData != null) {
                                        id = R.id.swipe_refresh_layout;
                                        final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.toolbar;
                                            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = R.id.tv_count;
                                                final TextView tvCount = ViewBindings.findChildViewById(rootView, id);
                                                if (tvCount != null) {
                                                    id = R.id.tvFilter;
                                                    final TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvFilter != null) {
                                                        // Only now is the root cast; a root that is not a
                                                        // LinearLayout fails with a ClassCastException even
                                                        // though every child was found.
                                                        return new RecommendReceiptBinding((LinearLayout) rootView, btnDone,
                                                                binding_commonLayoutSearch, dotView, ivFilter, llBottomBtn,
                                                                llHeader, binding_llHelpVideos, rvData, swipeRefreshLayout,
                                                                toolbar, tvCount, tvFilter);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first failed lookup; if rv_data is missing, for example,
        // swipe_refresh_layout and the ids after it are never checked.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
