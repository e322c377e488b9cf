/*
 * The data-binding class of the layout that ChatFragmentBinding binds (the class the build tool
 * generates from a <layout>): its views by name, its variables, and setVariable for the variables
 * that ChatFragmentBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An abstract data binding for the chat layout. The constructor sets each view once as a final
 * field. It also holds two string variables, title and subtitle, whose setters a subclass
 * provides. On top of these it offers getters under other names for two chat panels, and many of
 * them are aliases of the same fields.
 */
public abstract class ChatBindingBase extends ViewDataBinding {
  /**
   * Included layouts appear as their own binding objects, not as plain views; gotItLayoutView and
   * messagePanelView are the same kind.
   */
  @NonNull
  public final MessageBlockedPanelBinding messageBlockedPanelView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPinnedChat;

  @NonNull
  public final ConstraintLayout containerPinnedChats;

  @NonNull
  public final ConstraintLayout containerPrivateChatLabel;

  @NonNull
  public final ConstraintLayout containerTutorChatLabel;

  @NonNull
  public final FrameLayout flFabNCount;

  @NonNull
  public final AppCompatImageButton ibScrollDown;

  @NonNull
  public final ImageView icClosePinnedMessage;

  @NonNull
  public final ImageView icLiveClassEmptyChat;

  @NonNull
  public final ImageView icLiveClassFirstEmptyChat;

  @NonNull
  public final ImageView icPinnedMessage;

  /**
   * getIbBack returns this view.
   */
  @NonNull
  public final ImageView ivOptionMenu;

  @NonNull
  public final GotItBindingBase gotItLayoutView;

  @NonNull
  public final LinearLayout llLiveClassEmpty;

  @NonNull
  public final LinearLayout llLiveClassFirstEmptyCase;

  /**
   * getLlLiveSessionChatParent returns this view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MessagePanelBinding messagePanelView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvLiveClassEmptyChat;

  @NonNull
  public final TextView tvLiveClassFirstEmptyChat;

  @NonNull
  public final TextView tvLiveClassFirstPointEmptyChat;

  @NonNull
  public final TextView tvLiveClassForthPointEmptyChat;

  @NonNull
  public final TextView tvLiveClassSecondPointEmptyChat;

  @NonNull
  public final TextView tvLiveClassThirdPointEmptyChat;

  /**
   * getTvTimeStamp returns this view.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvNewMessageCount;

  @NonNull
  public final TextView tvOptionMenuName;

  @NonNull
  public final TextView tvPinnedMessageHeading;

  @NonNull
  public final TextView tvPrivateChatLabel;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Both getTvPinnedMessage and getTvPinMessage return this view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTutorChatLabel;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewSeparator3;

  /**
   * getPinnedTime and getTime both return this field directly.
   */
  @Nullable
  public String mSubtitle;

  /**
   * getPinnedMessage and getMessage both return this field directly.
   */
  @Nullable
  public String mTitle;

  /**
   * Takes views already found by the caller, in field order; several parameters share a type, so a
   * swapped argument would still compile.
   */
  protected ChatBindingBase(Object bindingComponent, View root, int localFieldCount,
      MessageBlockedPanelBinding messageBlockedPanelView,
      ConstraintLayout clHeader,
      ConstraintLayout clPinnedChat,
      ConstraintLayout containerPinnedChats,
      ConstraintLayout containerPrivateChatLabel,
      ConstraintLayout containerTutorChatLabel,
      FrameLayout flFabNCount,
      AppCompatImageButton ibScrollDown,
      ImageView icClosePinnedMessage,
      ImageView icLiveClassEmptyChat,
      ImageView icLiveClassFirstEmptyChat,
      ImageView icPinnedMessage,
      ImageView ivOptionMenu,
      GotItBindingBase gotItLayoutView,
      LinearLayout llLiveClassEmpty,
      LinearLayout llLiveClassFirstEmptyCase,
      LinearLayout rootLayout,
      MessagePanelBinding messagePanelView,
      RecyclerView rvChat,
      TextView tvLiveClassEmptyChat,
      TextView tvLiveClassFirstEmptyChat,
      TextView tvLiveClassFirstPointEmptyChat,
      TextView tvLiveClassForthPointEmptyChat,
      TextView tvLiveClassSecondPointEmptyChat,
      TextView tvLiveClassThirdPointEmptyChat,
      TextView subtitleText,
      TextView tvNewMessageCount,
      TextView tvOptionMenuName,
      TextView tvPinnedMessageHeading,
      TextView tvPrivateChatLabel,
      TextView tvReadMore,
      TextView titleText,
      TextView tvTutorChatLabel,
      View view3,
      View viewSeparator,
      View viewSeparator2,
      View viewSeparator3) {
    // onFieldChange below reports no change for any observed field, so this count drives no
    // refresh from this class.
    super(bindingComponent, root, localFieldCount);
    this.messageBlockedPanelView = messageBlockedPanelView;
    this.clHeader = clHeader;
    this.clPinnedChat = clPinnedChat;
    this.containerPinnedChats = containerPinnedChats;
    this.containerPrivateChatLabel = containerPrivateChatLabel;
    this.containerTutorChatLabel = containerTutorChatLabel;
    this.flFabNCount = flFabNCount;
    this.ibScrollDown = ibScrollDown;
    this.icClosePinnedMessage = icClosePinnedMessage;
    this.icLiveClassEmptyChat = icLiveClassEmptyChat;
    this.icLiveClassFirstEmptyChat = icLiveClassFirstEmptyChat;
    this.icPinnedMessage = icPinnedMessage;
    this.ivOptionMenu = ivOptionMenu;
    this.gotItLayoutView = gotItLayoutView;
    this.llLiveClassEmpty = llLiveClassEmpty;
    this.llLiveClassFirstEmptyCase = llLiveClassFirstEmptyCase;
    this.rootLayout = rootLayout;
    this.messagePanelView = messagePanelView;
    this.rvChat = rvChat;
    this.tvLiveClassEmptyChat = tvLiveClassEmptyChat;
    this.tvLiveClassFirstEmptyChat = tvLiveClassFirstEmptyChat;
    this.tvLiveClassFirstPointEmptyChat = tvLiveClassFirstPointEmptyChat;
    this.tvLiveClassForthPointEmptyChat = tvLiveClassForthPointEmptyChat;
    this.tvLiveClassSecondPointEmptyChat = tvLiveClassSecondPointEmptyChat;
    this.tvLiveClassThirdPointEmptyChat = tvLiveClassThirdPointEmptyChat;
    this.subtitleText = subtitleText;
    this.tvNewMessageCount = tvNewMessageCount;
    this.tvOptionMenuName = tvOptionMenuName;
    this.tvPinnedMessageHeading = tvPinnedMessageHeading;
    this.tvPrivateChatLabel = tvPrivateChatLabel;
    this.tvReadMore = tvReadMore;
    this.titleText = titleText;
    this.tvTutorChatLabel = tvTutorChatLabel;
    this.view3 = view3;
    this.viewSeparator = viewSeparator;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
  }

  /**
   * setVariable routes to these setters by id.
   */
  public abstract void setSubtitle(@Nullable String value);

  public abstract void setTitle(@Nullable String value);

  /**
   * Variable id 8 goes to setSubtitle and 13 to setTitle, each with a String cast that throws for
   * any other type. Any other id returns false, telling the caller this layout has no such
   * variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 8) {
      setSubtitle((String) variable);
      return true;
    }
    if (variableId == 13) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  /**
   * No observed field is handled, so nothing here marks the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The HMS chat panel (HMSChatFragment) reads this layout under its own names.
  @Nullable
  private Object fragment;

  /**
   * Only stores the reference; no view is updated by setting it.
   */
  public void setFragment(@Nullable Object fragment) { this.fragment = fragment; }
  /**
   * Aliases for the HMS panel: each returns a field above under another name. For example,
   * getIbBack returns ivOptionMenu and getTvTimeStamp returns subtitleText.
   */
  public MessagePanelBinding getMessagePanel() { return messagePanelView; }
  public MessageBlockedPanelBinding getBlockedPanel() { return messageBlockedPanelView; }
  public GotItBindingBase getLlGotItParent() { return gotItLayoutView; }
  public ImageView getIbBack() { return ivOptionMenu; }
  public TextView getTvPinnedMessage() { return titleText; }
  public TextView getTvTimeStamp() { return subtitleText; }
  public TextView getTvUnreadCount() { return tvNewMessageCount; }
  public AppCompatImageButton getIvScrollDown() { return ibScrollDown; }
  public LinearLayout getLlLiveSessionChatParent() { return rootLayout; }
  @Nullable public String getPinnedMessage() { return mTitle; }
  /**
   * The pinned message goes through the title variable, so setPinnedMessage("x") is setTitle("x").
   */
  public void setPinnedMessage(@Nullable String message) { setTitle(message); }
  @Nullable public String getPinnedTime() { return mSubtitle; }
  public void setPinnedTime(@Nullable String time) { setSubtitle(time); }

  // --- livechat --- the socket chat panel (LiveChatFragment) reads the names above and these;
  // its pinned message's text and time are the layout's title and subtitle too.
  @Nullable
  public Object mViewModel;

  /**
   * A plain field: setting it neither calls setVariable nor refreshes any view.
   */
  public Object getViewModel() { return mViewModel; }
  public void setViewModel(@Nullable Object viewModel) { mViewModel = viewModel; }
  /**
   * The private chat label view, read here as the student label.
   */
  public TextView getTvStudentChatLabel() { return tvPrivateChatLabel; }
  public TextView getTvPinMessage() { return titleText; }
  /**
   * These two are looked up in the root on every call instead of being held as fields; if the
   * layout has no such id, the result is null.
   */
  public ImageView getIvCancel() { return getRoot().findViewById(co.stan.xxnzg.R.id.ivCancel); }
  public LinearLayout getLlNewChatAlert() { return getRoot().findViewById(co.stan.xxnzg.R.id.llNewChatAlert); }
  @Nullable public String getMessage() { return mTitle; }
  /**
   * The same setters as setPinnedMessage and setPinnedTime, so both panels share one title and one
   * subtitle on any binding.
   */
  public void setMessage(@Nullable String message) { setTitle(message); }
  @Nullable public String getTime() { return mSubtitle; }
  public void setTime(@Nullable String time) { setSubtitle(time); }
}
