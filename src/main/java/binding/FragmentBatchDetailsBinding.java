/*
 * Holds direct references to every view the batch-details screen layout needs, so callers read
 * fields instead of repeating id lookups. Control enters through inflate, which builds the view
 * tree and passes its root to bind, or through bind alone when a tree already exists. bind looks
 * up each required id below the root in a fixed order, wraps the five included sub-layouts in
 * their own binding types, and hands everything to the constructor in one positional call. If any
 * id is absent, no object is created and a NullPointerException names the first missing id. Once
 * built, the instance never changes and every field is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ChallengesBinding;
import app.ui.binding.RecentAnnouncementBinding;

import co.classplus.app.ui.custom.CommonTextWithIconButton;
import co.stan.xxnzg.R;
import app.ui.binding.ChallengesBinding;
import app.ui.binding.LiveStreamBinding;
import app.ui.binding.RecentAnnouncementBinding;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other field is
 * final and set once in the constructor, so nothing is reassigned after bind returns.
 */
public final class FragmentBatchDetailsBinding implements ViewBinding {

  @NonNull
  public final CommonTextWithIconButton addBatchTimingsButton;

  /**
   * Filled from R.id.tv_add_faculty. Despite the text-view prefix in that id, the field is a
   * CommonTextWithIconButton, and the same holds for addStudentButton, which comes from
   * R.id.tv_add_student.
   */
  @NonNull
  public final CommonTextWithIconButton addFacultyButton;

  @NonNull
  public final CommonTextWithIconButton addStudentButton;

  @NonNull
  public final TextView announcementEmptyText;

  @NonNull
  public final LinearLayout announcementsBodyLayout;

  @NonNull
  public final LinearLayout announcementsLayout;

  @NonNull
  public final TextView archiveLabelText;

  /**
   * Comes from R.id.tv_attendance. attendanceText comes from R.id.id_tv_attendance, so these are
   * two different TextViews, and only the id_ prefix tells them apart.
   */
  @NonNull
  public final TextView attendanceCountText;

  @NonNull
  public final LinearLayout attendanceLayout;

  @NonNull
  public final ImageView attendanceIcon;

  /**
   * Filled from R.id.id_tv_attendance. The same split holds for batch code, class, subject and
   * timings: the id_tv_ view lands in the plain *Text field and the tv_ view lands in the
   * *ValueText field.
   */
  @NonNull
  public final TextView attendanceText;

  @NonNull
  public final TextView batchCodeValueText;

  @NonNull
  public final LinearLayout batchCodeWhatsappLayout;

  @NonNull
  public final ImageView batchCodeIcon;

  @NonNull
  public final TextView batchNameText;

  @NonNull
  public final LinearLayout batchNoTimingsLayout;

  @NonNull
  public final TextView batchCodeText;

  @NonNull
  public final TextView batchTimingsText;

  @NonNull
  public final LinearLayout batchTimingsLayout;

  @NonNull
  public final TextView batchTimingsAddedText;

  @NonNull
  public final LinearLayout batchTimingsViewAllLayout;

  @NonNull
  public final RecyclerView batchesRecyclerView;

  @NonNull
  public final LinearLayout batchesLayout;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final TextView challengesText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView classText;

  /**
   * Comes from R.id.tv_class, while classText comes from R.id.id_tv_class. Both are TextView, so
   * swapping the two ids in bind would still compile and would silently show data in the wrong
   * place.
   */
  @NonNull
  public final TextView classValueText;

  @NonNull
  public final ImageView chevronForwardIcon;

  @NonNull
  public final TextView facultiesText;

  /**
   * faculty1Icon to faculty3Icon are three separate ImageViews looked up by their own ids,
   * iv_faculty_1 to iv_faculty_3. The binding fixes their number at three, and the student icons
   * follow the same pattern with iv_student_1 to iv_student_3.
   */
  @NonNull
  public final ImageView faculty1Icon;

  @NonNull
  public final ImageView faculty2Icon;

  @NonNull
  public final ImageView faculty3Icon;

  @NonNull
  public final TextView facultyCountText;

  @NonNull
  public final TextView facultyNoteText;

  @NonNull
  public final LinearLayout facultyAddedLayout;

  /**
   * Comes from R.id.ll_faculties, whereas facultiesLayout comes from R.id.layout_faculties.
   * studentsListLayout (ll_students) and studentsLayout (layout_students) split the same way, so
   * check the id before choosing which field to change.
   */
  @NonNull
  public final LinearLayout facultiesListLayout;

  @NonNull
  public final CommonTextWithIconButton editBatchDetailsButton;

  @NonNull
  public final TextView joinRequestsText;

  @NonNull
  public final LinearLayout joinRequestsLayout;

  @NonNull
  public final TextView markReviewAttendanceText;

  @NonNull
  public final TextView noClassesAddedText;

  @NonNull
  public final ImageView clockIcon;

  /**
   * Not a view but a nested RecentAnnouncementBinding. bind builds it from the view with id
   * layout_recent_announcement, and the views of that included layout are reached through this
   * object.
   */
  @NonNull
  public final RecentAnnouncementBinding recentAnnouncement;

  @NonNull
  public final TextView recentAnnouncementsText;

  @NonNull
  public final Button doneButton;

  /**
   * Holds the view with id ll_btn_done. doneButton is the separate view with id b_done, so hiding
   * one field's view is not the same as hiding the other's.
   */
  @NonNull
  public final LinearLayout doneButtonLayout;

  /**
   * Wraps the view found at R.id.ll_challenges. The ll_ prefix of the id does not make this field
   * a LinearLayout; its type is ChallengesBinding.
   */
  @NonNull
  public final ChallengesBinding challenges;

  @NonNull
  public final LinearLayout studentsLayout;

  @NonNull
  public final TextView studentsText;

  @NonNull
  public final ImageView student1Icon;

  @NonNull
  public final ImageView student2Icon;

  @NonNull
  public final ImageView student3Icon;

  @NonNull
  public final LinearLayout studentsListLayout;

  @NonNull
  public final ImageView shareWhatsappIcon;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView subjectValueText;

  @NonNull
  public final LinearLayout subjectsLayout;

  @NonNull
  public final TextView timingsText;

  @NonNull
  public final TextView timingsValueText;

  @NonNull
  public final TextView totalStudentsText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView viewAllText;

  @NonNull
  public final TextView viewAnnouncementsText;

  @NonNull
  public final TextView viewAllBatchText;

  /**
   * zoomLive, zoomLiveV2 and liveStream share the type LiveStreamBinding, but each wraps a
   * different included view (ll_zoom_live, ll_zoom_live_v2 and ll_live_stream). They are three
   * separate instances, one per included view.
   */
  @NonNull
  public final LiveStreamBinding zoomLive;

  @NonNull
  public final LiveStreamBinding zoomLiveV2;

  /**
   * The same object that bind received as rootView, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LiveStreamBinding liveStream;

  @NonNull
  public final LinearLayout facultiesLayout;

  public FragmentBatchDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull CommonTextWithIconButton ctwibAddBatchTimings,
      @NonNull CommonTextWithIconButton ctwibEditBatchDetails, @NonNull ImageView ivAttendance,
      @NonNull ImageView ivBatchCode, @NonNull ImageView ivBook, @NonNull ImageView ivClass,
      @NonNull ImageView ivClock, @NonNull TextView tvAttendance, @NonNull TextView tvBatchCode,
      @NonNull TextView tvClass, @NonNull TextView tvSubject, @NonNull TextView tvTimings,
      @NonNull ImageView ivChevronForward, @NonNull ImageView ivFaculty1, @NonNull ImageView ivFaculty2,
      @NonNull ImageView ivFaculty3, @NonNull ImageView ivShareWhatsapp, @NonNull ImageView ivStudent1,
      @NonNull ImageView ivStudent2, @NonNull ImageView ivStudent3,
      @NonNull LinearLayout layoutFaculties, @NonNull RecentAnnouncementBinding layoutRecentAnnouncement,
      @NonNull LinearLayout layoutStudents, @NonNull LinearLayout llAnnouncements,
      @NonNull LinearLayout llAnnouncementsBody, @NonNull LinearLayout llAttendance,
      @NonNull LinearLayout llBatchCodeWhatsapp, @NonNull LinearLayout llBatchNoTimings,
      @NonNull LinearLayout llBatchTimings, @NonNull LinearLayout llBatchTimingsViewAll,
      @NonNull LinearLayout llBatches, @NonNull LinearLayout llBtnDone,
      @NonNull ChallengesBinding llChallenges, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llFaculties,
      @NonNull LinearLayout llFacultyAdded, @NonNull LinearLayout llJoinRequests,
      @NonNull LiveStreamBinding llLiveStream, @NonNull LinearLayout llStudents,
      @NonNull LinearLayout llSubjects, @NonNull LiveStreamBinding llZoomLive,
      @NonNull LiveStreamBinding llZoomLiveV2, @NonNull RecyclerView rvBatches,
      @NonNull NestedScrollView svContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonTextWithIconButton tvAddFaculty, @NonNull CommonTextWithIconButton tvAddStudent,
      @NonNull TextView tvAnnouncementEmpty, @NonNull TextView tvArchiveLabel,
      @NonNull TextView tvAttendanceCount, @NonNull TextView tvBatchCodeValue,
      @NonNull TextView tvBatchName, @NonNull TextView tvBatchTimings,
      @NonNull TextView tvBatchTimingsAdded, @NonNull TextView tvChallenges,
      @NonNull TextView tvClassValue, @NonNull TextView tvFaculties,
      @NonNull TextView tvFacultyCount, @NonNull TextView tvFacultyNote,
      @NonNull TextView tvJoinRequests, @NonNull TextView tvMarkReviewAttendance,
      @NonNull TextView tvNoClassesAdded, @NonNull TextView tvRecentAnnouncements,
      @NonNull TextView tvStudents, @NonNull TextView tvSubjectValue,
      @NonNull TextView tvTimingsValue, @NonNull TextView tvTotalStudents,
      @NonNull TextView tvViewAll, @NonNull TextView tvViewAllBatch,
      @NonNull TextView tvViewAnnouncements) {
    // Each assignment stores a reference to a view in the tree, not a copy, so changing a view
    // through a field changes what the screen shows.
    this.root = rootView;
    this.doneButton = btnDone;
    this.addBatchTimingsButton = ctwibAddBatchTimings;
    this.editBatchDetailsButton = ctwibEditBatchDetails;
    this.attendanceIcon = ivAttendance;
    this.batchCodeIcon = ivBatchCode;
    this.bookIcon = ivBook;
    this.classIcon = ivClass;
    this.clockIcon = ivClock;
    this.attendanceText = tvAttendance;
    this.batchCodeText = tvBatchCode;
    this.classText = tvClass;
    this.subjectText = tvSubject;
    this.timingsText = tvTimings;
    this.chevronForwardIcon = ivChevronForward;
    this.faculty1Icon = ivFaculty1;
    this.faculty2Icon = ivFaculty2;
    this.faculty3Icon = ivFaculty3;
    this.shareWhatsappIcon = ivShareWhatsapp;
    this.student1Icon = ivStudent1;
    this.student2Icon = ivStudent2;
    this.student3Icon = ivStudent3;
    // Parameter names follow the layout ids, but field names do not. For example, layoutFaculties
    // maps to facultiesLayout and llFaculties maps to facultiesListLayout, so check both names
    // when editing an assignment here.
    this.facultiesLayout = layoutFaculties;
    this.recentAnnouncement = layoutRecentAnnouncement;
    this.studentsLayout = layoutStudents;
    this.announcementsLayout = llAnnouncements;
    this.announcementsBodyLayout = llAnnouncementsBody;
    this.attendanceLayout = llAttendance;
    this.batchCodeWhatsappLayout = llBatchCodeWhatsapp;
    this.batchNoTimingsLayout = llBatchNoTimings;
    this.batchTimingsLayout = llBatchTimings;
    this.batchTimingsViewAllLayout = llBatchTimingsViewAll;
    this.batchesLayout = llBatches;
    this.doneButtonLayout = llBtnDone;
    // For the five included layouts, the binding objects built in bind are stored here rather than
    // raw views.
    this.challenges = llChallenges;
    this.contentLayout = llContent;
    this.courseLayout = llCourse;
    this.facultiesListLayout = llFaculties;
    this.facultyAddedLayout = llFacultyAdded;
    this.joinRequestsLayout = llJoinRequests;
    this.liveStream = llLiveStream;
    this.studentsListLayout = llStudents;
    this.subjectsLayout = llSubjects;
    this.zoomLive = llZoomLive;
    this.zoomLiveV2 = llZoomLiveV2;
    this.batchesRecyclerView = rvBatches;
    this.contentScrollView = svContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.addFacultyButton = tvAddFaculty;
    this.addStudentButton = tvAddStudent;
    this.announcementEmptyText = tvAnnouncementEmpty;
    this.archiveLabelText = tvArchiveLabel;
    this.attendanceCountText = tvAttendanceCount;
    this.batchCodeValueText = tvBatchCodeValue;
    this.batchNameText = tvBatchName;
    this.batchTimingsText = tvBatchTimings;
    this.batchTimingsAddedText = tvBatchTimingsAdded;
    this.challengesText = tvChallenges;
    this.classValueText = tvClassValue;
    this.facultiesText = tvFaculties;
    this.facultyCountText = tvFacultyCount;
    this.facultyNoteText = tvFacultyNote;
    this.joinRequestsText = tvJoinRequests;
    this.markReviewAttendanceText = tvMarkReviewAttendance;
    this.noClassesAddedText = tvNoClassesAdded;
    this.recentAnnouncementsText = tvRecentAnnouncements;
    this.studentsText = tvStudents;
    this.subjectValueText = tvSubjectValue;
    this.timingsValueText = tvTimingsValue;
    this.totalStudentsText = tvTotalStudents;
    this.viewAllText = tvViewAll;
    this.viewAllBatchText = tvViewAllBatch;
    this.viewAnnouncementsText = tvViewAnnouncements;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored at construction, which narrows ViewBinding's return type
    // so callers get a RelativeLayout without a cast.
    return root;
  }

  /**
   * Inflates R.layout.fragment_overview and binds it. The layout is always inflated with attach
   * set to false, so the call returns the layout's own root; parent, when given, still supplies
   * layout parameters. For example, inflate(inflater, container, false) returns a binding whose
   * root is not yet inside container.
   */
  @NonNull
  public static FragmentBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters here. With true, LayoutInflater would return parent instead of the
    // inflated root, and the RelativeLayout cast in bind would then apply to the parent.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced on the
    // next line. With false, parent may be null and serves only as a source of layout parameters.
    if (attachToParent) {
      // The root is added before bind runs. The lookups search below the root, so attaching it
      // first does not change what they find.
      parent.addView(root);
    }
    // If any required view is missing, bind throws. In the attach case, the root then stays added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout holding every required id. A
   * root of a different type fails with ClassCastException at the final cast, after all lookups
   * have passed. Lookups run in a fixed order, and the first null ends the search, so a tree
   * missing two ids reports only the earlier one.
   */
  @NonNull
  public static FragmentBatchDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The labelled block gives every lookup one shared exit. A break leaves the block, and only a
    // full pass through all lookups reaches the return inside it.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id just
      // searched. For example, if b_done is found but ctwib_add_batch_timings is not, id equals
      // R.id.ctwib_add_batch_timings when the block exits.
      id = R.id.b_done;
      // findChildViewById returns its result typed by the variable it is assigned to. A view with
      // the right id but the wrong class therefore fails here with ClassCastException rather than
      // arriving as null.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ctwib_add_batch_timings;
      CommonTextWithIconButton ctwibAddBatchTimings = ViewBindings.findChildViewById(rootView, id);
      if (ctwibAddBatchTimings == null) {
        break missingId;
      }

      id = R.id.ctwib_edit_batch_details;
      CommonTextWithIconButton ctwibEditBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctwibEditBatchDetails == null) {
        break missingId;
      }

      id = R.id.id_iv_attendance;
      ImageView ivAttendance = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendance == null) {
        break missingId;
      }

      id = R.id.id_iv_batch_code;
      ImageView ivBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchCode == null) {
        break missingId;
      }

      id = R.id.id_iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.id_iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.id_iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      // The id_tv_* ids in this run are different ids from the tv_* ids further down.
      // id_tv_attendance fills tvAttendance here, while tv_attendance later fills
      // tvAttendanceCount.
      id = R.id.id_tv_attendance;
      TextView tvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.id_tv_batch_code;
      TextView tvBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.id_tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.id_tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.id_tv_timings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.iv_chevron_forward;
      ImageView ivChevronForward = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronForward == null) {
        break missingId;
      }

      // The faculty and student icons are looked up as three fixed ids each, and none is optional,
      // so a layout lacking any one of them makes bind throw.
      id = R.id.iv_faculty_1;
      ImageView ivFaculty1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFaculty1 == null) {
        break missingId;
      }

      id = R.id.iv_faculty_2;
      ImageView ivFaculty2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFaculty2 == null) {
        break missingId;
      }

      id = R.id.iv_faculty_3;
      ImageView ivFaculty3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFaculty3 == null) {
        break missingId;
      }

      id = R.id.iv_share_whatsapp;
      ImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_student_1;
      ImageView ivStudent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent1 == null) {
        break missingId;
      }

      id = R.id.iv_student_2;
      ImageView ivStudent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent2 == null) {
        break missingId;
      }

      id = R.id.iv_student_3;
      ImageView ivStudent3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent3 == null) {
        break missingId;
      }

      id = R.id.layout_faculties;
      LinearLayout layoutFaculties = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaculties == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View because only their presence is checked here.
      // Once found, the view is handed to the nested binding's bind, and that result, not the
      // view, goes to the constructor.
      id = R.id.layout_recent_announcement;
      View layoutRecentAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentAnnouncement == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested bind only ever receives a non-null view.
      // Nothing here catches exceptions, so any exception it throws leaves this bind too, and no
      // outer binding is created.
      RecentAnnouncementBinding binding_layoutRecentAnnouncement = RecentAnnouncementBinding.bind(layoutRecentAnnouncement);

      id = R.id.layout_students;
      LinearLayout layoutStudents = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudents == null) {
        break missingId;
      }

      id = R.id.ll_announcements;
      LinearLayout llAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncements == null) {
        break missingId;
      }

      id = R.id.ll_announcements_body;
      LinearLayout llAnnouncementsBody = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementsBody == null) {
        break missingId;
      }

      id = R.id.ll_attendance;
      LinearLayout llAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llAttendance == null) {
        break missingId;
      }

      id = R.id.ll_batch_code_whatsapp;
      LinearLayout llBatchCodeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llBatchCodeWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_batch_no_timings;
      LinearLayout llBatchNoTimings = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNoTimings == null) {
        break missingId;
      }

      id = R.id.ll_batch_timings;
      LinearLayout llBatchTimings = ViewBindings.findChildViewById(rootView, id);
      if (llBatchTimings == null) {
        break missingId;
      }

      id = R.id.ll_batch_timings_view_all;
      LinearLayout llBatchTimingsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llBatchTimingsViewAll == null) {
        break missingId;
      }

      id = R.id.ll_batches;
      LinearLayout llBatches = ViewBindings.findChildViewById(rootView, id);
      if (llBatches == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      // The challenges include follows the same pattern: the id carries ll_, but the lookup is
      // typed View and the stored result is a ChallengesBinding.
      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      ChallengesBinding binding_llChallenges = ChallengesBinding.bind(llChallenges);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_faculties;
      LinearLayout llFaculties = ViewBindings.findChildViewById(rootView, id);
      if (llFaculties == null) {
        break missingId;
      }

      id = R.id.ll_faculty_added;
      LinearLayout llFacultyAdded = ViewBindings.findChildViewById(rootView, id);
      if (llFacultyAdded == null) {
        break missingId;
      }

      id = R.id.ll_join_requests;
      LinearLayout llJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (llJoinRequests == null) {
        break missingId;
      }

      // This include and the two after it (ll_zoom_live and ll_zoom_live_v2) each get their own
      // LiveStreamBinding.bind call. Each result must reach the matching constructor slot, and
      // since all three share one type, the compiler cannot catch a mix-up.
      id = R.id.ll_live_stream;
      View llLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStream == null) {
        break missingId;
      }
      LiveStreamBinding binding_llLiveStream = LiveStreamBinding.bind(llLiveStream);

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
        break missingId;
      }

      id = R.id.ll_subjects;
      LinearLayout llSubjects = ViewBindings.findChildViewById(rootView, id);
      if (llSubjects == null) {
        break missingId;
      }

      id = R.id.ll_zoom_live;
      View llZoomLive = ViewBindings.findChildViewById(rootView, id);
      if (llZoomLive == null) {
        break missingId;
      }
      LiveStreamBinding binding_llZoomLive = LiveStreamBinding.bind(llZoomLive);

      id = R.id.ll_zoom_live_v2;
      View llZoomLiveV2 = ViewBindings.findChildViewById(rootView, id);
      if (llZoomLiveV2 == null) {
        break missingId;
      }
      LiveStreamBinding binding_llZoomLiveV2 = LiveStreamBinding.bind(llZoomLiveV2);

      id = R.id.rv_batches;
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      // bind checks only that each view exists and has the expected type, not where it sits in the
      // tree or how the scroll and refresh containers are nested.
      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // tv_add_faculty and tv_add_student are typed CommonTextWithIconButton here. If the layout
      // declared a plain TextView under either id, the assignment would fail with
      // ClassCastException.
      id = R.id.tv_add_faculty;
      CommonTextWithIconButton tvAddFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFaculty == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      CommonTextWithIconButton tvAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStudent == null) {
        break missingId;
      }

      id = R.id.tv_announcement_empty;
      TextView tvAnnouncementEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementEmpty == null) {
        break missingId;
      }

      id = R.id.tv_archive_label;
      TextView tvArchiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveLabel == null) {
        break missingId;
      }

      // R.id.tv_attendance fills tvAttendanceCount, not tvAttendance, which was already filled
      // from id_tv_attendance near the top.
      id = R.id.tv_attendance;
      TextView tvAttendanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceCount == null) {
        break missingId;
      }

      // tv_batch_code, tv_class, tv_subject and tv_timings fill the *Value locals. Reusing one of
      // the earlier id_ variable names here would bind the wrong view without any error.
      id = R.id.tv_batch_code;
      TextView tvBatchCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_batch_timings;
      TextView tvBatchTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTimings == null) {
        break missingId;
      }

      id = R.id.tv_batch_timings_added;
      TextView tvBatchTimingsAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTimingsAdded == null) {
        break missingId;
      }

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassValue == null) {
        break missingId;
      }

      id = R.id.tv_faculties;
      TextView tvFaculties = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculties == null) {
        break missingId;
      }

      id = R.id.tv_faculty_count;
      TextView tvFacultyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyCount == null) {
        break missingId;
      }

      id = R.id.tv_faculty_note;
      TextView tvFacultyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyNote == null) {
        break missingId;
      }

      id = R.id.tv_join_requests;
      TextView tvJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequests == null) {
        break missingId;
      }

      id = R.id.tv_mark_review_attendance;
      TextView tvMarkReviewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkReviewAttendance == null) {
        break missingId;
      }

      id = R.id.tv_no_classes_added;
      TextView tvNoClassesAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassesAdded == null) {
        break missingId;
      }

      id = R.id.tv_recent_announcements;
      TextView tvRecentAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentAnnouncements == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectValue == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      TextView tvTimingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingsValue == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tv_view_all_batch;
      TextView tvViewAllBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllBatch == null) {
        break missingId;
      }

      id = R.id.tv_view_announcements;
      TextView tvViewAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnnouncements == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. For the five included layouts,
      // the nested binding results are passed rather than the raw views. The cast of rootView to
      // RelativeLayout happens here, after every lookup has succeeded.
      return new FragmentBatchDetailsBinding((RelativeLayout) rootView, btnDone,
          ctwibAddBatchTimings, ctwibEditBatchDetails, ivAttendance, ivBatchCode, ivBook, ivClass,
          ivClock, tvAttendance, tvBatchCode, tvClass, tvSubject, tvTimings, ivChevronForward,
          ivFaculty1, ivFaculty2, ivFaculty3, ivShareWhatsapp, ivStudent1, ivStudent2, ivStudent3,
          layoutFaculties, binding_layoutRecentAnnouncement, layoutStudents, llAnnouncements,
          llAnnouncementsBody, llAttendance, llBatchCodeWhatsapp, llBatchNoTimings, llBatchTimings,
          llBatchTimingsViewAll, llBatches, llBtnDone, binding_llChallenges, llContent, llCourse,
          llFaculties, llFacultyAdded, llJoinRequests, binding_llLiveStream, llStudents, llSubjects,
          binding_llZoomLive, binding_llZoomLiveV2, rvBatches, svContent, swipeRefreshLayout,
          tvAddFaculty, tvAddStudent, tvAnnouncementEmpty, tvArchiveLabel, tvAttendanceCount,
          tvBatchCodeValue, tvBatchName, tvBatchTimings, tvBatchTimingsAdded, tvChallenges,
          tvClassValue, tvFaculties, tvFacultyCount, tvFacultyNote, tvJoinRequests,
          tvMarkReviewAttendance, tvNoClassesAdded, tvRecentAnnouncements, tvStudents,
          tvSubjectValue, tvTimingsValue, tvTotalStudents, tvViewAll, tvViewAllBatch,
          tvViewAnnouncements);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message shows a readable id; a failure at b_done, for
    // example, reports a name ending in id/b_done.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly built binding. A caller that must survive a missing view
    // has to catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
