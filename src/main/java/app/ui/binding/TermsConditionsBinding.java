/*
 * Inflates the terms bottom sheet and looks up five text views once, in the constructor; getRoot
 * returns the inflated root as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of bottomsheet_terms_condition as the terms sheet names its views: heading, sub heading, text, close (emblem1) and accept (emblem2). */
public final class TermsConditionsBinding implements ViewBinding {
    private final View root;
    public final TextView heading;
    public final TextView subHeading;
    public final TextView description;
    public final TextView emblem1;
    public final TextView emblem2;

    /**
     * Each field is found by id from root; a missing id leaves that field null without any error.
     */
    private TermsConditionsBinding(View root) {
        this.root = root;
        heading = root.findViewById(R.id.tv_heading);
        subHeading = root.findViewById(R.id.tv_sub_heading);
        description = root.findViewById(R.id.tv_desc);
        emblem1 = root.findViewById(R.id.tv_cancel);
        emblem2 = root.findViewById(R.id.tv_update);
    }

    @NonNull
    @Override
    public View getRoot() { return root; }

    public static TermsConditionsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_terms_condition, parent, false);
        if (attachToParent) parent.addView(root);
        return new TermsConditionsBinding(root);
    }
}
