/*
 * Binds an already-inflated challenges section: points, rank and win-points areas with their icons
 * and labels, background and main relative layouts, and scoreboard and missing-out texts. There's
 * no inflate, so a caller passes a view it already holds to bind. bind checks sixteen child ids in
 * a fixed order, uses the root as the container, and builds the binding only when all are found;
 * otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ChallengesBinding implements ViewBinding {
    /**
     * Same view as root: bind fills it by casting rootView, not from an id lookup.
     */
    public final LinearLayout container;

    public final ImageView ivBottomPoints;

    public final ImageView ivNext;

    public final ImageView ivPoints;

    public final ImageView ivRank;

    public final LinearLayout llPoints;

    public final LinearLayout llRank;

    public final RelativeLayout rlBackgroundImage;

    public final RelativeLayout rlMain;

    public final RelativeLayout rlWinPoints;

    /**
     * textPoints and tvPoints are separate views found under the ids textPoints and tvPoints;
     * textRank and tvRank are likewise distinct.
     */
    public final TextView textPoints;

    public final TextView textRank;

    public final TextView tvMissingOut;

    public final TextView tvPoints;

    public final TextView tvRank;

    public final TextView tvScoreboard;

    public final TextView tvWinPoints;

    /**
     * Top view of the bound tree, returned by getRoot; it is the very view passed to bind.
     */
    public final LinearLayout root;

    /**
     * The parameter order puts container after the four image views, and bind passes its arguments
     * in exactly that order; since many parameters share a type, a swap would still compile and
     * bind the wrong view.
     */
    public ChallengesBinding(LinearLayout root, ImageView ivBottomPoints,
        ImageView ivNext, ImageView ivPoints, ImageView ivRank,
        LinearLayout container, LinearLayout llPoints,
        LinearLayout llRank, RelativeLayout rlBackgroundImage,
        RelativeLayout rlMain, RelativeLayout rlWinPoints,
        TextView textPoints, TextView textRank, TextView tvMissingOut,
        TextView tvPoints, TextView tvRank, TextView tvScoreboard,
        TextView tvWinPoints) {
        this.root = root;
        this.ivBottomPoints = ivBottomPoints;
        this.ivNext = ivNext;
        this.ivPoints = ivPoints;
        this.ivRank = ivRank;
        this.container = container;
        this.llPoints = llPoints;
        this.llRank = llRank;
        this.rlBackgroundImage = rlBackgroundImage;
        this.rlMain = rlMain;
        this.rlWinPoints = rlWinPoints;
        this.textPoints = textPoints;
        this.textRank = textRank;
        this.tvMissingOut = tvMissingOut;
        this.tvPoints = tvPoints;
        this.tvRank = tvRank;
        this.tvScoreboard = tvScoreboard;
        this.tvWinPoints = tvWinPoints;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup stores its id first, so a null result breaks out with id naming that view. For
     * example, if rlWinPoints is absent, the eight lookups before it succeed, id holds
     * R.id.rlWinPoints and the message names it, while the later ids are never checked.
     */
    public static ChallengesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivBottomPoints;
            ImageView ivBottomPoints = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomPoints == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPoints;
            ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
            if (ivPoints == null) {
                break missingId;
            }

            id = R.id.ivRank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            // The cast comes after the four image lookups, so a root that isn't a LinearLayout
            // surfaces as ClassCastException only once those images exist.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.llPoints;
            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.llRank;
            LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
            if (llRank == null) {
                break missingId;
            }

            id = R.id.rlBackgroundImage;
            RelativeLayout rlBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (rlBackgroundImage == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rlWinPoints;
            RelativeLayout rlWinPoints = ViewBindings.findChildViewById(rootView, id);
            if (rlWinPoints == null) {
                break missingId;
            }

            id = R.id.textPoints;
            TextView textPoints = ViewBindings.findChildViewById(rootView, id);
            if (textPoints == null) {
                break missingId;
            }

            id = R.id.textRank;
            TextView textRank = ViewBindings.findChildViewById(rootView, id);
            if (textRank == null) {
                break missingId;
            }

            id = R.id.tvMissingOut;
            TextView tvMissingOut = ViewBindings.findChildViewById(rootView, id);
            if (tvMissingOut == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvScoreboard;
            TextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreboard == null) {
                break missingId;
            }

            id = R.id.tvWinPoints;
            TextView tvWinPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvWinPoints == null) {
                break missingId;
            }

            return new ChallengesBinding((LinearLayout) rootView, ivBottomPoints, ivNext, ivPoints,
                ivRank, container, llPoints, llRank, rlBackgroundImage, rlMain, rlWinPoints,
                textPoints, textRank, tvMissingOut, tvPoints, tvRank, tvScoreboard, tvWinPoints);
        }
        // Converts the id to its resource name so the message shows a readable name rather than an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
