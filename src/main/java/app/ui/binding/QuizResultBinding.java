/*
 * Binds a quiz result card whose root view must itself be a CardView. bind looks up the two
 * buttons, the divider, the grade, rank, score and time rows, and the result text fields. It
 * throws a NullPointerException naming the first ID whose lookup yields null. The root is cast
 * once, and that same reference fills both rootCard and cardView, so through bind the two fields
 * are always the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;

public final class QuizResultBinding implements androidx.viewbinding.ViewBinding {

    public final CardView rootCard;

    public final Button btnReattemptTest;

    public final Button btnViewSol;

    /**
     * Through bind this is the root itself, not a child found by ID. No check is made that the
     * layout holds a separate card.
     */
    public final CardView cardView;

    /**
     * This field is kept as a plain View, so any view type placed at divider_1 is accepted.
     */
    public final View divider1;

    public final LinearLayout llDoneGrade;

    public final LinearLayout llDoneRank;

    public final LinearLayout llDoneScore;

    public final LinearLayout llDoneTime;

    public final TextView tvAvgGrade;

    public final TextView tvMaxMarks;

    public final TextView tvObtainedGrade;

    public final TextView tvObtainedMarks;

    public final TextView tvObtainedRank;

    public final TextView tvObtainedRankProjected;

    public final TextView tvRankLabel;

    public final TextView tvTimeTaken;

    /**
     * There are no null checks. rootCard and cardView are separate parameters, so a direct caller
     * could pass two different objects, which bind never does.
     */
    public QuizResultBinding(
            CardView rootCard,
            Button btnReattemptTest,
            Button btnViewSol,
            CardView cardView,
            View divider1,
            LinearLayout llDoneGrade,
            LinearLayout llDoneRank,
            LinearLayout llDoneScore,
            LinearLayout llDoneTime,
            TextView tvAvgGrade,
            TextView tvMaxMarks,
            TextView tvObtainedGrade,
            TextView tvObtainedMarks,
            TextView tvObtainedRank,
            TextView tvObtainedRankProjected,
            TextView tvRankLabel,
            TextView tvTimeTaken) {
        this.rootCard = rootCard;
        this.btnReattemptTest = btnReattemptTest;
        this.btnViewSol = btnViewSol;
        this.cardView = cardView;
        this.divider1 = divider1;
        this.llDoneGrade = llDoneGrade;
        this.llDoneRank = llDoneRank;
        this.llDoneScore = llDoneScore;
        this.llDoneTime = llDoneTime;
        this.tvAvgGrade = tvAvgGrade;
        this.tvMaxMarks = tvMaxMarks;
        this.tvObtainedGrade = tvObtainedGrade;
        this.tvObtainedMarks = tvObtainedMarks;
        this.tvObtainedRank = tvObtainedRank;
        this.tvObtainedRankProjected = tvObtainedRankProjected;
        this.tvRankLabel = tvRankLabel;
        this.tvTimeTaken = tvTimeTaken;
    }

    /**
     * Lookups run in the order shown, and the first null result ends the block. After that, id
     * names the view that failed.
     */
    public static QuizResultBinding bind(View rootView) {
            int id;
            missingId:
            {
                id = R.id.btnReattemptTest;
                Button btnReattemptTest = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (btnReattemptTest == null) {
                    break missingId;
                }

                id = R.id.btn_view_sol;
                Button btnViewSol = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (btnViewSol == null) {
                    break missingId;
                }

                // The root is cast here, between lookups, with no ID assignment and no null check.
                // A root that is not a CardView throws ClassCastException after the two button
                // lookups and before all the rest.
                CardView cardView = (CardView) rootView;

                id = R.id.divider_1;
                // No cast is needed because the field type is View, so only a null result counts
                // as a failure.
                View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (divider1 == null) {
                    break missingId;
                }

                id = R.id.ll_done_grade;
                LinearLayout llDoneGrade = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llDoneGrade == null) {
                    break missingId;
                }

                id = R.id.ll_done_rank;
                LinearLayout llDoneRank = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llDoneRank == null) {
                    break missingId;
                }

                id = R.id.ll_done_score;
                LinearLayout llDoneScore = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llDoneScore == null) {
                    break missingId;
                }

                id = R.id.ll_done_time;
                LinearLayout llDoneTime = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llDoneTime == null) {
                    break missingId;
                }

                id = R.id.tv_avg_grade;
                TextView tvAvgGrade = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvAvgGrade == null) {
                    break missingId;
                }

                id = R.id.tv_max_marks;
                TextView tvMaxMarks = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvMaxMarks == null) {
                    break missingId;
                }

                id = R.id.tv_obtained_grade;
                TextView tvObtainedGrade = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvObtainedGrade == null) {
                    break missingId;
                }

                id = R.id.tv_obtained_marks;
                TextView tvObtainedMarks = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvObtainedMarks == null) {
                    break missingId;
                }

                id = R.id.tv_obtained_rank;
                TextView tvObtainedRank = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvObtainedRank == null) {
                    break missingId;
                }

                id = R.id.tv_obtained_rank_projected;
                TextView tvObtainedRankProjected = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvObtainedRankProjected == null) {
                    break missingId;
                }

                id = R.id.tv_rank_label;
                TextView tvRankLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvRankLabel == null) {
                    break missingId;
                }

                id = R.id.tv_time_taken;
                TextView tvTimeTaken = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTimeTaken == null) {
                    break missingId;
                }

                // cardView is passed twice: once as the root that getRoot returns, and once as the
                // cardView field.
                return new QuizResultBinding(
                        cardView,
                        btnReattemptTest,
                        btnViewSol,
                        cardView,
                        divider1,
                        llDoneGrade,
                        llDoneRank,
                        llDoneScore,
                        llDoneTime,
                        tvAvgGrade,
                        tvMaxMarks,
                        tvObtainedGrade,
                        tvObtainedMarks,
                        tvObtainedRank,
                        tvObtainedRankProjected,
                        tvRankLabel,
                        tvTimeTaken);
            }
            // This is reached only through a break, so id still holds the ID of the view that was
            // missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns rootCard, which through bind is the same object as cardView.
     */
    @Override
    public CardView getRoot() {
        return rootCard;
    }
}
