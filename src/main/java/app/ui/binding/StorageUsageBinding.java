/*
 * Connects the storage-usage layout to typed fields for a done control, a close icon, a divider
 * view, a progress bar and four text views. inflate and inflateInto inflate the layout without
 * attaching it, attach it only when asked, and pass the result to bind. bind requires all eight
 * views and looks them up in a fixed order, throwing an exception that names the first view it
 * could not find. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StorageUsageBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView btnDone;
    public final ImageView ivClose;
    /**
     * This field is typed as plain View, so the lookup accepts a view of any class with this ID.
     */
    public final View line14;
    public final ProgressBar pbStorage;
    public final TextView tvContent;
    public final TextView tvFilesStorage;
    public final TextView tvUnusedStorage;
    public final TextView tvVideoStorage;

    public StorageUsageBinding(LinearLayout root, TextView btnDone, ImageView ivClose, View line14,
                               ProgressBar pbStorage, TextView tvContent, TextView tvFilesStorage,
                               TextView tvUnusedStorage, TextView tvVideoStorage) {
        this.root = root;
        this.btnDone = btnDone;
        this.ivClose = ivClose;
        this.line14 = line14;
        this.pbStorage = pbStorage;
        this.tvContent = tvContent;
        this.tvFilesStorage = tvFilesStorage;
        this.tvUnusedStorage = tvUnusedStorage;
        this.tvVideoStorage = tvVideoStorage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent is null and nothing is attached, so the caller decides where the returned root
     * goes.
     */
    public static StorageUsageBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static StorageUsageBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_storage_usage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static StorageUsageBinding bind(View root) {
        // btnDone is typed as a TextView, not a Button. The lookup therefore succeeds for any
        // TextView subclass with this ID. id is set to each ID before that ID is looked up, so
        // when a lookup fails it names the view that was not found.
        int id = R.id.btn_done;
        TextView btnDone = ViewBindings.findChildViewById(root, R.id.btn_done);
        if (btnDone != null) {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(root, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.line_14;
                View line14 = ViewBindings.findChildViewById(root, R.id.line_14);
                if (line14 != null) {
                    id = R.id.pb_storage;
                    ProgressBar pbStorage = ViewBindings.findChildViewById(root, R.id.pb_storage);
                    if (pbStorage != null) {
                        id = R.id.tv_content;
                        TextView tvContent = ViewBindings.findChildViewById(root, R.id.tv_content);
                        if (tvContent != null) {
                            id = R.id.tv_files_storage;
                            TextView tvFilesStorage = ViewBindings.findChildViewById(root, R.id.tv_files_storage);
                            if (tvFilesStorage != null) {
                                id = R.id.tv_unused_storage;
                                TextView tvUnusedStorage = ViewBindings.findChildViewById(root, R.id.tv_unused_storage);
                                if (tvUnusedStorage != null) {
                                    id = R.id.tv_video_storage;
                                    TextView tvVideoStorage = ViewBindings.findChildViewById(root, R.id.tv_video_storage);
                                    if (tvVideoStorage != null) {
                                        // This point is reached only when all eight views were
                                        // found. The cast of root throws ClassCastException if the
                                        // layout root is not a LinearLayout.
                                        return new StorageUsageBinding((LinearLayout) root, btnDone, ivClose,
                                                line14, pbStorage, tvContent, tvFilesStorage, tvUnusedStorage,
                                                tvVideoStorage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if pb_storage is missing, the fourth check fails, id holds R.id.pb_storage,
        // and the message gives its full package:type/entry name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
