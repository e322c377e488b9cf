/*
 * Holds typed references to the views of the activity_course_listing layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through an inflate overload,
 * which passes the new view to bind, or hands an already inflated view to bind directly. bind
 * looks up every required child in a fixed order and builds an instance only when all of them are
 * found. Otherwise it throws, naming the first missing id. The search bar is wrapped in its own
 * SearchViewBinding, so its children are reached through searchView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CourseListingBinding implements ViewBinding {
    public final TextView courseCountText;
    /**
     * Typed as a plain View because bind stores the dot_view lookup without a cast, so any widget
     * type in that slot is accepted.
     */
    public final View dotView;
    public final ImageView filterIcon;
    public final RelativeLayout filtersLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout noContentLayout;
    public final CoordinatorLayout root;
    /**
     * Nested binding for the included search layout, built by SearchViewBinding.bind on the view
     * found under the searchView id.
     */
    public final SearchViewBinding searchView;
    public final RecyclerView categoriesList;
    public final RecyclerView coursesList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout subCategoriesLayout;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, so callers must match positions rather than names.
     * The first LinearLayout goes to headerLayout, the second to noContentLayout and the third to
     * subCategoriesLayout, and the final TextView becomes courseCountText.
     */
    public CourseListingBinding(CoordinatorLayout coordinatorLayout, View view, ImageView filterIcon, LinearLayout headerLayout, LinearLayout noContentLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView categoriesList, RecyclerView coursesList, SearchViewBinding searchViewBinding, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, TextView textView) {
        this.root = coordinatorLayout;
        this.dotView = view;
        this.filterIcon = filterIcon;
        this.headerLayout = headerLayout;
        this.noContentLayout = noContentLayout;
        this.subCategoriesLayout = linearLayout;
        this.filtersLayout = relativeLayout;
        this.categoriesList = categoriesList;
        this.coursesList = coursesList;
        this.searchView = searchViewBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.courseCountText = textView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container; use the
     * three-argument overload when a parent is known.
     */
    public static CourseListingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CourseListingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches manually below, so the returned
        // view is the layout root rather than the parent, which is what bind casts. When
        // attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly.
        View inflate = layoutInflater.inflate(R.layout.activity_course_listing, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CourseListingBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a check fails the exception
        // names exactly that view. For example, if dot_view and iv_filter are found but ll_header
        // is not, i is R.id.ll_header at the throw.
        int i = R.id.dot_view;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dot_view);
        if (findChildViewById != null) {
            i = R.id.iv_filter;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_filter);
            if (imageView != null) {
                i = R.id.ll_header;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_header);
                if (linearLayout != null) {
                    i = R.id.ll_no_content;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_content);
                    if (linearLayout2 != null) {
                        i = R.id.llSubCategories;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSubCategories);
                        if (linearLayout3 != null) {
                            i = R.id.rlFilters;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFilters);
                            if (relativeLayout != null) {
                                i = R.id.rvCategories;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCategories);
                                if (recyclerView != null) {
                                    i = R.id.rvCourses;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCourses);
                                    if (recyclerView2 != null) {
                                        i = R.id.searchView;
                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.searchView);
                                        if (findChildViewById2 != null) {
                                            // The nested bind runs before the remaining lookups,
                                            // so a missing child inside the search layout surfaces
                                            // from SearchViewBinding.bind rather than from this
                                            // method's exception.
                                            SearchViewBinding bind = SearchViewBinding.bind(findChildViewById2);
                                            i = R.id.swipeRefreshLayoutCourses;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayoutCourses);
                                            if (swipeRefreshLayout != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    i = R.id.tv_course_count;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_course_count);
                                                    if (textView != null) {
                                                        // The root cast happens only after every lookup has
                                                        // succeeded; a root that is not a CoordinatorLayout
                                                        // fails here with a ClassCastException instead of
                                                        // the missing-view message.
                                                        return new CourseListingBinding((CoordinatorLayout) view, findChildViewById, imageView, linearLayout, linearLayout2, linearLayout3, relativeLayout, recyclerView, recyclerView2, bind, swipeRefreshLayout, toolbar, textView);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
