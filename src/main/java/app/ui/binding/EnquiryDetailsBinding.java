/*
 * Gives typed access to the views of the enquiry details layout. inflate builds the tree and
 * passes its root to bind, which checks eleven required children in a fixed order. It returns a
 * binding only when all of them exist, and otherwise throws with the name of the first missing id.
 * The root is cast to RelativeLayout, and the child under layout_enquiry is wrapped in its own
 * EnquiryLayoutBinding, reached through the layoutEnquiry field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnquiryDetailsBinding implements ViewBinding {
  /**
   * Cast from the bound view at the very end of bind, so a root that is not a RelativeLayout fails
   * with a ClassCastException only after every child was found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView civEnquiryStatus;

  @NonNull
  public final CardView cvActivityCall;

  @NonNull
  public final CardView cvActivityCounselling;

  @NonNull
  public final CardView cvActivityDemo;

  /**
   * Holds a nested binding built from the view with id layout_enquiry, not that view itself.
   */
  @NonNull
  public final EnquiryLayoutBinding layoutEnquiry;

  @NonNull
  public final LinearLayout llEnquiryEditNotes;

  @NonNull
  public final LinearLayout llStatusEdit;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnquiryStatus;

  @NonNull
  public final TextView tvNotes;

  /**
   * Stores the given references without checking them. Only bind guarantees that they all come
   * from the tree under rootView.
   */
  public EnquiryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView civEnquiryStatus, @NonNull CardView cvActivityCall,
      @NonNull CardView cvActivityCounselling, @NonNull CardView cvActivityDemo,
      @NonNull EnquiryLayoutBinding layoutEnquiry, @NonNull LinearLayout llEnquiryEditNotes,
      @NonNull LinearLayout llStatusEdit, @NonNull RecyclerView rvActivities,
      @NonNull Toolbar toolbar, @NonNull TextView tvEnquiryStatus, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.civEnquiryStatus = civEnquiryStatus;
    this.cvActivityCall = cvActivityCall;
    this.cvActivityCounselling = cvActivityCounselling;
    this.cvActivityDemo = cvActivityDemo;
    this.layoutEnquiry = layoutEnquiry;
    this.llEnquiryEditNotes = llEnquiryEditNotes;
    this.llStatusEdit = llStatusEdit;
    this.rvActivities = rvActivities;
    this.toolbar = toolbar;
    this.tvEnquiryStatus = tvEnquiryStatus;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters. attachToRoot false
    // keeps the returned view the layout's own root, and the attach, if asked for, is done
    // explicitly on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enquiry_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break leaves id holding the id just looked up, which the error path after the block
    // turns into a name.
    missingId: {
      id = R.id.civ_enquiry_status;
      // Assignment to a typed local casts the found view, so a view under this id of another class
      // fails with a ClassCastException, not the missing-view message.
      ImageView civEnquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (civEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.cv_activity_call;
      CardView cvActivityCall = ViewBindings.findChildViewById(rootView, id);
      if (cvActivityCall == null) {
        break missingId;
      }

      id = R.id.cv_activity_counselling;
      CardView cvActivityCounselling = ViewBindings.findChildViewById(rootView, id);
      if (cvActivityCounselling == null) {
        break missingId;
      }

      id = R.id.cv_activity_demo;
      CardView cvActivityDemo = ViewBindings.findChildViewById(rootView, id);
      if (cvActivityDemo == null) {
        break missingId;
      }

      id = R.id.layout_enquiry;
      View layoutEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnquiry == null) {
        break missingId;
      }
      // Built right after the presence check, so an exception from EnquiryLayoutBinding.bind
      // propagates before the later ids are searched.
      EnquiryLayoutBinding binding_layoutEnquiry = EnquiryLayoutBinding.bind(layoutEnquiry);

      id = R.id.ll_enquiry_edit_notes;
      LinearLayout llEnquiryEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiryEditNotes == null) {
        break missingId;
      }

      id = R.id.ll_status_edit;
      LinearLayout llStatusEdit = ViewBindings.findChildViewById(rootView, id);
      if (llStatusEdit == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_status;
      TextView tvEnquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so a new view must be added at the
      // same position in the fields, the constructor and this call.
      return new EnquiryDetailsBinding((RelativeLayout) rootView, civEnquiryStatus, cvActivityCall,
          cvActivityCounselling, cvActivityDemo, binding_layoutEnquiry, llEnquiryEditNotes,
          llStatusEdit, rvActivities, toolbar, tvEnquiryStatus, tvNotes);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_notes yields a
    // message ending in id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
