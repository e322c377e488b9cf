/*
 * Binds the views of one folder row made of a radio button, a folder name and a next icon. inflate
 * builds item_global_folder and passes it to bind, which checks the three required children and
 * then wraps them together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemGlobalFolderBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView nextFolderIcon;

    /**
     * Same object as root: bind fills both by casting rootView, so the row has no separate
     * container view.
     */
    public final LinearLayout folderRow;

    public final RadioButton globalFolderRadio;

    public final TextView folderNameText;

    public ItemGlobalFolderBinding(LinearLayout root, ImageView nextFolderIcon,
        LinearLayout folderRow, RadioButton globalFolderRadio,
        TextView folderNameText) {
        this.root = root;
        this.nextFolderIcon = nextFolderIcon;
        this.folderRow = folderRow;
        this.globalFolderRadio = globalFolderRadio;
        this.folderNameText = folderNameText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemGlobalFolderBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_global_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGlobalFolderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_next_folder;
            ImageView nextFolderIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextFolderIcon == null) {
                break missingId;
            }

            // The cast sits between lookups, so a missing iv_next_folder is reported first, and a
            // root that isn't a LinearLayout throws ClassCastException only after that icon has
            // been found.
            LinearLayout folderRow = (LinearLayout) rootView;

            id = R.id.rb_global_folder;
            RadioButton globalFolderRadio = ViewBindings.findChildViewById(rootView, id);
            if (globalFolderRadio == null) {
                break missingId;
            }

            id = R.id.tv_global_folder_name;
            TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
            if (folderNameText == null) {
                break missingId;
            }

            return new ItemGlobalFolderBinding((LinearLayout) rootView, nextFolderIcon, folderRow,
                globalFolderRadio, folderNameText);
        }
        // id still holds the id of the failed lookup, so the message names that view; the order
        // iv_next_folder, rb_global_folder, tv_global_folder_name decides which one is named when
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
