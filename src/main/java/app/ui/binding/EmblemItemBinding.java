/*
 * Binds item_tags_tv, whose whole layout is a single TextView, so the root itself serves as the
 * tags field and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

public final class EmblemItemBinding implements ViewBinding {
    public final TextView root;

    public final TextView tags;

    public EmblemItemBinding(TextView root, TextView tags) {
        this.root = root;
        this.tags = tags;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static EmblemItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tags_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the lookup-based bind methods, a null rootView fails at once with the message
     * rootView, and a root that isn't a TextView fails the cast with ClassCastException.
     */
    public static EmblemItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tags = (TextView) rootView;
        return new EmblemItemBinding((TextView) rootView, tags);
    }
}
