/*
 * Holds typed references to the views of one offline item: a ConstraintLayout root, an icon and
 * two text views. bind is the way in: it casts the given view to the root type, then looks up each
 * child by id in a fixed order. It builds the holder only when all children are found, and
 * otherwise throws naming the first id it could not find. Every field is final, so a binding stays
 * tied to the view tree it was made from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOfflineBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * This is not a separate child: bind passes the same root view for both root and layout, so
     * the two fields always refer to one object.
     */
    public final ConstraintLayout layout;

    public final AppCompatImageView ivOfflineIcon;

    public final TextView tvTentativeDays;

    public final TextView tvTitleOffline;

    public ItemOfflineBinding(ConstraintLayout root, ConstraintLayout layout,
            AppCompatImageView ivOfflineIcon, TextView tvTentativeDays, TextView tvTitleOffline) {
        this.root = root;
        this.layout = layout;
        this.ivOfflineIcon = ivOfflineIcon;
        this.tvTentativeDays = tvTentativeDays;
        this.tvTitleOffline = tvTitleOffline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemOfflineBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = co.stan.xxnzg.R.id.iv_offline_icon;
            AppCompatImageView ivOfflineIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOfflineIcon == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_tentative_days;
            TextView tvTentativeDays = ViewBindings.findChildViewById(rootView, id);
            if (tvTentativeDays == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_title_offline;
            TextView tvTitleOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOffline == null) {
                break missingId;
            }

            return new ItemOfflineBinding((ConstraintLayout) rootView, root, ivOfflineIcon,
                    tvTentativeDays, tvTitleOffline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
