/*
 * Wraps an already inflated header view whose root is a LinearLayout, exposing its add-folder
 * button, a placeholder view and a title text. Only bind is offered, so callers must already hold
 * the view. bind resolves the children by ID and throws a NullPointerException that names the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class HeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addFolderButton;

    @NonNull
    public final View dummyView;

    /**
     * Refers to the same object as rootView, because bind sets both fields from the root view.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView titleText;

    public HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button addFolderButton,
                               @NonNull View dummyView, @NonNull LinearLayout linearLayout4,
                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addFolderButton = addFolderButton;
        this.dummyView = dummyView;
        this.linearLayout4 = linearLayout4;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The field name addFolderButton differs from this btn_add_folder ID, so search for
            // the ID when renaming the view in the layout.
            id = R.id.btn_add_folder;
            Button addFolderButton = ViewBindings.findChildViewById(rootView, id);
            if (addFolderButton == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only the
            // root's descendants and never the root itself. A root that is not a LinearLayout
            // throws ClassCastException here, before tv_title_text is searched.
            LinearLayout linearLayout4 = (LinearLayout) rootView;

            id = R.id.tv_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new HeaderLayoutBinding((LinearLayout) rootView, addFolderButton, dummyView,
                    linearLayout4, titleText);
        }
        // id names the last ID searched, which is the one that failed; getResourceName turns that
        // number into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
