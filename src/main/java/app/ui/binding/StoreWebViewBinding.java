/*
 * Wraps a RelativeLayout root whose only required child is a FrameLayout container, giving callers
 * a typed reference to it. inflate creates the layout and defers to bind, which throws if the
 * container is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StoreWebViewBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final FrameLayout fragmentContainer;

    public StoreWebViewBinding(RelativeLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind always receives the layout root even when
        // attaching. A true attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_store_common_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new StoreWebViewBinding((RelativeLayout) rootView, fragmentContainer);
        }
        // Only one lookup precedes this, so the resource name here is always that of
        // fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
