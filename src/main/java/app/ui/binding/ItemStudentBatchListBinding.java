/*
 * Holds the views of a student batch list item. inflate expands the layout and passes its root to
 * bind. bind resolves each required child by id and builds the holder, so it also works on a view
 * inflated elsewhere. The root must be a LinearLayout. The footer child is wrapped in its own
 * CommonFooterBinding2 rather than kept as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemStudentBatchListBinding implements ViewBinding {
    public final LinearLayout root;

    public final CardView cardView;

    /**
     * Built by CommonFooterBinding2.bind from the child with id common_layout_footer.
     */
    public final CommonFooterBinding2 commonLayoutFooter;

    public final ImageView ivTutor;

    public final TextView tvBatchName;

    public final TextView tvLabel;

    public final TextView tvTutorName;

    public ItemStudentBatchListBinding(LinearLayout rootView2, CardView cardView2, CommonFooterBinding2 commonLayoutFooter2, ImageView ivTutor2, TextView tvBatchName2, TextView tvLabel2, TextView tvTutorName2) {
        this.root = rootView2;
        this.cardView = cardView2;
        this.commonLayoutFooter = commonLayoutFooter2;
        this.ivTutor = ivTutor2;
        this.tvBatchName = tvBatchName2;
        this.tvLabel = tvLabel2;
        this.tvTutorName = tvTutorName2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ItemStudentBatchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params. The view
        // is added by hand below, so a null parent combined with attachToParent true throws
        // NullPointerException.
        View root2 = inflater.inflate(R.layout.item_student_batch_list, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ItemStudentBatchListBinding bind(View rootView2) {
        View view = rootView2;
        int id = R.id.card_view;
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, id);
        // Each lookup runs only after the previous one succeeded, and id keeps the last id tried,
        // so the exception names the first missing view. For example, if iv_tutor is absent, the
        // message cites iv_tutor and later ids are never searched.
        if (cardView2 != null) {
            id = R.id.common_layout_footer;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                CommonFooterBinding2 commonLayoutFooter2 = CommonFooterBinding2.bind(findChildViewById);
                id = R.id.iv_tutor;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tv_batch_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tv_label;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tv_tutor_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                // Casts the root to LinearLayout; any other root type throws
                                // ClassCastException.
                                return new ItemStudentBatchListBinding((LinearLayout) rootView2, cardView2, commonLayoutFooter2, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
