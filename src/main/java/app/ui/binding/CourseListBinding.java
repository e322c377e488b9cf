/*
 * Binds the course-list screen layout to typed fields. inflate builds
 * R.layout.activity_course_list_live, and bind checks the app bar, proceed button and its card,
 * the search include, the recycler view and the toolbar, in that order. The search include is not
 * kept as a raw View: CommonSearchBinding.bind wraps it, so callers reach its children through
 * layoutListSearch. A missing child stops binding with a NullPointerException that names the first
 * ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class CourseListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;

    public final AppBarLayout appBarCourseList;

    public final Button btnProceed;

    public final CardView clProceed;

    /**
     * A nested binding built from the included search view, not the view itself; its root is that
     * included view.
     */
    public final CommonSearchBinding layoutListSearch;

    public final RecyclerView rvCourseList;

    public final Toolbar toolbarCourseList;

    public CourseListBinding(
            LinearLayout root,
            AppBarLayout appBarCourseList,
            Button btnProceed,
            CardView clProceed,
            CommonSearchBinding layoutListSearch,
            RecyclerView rvCourseList,
            Toolbar toolbarCourseList) {
        this.root = root;
        this.appBarCourseList = appBarCourseList;
        this.btnProceed = btnProceed;
        this.clProceed = clProceed;
        this.layoutListSearch = layoutListSearch;
        this.rvCourseList = rvCourseList;
        this.toolbarCourseList = toolbarCourseList;
    }

    public static CourseListBinding bind(View view) {
        int id = R.id.app_bar_course_list;
        AppBarLayout appBarCourseList = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_course_list);
        if (appBarCourseList != null) {
            id = R.id.btn_proceed;
            Button btnProceed = (Button) ViewBindings.findChildViewById(view, R.id.btn_proceed);
            if (btnProceed != null) {
                id = R.id.cl_proceed;
                CardView clProceed = (CardView) ViewBindings.findChildViewById(view, R.id.cl_proceed);
                if (clProceed != null) {
                    id = R.id.layout_list_search;
                    // Looked up as a plain View because it is an included layout, and passed to
                    // CommonSearchBinding.bind only once found. If that call throws,
                    // rv_course_list and toolbar_course_list are never checked.
                    View layoutListSearchView = ViewBindings.findChildViewById(view, R.id.layout_list_search);
                    if (layoutListSearchView != null) {
                        CommonSearchBinding layoutListSearch = CommonSearchBinding.bind(layoutListSearchView);
                        id = R.id.rv_course_list;
                        RecyclerView rvCourseList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_course_list);
                        if (rvCourseList != null) {
                            id = R.id.toolbar_course_list;
                            Toolbar toolbarCourseList = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_course_list);
                            if (toolbarCourseList != null) {
                                // Reached only when every lookup succeeded; the root cast throws
                                // ClassCastException unless view is a LinearLayout.
                                return new CourseListBinding((LinearLayout) view, appBarCourseList, btnProceed, clProceed, layoutListSearch, rvCourseList, toolbarCourseList);
                            }
                        }
                    }
                }
            }
        }
        // Because id is reassigned before each lookup, it names the first child missing in check
        // order. Example: if both btn_proceed and toolbar_course_list are absent, only btn_proceed
        // is reported, since binding stops at the first null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CourseListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters come from no container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static CourseListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind expects; attaching
        // happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_course_list_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
