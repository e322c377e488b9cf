/*
 * Binds the views of the layout_bottomsheet_chats_new layout: a cancel text and seven option
 * texts. Both inflate paths end in bind, which resolves the eight texts in order. It throws on the
 * first one that is absent, so a returned binding always holds all eight.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** Binding for layout_bottomsheet_chats_new.xml */
public final class ChatsBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Eight text views filled only by bind, in the order tv_cancel and then tv_option_1 through
     * tv_option_7.
     */
    public final TextView cancelText, option1Text, option2Text, option3Text, option4Text, option5Text, option6Text, option7Text;

    public ChatsBottomSheetBinding(LinearLayout root,
                                   TextView cancel,
                                   TextView opt1, TextView opt2, TextView opt3, TextView opt4, TextView opt5, TextView opt6, TextView opt7) {
        this.root = root;
        this.cancelText = cancel;
        this.option1Text = opt1;
        this.option2Text = opt2;
        this.option3Text = opt3;
        this.option4Text = opt4;
        this.option5Text = opt5;
        this.option6Text = opt6;
        this.option7Text = opt7;
    }

    @Override public LinearLayout getRoot() { return root; }

    public static ChatsBottomSheetBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and false, so the sheet's view is inflated detached and without
        // parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    public static ChatsBottomSheetBinding inflateAndAttach(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // With attachToRoot false, the parent only shapes layout params. It is added on the next
        // line only when attach is true, which then needs a non-null root.
        View v = inflater.inflate(R.layout.layout_bottomsheet_chats_new, root, false);
        if (attach) root.addView(v);
        return bind(v);
    }

    public static ChatsBottomSheetBinding bind(View view) {
        // missingId holds the view being looked up; it is reported if that view is absent
        int missingId;
        // missingId names the view being searched at each step, so a break reports exactly that
        // one. For example, if tv_option_4 is absent, cancel and options one to three were found,
        // and the message names tv_option_4.
        lookup: {
            missingId = R.id.tv_cancel;
            TextView c  = ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (c == null) break lookup;
            missingId = R.id.tv_option_1;
            TextView o1 = ViewBindings.findChildViewById(view, R.id.tv_option_1);
            if (o1 == null) break lookup;
            missingId = R.id.tv_option_2;
            TextView o2 = ViewBindings.findChildViewById(view, R.id.tv_option_2);
            if (o2 == null) break lookup;
            missingId = R.id.tv_option_3;
            TextView o3 = ViewBindings.findChildViewById(view, R.id.tv_option_3);
            if (o3 == null) break lookup;
            missingId = R.id.tv_option_4;
            TextView o4 = ViewBindings.findChildViewById(view, R.id.tv_option_4);
            if (o4 == null) break lookup;
            missingId = R.id.tv_option_5;
            TextView o5 = ViewBindings.findChildViewById(view, R.id.tv_option_5);
            if (o5 == null) break lookup;
            missingId = R.id.tv_option_6;
            TextView o6 = ViewBindings.findChildViewById(view, R.id.tv_option_6);
            if (o6 == null) break lookup;
            missingId = R.id.tv_option_7;
            TextView o7 = ViewBindings.findChildViewById(view, R.id.tv_option_7);
            if (o7 == null) break lookup;
            // Cast after every lookup succeeds, so the view passed in must be a LinearLayout or a
            // ClassCastException follows.
            LinearLayout root = (LinearLayout) view;
            return new ChatsBottomSheetBinding(root, c, o1, o2, o3, o4, o5, o6, o7);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
