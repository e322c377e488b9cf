/*
 * Binds an empty-state view that holds a single message TextView. bind takes an already inflated
 * LinearLayout and stores it as both root and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NoFolderFoundBinding implements ViewBinding {
    public final LinearLayout container;
    public final LinearLayout root;
    public final TextView tvNoFolderFound;

    public NoFolderFoundBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.root = linearLayout;
        this.container = linearLayout2;
        this.tvNoFolderFound = textView;
    }

    public static NoFolderFoundBinding bind(View view) {
        // The cast runs before the child lookup, so a root of the wrong type fails with
        // ClassCastException before tv_no_folder_found is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_folder_found);
        if (textView != null) {
            return new NoFolderFoundBinding(linearLayout, linearLayout, textView);
        }
        // With only one required child, the id is named directly instead of tracked in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_no_folder_found)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
