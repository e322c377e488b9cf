/*
 * Holds the two text views of a timer row, one under tv_time_remaining and one under btn_purchase,
 * inside a LinearLayout root. bind resolves them by id and builds the holder, or throws with the
 * resource name of the id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TimerBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Declared as TextView, so a view under btn_purchase that is not a TextView fails the
     * assignment in bind with ClassCastException.
     */
    public final TextView btnPurchase;

    public final TextView tvTimeRemaining;

    public TimerBinding(LinearLayout root, TextView btnPurchase, TextView tvTimeRemaining) {
        this.root = root;
        this.btnPurchase = btnPurchase;
        this.tvTimeRemaining = tvTimeRemaining;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TimerBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        missingId: {
            id = R.id.btn_purchase;
            TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.tv_time_remaining;
            TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRemaining == null) {
                break missingId;
            }

            return new TimerBinding((LinearLayout) rootView, btnPurchase, tvTimeRemaining);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
