/*
 * Binds an already-inflated help-videos section: a card and a help text inside a LinearLayout
 * root. With no inflate method, callers hand an existing view to bind, which finds
 * cv_help_videos_parent and tv_help_text and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class HelpVideosBinding implements ViewBinding {
    /**
     * Holds the same view as root, taken by casting rootView in bind.
     */
    public final LinearLayout helpContainer;

    public final LinearLayout root;

    public final CardView cvHelpVideosParent;

    public final TextView tvHelpText;

    public HelpVideosBinding(LinearLayout root, CardView cvHelpVideosParent,
        LinearLayout helpContainer, TextView tvHelpText) {
        this.root = root;
        this.cvHelpVideosParent = cvHelpVideosParent;
        this.helpContainer = helpContainer;
        this.tvHelpText = tvHelpText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HelpVideosBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cv_help_videos_parent;
            CardView cvHelpVideosParent = ViewBindings.findChildViewById(rootView, id);
            if (cvHelpVideosParent == null) {
                break missingId;
            }

            LinearLayout helpContainer = (LinearLayout) rootView;

            id = R.id.tv_help_text;
            TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpText == null) {
                break missingId;
            }

            return new HelpVideosBinding((LinearLayout) rootView, cvHelpVideosParent, helpContainer,
                tvHelpText);
        }
        // If the card is missing, id still holds R.id.cv_help_videos_parent, so that name appears
        // in the message and tv_help_text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
