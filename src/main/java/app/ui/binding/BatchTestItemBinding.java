/*
 * Gives typed access to the views of one batch-test list row. inflate builds item_batch_test
 * without attaching it, optionally adds it to the parent, and hands the view to bind. bind looks
 * up each required child by id in a fixed order, binds the footer subtree through
 * CommonFooterBinding2, and only then builds the instance, so any binding it returns has every
 * field set. The fields are final and set once, so a binding belongs to one view tree and a new
 * one is needed for each newly inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class BatchTestItemBinding implements ViewBinding {
    public final Button btnAttemptTest;

    /**
     * Nested binding for the footer, built from the view found under common_layout_footer_gray
     * rather than stored as a raw view, so callers reach the footer's own children through it.
     */
    public final CommonFooterBinding2 footer;

    public final LinearLayout attemptTestContainer;

    public final LinearLayout headerTextLayout;

    public final LinearLayout itemLayout;

    public final LinearLayout marksLayout;

    public final LinearLayout offlineLabelLayout;

    public final LinearLayout onlineLabelLayout;

    public final LinearLayout practiceLabelLayout;

    public final TextView tvAssigneeName;

    public final TextView tvAttemptsLeft;

    public final TextView tvHeaderText;

    public final TextView tvMarksObtained;

    public final TextView tvTestDate;

    public final TextView tvTestName;

    public final TextView tvTestTime;

    public final TextView tvTotalMarks;

    /**
     * Top view of the row, cast from the view given to bind; getRoot returns it, so whoever adds
     * the row to a list or parent uses this object.
     */
    public final LinearLayout root;

    /**
     * Stores the references as given, with no checks; only bind makes sure they are present and
     * come from one tree, so building a binding directly can leave fields null.
     */
    public BatchTestItemBinding(LinearLayout root, Button btnAttemptTest,
        CommonFooterBinding2 footer, LinearLayout attemptTestContainer,
        LinearLayout headerTextLayout, LinearLayout itemLayout,
        LinearLayout marksLayout, LinearLayout offlineLabelLayout,
        LinearLayout onlineLabelLayout, LinearLayout practiceLabelLayout,
        TextView tvAssigneeName, TextView tvAttemptsLeft,
        TextView tvHeaderText, TextView tvMarksObtained,
        TextView tvTestDate, TextView tvTestName, TextView tvTestTime,
        TextView tvTotalMarks) {
        this.root = root;
        this.btnAttemptTest = btnAttemptTest;
        this.footer = footer;
        this.attemptTestContainer = attemptTestContainer;
        this.headerTextLayout = headerTextLayout;
        this.itemLayout = itemLayout;
        this.marksLayout = marksLayout;
        this.offlineLabelLayout = offlineLabelLayout;
        this.onlineLabelLayout = onlineLabelLayout;
        this.practiceLabelLayout = practiceLabelLayout;
        this.tvAssigneeName = tvAssigneeName;
        this.tvAttemptsLeft = tvAttemptsLeft;
        this.tvHeaderText = tvHeaderText;
        this.tvMarksObtained = tvMarksObtained;
        this.tvTestDate = tvTestDate;
        this.tvTestName = tvTestName;
        this.tvTestTime = tvTestTime;
        this.tvTotalMarks = tvTotalMarks;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The inflater is always given false so the parent still supplies layout params without
     * attaching; the view is then added by hand when asked, and with attachToParent true a null
     * parent makes addView throw a NullPointerException.
     */
    public static BatchTestItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_batch_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id in id before its lookup, so when a lookup returns null the break
     * leaves id naming the view that failed, and the code after the block reports it. Only the
     * first missing view in lookup order is reported: if ll_item and tv_test_name are both absent,
     * the message names ll_item. The root is cast only when the instance is built, so a root that
     * isn't a LinearLayout throws ClassCastException only after every child has been found.
     */
    public static BatchTestItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAttemptTest;
            Button btnAttemptTest = ViewBindings.findChildViewById(rootView, id);
            if (btnAttemptTest == null) {
                break missingId;
            }

            id = R.id.common_layout_footer_gray;
            View common_layout_footer_gray = ViewBindings.findChildViewById(rootView, id);
            if (common_layout_footer_gray == null) {
                break missingId;
            }
            // Any exception from CommonFooterBinding2.bind propagates from here, before the later
            // ids are checked.
            CommonFooterBinding2 footer = CommonFooterBinding2.bind(common_layout_footer_gray);

            id = R.id.llAttemptTestContainer;
            LinearLayout attemptTestContainer = ViewBindings.findChildViewById(rootView, id);
            if (attemptTestContainer == null) {
                break missingId;
            }

            id = R.id.ll_header_text;
            LinearLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerTextLayout == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.ll_marks;
            LinearLayout marksLayout = ViewBindings.findChildViewById(rootView, id);
            if (marksLayout == null) {
                break missingId;
            }

            id = R.id.ll_offline_label;
            LinearLayout offlineLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLabelLayout == null) {
                break missingId;
            }

            id = R.id.ll_online_label;
            LinearLayout onlineLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (onlineLabelLayout == null) {
                break missingId;
            }

            id = R.id.ll_practice_label;
            LinearLayout practiceLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (practiceLabelLayout == null) {
                break missingId;
            }

            id = R.id.tv_assignee_name;
            TextView tvAssigneeName = ViewBindings.findChildViewById(rootView, id);
            if (tvAssigneeName == null) {
                break missingId;
            }

            id = R.id.tvAttemptsLeft;
            TextView tvAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAttemptsLeft == null) {
                break missingId;
            }

            id = R.id.tv_header_text;
            TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_marks_obtained;
            TextView tvMarksObtained = ViewBindings.findChildViewById(rootView, id);
            if (tvMarksObtained == null) {
                break missingId;
            }

            id = R.id.tv_test_date;
            TextView tvTestDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTestDate == null) {
                break missingId;
            }

            id = R.id.tv_test_name;
            TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) {
                break missingId;
            }

            id = R.id.tv_test_time;
            TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTime == null) {
                break missingId;
            }

            id = R.id.tv_total_marks;
            TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMarks == null) {
                break missingId;
            }

            return new BatchTestItemBinding((LinearLayout) rootView, btnAttemptTest, footer,
                attemptTestContainer, headerTextLayout, itemLayout, marksLayout,
                offlineLabelLayout, onlineLabelLayout, practiceLabelLayout, tvAssigneeName,
                tvAttemptsLeft, tvHeaderText, tvMarksObtained, tvTestDate, tvTestName, tvTestTime,
                tvTotalMarks);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable view name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
