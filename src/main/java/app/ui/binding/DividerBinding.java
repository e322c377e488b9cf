/*
 * Binds the divider layout and finds one required child under the divider id. The top LinearLayout
 * is exposed twice, as both root and container. inflate builds the layout, adds it to parent on
 * request and passes it to bind. bind throws NullPointerException naming the divider id if that
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class DividerBinding implements ViewBinding {
    public final LinearLayout root;
    public final View divider;
    public final LinearLayout container;

    public DividerBinding(LinearLayout root, View divider, LinearLayout container) {
        this.root = root;
        this.divider = divider;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View view) {
        View divider = ViewBindings.findChildViewById(view, R.id.divider);

        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.divider));
        }

        // root and container are the same object, so changes made through either field affect one
        // view. The root must be a LinearLayout, or both casts throw ClassCastException.
        return new DividerBinding((LinearLayout) view, divider, (LinearLayout) view);
    }
}
