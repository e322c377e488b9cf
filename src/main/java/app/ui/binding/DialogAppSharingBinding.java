/*
 * Holds the views of the dialog_app_sharing layout, each found once by id when inflate builds the
 * binding. inflate inflates the layout with no parent and without attaching it, casts the root to
 * LinearLayout and hands it to the private constructor, which fills every field with a plain
 * findViewById lookup. No field is checked for null, so an id that is absent from the layout
 * leaves its field null here rather than failing. The caller owns the returned root and must
 * attach it wherever the card is shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of dialog_app_sharing (the share card, app.share.AppSharingDialog): the card with its three templates, title, description and three buttons. */
public final class DialogAppSharingBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; it is the only view the binding holds without
     * looking it up by id.
     */
    private final LinearLayout root;
    /**
     * The close button, the containers and the three template blocks are typed as plain View, so
     * only View methods can be used on them without a cast.
     */
    public final View btnClose;
    public final View clTemplateType1;
    public final View clTemplateType2;
    public final View clTemplateType3;
    public final View cta1;
    public final View cta2;
    public final View cta3;
    public final View cvContent;
    public final ImageView bgImage;
    public final ImageView bgImageType2;
    public final ImageView bgImageType3;
    public final ImageView frontImage;
    public final ImageView frontImageType2;
    public final ImageView ivDownloadIcon;
    public final ImageView ivLogo;
    public final ImageView ivLogoType2;
    public final ImageView ivLogoType3;
    public final ImageView ivMainContentImage;
    public final ImageView ivShare;
    public final ImageView ivWhatsAppIcon;
    public final TextView cta1Text;
    public final TextView cta2Text;
    public final TextView tvDescription;
    public final TextView tvShare;
    public final TextView tvTitle;
    public final TextView type1Achieved;
    public final TextView type1Caption;
    public final TextView type1Line2;
    public final TextView type1Note;
    public final TextView type2Achieved;
    public final TextView type2Caption;
    public final TextView type2Line2;
    public final TextView type2Note;
    public final TextView type3Achieved;
    public final TextView type3Caption;
    public final TextView type3Footer;
    public final TextView type3Line2;
    public final TextView type3Line3;
    public final TextView type3Line4;
    public final TextView type3Line5;
    public final TextView type3Line6;
    public final TextView type3Note;

    /**
     * Each findViewById searches the whole subtree under root, including root itself. The typed
     * fields depend on the view with that id being an ImageView or TextView; with any other type,
     * the generic return fails at assignment with a ClassCastException.
     */
    private DialogAppSharingBinding(LinearLayout root) {
        this.root = root;
        btnClose = root.findViewById(R.id.btnClose);
        clTemplateType1 = root.findViewById(R.id.clTemplateType1);
        clTemplateType2 = root.findViewById(R.id.clTemplateType2);
        clTemplateType3 = root.findViewById(R.id.clTemplateType3);
        cta1 = root.findViewById(R.id.cta1);
        cta2 = root.findViewById(R.id.cta2);
        cta3 = root.findViewById(R.id.cta3);
        cvContent = root.findViewById(R.id.cvContent);
        bgImage = root.findViewById(R.id.bgImage);
        bgImageType2 = root.findViewById(R.id.bgImageType2);
        bgImageType3 = root.findViewById(R.id.bgImageType3);
        frontImage = root.findViewById(R.id.frontImage);
        frontImageType2 = root.findViewById(R.id.frontImageType2);
        ivDownloadIcon = root.findViewById(R.id.ivDownloadIcon);
        ivLogo = root.findViewById(R.id.ivLogo);
        ivLogoType2 = root.findViewById(R.id.ivLogoType2);
        ivLogoType3 = root.findViewById(R.id.ivLogoType3);
        ivMainContentImage = root.findViewById(R.id.ivMainContentImage);
        ivShare = root.findViewById(R.id.ivShare);
        ivWhatsAppIcon = root.findViewById(R.id.ivWhatsAppIcon);
        cta1Text = root.findViewById(R.id.cta1Text);
        cta2Text = root.findViewById(R.id.cta2Text);
        tvDescription = root.findViewById(R.id.tvDescription);
        tvShare = root.findViewById(R.id.tvShare);
        tvTitle = root.findViewById(R.id.tvTitle);
        type1Achieved = root.findViewById(R.id.type1Achieved);
        type1Caption = root.findViewById(R.id.type1Caption);
        type1Line2 = root.findViewById(R.id.type1Line2);
        type1Note = root.findViewById(R.id.type1Note);
        type2Achieved = root.findViewById(R.id.type2Achieved);
        type2Caption = root.findViewById(R.id.type2Caption);
        type2Line2 = root.findViewById(R.id.type2Line2);
        type2Note = root.findViewById(R.id.type2Note);
        type3Achieved = root.findViewById(R.id.type3Achieved);
        type3Caption = root.findViewById(R.id.type3Caption);
        type3Footer = root.findViewById(R.id.type3Footer);
        type3Line2 = root.findViewById(R.id.type3Line2);
        type3Line3 = root.findViewById(R.id.type3Line3);
        type3Line4 = root.findViewById(R.id.type3Line4);
        type3Line5 = root.findViewById(R.id.type3Line5);
        type3Line6 = root.findViewById(R.id.type3Line6);
        type3Note = root.findViewById(R.id.type3Note);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return root; }

    /**
     * A null parent means the layout_ attributes on the XML root are not resolved against any
     * parent at inflate time. The cast requires the layout's root to be a LinearLayout.
     */
    public static DialogAppSharingBinding inflate(LayoutInflater inflater) {
        return new DialogAppSharingBinding((LinearLayout) inflater.inflate(R.layout.dialog_app_sharing, null, false));
    }
}
