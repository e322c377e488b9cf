/*
 * Holds the two text views of a schedule title row, a dot and a title card, over a
 * ConstraintLayout root. inflate creates the row and passes it to bind, which requires both
 * children and returns a binding only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class ScheduleTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentDot;

  @NonNull
  public final TextView tvTitleCard;

  public ScheduleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentDot, @NonNull TextView tvTitleCard) {
    this.rootView = rootView;
    this.tvContentDot = tvContentDot;
    this.tvTitleCard = tvTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout parameters. The row is added to
    // parent by hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_your_schedule_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // If tv_content_dot is missing, the block exits with id still set to it, so tv_title_card is
    // never checked and only the first ID is reported.
    missingId: {
      id = R.id.tv_content_dot;
      TextView tvContentDot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDot == null) {
        break missingId;
      }

      id = R.id.tv_title_card;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      return new ScheduleTitleBinding((ConstraintLayout) rootView, tvContentDot, tvTitleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
