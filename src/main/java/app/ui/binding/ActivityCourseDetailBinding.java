/*
 * Gives typed access to every named view of the course detail screen. These include a toolbar, a
 * scroll view, a cover image, price and payment rows, purchase controls, a batch list and a nested
 * no-internet layout, all under a RelativeLayout root. The inflate methods build the tree from its
 * layout and pass the root to bind. bind resolves thirty-six children by id, wraps the no-internet
 * child in its own binding, and constructs the holder only when all of them are found. A single
 * missing child stops the whole bind with a NullPointerException naming that id, so no partly
 * filled holder is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.ExpandableTextView;

public final class ActivityCourseDetailBinding implements ViewBinding {
    /**
     * This is the screen's top view; bind takes it by casting the given root, not by lookup, so it
     * needs no id.
     */
    public final RelativeLayout root;

    /**
     * A Button here, unlike the TextView that the timer binding holds under the same id name; each
     * class casts to the type used in its own layout.
     */
    public final Button btnPurchase;

    public final ImageView ivBook;

    public final ImageView ivClass;

    public final ImageView ivClock;

    public final ImageView ivCourseCover;

    public final FrameLayout layoutIvCover;

    /**
     * Holds a nested binding rather than a View; bind builds it from the view found under
     * layout_no_int_connection.
     */
    public final NoInternetBinding layoutNoIntConnection;

    public final LinearLayout llAmountPaid;

    public final LinearLayout llCourseOverview;

    public final LinearLayout llDatePurchased;

    public final LinearLayout llDownloadReceipt;

    public final LinearLayout llPaymentSummary;

    public final LinearLayout llPriceDetails;

    public final LinearLayout llPurchase;

    public final LinearLayout llShareCourse;

    /**
     * bind requires both llPurchase and llUnPurchased to exist; nothing here chooses which of them
     * is visible, so that is left to callers.
     */
    public final LinearLayout llUnPurchased;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView rvBatches;

    public final Toolbar toolbar;

    public final TextView tvAmountPaid;

    public final TextView tvClass;

    public final TextView tvClassLabel;

    /**
     * A custom ExpandableTextView, not a plain TextView; the view with this id in the layout must
     * be of that class, or bind fails with ClassCastException.
     */
    public final ExpandableTextView tvCourseDesc;

    public final TextView tvCourseName;

    public final TextView tvCoverCourseName;

    public final TextView tvDatePurchased;

    public final TextView tvDiscount;

    public final TextView tvFinalPrice;

    public final TextView tvPrice;

    public final TextView tvReadMore;

    public final TextView tvSubCoursesLabel;

    public final TextView tvSubject;

    public final TextView tvSubjectLabel;

    public final TextView tvTc;

    public final TextView tvTimings;

    public final TextView tvTimingsLabel;

    /**
     * Only stores references and checks nothing. bind is the path that guarantees every looked-up
     * argument is non-null, so callers who build one directly must supply all thirty-seven values
     * themselves.
     */
    public ActivityCourseDetailBinding(RelativeLayout root, Button btnPurchase, ImageView ivBook,
            ImageView ivClass, ImageView ivClock, ImageView ivCourseCover,
            FrameLayout layoutIvCover, NoInternetBinding layoutNoIntConnection,
            LinearLayout llAmountPaid, LinearLayout llCourseOverview, LinearLayout llDatePurchased,
            LinearLayout llDownloadReceipt, LinearLayout llPaymentSummary,
            LinearLayout llPriceDetails, LinearLayout llPurchase, LinearLayout llShareCourse,
            LinearLayout llUnPurchased, NestedScrollView nestedScrollView,
            RecyclerView rvBatches, Toolbar toolbar, TextView tvAmountPaid, TextView tvClass,
            TextView tvClassLabel, ExpandableTextView tvCourseDesc, TextView tvCourseName,
            TextView tvCoverCourseName, TextView tvDatePurchased, TextView tvDiscount,
            TextView tvFinalPrice, TextView tvPrice, TextView tvReadMore,
            TextView tvSubCoursesLabel, TextView tvSubject, TextView tvSubjectLabel, TextView tvTc,
            TextView tvTimings, TextView tvTimingsLabel) {
        this.root = root;
        this.btnPurchase = btnPurchase;
        this.ivBook = ivBook;
        this.ivClass = ivClass;
        this.ivClock = ivClock;
        this.ivCourseCover = ivCourseCover;
        this.layoutIvCover = layoutIvCover;
        this.layoutNoIntConnection = layoutNoIntConnection;
        this.llAmountPaid = llAmountPaid;
        this.llCourseOverview = llCourseOverview;
        this.llDatePurchased = llDatePurchased;
        this.llDownloadReceipt = llDownloadReceipt;
        this.llPaymentSummary = llPaymentSummary;
        this.llPriceDetails = llPriceDetails;
        this.llPurchase = llPurchase;
        this.llShareCourse = llShareCourse;
        this.llUnPurchased = llUnPurchased;
        this.nestedScrollView = nestedScrollView;
        this.rvBatches = rvBatches;
        this.toolbar = toolbar;
        this.tvAmountPaid = tvAmountPaid;
        this.tvClass = tvClass;
        this.tvClassLabel = tvClassLabel;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCourseName = tvCourseName;
        this.tvCoverCourseName = tvCoverCourseName;
        this.tvDatePurchased = tvDatePurchased;
        this.tvDiscount = tvDiscount;
        this.tvFinalPrice = tvFinalPrice;
        this.tvPrice = tvPrice;
        this.tvReadMore = tvReadMore;
        this.tvSubCoursesLabel = tvSubCoursesLabel;
        this.tvSubject = tvSubject;
        this.tvSubjectLabel = tvSubjectLabel;
        this.tvTc = tvTc;
        this.tvTimings = tvTimings;
        this.tvTimingsLabel = tvTimingsLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind cast, which is the view inflate added to
        // parent, if it added it.
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the inflater has no container from which
     * to build LayoutParams for the root.
     */
    public static ActivityCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always returns the binding, never the parent. Inflating with attachToRoot false keeps the
     * returned view as the layout root, which bind must receive, while still letting parent supply
     * LayoutParams.
     */
    public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(co.stan.xxnzg.R.layout.activity_course_detail, parent, false);
        // parent must be non-null when attachToParent is true; the single-argument overload passes
        // null and false, so it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the ids in alphabetical order, from btn_purchase to tv_timings_label, so with
     * several views missing the error names the alphabetically first. Each result comes from an
     * unchecked generic return, so a view found under an id but of another class fails at the
     * assignment with ClassCastException, not with the missing-view error.
     */
    public static ActivityCourseDetailBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        missingId: {
            id = co.stan.xxnzg.R.id.btn_purchase;
            Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.iv_book;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.iv_class;
            ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
            if (ivClass == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.iv_clock;
            ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.iv_course_cover;
            ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseCover == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.layout_iv_cover;
            FrameLayout layoutIvCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutIvCover == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.layout_no_int_connection;
            // Looked up as a plain View, because the holder keeps its binding and not the view
            // itself.
            View layoutNoIntConnection = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoIntConnection == null) {
                break missingId;
            }
            // The nested bind runs here, before the remaining lookups. Anything it throws
            // propagates directly and skips the missing-id handler below, so such an error comes
            // from NoInternetBinding rather than from this method.
            NoInternetBinding binding_layoutNoIntConnection = NoInternetBinding.bind(layoutNoIntConnection);

            id = co.stan.xxnzg.R.id.ll_amount_paid;
            // Lookups resume after the nested binding; if a row below is missing, the nested
            // binding already built is simply dropped with the rest.
            LinearLayout llAmountPaid = ViewBindings.findChildViewById(rootView, id);
            if (llAmountPaid == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_course_overview;
            LinearLayout llCourseOverview = ViewBindings.findChildViewById(rootView, id);
            if (llCourseOverview == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_date_purchased;
            LinearLayout llDatePurchased = ViewBindings.findChildViewById(rootView, id);
            if (llDatePurchased == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_download_receipt;
            LinearLayout llDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadReceipt == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_payment_summary;
            LinearLayout llPaymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentSummary == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_price_details;
            LinearLayout llPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPriceDetails == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_purchase;
            LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
            if (llPurchase == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_share_course;
            LinearLayout llShareCourse = ViewBindings.findChildViewById(rootView, id);
            if (llShareCourse == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.ll_un_purchased;
            LinearLayout llUnPurchased = ViewBindings.findChildViewById(rootView, id);
            if (llUnPurchased == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.rv_batches;
            // Only the RecyclerView is resolved; nothing here sets an adapter or a layout manager
            // on it.
            RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
            if (rvBatches == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.toolbar;
            // Typed as the AppCompat Toolbar, so a platform android.widget.Toolbar under this id
            // would fail the assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_amount_paid;
            TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPaid == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_class_label;
            TextView tvClassLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClassLabel == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_course_desc;
            ExpandableTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDesc == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_cover_course_name;
            // tv_course_name and tv_cover_course_name are distinct ids, and both must resolve to
            // separate text views.
            TextView tvCoverCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverCourseName == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_date_purchased;
            TextView tvDatePurchased = ViewBindings.findChildViewById(rootView, id);
            if (tvDatePurchased == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_final_price;
            TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_price;
            // tvPrice, tvDiscount and tvFinalPrice are three separate views; nothing here computes
            // or formats a price, so their text comes from callers.
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_read_more;
            // Resolved independently of tvCourseDesc; nothing in this class links the two views.
            TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvReadMore == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_sub_courses_label;
            TextView tvSubCoursesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSubCoursesLabel == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_subject_label;
            TextView tvSubjectLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectLabel == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_t_c;
            // The id tv_t_c maps to the field tvTc; it is the id, not the field name, that must
            // exist in the layout.
            TextView tvTc = ViewBindings.findChildViewById(rootView, id);
            if (tvTc == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_timings;
            TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
            if (tvTimings == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_timings_label;
            TextView tvTimingsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimingsLabel == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded. The root is cast to RelativeLayout here,
            // so a root of another type fails only after all children were found. The nested
            // binding, not its raw view, is what gets passed on.
            return new ActivityCourseDetailBinding((RelativeLayout) rootView, btnPurchase, ivBook,
                    ivClass, ivClock, ivCourseCover, layoutIvCover, binding_layoutNoIntConnection,
                    llAmountPaid, llCourseOverview, llDatePurchased, llDownloadReceipt,
                    llPaymentSummary, llPriceDetails, llPurchase, llShareCourse,
                    llUnPurchased, nestedScrollView, rvBatches, toolbar, tvAmountPaid,
                    tvClass, tvClassLabel, tvCourseDesc, tvCourseName, tvCoverCourseName,
                    tvDatePurchased, tvDiscount, tvFinalPrice, tvPrice, tvReadMore,
                    tvSubCoursesLabel, tvSubject, tvSubjectLabel, tvTc, tvTimings,
                    tvTimingsLabel);
        }
        // id still holds the last value assigned before the break, which is the lookup that
        // returned null; getResourceName turns it into the package:type/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
