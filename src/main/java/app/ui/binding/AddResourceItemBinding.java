/*
 * Binds an add-resource item view that was inflated elsewhere, since only bind is offered. It
 * finds a button, a placeholder view, an icon, a RelativeLayout background and a header text under
 * the root, and reuses the root as itemLayout. The first missing id stops the lookups with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AddResourceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addResourceButton;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView textHeader;

  /**
   * The parameter order (button, dummy view, icon, item layout, background, header) differs from
   * the field order. Callers other than bind must follow the parameters.
   */
  public AddResourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button addResourceButton, @NonNull View dummyView, @NonNull ImageView iconImage,
      @NonNull LinearLayout itemLayout, @NonNull RelativeLayout backgroundLayout,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.addResourceButton = addResourceButton;
    this.backgroundLayout = backgroundLayout;
    this.dummyView = dummyView;
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddResourceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_add_resource;
      Button addResourceButton = ViewBindings.findChildViewById(rootView, id);
      if (addResourceButton == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      // dummy_view and tv_header_text also appear in other layouts' bindings. Each lookup searches
      // only beneath the root passed in, so the shared ids do not clash.
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken straight from the root, so itemLayout is never missing and is the same object as
      // rootView.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.rl_background;
      // A view with this id that is not a RelativeLayout throws ClassCastException at this
      // assignment instead of breaking to the throw.
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The root cast here also repeats the earlier
      // cast made for itemLayout.
      return new AddResourceItemBinding((LinearLayout) rootView, addResourceButton, dummyView,
          iconImage, itemLayout, backgroundLayout, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
