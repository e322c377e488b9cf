/*
 * Wraps an inflated folder list-item layout so callers reach its chevron, folder icon, radio
 * button, title, count text and divider through typed final fields instead of repeated lookups.
 * inflate builds the view tree from R.layout.listitem_folder_test_ui and hands it to bind. bind
 * looks up each required child in a fixed order and either returns a filled binding or throws,
 * naming the first child it did not find. After that the instance only holds references, so its
 * fields belong to the one view tree given to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FolderTestItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    public final ConstraintLayout root;

    public final ImageView ivChevronRight;

    public final ImageView ivFolder;

    public final LinearLayout llRbIvHolder;

    public final RadioButton rbSelectTestFolder;

    public final TextView tvFolderTitle;

    public final TextView tvTestFolderCount;

    public final View viewDivider1;

    /**
     * Stores the references without checking them; only bind guarantees that none is null.
     */
    public FolderTestItemBinding(
            ConstraintLayout root,
            ImageView ivChevronRight,
            ImageView ivFolder,
            LinearLayout llRbIvHolder,
            RadioButton rbSelectTestFolder,
            TextView tvFolderTitle,
            TextView tvTestFolderCount,
            View viewDivider1) {
        this.root = root;
        this.ivChevronRight = ivChevronRight;
        this.ivFolder = ivFolder;
        this.llRbIvHolder = llRbIvHolder;
        this.rbSelectTestFolder = rbSelectTestFolder;
        this.tvFolderTitle = tvFolderTitle;
        this.tvTestFolderCount = tvTestFolderCount;
        this.viewDivider1 = viewDivider1;
    }

    public static FolderTestItemBinding bind(View view) {
        // id always holds the ID of the lookup just attempted, so when a lookup returns null the
        // code after the nested ifs reports exactly that child. Example: if iv_chevron_right is
        // found but iv_folder is not, id already equals R.id.iv_folder and the exception names it.
        int id = R.id.iv_chevron_right;
        ImageView ivChevronRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_chevron_right);
        if (ivChevronRight != null) {
            id = R.id.iv_folder;
            ImageView ivFolder = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_folder);
            if (ivFolder != null) {
                id = R.id.ll_rb_iv_holder;
                LinearLayout llRbIvHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_rb_iv_holder);
                if (llRbIvHolder != null) {
                    id = R.id.rb_select_test_folder;
                    RadioButton rbSelectTestFolder = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_select_test_folder);
                    if (rbSelectTestFolder != null) {
                        id = R.id.tv_folder_title;
                        TextView tvFolderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder_title);
                        if (tvFolderTitle != null) {
                            id = R.id.tv_test_folder_count;
                            TextView tvTestFolderCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_test_folder_count);
                            if (tvTestFolderCount != null) {
                                id = R.id.view_divider_1;
                                View viewDivider1 = ViewBindings.findChildViewById(view, R.id.view_divider_1);
                                if (viewDivider1 != null) {
                                    // Reached only when all seven children were found; the cast
                                    // throws ClassCastException if the view passed in is not a
                                    // ConstraintLayout.
                                    return new FolderTestItemBinding((ConstraintLayout) view, ivChevronRight, ivFolder, llRbIvHolder, rbSelectTestFolder, tvFolderTitle, tvTestFolderCount, viewDivider1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows the layout's name for the missing view instead of a number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FolderTestItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent, which bind
        // needs, while a non-null parent still supplies layout parameters. Passing attachToParent
        // true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.listitem_folder_test_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
