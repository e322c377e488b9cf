/*
 * Binds the dialog_fragment_feedback_live_class layout, a CardView holding a dialog title, a
 * rating title, a RatingBar, a feedback text field and a submit control. Only the three-argument
 * inflate exists. It inflates, optionally attaches, then calls bind, which resolves all five
 * children or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FeedbackDialogBinding implements ViewBinding {
    public final AppCompatEditText feedbackEditText;
    public final RatingBar ratingBar;
    public final CardView root;
    public final TextView dialogTitleText;
    public final TextView ratingTitleText;
    /**
     * Declared as a TextView because bind casts the btnSubmitFeedback view to TextView; any
     * TextView subclass in the layout also passes that cast.
     */
    public final TextView submitButton;

    /**
     * Positional arguments: the first TextView is the submit control, the second becomes
     * dialogTitleText and the third ratingTitleText.
     */
    public FeedbackDialogBinding(CardView cardView, TextView textView, AppCompatEditText appCompatEditText, RatingBar ratingBar, TextView textView2, TextView textView3) {
        this.root = cardView;
        this.submitButton = textView;
        this.feedbackEditText = appCompatEditText;
        this.ratingBar = ratingBar;
        this.dialogTitleText = textView2;
        this.ratingTitleText = textView3;
    }

    /**
     * No one-argument overload exists here, so callers pass a parent or null explicitly; with
     * attachToParent true the parent must be non-null.
     */
    public static FeedbackDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_feedback_live_class, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FeedbackDialogBinding bind(View view) {
        // The lookup order is submit, feedback text, rating bar, dialog title, then rating title.
        // i always holds the current id, so if rbLiveRating is missing the message names it.
        int i = R.id.btnSubmitFeedback;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSubmitFeedback);
        if (textView != null) {
            i = R.id.etRatingFeedback;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etRatingFeedback);
            if (appCompatEditText != null) {
                i = R.id.rbLiveRating;
                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rbLiveRating);
                if (ratingBar != null) {
                    i = R.id.tvDialogTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogTitle);
                    if (textView2 != null) {
                        i = R.id.tvRatingTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRatingTitle);
                        if (textView3 != null) {
                            // The root is cast to CardView only once all five children are found.
                            return new FeedbackDialogBinding((CardView) view, textView, appCompatEditText, ratingBar, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.root;
    }
}
