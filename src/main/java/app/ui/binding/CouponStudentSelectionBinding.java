/*
 * Binds the coupon student-selection screen: a toolbar, a search row, a filter label, selection
 * count and select-or-deselect text, an eligible-students title, a student list, a not-found
 * block, and a bottom button inside a card. inflate builds the detached tree, and bind finds all
 * eighteen children in declaration order, stopping with NullPointerException at the first one
 * absent. Only after every lookup succeeds is the root cast to RelativeLayout and the instance
 * built. Most IDs are written with a full package prefix.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponStudentSelectionBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final Button button;

    public final CardView buttonContainer;

    public final LinearLayout content;

    public final LinearLayout countSelectedLayout;

    public final AppCompatEditText etSearch;

    public final ImageView imageView;

    public final AppCompatImageView ivSearch;

    public final LinearLayout llNotFound;

    public final LinearLayout notEmptyContent;

    public final RecyclerView recyclerView;

    public final LinearLayout searchLayout;

    public final RelativeLayout selectStudentsTag;

    public final TextView selectDeselectStudent;

    public final TextView selectedStudents;

    public final LinearLayout studentSelectDescription;

    public final TextView titleEligible;

    public final Toolbar toolbar;

    public final TextView tvFilter;

    /**
     * There are nineteen positional parameters, many sharing a type: six LinearLayouts and four
     * TextViews. The compiler cannot catch a swapped pair, so the call in bind must follow this
     * exact order.
     */
    public CouponStudentSelectionBinding(final RelativeLayout rootView, final Button button,
            final CardView buttonContainer, final LinearLayout content,
            final LinearLayout countSelectedLayout, final AppCompatEditText etSearch,
            final ImageView imageView, final AppCompatImageView ivSearch,
            final LinearLayout llNotFound, final LinearLayout notEmptyContent,
            final RecyclerView recyclerView, final LinearLayout searchLayout,
            final RelativeLayout selectStudentsTag, final TextView selectDeselectStudent,
            final TextView selectedStudents, final LinearLayout studentSelectDescription,
            final TextView titleEligible, final Toolbar toolbar, final TextView tvFilter) {
        this.rootView = rootView;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.content = content;
        this.countSelectedLayout = countSelectedLayout;
        this.etSearch = etSearch;
        this.imageView = imageView;
        this.ivSearch = ivSearch;
        this.llNotFound = llNotFound;
        this.notEmptyContent = notEmptyContent;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.selectStudentsTag = selectStudentsTag;
        this.selectDeselectStudent = selectDeselectStudent;
        this.selectedStudents = selectedStudents;
        this.studentSelectDescription = studentSelectDescription;
        this.titleEligible = titleEligible;
        this.toolbar = toolbar;
        this.tvFilter = tvFilter;
    }

    /**
     * Null parent and no attachment, so the root's XML layout parameters are dropped and the
     * caller is responsible for adding the view.
     */
    public static CouponStudentSelectionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CouponStudentSelectionBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToParent never reaches the inflater; the manual addView below keeps bind working
        // on the layout root.
        final View root = inflater.inflate(co.stan.xxnzg.R.layout.coupon_student_selection, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponStudentSelectionBinding bind(final View rootView) {

        // The lookup matches whichever descendant of the root carries that resource ID.
        final int idButton = R.id.button;
        final Button button = ViewBindings.findChildViewById(rootView, idButton);
        if (button == null) {
            final String missingId = rootView.getResources().getResourceName(idButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idButtonContainer = co.stan.xxnzg.R.id.button_container;
        final CardView buttonContainer = ViewBindings.findChildViewById(rootView, idButtonContainer);
        if (buttonContainer == null) {
            final String missingId = rootView.getResources().getResourceName(idButtonContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Like every lookup here, it searches only the root's descendants, not the root itself.
        final int idContent = co.stan.xxnzg.R.id.content;
        final LinearLayout content = ViewBindings.findChildViewById(rootView, idContent);
        if (content == null) {
            final String missingId = rootView.getResources().getResourceName(idContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCountSelectedLayout = co.stan.xxnzg.R.id.countSelectedLayout;
        final LinearLayout countSelectedLayout = ViewBindings.findChildViewById(rootView,
            idCountSelectedLayout);
        if (countSelectedLayout == null) {
            final String missingId = rootView.getResources()
                .getResourceName(idCountSelectedLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idEtSearch = co.stan.xxnzg.R.id.et_search;
        final AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, idEtSearch);
        if (etSearch == null) {
            // The message names the resource, so a missing et_search produces text ending in
            // id/et_search, which points at the layout entry to check.
            final String missingId = rootView.getResources().getResourceName(idEtSearch);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout ID and the local are named imview1, while the field this value fills is
        // imageView.
        final int idImview1 = co.stan.xxnzg.R.id.imview1;
        final ImageView imview1 = ViewBindings.findChildViewById(rootView, idImview1);
        if (imview1 == null) {
            final String missingId = rootView.getResources().getResourceName(idImview1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idIvSearch = co.stan.xxnzg.R.id.iv_search;
        final AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, idIvSearch);
        if (ivSearch == null) {
            final String missingId = rootView.getResources().getResourceName(idIvSearch);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLlNotFound = co.stan.xxnzg.R.id.ll_not_found;
        final LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, idLlNotFound);
        if (llNotFound == null) {
            final String missingId = rootView.getResources().getResourceName(idLlNotFound);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idNotEmptyContent = co.stan.xxnzg.R.id.notEmptyContent;
        final LinearLayout notEmptyContent = ViewBindings.findChildViewById(rootView,
            idNotEmptyContent);
        if (notEmptyContent == null) {
            final String missingId = rootView.getResources().getResourceName(idNotEmptyContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRecyclerView = co.stan.xxnzg.R.id.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, idRecyclerView);
        if (recyclerView == null) {
            final String missingId = rootView.getResources().getResourceName(idRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSearchLayout = co.stan.xxnzg.R.id.search_layout;
        final LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, idSearchLayout);
        if (searchLayout == null) {
            final String missingId = rootView.getResources().getResourceName(idSearchLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSelectStudentsTag = co.stan.xxnzg.R.id.selectStudentsTag;
        final RelativeLayout selectStudentsTag = ViewBindings.findChildViewById(rootView,
            idSelectStudentsTag);
        if (selectStudentsTag == null) {
            final String missingId = rootView.getResources()
                .getResourceName(idSelectStudentsTag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ID and the local are spelled selectdeselectStudent, while the value lands in the
        // field selectDeselectStudent.
        final int idSelectdeselectStudent = co.stan.xxnzg.R.id.selectdeselectStudent;
        final TextView selectdeselectStudent = ViewBindings.findChildViewById(rootView,
            idSelectdeselectStudent);
        if (selectdeselectStudent == null) {
            final String missingId = rootView.getResources()
                .getResourceName(idSelectdeselectStudent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSelectedStudents = co.stan.xxnzg.R.id.selectedStudents;
        final TextView selectedStudents = ViewBindings.findChildViewById(rootView,
            idSelectedStudents);
        if (selectedStudents == null) {
            final String missingId = rootView.getResources().getResourceName(idSelectedStudents);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idStudentSelectDescription = co.stan.xxnzg.R.id.studentSelectDescription;
        final LinearLayout studentSelectDescription = ViewBindings.findChildViewById(rootView,
            idStudentSelectDescription);
        if (studentSelectDescription == null) {
            final String missingId = rootView.getResources()
                .getResourceName(idStudentSelectDescription);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTitleEligible = co.stan.xxnzg.R.id.title_eligible;
        final TextView titleEligible = ViewBindings.findChildViewById(rootView, idTitleEligible);
        if (titleEligible == null) {
            final String missingId = rootView.getResources().getResourceName(idTitleEligible);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Toolbar here is the AndroidX appcompat widget, so the view with this ID must be that
        // class or a subclass, or the assignment throws ClassCastException.
        final int idToolbar = co.stan.xxnzg.R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, idToolbar);
        if (toolbar == null) {
            final String missingId = rootView.getResources().getResourceName(idToolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvFilter = co.stan.xxnzg.R.id.tvFilter;
        final TextView tvFilter = ViewBindings.findChildViewById(rootView, idTvFilter);
        if (tvFilter == null) {
            final String missingId = rootView.getResources().getResourceName(idTvFilter);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The RelativeLayout cast comes last, so a wrong root type surfaces only after all
        // eighteen children were found. Argument positions, not names, decide which field receives
        // each view.
        return new CouponStudentSelectionBinding((RelativeLayout) rootView, button, buttonContainer,
                content, countSelectedLayout, etSearch, imview1, ivSearch, llNotFound,
                notEmptyContent, recyclerView, searchLayout, selectStudentsTag,
                selectdeselectStudent, selectedStudents, studentSelectDescription, titleEligible,
                toolbar, tvFilter);
    }

    /**
     * Returns the RelativeLayout that bind cast, which is the inflated layout root, not any parent
     * it was added to.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
