/*
 * Holds the views of the activity_chat_contacts layout, rooted in a LinearLayout: a nested search
 * binding, the contacts RecyclerView, a toolbar and a text view shown when there are no contacts.
 * The one-argument inflate inflates without a parent and defers to the three-argument form, which
 * passes the root to bind. bind checks each ID in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

public final class ActivityChatContactsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SearchLayoutBinding commonSearch;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView noContactsText;

  public ActivityChatContactsBinding(@NonNull LinearLayout rootView,
      @NonNull SearchLayoutBinding commonSearch, @NonNull RecyclerView contactsList,
      @NonNull Toolbar toolbar, @NonNull TextView noContactsText) {
    this.rootLayout = rootView;
    this.commonSearch = commonSearch;
    this.contactsList = contactsList;
    this.toolbar = toolbar;
    this.noContactsText = noContactsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the parent.addView branch is never reached, so this overload
    // cannot hit the null-parent case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_search;
      // Fetched as a plain View because it is the root of an included layout; after the null check
      // it is passed whole to SearchLayoutBinding.bind, which builds the nested commonSearch
      // holder.
      View commonSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      SearchLayoutBinding binding_commonSearch = SearchLayoutBinding.bind(commonSearch);

      id = R.id.rv_chat_contacts;
      RecyclerView contactsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_contacts;
      TextView noContactsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noContactsText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityChatContactsBinding((LinearLayout) rootView, binding_commonSearch,
          contactsList, toolbar, noContactsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
