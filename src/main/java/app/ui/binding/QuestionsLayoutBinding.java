/*
 * Gives typed access to a questions screen inside a FrameLayout root. The screen holds a survey
 * spinner in its own container, an option input, a question list, and title and subtitle text.
 * inflate creates the tree detached, attaches it only on request and delegates to bind. bind
 * resolves seven children in order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

public final class QuestionsLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout clSpinnerSurvey;

  public final EditText etOption;

  /**
   * Always the same object as rootView: bind passes the cast root for both and never looks up a
   * separate container.
   */
  public final FrameLayout flContainer;

  public final LinearLayout llQuestions;

  public final RecyclerView rvQuestions;

  public final AppCompatSpinner spinnerSurvey;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public QuestionsLayoutBinding(FrameLayout rootView,
      ConstraintLayout clSpinnerSurvey, EditText etOption,
      FrameLayout flContainer, LinearLayout llQuestions,
      RecyclerView rvQuestions, AppCompatSpinner spinnerSurvey,
      TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.clSpinnerSurvey = clSpinnerSurvey;
    this.etOption = etOption;
    this.flContainer = flContainer;
    this.llQuestions = llQuestions;
    this.rvQuestions = rvQuestions;
    this.spinnerSurvey = spinnerSurvey;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static QuestionsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionsLayoutBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error message
    int id;
    missingId: {
      // id is updated before each lookup so the break leaves it naming the failed view. For
      // example, if spinner_survey is absent, the first four lookups pass and the message names
      // spinner_survey.
      id = R.id.cl_spinner_survey;
      ConstraintLayout clSpinnerSurvey = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSpinnerSurvey == null) {
        break missingId;
      }

      id = R.id.et_option;
      EditText etOption = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.ll_questions;
      LinearLayout llQuestions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.spinner_survey;
      AppCompatSpinner spinnerSurvey = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerSurvey == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails here with ClassCastException, and only
      // after all seven lookups have succeeded.
      return new QuestionsLayoutBinding((FrameLayout) rootView, clSpinnerSurvey, etOption,
          (FrameLayout) rootView, llQuestions, rvQuestions, spinnerSurvey, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names one of the seven ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
