/*
 * Gives typed access to the broadcast screen: toolbar, recipients card and labels, attachments
 * list, selected text and an embedded chat input. A caller inflates through either inflate
 * overload or binds an existing root. bind then resolves every child in a fixed order and builds
 * the binding only when all are present. The message editor region is wrapped in a nested
 * ChatInputBinding, so its inner views are reached through layoutMessageEditor. The root is also
 * the only RelativeLayout cast that comes from the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView recipientsCard;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView addRecipientIcon;

  @NonNull
  public final ChatInputBinding layoutMessageEditor;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout recipientsLayout;

  @NonNull
  public final RelativeLayout recyclerParent;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView recipientLabel;

  @NonNull
  public final TextView recipientsText;

  @NonNull
  public final TextView toText;

  public BroadcastBinding(@NonNull RelativeLayout rootView, @NonNull CardView recipientsCard,
      @NonNull View divider, @NonNull ImageView addRecipientIcon,
      @NonNull ChatInputBinding layoutMessageEditor, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout recipientsLayout, @NonNull RelativeLayout recyclerParent,
      @NonNull RecyclerView attachmentsList, @NonNull TextView selectedText,
      @NonNull Toolbar toolbar, @NonNull TextView recipientLabel, @NonNull TextView recipientsText,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.recipientsCard = recipientsCard;
    this.divider = divider;
    this.addRecipientIcon = addRecipientIcon;
    this.layoutMessageEditor = layoutMessageEditor;
    this.nestedScrollView = nestedScrollView;
    this.recipientsLayout = recipientsLayout;
    this.recyclerParent = recyclerParent;
    this.attachmentsList = attachmentsList;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.recipientLabel = recipientLabel;
    this.recipientsText = recipientsText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for when there is no parent. It inflates without layout params from a parent and
   * never attaches, which suits a view that becomes an activity's content.
   */
  @NonNull
  public static BroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument overload always passes false, so it never reaches addView with a null parent.
    View root = inflater.inflate(R.layout.activity_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so after a break id holds the first missing
    // view's id, and the shared error path below reports that view alone.
    missingId: {
      id = R.id.card_recipients;
      CardView recipientsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsCard == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // The divider is kept as a plain View, so no cast is done and any view type with this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView addRecipientIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addRecipientIcon == null) {
        break missingId;
      }

      id = R.id.layoutMessageEditor;
      // This lookup only proves the included editor layout exists. Its inner views are checked
      // next by ChatInputBinding.bind.
      View layoutMessageEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageEditor == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for its own missing ids. Such a failure
      // happens before the lookups after it here are tried.
      ChatInputBinding binding_layoutMessageEditor = ChatInputBinding.bind(layoutMessageEditor);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_recipients;
      RelativeLayout recipientsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipientsLayout == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout recyclerParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerParent == null) {
        break missingId;
      }

      // The attachments RecyclerView is only located here. Its adapter and layout manager must be
      // set by whoever uses this binding.
      id = R.id.rv_attachments;
      RecyclerView attachmentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recipient_label;
      TextView recipientLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView recipientsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsText == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The root cast requires the activity layout to have a RelativeLayout at its top. The nested
      // editor is passed as its binding object, not as a raw view.
      return new BroadcastBinding((RelativeLayout) rootView, recipientsCard, divider,
          addRecipientIcon, binding_layoutMessageEditor, nestedScrollView, recipientsLayout,
          recyclerParent, attachmentsList, selectedText, toolbar, recipientLabel, recipientsText,
          toText);
    }
    // The exception message names the resource found by the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
