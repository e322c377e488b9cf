/*
 * Gives typed, final references to the children of the activity_free_test_timeline layout so
 * callers reach them without repeated id lookups. Callers either use an inflate overload, which
 * builds the view tree and passes its root to bind, or call bind directly on a tree they already
 * hold. bind looks up twenty required children in a fixed order and builds the object only when
 * all of them are found. The first missing child ends the search, and a NullPointerException is
 * thrown that names its id. Every field is set once in the constructor, so a binding always
 * reflects the single tree it was bound to.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FreeTestTimelineBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to ConstraintLayout. getRoot returns it. A root of any
   * other type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnSaveTestDetails;

  @NonNull
  public final ConstraintLayout clStudentAttempts;

  @NonNull
  public final ConstraintLayout clStudentAttemptsTimes;

  /**
   * Not a view but a nested binding, built from the child whose id is cl_test_info. Views inside
   * that subtree are reached through its own fields. cvTestInfo is a different child, found under
   * a different id.
   */
  @NonNull
  public final TestItemBinding testInfo;

  @NonNull
  public final CardView cvTestInfo;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final CardView llSaveTestDetails;

  @NonNull
  public final LinearLayout llTestAns1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvTestAns2;

  @NonNull
  public final TextView tvTestQues1;

  @NonNull
  public final TextView tvTestQues2;

  @NonNull
  public final TextView tvTestTime1;

  @NonNull
  public final TextView tvTestTime2;

  @NonNull
  public final TextView tvTestTo;

  @NonNull
  public final View viewDivider1;

  /**
   * Stores each argument as given and checks nothing; the NonNull annotations are not enforced at
   * runtime. Only bind guarantees that every reference is non-null and comes from the same tree,
   * so anyone calling this constructor directly has to ensure that.
   */
  public FreeTestTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnSaveTestDetails, @NonNull ConstraintLayout clStudentAttempts,
      @NonNull ConstraintLayout clStudentAttemptsTimes, @NonNull TestItemBinding testInfo,
      @NonNull CardView cvTestInfo, @NonNull ImageView ivClock, @NonNull ImageView ivRepeat,
      @NonNull CardView llSaveTestDetails, @NonNull LinearLayout llTestAns1,
      @NonNull Toolbar toolbar, @NonNull TextView tvChange1, @NonNull TextView tvChange2,
      @NonNull TextView tvTestAns2, @NonNull TextView tvTestQues1, @NonNull TextView tvTestQues2,
      @NonNull TextView tvTestTime1, @NonNull TextView tvTestTime2, @NonNull TextView tvTestTo,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveTestDetails = btnSaveTestDetails;
    this.clStudentAttempts = clStudentAttempts;
    this.clStudentAttemptsTimes = clStudentAttemptsTimes;
    this.testInfo = testInfo;
    this.cvTestInfo = cvTestInfo;
    this.ivClock = ivClock;
    this.ivRepeat = ivRepeat;
    this.llSaveTestDetails = llSaveTestDetails;
    this.llTestAns1 = llTestAns1;
    this.toolbar = toolbar;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvTestAns2 = tvTestAns2;
    this.tvTestQues1 = tvTestQues1;
    this.tvTestQues2 = tvTestQues2;
    this.tvTestTime1 = tvTestTime1;
    this.tvTestTime2 = tvTestTime2;
    this.tvTestTo = tvTestTo;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment. With no parent, the
    // inflater has nothing from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create layout params that
    // suit the parent without adding the view. Attaching is done separately because inflate with
    // attach set to true returns the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_free_test_timeline, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent, this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestTimelineBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each step records the id before it looks the view up, so id always holds the id of the view
    // currently being checked. Children are checked in declaration order, and a layout missing
    // several of them reports only the first one in this order.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_test_details;
      AppCompatButton btnSaveTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts;
      ConstraintLayout clStudentAttempts = ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttempts == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts_times;
      ConstraintLayout clStudentAttemptsTimes = ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttemptsTimes == null) {
        break missingId;
      }

      id = R.id.cl_test_info;
      // Typed as a plain View because the child is not stored directly; it is wrapped in a
      // TestItemBinding. Anything thrown by TestItemBinding.bind propagates as is and never
      // reaches the missing-id message below.
      View testInfo = ViewBindings.findChildViewById(rootView, id);
      if (testInfo == null) {
        break missingId;
      }
      TestItemBinding binding__testInfo = TestItemBinding.bind(testInfo);

      id = R.id.cv_test_info;
      CardView cvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTestInfo == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ll_save_test_details;
      CardView llSaveTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.ll_test_ans_1;
      LinearLayout llTestAns1 = ViewBindings.findChildViewById(rootView, id);
      if (llTestAns1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_change2;
      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ans2;
      TextView tvTestAns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAns2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques1;
      TextView tvTestQues1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues1 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques2;
      TextView tvTestQues2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues2 == null) {
        break missingId;
      }

      id = R.id.tv_test_time1;
      TextView tvTestTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime1 == null) {
        break missingId;
      }

      id = R.id.tv_test_time2;
      TextView tvTestTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime2 == null) {
        break missingId;
      }

      id = R.id.tv_test_to;
      TextView tvTestTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type is.
      return new FreeTestTimelineBinding((ConstraintLayout) rootView, appBar, btnSaveTestDetails,
          clStudentAttempts, clStudentAttemptsTimes, binding__testInfo, cvTestInfo, ivClock,
          ivRepeat, llSaveTestDetails, llTestAns1, toolbar, tvChange1, tvChange2, tvTestAns2,
          tvTestQues1, tvTestQues2, tvTestTime1, tvTestTime2, tvTestTo, viewDivider1);
    }
    // Example: if app_bar through cl_student_attempts_times are all found but cl_test_info is not,
    // the break leaves id set to R.id.cl_test_info. getResourceName turns that id into its full
    // resource name for the message. The local String shadows the block label by name only; labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it. A layout that lacks a required id fails
    // here at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
