/*
 * Binds the tutor upgrade layout's views to final fields, with container referring to the root
 * LinearLayout itself rather than to a child. inflate inflates the layout and delegates to bind.
 * bind looks up each child by id, jumps to an exception naming the first missing id, and otherwise
 * constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TutorUpgradeProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.b_contact_sales and typed as Button, so that view must be a Button.
   */
  @NonNull
  public final Button contactSales;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView desc;

  /**
   * The same object as rootView: bind takes it from the root, not by id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDoLater;

  /**
   * Only assigns fields; container and rootView receive the same reference from bind.
   */
  public TutorUpgradeProBinding(@NonNull LinearLayout rootView, @NonNull Button contactSales,
      @NonNull ImageView backView, @NonNull TextView desc, @NonNull LinearLayout container,
      @NonNull LinearLayout llPro, @NonNull TextView title, @NonNull TextView tvDoLater) {
    this.rootView = rootView;
    this.contactSales = contactSales;
    this.backView = backView;
    this.desc = desc;
    this.container = container;
    this.llPro = llPro;
    this.title = title;
    this.tvDoLater = tvDoLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorUpgradeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent is still used for
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(co.stan.xxnzg.R.layout.layout_tutor_upgrade_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorUpgradeProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A break leaves id at the failing lookup, which names the error thrown after the block.
      id = R.id.b_contact_sales;
      Button contactSales = ViewBindings.findChildViewById(rootView, id);
      if (contactSales == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast runs here, before ll_pro is checked, so a root of another class throws
      // ClassCastException even when later ids are missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_pro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      // The lookup fails unless the layout's title view carries that id.
      id = co.stan.xxnzg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_do_later;
      TextView tvDoLater = ViewBindings.findChildViewById(rootView, id);
      if (tvDoLater == null) {
        break missingId;
      }

      return new TutorUpgradeProBinding((LinearLayout) rootView, contactSales, backView, desc,
          container, llPro, title, tvDoLater);
    }
    // getResourceName renders id as package:type/entry, and the exception names that first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
