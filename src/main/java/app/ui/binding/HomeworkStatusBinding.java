/*
 * Wraps a homework-status list item, a RelativeLayout root holding a checkbox, an image, an inner
 * image layout and four text views, in typed, final references. inflate builds the tree from its
 * layout resource and passes it to bind. bind looks up the seven children in a fixed order, and
 * throws naming the first missing ID if any is absent. The root is never looked up by ID: bind
 * casts the given view, and the same object fills both root and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class HomeworkStatusBinding implements ViewBinding {

    public final RelativeLayout root;
    public final CheckBox hwStatusCheckBox;
    public final ImageView profileImage;
    public final RelativeLayout imageLayout;
    /**
     * Always the same object as root when built through bind, so changes made through either field
     * affect one view.
     */
    public final RelativeLayout contentLayout;
    public final TextView attachmentCountText;
    public final TextView hwStatusText;
    public final TextView lateText;
    public final TextView studentNameText;

    /**
     * Takes root and contentLayout separately, although bind passes the same view for both; direct
     * callers could pass different views, and nothing here checks them.
     */
    public HomeworkStatusBinding(RelativeLayout root, CheckBox hwStatusCheckBox,
            ImageView profileImage, RelativeLayout imageLayout, RelativeLayout contentLayout,
            TextView attachmentCountText, TextView hwStatusText, TextView lateText,
            TextView studentNameText) {
        this.root = root;
        this.hwStatusCheckBox = hwStatusCheckBox;
        this.profileImage = profileImage;
        this.imageLayout = imageLayout;
        this.contentLayout = contentLayout;
        this.attachmentCountText = attachmentCountText;
        this.hwStatusText = hwStatusText;
        this.lateText = lateText;
        this.studentNameText = studentNameText;
    }

    /**
     * Returns the same view that contentLayout refers to when the binding came from bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static HomeworkStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout parameters; with attachToParent
        // true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_homework_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeworkStatusBinding bind(View view) {
        // Each assignment to id runs just before its lookup, so the final throw reports the exact
        // child that was missing, e.g. rl_image when the checkbox and image exist but the inner
        // layout does not.
        int id = R.id.cb_hw_status;
        CheckBox hwStatusCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_hw_status);
        if (hwStatusCheckBox != null) {
            id = R.id.iv_dp;
            ImageView profileImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dp);
            if (profileImage != null) {
                id = R.id.rl_image;
                RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_image);
                if (imageLayout != null) {
                    // The root view itself doubles as the content layout
                    RelativeLayout contentLayout = (RelativeLayout) view;
                    // id is not updated for the root cast above, since no lookup happens there; a
                    // non-RelativeLayout root fails with ClassCastException instead of the
                    // missing-view message.
                    id = R.id.tv_attachment_count;
                    TextView attachmentCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_attachment_count);
                    if (attachmentCountText != null) {
                        id = R.id.tv_hw_status;
                        TextView hwStatusText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hw_status);
                        if (hwStatusText != null) {
                            id = R.id.tv_late;
                            TextView lateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_late);
                            if (lateText != null) {
                                id = R.id.tv_student_name;
                                TextView studentNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_student_name);
                                if (studentNameText != null) {
                                    // contentLayout fills both the root and contentLayout
                                    // arguments, so both fields end up referring to one view.
                                    return new HomeworkStatusBinding(contentLayout, hwStatusCheckBox,
                                            profileImage, imageLayout, contentLayout,
                                            attachmentCountText, hwStatusText, lateText,
                                            studentNameText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
