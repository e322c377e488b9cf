/*
 * Binds the activity_add_contact_manually layout, whose LinearLayout root holds a toolbar and an
 * included block of participant fields. The included block is exposed through its own
 * AddParticipantBinding rather than as a raw view, so its children are reached through that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AddContactManuallyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding, not a view. Its root is the view with id ll_enter_details.
   */
  @NonNull
  public final AddParticipantBinding enterDetails;

  @NonNull
  public final Toolbar toolbar;

  public AddContactManuallyBinding(@NonNull LinearLayout rootView,
      @NonNull AddParticipantBinding enterDetails, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterDetails = enterDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes from the layout
    // file have no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_contact_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactManuallyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_enter_details;
      View enterDetails = ViewBindings.findChildViewById(rootView, id);
      if (enterDetails == null) {
        break missingId;
      }
      // Delegates the included view to AddParticipantBinding.bind. Its lookups run before toolbar
      // is checked.
      AddParticipantBinding binding_enterDetails = AddParticipantBinding.bind(enterDetails);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both required pieces were found, so the root is cast to LinearLayout and the nested
      // binding is stored in place of the raw included view.
      return new AddContactManuallyBinding((LinearLayout) rootView, binding_enterDetails, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
