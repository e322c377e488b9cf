/*
 * Binds one row of the item_student_stats_marks layout. The row is made of two images, five
 * LinearLayout groups and nine text views. bind resolves all sixteen children by ID in a fixed
 * order and throws on the first one it cannot find. Callers inflate through inflate or pass an
 * existing row to bind, and either way they get back either a fully populated binding or an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** Binding for item_student_stats_marks.xml */
public final class StudentStatsBinding implements ViewBinding {
    /**
     * The row's outer view, obtained by casting the view handed to bind, so that view must be a
     * LinearLayout.
     */
    public final LinearLayout root;
    public final ImageView rankIcon;
    public final ImageView studentImage;
    public final LinearLayout dataStatsLayout;
    public final LinearLayout testRankLayout;
    public final LinearLayout timeTakenLayout;
    public final LinearLayout gradeLayout;
    public final LinearLayout scoreLayout;
    /**
     * Nine text views, each searched under its own ID in bind. None of them is null in an instance
     * that bind returns.
     */
    public final TextView absentText, detailsText, gradeText, gradeLabelText, rankText, scoreText, scoreLabelText, studentNameText, timeTakenText;

    /**
     * Assigns every argument directly, with no validation. The guarantee that no field is null
     * comes only from bind.
     */
    public StudentStatsBinding(LinearLayout root, ImageView rankIcon, ImageView studentImage,
                               LinearLayout dataStatsLayout, LinearLayout testRankLayout,
                               LinearLayout timeTakenLayout, LinearLayout gradeLayout,
                               LinearLayout scoreLayout, TextView absentText, TextView detailsText,
                               TextView gradeText, TextView gradeLabelText, TextView rankText,
                               TextView scoreText, TextView scoreLabelText,
                               TextView studentNameText, TextView timeTakenText) {
        this.root = root;
        this.rankIcon = rankIcon;
        this.studentImage = studentImage;
        this.dataStatsLayout = dataStatsLayout;
        this.testRankLayout = testRankLayout;
        this.timeTakenLayout = timeTakenLayout;
        this.gradeLayout = gradeLayout;
        this.scoreLayout = scoreLayout;
        this.absentText = absentText;
        this.detailsText = detailsText;
        this.gradeText = gradeText;
        this.gradeLabelText = gradeLabelText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.scoreLabelText = scoreLabelText;
        this.studentNameText = studentNameText;
        this.timeTakenText = timeTakenText;
    }

    @Override public LinearLayout getRoot() { return root; }

    public static StudentStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false so parent only contributes layout params. The view
        // joins parent on the next line only when attach is true, which then needs a non-null
        // parent.
        View v = inflater.inflate(R.layout.item_student_stats_marks, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    public static StudentStatsBinding bind(View view) {
        // missingId holds the view being looked up; it is reported if that view is absent
        int missingId;
        // Setting missingId before each search means a break always reports the view just tried.
        // For example, if tv_grade_label is missing, the ten lookups before it passed, the five
        // after it are skipped, and the message names tv_grade_label.
        lookup: {
            missingId = R.id.iv_rank;
            ImageView rankIcon = ViewBindings.findChildViewById(view, R.id.iv_rank);
            if (rankIcon == null) break lookup;
            missingId = R.id.iv_student_image;
            ImageView studentImage = ViewBindings.findChildViewById(view, R.id.iv_student_image);
            if (studentImage == null) break lookup;
            missingId = R.id.ll_data_stats;
            LinearLayout dataStats = ViewBindings.findChildViewById(view, R.id.ll_data_stats);
            if (dataStats == null) break lookup;
            missingId = R.id.ll_test_rank;
            LinearLayout testRankLayout = ViewBindings.findChildViewById(view, R.id.ll_test_rank);
            if (testRankLayout == null) break lookup;
            missingId = R.id.ll_time_taken;
            LinearLayout timeTakenLayout = ViewBindings.findChildViewById(view, R.id.ll_time_taken);
            if (timeTakenLayout == null) break lookup;
            // findChildViewById is generic, so the LinearLayout type of rl_grade and rl_score is
            // fixed by the variable it is assigned to. A view of another class under either ID
            // fails with ClassCastException rather than through the null check.
            missingId = R.id.rl_grade;
            LinearLayout gradeLayout = ViewBindings.findChildViewById(view, R.id.rl_grade);
            if (gradeLayout == null) break lookup;
            missingId = R.id.rl_score;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(view, R.id.rl_score);
            if (scoreLayout == null) break lookup;
            missingId = R.id.tv_absent;
            TextView absent = ViewBindings.findChildViewById(view, R.id.tv_absent);
            if (absent == null) break lookup;
            missingId = R.id.tv_details;
            TextView details = ViewBindings.findChildViewById(view, R.id.tv_details);
            if (details == null) break lookup;
            missingId = R.id.tv_grade;
            TextView grade = ViewBindings.findChildViewById(view, R.id.tv_grade);
            if (grade == null) break lookup;
            missingId = R.id.tv_grade_label;
            TextView gradeLabel = ViewBindings.findChildViewById(view, R.id.tv_grade_label);
            if (gradeLabel == null) break lookup;
            missingId = R.id.tv_rank;
            TextView rank = ViewBindings.findChildViewById(view, R.id.tv_rank);
            if (rank == null) break lookup;
            missingId = R.id.tv_score;
            TextView score = ViewBindings.findChildViewById(view, R.id.tv_score);
            if (score == null) break lookup;
            missingId = R.id.tv_score_label;
            TextView scoreLabel = ViewBindings.findChildViewById(view, R.id.tv_score_label);
            if (scoreLabel == null) break lookup;
            missingId = R.id.tv_student_name;
            TextView studentName = ViewBindings.findChildViewById(view, R.id.tv_student_name);
            if (studentName == null) break lookup;
            missingId = R.id.tv_time_taken;
            TextView timeTaken = ViewBindings.findChildViewById(view, R.id.tv_time_taken);
            if (timeTaken == null) break lookup;
            // The cast follows every lookup, so a root of another type fails only after all
            // sixteen children have been found.
            LinearLayout root = (LinearLayout) view;
            return new StudentStatsBinding(root, rankIcon, studentImage, dataStats, testRankLayout,
                    timeTakenLayout, gradeLayout, scoreLayout, absent, details, grade, gradeLabel,
                    rank, score, scoreLabel, studentName, timeTaken);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the exception
        // shows which view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
