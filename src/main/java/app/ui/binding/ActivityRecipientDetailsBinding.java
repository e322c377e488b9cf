/*
 * Gives typed access to the views of the activity_recipient_details layout, including a done
 * button in its card, a recipients list with header and labels, and a toolbar. The search area is
 * not stored as a view: the view under sv_recipient is wrapped in a nested SearchLayoutBinding, so
 * its inner views are reached through that object. inflate builds the layout and passes the root
 * to bind, which resolves each child in order and throws naming the first missing one. getRoot
 * returns the RelativeLayout root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityRecipientDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final LinearLayout llRecipientHeader;

  @NonNull
  public final RecyclerView rvAllRecipients;

  /**
   * A nested binding, not a view: it is built from the view found under sv_recipient, and its own
   * fields reach the inner search views.
   */
  @NonNull
  public final SearchLayoutBinding recipientSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchesLabel;

  @NonNull
  public final TextView tvRecipientSelectAll;

  public ActivityRecipientDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bDone, @NonNull CardView cvDone, @NonNull LinearLayout llRecipientHeader,
      @NonNull RecyclerView rvAllRecipients, @NonNull SearchLayoutBinding recipientSearch,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatchesLabel,
      @NonNull TextView tvRecipientSelectAll) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cvDone = cvDone;
    this.llRecipientHeader = llRecipientHeader;
    this.rvAllRecipients = rvAllRecipients;
    this.recipientSearch = recipientSearch;
    this.toolbar = toolbar;
    this.tvBatchesLabel = tvBatchesLabel;
    this.tvRecipientSelectAll = tvRecipientSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_recipient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipientDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every step assigns id before searching, so a break leaves id naming the view that came back
    // null; only the first missing view is reported.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.ll_recipient_header;
      LinearLayout llRecipientHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientHeader == null) {
        break missingId;
      }

      id = R.id.rv_all_recipients;
      RecyclerView rvAllRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvAllRecipients == null) {
        break missingId;
      }

      id = R.id.sv_recipient;
      // Found as a plain View because it is passed straight to SearchLayoutBinding.bind; the id
      // sv_recipient differs from the field name recipientSearch.
      View recipientSearchView = ViewBindings.findChildViewById(rootView, id);
      if (recipientSearchView == null) {
        break missingId;
      }
      // Anything thrown by the nested bind is not caught here, so it propagates without this
      // method's missing-view message; id still holds sv_recipient, but is read only after a
      // break.
      SearchLayoutBinding recipientSearch = SearchLayoutBinding.bind(recipientSearchView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches_label;
      TextView tvBatchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchesLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipient_select_all;
      TextView tvRecipientSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientSelectAll == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ActivityRecipientDetailsBinding((RelativeLayout) rootView, bDone, cvDone,
          llRecipientHeader, rvAllRecipients, recipientSearch, toolbar, tvBatchesLabel,
          tvRecipientSelectAll);
    }
    // Turns the failing int id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
