/*
 * Holds a typed reference to the root and to each of fifty views in the coupon_details layout, so
 * other code can read and update them without looking each one up by id. inflate builds the layout
 * and passes its root to bind. bind looks the views up in a fixed order and stops with an
 * exception at the first one that is absent. Only after every lookup succeeds does it call the
 * constructor, which stores the references in final fields. getRoot then returns the
 * RelativeLayout at the top of that hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponDetailsBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to RelativeLayout; getRoot returns
   * it, and every other field refers to one of its descendants.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView assignedCoursesText;

  @NonNull
  public final LinearLayout bottomShareWhatsapp;

  /**
   * bind finds this view by the id content, so that id and the layout must agree.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponCreatedBy;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final LinearLayout couponUsageLimit;

  @NonNull
  public final TextView couponUsageLimitText;

  @NonNull
  public final TextView dashSeperator;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final ImageView imgFootericon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMakeInactive;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivShareCoupon;

  @NonNull
  public final LinearLayout llAssignedCourses;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llLabelCouponStatus;

  /**
   * Declared as RelativeLayout, not LinearLayout like most ll fields. If the layout element
   * changes type, this field, the constructor parameter and the local in bind must change
   * together, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMakeInactive;

  @NonNull
  public final LinearLayout llMinimumOrderValue;

  /**
   * Also a RelativeLayout, so the same rule applies as for llMakeInactive.
   */
  @NonNull
  public final RelativeLayout llShareCoupon;

  @NonNull
  public final LinearLayout llShareWhatsapp;

  @NonNull
  public final TextView makeInactiveButton;

  @NonNull
  public final TextView minOrderValueText;

  @NonNull
  public final TextView numberAssignedCourses;

  @NonNull
  public final TextView numberCouponUsageLimit;

  @NonNull
  public final TextView numberMinimumOrderValue;

  @NonNull
  public final TextView numberTotalStudents;

  @NonNull
  public final TextView numberUsagePerStudent;

  @NonNull
  public final TextView numberUsageTillDate;

  @NonNull
  public final TextView sharecouponButton;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView studentType;

  @NonNull
  public final TextView titleCouponCode;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout element must
   * be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalStudentsText;

  @NonNull
  public final TextView tvShareWhatsapp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as LinearLayout, not TextView, so it has no setText; text must go through a TextView
   * field.
   */
  @NonNull
  public final LinearLayout tvTotalStudents;

  /**
   * Also a LinearLayout, with the same limit as tvTotalStudents.
   */
  @NonNull
  public final LinearLayout tvUsageTillDate;

  @NonNull
  public final TextView tvViewHistory;

  /**
   * Typed as TextView, so it can take text directly and has no child views.
   */
  @NonNull
  public final TextView usageExhaustedLayout;

  @NonNull
  public final LinearLayout usagePerStudent;

  @NonNull
  public final TextView usagePerStudentText;

  @NonNull
  public final TextView usageTillDateText;

  /**
   * Stores the given views without looking anything up or checking that they share one hierarchy.
   * bind is the only caller here that first makes sure each view exists under the root.
   */
  public CouponDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView assignedCoursesText, @NonNull LinearLayout bottomShareWhatsapp,
      @NonNull LinearLayout content, @NonNull TextView couponCode,
      @NonNull TextView couponCreatedBy, @NonNull TextView couponName,
      @NonNull TextView couponStatus, @NonNull LinearLayout couponUsageLimit,
      @NonNull TextView couponUsageLimitText, @NonNull TextView dashSeperator,
      @NonNull TextView deleteButton, @NonNull LinearLayout deleteLayout, @NonNull ImageView dot,
      @NonNull TextView endDateTime, @NonNull ImageView imgFootericon, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMakeInactive, @NonNull ImageView ivShareIcon,
      @NonNull ImageView ivShareCoupon, @NonNull LinearLayout llAssignedCourses,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llLabelCouponStatus,
      @NonNull RelativeLayout llMakeInactive, @NonNull LinearLayout llMinimumOrderValue,
      @NonNull RelativeLayout llShareCoupon, @NonNull LinearLayout llShareWhatsapp,
      @NonNull TextView makeInactiveButton, @NonNull TextView minOrderValueText,
      @NonNull TextView numberAssignedCourses, @NonNull TextView numberCouponUsageLimit,
      @NonNull TextView numberMinimumOrderValue, @NonNull TextView numberTotalStudents,
      @NonNull TextView numberUsagePerStudent, @NonNull TextView numberUsageTillDate,
      @NonNull TextView sharecouponButton, @NonNull TextView startDateTime,
      @NonNull TextView studentType, @NonNull TextView titleCouponCode, @NonNull Toolbar toolbar,
      @NonNull TextView totalStudentsText, @NonNull TextView tvShareWhatsapp,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTotalStudents,
      @NonNull LinearLayout tvUsageTillDate, @NonNull TextView tvViewHistory,
      @NonNull TextView usageExhaustedLayout, @NonNull LinearLayout usagePerStudent,
      @NonNull TextView usagePerStudentText, @NonNull TextView usageTillDateText) {
    // @NonNull is only an annotation, so nothing stops a direct caller from storing a null here;
    // only bind guarantees non-null values.
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.assignedCoursesText = assignedCoursesText;
    this.bottomShareWhatsapp = bottomShareWhatsapp;
    this.content = content;
    this.couponCode = couponCode;
    this.couponCreatedBy = couponCreatedBy;
    this.couponName = couponName;
    this.couponStatus = couponStatus;
    this.couponUsageLimit = couponUsageLimit;
    this.couponUsageLimitText = couponUsageLimitText;
    this.dashSeperator = dashSeperator;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.dot = dot;
    this.endDateTime = endDateTime;
    this.imgFootericon = imgFootericon;
    this.ivDelete = ivDelete;
    this.ivMakeInactive = ivMakeInactive;
    this.ivShareIcon = ivShareIcon;
    this.ivShareCoupon = ivShareCoupon;
    this.llAssignedCourses = llAssignedCourses;
    this.llDate = llDate;
    this.llLabelCouponStatus = llLabelCouponStatus;
    this.llMakeInactive = llMakeInactive;
    this.llMinimumOrderValue = llMinimumOrderValue;
    this.llShareCoupon = llShareCoupon;
    this.llShareWhatsapp = llShareWhatsapp;
    this.makeInactiveButton = makeInactiveButton;
    this.minOrderValueText = minOrderValueText;
    this.numberAssignedCourses = numberAssignedCourses;
    this.numberCouponUsageLimit = numberCouponUsageLimit;
    this.numberMinimumOrderValue = numberMinimumOrderValue;
    this.numberTotalStudents = numberTotalStudents;
    this.numberUsagePerStudent = numberUsagePerStudent;
    this.numberUsageTillDate = numberUsageTillDate;
    this.sharecouponButton = sharecouponButton;
    this.startDateTime = startDateTime;
    this.studentType = studentType;
    this.titleCouponCode = titleCouponCode;
    this.toolbar = toolbar;
    this.totalStudentsText = totalStudentsText;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.tvTitle = tvTitle;
    this.tvTotalStudents = tvTotalStudents;
    this.tvUsageTillDate = tvUsageTillDate;
    this.tvViewHistory = tvViewHistory;
    this.usageExhaustedLayout = usageExhaustedLayout;
    this.usagePerStudent = usagePerStudent;
    this.usagePerStudentText = usagePerStudentText;
    this.usageTillDateText = usageTillDateText;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a view with no parent yet, such as one handed to setContentView.
   */
  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, and the
    // returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates coupon_details and binds it. If the layout is missing a required view, the inflated
   * root is already attached to parent when bind throws.
   */
  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params suited to that parent while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.coupon_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the type check of the root happen in bind, so inflate adds no checks of its
    // own.
    return bind(root);
  }

  /**
   * Binds a view that has already been inflated. The checks run in the order written, so when
   * several views are missing, the error names the one checked first.
   */
  @NonNull
  public static CouponDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so any break leaves id holding exactly the id that
    // failed.
    missingId: {
      // amountLabel is checked first, so if it and toolbar are both missing, the message names
      // amountLabel.
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.assignedCoursesText;
      TextView assignedCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (assignedCoursesText == null) {
        break missingId;
      }

      // Resource names here can differ from field names, such as bottom_shareWhatsapp for
      // bottomShareWhatsapp. The error message shows the resource name.
      id = R.id.bottom_shareWhatsapp;
      LinearLayout bottomShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareWhatsapp == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCreatedBy;
      TextView couponCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (couponCreatedBy == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponStatus;
      TextView couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.couponUsageLimit;
      LinearLayout couponUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (couponUsageLimit == null) {
        break missingId;
      }

      id = R.id.couponUsageLimitText;
      TextView couponUsageLimitText = ViewBindings.findChildViewById(rootView, id);
      if (couponUsageLimitText == null) {
        break missingId;
      }

      id = R.id.dashSeperator;
      TextView dashSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dashSeperator == null) {
        break missingId;
      }

      // If this view is missing, the message ends with id/delete_button, the resource entry name,
      // not the field name deleteButton.
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.imgFootericon;
      ImageView imgFootericon = ViewBindings.findChildViewById(rootView, id);
      if (imgFootericon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_makeinactive;
      ImageView ivMakeInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeInactive == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_sharecoupon;
      ImageView ivShareCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCoupon == null) {
        break missingId;
      }

      id = R.id.ll_assignedcourses;
      LinearLayout llAssignedCourses = ViewBindings.findChildViewById(rootView, id);
      if (llAssignedCourses == null) {
        break missingId;
      }

      id = R.id.ll_Date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llLabel_couponStatus;
      LinearLayout llLabelCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLabelCouponStatus == null) {
        break missingId;
      }

      id = R.id.ll_makeInactive;
      // findChildViewById returns a generic type, so a layout element of another class fails here
      // with ClassCastException, not with the missing-view error.
      RelativeLayout llMakeInactive = ViewBindings.findChildViewById(rootView, id);
      if (llMakeInactive == null) {
        break missingId;
      }

      id = R.id.ll_minimumOrderValue;
      LinearLayout llMinimumOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (llMinimumOrderValue == null) {
        break missingId;
      }

      id = R.id.ll_shareCoupon;
      RelativeLayout llShareCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llShareCoupon == null) {
        break missingId;
      }

      id = R.id.ll_shareWhatsapp;
      LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.makeinactive_button;
      TextView makeInactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (makeInactiveButton == null) {
        break missingId;
      }

      id = R.id.minOrderValueText;
      TextView minOrderValueText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueText == null) {
        break missingId;
      }

      id = R.id.number_assignedcourses;
      TextView numberAssignedCourses = ViewBindings.findChildViewById(rootView, id);
      if (numberAssignedCourses == null) {
        break missingId;
      }

      id = R.id.number_couponUsageLimit;
      TextView numberCouponUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (numberCouponUsageLimit == null) {
        break missingId;
      }

      id = R.id.number_minimumOrderValue;
      TextView numberMinimumOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (numberMinimumOrderValue == null) {
        break missingId;
      }

      id = R.id.number_totalStudents;
      TextView numberTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (numberTotalStudents == null) {
        break missingId;
      }

      id = R.id.number_usagePerStudent;
      TextView numberUsagePerStudent = ViewBindings.findChildViewById(rootView, id);
      if (numberUsagePerStudent == null) {
        break missingId;
      }

      id = R.id.numberUsageTillDate;
      TextView numberUsageTillDate = ViewBindings.findChildViewById(rootView, id);
      if (numberUsageTillDate == null) {
        break missingId;
      }

      id = R.id.sharecoupon_button;
      TextView sharecouponButton = ViewBindings.findChildViewById(rootView, id);
      if (sharecouponButton == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.studentType;
      TextView studentType = ViewBindings.findChildViewById(rootView, id);
      if (studentType == null) {
        break missingId;
      }

      id = R.id.titleCouponCode;
      TextView titleCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCouponCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A missing toolbar stops binding here, even though the views checked after it would still
      // be found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalStudentsText;
      TextView totalStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (totalStudentsText == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      // Assigned to a LinearLayout local; a TextView with this id would fail here with
      // ClassCastException.
      LinearLayout tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tv_usageTillDate;
      LinearLayout tvUsageTillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTillDate == null) {
        break missingId;
      }

      id = R.id.tv_viewHistory;
      TextView tvViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHistory == null) {
        break missingId;
      }

      id = R.id.usageExhaustedLayout;
      // A TextView local despite the name; any other element type with this id fails the cast
      // here.
      TextView usageExhaustedLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageExhaustedLayout == null) {
        break missingId;
      }

      id = R.id.usagePerStudent;
      LinearLayout usagePerStudent = ViewBindings.findChildViewById(rootView, id);
      if (usagePerStudent == null) {
        break missingId;
      }

      id = R.id.usagePerStudentText;
      TextView usagePerStudentText = ViewBindings.findChildViewById(rootView, id);
      if (usagePerStudentText == null) {
        break missingId;
      }

      // Last lookup: falling past this check is the only way to reach the constructor call.
      id = R.id.usageTillDateText;
      TextView usageTillDateText = ViewBindings.findChildViewById(rootView, id);
      if (usageTillDateText == null) {
        break missingId;
      }

      // The cast runs only after all fifty lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException even when every child is present.
      return new CouponDetailsBinding((RelativeLayout) rootView, amountLabel, assignedCoursesText,
          bottomShareWhatsapp, content, couponCode, couponCreatedBy, couponName, couponStatus,
          couponUsageLimit, couponUsageLimitText, dashSeperator, deleteButton, deleteLayout, dot,
          endDateTime, imgFootericon, ivDelete, ivMakeInactive, ivShareIcon, ivShareCoupon,
          llAssignedCourses, llDate, llLabelCouponStatus, llMakeInactive, llMinimumOrderValue,
          llShareCoupon, llShareWhatsapp, makeInactiveButton, minOrderValueText,
          numberAssignedCourses, numberCouponUsageLimit, numberMinimumOrderValue,
          numberTotalStudents, numberUsagePerStudent, numberUsageTillDate, sharecouponButton,
          startDateTime, studentType, titleCouponCode, toolbar, totalStudentsText, tvShareWhatsapp,
          tvTitle, tvTotalStudents, tvUsageTillDate, tvViewHistory, usageExhaustedLayout,
          usagePerStudent, usagePerStudentText, usageTillDateText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not an inflation error, so handlers must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
