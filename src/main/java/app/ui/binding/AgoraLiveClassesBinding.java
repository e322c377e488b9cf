/*
 * Holds typed references to the views of the activity_agora_live_classes layout, so callers can
 * reach them without looking each one up. The inflate methods build the layout's view tree and
 * pass its root to bind. bind finds every named child view by resource id, casts it to its
 * expected widget type and hands them all to the constructor in a single call. Either every field
 * gets a non-null view or bind throws, so an instance built this way never has views missing. The
 * instance keeps no other state: its fields are final and point at views that belong to the
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding by exposing the tree's top-level RelativeLayout through getRoot. All other
 * members are child-view references and the static factories that build an instance. Nothing here
 * changes a view's content; callers do that through the public fields.
 */
public final class AgoraLiveClassesBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns it, and it is the view that
   * inflate adds to the parent when asked to attach.
   */
  public final RelativeLayout root;

  /**
   * Bound alongside llTrialBanner, ivTrialIcon and tvTrialText as separate references. bind does
   * not check how these views are nested in the layout, only that each id resolves.
   */
  public final CardView cardTrialBanner;

  public final CheckBox cbSendSms;

  /**
   * Despite the cl prefix, bind casts the view with id cl_title to LinearLayout. The layout
   * element must stay a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  public final LinearLayout clTitle;

  public final EditText etTitle;

  public final AppCompatButton goLive;

  public final ImageView ivAddMoreCourse;

  public final ImageView ivAllowJoinPopup;

  public final ImageView ivDeleteLive;

  public final ImageView ivDropDown;

  public final ImageView ivGlobalFolderTooltip;

  public final ImageView ivNewAllowJoin;

  public final ImageView ivNewSticker;

  public final ImageView ivTrialIcon;

  public final LinearLayout llAddMoreCourse;

  public final LinearLayout llAdvanceInnerLayout;

  public final LinearLayout llAdvanceSettings;

  public final LinearLayout llAllowEveryoneJoin;

  public final LinearLayout llAssignee;

  public final LinearLayout llCourseGettingPromoted;

  public final LinearLayout llDeleteCourseLive;

  public final LinearLayout llDropDown;

  public final LinearLayout llEndTimeSelector;

  public final LinearLayout llGlobalFolder;

  /**
   * Declared as a CardView despite the ll prefix. bind casts the view with id llGoLive to
   * CardView, so changing that element's type in the layout makes bind fail with
   * ClassCastException.
   */
  public final CardView llGoLive;

  /**
   * Also typed by the code, not the prefix: the view with id llLayout must be a CoordinatorLayout.
   */
  public final CoordinatorLayout llLayout;

  public final LinearLayout llNoOfStudent;

  public final LinearLayout llScheduleLater;

  public final LinearLayout llSelectCourse;

  public final LinearLayout llSendNotification;

  public final LinearLayout llSwitchTabs;

  public final LinearLayout llTimeSelector;

  public final LinearLayout llToggleScheduleLater;

  public final LinearLayout llTrialBanner;

  public final LinearLayout llViewRestriction;

  public final LinearLayout llViewRestrictionWeb;

  /**
   * This button and radioBtnLiveClass are looked up on their own, like radioGroupTrigger. bind
   * does not verify that they sit inside that group.
   */
  public final RadioButton radioBtnGlobalFolder;

  public final RadioButton radioBtnLiveClass;

  public final RadioGroup radioGroupTrigger;

  public final TextView selectCoursesText;

  public final SwitchCompat switchAllowEveryoneJoin;

  public final SwitchCompat switchToggleSchedule;

  public final SwitchCompat switchToggleView;

  /**
   * Filled from the id switchToggleView_web, whose name differs from the field's, so a search for
   * the field name will not find the id.
   */
  public final SwitchCompat switchToggleViewWeb;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView tvAddMoreCourse;

  public final TextView tvAdvanceSettings;

  public final TextView tvAssigneeLabel;

  public final TextView tvAssigneeText;

  public final TextView tvClearTitle;

  public final TextView tvCoursePromoted;

  public final TextView tvCreditsWarning;

  public final TextView tvDeleteLiveCourse;

  public final TextView tvEndTime;

  public final TextView tvEndTimeDisplay;

  public final TextView tvNoOfStudent;

  public final TextView tvSelectFolder;

  public final TextView tvSelectedCourse;

  public final TextView tvSmsNotificationTitle;

  public final TextView tvSuggestedTime;

  public final TextView tvTimeDisplay;

  public final TextView tvTrialText;

  public final TextView viewRestrictionsHint;

  public final TextView viewRestrictionsText;

  /**
   * Stores each argument unchanged, in parameter order, and checks nothing, so a null argument
   * becomes a null field. bind calls it only after every lookup has returned a non-null view found
   * under the same root.
   */
  public AgoraLiveClassesBinding(RelativeLayout root, CardView cardTrialBanner,
      CheckBox cbSendSms, LinearLayout clTitle, EditText etTitle, AppCompatButton goLive,
      ImageView ivAddMoreCourse, ImageView ivAllowJoinPopup, ImageView ivDeleteLive,
      ImageView ivDropDown, ImageView ivGlobalFolderTooltip, ImageView ivNewAllowJoin,
      ImageView ivNewSticker, ImageView ivTrialIcon, LinearLayout llAddMoreCourse,
      LinearLayout llAdvanceInnerLayout, LinearLayout llAdvanceSettings,
      LinearLayout llAllowEveryoneJoin, LinearLayout llAssignee,
      LinearLayout llCourseGettingPromoted, LinearLayout llDeleteCourseLive,
      LinearLayout llDropDown, LinearLayout llEndTimeSelector, LinearLayout llGlobalFolder,
      CardView llGoLive, CoordinatorLayout llLayout, LinearLayout llNoOfStudent,
      LinearLayout llScheduleLater, LinearLayout llSelectCourse, LinearLayout llSendNotification,
      LinearLayout llSwitchTabs, LinearLayout llTimeSelector, LinearLayout llToggleScheduleLater,
      LinearLayout llTrialBanner, LinearLayout llViewRestriction, LinearLayout llViewRestrictionWeb,
      RadioButton radioBtnGlobalFolder, RadioButton radioBtnLiveClass, RadioGroup radioGroupTrigger,
      TextView selectCoursesText, SwitchCompat switchAllowEveryoneJoin,
      SwitchCompat switchToggleSchedule, SwitchCompat switchToggleView,
      SwitchCompat switchToggleViewWeb, TextView titleText, Toolbar toolbar,
      TextView tvAddMoreCourse, TextView tvAdvanceSettings, TextView tvAssigneeLabel,
      TextView tvAssigneeText, TextView tvClearTitle, TextView tvCoursePromoted,
      TextView tvCreditsWarning, TextView tvDeleteLiveCourse, TextView tvEndTime,
      TextView tvEndTimeDisplay, TextView tvNoOfStudent, TextView tvSelectFolder,
      TextView tvSelectedCourse, TextView tvSmsNotificationTitle, TextView tvSuggestedTime,
      TextView tvTimeDisplay, TextView tvTrialText, TextView viewRestrictionsHint,
      TextView viewRestrictionsText) {
    this.root = root;
    this.cardTrialBanner = cardTrialBanner;
    this.cbSendSms = cbSendSms;
    this.clTitle = clTitle;
    this.etTitle = etTitle;
    this.goLive = goLive;
    this.ivAddMoreCourse = ivAddMoreCourse;
    this.ivAllowJoinPopup = ivAllowJoinPopup;
    this.ivDeleteLive = ivDeleteLive;
    this.ivDropDown = ivDropDown;
    this.ivGlobalFolderTooltip = ivGlobalFolderTooltip;
    this.ivNewAllowJoin = ivNewAllowJoin;
    this.ivNewSticker = ivNewSticker;
    this.ivTrialIcon = ivTrialIcon;
    this.llAddMoreCourse = llAddMoreCourse;
    this.llAdvanceInnerLayout = llAdvanceInnerLayout;
    this.llAdvanceSettings = llAdvanceSettings;
    this.llAllowEveryoneJoin = llAllowEveryoneJoin;
    this.llAssignee = llAssignee;
    this.llCourseGettingPromoted = llCourseGettingPromoted;
    this.llDeleteCourseLive = llDeleteCourseLive;
    this.llDropDown = llDropDown;
    this.llEndTimeSelector = llEndTimeSelector;
    this.llGlobalFolder = llGlobalFolder;
    this.llGoLive = llGoLive;
    this.llLayout = llLayout;
    this.llNoOfStudent = llNoOfStudent;
    this.llScheduleLater = llScheduleLater;
    this.llSelectCourse = llSelectCourse;
    this.llSendNotification = llSendNotification;
    this.llSwitchTabs = llSwitchTabs;
    this.llTimeSelector = llTimeSelector;
    this.llToggleScheduleLater = llToggleScheduleLater;
    this.llTrialBanner = llTrialBanner;
    this.llViewRestriction = llViewRestriction;
    this.llViewRestrictionWeb = llViewRestrictionWeb;
    this.radioBtnGlobalFolder = radioBtnGlobalFolder;
    this.radioBtnLiveClass = radioBtnLiveClass;
    this.radioGroupTrigger = radioGroupTrigger;
    this.selectCoursesText = selectCoursesText;
    this.switchAllowEveryoneJoin = switchAllowEveryoneJoin;
    this.switchToggleSchedule = switchToggleSchedule;
    this.switchToggleView = switchToggleView;
    this.switchToggleViewWeb = switchToggleViewWeb;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvAddMoreCourse = tvAddMoreCourse;
    this.tvAdvanceSettings = tvAdvanceSettings;
    this.tvAssigneeLabel = tvAssigneeLabel;
    this.tvAssigneeText = tvAssigneeText;
    this.tvClearTitle = tvClearTitle;
    this.tvCoursePromoted = tvCoursePromoted;
    this.tvCreditsWarning = tvCreditsWarning;
    this.tvDeleteLiveCourse = tvDeleteLiveCourse;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeDisplay = tvEndTimeDisplay;
    this.tvNoOfStudent = tvNoOfStudent;
    this.tvSelectFolder = tvSelectFolder;
    this.tvSelectedCourse = tvSelectedCourse;
    this.tvSmsNotificationTitle = tvSmsNotificationTitle;
    this.tvSuggestedTime = tvSuggestedTime;
    this.tvTimeDisplay = tvTimeDisplay;
    this.tvTrialText = tvTrialText;
    this.viewRestrictionsHint = viewRestrictionsHint;
    this.viewRestrictionsText = viewRestrictionsText;
  }

  /**
   * Required by ViewBinding. It returns the same RelativeLayout on every call, and that view is non-null
   * whenever the instance came from bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. Because the root is null and attach is false, the inflater creates no
   * parent layout params for the layout's top element, so that element has none until it is added
   * to a container.
   */
  public static AgoraLiveClassesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, adds it to parent. parent may be null only when
   * attachToParent is false. With true and a null parent, parent.addView throws
   * NullPointerException after inflation has already run.
   */
  public static AgoraLiveClassesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns the layout's own
    // top view rather than parent. parent is used only to generate layout params for that view,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_agora_live_classes, parent, false);
    // The view is added before bind runs, so if bind throws, the new view stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated top view, not parent, so its RelativeLayout cast applies to the
    // layout's root element.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be a RelativeLayout holding a
   * view of the right type for each id below. A view that exists but has another type fails its
   * cast with ClassCastException, while a null lookup result leads to the error at the end.
   * Lookups run in the fixed order below, so only the first missing id is ever reported.
   */
  public static AgoraLiveClassesBinding bind(View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with its id.
    int id;
    // The labeled block gives one exit for every missing view. break skips the return at the
    // block's end and falls through to the throw, with id still set to the id that just failed.
    missingId: {
      // id is set before each lookup, not after, which makes it name the failing view when the
      // block is left. For example, if card_trial_banner is found but cb_send_sms is not, id holds
      // R.id.cb_send_sms at the throw.
      id = R.id.card_trial_banner;
      // ViewBindings.findChildViewById is called with the root and the id, and its result is only tested for null. The cast
      // runs before the test, which is harmless because casting null always succeeds in Java.
      CardView cardTrialBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTrialBanner == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayout clTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // R.id constants are referenced by name, so renaming an id in the layout breaks compilation
      // here rather than failing at run time.
      id = R.id.goLive;
      AppCompatButton goLive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (goLive == null) {
        break missingId;
      }

      id = R.id.iv_add_more_course;
      ImageView ivAddMoreCourse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.ivAllowJoinPopup;
      ImageView ivAllowJoinPopup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllowJoinPopup == null) {
        break missingId;
      }

      id = R.id.iv_delete_live;
      ImageView ivDeleteLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLive == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_global_folder_tooltip;
      ImageView ivGlobalFolderTooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalFolderTooltip == null) {
        break missingId;
      }

      id = R.id.ivNewAllowJoin;
      ImageView ivNewAllowJoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewAllowJoin == null) {
        break missingId;
      }

      id = R.id.iv_new_sticker;
      ImageView ivNewSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewSticker == null) {
        break missingId;
      }

      id = R.id.iv_trial_icon;
      ImageView ivTrialIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrialIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_more_course;
      LinearLayout llAddMoreCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.ll_advance_inner_layout;
      LinearLayout llAdvanceInnerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceInnerLayout == null) {
        break missingId;
      }

      id = R.id.ll_advance_settings;
      LinearLayout llAdvanceSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.llAllowEveryoneJoin;
      LinearLayout llAllowEveryoneJoin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.ll_assignee;
      LinearLayout llAssignee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAssignee == null) {
        break missingId;
      }

      id = R.id.llCourseGettingPromoted;
      LinearLayout llCourseGettingPromoted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseGettingPromoted == null) {
        break missingId;
      }

      id = R.id.ll_delete_course_live;
      LinearLayout llDeleteCourseLive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCourseLive == null) {
        break missingId;
      }

      id = R.id.ll_drop_down;
      LinearLayout llDropDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDropDown == null) {
        break missingId;
      }

      id = R.id.llEndTimeSelector;
      LinearLayout llEndTimeSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEndTimeSelector == null) {
        break missingId;
      }

      id = R.id.ll_global_folder;
      LinearLayout llGlobalFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolder == null) {
        break missingId;
      }

      // Cast to CardView. A view with this id of any other type throws ClassCastException here
      // instead of reaching the missing-view error.
      id = R.id.llGoLive;
      CardView llGoLive = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (llGoLive == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout. As with every lookup, the type must match the layout element
      // exactly or be a supertype of it.
      id = R.id.llLayout;
      CoordinatorLayout llLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_of_student;
      LinearLayout llNoOfStudent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoOfStudent == null) {
        break missingId;
      }

      id = R.id.llScheduleLater;
      LinearLayout llScheduleLater = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScheduleLater == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.ll_send_notification;
      LinearLayout llSendNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendNotification == null) {
        break missingId;
      }

      id = R.id.llSwitchTabs;
      LinearLayout llSwitchTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchTabs == null) {
        break missingId;
      }

      id = R.id.llTimeSelector;
      LinearLayout llTimeSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelector == null) {
        break missingId;
      }

      id = R.id.llToggleScheduleLater;
      LinearLayout llToggleScheduleLater = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToggleScheduleLater == null) {
        break missingId;
      }

      id = R.id.ll_trial_banner;
      LinearLayout llTrialBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTrialBanner == null) {
        break missingId;
      }

      id = R.id.llViewRestriction;
      LinearLayout llViewRestriction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewRestriction == null) {
        break missingId;
      }

      id = R.id.llViewRestrictionWeb;
      LinearLayout llViewRestrictionWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewRestrictionWeb == null) {
        break missingId;
      }

      id = R.id.radio_btn_global_folder;
      RadioButton radioBtnGlobalFolder = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGlobalFolder == null) {
        break missingId;
      }

      id = R.id.radio_btn_live_class;
      RadioButton radioBtnLiveClass = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLiveClass == null) {
        break missingId;
      }

      id = R.id.radio_group_trigger;
      RadioGroup radioGroupTrigger = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTrigger == null) {
        break missingId;
      }

      id = R.id.select_courses_text;
      TextView selectCoursesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectCoursesText == null) {
        break missingId;
      }

      id = R.id.switchAllowEveryoneJoin;
      SwitchCompat switchAllowEveryoneJoin = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.switchToggleSchedule;
      SwitchCompat switchToggleSchedule = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSchedule == null) {
        break missingId;
      }

      id = R.id.switchToggleView;
      SwitchCompat switchToggleView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchToggleView == null) {
        break missingId;
      }

      // The constant name must match the layout id exactly, including the _web suffix that the
      // field name drops.
      id = R.id.switchToggleView_web;
      SwitchCompat switchToggleViewWeb = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchToggleViewWeb == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast to the androidx Toolbar, which is a different class from android.widget.Toolbar. The
      // layout element must be the androidx one or the cast fails.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_more_course;
      TextView tvAddMoreCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.tv_advance_settings;
      TextView tvAdvanceSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.tv_assignee_label;
      TextView tvAssigneeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeLabel == null) {
        break missingId;
      }

      id = R.id.tv_assignee_text;
      TextView tvAssigneeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeText == null) {
        break missingId;
      }

      id = R.id.tvClearTitle;
      TextView tvClearTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearTitle == null) {
        break missingId;
      }

      id = R.id.tvCoursePromoted;
      TextView tvCoursePromoted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePromoted == null) {
        break missingId;
      }

      id = R.id.tvCreditsWarning;
      TextView tvCreditsWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete_live_course;
      TextView tvDeleteLiveCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLiveCourse == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeDisplay;
      TextView tvEndTimeDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_no_of_student;
      TextView tvNoOfStudent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudent == null) {
        break missingId;
      }

      id = R.id.tv_select_folder;
      TextView tvSelectFolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFolder == null) {
        break missingId;
      }

      id = R.id.tv_selected_course;
      TextView tvSelectedCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCourse == null) {
        break missingId;
      }

      id = R.id.tv_sms_notification_title;
      TextView tvSmsNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestedTime;
      TextView tvSuggestedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDisplay;
      TextView tvTimeDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_trial_text;
      TextView tvTrialText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrialText == null) {
        break missingId;
      }

      id = R.id.viewRestrictionsHint;
      TextView viewRestrictionsHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRestrictionsHint == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id resolved to a non-null view of the
      // expected type.
      id = R.id.viewRestrictionsText;
      TextView viewRestrictionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRestrictionsText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A rootView that has every child but is not
      // a RelativeLayout still fails, but with ClassCastException rather than the missing-view
      // error. Arguments must follow the constructor's parameter order exactly. Many share a type,
      // for example the TextViews, so swapping two would compile and silently bind the wrong
      // views.
      return new AgoraLiveClassesBinding((RelativeLayout) rootView, cardTrialBanner, cbSendSms,
          clTitle, etTitle, goLive, ivAddMoreCourse, ivAllowJoinPopup, ivDeleteLive, ivDropDown,
          ivGlobalFolderTooltip, ivNewAllowJoin, ivNewSticker, ivTrialIcon, llAddMoreCourse,
          llAdvanceInnerLayout, llAdvanceSettings, llAllowEveryoneJoin, llAssignee,
          llCourseGettingPromoted, llDeleteCourseLive, llDropDown, llEndTimeSelector, llGlobalFolder,
          llGoLive, llLayout, llNoOfStudent, llScheduleLater, llSelectCourse, llSendNotification,
          llSwitchTabs, llTimeSelector, llToggleScheduleLater, llTrialBanner, llViewRestriction,
          llViewRestrictionWeb, radioBtnGlobalFolder, radioBtnLiveClass, radioGroupTrigger,
          selectCoursesText, switchAllowEveryoneJoin, switchToggleSchedule, switchToggleView,
          switchToggleViewWeb, titleText, toolbar, tvAddMoreCourse, tvAdvanceSettings,
          tvAssigneeLabel, tvAssigneeText, tvClearTitle, tvCoursePromoted, tvCreditsWarning,
          tvDeleteLiveCourse, tvEndTime, tvEndTimeDisplay, tvNoOfStudent, tvSelectFolder,
          tvSelectedCourse, tvSmsNotificationTitle, tvSuggestedTime, tvTimeDisplay, tvTrialText,
          viewRestrictionsHint, viewRestrictionsText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException rather than returning null, so callers get either a
    // complete binding or an exception. The message names only the first view found missing in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
