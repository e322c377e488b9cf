/*
 * Binds the accept-permission dialog from dialog_accept_permission, whose root is a CardView.
 * inflate builds the tree and calls bind. bind finds the accept checkbox, a CustomScrollView
 * around the message and three text views by id, in a fixed order. The binding is constructed only
 * when all five are present; otherwise the first absent id is reported by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.classplus.app.ui.custom.CustomScrollView;
import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcceptPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final CustomScrollView scrollViewMsg;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public AcceptPermissionDialogBinding(@NonNull CardView root, @NonNull CheckBox cbAccept,
      @NonNull CustomScrollView scrollViewMsg, @NonNull TextView tvDone,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.root = root;
    this.cbAccept = cbAccept;
    this.scrollViewMsg = scrollViewMsg;
    this.tvDone = tvDone;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AcceptPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree with no parent, so the CardView receives no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView itself is returned. When attachToParent is true,
    // the addView call below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_accept_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptPermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break out of this block carries the id of the lookup that returned null into the error
    // path after it.
    missingId: {
      id = R.id.cb_accept;
      CheckBox cbAccept = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.scroll_view_msg;
      // This cast succeeds only if the view with this id is a CustomScrollView or a subclass of
      // it; any other type throws ClassCastException rather than the missing-view error.
      CustomScrollView scrollViewMsg = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMsg == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast of the root runs only after every child lookup has succeeded.
      return new AcceptPermissionDialogBinding((CardView) rootView, cbAccept, scrollViewMsg, tvDone,
          tvMessage, tvTitle);
    }
    // Example: with tv_done missing but tv_message present, the lookups stop at tv_done, and only
    // tv_done is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
