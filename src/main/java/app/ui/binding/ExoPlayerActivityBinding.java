/*
 * Binds the video player screen: a media3 PlayerView, a watermark image, a blank view and a
 * rotation text view, with the ConstraintLayout root also exposed as container. inflate creates
 * the detached tree and hands it to bind. bind checks three children, casts the root, then checks
 * the last child, throwing on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ExoPlayerActivityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View blankView;

    public final AppCompatImageView ivExoWatermark;

    public final PlayerView playerView;

    public final ConstraintLayout container;

    public final TextView rotationView;

    /**
     * bind passes the same object for rootView and container, so the two fields differ only in
     * name.
     */
    public ExoPlayerActivityBinding(final ConstraintLayout rootView, final View blankView,
            final AppCompatImageView ivExoWatermark, final PlayerView playerView,
            final ConstraintLayout container, final TextView rotationView) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.ivExoWatermark = ivExoWatermark;
        this.playerView = playerView;
        this.container = container;
        this.rotationView = rotationView;
    }

    public static ExoPlayerActivityBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExoPlayerActivityBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches. addView below does it when asked, and parent must then be
        // non-null. bind therefore always receives the exoplayer_activity root.
        final View root = inflater.inflate(R.layout.exoplayer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExoPlayerActivityBinding bind(final View rootView) {

        final int idBlankView = R.id.blank_view;
        final View blankView = ViewBindings.findChildViewById(rootView, idBlankView);
        if (blankView == null) {
            final String missingId = rootView.getResources().getResourceName(idBlankView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idIvExoWatermark = R.id.iv_exo_watermark;
        final AppCompatImageView ivExoWatermark = ViewBindings.findChildViewById(rootView,
            idIvExoWatermark);
        if (ivExoWatermark == null) {
            final String missingId = rootView.getResources().getResourceName(idIvExoWatermark);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idPlayerView = R.id.player_view;
        final PlayerView playerView = ViewBindings.findChildViewById(rootView, idPlayerView);
        if (playerView == null) {
            final String missingId = rootView.getResources().getResourceName(idPlayerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast between lookups. A missing blank_view, watermark or player view throws
        // NullPointerException first, but a wrong root type throws ClassCastException before
        // rotationView is checked.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        final int idRotationView = R.id.rotationView;
        final TextView rotationView = ViewBindings.findChildViewById(rootView, idRotationView);
        if (rotationView == null) {
            final String missingId = rootView.getResources().getResourceName(idRotationView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container goes into both the root slot and the container slot, so getRoot and the
        // container field refer to one ConstraintLayout.
        return new ExoPlayerActivityBinding(container, blankView,
                ivExoWatermark, playerView, container, rotationView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
