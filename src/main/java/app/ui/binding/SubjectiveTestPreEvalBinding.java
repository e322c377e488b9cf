/*
 * Gathers a card view and the icon and three text views inside it, looked up once by id so callers
 * can use them without searching again. bind treats the given view as the card and checks each
 * required child in a fixed order. It builds the binding only if all four children are found;
 * otherwise it throws a NullPointerException naming the first missing id. Both rootView and card
 * end up referring to the same CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SubjectiveTestPreEvalBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView ivPreEvalIcon;

    @NonNull
    public final TextView tvPreEvalHeader;

    @NonNull
    public final TextView tvPreEvalSubHeading;

    @NonNull
    public final TextView tvSubmitTime;

    public SubjectiveTestPreEvalBinding(
            @NonNull CardView rootView,
            @NonNull CardView card,
            @NonNull ImageView ivPreEvalIcon,
            @NonNull TextView tvPreEvalHeader,
            @NonNull TextView tvPreEvalSubHeading,
            @NonNull TextView tvSubmitTime) {
        this.rootView = rootView;
        this.card = card;
        this.ivPreEvalIcon = ivPreEvalIcon;
        this.tvPreEvalHeader = tvPreEvalHeader;
        this.tvPreEvalSubHeading = tvPreEvalSubHeading;
        this.tvSubmitTime = tvSubmitTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubjectiveTestPreEvalBinding bind(@NonNull View rootView) {
        // The root must itself be a CardView; any other view type fails here with a
        // ClassCastException before any child is looked up.
        final CardView card = (CardView) rootView;
        // id of the view being looked up, reported if it is missing
        int id = R.id.ivPreEvalIcon;
        final ImageView ivPreEvalIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivPreEvalIcon != null) {
            id = R.id.tvPreEvalHeader;
            final TextView tvPreEvalHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPreEvalHeader != null) {
                id = R.id.tvPreEvalSubHeading;
                final TextView tvPreEvalSubHeading = ViewBindings.findChildViewById(rootView, id);
                if (tvPreEvalSubHeading != null) {
                    id = R.id.tvSubmitTime;
                    final TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvSubmitTime != null) {
                        // The first two arguments are the same view, cast twice.
                        return new SubjectiveTestPreEvalBinding((CardView) rootView, card, ivPreEvalIcon,
                                tvPreEvalHeader, tvPreEvalSubHeading, tvSubmitTime);
                    }
                }
            }
        }
        // id still holds the lookup that failed, so only the first missing view is named; for
        // example, if tvPreEvalHeader is absent, the two later ids are never tried.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
