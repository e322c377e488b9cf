package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of item_feedback_option: a feedback option chip. Its fields keep the short names its holder uses: w the option's text, v the chip. */
public final class OptionsItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout v;
    public final TextView w;

    private OptionsItemBinding(LinearLayout root) {
        this.root = root;
        v = root;
        w = root.findViewById(R.id.tv_option);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return root; }

    public static OptionsItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_feedback_option, parent, false);
        if (attachToParent) parent.addView(root);
        return new OptionsItemBinding(root);
    }
}
