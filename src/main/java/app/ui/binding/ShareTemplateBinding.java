/*
 * Holds the eighteen child views of a share template rooted at a ConstraintLayout. The only entry
 * point is bind, so the view must come from elsewhere. bind looks up each child by id in
 * declaration order, narrows each to its declared type, and builds the holder only when all are
 * present. On the first missing id it throws NullPointerException naming that id, and no further
 * ids are searched. Every view here is required, so removing or renaming any of them in the layout
 * makes bind fail at runtime rather than leaving a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ShareTemplateBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * bgImage and frontImage are both plain ImageViews, found by ids bgImage and frontImage.
     */
    public final ImageView bgImage;

    /**
     * Kept as a plain View with no cast, so the layout may use any view type for blankView2.
     */
    public final View blankView2;

    /**
     * A ConstraintLayout found by id clTemplate, separate from the root held in root.
     */
    public final ConstraintLayout clTemplate;

    public final CardView cvContent;

    public final ImageView frontImage;

    /**
     * ivCloseButton, ivLikeVideo and ivShare are cast to AppCompatImageView. The layout must
     * declare them as that type or a subclass, or bind throws ClassCastException.
     */
    public final AppCompatImageView ivCloseButton;

    public final AppCompatImageView ivLikeVideo;

    public final ImageView ivLogo;

    public final ImageView ivPhone;

    public final AppCompatImageView ivShare;

    public final LinearLayout llShareWhatsAppVideo;

    public final TextView tvFooterSubtitle;

    public final TextView tvOrgName;

    /**
     * Found by id tv_share_whatsapp, the only snake_case id in this class. Renaming it in the
     * layout requires changing the lookup here.
     */
    public final TextView tvShareWhatsapp;

    public final TextView tvSubTitle;

    /**
     * tvTitle, tvTitle1 and tvTitle2 are three distinct views, matched to ids tvTitle, tvTitle1
     * and tvTitle2.
     */
    public final TextView tvTitle;

    public final TextView tvTitle1;

    public final TextView tvTitle2;

    /**
     * Parameters are the field names with an added 2. The parameter tvTitle2 therefore fills the
     * field tvTitle, and tvTitle22 fills the field tvTitle2. Keep this mapping when reordering
     * arguments.
     */
    public ShareTemplateBinding(ConstraintLayout rootView2, ImageView bgImage2, View blankView22, ConstraintLayout clTemplate2, CardView cvContent2, ImageView frontImage2, AppCompatImageView ivCloseButton2, AppCompatImageView ivLikeVideo2, ImageView ivLogo2, ImageView ivPhone2, AppCompatImageView ivShare2, LinearLayout llShareWhatsAppVideo2, TextView tvFooterSubtitle2, TextView tvOrgName2, TextView tvShareWhatsapp2, TextView tvSubTitle2, TextView tvTitle2, TextView tvTitle12, TextView tvTitle22) {
        this.root = rootView2;
        this.bgImage = bgImage2;
        this.blankView2 = blankView22;
        this.clTemplate = clTemplate2;
        this.cvContent = cvContent2;
        this.frontImage = frontImage2;
        this.ivCloseButton = ivCloseButton2;
        this.ivLikeVideo = ivLikeVideo2;
        this.ivLogo = ivLogo2;
        this.ivPhone = ivPhone2;
        this.ivShare = ivShare2;
        this.llShareWhatsAppVideo = llShareWhatsAppVideo2;
        this.tvFooterSubtitle = tvFooterSubtitle2;
        this.tvOrgName = tvOrgName2;
        this.tvShareWhatsapp = tvShareWhatsapp2;
        this.tvSubTitle = tvSubTitle2;
        this.tvTitle = tvTitle2;
        this.tvTitle1 = tvTitle12;
        this.tvTitle2 = tvTitle22;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ShareTemplateBinding bind(View rootView2) {
        View view = rootView2;
        // The lookup order follows the field order, starting with bgImage. id is reassigned before
        // each lookup so the error path can name it.
        int id = R.id.bgImage;
        ImageView bgImage2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bgImage2 != null) {
            id = R.id.blankView2;
            View blankView22 = ViewBindings.findChildViewById(view, id);
            if (blankView22 != null) {
                id = R.id.clTemplate;
                ConstraintLayout clTemplate2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clTemplate2 != null) {
                    id = R.id.cvContent;
                    CardView cvContent2 = (CardView) ViewBindings.findChildViewById(view, id);
                    if (cvContent2 != null) {
                        id = R.id.frontImage;
                        ImageView frontImage2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (frontImage2 != null) {
                            id = R.id.ivCloseButton;
                            // A view with this id but a type outside AppCompatImageView passes the
                            // null check and fails at the cast instead.
                            AppCompatImageView ivCloseButton2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (ivCloseButton2 != null) {
                                id = R.id.ivLikeVideo;
                                AppCompatImageView ivLikeVideo2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (ivLikeVideo2 != null) {
                                    id = R.id.ivLogo;
                                    ImageView ivLogo2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivLogo2 != null) {
                                        id = R.id.ivPhone;
                                        ImageView ivPhone2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivPhone2 != null) {
                                            id = R.id.ivShare;
                                            AppCompatImageView ivShare2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivShare2 != null) {
                                                id = R.id.llShareWhatsAppVideo;
                                                LinearLayout llShareWhatsAppVideo2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (llShareWhatsAppVideo2 != null) {
                                                    id = R.id.tvFooterSubtitle;
                                                    TextView tvFooterSubtitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvFooterSubtitle2 != null) {
                                                        id = R.id.tvOrgName;
                                                        TextView tvOrgName2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvOrgName2 != null) {
                                                            // Uses the snake_case id; everything around it uses
                                                            // camelCase ids.
                                                            id = R.id.tv_share_whatsapp;
                                                            TextView tvShareWhatsapp2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvShareWhatsapp2 != null) {
                                                                id = R.id.tvSubTitle;
                                                                TextView tvSubTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvSubTitle2 != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvTitle2 != null) {
                                                                        id = R.id.tvTitle1;
                                                                        TextView tvTitle12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvTitle12 != null) {
                                                                            id = R.id.tvTitle2;
                                                                            TextView tvTitle22 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvTitle22 != null) {
                                                                                // Casts the root to ConstraintLayout; any other root
                                                                                // type throws ClassCastException.
                                                                                return new ShareTemplateBinding((ConstraintLayout) rootView2, bgImage2, blankView22, clTemplate2, cvContent2, frontImage2, ivCloseButton2, ivLikeVideo2, ivLogo2, ivPhone2, ivShare2, llShareWhatsAppVideo2, tvFooterSubtitle2, tvOrgName2, tvShareWhatsapp2, tvSubTitle2, tvTitle2, tvTitle12, tvTitle22);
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
                    }
                }
            }
        }
        // For example, if ivPhone is absent, id still holds ivPhone's id, the message names it,
        // and ivShare onward are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
