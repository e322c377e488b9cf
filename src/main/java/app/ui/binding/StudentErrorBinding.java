/*
 * Wraps the server error sheet's root LinearLayout and looks up its seven child views once, in the
 * constructor; inflate is the only way to build one, since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** The server error sheet (layout student_error): image, heading, text and two buttons. */
public final class StudentErrorBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivImage;
  public final TextView tvHeading;
  public final TextView tvDescription;
  public final LinearLayout btnCta1;
  public final TextView tvCta1;
  public final LinearLayout btnCta2;
  public final TextView tvCta2;

  private StudentErrorBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findChildViewById searches the root's children and their descendants but never matches the
    // root itself, and yields null for an id it cannot find, which is stored unchecked.
    ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
    tvHeading = ViewBindings.findChildViewById(rootView, R.id.tv_heading);
    tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
    btnCta1 = ViewBindings.findChildViewById(rootView, R.id.btn_cta1);
    tvCta1 = ViewBindings.findChildViewById(rootView, R.id.tv_cta1);
    btnCta2 = ViewBindings.findChildViewById(rootView, R.id.btn_cta2);
    tvCta2 = ViewBindings.findChildViewById(rootView, R.id.tv_cta2);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudentErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the view
    // itself when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.student_error, parent, false);
    if (attachToParent) parent.addView(root);
    return new StudentErrorBinding((LinearLayout) root);
  }
}
