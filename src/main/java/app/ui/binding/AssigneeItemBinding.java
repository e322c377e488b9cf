/*
 * Binds one row of the item_assignee_list_live layout. bind resolves an avatar image, a selection
 * icon and a name text by ID and throws, naming the first missing ID, if any of them is absent.
 * Both inflate and bind return a binding only when all three children exist.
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

/** Binding for item_assignee_list_live.xml */
public final class AssigneeItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatarImage;
    public final ImageView selectedIcon;
    public final TextView nameText;
    public final LinearLayout itemLayout;

    /**
     * bind passes the same LinearLayout as both root and itemLayout, so for a binding built there
     * these two fields always refer to one view.
     */
    public AssigneeItemBinding(LinearLayout root, ImageView avatar, ImageView icon,
                               LinearLayout itemLayout, TextView name) {
        this.root = root;
        this.avatarImage = avatar;
        this.selectedIcon = icon;
        this.itemLayout = itemLayout;
        this.nameText = name;
    }

    @Override public LinearLayout getRoot() { return root; }

    public static AssigneeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent supplies layout params while attachToRoot stays false; the view is added by
        // hand only when attach is true.
        View v = inflater.inflate(R.layout.item_assignee_list_live, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    public static AssigneeItemBinding bind(View view) {
        // missingId holds the view being looked up; it is reported if that view is absent
        int missingId;
        lookup: {
            missingId = R.id.iv_assignee_profile;
            ImageView avatar = ViewBindings.findChildViewById(view, R.id.iv_assignee_profile);
            if (avatar == null) break lookup;
            missingId = R.id.iv_assignee_selected;
            ImageView icon = ViewBindings.findChildViewById(view, R.id.iv_assignee_selected);
            if (icon == null) break lookup;
            // The cast runs before tv_assignee_name is searched, so a root that is not a
            // LinearLayout fails with ClassCastException even if that child exists.
            LinearLayout item = (LinearLayout) view;
            missingId = R.id.tv_assignee_name;
            TextView name = ViewBindings.findChildViewById(view, R.id.tv_assignee_name);
            if (name == null) break lookup;
            return new AssigneeItemBinding(item, avatar, icon, item, name);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
