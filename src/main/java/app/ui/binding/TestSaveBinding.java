/*
 * Binds the save-free-test bottom sheet: a LinearLayout root with share and close controls, an
 * image, a share-link row, two texts and a divider. Only the three-argument inflate exists, so
 * callers always state the parent and whether to attach. inflate inflates
 * bottom_sheet_save_free_test unattached, optionally adds it to the parent, and passes it to bind.
 * bind checks seven ids in a fixed order and throws a NullPointerException naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TestSaveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final ImageView ivCloseButton;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llShareTestLink;

    @NonNull
    public final TextView tvAddTest;

    @NonNull
    public final TextView tvTestDescription;

    @NonNull
    public final View viewDivider1;

    public TestSaveBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnShare,
            @NonNull ImageView ivCloseButton,
            @NonNull ImageView ivImage,
            @NonNull LinearLayout llShareTestLink,
            @NonNull TextView tvAddTest,
            @NonNull TextView tvTestDescription,
            @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.ivCloseButton = ivCloseButton;
        this.ivImage = ivImage;
        this.llShareTestLink = llShareTestLink;
        this.tvAddTest = tvAddTest;
        this.tvTestDescription = tvTestDescription;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestSaveBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the sheet's own root, which bind needs as its
        // rootView.
        final View root = inflater.inflate(R.layout.bottom_sheet_save_free_test, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestSaveBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.btn_share;
        // The view under btn_share is held as a TextView; a view of an incompatible type fails
        // this assignment with a ClassCastException.
        final TextView btnShare = ViewBindings.findChildViewById(rootView, id);
        if (btnShare != null) {
            id = R.id.iv_close_button;
            final ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton != null) {
                id = R.id.iv_image;
                final ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
                if (ivImage != null) {
                    id = R.id.ll_share_test_link;
                    final LinearLayout llShareTestLink = ViewBindings.findChildViewById(rootView, id);
                    if (llShareTestLink != null) {
                        id = R.id.tv_add_test;
                        final TextView tvAddTest = ViewBindings.findChildViewById(rootView, id);
                        if (tvAddTest != null) {
                            id = R.id.tv_test_description;
                            final TextView tvTestDescription = ViewBindings.findChildViewById(rootView, id);
                            if (tvTestDescription != null) {
                                id = R.id.view_divider_1;
                                // The divider is kept as a plain View, so a view of any type
                                // passes.
                                final View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
                                if (viewDivider1 != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children are found.
                                    return new TestSaveBinding((LinearLayout) rootView, btnShare, ivCloseButton,
                                            ivImage, llShareTestLink, tvAddTest, tvTestDescription,
                                            viewDivider1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup; for example, a missing iv_image is reported
        // and the four lookups after it are skipped.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
