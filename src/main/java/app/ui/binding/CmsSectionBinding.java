/*
 * Wraps a section list item layout, a LinearLayout holding two images and two text views, in
 * typed, final references. inflate builds the item from its layout resource and always routes the
 * result through bind. bind returns a binding only when all four children are present, and
 * otherwise throws naming the first missing ID.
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

public final class CmsSectionBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView indexImage;
    public final ImageView selectedImage;
    public final TextView questionCountText;
    public final TextView sectionNameText;

    /**
     * Assigns the four child references and the root unchecked; only bind guarantees that none of
     * them is null.
     */
    public CmsSectionBinding(LinearLayout root, ImageView indexImage, ImageView selectedImage,
            TextView questionCountText, TextView sectionNameText) {
        this.root = root;
        this.indexImage = indexImage;
        this.selectedImage = selectedImage;
        this.questionCountText = questionCountText;
        this.sectionNameText = sectionNameText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CmsSectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so a list container can supply layout
        // parameters; attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_cms_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CmsSectionBinding bind(View view) {
        // The order of checks decides which missing ID is reported: if iv_index is present but
        // iv_selected and tv_num_ques are both absent, the message names iv_selected only.
        int id = R.id.iv_index;
        ImageView indexImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_index);
        if (indexImage != null) {
            id = R.id.iv_selected;
            ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_selected);
            if (selectedImage != null) {
                id = R.id.tv_num_ques;
                TextView questionCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num_ques);
                if (questionCountText != null) {
                    id = R.id.tv_section_name;
                    TextView sectionNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_section_name);
                    if (sectionNameText != null) {
                        // Requires the bound view to be a LinearLayout; any other root type throws
                        // ClassCastException here.
                        return new CmsSectionBinding((LinearLayout) view, indexImage, selectedImage, questionCountText, sectionNameText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
