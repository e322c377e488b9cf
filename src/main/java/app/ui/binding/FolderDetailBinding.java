/*
 * Holds typed references to the views of the activity_folder_detail layout, rooted at a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind, which resolves
 * each required child in turn. bind returns a populated instance, or throws naming the first id it
 * could not find. Each bind call performs its own lookups, and nothing is shared between
 * instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FolderDetailBinding implements ViewBinding {
    public final CardView addAttachmentsCard;
    public final TextView attachmentsLabel;
    public final RecyclerView docsList;
    public final TextView folderNameText;
    public final LinearLayout folderLayout;
    public final RecyclerView photosList;
    public final ImageView tagIcon;
    public final TextView tagsText;
    public final Toolbar toolbar;
    public final LinearLayout root;

    /**
     * Arguments are positional and do not follow field order. The first TextView becomes
     * attachmentsLabel, the second folderNameText and the third tagsText, while the two
     * RecyclerViews map to docsList then photosList.
     */
    public FolderDetailBinding(LinearLayout linearLayout, TextView textView, CardView cardView, ImageView imageView, LinearLayout linearLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.attachmentsLabel = textView;
        this.addAttachmentsCard = cardView;
        this.tagIcon = imageView;
        this.folderLayout = linearLayout2;
        this.docsList = recyclerView;
        this.photosList = recyclerView2;
        this.toolbar = toolbar;
        this.folderNameText = textView2;
        this.tagsText = textView3;
    }

    public static FolderDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FolderDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens separately
        // below, so bind receives the layout root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_folder_detail, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FolderDetailBinding bind(View view) {
        // i tracks the id being looked up, so a failure at any nested check reports that id. If
        // rv_docs is missing, for instance, the message names rv_docs even though four earlier
        // views were found.
        int i = R.id.attachments_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.attachments_label);
        if (textView != null) {
            i = R.id.cv_add_attachments;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_add_attachments);
            if (cardView != null) {
                i = R.id.iv_tag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tag);
                if (imageView != null) {
                    i = R.id.ll_folder;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_folder);
                    if (linearLayout != null) {
                        i = R.id.rv_docs;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_docs);
                        if (recyclerView != null) {
                            i = R.id.rv_photos;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_photos);
                            if (recyclerView2 != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    i = R.id.tv_folder_name;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                    if (textView2 != null) {
                                        i = R.id.tv_tags;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tags);
                                        if (textView3 != null) {
                                            // All nine children are present at this point; the
                                            // root cast to LinearLayout is the last step and
                                            // throws ClassCastException for any other root type.
                                            return new FolderDetailBinding((LinearLayout) view, textView, cardView, imageView, linearLayout, recyclerView, recyclerView2, toolbar, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of i in the package:type/entry form, ending in
        // id/tv_tags when tv_tags is the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
