/*
 * Wraps an inflated option row: inflate builds the view, adds it to the parent when asked, and the
 * private constructor looks up the radio button once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of item_survey_single_select: one single-choice option (a radio button in a chip). */
public final class SingleSelectBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout layoutOption;
    public final RadioButton rbOption;

    private SingleSelectBinding(LinearLayout root) {
        this.root = root;
        layoutOption = root;
        rbOption = root.findViewById(R.id.rb_option);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return root; }

    public static SingleSelectBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so the returned root is always the row
        // itself rather than the parent that inflate returns when attaching.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_survey_single_select, parent, false);
        if (attachToParent) parent.addView(root);
        return new SingleSelectBinding(root);
    }
}
