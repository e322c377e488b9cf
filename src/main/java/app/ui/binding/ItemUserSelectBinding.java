/*
 * Wraps one user-select row, a LinearLayout holding a picture, a selection image and a name.
 * inflate builds the row from its layout resource and hands it to bind. bind resolves the three
 * children by id and fails with the first missing id's resource name; it can also be called on a
 * row view made elsewhere. The returned object only holds references, and setting images or text
 * is left to its callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Class to bind "item_user_select".
 */
public final class ItemUserSelectBinding implements ViewBinding {
    /**
     * The root view.
     */
    public final LinearLayout root;

    /**
     * The binding of the profile picture.
     */
    public final ImageView ivDp;

    /**
     * The binding of the image.
     */
    public final ImageView ivSelected;

    /**
     * The binding of the name.
     */
    public final TextView tvName;

    /**
     * Parameterised item user select and it's variables initialized.
     *
     * @param root       the root layout.
     * @param ivDp       it handles profile picture.
     * @param ivSelected it handles the selection image.
     * @param tvName     it handles the name.
     */
    public ItemUserSelectBinding(LinearLayout root, ImageView ivDp, ImageView ivSelected,
            TextView tvName) {
        this.root = root;
        this.ivDp = ivDp;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in alphabetical id order, so if several children are missing only the first of
     * iv_dp, iv_selected and tv_name is named.
     */
    public static ItemUserSelectBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        missingId: {
            id = R.id.iv_dp;
            ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
            if (ivDp == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemUserSelectBinding((LinearLayout) rootView, ivDp, ivSelected, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemUserSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // row. The row is added by hand below so that bind always receives the row itself: with
        // attachToRoot true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_user_select, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
