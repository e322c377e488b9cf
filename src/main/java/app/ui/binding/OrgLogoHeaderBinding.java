/*
 * Holds typed references to a header made of a logo ImageView and five TextViews inside a
 * ConstraintLayout. Only bind is offered, so the caller passes a view tree that is already
 * inflated. bind requires every one of the six ids to be found before it builds the instance, and
 * getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class OrgLogoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView orgLogo;

  @NonNull
  public final TextView tvHeadingWithLogo;

  @NonNull
  public final TextView tvOrgNameWithLogo;

  @NonNull
  public final TextView tvTitle1WithLogo;

  @NonNull
  public final TextView tvTitle2WithLogo;

  @NonNull
  public final TextView tvWhatsappWithLogo;

  /**
   * Stores the references unchecked; bind is the path that guarantees they come from one tree.
   */
  public OrgLogoHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView orgLogo,
      @NonNull TextView tvHeadingWithLogo, @NonNull TextView tvOrgNameWithLogo,
      @NonNull TextView tvTitle1WithLogo, @NonNull TextView tvTitle2WithLogo,
      @NonNull TextView tvWhatsappWithLogo) {
    this.rootView = rootView;
    this.orgLogo = orgLogo;
    this.tvHeadingWithLogo = tvHeadingWithLogo;
    this.tvOrgNameWithLogo = tvOrgNameWithLogo;
    this.tvTitle1WithLogo = tvTitle1WithLogo;
    this.tvTitle2WithLogo = tvTitle2WithLogo;
    this.tvWhatsappWithLogo = tvWhatsappWithLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgLogoHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // org_logo is checked first. When several views are absent, the earliest in this order is the
    // one named in the exception.
    missingId: {
      id = R.id.org_logo;
      ImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
      if (orgLogo == null) {
        break missingId;
      }

      id = R.id.tv_heading_with_logo;
      TextView tvHeadingWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithLogo == null) {
        break missingId;
      }

      id = R.id.tv_orgName_with_logo;
      TextView tvOrgNameWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgNameWithLogo == null) {
        break missingId;
      }

      id = R.id.tv_title1_with_logo;
      TextView tvTitle1WithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1WithLogo == null) {
        break missingId;
      }

      id = R.id.tv_title2_with_logo;
      TextView tvTitle2WithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2WithLogo == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_with_logo;
      TextView tvWhatsappWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappWithLogo == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new OrgLogoHeaderBinding((ConstraintLayout) rootView, orgLogo, tvHeadingWithLogo,
          tvOrgNameWithLogo, tvTitle1WithLogo, tvTitle2WithLogo, tvWhatsappWithLogo);
    }
    // Turns the int id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
