/*
 * Binds activity_web_test: a RelativeLayout root holding a toolbar, a WebView and an included
 * progress bar exposed as its own ProgressBarBinding. inflate creates the layout and hands it to
 * bind, which requires all three children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class WebTestBinding implements ViewBinding {
    /**
     * Nested binding, so the progress bar's views are reached through this field rather than
     * directly on this class.
     */
    public final ProgressBarBinding progressBar;
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebTestBinding(RelativeLayout relativeLayout, ProgressBarBinding progressBarBinding, Toolbar toolbar, WebView webView) {
        this.root = relativeLayout;
        this.progressBar = progressBarBinding;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static WebTestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WebTestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_web_test, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WebTestBinding bind(View view) {
        int i = R.id.common_progress_bar;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.common_progress_bar);
        if (findChildViewById != null) {
            // The included view is bound as soon as it is found, so a missing child within it is
            // reported by ProgressBarBinding.bind before toolbar and webView are checked.
            ProgressBarBinding bind = ProgressBarBinding.bind(findChildViewById);
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    // The root is cast to RelativeLayout only after all lookups succeed.
                    return new WebTestBinding((RelativeLayout) view, bind, toolbar, webView);
                }
            }
        }
        // i names the failing id, for example webView when the toolbar exists but the web view
        // does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
