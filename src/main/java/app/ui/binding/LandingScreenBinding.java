/*
 * Binds the layout activity_landing_screen, whose LinearLayout root holds a Button, a plain
 * divider View, a LinearLayout named llLandingScreenGroups, a Toolbar and two TextViews. inflate
 * builds the tree and calls bind, which checks six ids in the order written and throws on the
 * first absent one. A binding returned from bind therefore has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LandingScreenBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button btnDone;

  public final View divider;

  public final LinearLayout llLandingScreenGroups;

  public final Toolbar toolbar;

  public final TextView tvLandingHeading;

  public final TextView tvLandingInfo;

  /**
   * Stores the seven references as final fields without checks; the binding keeps the views found
   * at bind time and never looks them up again.
   */
  public LandingScreenBinding(LinearLayout root, Button btnDone, View divider,
      LinearLayout llLandingScreenGroups, Toolbar toolbar, TextView tvLandingHeading,
      TextView tvLandingInfo) {
    this.root = root;
    this.btnDone = btnDone;
    this.divider = divider;
    this.llLandingScreenGroups = llLandingScreenGroups;
    this.toolbar = toolbar;
    this.tvLandingHeading = tvLandingHeading;
    this.tvLandingInfo = tvLandingInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LandingScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llLandingScreenGroups;
      LinearLayout llLandingScreenGroups = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLandingScreenGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLandingHeading;
      TextView tvLandingHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLandingHeading == null) {
        break missingId;
      }

      id = R.id.tvLandingInfo;
      TextView tvLandingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLandingInfo == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top view is a LinearLayout; another type throws a
      // ClassCastException even though every lookup succeeded.
      return new LandingScreenBinding((LinearLayout) rootView, btnDone, divider,
          llLandingScreenGroups, toolbar, tvLandingHeading, tvLandingInfo);
    }
    // The message carries the resource name of the first id in the order above whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LandingScreenBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  public static LandingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
