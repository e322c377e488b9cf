/*
 * Wraps an existing message screen tree, a ConstraintLayout root with an inner menu layout, a logo
 * image and two text views, in typed, final references. Only bind creates instances from a view
 * here. It checks all four children in order and throws naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class MessageBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout bottomConfigurationMenu;
    public final ImageView logoImage;
    public final TextView goBackText;
    public final TextView messageText;

    public MessageBinding(ConstraintLayout root, ConstraintLayout bottomConfigurationMenu,
            ImageView logoImage, TextView goBackText, TextView messageText) {
        this.root = root;
        this.bottomConfigurationMenu = bottomConfigurationMenu;
        this.logoImage = logoImage;
        this.goBackText = goBackText;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MessageBinding bind(View view) {
        // The four lookups run in a fixed order and stop at the first null; id then names that
        // child, e.g. ivLogo when bottomConfigurationMenu exists but the logo does not.
        int id = R.id.bottomConfigurationMenu;
        ConstraintLayout bottomConfigurationMenu = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomConfigurationMenu);
        if (bottomConfigurationMenu != null) {
            id = R.id.ivLogo;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
            if (logoImage != null) {
                id = R.id.tvGoBack;
                TextView goBackText = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoBack);
                if (goBackText != null) {
                    id = R.id.tvMessage;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                    if (messageText != null) {
                        // The passed-in view must be a ConstraintLayout; other root types throw
                        // ClassCastException here.
                        return new MessageBinding((ConstraintLayout) view, bottomConfigurationMenu,
                                logoImage, goBackText, messageText);
                    }
                }
            }
        }
        // Names the missing view by its full resource name, read through the view's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
