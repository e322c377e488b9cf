/*
 * Gives typed, ready-found references to thirty-five views of the activity_create_class layout so
 * callers never search the view tree themselves. Both inflate overloads build the layout and pass
 * its root to bind. bind looks each view up by id, in the same order as the fields. If every
 * lookup succeeds, it hands the views and the root to the constructor. The first lookup that
 * returns null ends the search, and bind throws a NullPointerException naming that view's
 * resource, so a binding made by bind never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateClassBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind; getRoot returns this same object, and every
   * other field was looked up from it.
   */
  public final ConstraintLayout rootView;

  public final Button bDone;

  public final TextView friText;

  /**
   * Typed as MaterialCardView despite the ll prefix, so only card and FrameLayout-family methods
   * apply, not LinearLayout ones.
   */
  public final MaterialCardView llBtnDone;

  public final LinearLayout llClassName;

  public final LinearLayout llDaysLayout;

  public final LinearLayout llSelectDate;

  public final LinearLayout llSelectEndTime;

  public final LinearLayout llSelectFaculty;

  public final LinearLayout llSelectSubject;

  public final LinearLayout llStartTime;

  /**
   * One of seven day TextViews (monText, tueText, wedText, thusText, friText, satText, sunText),
   * each found by its own id and kept apart from the rvDays list.
   */
  public final TextView monText;

  /**
   * rbOneTimeClass and rbRegularClass are looked up by their own ids; bind does not check that
   * they sit inside rgClass.
   */
  public final RadioButton rbOneTimeClass;

  public final RadioButton rbRegularClass;

  public final RadioGroup rgClass;

  /**
   * bind only finds this list; this class sets no adapter or layout manager, so it shows no items
   * until the caller supplies both.
   */
  public final RecyclerView rvDays;

  public final TextView satText;

  public final TextView sunText;

  public final TextView thusText;

  /**
   * The AndroidX appcompat Toolbar, so a platform android.widget.Toolbar under this id would make
   * bind's cast throw ClassCastException.
   */
  public final Toolbar toolbar;

  public final TextView tueText;

  /**
   * An EditText despite the tv prefix, so it takes typed input; a plain TextView under this id
   * would make bind's cast fail with ClassCastException.
   */
  public final EditText tvClassName;

  public final TextView tvClassNameLabel;

  public final TextView tvClassType;

  public final TextView tvDateLabel;

  public final TextView tvEndTimeLabel;

  public final TextView tvFacultyLabel;

  public final TextView tvSelectDate;

  public final TextView tvSelectDaysLabel;

  public final TextView tvSelectEndTime;

  public final TextView tvSelectFaculty;

  public final TextView tvSelectSubject;

  public final TextView tvStartTime;

  public final TextView tvStartTimeLabel;

  public final TextView tvSubjectLabel;

  public final TextView wedText;

  /**
   * Stores each argument without null or type checks, so only bind guarantees the fields are
   * filled. Many parameters share the TextView type, so swapping two still compiles; keep bind's
   * call in this exact order.
   */
  public CreateClassBinding(ConstraintLayout rootView, Button bDone,
      TextView friText, MaterialCardView llBtnDone,
      LinearLayout llClassName, LinearLayout llDaysLayout,
      LinearLayout llSelectDate, LinearLayout llSelectEndTime,
      LinearLayout llSelectFaculty, LinearLayout llSelectSubject,
      LinearLayout llStartTime, TextView monText,
      RadioButton rbOneTimeClass, RadioButton rbRegularClass,
      RadioGroup rgClass, RecyclerView rvDays, TextView satText,
      TextView sunText, TextView thusText, Toolbar toolbar,
      TextView tueText, EditText tvClassName, TextView tvClassNameLabel,
      TextView tvClassType, TextView tvDateLabel,
      TextView tvEndTimeLabel, TextView tvFacultyLabel,
      TextView tvSelectDate, TextView tvSelectDaysLabel,
      TextView tvSelectEndTime, TextView tvSelectFaculty,
      TextView tvSelectSubject, TextView tvStartTime,
      TextView tvStartTimeLabel, TextView tvSubjectLabel,
      TextView wedText) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.friText = friText;
    this.llBtnDone = llBtnDone;
    this.llClassName = llClassName;
    this.llDaysLayout = llDaysLayout;
    this.llSelectDate = llSelectDate;
    this.llSelectEndTime = llSelectEndTime;
    this.llSelectFaculty = llSelectFaculty;
    this.llSelectSubject = llSelectSubject;
    this.llStartTime = llStartTime;
    this.monText = monText;
    this.rbOneTimeClass = rbOneTimeClass;
    this.rbRegularClass = rbRegularClass;
    this.rgClass = rgClass;
    this.rvDays = rvDays;
    this.satText = satText;
    this.sunText = sunText;
    this.thusText = thusText;
    this.toolbar = toolbar;
    this.tueText = tueText;
    this.tvClassName = tvClassName;
    this.tvClassNameLabel = tvClassNameLabel;
    this.tvClassType = tvClassType;
    this.tvDateLabel = tvDateLabel;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvFacultyLabel = tvFacultyLabel;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectDaysLabel = tvSelectDaysLabel;
    this.tvSelectEndTime = tvSelectEndTime;
    this.tvSelectFaculty = tvSelectFaculty;
    this.tvSelectSubject = tvSelectSubject;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvSubjectLabel = tvSubjectLabel;
    this.wedText = wedText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container, and
   * nothing is attached.
   */
  public static CreateClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the parent generate the root's layout
    // params, while inflate returns the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_create_class, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and every id must resolve to a view of the type it is
   * cast to. If several views are missing, only the first in lookup order is reported.
   */
  public static CreateClassBinding bind(View rootView) {
    // id holds the view looked up last, so a failed lookup reports the missing view.
    int id;
    // A break skips the return at the end of this block and falls through to the throw; the return
    // is the block's only other exit.
    missingId: {
      id = R.id.b_done;
      Button bDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.friText;
      TextView friText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friText == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      MaterialCardView llBtnDone = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_class_name;
      LinearLayout llClassName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClassName == null) {
        break missingId;
      }

      id = R.id.llDaysLayout;
      LinearLayout llDaysLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDaysLayout == null) {
        break missingId;
      }

      // Example: if ll_select_date is absent, the five lookups above succeed, this one returns
      // null, and the message names ll_select_date even if later views are also missing.
      id = R.id.ll_select_date;
      LinearLayout llSelectDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_end_time;
      LinearLayout llSelectEndTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectEndTime == null) {
        break missingId;
      }

      id = R.id.ll_select_faculty;
      LinearLayout llSelectFaculty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectFaculty == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.monText;
      TextView monText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monText == null) {
        break missingId;
      }

      id = R.id.rb_one_time_class;
      RadioButton rbOneTimeClass = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbOneTimeClass == null) {
        break missingId;
      }

      id = R.id.rb_regular_class;
      RadioButton rbRegularClass = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRegularClass == null) {
        break missingId;
      }

      id = R.id.rg_class;
      RadioGroup rgClass = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgClass == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.satText;
      TextView satText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (satText == null) {
        break missingId;
      }

      id = R.id.sunText;
      TextView sunText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sunText == null) {
        break missingId;
      }

      id = R.id.thusText;
      TextView thusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tueText;
      TextView tueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tueText == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      EditText tvClassName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView tvClassNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView tvEndTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_faculty_label;
      TextView tvFacultyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_days_label;
      TextView tvSelectDaysLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_end_time;
      TextView tvSelectEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_faculty;
      TextView tvSelectFaculty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFaculty == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView tvStartTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_subject_label;
      TextView tvSubjectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectLabel == null) {
        break missingId;
      }

      id = R.id.wedText;
      TextView wedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wedText == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups return non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new CreateClassBinding((ConstraintLayout) rootView, bDone, friText, llBtnDone,
          llClassName, llDaysLayout, llSelectDate, llSelectEndTime, llSelectFaculty, llSelectSubject,
          llStartTime, monText, rbOneTimeClass, rbRegularClass, rgClass, rvDays, satText, sunText,
          thusText, toolbar, tueText, tvClassName, tvClassNameLabel, tvClassType, tvDateLabel,
          tvEndTimeLabel, tvFacultyLabel, tvSelectDate, tvSelectDaysLabel, tvSelectEndTime,
          tvSelectFaculty, tvSelectSubject, tvStartTime, tvStartTimeLabel, tvSubjectLabel,
          wedText);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable;
    // this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partial binding and need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
