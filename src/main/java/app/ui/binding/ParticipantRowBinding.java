/*
 * Gives typed access to a participant row's picture, name and joining-status views under a
 * LinearLayout root. bind resolves the three children in order and throws a NullPointerException
 * naming the first missing one. The constructor stores references without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.stan.xxnzg.R;

public final class ParticipantRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivDp;

  public final TextView tvJoiningStatus;

  public final TextView tvName;

  public ParticipantRowBinding(LinearLayout rootView, ImageView ivDp,
      TextView tvJoiningStatus, TextView tvName) {
    this.rootView = rootView;
    this.ivDp = ivDp;
    this.tvJoiningStatus = tvJoiningStatus;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ParticipantRowBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error message
    int id;
    missingId: {
      id = R.id.iv_dp;
      // A null here breaks out with id still set to R.id.iv_dp, so the message names that view;
      // the two lookups below work the same way.
      ImageView ivDp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.tv_joining_status;
      TextView tvJoiningStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ParticipantRowBinding((LinearLayout) rootView, ivDp, tvJoiningStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
