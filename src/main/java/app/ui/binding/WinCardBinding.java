/*
 * Binds a win card whose root is a CardView containing a RelativeLayout, an image and a points
 * text view. bind looks up the three children by id. Once the image is found, it reuses the root
 * itself as cardWinCard, so root and cardWinCard are always the same object. Any missing child
 * ends in a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class WinCardBinding implements ViewBinding {
    public final CardView root;

    public final ImageView ivWinCardPoints;

    /**
     * This is the same object as root: bind assigns the cast root view here and never looks up a
     * separate card.
     */
    public final CardView cardWinCard;

    public final RelativeLayout rlWinCard;

    public final TextView tvWinCardPoints;

    public WinCardBinding(CardView root, ImageView ivWinCardPoints, CardView cardWinCard,
            RelativeLayout rlWinCard, TextView tvWinCardPoints) {
        this.root = root;
        this.ivWinCardPoints = ivWinCardPoints;
        this.cardWinCard = cardWinCard;
        this.rlWinCard = rlWinCard;
        this.tvWinCardPoints = tvWinCardPoints;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static WinCardBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        missingId: {
            id = R.id.ivWinCardPoints;
            ImageView ivWinCardPoints = ViewBindings.findChildViewById(rootView, id);
            if (ivWinCardPoints == null) {
                break missingId;
            }

            // This cast needs no lookup and cannot be missing. It does throw ClassCastException if
            // the root is not a CardView, and that happens before the remaining lookups run.
            CardView cardWinCard = (CardView) rootView;

            id = R.id.rlWinCard;
            RelativeLayout rlWinCard = ViewBindings.findChildViewById(rootView, id);
            if (rlWinCard == null) {
                break missingId;
            }

            id = R.id.tvWinCardPoints;
            TextView tvWinCardPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvWinCardPoints == null) {
                break missingId;
            }

            return new WinCardBinding((CardView) rootView, ivWinCardPoints, cardWinCard, rlWinCard,
                    tvWinCardPoints);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
