/*
 * Binds an already inflated search overlay view. There is no inflate method, so callers must pass
 * bind a view obtained elsewhere. The root FrameLayout is exposed twice, as root and as
 * overlayLayout, alongside the search field, icon, row and button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SearchOverlayBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatEditText searchEditText;
    public final AppCompatImageView searchIcon;
    public final LinearLayout searchLayout;
    /**
     * Same object as root, because bind passes the root FrameLayout for both.
     */
    public final FrameLayout overlayLayout;
    public final AppCompatButton searchOverlayButton;

    public SearchOverlayBinding(FrameLayout frameLayout, AppCompatEditText appCompatEditText, AppCompatImageView searchIcon, LinearLayout searchLayout, FrameLayout frameLayout2, AppCompatButton appCompatButton) {
        this.root = frameLayout;
        this.searchEditText = appCompatEditText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.overlayLayout = frameLayout2;
        this.searchOverlayButton = appCompatButton;
    }

    /**
     * Looks up each child in order and records its id in i, throwing with that id's name at the
     * first null result.
     */
    public static SearchOverlayBinding bind(View view) {
        int i = R.id.et_search;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_search);
        if (appCompatEditText != null) {
            i = R.id.iv_search;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_search);
            if (appCompatImageView != null) {
                i = R.id.layout_search;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_search);
                if (linearLayout != null) {
                    // The cast happens before the button lookup, so a root that is not a
                    // FrameLayout throws ClassCastException even when searchOverlayButton is also
                    // missing.
                    FrameLayout frameLayout = (FrameLayout) view;
                    i = R.id.searchOverlayButton;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.searchOverlayButton);
                    if (appCompatButton != null) {
                        // frameLayout is passed for both root and overlayLayout.
                        return new SearchOverlayBinding(frameLayout, appCompatEditText, appCompatImageView, linearLayout, frameLayout, appCompatButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
