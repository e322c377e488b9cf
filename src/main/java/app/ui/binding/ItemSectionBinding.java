/*
 * Binds a section item: a ConstraintLayout root with four text views for the number, the name, the
 * edit-permission text and a new label. bind walks the four ids in order and stops at the first
 * absent view, throwing a NullPointerException that carries that id's resource name. Only when all
 * four resolve does it build the holder. Nothing here sets text, so callers fill the views after
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSectionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView tvNewLabel;

    public final TextView tvSectionEditPermission;

    public final TextView tvSectionName;

    public final TextView tvSectionNo;

    public ItemSectionBinding(ConstraintLayout root, TextView tvNewLabel,
            TextView tvSectionEditPermission, TextView tvSectionName, TextView tvSectionNo) {
        this.root = root;
        this.tvNewLabel = tvNewLabel;
        this.tvSectionEditPermission = tvSectionEditPermission;
        this.tvSectionName = tvSectionName;
        this.tvSectionNo = tvSectionNo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookup order is tv_new_label, tv_section_edit_permission, tv_section_name,
     * tv_section_no; when more than one view is absent, the error names the earliest in that list.
     */
    public static ItemSectionBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        missingId: {
            id = co.stan.xxnzg.R.id.tv_new_label;
            TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNewLabel == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_section_edit_permission;
            TextView tvSectionEditPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionEditPermission == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_section_name;
            TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionName == null) {
                break missingId;
            }

            id = co.stan.xxnzg.R.id.tv_section_no;
            TextView tvSectionNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionNo == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root of the wrong type is reported
            // only once every child was found.
            return new ItemSectionBinding((ConstraintLayout) rootView, tvNewLabel,
                    tvSectionEditPermission, tvSectionName, tvSectionNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
