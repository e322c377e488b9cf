/*
 * Wraps a test-result card: a CardView root holding two buttons, two divider Views, seven
 * LinearLayout groups, a RelativeLayout and twelve TextViews for scores, grades, ranks and times.
 * Only bind is provided, so the caller inflates and supplies the root. bind walks twenty-four ids
 * in a fixed order, stopping at the first null result to throw an exception that names it.
 * Otherwise it passes every view into the constructor, whose parameter order follows that walk
 * rather than the field declarations.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;

public final class TestResultBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootView;

  public final TextView avgGradeText;

  public final TextView avgTimeTakenText;

  /**
   * The same object as rootView; bind casts the root rather than looking up a child.
   */
  public final CardView cardView;

  /**
   * Typed as plain View, so bind applies no cast and any view class is accepted for divider_1 and
   * divider_2.
   */
  public final View divider1;

  public final View divider2;

  public final LinearLayout doneAvgTimeLayout;

  public final LinearLayout doneGradeLayout;

  public final LinearLayout doneHighScoreLayout;

  public final LinearLayout doneRankLayout;

  public final LinearLayout doneScoreLayout;

  public final LinearLayout doneTimeLayout;

  public final TextView highestMaxMarksText;

  public final TextView highestObtainedMarksText;

  public final TextView maxMarksText;

  public final TextView obtainedGradeText;

  public final TextView obtainedMarksText;

  public final TextView obtainedRankProjectedText;

  public final TextView obtainedRankText;

  public final TextView rankLabelText;

  public final Button reattemptButton;

  public final LinearLayout tbTimeTakenLayout;

  public final TextView testbookTimeTakenText;

  public final TextView timeTakenText;

  public final RelativeLayout studentTestTimeLayout;

  public final Button viewSolutionButton;

  /**
   * Parameter order differs from field order: both buttons come right after rootView, then
   * cardView, the dividers, the layouts and the text views. Because every group shares a type,
   * swapping two same-typed arguments compiles but wires the wrong views. Any change here must
   * mirror the argument list in bind exactly.
   */
  public TestResultBinding(CardView rootView, Button reattemptButton, Button viewSolutionButton,
      CardView cardView, View divider1, View divider2, LinearLayout doneAvgTimeLayout,
      LinearLayout doneGradeLayout, LinearLayout doneHighScoreLayout, LinearLayout doneRankLayout,
      LinearLayout doneScoreLayout, LinearLayout doneTimeLayout, LinearLayout tbTimeTakenLayout,
      RelativeLayout studentTestTimeLayout, TextView avgGradeText, TextView avgTimeTakenText,
      TextView highestMaxMarksText, TextView highestObtainedMarksText, TextView maxMarksText,
      TextView obtainedGradeText, TextView obtainedMarksText, TextView obtainedRankText,
      TextView obtainedRankProjectedText, TextView rankLabelText, TextView testbookTimeTakenText,
      TextView timeTakenText) {
    this.rootView = rootView;
    this.avgGradeText = avgGradeText;
    this.avgTimeTakenText = avgTimeTakenText;
    this.cardView = cardView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.doneAvgTimeLayout = doneAvgTimeLayout;
    this.doneGradeLayout = doneGradeLayout;
    this.doneHighScoreLayout = doneHighScoreLayout;
    this.doneRankLayout = doneRankLayout;
    this.doneScoreLayout = doneScoreLayout;
    this.doneTimeLayout = doneTimeLayout;
    this.highestMaxMarksText = highestMaxMarksText;
    this.highestObtainedMarksText = highestObtainedMarksText;
    this.maxMarksText = maxMarksText;
    this.obtainedGradeText = obtainedGradeText;
    this.obtainedMarksText = obtainedMarksText;
    this.obtainedRankProjectedText = obtainedRankProjectedText;
    this.obtainedRankText = obtainedRankText;
    this.rankLabelText = rankLabelText;
    this.reattemptButton = reattemptButton;
    this.tbTimeTakenLayout = tbTimeTakenLayout;
    this.testbookTimeTakenText = testbookTimeTakenText;
    this.timeTakenText = timeTakenText;
    this.studentTestTimeLayout = studentTestTimeLayout;
    this.viewSolutionButton = viewSolutionButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static TestResultBinding bind(View rootView) {
    int id;
    missingId: {
      // The walk starts with btnReattemptTest and btn_view_sol. If the first is missing, the
      // message names it and nothing else is checked. Because id is overwritten before each step,
      // a layout missing both tv_max_marks and tv_time_taken reports only tv_max_marks, the
      // earlier of the two.
      id = R.id.btnReattemptTest;
      Button reattemptButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reattemptButton == null) {
        break missingId;
      }

      id = R.id.btn_view_sol;
      Button viewSolutionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSolutionButton == null) {
        break missingId;
      }

      // The root cast sits between the button checks and the divider checks. A root that is not a
      // CardView throws ClassCastException only when both buttons already resolve; otherwise the
      // missing-view exception wins.
      CardView cardView = (CardView) rootView;

      id = R.id.divider_1;
      // No cast is needed because the field is a plain View. Only null counts as a failure for
      // this id.
      View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_done_avg_time;
      LinearLayout doneAvgTimeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneAvgTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_done_grade;
      LinearLayout doneGradeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneGradeLayout == null) {
        break missingId;
      }

      id = R.id.ll_done_high_score;
      LinearLayout doneHighScoreLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneHighScoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_done_rank;
      LinearLayout doneRankLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_done_score;
      LinearLayout doneScoreLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneScoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_done_time;
      LinearLayout doneTimeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_tb_time_taken;
      LinearLayout tbTimeTakenLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbTimeTakenLayout == null) {
        break missingId;
      }

      id = R.id.rl_student_test_time;
      // rl_student_test_time must be a RelativeLayout or subclass; a different type resolves
      // non-null but throws ClassCastException here.
      RelativeLayout studentTestTimeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studentTestTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_avg_grade;
      // From here every remaining id must resolve to a TextView or subclass. Each follows the same
      // assign-id, cast, null-check pattern, so a new text view can be inserted anywhere in the
      // sequence. Its position then decides which id is reported when several are missing.
      TextView avgGradeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avgGradeText == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken;
      TextView avgTimeTakenText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avgTimeTakenText == null) {
        break missingId;
      }

      id = R.id.tv_highest_max_marks;
      TextView highestMaxMarksText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (highestMaxMarksText == null) {
        break missingId;
      }

      id = R.id.tv_highest_obtained_marks;
      TextView highestObtainedMarksText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (highestObtainedMarksText == null) {
        break missingId;
      }

      id = R.id.tv_max_marks;
      TextView maxMarksText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maxMarksText == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade;
      TextView obtainedGradeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (obtainedGradeText == null) {
        break missingId;
      }

      id = R.id.tv_obtained_marks;
      TextView obtainedMarksText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (obtainedMarksText == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank;
      TextView obtainedRankText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (obtainedRankText == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank_projected;
      TextView obtainedRankProjectedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (obtainedRankProjectedText == null) {
        break missingId;
      }

      id = R.id.tv_rank_label;
      TextView rankLabelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rankLabelText == null) {
        break missingId;
      }

      id = R.id.tv_testbook_time_taken;
      TextView testbookTimeTakenText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (testbookTimeTakenText == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView timeTakenText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeTakenText == null) {
        break missingId;
      }

      // Arguments are listed in constructor-parameter order. Reusing the lookup order here would
      // put same-typed views into the wrong fields without a compile error.
      return new TestResultBinding((CardView) rootView, reattemptButton, viewSolutionButton,
          cardView, divider1, divider2, doneAvgTimeLayout, doneGradeLayout, doneHighScoreLayout,
          doneRankLayout, doneScoreLayout, doneTimeLayout, tbTimeTakenLayout,
          studentTestTimeLayout, avgGradeText, avgTimeTakenText, highestMaxMarksText,
          highestObtainedMarksText, maxMarksText, obtainedGradeText, obtainedMarksText,
          obtainedRankText, obtainedRankProjectedText, rankLabelText, testbookTimeTakenText,
          timeTakenText);
    }
    // Only the break statements lead here. id names the first null result, and
    // Resources.getResourceName converts it for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
