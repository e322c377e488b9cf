/*
 * Binds the student KYC layout's root and its nine child views to typed fields, including a done
 * button, a back control, the question list inside a scroll view, and title text. inflate creates
 * the view tree and hands it to bind. bind finds each child by ID in a fixed order and throws on
 * the first one that is absent, then passes them all to the constructor. The root itself is never
 * looked up, only cast, and getRoot returns that same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentKycBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button btnDone;

    public final LinearLayout clQuestions;

    public final ImageView ivBack;

    public final LinearLayout llBack;

    public final LinearLayout llBtnDone;

    public final RecyclerView rvQuestions;

    public final NestedScrollView svQuestions;

    public final TextView tvSubTitle;

    public final TextView tvTitle;

    /**
     * Assigns the references without checks; bind is what ensures each argument is present and of
     * its declared type.
     */
    public StudentKycBinding(final ConstraintLayout rootView, final Button btnDone,
            final LinearLayout clQuestions, final ImageView ivBack, final LinearLayout llBack,
            final LinearLayout llBtnDone, final RecyclerView rvQuestions,
            final NestedScrollView svQuestions, final TextView tvSubTitle, final TextView tvTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.clQuestions = clQuestions;
        this.ivBack = ivBack;
        this.llBack = llBack;
        this.llBtnDone = llBtnDone;
        this.rvQuestions = rvQuestions;
        this.svQuestions = svQuestions;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Passes a null parent and no attachment, so the returned root is detached and carries no
     * layout parameters from its XML.
     */
    public static StudentKycBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentKycBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToParent never reaches the inflater, so the view passed to bind is the layout root
        // itself. A true flag with a null parent throws at addView.
        final View root = inflater.inflate(R.layout.activity_student_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentKycBinding bind(final View rootView) {

        // The btnDone field is filled from the b_done ID, and the local keeps that name. Renaming
        // the ID in the layout has to be mirrored here.
        final int idBDone = R.id.b_done;
        final Button bDone = ViewBindings.findChildViewById(rootView, idBDone);
        if (bDone == null) {
            // getResourceName turns the numeric ID into its package:id/entry form, so a missing
            // b_done gives a message ending in id/b_done.
            final String missingId = rootView.getResources().getResourceName(idBDone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idClQuestions = R.id.cl_questions;
        // clQuestions is typed as LinearLayout. If the view with this ID has another type, the
        // assignment throws ClassCastException instead of the missing-view exception.
        final LinearLayout clQuestions = ViewBindings.findChildViewById(rootView, idClQuestions);
        if (clQuestions == null) {
            final String missingId = rootView.getResources().getResourceName(idClQuestions);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idIvBack = R.id.iv_back;
        final ImageView ivBack = ViewBindings.findChildViewById(rootView, idIvBack);
        if (ivBack == null) {
            final String missingId = rootView.getResources().getResourceName(idIvBack);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLlBack = R.id.ll_back;
        final LinearLayout llBack = ViewBindings.findChildViewById(rootView, idLlBack);
        if (llBack == null) {
            final String missingId = rootView.getResources().getResourceName(idLlBack);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLlBtnDone = R.id.ll_btn_done;
        final LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, idLlBtnDone);
        if (llBtnDone == null) {
            final String missingId = rootView.getResources().getResourceName(idLlBtnDone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRvQuestions = R.id.rv_questions;
        final RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, idRvQuestions);
        if (rvQuestions == null) {
            final String missingId = rootView.getResources().getResourceName(idRvQuestions);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSvQuestions = R.id.sv_questions;
        final NestedScrollView svQuestions = ViewBindings.findChildViewById(rootView, idSvQuestions);
        if (svQuestions == null) {
            final String missingId = rootView.getResources().getResourceName(idSvQuestions);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvSubTitle = R.id.tv_sub_title;
        final TextView tvSubTitle = ViewBindings.findChildViewById(rootView, idTvSubTitle);
        if (tvSubTitle == null) {
            final String missingId = rootView.getResources().getResourceName(idTvSubTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvTitle = R.id.tv_title;
        final TextView tvTitle = ViewBindings.findChildViewById(rootView, idTvTitle);
        if (tvTitle == null) {
            final String missingId = rootView.getResources().getResourceName(idTvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The arguments must follow the constructor's parameter order. llBack, llBtnDone and
        // clQuestions share a type, and so do tvSubTitle and tvTitle, so a swapped pair would
        // compile but bind the wrong views.
        return new StudentKycBinding((ConstraintLayout) rootView, bDone, clQuestions, ivBack,
                llBack, llBtnDone, rvQuestions, svQuestions, tvSubTitle, tvTitle);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
