/*
 * Holds typed references to the views of the activity_attendance layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the layout, optionally attach it to a
 * parent, and pass the new root to bind. bind resolves every view by id, wraps the two included
 * sections in their own binding objects, and throws as soon as one required id is absent, so every
 * view field it resolves directly is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Every field is final and set once by the constructor, so an instance always reflects the views
 * found when it was built; a new view tree needs a new instance.
 */
public final class AttendanceBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be of that
   * type.
   */
  public final RelativeLayout rootView;

  public final Button buttonAttendance;

  /**
   * The included search section is wrapped in its own binding instead of being exposed as a raw
   * view; its child views are reached through this object.
   */
  public final SearchLayoutBinding commonSearch;

  public final FrameLayout frameLayout;

  public final ImageView idIvBook;

  public final ImageView idIvClass;

  public final ImageView idIvFaculty;

  public final ImageView idIvStudent;

  public final ImageView idIvStudentTotal;

  public final TextView idTvFaculty;

  public final TextView idTvStudents;

  public final TextView idTvStudentsTotal;

  public final TextView idTvSubject;

  public final TextView idTvTimimgs;

  public final ImageView ivDownIcon;

  public final ImageView ivRating;

  public final LinearLayout llBtnDoneAtendance;

  public final LinearLayout llData;

  /**
   * Typed as a nested HelpVideosBinding, not a LinearLayout, so callers reach its views through
   * that binding's members.
   */
  public final HelpVideosBinding llHelpVideos;

  public final LinearLayout llRating;

  public final LinearLayout llTopName;

  public final LinearLayout llTopic;

  public final Toolbar toolbar;

  public final TextView tvAddTopic;

  public final TextView tvBatchName;

  public final TextView tvFaculty;

  public final TextView tvRating;

  public final TextView tvRatingLabel;

  public final TextView tvStudents;

  public final TextView tvStudentsTotal;

  public final TextView tvSubject;

  public final TextView tvTopic;

  public final TextView tvTopicLabel;

  /**
   * Stores each reference without checks; bind guarantees the views exist, but a direct caller
   * must do so itself.
   */
  public AttendanceBinding(RelativeLayout rootView, Button buttonAttendance,
      SearchLayoutBinding commonSearch, FrameLayout frameLayout,
      ImageView idIvBook, ImageView idIvClass, ImageView idIvFaculty,
      ImageView idIvStudent, ImageView idIvStudentTotal,
      TextView idTvFaculty, TextView idTvStudents,
      TextView idTvStudentsTotal, TextView idTvSubject,
      TextView idTvTimimgs, ImageView ivDownIcon, ImageView ivRating,
      LinearLayout llBtnDoneAtendance, LinearLayout llData,
      HelpVideosBinding llHelpVideos, LinearLayout llRating,
      LinearLayout llTopName, LinearLayout llTopic, Toolbar toolbar,
      TextView tvAddTopic, TextView tvBatchName, TextView tvFaculty,
      TextView tvRating, TextView tvRatingLabel, TextView tvStudents,
      TextView tvStudentsTotal, TextView tvSubject, TextView tvTopic,
      TextView tvTopicLabel) {
    this.rootView = rootView;
    this.buttonAttendance = buttonAttendance;
    this.commonSearch = commonSearch;
    this.frameLayout = frameLayout;
    this.idIvBook = idIvBook;
    this.idIvClass = idIvClass;
    this.idIvFaculty = idIvFaculty;
    this.idIvStudent = idIvStudent;
    this.idIvStudentTotal = idIvStudentTotal;
    this.idTvFaculty = idTvFaculty;
    this.idTvStudents = idTvStudents;
    this.idTvStudentsTotal = idTvStudentsTotal;
    this.idTvSubject = idTvSubject;
    this.idTvTimimgs = idTvTimimgs;
    this.ivDownIcon = ivDownIcon;
    this.ivRating = ivRating;
    this.llBtnDoneAtendance = llBtnDoneAtendance;
    this.llData = llData;
    this.llHelpVideos = llHelpVideos;
    this.llRating = llRating;
    this.llTopName = llTopName;
    this.llTopic = llTopic;
    this.toolbar = toolbar;
    this.tvAddTopic = tvAddTopic;
    this.tvBatchName = tvBatchName;
    this.tvFaculty = tvFaculty;
    this.tvRating = tvRating;
    this.tvRatingLabel = tvRatingLabel;
    this.tvStudents = tvStudents;
    this.tvStudentsTotal = tvStudentsTotal;
    this.tvSubject = tvSubject;
    this.tvTopic = tvTopic;
    this.tvTopicLabel = tvTopicLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AttendanceBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  public static AttendanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root itself, which bind
    // needs; parent still supplies LayoutParams, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once root is already inside parent.
    return bind(root);
  }

  /**
   * Any view whose tree holds every listed id is accepted; if it is not a RelativeLayout, the cast
   * throws ClassCastException, but only after all lookups succeed.
   */
  public static AttendanceBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below, with
    // id still naming the view that was not found; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.button_attendance;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // its result is cast to the declared type, so an id on a different widget class throws
      // ClassCastException here rather than the missing-view error.
      Button buttonAttendance = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttendance == null) {
        break missingId;
      }

      id = R.id.commonSearch;
      View commonSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      // An exception from SearchLayoutBinding.bind is not caught and leaves this method before any
      // later id is checked.
      SearchLayoutBinding binding_commonSearch = SearchLayoutBinding.bind(commonSearch);

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.id_iv_book;
      ImageView idIvBook = ViewBindings.findChildViewById(rootView, id);
      if (idIvBook == null) {
        break missingId;
      }

      id = R.id.id_iv_class;
      ImageView idIvClass = ViewBindings.findChildViewById(rootView, id);
      if (idIvClass == null) {
        break missingId;
      }

      id = R.id.id_iv_faculty;
      ImageView idIvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (idIvFaculty == null) {
        break missingId;
      }

      id = R.id.id_iv_student;
      ImageView idIvStudent = ViewBindings.findChildViewById(rootView, id);
      if (idIvStudent == null) {
        break missingId;
      }

      id = R.id.id_iv_student_total;
      ImageView idIvStudentTotal = ViewBindings.findChildViewById(rootView, id);
      if (idIvStudentTotal == null) {
        break missingId;
      }

      id = R.id.id_tv_faculty;
      TextView idTvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (idTvFaculty == null) {
        break missingId;
      }

      id = R.id.id_tv_students;
      TextView idTvStudents = ViewBindings.findChildViewById(rootView, id);
      if (idTvStudents == null) {
        break missingId;
      }

      id = R.id.id_tv_students_total;
      TextView idTvStudentsTotal = ViewBindings.findChildViewById(rootView, id);
      if (idTvStudentsTotal == null) {
        break missingId;
      }

      id = R.id.id_tv_subject;
      TextView idTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (idTvSubject == null) {
        break missingId;
      }

      id = R.id.id_tv_timimgs;
      TextView idTvTimimgs = ViewBindings.findChildViewById(rootView, id);
      if (idTvTimimgs == null) {
        break missingId;
      }

      id = R.id.iv_down_icon;
      ImageView ivDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.ll_btn_done_atendance;
      LinearLayout llBtnDoneAtendance = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDoneAtendance == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Same pattern as commonSearch: the included root is found as a plain View and converted,
      // and that binding's own checks run before the remaining ids.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_top_name;
      LinearLayout llTopName = ViewBindings.findChildViewById(rootView, id);
      if (llTopName == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_faculty;
      TextView tvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_students_total;
      TextView tvStudentsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsTotal == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_label;
      TextView tvTopicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicLabel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many share a type, so
      // a swap would still compile but wire the wrong view to a field.
      return new AttendanceBinding((RelativeLayout) rootView, buttonAttendance, binding_commonSearch,
          frameLayout, idIvBook, idIvClass, idIvFaculty, idIvStudent, idIvStudentTotal, idTvFaculty,
          idTvStudents, idTvStudentsTotal, idTvSubject, idTvTimimgs, ivDownIcon, ivRating,
          llBtnDoneAtendance, llData, binding_llHelpVideos, llRating, llTopName, llTopic, toolbar,
          tvAddTopic, tvBatchName, tvFaculty, tvRating, tvRatingLabel, tvStudents, tvStudentsTotal,
          tvSubject, tvTopic, tvTopicLabel);
    }
    // id holds the value assigned just before the break, so it is the first absent view in lookup
    // order, and getResourceName gives its package:type/entry name. Example: if only frame_layout
    // were absent, button_attendance and commonSearch pass, id becomes R.id.frame_layout, the
    // break fires, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers are not forced to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
