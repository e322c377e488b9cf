/*
 * Gives typed access to the views of a downloaded-video row: a thumbnail, play and delete icons,
 * two progress bars and several text labels. inflate creates the row from its layout and may
 * attach it to a parent, then delegates to bind. bind resolves all fourteen children in a fixed
 * order and builds the binding only once every one of them is present. Instances are immutable
 * holders, and getRoot gives back the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class OfflineDownloadVideoBinding implements ViewBinding {
    public final CardView cvIcon;

    public final ImageView ivDeleteButton;
    public final ImageView ivPlayIcon;
    public final ImageView ivPlayPause;
    public final ImageView ivThumbnail;
    public final LinearLayout llInfo;
    public final ConstraintLayout root;
    public final ProgressBar pbLastSeek;
    public final ProgressBar pbLoading;
    public final TextView tvDuration;
    public final TextView tvExhausted;
    public final TextView tvLicenseExpired;
    public final TextView tvTitle;
    public final TextView tvVideoTime;
    public final TextView tvViews;

    /**
     * The root comes first and the children follow in the order bind resolves them. Ten of the
     * parameters share a type with another parameter, so an argument placed out of order would
     * compile silently and bind the wrong view.
     */
    public OfflineDownloadVideoBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, ProgressBar progressBar, ProgressBar progressBar2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = constraintLayout;
        this.cvIcon = cardView;
        this.ivDeleteButton = imageView;
        this.ivPlayIcon = imageView2;
        this.ivPlayPause = imageView3;
        this.ivThumbnail = imageView4;
        this.llInfo = linearLayout;
        this.pbLastSeek = progressBar;
        this.pbLoading = progressBar2;
        this.tvDuration = textView;
        this.tvExhausted = textView2;
        this.tvLicenseExpired = textView3;
        this.tvTitle = textView4;
        this.tvVideoTime = textView5;
        this.tvViews = textView6;
    }

    public static OfflineDownloadVideoBinding bind(View view) {
        // i is updated before each lookup so that, on failure, it still names the id being
        // searched. For example, if tv_exhausted is missing, i equals R.id.tv_exhausted when
        // control falls through to the throw.
        int i = R.id.cv_icon;
        // findChildViewById searches beneath view and returns null when nothing matches. Each
        // lookup is nested inside the success of the previous one, so the first missing id ends
        // the chain and later ids are never searched.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_icon);
        if (cardView != null) {
            i = R.id.iv_delete_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete_button);
            if (imageView != null) {
                i = R.id.ivPlayIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlayIcon);
                if (imageView2 != null) {
                    i = R.id.iv_play_pause;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_pause);
                    if (imageView3 != null) {
                        i = R.id.iv_thumbnail;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_thumbnail);
                        if (imageView4 != null) {
                            i = R.id.ll_info;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_info);
                            if (linearLayout != null) {
                                // pbLastSeek and pbLoading have the same type and are told apart
                                // only by their ids, so a layout that swapped those ids would bind
                                // each field to the other bar without any error.
                                i = R.id.pb_last_seek;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_last_seek);
                                if (progressBar != null) {
                                    i = R.id.pb_loading;
                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
                                    if (progressBar2 != null) {
                                        i = R.id.tv_duration;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duration);
                                        if (textView != null) {
                                            i = R.id.tv_exhausted;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_exhausted);
                                            if (textView2 != null) {
                                                i = R.id.tv_license_expired;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_license_expired);
                                                if (textView3 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_video_time;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_time);
                                                        if (textView5 != null) {
                                                            i = R.id.tv_views;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_views);
                                                            if (textView6 != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after all fourteen children were found. A root of
                                                                // another type passes every lookup and then fails
                                                                // with ClassCastException instead of the
                                                                // missing-view message.
                                                                return new OfflineDownloadVideoBinding((ConstraintLayout) view, cardView, imageView, imageView2, imageView3, imageView4, linearLayout, progressBar, progressBar2, textView, textView2, textView3, textView4, textView5, textView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. The resource name of i makes the message readable
        // rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static OfflineDownloadVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the call returns the row itself for bind. The parent only
        // supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.item_offline_download_video, viewGroup, false);
        // z true requires a non-null viewGroup. The view is added before bind runs, so if a child
        // is missing, the row is already in viewGroup when bind throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the same ConstraintLayout that bind cast and passed as the first constructor
        // argument.
        return this.root;
    }
}
