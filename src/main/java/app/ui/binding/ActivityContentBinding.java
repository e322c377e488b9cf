/*
 * Binds the activity_content layout, a ConstraintLayout root with a FrameLayout and an androidx
 * Toolbar. The one-argument inflate forwards to the three-argument one, which inflates the layout
 * and passes its root to bind. bind resolves both children and casts the root, or throws naming
 * the missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The same ConstraintLayout as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final Toolbar toolbar;

    public ActivityContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout rootContainer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent-derived layout params and addView is
        // never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the new root rather than parent.
        View root = inflater.inflate(R.layout.activity_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContentBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // frame_layout is checked before the root cast, so its absence is reported even when
            // the root is not a ConstraintLayout.
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Cast between the two lookups: with frame_layout present but a root of another type,
            // ClassCastException is thrown before toolbar is checked.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            // Must be the androidx.appcompat Toolbar; a framework android.widget.Toolbar under
            // this id fails the cast at this assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityContentBinding((ConstraintLayout) rootView, frameLayout, rootContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
