/*
 * Typed view holder for a certificate row: a ConstraintLayout root with two images and two text
 * views. There is no inflate method, so callers inflate the row and pass the resulting view to
 * bind. bind checks each child and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CertificateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatImageView certificateIcon;

  /**
   * Same object as root, because bind assigns the root view to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public CertificateItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView rightArrow, @NonNull AppCompatImageView certificateIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.rightArrow = rightArrow;
    this.certificateIcon = certificateIcon;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CertificateItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched, so a break leaves the missing one in place for the message
    // after the block.
    missingId: {
      id = R.id.certificate_right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.iv_certificate_icon;
      AppCompatImageView certificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it never fails the ID check; a root
      // that is not a ConstraintLayout throws ClassCastException here, before the text views are
      // searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_certificate_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CertificateItemBinding((ConstraintLayout) rootView, rightArrow, certificateIcon,
          contentLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
