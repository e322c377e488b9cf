/*
 * Binds the views of the activity_store_test_stats layout into one holder of final references.
 * inflate builds the layout and passes its root to bind, which finds each required descendant by
 * id and passes them in a fixed order to the constructor. Two descendants are included
 * sub-layouts: bind wraps each in its own binding type, and the holder keeps those bindings
 * instead of bare views. The first required id missing from the tree stops bind with an exception
 * that names that id, so a holder is never returned with a reference left empty.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StoreTestStatsBinding implements ViewBinding {
  /**
   * The layout's top view and the object getRoot returns; bind fills it by casting the inflated
   * root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAttempt;

  @NonNull
  public final Button btnViewSolution;

  @NonNull
  public final Button btnViewSolutionLatest;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvSections;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider1Latest;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView lastAttemptRankLabel;

  @NonNull
  public final TextView lastAttemptRankLabelLatest;

  @NonNull
  public final LinearLayout llAttemptsLeft;

  @NonNull
  public final LinearLayout llLastAttemptRankLabelLatest;

  @NonNull
  public final LinearLayout llFirstAttempt;

  @NonNull
  public final LinearLayout llLatestAttempt;

  /**
   * Holds the binding built from the view with id ll_subjective_test_post_eval, so that
   * sub-layout's own views are reached through this object.
   */
  @NonNull
  public final SubjectiveTestPostEvalBinding subjectivePostEval;

  /**
   * Holds the binding built from the view with id ll_subjective_test_pre_eval, wrapped the same
   * way as subjectivePostEval.
   */
  @NonNull
  public final SubjectiveTestPreEvalBinding subjectivePreEval;

  @NonNull
  public final LinearLayout llYourRankFirst;

  @NonNull
  public final RelativeLayout rlStudentTestTime;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAverageMarks;

  @NonNull
  public final TextView tvAverageMaxMarks;

  @NonNull
  public final TextView tvAvgTimeTaken;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvMaxMarksLatest;

  @NonNull
  public final TextView tvObtainedGrade;

  @NonNull
  public final TextView tvObtainedGradeLatest;

  @NonNull
  public final TextView tvObtainedRank;

  @NonNull
  public final TextView tvObtainedRankLatest;

  @NonNull
  public final TextView tvObtainedRankProjected;

  @NonNull
  public final TextView tvOcTestName;

  @NonNull
  public final TextView tvReattemptsLeft;

  @NonNull
  public final TextView tvScoredMarks;

  @NonNull
  public final TextView tvScoredMarksLatest;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvTimeTakenLatest;

  /**
   * Only stores its arguments and does no lookup or check of its own; bind is the path that takes
   * every reference from the same root's tree.
   */
  public StoreTestStatsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttempt,
      @NonNull Button btnViewSolution, @NonNull Button btnViewSolutionLatest,
      @NonNull CardView cardView, @NonNull CardView cvSections, @NonNull View divider1,
      @NonNull View divider1Latest, @NonNull View divider2,
      @NonNull TextView lastAttemptRankLabel, @NonNull TextView lastAttemptRankLabelLatest,
      @NonNull LinearLayout llAttemptsLeft, @NonNull LinearLayout llLastAttemptRankLabelLatest,
      @NonNull LinearLayout llFirstAttempt, @NonNull LinearLayout llLatestAttempt,
      @NonNull SubjectiveTestPostEvalBinding subjectivePostEval,
      @NonNull SubjectiveTestPreEvalBinding subjectivePreEval,
      @NonNull LinearLayout llYourRankFirst, @NonNull RelativeLayout rlStudentTestTime,
      @NonNull RecyclerView rvSections, @NonNull Toolbar toolbar, @NonNull TextView tvAverageMarks,
      @NonNull TextView tvAverageMaxMarks, @NonNull TextView tvAvgTimeTaken,
      @NonNull TextView tvLabelResult, @NonNull TextView tvMaxMarks,
      @NonNull TextView tvMaxMarksLatest, @NonNull TextView tvObtainedGrade,
      @NonNull TextView tvObtainedGradeLatest, @NonNull TextView tvObtainedRank,
      @NonNull TextView tvObtainedRankLatest, @NonNull TextView tvObtainedRankProjected,
      @NonNull TextView tvOcTestName, @NonNull TextView tvReattemptsLeft,
      @NonNull TextView tvScoredMarks, @NonNull TextView tvScoredMarksLatest,
      @NonNull TextView tvTimeTaken, @NonNull TextView tvTimeTakenLatest) {
    this.rootView = rootView;
    this.btnAttempt = btnAttempt;
    this.btnViewSolution = btnViewSolution;
    this.btnViewSolutionLatest = btnViewSolutionLatest;
    this.cardView = cardView;
    this.cvSections = cvSections;
    this.divider1 = divider1;
    this.divider1Latest = divider1Latest;
    this.divider2 = divider2;
    this.lastAttemptRankLabel = lastAttemptRankLabel;
    this.lastAttemptRankLabelLatest = lastAttemptRankLabelLatest;
    this.llAttemptsLeft = llAttemptsLeft;
    this.llLastAttemptRankLabelLatest = llLastAttemptRankLabelLatest;
    this.llFirstAttempt = llFirstAttempt;
    this.llLatestAttempt = llLatestAttempt;
    this.subjectivePostEval = subjectivePostEval;
    this.subjectivePreEval = subjectivePreEval;
    this.llYourRankFirst = llYourRankFirst;
    this.rlStudentTestTime = rlStudentTestTime;
    this.rvSections = rvSections;
    this.toolbar = toolbar;
    this.tvAverageMarks = tvAverageMarks;
    this.tvAverageMaxMarks = tvAverageMaxMarks;
    this.tvAvgTimeTaken = tvAvgTimeTaken;
    this.tvLabelResult = tvLabelResult;
    this.tvMaxMarks = tvMaxMarks;
    this.tvMaxMarksLatest = tvMaxMarksLatest;
    this.tvObtainedGrade = tvObtainedGrade;
    this.tvObtainedGradeLatest = tvObtainedGradeLatest;
    this.tvObtainedRank = tvObtainedRank;
    this.tvObtainedRankLatest = tvObtainedRankLatest;
    this.tvObtainedRankProjected = tvObtainedRankProjected;
    this.tvOcTestName = tvOcTestName;
    this.tvReattemptsLeft = tvReattemptsLeft;
    this.tvScoredMarks = tvScoredMarks;
    this.tvScoredMarksLatest = tvScoredMarksLatest;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTimeTakenLatest = tvTimeTakenLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTestStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when there is no parent: null parent and no attaching, so the caller
    // places the returned root itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreTestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still supply the root's layout
    // params; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_store_test_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreTestStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each null check breaks out of this labelled block and skips the return, so the code after it
    // runs only when a lookup failed. id still holds that lookup's id at that point, so the
    // message names the first missing view in this order. For example, if divider_2 is absent but
    // all earlier views exist, id equals R.id.divider_2 when the break happens.
    missingId: {
      // Field names do not always mirror the ids: btnAttempt comes from bt_oc_attempt and
      // llFirstAttempt from ll_oc_firstAttempt. This method is where the mapping from each field
      // to its id is defined.
      id = R.id.bt_oc_attempt;
      // findChildViewById is generic, so the cast to Button happens at this assignment; if the
      // layout uses a different widget type for this id, a ClassCastException is thrown instead of
      // the missing-view exception.
      Button btnAttempt = ViewBindings.findChildViewById(rootView, id);
      if (btnAttempt == null) {
        break missingId;
      }

      id = R.id.btn_view_sol;
      Button btnViewSolution = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSolution == null) {
        break missingId;
      }

      id = R.id.btn_view_sol_latest;
      Button btnViewSolutionLatest = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSolutionLatest == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_sections;
      CardView cvSections = ViewBindings.findChildViewById(rootView, id);
      if (cvSections == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_1_latest;
      View divider1Latest = ViewBindings.findChildViewById(rootView, id);
      if (divider1Latest == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.last_attempt_tv_rank_label;
      TextView lastAttemptRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastAttemptRankLabel == null) {
        break missingId;
      }

      id = R.id.last_attempt_tv_rank_label_latest;
      TextView lastAttemptRankLabelLatest = ViewBindings.findChildViewById(rootView, id);
      if (lastAttemptRankLabelLatest == null) {
        break missingId;
      }

      id = R.id.llAttemptsLeft;
      LinearLayout llAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.ll_last_attempt_tv_rank_label_latest;
      LinearLayout llLastAttemptRankLabelLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLastAttemptRankLabelLatest == null) {
        break missingId;
      }

      id = R.id.ll_oc_firstAttempt;
      LinearLayout llFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (llFirstAttempt == null) {
        break missingId;
      }

      id = R.id.ll_oc_latestAttempt;
      LinearLayout llLatestAttempt = ViewBindings.findChildViewById(rootView, id);
      if (llLatestAttempt == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, because its concrete type belongs to the
      // sub-layout and is checked by that layout's own binding.
      id = R.id.ll_subjective_test_post_eval;
      View subjectivePostEval = ViewBindings.findChildViewById(rootView, id);
      if (subjectivePostEval == null) {
        break missingId;
      }
      // The sub-layout's binding is built right after the null check and before the remaining
      // lookups continue; the holder stores this binding rather than the View it wraps.
      SubjectiveTestPostEvalBinding binding_subjectivePostEval = SubjectiveTestPostEvalBinding.bind(subjectivePostEval);

      id = R.id.ll_subjective_test_pre_eval;
      // Same steps as the post-eval include: find the include's root by id, stop if it is absent,
      // then wrap it in its own binding.
      View subjectivePreEval = ViewBindings.findChildViewById(rootView, id);
      if (subjectivePreEval == null) {
        break missingId;
      }
      SubjectiveTestPreEvalBinding binding_subjectivePreEval = SubjectiveTestPreEvalBinding.bind(subjectivePreEval);

      id = R.id.ll_your_rank_first;
      LinearLayout llYourRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (llYourRankFirst == null) {
        break missingId;
      }

      id = R.id.rl_student_test_time;
      RelativeLayout rlStudentTestTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentTestTime == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      // The id is matched to the androidx Toolbar class, so the layout must declare that widget
      // for this id for the cast to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_average_marks;
      TextView tvAverageMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMarks == null) {
        break missingId;
      }

      id = R.id.tv_average_max_marks;
      TextView tvAverageMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMaxMarks == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken;
      TextView tvAvgTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_label_result;
      TextView tvLabelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tv_max_marks;
      TextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tv_max_marks_latest;
      TextView tvMaxMarksLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarksLatest == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade;
      TextView tvObtainedGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedGrade == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade_latest;
      TextView tvObtainedGradeLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedGradeLatest == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank;
      TextView tvObtainedRank = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedRank == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank_latest;
      TextView tvObtainedRankLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedRankLatest == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank_projected;
      TextView tvObtainedRankProjected = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedRankProjected == null) {
        break missingId;
      }

      id = R.id.tv_oc_test_name;
      TextView tvOcTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvOcTestName == null) {
        break missingId;
      }

      // This id is camel-cased while most ids here use underscores; a rename in the layout has to
      // keep this exact spelling or the lookup returns null.
      id = R.id.tvReattemptsLeft;
      TextView tvReattemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvReattemptsLeft == null) {
        break missingId;
      }

      id = R.id.tv_scored_marks;
      TextView tvScoredMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvScoredMarks == null) {
        break missingId;
      }

      id = R.id.tv_scored_marks_latest;
      TextView tvScoredMarksLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvScoredMarksLatest == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_time_taken_latest;
      TextView tvTimeTakenLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTakenLatest == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters are TextViews, so swapping two of them still compiles but binds the wrong view
      // to a field.
      return new StoreTestStatsBinding((LinearLayout) rootView, btnAttempt, btnViewSolution,
          btnViewSolutionLatest, cardView, cvSections, divider1, divider1Latest, divider2,
          lastAttemptRankLabel, lastAttemptRankLabelLatest, llAttemptsLeft,
          llLastAttemptRankLabelLatest, llFirstAttempt, llLatestAttempt, binding_subjectivePostEval,
          binding_subjectivePreEval, llYourRankFirst, rlStudentTestTime, rvSections, toolbar,
          tvAverageMarks, tvAverageMaxMarks, tvAvgTimeTaken, tvLabelResult, tvMaxMarks,
          tvMaxMarksLatest, tvObtainedGrade, tvObtainedGradeLatest, tvObtainedRank,
          tvObtainedRankLatest, tvObtainedRankProjected, tvOcTestName, tvReattemptsLeft,
          tvScoredMarks, tvScoredMarksLatest, tvTimeTaken, tvTimeTakenLatest);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // This local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
