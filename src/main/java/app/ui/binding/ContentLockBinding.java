/*
 * Binds the four required views of the content_lock_bottomsheet layout to final fields, so a
 * caller can set the lock text and handle the go-back text. inflate builds the layout and passes
 * its root to bind. bind looks up each child by id in order and throws on the first one absent,
 * and the root itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ContentLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView lockContentText;

  @NonNull
  public final TextView lockTimeText;

  @NonNull
  public final TextView goBackText;

  public ContentLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lockImage,
      @NonNull TextView lockContentText, @NonNull TextView lockTimeText,
      @NonNull TextView goBackText) {
    this.rootView = rootView;
    this.lockImage = lockImage;
    this.lockContentText = lockContentText;
    this.lockTimeText = lockTimeText;
    this.goBackText = goBackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always give the parent and the attach
   * flag. With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ContentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_lock_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.tv_content_Lock;
      TextView lockContentText = ViewBindings.findChildViewById(rootView, id);
      if (lockContentText == null) {
        break missingId;
      }

      id = R.id.tv_content_Lock_Time;
      TextView lockTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lockTimeText == null) {
        break missingId;
      }

      id = R.id.tv_Go_back;
      TextView goBackText = ViewBindings.findChildViewById(rootView, id);
      if (goBackText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups, so a root of another type fails
      // with ClassCastException rather than the missing-id message.
      return new ContentLockBinding((ConstraintLayout) rootView, lockImage, lockContentText,
          lockTimeText, goBackText);
    }
    // For example, a layout without tv_Go_back passes the first three checks and leaves id at
    // R.id.tv_Go_back, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
