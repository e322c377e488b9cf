/*
 * Binds the activity_student_details layout, rooted at a RelativeLayout, to typed fields. Five of
 * its children are wrapped in their own bindings: contact details, fee history, attendance,
 * performance and profile picture. A SwipeRefreshLayout and a Toolbar are found as plain
 * descendants. Either inflate overload ends in bind, which resolves the children in order and
 * throws on the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding built from contact_details_student_details; its field name differs from that
   * id.
   */
  @NonNull
  public final ContactDetailsBinding contactDetails;

  @NonNull
  public final FeeHistoryBinding feeHistory;

  @NonNull
  public final AttendanceBinding layoutAttendance;

  @NonNull
  public final PerformanceBinding performanceLayout;

  @NonNull
  public final ProfilePictureBinding profilePictureStudentDetails;

  /**
   * Unlike a layout rooted at a SwipeRefreshLayout, here it is an ordinary descendant found by id,
   * not the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public StudentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactDetailsBinding contactDetails, @NonNull FeeHistoryBinding feeHistory,
      @NonNull AttendanceBinding layoutAttendance,
      @NonNull PerformanceBinding performanceLayout,
      @NonNull ProfilePictureBinding profilePictureStudentDetails,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactDetails = contactDetails;
    this.feeHistory = feeHistory;
    this.layoutAttendance = layoutAttendance;
    this.performanceLayout = performanceLayout;
    this.profilePictureStudentDetails = profilePictureStudentDetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent, and
   * the null-parent addView path is never taken.
   */
  @NonNull
  public static StudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_student_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Children are resolved in field order. A missing fee_history_student_details is reported even
    // if later ids are missing too.
    missingId: {
      id = R.id.contact_details_student_details;
      View contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }
      // Reached only when the outer child exists. Each nested binding repeats this pattern: find
      // the view, then wrap it with its class's bind.
      ContactDetailsBinding binding_contactDetails = ContactDetailsBinding.bind(contactDetails);

      id = R.id.fee_history_student_details;
      View feeHistory = ViewBindings.findChildViewById(rootView, id);
      if (feeHistory == null) {
        break missingId;
      }
      FeeHistoryBinding binding_feeHistory = FeeHistoryBinding.bind(feeHistory);

      id = R.id.layout_attendance;
      View layoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendance == null) {
        break missingId;
      }
      AttendanceBinding binding_layoutAttendance = AttendanceBinding.bind(layoutAttendance);

      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      PerformanceBinding binding_performanceLayout = PerformanceBinding.bind(performanceLayout);

      id = R.id.profile_picture_student_details;
      View profilePictureStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureStudentDetails == null) {
        break missingId;
      }
      ProfilePictureBinding binding_profilePictureStudentDetails = ProfilePictureBinding.bind(profilePictureStudentDetails);

      id = R.id.swipe_refresh_layout;
      // Found as a descendant like any other child, so a missing swipe_refresh_layout is reported
      // by name.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The five nested bindings stand in for their raw views. The root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new StudentDetailsBinding((RelativeLayout) rootView, binding_contactDetails,
          binding_feeHistory, binding_layoutAttendance, binding_performanceLayout,
          binding_profilePictureStudentDetails, swipeRefreshLayout, toolbar);
    }
    // id is the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
