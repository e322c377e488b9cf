/*
 * Binds a screen made of a toolbar, an add-from-contacts row and an included participant entry
 * form. inflate builds the layout and hands it to bind, which checks the three children in order.
 * The included form is wrapped in its own AddParticipantBinding, so its fields are reached through
 * layoutEnterDetail. Any missing child makes bind throw with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CownerDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddFromContacts;

  @NonNull
  public final AddParticipantBinding layoutEnterDetail;

  @NonNull
  public final Toolbar toolbar;

  public CownerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddFromContacts, @NonNull AddParticipantBinding layoutEnterDetail,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutAddFromContacts = layoutAddFromContacts;
    this.layoutEnterDetail = layoutEnterDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes no parent and never attaches, so no layout params are generated
   * for the root during inflation.
   */
  @NonNull
  public static CownerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CownerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below; with attachToParent true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_cowner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CownerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.layout_add_from_contacts;
      LinearLayout layoutAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromContacts == null) {
        break missingId;
      }

      id = R.id.layout_enter_detail;
      // Taken as a plain View; AddParticipantBinding.bind decides how the included form's children
      // are read.
      View layoutEnterDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterDetail == null) {
        break missingId;
      }
      // Wrapped before toolbar is looked up, so anything that AddParticipantBinding.bind raises
      // skips the toolbar lookup entirely.
      AddParticipantBinding binding_layoutEnterDetail = AddParticipantBinding.bind(layoutEnterDetail);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all three children found; the root is then cast to LinearLayout.
      return new CownerDetailsBinding((LinearLayout) rootView, layoutAddFromContacts,
          binding_layoutEnterDetail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
