/*
 * Holds the views of layout bottom_sheet_share_test as public fields, looked up once by id in
 * bind, so a caller inflates or binds once and then reaches the icon, texts and buttons directly.
 * Both inflate overloads end in bind on the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of layout bottom_sheet_share_test. */
public final class BottomSheetShareTestBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  private final LinearLayout rootView;
  public final ImageView ivIcon;
  public final TextView tvTestName;
  public final TextView tvAttempts;
  public final TextView tvDuration;
  public final TextView tvTestUrl;
  public final TextView btnCopyLink;
  public final TextView btnWhatsappShare;
  public final TextView btnClose;

  private BottomSheetShareTestBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTestName, TextView tvAttempts, TextView tvDuration, TextView tvTestUrl, TextView btnCopyLink, TextView btnWhatsappShare, TextView btnClose) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTestName = tvTestName;
    this.tvAttempts = tvAttempts;
    this.tvDuration = tvDuration;
    this.tvTestUrl = tvTestUrl;
    this.btnCopyLink = btnCopyLink;
    this.btnWhatsappShare = btnWhatsappShare;
    this.btnClose = btnClose;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  public static BottomSheetShareTestBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static BottomSheetShareTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; when asked, the root is then added to parent, which must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.bottom_sheet_share_test, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static BottomSheetShareTestBinding bind(View root) {
    // An id absent from the layout leaves that field null rather than failing here.
    return new BottomSheetShareTestBinding((LinearLayout) root,
        root.findViewById(R.id.iv_icon),
        root.findViewById(R.id.tv_test_name),
        root.findViewById(R.id.tv_attempts),
        root.findViewById(R.id.tv_duration),
        root.findViewById(R.id.tv_test_url),
        root.findViewById(R.id.btn_copy_link),
        root.findViewById(R.id.btn_whatsapp_share),
        root.findViewById(R.id.btn_close));
  }
}
