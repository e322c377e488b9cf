/*
 * Keeps ready references to the views of the fragment_test_timings layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each required descendant by ID, in the order the fields are declared, and
 * passes them all to the constructor. Every field is final and set once, and getRoot returns the
 * RelativeLayout at the top of the tree. A tree whose root is not a RelativeLayout, or that lacks
 * any listed ID, makes bind throw rather than return a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; the class is final and has no setters, so a binding never changes once built.
 */
public final class FragmentTestTimingsBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout rather than copied, so changes made through
   * this field show on screen directly.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.b_done, not an ID spelled like the field name, so searching the layout
   * for the field name will not find this view.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbNoa;

  @NonNull
  public final CheckBox cbRemindSmsTest;

  @NonNull
  public final CheckBox cbSendSmsTest;

  /**
   * The only EditText in the binding; every other input here is a CheckBox, radio button or
   * switch.
   */
  @NonNull
  public final EditText etNoOfAttempts;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCmsTime;

  @NonNull
  public final LinearLayout llDeadline;

  @NonNull
  public final LinearLayout llNoa;

  @NonNull
  public final LinearLayout llOfflineProprofsTime;

  @NonNull
  public final LinearLayout llSelectResultDate;

  @NonNull
  public final LinearLayout llShowResults;

  @NonNull
  public final LinearLayout llSpecificDate;

  @NonNull
  public final LinearLayout llTestResultSettings;

  @NonNull
  public final LinearLayout llTestSpecificTime;

  /**
   * Found as a descendant of rootView like the other fields, so it is a container inside the
   * RelativeLayout, not the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * One of two AppCompatRadioButton fields; nothing in this class groups them, so any mutual
   * exclusion must come from the layout or from the caller.
   */
  @NonNull
  public final AppCompatRadioButton rbDeadline;

  @NonNull
  public final AppCompatRadioButton rbSpecificDate;

  /**
   * An AppCompat SwitchCompat, which is not a subclass of the platform Switch, so code that casts
   * it to android.widget.Switch would fail.
   */
  @NonNull
  public final SwitchCompat swTestResult;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvNoOfAttemptsLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOnSpecificDate;

  @NonNull
  public final TextView tvSampleResult;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectEndTime;

  @NonNull
  public final TextView tvSelectStartTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvShowResultInfo;

  @NonNull
  public final TextView tvSmsLabel;

  @NonNull
  public final TextView tvSpecificDate;

  @NonNull
  public final TextView tvStartTimeLabel;

  @NonNull
  public final TextView tvTestbookInfo;

  @NonNull
  public final TextView tvTimeLabel;

  public FragmentTestTimingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox cbNoa, @NonNull CheckBox cbRemindSmsTest,
      @NonNull CheckBox cbSendSmsTest, @NonNull EditText etNoOfAttempts,
      @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llCmsTime,
      @NonNull LinearLayout llDeadline, @NonNull LinearLayout llNoa,
      @NonNull LinearLayout llOfflineProprofsTime, @NonNull LinearLayout llSelectResultDate,
      @NonNull LinearLayout llShowResults, @NonNull LinearLayout llSpecificDate,
      @NonNull LinearLayout llTestResultSettings, @NonNull LinearLayout llTestSpecificTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatRadioButton rbDeadline,
      @NonNull AppCompatRadioButton rbSpecificDate, @NonNull SwitchCompat swTestResult,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDeadline, @NonNull TextView tvEndTimeLabel,
      @NonNull TextView tvNoOfAttemptsLabel, @NonNull TextView tvNote,
      @NonNull TextView tvOnSpecificDate, @NonNull TextView tvSampleResult,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectEndTime,
      @NonNull TextView tvSelectStartTime, @NonNull TextView tvSelectTime,
      @NonNull TextView tvShowResultInfo, @NonNull TextView tvSmsLabel,
      @NonNull TextView tvSpecificDate, @NonNull TextView tvStartTimeLabel,
      @NonNull TextView tvTestbookInfo, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbNoa = cbNoa;
    this.cbRemindSmsTest = cbRemindSmsTest;
    this.cbSendSmsTest = cbSendSmsTest;
    this.etNoOfAttempts = etNoOfAttempts;
    this.llBtnDone = llBtnDone;
    this.llCmsTime = llCmsTime;
    this.llDeadline = llDeadline;
    this.llNoa = llNoa;
    this.llOfflineProprofsTime = llOfflineProprofsTime;
    this.llSelectResultDate = llSelectResultDate;
    this.llShowResults = llShowResults;
    this.llSpecificDate = llSpecificDate;
    this.llTestResultSettings = llTestResultSettings;
    this.llTestSpecificTime = llTestSpecificTime;
    this.nestedScrollView = nestedScrollView;
    this.rbDeadline = rbDeadline;
    this.rbSpecificDate = rbSpecificDate;
    this.swTestResult = swTestResult;
    this.tvDateLabel = tvDateLabel;
    this.tvDeadline = tvDeadline;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvNoOfAttemptsLabel = tvNoOfAttemptsLabel;
    this.tvNote = tvNote;
    this.tvOnSpecificDate = tvOnSpecificDate;
    this.tvSampleResult = tvSampleResult;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectEndTime = tvSelectEndTime;
    this.tvSelectStartTime = tvSelectStartTime;
    this.tvSelectTime = tvSelectTime;
    this.tvShowResultInfo = tvShowResultInfo;
    this.tvSmsLabel = tvSmsLabel;
    this.tvSpecificDate = tvSpecificDate;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvTestbookInfo = tvTestbookInfo;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, so listeners or state set on it persist across
    // calls.
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null, because the code adds the inflated root to it directly.
   */
  @NonNull
  public static FragmentTestTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs; parent is still supplied so the root gets layout parameters suited to that container.
    View root = inflater.inflate(R.layout.fragment_test_timings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the return value pointing at the layout root while
      // still placing it in parent when asked.
      parent.addView(root);
    }
    // Inflation and lookup are separate, so a tree inflated elsewhere can go straight to bind
    // without this method.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required view is absent, and ClassCastException if rootView
   * is not a RelativeLayout or a found view has an unexpected type.
   */
  @NonNull
  public static FragmentTestTimingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below; id is declared outside the block so it still holds the ID that failed once control
    // leaves.
    missingId: {
      // Each step writes id before the lookup, so whichever lookup breaks out leaves its own ID in
      // the variable; reordering these two lines would report the wrong view.
      id = R.id.b_done;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; its result is cast to the declared local type, so a view of another type fails here
      // instead of returning null.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_noa;
      CheckBox cbNoa = ViewBindings.findChildViewById(rootView, id);
      if (cbNoa == null) {
        break missingId;
      }

      id = R.id.cb_remind_sms_test;
      CheckBox cbRemindSmsTest = ViewBindings.findChildViewById(rootView, id);
      if (cbRemindSmsTest == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_test;
      CheckBox cbSendSmsTest = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsTest == null) {
        break missingId;
      }

      id = R.id.et_no_of_attempts;
      EditText etNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_cms_time;
      LinearLayout llCmsTime = ViewBindings.findChildViewById(rootView, id);
      if (llCmsTime == null) {
        break missingId;
      }

      id = R.id.ll_deadline;
      LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ll_noa;
      LinearLayout llNoa = ViewBindings.findChildViewById(rootView, id);
      if (llNoa == null) {
        break missingId;
      }

      id = R.id.ll_offline_proprofs_time;
      LinearLayout llOfflineProprofsTime = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineProprofsTime == null) {
        break missingId;
      }

      id = R.id.ll_select_result_date;
      LinearLayout llSelectResultDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectResultDate == null) {
        break missingId;
      }

      id = R.id.ll_show_results;
      LinearLayout llShowResults = ViewBindings.findChildViewById(rootView, id);
      if (llShowResults == null) {
        break missingId;
      }

      id = R.id.ll_specific_date;
      LinearLayout llSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificDate == null) {
        break missingId;
      }

      id = R.id.ll_test_result_settings;
      LinearLayout llTestResultSettings = ViewBindings.findChildViewById(rootView, id);
      if (llTestResultSettings == null) {
        break missingId;
      }

      id = R.id.ll_test_specific_time;
      LinearLayout llTestSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (llTestSpecificTime == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rb_deadline;
      AppCompatRadioButton rbDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rbDeadline == null) {
        break missingId;
      }

      id = R.id.rb_specific_date;
      AppCompatRadioButton rbSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecificDate == null) {
        break missingId;
      }

      id = R.id.sw_test_result;
      SwitchCompat swTestResult = ViewBindings.findChildViewById(rootView, id);
      if (swTestResult == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts_label;
      TextView tvNoOfAttemptsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttemptsLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_on_specific_date;
      TextView tvOnSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOnSpecificDate == null) {
        break missingId;
      }

      id = R.id.tv_sample_result;
      TextView tvSampleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleResult == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_end_time;
      TextView tvSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_start_time;
      TextView tvSelectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStartTime == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_show_result_info;
      TextView tvShowResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResultInfo == null) {
        break missingId;
      }

      id = R.id.tv_sms_label;
      TextView tvSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLabel == null) {
        break missingId;
      }

      id = R.id.tv_specific_date;
      TextView tvSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView tvStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_testbook_info;
      TextView tvTestbookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestbookInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast of rootView fails with ClassCastException
      // if the tree's root is not a RelativeLayout, even though every child was found.
      return new FragmentTestTimingsBinding((RelativeLayout) rootView, btnDone, cbNoa,
          cbRemindSmsTest, cbSendSmsTest, etNoOfAttempts, llBtnDone, llCmsTime, llDeadline, llNoa,
          llOfflineProprofsTime, llSelectResultDate, llShowResults, llSpecificDate,
          llTestResultSettings, llTestSpecificTime, nestedScrollView, rbDeadline, rbSpecificDate,
          swTestResult, tvDateLabel, tvDeadline, tvEndTimeLabel, tvNoOfAttemptsLabel, tvNote,
          tvOnSpecificDate, tvSampleResult, tvSelectDate, tvSelectEndTime, tvSelectStartTime,
          tvSelectTime, tvShowResultInfo, tvSmsLabel, tvSpecificDate, tvStartTimeLabel,
          tvTestbookInfo, tvTimeLabel);
    }
    // Turns the numeric ID into a readable name: if every view up to tvNoOfAttemptsLabel exists
    // but tv_note does not, id holds R.id.tv_note and getResourceName gives a string of the form
    // package:id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, since the block stops at the first null; the message
    // is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
