/*
 * Binds a course PDF download setting: an info icon, an enable switch and a label inside a
 * ConstraintLayout. It only offers bind, which requires an already inflated view and looks up the
 * three children in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PdfDownloadSettingBinding implements ViewBinding {
    public final ImageView ivInfoPdf;
    public final ConstraintLayout root;
    public final SwitchCompat swEnablePdfDownload;
    public final TextView tvCoursePdfDownload;

    public PdfDownloadSettingBinding(ConstraintLayout constraintLayout, ImageView imageView, SwitchCompat switchCompat, TextView textView) {
        this.root = constraintLayout;
        this.ivInfoPdf = imageView;
        this.swEnablePdfDownload = switchCompat;
        this.tvCoursePdfDownload = textView;
    }

    public static PdfDownloadSettingBinding bind(View view) {
        // i follows the current lookup, so a missing sw_enable_pdf_download, for example, is the
        // id named in the exception.
        int i = R.id.iv_info_pdf;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_info_pdf);
        if (imageView != null) {
            i = R.id.sw_enable_pdf_download;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_enable_pdf_download);
            if (switchCompat != null) {
                i = R.id.tv_course_pdf_download;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_course_pdf_download);
                if (textView != null) {
                    // The root cast happens only after all three children were found. A
                    // non-ConstraintLayout root throws ClassCastException here.
                    return new PdfDownloadSettingBinding((ConstraintLayout) view, imageView, switchCompat, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
