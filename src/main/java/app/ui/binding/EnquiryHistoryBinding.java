/*
 * Holds typed references to the enquiry history screen's views, built from the
 * activity_enquiry_history layout. Both inflate overloads create the view tree and pass its root
 * to bind. bind looks up the RecyclerView, the Toolbar and the TextView by id and stops at the
 * first one that is absent. The constructor only stores what bind found, so a binding built
 * through bind never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnquiryHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvEnquiryHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnquiryHistory;

  public EnquiryHistoryBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvEnquiryHistory, @NonNull Toolbar toolbar,
      @NonNull TextView tvEnquiryHistory) {
    this.root = root;
    this.rvEnquiryHistory = rvEnquiryHistory;
    this.toolbar = toolbar;
    this.tvEnquiryHistory = tvEnquiryHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. Attaching is done by hand below, and parent is still passed so its layout params
    // apply. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_enquiry_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the id that failed; the block itself only
    // ever ends by returning once all three views are found.
    missingId: {
      id = R.id.rv_enquiry_history;
      RecyclerView rvEnquiryHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEnquiryHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_history;
      TextView tvEnquiryHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on this success path, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new EnquiryHistoryBinding((LinearLayout) rootView, rvEnquiryHistory, toolbar,
          tvEnquiryHistory);
    }
    // Example: if only the toolbar is absent, id is R.id.toolbar at this point, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
