/*
 * Holds the views of a card that shows a label and three numbered rows, each made of a
 * LinearLayout container plus title and value text views. There is no inflate method, so callers
 * must already have the card view and pass it to bind. bind resolves all ten children or throws
 * NullPointerException naming the first absent id. It also casts the root to CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class LayoutAbsentBinding implements ViewBinding {
    public final CardView root;

    /**
     * Row n is made of llAbsentN, tvAbsentTitleN and tvAbsentValueN, which match ids ll_absent_n,
     * tv_absent_title_n and tv_absent_value_n.
     */
    public final LinearLayout llAbsent1;

    public final LinearLayout llAbsent2;

    public final LinearLayout llAbsent3;

    public final TextView tvAbsentLabel;

    public final TextView tvAbsentTitle1;

    public final TextView tvAbsentTitle2;

    public final TextView tvAbsentTitle3;

    public final TextView tvAbsentValue1;

    public final TextView tvAbsentValue2;

    public final TextView tvAbsentValue3;

    /**
     * Parameter names are the field names with an added 2, so llAbsent12 is row 1's container and
     * tvAbsentValue32 is row 3's value.
     */
    public LayoutAbsentBinding(CardView rootView2, LinearLayout llAbsent12, LinearLayout llAbsent22, LinearLayout llAbsent32, TextView tvAbsentLabel2, TextView tvAbsentTitle12, TextView tvAbsentTitle22, TextView tvAbsentTitle32, TextView tvAbsentValue12, TextView tvAbsentValue22, TextView tvAbsentValue32) {
        this.root = rootView2;
        this.llAbsent1 = llAbsent12;
        this.llAbsent2 = llAbsent22;
        this.llAbsent3 = llAbsent32;
        this.tvAbsentLabel = tvAbsentLabel2;
        this.tvAbsentTitle1 = tvAbsentTitle12;
        this.tvAbsentTitle2 = tvAbsentTitle22;
        this.tvAbsentTitle3 = tvAbsentTitle32;
        this.tvAbsentValue1 = tvAbsentValue12;
        this.tvAbsentValue2 = tvAbsentValue22;
        this.tvAbsentValue3 = tvAbsentValue32;
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }

    public static LayoutAbsentBinding bind(View rootView2) {
        View view = rootView2;
        // Lookup order is the three containers, the label, the three titles, then the three
        // values. If tv_absent_title_2 is missing, the error cites it and no value views are
        // searched.
        int id = R.id.ll_absent_1;
        LinearLayout llAbsent12 = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAbsent12 != null) {
            id = R.id.ll_absent_2;
            LinearLayout llAbsent22 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llAbsent22 != null) {
                id = R.id.ll_absent_3;
                LinearLayout llAbsent32 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llAbsent32 != null) {
                    id = R.id.tv_absent_label;
                    TextView tvAbsentLabel2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAbsentLabel2 != null) {
                        id = R.id.tv_absent_title_1;
                        TextView tvAbsentTitle12 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvAbsentTitle12 != null) {
                            id = R.id.tv_absent_title_2;
                            TextView tvAbsentTitle22 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAbsentTitle22 != null) {
                                id = R.id.tv_absent_title_3;
                                TextView tvAbsentTitle32 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvAbsentTitle32 != null) {
                                    id = R.id.tv_absent_value_1;
                                    TextView tvAbsentValue12 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvAbsentValue12 != null) {
                                        id = R.id.tv_absent_value_2;
                                        TextView tvAbsentValue22 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvAbsentValue22 != null) {
                                            id = R.id.tv_absent_value_3;
                                            TextView tvAbsentValue32 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvAbsentValue32 != null) {
                                                // Casts the root to CardView; any other root type
                                                // throws ClassCastException.
                                                return new LayoutAbsentBinding((CardView) rootView2, llAbsent12, llAbsent22, llAbsent32, tvAbsentLabel2, tvAbsentTitle12, tvAbsentTitle22, tvAbsentTitle32, tvAbsentValue12, tvAbsentValue22, tvAbsentValue32);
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
        // id holds the failed lookup's id, and its resource name is put into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
