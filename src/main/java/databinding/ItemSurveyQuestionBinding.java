/*
 * Holds the views of layout item_survey_question, found once by id in the private constructor, so
 * an adapter reaches the texts, the input, the options list and the spinner as fields. inflate is
 * the only entry: it inflates unattached, adds the root to parent when asked, and builds the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of item_survey_question: a question's title and description, and its input, chips or dropdown. */
public final class ItemSurveyQuestionBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout llQuestions;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final EditText etInput;
    public final RecyclerView rvOptions;
    public final LinearLayout layoutSpinner;
    public final Spinner spinner;

    private ItemSurveyQuestionBinding(LinearLayout root) {
        this.root = root;
        // The root is the questions container itself, so llQuestions and getRoot return one view.
        llQuestions = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        etInput = root.findViewById(R.id.et_input);
        rvOptions = root.findViewById(R.id.rv_options);
        layoutSpinner = root.findViewById(R.id.layout_spinner);
        spinner = root.findViewById(R.id.spinner);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return root; }

    public static ItemSurveyQuestionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast throws unless the layout's root is a LinearLayout; with attachToParent true,
        // parent must be non-null even though it is marked @Nullable.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_survey_question, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemSurveyQuestionBinding(root);
    }
}
