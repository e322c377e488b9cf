/*
 * Wraps a single selectable list row: a name, a preview, an amount line, a phone line, a
 * selected-state layout and several wrapper layouts. inflate creates the row from its layout,
 * optionally adds it to a parent, and passes the view to bind. bind finds nine required children
 * in a fixed order, casts the root to LinearLayout, and stores everything in final fields. The
 * binding holds no other state, and getRoot exposes the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SelectSingleBinding implements ViewBinding {
    public final LinearLayout llZenteLixAvailable;
    public final LinearLayout llFeeStructureDescription;
    public final LinearLayout llSelectItemTop;
    public final LinearLayout llStudentPhone;
    public final RelativeLayout rlSelected;
    public final LinearLayout root;
    public final TextView tvName;
    public final TextView tvPreview;
    public final TextView tvStructureAmountAndEmi;
    public final TextView tvStudentListMobileNo;

    /**
     * The root is the first parameter, and the eight LinearLayout and TextView children follow in
     * bind's lookup order. Since four parameters are LinearLayout and four are TextView,
     * misordered arguments would not be caught by the compiler.
     */
    public SelectSingleBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.llZenteLixAvailable = linearLayout2;
        this.llFeeStructureDescription = linearLayout3;
        this.llSelectItemTop = linearLayout4;
        this.llStudentPhone = linearLayout5;
        this.rlSelected = relativeLayout;
        this.tvName = textView;
        this.tvPreview = textView2;
        this.tvStructureAmountAndEmi = textView3;
        this.tvStudentListMobileNo = textView4;
    }

    public static SelectSingleBinding bind(View view) {
        // i tracks the id currently being searched, and the throw at the end reports it. For
        // example, if ll_student_phone is absent, the first three lookups succeed, i becomes
        // R.id.ll_student_phone, and that name appears in the message.
        int i = R.id.llZenteLixAvailable;
        // Lookups run strictly in sequence, and each one depends on the one before it succeeding.
        // Only the first missing child is ever reported, even if several are missing.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llZenteLixAvailable);
        if (linearLayout != null) {
            i = R.id.llFeeStructureDescription;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFeeStructureDescription);
            if (linearLayout2 != null) {
                i = R.id.ll_select_item_top;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_select_item_top);
                if (linearLayout3 != null) {
                    i = R.id.ll_student_phone;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_student_phone);
                    if (linearLayout4 != null) {
                        i = R.id.rl_selected;
                        // rl_selected is the only RelativeLayout child. If the layout gives that
                        // id to a different view type, the cast throws ClassCastException rather
                        // than returning null.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_selected);
                        if (relativeLayout != null) {
                            i = R.id.tv_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                            if (textView != null) {
                                i = R.id.tv_preview;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_preview);
                                if (textView2 != null) {
                                    i = R.id.tvStructureAmountAndEmi;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStructureAmountAndEmi);
                                    if (textView3 != null) {
                                        i = R.id.tv_student_list_mobile_no;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_student_list_mobile_no);
                                        if (textView4 != null) {
                                            // The root is cast to LinearLayout only after all nine
                                            // children are found, so a root of another type
                                            // surfaces as ClassCastException at this point.
                                            return new SelectSingleBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only when some lookup returned null. getResourceName converts i
        // into the resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SelectSingleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false keeps the inflated row as the return value that bind needs. The parent is
        // used only for layout params.
        View inflate = layoutInflater.inflate(R.layout.item_select_single, viewGroup, false);
        // A true z with a null viewGroup throws at addView. When bind then fails, the row is
        // already attached to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
