/*
 * Holds the views of a bottom sheet with a header container, a header text, seven option text
 * views and a cancel text view, all of them required. Both inflate overloads end in bind. bind
 * walks the ids in a fixed order and builds the holder only when every one is found; otherwise it
 * throws NullPointerException naming the first id that was missing. The root view must be a
 * LinearLayout, and the layout inflated is layout_bottomsheet_2_option_new.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class LayoutBottomsheetOptionBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout llHeader;

    public final TextView tvCancel;

    /**
     * tvOption1 to tvOption7 match ids tv_option_1 to tv_option_7 in order. The constructor
     * parameters carry an added trailing 2, so tvOption12 is option 1, not option 12.
     */
    public final TextView tvOption1;

    public final TextView tvOption2;

    public final TextView tvOption3;

    public final TextView tvOption4;

    public final TextView tvOption5;

    public final TextView tvOption6;

    public final TextView tvOption7;

    public final TextView tvOptionHeader;

    public LayoutBottomsheetOptionBinding(LinearLayout rootView2, LinearLayout llHeader2, TextView tvCancel2, TextView tvOption12, TextView tvOption22, TextView tvOption32, TextView tvOption42, TextView tvOption52, TextView tvOption62, TextView tvOption72, TextView tvOptionHeader2) {
        this.root = rootView2;
        this.llHeader = llHeader2;
        this.tvCancel = tvCancel2;
        this.tvOption1 = tvOption12;
        this.tvOption2 = tvOption22;
        this.tvOption3 = tvOption32;
        this.tvOption4 = tvOption42;
        this.tvOption5 = tvOption52;
        this.tvOption6 = tvOption62;
        this.tvOption7 = tvOption72;
        this.tvOptionHeader = tvOptionHeader2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent and false, so the returned root has no parent and no layout params
     * taken from one.
     */
    public static LayoutBottomsheetOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LayoutBottomsheetOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view manually only when asked, so attachToParent true
        // requires a non-null parent.
        View root2 = inflater.inflate(R.layout.layout_bottomsheet_2_option_new, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static LayoutBottomsheetOptionBinding bind(View rootView2) {
        View view = rootView2;
        // Lookup order is header container, cancel, options 1 to 7, then header text. id always
        // holds the id currently being tried.
        int id = R.id.ll_header;
        LinearLayout llHeader2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llHeader2 != null) {
            id = R.id.tv_cancel;
            TextView tvCancel2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel2 != null) {
                id = R.id.tv_option_1;
                TextView tvOption12 = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvOption12 != null) {
                    id = R.id.tv_option_2;
                    TextView tvOption22 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvOption22 != null) {
                        id = R.id.tv_option_3;
                        TextView tvOption32 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvOption32 != null) {
                            id = R.id.tv_option_4;
                            TextView tvOption42 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvOption42 != null) {
                                id = R.id.tv_option_5;
                                TextView tvOption52 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvOption52 != null) {
                                    id = R.id.tv_option_6;
                                    TextView tvOption62 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvOption62 != null) {
                                        id = R.id.tv_option_7;
                                        TextView tvOption72 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvOption72 != null) {
                                            id = R.id.tv_option_header;
                                            TextView tvOptionHeader2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvOptionHeader2 != null) {
                                                // Casts the root to LinearLayout; any other root
                                                // type throws ClassCastException.
                                                return new LayoutBottomsheetOptionBinding((LinearLayout) rootView2, llHeader2, tvCancel2, tvOption12, tvOption22, tvOption32, tvOption42, tvOption52, tvOption62, tvOption72, tvOptionHeader2);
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
        // Reached only when a lookup returned null, with id still set to that lookup. For example,
        // if the fifth option view is absent, the message names tv_option_5 and tv_option_6 onward
        // are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
