/*
 * Binds a row built from item_recipients_item: a check image and two texts, one for a description
 * and one for a position. inflate creates the row and passes it to bind. bind finds the three
 * children by ID in sorted order before it constructs the binding. The first child it cannot find
 * is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvContentPosition;

  public CouponRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvContentDesc, @NonNull TextView tvContentPosition) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvContentDesc = tvContentDesc;
    this.tvContentPosition = tvContentPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the row root rather than parent, while parent still provides
    // layout params. Attaching happens only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recipients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bind checks only these three IDs and the root's type, so any view whose LinearLayout root
    // contains them can be bound here.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      // If iv_check and tv_content_desc are found but tv_content_position is not, id holds
      // tv_content_position when the break leaves the block, and that ID is the one named in the
      // message.
      id = R.id.tv_content_position;
      TextView tvContentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPosition == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and ClassCastException follows otherwise.
      return new CouponRowBinding((LinearLayout) rootView, ivCheck, tvContentDesc,
          tvContentPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
