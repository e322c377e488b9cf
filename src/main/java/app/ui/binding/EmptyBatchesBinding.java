/*
 * Binds a four-view placeholder under a FrameLayout root. Unlike the other bindings it offers only
 * bind, so the caller must supply an already-inflated view. Each failed lookup returns through
 * missingId, which throws, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * View binding for the empty-batches placeholder layout; getRoot() returns the root layout view.
 */
public final class EmptyBatchesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView emptyButton;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptySubtitle;

    @NonNull
    public final TextView emptyTitle;

    public EmptyBatchesBinding(@NonNull FrameLayout root,
        @NonNull TextView emptyButton,
        @NonNull ImageView emptyImage,
        @NonNull TextView emptySubtitle,
        @NonNull TextView emptyTitle) {
        this.root = root;
        this.emptyButton = emptyButton;
        this.emptyImage = emptyImage;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Checks the ids in a fixed order (button, image, subtitle, title) and reports only the first
     * one missing; a rootView without children fails on empty_batches_button.
     */
    @NonNull
    public static EmptyBatchesBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.empty_batches_button;
        TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
        if (emptyButton == null) {
            // missingId never returns normally; writing return here ends the method without a
            // labeled block, with id passed explicitly instead of read after a break.
            return missingId(rootView, id);
        }

        id = R.id.empty_batches_imageView;
        ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
        if (emptyImage == null) {
            return missingId(rootView, id);
        }

        id = R.id.empty_batches_subtitle_text;
        TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
        if (emptySubtitle == null) {
            return missingId(rootView, id);
        }

        id = R.id.empty_batches_title_text;
        TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (emptyTitle == null) {
            return missingId(rootView, id);
        }

        // The FrameLayout cast runs only after all four children are found, so a wrong root type
        // shows up as ClassCastException, not as a missing view.
        return new EmptyBatchesBinding((FrameLayout) rootView, emptyButton, emptyImage, emptySubtitle, emptyTitle);
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static EmptyBatchesBinding missingId(@NonNull View rootView, int id) {
        // getResourceName maps the numeric id to its resource name so the message identifies which
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
