/*
 * Binds the fragment_select_contacts layout, rooted at a RelativeLayout, to typed fields. inflate
 * inflates it and then calls bind. bind resolves the search block, the done button, the progress
 * block, the list and the empty-text view in order. The search and progress children are wrapped
 * in their own binding classes. The first absent id ends binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SelectContactsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding; the search views are reached through its fields, not directly.
   */
  @NonNull
  public final SearchLayoutBinding commonSearchContacts;

  @NonNull
  public final FloatingActionButton fabDone;

  /**
   * Nested binding made from the progress_bar child, not a progress widget itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvNoContacts;

  public SelectContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchLayoutBinding commonSearchContacts,
      @NonNull FloatingActionButton fabDone, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvNoContacts) {
    this.rootView = rootView;
    this.commonSearchContacts = commonSearchContacts;
    this.fabDone = fabDone;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.tvNoContacts = tvNoContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_select_contacts, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_search_contacts;
      View commonSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchContacts == null) {
        break missingId;
      }
      // Reached only when common_search_contacts exists, so that child's absence is reported here,
      // not inside SearchLayoutBinding.bind.
      SearchLayoutBinding binding_commonSearchContacts = SearchLayoutBinding.bind(commonSearchContacts);

      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      // Written with the fully qualified R, which is the same class imported above, so it refers
      // to the same id table as the other lookups.
      id = co.stan.xxnzg.R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_no_contacts;
      TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new SelectContactsBinding((RelativeLayout) rootView, binding_commonSearchContacts,
          fabDone, binding_progressBar, rvContacts, tvNoContacts);
    }
    // Names the first id that could not be found, in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
