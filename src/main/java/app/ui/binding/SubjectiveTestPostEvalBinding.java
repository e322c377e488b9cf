/*
 * Holds typed references to the views of a post-evaluation score card, so callers can fill in
 * score, highest score, grade and rank without repeated id lookups. The only entry point is bind.
 * It takes a CardView that is already inflated, looks up each required child by id in a fixed
 * order and hands them all to the constructor. There is no inflate method here, so the caller owns
 * inflating and attaching the card. Once built, every field is final and points into that one
 * hierarchy, and rootView and postEvalView name the same CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.button.MaterialButton;

public final class SubjectiveTestPostEvalBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind passes this same object to postEvalView
   * as well.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnViewAnswerSheet;

  @NonNull
  public final MaterialButton btnViewLeaderBoard;

  @NonNull
  public final Guideline leftGuide;

  /**
   * Not looked up by id: bind casts the root itself, so a binding built through bind has this
   * field identical to rootView.
   */
  @NonNull
  public final CardView postEvalView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references, not
   * to a single child.
   */
  @NonNull
  public final Group rankViewsGroup;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvHighestScoreLabel;

  @NonNull
  public final TextView tvHighestScoreMaxValue;

  @NonNull
  public final TextView tvHighestScoreValue;

  @NonNull
  public final TextView tvScoreMaxValue;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvYourGradeLabel;

  @NonNull
  public final TextView tvYourGradeValue;

  @NonNull
  public final TextView tvYourRankLabel;

  @NonNull
  public final TextView tvYourRankValue;

  @NonNull
  public final TextView tvYourScoreLabel;

  /**
   * Stores each view as given, with no checks. bind is the path that guarantees none is null and
   * that all come from one hierarchy.
   */
  public SubjectiveTestPostEvalBinding(@NonNull CardView rootView,
      @NonNull Button btnViewAnswerSheet, @NonNull MaterialButton btnViewLeaderBoard,
      @NonNull Guideline leftGuide, @NonNull CardView postEvalView, @NonNull Group rankViewsGroup,
      @NonNull Guideline rightGuide, @NonNull TextView tvHighestScoreLabel,
      @NonNull TextView tvHighestScoreMaxValue, @NonNull TextView tvHighestScoreValue,
      @NonNull TextView tvScoreMaxValue, @NonNull TextView tvScoreValue,
      @NonNull TextView tvYourGradeLabel, @NonNull TextView tvYourGradeValue,
      @NonNull TextView tvYourRankLabel, @NonNull TextView tvYourRankValue,
      @NonNull TextView tvYourScoreLabel) {
    this.rootView = rootView;
    this.btnViewAnswerSheet = btnViewAnswerSheet;
    this.btnViewLeaderBoard = btnViewLeaderBoard;
    this.leftGuide = leftGuide;
    this.postEvalView = postEvalView;
    this.rankViewsGroup = rankViewsGroup;
    this.rightGuide = rightGuide;
    this.tvHighestScoreLabel = tvHighestScoreLabel;
    this.tvHighestScoreMaxValue = tvHighestScoreMaxValue;
    this.tvHighestScoreValue = tvHighestScoreValue;
    this.tvScoreMaxValue = tvScoreMaxValue;
    this.tvScoreValue = tvScoreValue;
    this.tvYourGradeLabel = tvYourGradeLabel;
    this.tvYourGradeValue = tvYourGradeValue;
    this.tvYourRankLabel = tvYourRankLabel;
    this.tvYourRankValue = tvYourRankValue;
    this.tvYourScoreLabel = tvYourScoreLabel;
  }

  /**
   * Returns the root typed as CardView rather than View, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Resolves every required view and stops at the first one that is absent. The labelled block
   * lets every failure break to the single error path after it, without a separate throw per view.
   */
  @NonNull
  public static SubjectiveTestPostEvalBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id of the failing lookup is still readable after the
    // break.
    int id;
    missingId: {
      id = R.id.btnViewAnswerSheet;
      // findChildViewById is generic, so this assignment casts its result to Button. A view of an
      // unrelated class at this id throws ClassCastException here instead of yielding null.
      Button btnViewAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnswerSheet == null) {
        break missingId;
      }

      id = R.id.btnViewLeaderBoard;
      MaterialButton btnViewLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLeaderBoard == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must itself be a CardView. This cast runs only after the
      // three lookups above succeed, so a missing button or guide is reported before a wrong root
      // class.
      CardView postEvalView = (CardView) rootView;

      id = R.id.rankViewsGroup;
      Group rankViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankViewsGroup == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreLabel;
      TextView tvHighestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreMaxValue;
      TextView tvHighestScoreMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreMaxValue == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreValue;
      TextView tvHighestScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreValue == null) {
        break missingId;
      }

      id = R.id.tvScoreMaxValue;
      TextView tvScoreMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMaxValue == null) {
        break missingId;
      }

      id = R.id.tvScoreValue;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tvYourGradeLabel;
      TextView tvYourGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourGradeLabel == null) {
        break missingId;
      }

      id = R.id.tvYourGradeValue;
      TextView tvYourGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYourGradeValue == null) {
        break missingId;
      }

      id = R.id.tvYourRankLabel;
      TextView tvYourRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRankLabel == null) {
        break missingId;
      }

      id = R.id.tvYourRankValue;
      TextView tvYourRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRankValue == null) {
        break missingId;
      }

      id = R.id.tvYourScoreLabel;
      TextView tvYourScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScoreLabel == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and postEvalView receive the
      // same object.
      return new SubjectiveTestPostEvalBinding((CardView) rootView, btnViewAnswerSheet,
          btnViewLeaderBoard, leftGuide, postEvalView, rankViewsGroup, rightGuide,
          tvHighestScoreLabel, tvHighestScoreMaxValue, tvHighestScoreValue, tvScoreMaxValue,
          tvScoreValue, tvYourGradeLabel, tvYourGradeValue, tvYourRankLabel, tvYourRankValue,
          tvYourScoreLabel);
    }
    // Example: if tvScoreValue is absent but every earlier lookup succeeded, id equals
    // R.id.tvScoreValue and the message carries that resource name. When several views are absent,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException, not a checked exception, so callers must
    // catch that type to recover from an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
