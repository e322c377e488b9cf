/*
 * Binds the store web-view layout. inflate builds the tree and passes its root to bind, which
 * looks up each required child by id and returns an instance holding them, or throws an exception
 * naming the first one absent. The retry area is an included layout, so it is exposed as a nested
 * ErrorStateBinding rather than a plain view. The root is a RelativeLayout, and bind checks that
 * type only after all children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.aboutus.VideoEnabledWebView;
import co.stan.xxnzg.R;

public final class FragmentStoreCommonWebviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ErrorStateBinding retryLayout;

    @NonNull
    public final RelativeLayout nonVideoView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout videoView;

    @NonNull
    public final VideoEnabledWebView webView;

    public FragmentStoreCommonWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ErrorStateBinding retryLayout, @NonNull RelativeLayout nonVideoView,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout videoView,
            @NonNull VideoEnabledWebView webView) {
        this.rootView = rootView;
        this.retryLayout = retryLayout;
        this.nonVideoView = nonVideoView;
        this.progressBar = progressBar;
        this.videoView = videoView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attach set it would return parent
        // and bind would receive the wrong root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_store_common_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreCommonWebviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // The id searched is ll_retry_layout_new while the field is retryLayout. Renaming the
            // id in the layout means changing this line too; the field name plays no part in the
            // lookup.
            id = R.id.ll_retry_layout_new;
            View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (llRetryLayoutNew == null) {
                break missingId;
            }
            // The found view is wrapped by ErrorStateBinding.bind before the next lookup, so
            // whatever that call does happens at this point in the order. The field keeps the
            // wrapper, not the raw view.
            ErrorStateBinding retryLayout = ErrorStateBinding.bind(llRetryLayoutNew);

            id = R.id.non_video_view;
            RelativeLayout nonVideoView = ViewBindings.findChildViewById(rootView, id);
            if (nonVideoView == null) {
                break missingId;
            }

            // The layout's progress bar must carry that exact id for the lookup to succeed.
            id = co.stan.xxnzg.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.video_view;
            RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.webView;
            VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. A root that is not a
            // RelativeLayout therefore throws ClassCastException only when all five lookups
            // succeeded.
            return new FragmentStoreCommonWebviewBinding((RelativeLayout) rootView, retryLayout,
                    nonVideoView, progressBar, videoView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
