/*
 * Gives typed access to a course-selection screen under a RelativeLayout. It holds a toolbar, a
 * search row with an edit text and icon, a course list, title and edit-list labels, and an
 * included empty-state layout kept as its own child binding. inflate builds the layout detached
 * and passes it to bind. bind checks each required child in order, binds the empty-state include
 * as soon as it is found, and throws naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponCourseSelectedBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final LinearLayout content;

    public final TextView tvEditList;

    /**
     * Holds the child binding for the included empty-state layout, not the include's root view.
     */
    public final CoursesEmptyStateBinding2 emptyState;

    public final AppCompatEditText etSearch;

    public final AppCompatImageView ivSearch;

    public final LinearLayout layoutSearch;

    public final LinearLayout llCourseDetails;

    public final RecyclerView rvCourses;

    public final TextView titleEligible;

    public final Toolbar toolbar;

    /**
     * Receives the already bound empty-state child from bind; every argument is non-null when
     * called from there.
     */
    public CouponCourseSelectedBinding(RelativeLayout rootView, LinearLayout content,
            TextView tvEditList, CoursesEmptyStateBinding2 emptyState,
            AppCompatEditText etSearch, AppCompatImageView ivSearch, LinearLayout layoutSearch,
            LinearLayout llCourseDetails, RecyclerView rvCourses, TextView titleEligible,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.tvEditList = tvEditList;
        this.emptyState = emptyState;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
        this.llCourseDetails = llCourseDetails;
        this.rvCourses = rvCourses;
        this.titleEligible = titleEligible;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponCourseSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponCourseSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root. addView on a null parent
        // throws when attachToParent is true.
        View root = inflater.inflate(co.stan.xxnzg.R.layout.coupon_course_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponCourseSelectedBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so its value after a break names the view that could not
        // be found.
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The tvEditList field is filled from the editList ID. Field and ID names differ, so
            // search by the ID when changing the layout.
            id = co.stan.xxnzg.R.id.editList;
            TextView tvEditList = ViewBindings.findChildViewById(rootView, id);
            if (tvEditList == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.emptyState;
            // Looked up as a plain View because it is an include root; this check covers only the
            // include itself.
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // The include is bound before the later lookups, so this child bind runs even when a
            // view checked afterwards turns out to be missing and the method then throws.
            CoursesEmptyStateBinding2 binding_emptyState = CoursesEmptyStateBinding2.bind(emptyState);

            id = co.stan.xxnzg.R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_course_details;
            LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (llCourseDetails == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.rvCourses;
            RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
            if (rvCourses == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.title_eligible;
            TextView titleEligible = ViewBindings.findChildViewById(rootView, id);
            if (titleEligible == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new CouponCourseSelectedBinding((RelativeLayout) rootView,
                    content, tvEditList, binding_emptyState, etSearch, ivSearch, layoutSearch,
                    llCourseDetails, rvCourses, titleEligible, toolbar);
        }
        // For example, if et_search is absent, content, editList and emptyState pass, id keeps the
        // et_search value, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
