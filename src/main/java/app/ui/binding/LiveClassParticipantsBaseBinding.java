/*
 * Holds the people panel's views (header, search field and clear icon, empty-state and no-result
 * layouts, demo and purchased tabs, and the participant list) plus a nullable view model. A
 * subclass passes every view into the protected constructor and implements setViewModel.
 * setRoomViewModel forwards to setViewModel, and getRoomViewModel reads the protected field back.
 * The generic data-binding entry points are closed: setVariable and onFieldChange both return
 * false.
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

import app.liveclass.viewmodel.LiveSessionRoomViewModel;

/**
 * Base of the live class's people panel binding (layout room_fragment; LiveClassParticipantsBinding
 * fills it; RoomFragment reads it as RoomFragmentBinding). Field names are the ones the panel reads.
 */
public abstract class LiveClassParticipantsBaseBinding extends ViewDataBinding {
  public final ConstraintLayout clHeader;
  public final ConstraintLayout clSearch;
  public final EmojiEditText search;
  public final ImageView ivClearSearchText;
  public final ImageView ivLiveClassEmptyChat;
  public final ImageView leave;
  public final ConstraintLayout liveClassEmptyChatLayout;
  public final LinearLayout demoTabLayout;
  public final LinearLayout llLivePersonTabs;
  public final LinearLayout llNoSearchResult;
  public final LinearLayout purchasedTabLayout;
  public final RecyclerView participantList;
  public final TextView tvDemoTitle;
  public final TextView tvLiveClassEmptyChat;
  public final TextView tvLiveClassEmptyOnSearch;
  public final TextView noResultFoundDesc;
  public final TextView people;
  public final TextView tvPurchasedTitle;
  public final View view3;
  public final View viewDemo;
  public final View viewPurchased;

  /**
   * The base never assigns this field, so getRoomViewModel returns null until a subclass's
   * setViewModel stores a value here.
   */
  @Nullable
  protected LiveSessionRoomViewModel viewModel;

  /**
   * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields. The views are stored as given, without null checks.
   */
  protected LiveClassParticipantsBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clSearch, EmojiEditText search, ImageView ivClearSearchText,
      ImageView ivLiveClassEmptyChat, ImageView leave, ConstraintLayout liveClassEmptyChatLayout,
      LinearLayout demoTabLayout, LinearLayout llLivePersonTabs, LinearLayout llNoSearchResult,
      LinearLayout purchasedTabLayout, RecyclerView participantList, TextView tvDemoTitle,
      TextView tvLiveClassEmptyChat, TextView tvLiveClassEmptyOnSearch, TextView noResultFoundDesc,
      TextView people, TextView tvPurchasedTitle, View view3, View viewDemo, View viewPurchased) {
    super(bindingComponent, root, localFieldCount);
    this.clHeader = clHeader;
    this.clSearch = clSearch;
    this.search = search;
    this.ivClearSearchText = ivClearSearchText;
    this.ivLiveClassEmptyChat = ivLiveClassEmptyChat;
    this.leave = leave;
    this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
    this.demoTabLayout = demoTabLayout;
    this.llLivePersonTabs = llLivePersonTabs;
    this.llNoSearchResult = llNoSearchResult;
    this.purchasedTabLayout = purchasedTabLayout;
    this.participantList = participantList;
    this.tvDemoTitle = tvDemoTitle;
    this.tvLiveClassEmptyChat = tvLiveClassEmptyChat;
    this.tvLiveClassEmptyOnSearch = tvLiveClassEmptyOnSearch;
    this.noResultFoundDesc = noResultFoundDesc;
    this.people = people;
    this.tvPurchasedTitle = tvPurchasedTitle;
    this.view3 = view3;
    this.viewDemo = viewDemo;
    this.viewPurchased = viewPurchased;
  }

  /**
   * Subclasses decide how the view model is stored and whether the bindings refresh.
   */
  public abstract void setViewModel(@Nullable LiveSessionRoomViewModel viewModel);

  /** The panel's name for the bound view model. */
  public void setRoomViewModel(@Nullable LiveSessionRoomViewModel viewModel) {
    setViewModel(viewModel);
  }

  /**
   * Reads the field directly, so the result reflects only what setViewModel wrote.
   */
  @Nullable
  public LiveSessionRoomViewModel getRoomViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable ID is rejected, so setting the view model through the generic setVariable
    // path has no effect. Use setViewModel or setRoomViewModel instead.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a change in an observed field never marks the bindings dirty.
    return false;
  }
}
