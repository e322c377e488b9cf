/*
 * Holds direct references to the views of a result card, so callers can reach them without
 * repeated lookups. bind receives a view that has already been inflated and searches it for twelve
 * required children in a fixed order. If all twelve are found, it builds the binding, and the root
 * card fills both the rootView and cardContainer fields. If a child is missing, bind throws before
 * any binding exists, so every field of a returned object is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class OngoingResultBinding implements ViewBinding {
  /**
   * The root card. It is the same object that is stored in cardContainer.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnReattemptOngoing;

  @NonNull
  public final Button btnViewSolOngoing;

  /**
   * There is no lookup behind this field. bind fills it by casting the root view again, so the
   * field always matches rootView.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final View divider1Ongoing;

  @NonNull
  public final View divider3Ongoing;

  @NonNull
  public final LinearLayout llGradeOngoing;

  @NonNull
  public final LinearLayout llScoreOngoing;

  @NonNull
  public final LinearLayout llTimeTakenOngoing;

  @NonNull
  public final TextView tvAvgGradeOngoing;

  @NonNull
  public final TextView tvMaxMarksOngoing;

  @NonNull
  public final TextView tvObtainedGradeOngoing;

  @NonNull
  public final TextView tvObtainedMarksOngoing;

  @NonNull
  public final TextView tvTimeTakenOngoing;

  /**
   * Stores the views exactly as passed, with no checks. Only bind confirms that each view exists.
   */
  public OngoingResultBinding(@NonNull CardView rootView, @NonNull Button btnReattemptOngoing,
      @NonNull Button btnViewSolOngoing, @NonNull CardView cardContainer,
      @NonNull View divider1Ongoing, @NonNull View divider3Ongoing,
      @NonNull LinearLayout llGradeOngoing, @NonNull LinearLayout llScoreOngoing,
      @NonNull LinearLayout llTimeTakenOngoing, @NonNull TextView tvAvgGradeOngoing,
      @NonNull TextView tvMaxMarksOngoing, @NonNull TextView tvObtainedGradeOngoing,
      @NonNull TextView tvObtainedMarksOngoing, @NonNull TextView tvTimeTakenOngoing) {
    this.rootView = rootView;
    this.btnReattemptOngoing = btnReattemptOngoing;
    this.btnViewSolOngoing = btnViewSolOngoing;
    this.cardContainer = cardContainer;
    this.divider1Ongoing = divider1Ongoing;
    this.divider3Ongoing = divider3Ongoing;
    this.llGradeOngoing = llGradeOngoing;
    this.llScoreOngoing = llScoreOngoing;
    this.llTimeTakenOngoing = llTimeTakenOngoing;
    this.tvAvgGradeOngoing = tvAvgGradeOngoing;
    this.tvMaxMarksOngoing = tvMaxMarksOngoing;
    this.tvObtainedGradeOngoing = tvObtainedGradeOngoing;
    this.tvObtainedMarksOngoing = tvObtainedMarksOngoing;
    this.tvTimeTakenOngoing = tvTimeTakenOngoing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * There is no inflate helper here, so the caller must inflate the card layout and pass its root
   * to this method.
   */
  @NonNull
  public static OngoingResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed, and the
    // code after the block uses it to name that view. The return inside the block is reached only
    // when all twelve lookups succeed.
    missingId: {
      id = R.id.btn_reattempt_ongoing;
      Button btnReattemptOngoing = ViewBindings.findChildViewById(rootView, id);
      if (btnReattemptOngoing == null) {
        break missingId;
      }

      id = R.id.btn_view_sol_ongoing;
      Button btnViewSolOngoing = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSolOngoing == null) {
        break missingId;
      }

      // This cast runs after only the two button lookups. If the root is not a CardView, bind
      // throws ClassCastException here instead of the missing-view error.
      CardView cardContainer = (CardView) rootView;

      id = R.id.divider_1_ongoing;
      View divider1Ongoing = ViewBindings.findChildViewById(rootView, id);
      if (divider1Ongoing == null) {
        break missingId;
      }

      id = R.id.divider_3_ongoing;
      View divider3Ongoing = ViewBindings.findChildViewById(rootView, id);
      if (divider3Ongoing == null) {
        break missingId;
      }

      id = R.id.ll_grade_ongoing;
      LinearLayout llGradeOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llGradeOngoing == null) {
        break missingId;
      }

      id = R.id.ll_score_ongoing;
      LinearLayout llScoreOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llScoreOngoing == null) {
        break missingId;
      }

      id = R.id.ll_time_taken_ongoing;
      LinearLayout llTimeTakenOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTakenOngoing == null) {
        break missingId;
      }

      id = R.id.tv_avg_grade_ongoing;
      TextView tvAvgGradeOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgGradeOngoing == null) {
        break missingId;
      }

      id = R.id.tv_max_marks_ongoing;
      TextView tvMaxMarksOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarksOngoing == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade_ongoing;
      TextView tvObtainedGradeOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedGradeOngoing == null) {
        break missingId;
      }

      id = R.id.tv_obtained_marks_ongoing;
      TextView tvObtainedMarksOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedMarksOngoing == null) {
        break missingId;
      }

      id = R.id.tv_time_taken_ongoing;
      TextView tvTimeTakenOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTakenOngoing == null) {
        break missingId;
      }

      // The root is passed twice in effect: once as the root and once, through cardContainer, as
      // the container.
      return new OngoingResultBinding((CardView) rootView, btnReattemptOngoing, btnViewSolOngoing,
          cardContainer, divider1Ongoing, divider3Ongoing, llGradeOngoing, llScoreOngoing,
          llTimeTakenOngoing, tvAvgGradeOngoing, tvMaxMarksOngoing, tvObtainedGradeOngoing,
          tvObtainedMarksOngoing, tvTimeTakenOngoing);
    }
    // Example: if ll_score_ongoing is absent, the five earlier lookups succeed and id still equals
    // R.id.ll_score_ongoing here. The message then ends with that id's full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
