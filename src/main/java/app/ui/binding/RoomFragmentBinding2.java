/*
 * Holds the people panel's views as final fields, all set once by the protected constructor, which
 * a concrete subclass calls after it has inflated the layout and found each view. A RoomViewModel
 * reaches the binding through the subclass's setViewModel or the public viewModel field, because
 * the generic setVariable declines every variable id. No field is observed, so onFieldChange never
 * asks for a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiEditText;

import app.liveclass.viewmodel.RoomViewModel;

/**
 * Base of the HMS people panel's binding (layout hms_room_fragment; LiveClassParticipantsBinding2
 * fills it). Field names are the ones the panel (HMSRoomFragment) reads: the header's icon is the
 * leave button, its title the people count, the tab columns the purchased and demo tabs.
 */
public abstract class RoomFragmentBinding2 extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding keeps the same
   * view objects for its whole life; a different view means a new binding.
   */
  public final ConstraintLayout clHeader;
  public final ConstraintLayout clSearch;
  public final EmojiEditText etSearch;
  public final ImageView ivClearSearchText;
  public final ImageView ivLiveClassEmptyChat;
  public final ImageView btnLeave;
  public final ConstraintLayout liveClassEmptyChatLayout;
  public final LinearLayout clDemo;
  public final LinearLayout llLivePersonTabs;
  public final LinearLayout llNoSearchResult;
  public final LinearLayout clPurchased;
  public final RecyclerView rvParticipants;
  public final TextView tvDemoTitle;
  public final TextView tvLiveClassEmptyChat;
  public final TextView tvLiveClassEmptyOnSearch;
  public final TextView tvNoPeerDesc;
  public final TextView txtPeopleCount;
  public final TextView tvPurchasedTitle;
  public final View view3;
  public final View viewDemo;
  public final View viewPurchased;

  @Nullable
  public RoomViewModel viewModel;

  /**
   * Arguments are stored in the order they arrive, and several neighbours share a type, such as
   * the six TextViews from tvDemoTitle to tvPurchasedTitle, so a subclass that swaps two of them
   * still compiles but wires the wrong view to each name. localFieldCount goes to ViewDataBinding,
   * which sizes its slots for observed fields by it.
   */
  protected RoomFragmentBinding2(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clSearch, EmojiEditText etSearch, ImageView ivClearSearchText,
      ImageView ivLiveClassEmptyChat, ImageView btnLeave, ConstraintLayout liveClassEmptyChatLayout,
      LinearLayout clDemo, LinearLayout llLivePersonTabs, LinearLayout llNoSearchResult,
      LinearLayout clPurchased, RecyclerView rvParticipants, TextView tvDemoTitle,
      TextView tvLiveClassEmptyChat, TextView tvLiveClassEmptyOnSearch, TextView tvNoPeerDesc,
      TextView txtPeopleCount, TextView tvPurchasedTitle, View view3, View viewDemo, View viewPurchased) {
    super(bindingComponent, root, localFieldCount);
    this.clHeader = clHeader;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClearSearchText = ivClearSearchText;
    this.ivLiveClassEmptyChat = ivLiveClassEmptyChat;
    this.btnLeave = btnLeave;
    this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
    this.clDemo = clDemo;
    this.llLivePersonTabs = llLivePersonTabs;
    this.llNoSearchResult = llNoSearchResult;
    this.clPurchased = clPurchased;
    this.rvParticipants = rvParticipants;
    this.tvDemoTitle = tvDemoTitle;
    this.tvLiveClassEmptyChat = tvLiveClassEmptyChat;
    this.tvLiveClassEmptyOnSearch = tvLiveClassEmptyOnSearch;
    this.tvNoPeerDesc = tvNoPeerDesc;
    this.txtPeopleCount = txtPeopleCount;
    this.tvPurchasedTitle = tvPurchasedTitle;
    this.view3 = view3;
    this.viewDemo = viewDemo;
    this.viewPurchased = viewPurchased;
  }

  public abstract void setViewModel(@Nullable RoomViewModel viewModel);

  /**
   * Returns false for any variableId and value, telling the data-binding runtime that no variable
   * was taken; a view model has to come in through setViewModel instead.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Returning false means a change on an observed field never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
