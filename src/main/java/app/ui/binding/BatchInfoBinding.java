/*
 * Holds typed references to the views of the fragment_batch_info layout, whose root is a
 * RelativeLayout, plus a nested ProgressBarBinding for an included layout. inflate creates the
 * layout and delegates to bind. bind looks up twenty children in a fixed order and builds the
 * binding only when every one is found. The first missing id ends the lookups and is reported by
 * resource name in a NullPointerException. All fields are final and set once, so a binding always
 * refers to the views present when it was built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class BatchInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button bDone;

  @NonNull
  public final EditText etBatchCode;

  @NonNull
  public final EditText etBatchName;

  @NonNull
  public final ImageView ivTick;

  /**
   * Unlike the other fields, this holds a binding for an included layout rather than a view; the
   * included views are reached through it.
   */
  @NonNull
  public final ProgressBarBinding layoutCommonProgressbar;

  @NonNull
  public final LinearLayout llBatchCreateDate;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final LinearLayout llSelectSubject;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final TextView tvBatchCode;

  @NonNull
  public final TextView tvBatchCreateDate;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectCourse;

  @NonNull
  public final TextView tvSelectSubject;

  /**
   * Stores its arguments as given, with no checks. bind only calls it after every lookup has
   * returned non-null.
   */
  public BatchInfoBinding(@NonNull RelativeLayout root, @NonNull Button bDone,
      @NonNull EditText etBatchCode, @NonNull EditText etBatchName, @NonNull ImageView ivTick,
      @NonNull ProgressBarBinding layoutCommonProgressbar,
      @NonNull LinearLayout llBatchCreateDate, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llSelectCategory, @NonNull LinearLayout llSelectCourse,
      @NonNull LinearLayout llSelectSubject, @NonNull LinearLayout llSubjects,
      @NonNull RelativeLayout rlProgressBar, @NonNull TextView tvBatchCode,
      @NonNull TextView tvBatchCreateDate, @NonNull TextView tvBatchName,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvSelectCourse,
      @NonNull TextView tvSelectSubject) {
    this.root = root;
    this.bDone = bDone;
    this.etBatchCode = etBatchCode;
    this.etBatchName = etBatchName;
    this.ivTick = ivTick;
    this.layoutCommonProgressbar = layoutCommonProgressbar;
    this.llBatchCreateDate = llBatchCreateDate;
    this.llBtnDone = llBtnDone;
    this.llCategories = llCategories;
    this.llCourse = llCourse;
    this.llSelectCategory = llSelectCategory;
    this.llSelectCourse = llSelectCourse;
    this.llSelectSubject = llSelectSubject;
    this.llSubjects = llSubjects;
    this.rlProgressBar = rlProgressBar;
    this.tvBatchCode = tvBatchCode;
    this.tvBatchCreateDate = tvBatchCreateDate;
    this.tvBatchName = tvBatchName;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectCourse = tvSelectCourse;
    this.tvSelectSubject = tvSelectSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent is used only to build its layout params; it is
    // added by hand when asked. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_batch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout lacking one of the ids throws here, at
    // creation time.
    return bind(root);
  }

  @NonNull
  public static BatchInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each lookup, so after a break it names the view that was not
    // found. Lookups run in the order written, and only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.b_done;
      Button bDone = (Button) ViewBindings.findChildViewById(rootView, R.id.b_done);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_batch_code;
      EditText etBatchCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_batch_code);
      if (etBatchCode == null) {
        break missingId;
      }

      id = R.id.et_batch_name;
      EditText etBatchName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_batch_name);
      if (etBatchName == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tick);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.layout_common_progressbar;
      // The included layout is found as a plain View and only then handed to
      // ProgressBarBinding.bind. Whatever that call does with the included views happens before
      // the remaining lookups here run.
      View layoutCommonProgressbar = ViewBindings.findChildViewById(rootView, R.id.layout_common_progressbar);
      if (layoutCommonProgressbar == null) {
        break missingId;
      }
      ProgressBarBinding binding_layoutCommonProgressbar = ProgressBarBinding.bind(layoutCommonProgressbar);

      id = R.id.ll_batch_create_date;
      LinearLayout llBatchCreateDate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_batch_create_date);
      if (llBatchCreateDate == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_btn_done);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout llCategories = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_categories);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_course);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_select_category);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_select_course);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_select_subject);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_subjects;
      LinearLayout llSubjects = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_subjects);
      if (llSubjects == null) {
        break missingId;
      }

      // This RelativeLayout is looked up separately from the included progress bar above, and both
      // must exist for bind to succeed.
      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_progress_bar);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_code;
      TextView tvBatchCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_batch_code);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.tv_batch_create_date;
      TextView tvBatchCreateDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_batch_create_date);
      if (tvBatchCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_batch_name);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_category);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_course;
      TextView tvSelectCourse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_course);
      if (tvSelectCourse == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_subject);
      if (tvSelectSubject == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast assumes a RelativeLayout and throws
      // ClassCastException otherwise. The arguments must follow the constructor's parameter order
      // exactly, since many share a type and a swap would still compile.
      return new BatchInfoBinding((RelativeLayout) rootView, bDone, etBatchCode, etBatchName,
          ivTick, binding_layoutCommonProgressbar, llBatchCreateDate, llBtnDone, llCategories,
          llCourse, llSelectCategory, llSelectCourse, llSelectSubject, llSubjects, rlProgressBar,
          tvBatchCode, tvBatchCreateDate, tvBatchName, tvSelectCategory, tvSelectCourse,
          tvSelectSubject);
    }
    // getResourceName converts the numeric id kept from the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
