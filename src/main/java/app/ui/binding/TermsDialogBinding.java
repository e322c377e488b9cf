/*
 * Binds the accept button, the list of term points and the header text of the
 * dialog_terms_and_conditions_dialog layout to final fields. Either inflate overload builds the
 * layout and hands its root to bind. bind finds the three required children in order, throws on
 * the first one missing, and requires the root to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TermsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  /**
   * No adapter or layout manager is set on this list here; the caller must attach both before it
   * can show items.
   */
  @NonNull
  public final RecyclerView termsPointersList;

  @NonNull
  public final TextView headerText;

  public TermsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button acceptButton,
      @NonNull RecyclerView termsPointersList, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.termsPointersList = termsPointersList;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-derived layout params and stays unattached.
   */
  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // Checked after the button, so if both are absent only btn_accept is named in the exception.
      id = R.id.rv_terms_pointers;
      RecyclerView termsPointersList = ViewBindings.findChildViewById(rootView, id);
      if (termsPointersList == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new TermsDialogBinding((ConstraintLayout) rootView, acceptButton, termsPointersList,
          headerText);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
