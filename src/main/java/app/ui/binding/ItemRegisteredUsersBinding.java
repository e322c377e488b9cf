/*
 * Binds one registered-user row from item_registered_users: a selection checkbox and its wrapper,
 * the user image and its wrapper, a delete icon, and text views for name, number and user type.
 * inflate inflates detached, adds the view to the parent when asked, and calls bind. bind looks up
 * each child in a fixed order, stops at the first one absent and throws with its resource name, so
 * a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemRegisteredUsersBinding implements ViewBinding {
    public final CheckBox cbSelect;

    public final ImageView imageViewUser;

    public final ImageView ivDelete;

    public final LinearLayout layoutImage;

    public final LinearLayout llSelect;

    public final LinearLayout root;

    /**
     * Same view as root; bind takes it by casting rootView rather than by an id lookup.
     */
    public final LinearLayout rowContainer;

    public final TextView tvName;

    public final TextView tvNumber;

    public final TextView tvUserType;

    /**
     * Assigns fields only; nothing here checks for null or that the views share one tree.
     */
    public ItemRegisteredUsersBinding(LinearLayout root, CheckBox cbSelect,
        ImageView imageViewUser, ImageView ivDelete,
        LinearLayout layoutImage, LinearLayout llSelect,
        LinearLayout rowContainer, TextView tvName, TextView tvNumber,
        TextView tvUserType) {
        this.root = root;
        this.cbSelect = cbSelect;
        this.imageViewUser = imageViewUser;
        this.ivDelete = ivDelete;
        this.layoutImage = layoutImage;
        this.llSelect = llSelect;
        this.rowContainer = rowContainer;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvUserType = tvUserType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing false to the inflater keeps the parent's layout params without attaching; addView
     * then attaches the row once when attachToParent is true, which needs a non-null parent.
     */
    public static ItemRegisteredUsersBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_registered_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRegisteredUsersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cb_select;
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.imageViewUser;
            ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUser == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            // A root that isn't a LinearLayout throws ClassCastException here, after cb_select
            // through ll_select were found but before tv_name is checked.
            LinearLayout rowContainer = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_user_type;
            TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            return new ItemRegisteredUsersBinding((LinearLayout) rootView, cbSelect, imageViewUser,
                ivDelete, layoutImage, llSelect, rowContainer, tvName, tvNumber, tvUserType);
        }
        // Reached only through a break, so id names the missing view; for example, tv_number when
        // cb_select through tv_name were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
