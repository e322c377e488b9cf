/*
 * Holds the two text views of layout message_dialog, found by id in bind; inflate inflates
 * unattached, adds the root to parent only when asked, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of layout message_dialog: the live class's two-text message dialog. */
public final class MessageDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvDialogMessage;
  public final TextView tvDetailMessage;

  private MessageDialogBinding(LinearLayout rootView, TextView tvDialogMessage, TextView tvDetailMessage) {
    this.rootView = rootView;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDetailMessage = tvDetailMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, so code building this view without a parent passes null and
   * false itself.
   */
  public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static MessageDialogBinding bind(View rootView) {
    // The root must be a LinearLayout; an id missing from the layout leaves its text field null.
    return new MessageDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_dialog_message), rootView.findViewById(R.id.tv_detail_message));
  }
}
