/*
 * Binds the activity_sign_up_bottom_sheet layout: a ConstraintLayout root with two FrameLayout
 * children, container and emptyView. inflate creates the view, and bind resolves both children,
 * throwing with the missing id's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SignUpBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final FrameLayout emptyView;

    public SignUpBottomSheetBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.emptyView = frameLayout2;
    }

    public static SignUpBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SignUpBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is named through co.stan.xxnzg.R, while the imported R class supplies the
        // container id used in bind.
        View inflate = layoutInflater.inflate(co.stan.xxnzg.R.layout.activity_sign_up_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SignUpBottomSheetBinding bind(View view) {
        // Both lookups search the same view; i records which one failed, so getResourceName can
        // name it through the view's own resources.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = co.stan.xxnzg.R.id.emptyView;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, co.stan.xxnzg.R.id.emptyView);
            if (frameLayout2 != null) {
                // The root cast comes last, after both children are found.
                return new SignUpBottomSheetBinding((ConstraintLayout) view, frameLayout, frameLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
