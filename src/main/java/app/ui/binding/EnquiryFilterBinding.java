/*
 * Wraps the activity_enquiry_filter layout. inflate builds the view tree, bind finds 19 required
 * children by ID in a fixed order, and the constructor keeps them as public final fields. Callers
 * get buttons, lists and labels without calling findViewById again. The object holds only
 * references into the tree under rootView, and any missing view fails the whole bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EnquiryFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to R.id.b_done, so the field and ID names differ.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final RecyclerView rvActivityStatus;

  @NonNull
  public final RecyclerView rvAssignedTo;

  @NonNull
  public final RecyclerView rvClassSub;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvFollowup;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvClassSub;

  @NonNull
  public final TextView tvDate;

  /**
   * Bound to R.id.tv_enqiury, which is the name to search for in the layout when changing this
   * view.
   */
  @NonNull
  public final TextView tvEnquiry;

  @NonNull
  public final TextView tvFollowup;

  @NonNull
  public final TextView tvSources;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvViewMoreAssigned;

  /**
   * Keeps the views as given, with no checks that they are non-null or belong to rootView's tree.
   */
  public EnquiryFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout llBtnDone, @NonNull RecyclerView rvActivityStatus,
      @NonNull RecyclerView rvAssignedTo, @NonNull RecyclerView rvClassSub,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvFollowup,
      @NonNull RecyclerView rvSources, @NonNull RecyclerView rvStatus, @NonNull Toolbar toolbar,
      @NonNull TextView tvActivityStatus, @NonNull TextView tvAssignedTo,
      @NonNull TextView tvClassSub, @NonNull TextView tvDate, @NonNull TextView tvEnquiry,
      @NonNull TextView tvFollowup, @NonNull TextView tvSources, @NonNull TextView tvViewMore,
      @NonNull TextView tvViewMoreAssigned) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llBtnDone = llBtnDone;
    this.rvActivityStatus = rvActivityStatus;
    this.rvAssignedTo = rvAssignedTo;
    this.rvClassSub = rvClassSub;
    this.rvDate = rvDate;
    this.rvFollowup = rvFollowup;
    this.rvSources = rvSources;
    this.rvStatus = rvStatus;
    this.toolbar = toolbar;
    this.tvActivityStatus = tvActivityStatus;
    this.tvAssignedTo = tvAssignedTo;
    this.tvClassSub = tvClassSub;
    this.tvDate = tvDate;
    this.tvEnquiry = tvEnquiry;
    this.tvFollowup = tvFollowup;
    this.tvSources = tvSources;
    this.tvViewMore = tvViewMore;
    this.tvViewMoreAssigned = tvViewMoreAssigned;
  }

  /**
   * Gives callers the RelativeLayout type directly, with no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams come from a container and nothing is attached.
   */
  @NonNull
  public static EnquiryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_enquiry_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static EnquiryFilterBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID is reported below.
    int id;
    // The lookup order decides which ID is reported. Example: if rv_date is missing, b_done
    // through rv_class_sub succeed, the sixth lookup breaks with id set to rv_date, and later IDs
    // are not checked.
    missingId: {
      id = R.id.b_done;
      // A view with this ID but another class throws ClassCastException at the assignment instead
      // of breaking out.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.rv_activity_status;
      RecyclerView rvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityStatus == null) {
        break missingId;
      }

      id = R.id.rv_assigned_to;
      RecyclerView rvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedTo == null) {
        break missingId;
      }

      id = R.id.rv_class_sub;
      RecyclerView rvClassSub = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSub == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_followup;
      RecyclerView rvFollowup = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowup == null) {
        break missingId;
      }

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      // The same R.id.toolbar constant is used by the other bindings; each lookup searches only
      // beneath its own root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_status;
      TextView tvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tv_assigned_to;
      TextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tv_class_sub;
      TextView tvClassSub = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSub == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_enqiury;
      TextView tvEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_followup;
      TextView tvFollowup = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowup == null) {
        break missingId;
      }

      id = R.id.tv_sources;
      TextView tvSources = ViewBindings.findChildViewById(rootView, id);
      if (tvSources == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tv_view_more_assigned;
      TextView tvViewMoreAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreAssigned == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; any other root throws ClassCastException even after
      // all children were found.
      return new EnquiryFilterBinding((RelativeLayout) rootView, btnDone, llBtnDone, rvActivityStatus,
          rvAssignedTo, rvClassSub, rvDate, rvFollowup, rvSources, rvStatus, toolbar,
          tvActivityStatus, tvAssignedTo, tvClassSub, tvDate, tvEnquiry, tvFollowup, tvSources,
          tvViewMore, tvViewMoreAssigned);
    }
    // Turns the failing integer into its package:type/name string for the message, e.g. one ending
    // in id/rv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a full binding or throws; it never returns null or partial fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
