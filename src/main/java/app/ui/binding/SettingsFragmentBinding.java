/*
 * Holds the live class settings screen's views as final fields set by the protected constructor,
 * plus a @Bindable SettingsViewModel. A concrete subclass finds the views, calls the constructor
 * and implements setViewModel, and setVariable routes any SettingsViewModel to that method. No
 * field is observed, so onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.liveclass.viewmodel.SettingsViewModel;
import co.classplus.app.ui.antmedia.ui.session.views.StepProgressBar;

/**
 * Base of the live class's tutor settings binding (layout settings_fragment; LiveSettingsBinding
 * fills it). Field names are the ones the settings screen reads.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * These ConstraintLayout Groups set visibility for all the views they reference at once, so
   * hiding a group hides its members together.
   */
  public final Group groupRaiseHand;
  public final Group groupRaiseHandRequest;
  public final Group grpVideoAudio;
  public final ImageView icCamera;
  public final ImageView icCameraDownArrow;
  public final ImageView icMic;
  public final ImageView icMicDownArrow;
  public final ImageView ivClose;
  public final ImageView ivVideoAudioArrow;
  /**
   * Neither spinner gets an adapter or a selection listener in this class; filling them and
   * reacting to a choice is left to the code that holds the binding.
   */
  public final Spinner spinnerCamera;
  public final Spinner spinnerMic;
  public final StepProgressBar spbVoiceStrength;
  /**
   * The binding attaches no listeners to these switches; reacting to a toggle is left to the code
   * that holds the binding.
   */
  public final SwitchMaterial switchHandRaiseSound;
  public final SwitchMaterial switchHandRaiseRequest;
  public final SwitchMaterial switchNotificationSound;
  public final SwitchMaterial switchPrivateChat;
  public final SwitchMaterial switchRepliesChat;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView tv3;
  public final TextView tvChatDescription;
  public final TextView tvNotificationSoundDescription;
  public final TextView tvHandRaiseRequest;
  public final TextView tvNotificationSound;
  public final TextView tvOptionMenuName;
  public final TextView tvPrivateChat;
  public final TextView tvPrivateChatDescription;
  public final TextView tvVideoAndAudio;
  public final View view;
  public final View view3;
  public final View viewBorder;
  public final View viewBorder1;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Assigns each argument to the field of the same name in argument order; many neighbours share a
   * type, like the eleven TextViews from textView2 to tvVideoAndAudio, so a swap by the caller
   * compiles but mislabels views. localFieldCount sizes ViewDataBinding's slots for observed
   * fields.
   */
  protected SettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Group groupRaiseHand,
      Group groupRaiseHandRequest, Group grpVideoAudio, ImageView icCamera, ImageView icCameraDownArrow, ImageView icMic,
      ImageView icMicDownArrow, ImageView ivClose, ImageView ivVideoAudioArrow, Spinner spinnerCamera, Spinner spinnerMic,
      StepProgressBar spbVoiceStrength, SwitchMaterial switchHandRaiseSound, SwitchMaterial switchHandRaiseRequest,
      SwitchMaterial switchNotificationSound, SwitchMaterial switchPrivateChat, SwitchMaterial switchRepliesChat,
      TextView textView2, TextView textView3, TextView tv3, TextView tvChatDescription, TextView tvNotificationSoundDescription,
      TextView tvHandRaiseRequest, TextView tvNotificationSound, TextView tvOptionMenuName, TextView tvPrivateChat,
      TextView tvPrivateChatDescription, TextView tvVideoAndAudio, View view, View view3, View viewBorder, View viewBorder1) {
    super(bindingComponent, root, localFieldCount);
    this.groupRaiseHand = groupRaiseHand;
    this.groupRaiseHandRequest = groupRaiseHandRequest;
    this.grpVideoAudio = grpVideoAudio;
    this.icCamera = icCamera;
    this.icCameraDownArrow = icCameraDownArrow;
    this.icMic = icMic;
    this.icMicDownArrow = icMicDownArrow;
    this.ivClose = ivClose;
    this.ivVideoAudioArrow = ivVideoAudioArrow;
    this.spinnerCamera = spinnerCamera;
    this.spinnerMic = spinnerMic;
    this.spbVoiceStrength = spbVoiceStrength;
    this.switchHandRaiseSound = switchHandRaiseSound;
    this.switchHandRaiseRequest = switchHandRaiseRequest;
    this.switchNotificationSound = switchNotificationSound;
    this.switchPrivateChat = switchPrivateChat;
    this.switchRepliesChat = switchRepliesChat;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tv3 = tv3;
    this.tvChatDescription = tvChatDescription;
    this.tvNotificationSoundDescription = tvNotificationSoundDescription;
    this.tvHandRaiseRequest = tvHandRaiseRequest;
    this.tvNotificationSound = tvNotificationSound;
    this.tvOptionMenuName = tvOptionMenuName;
    this.tvPrivateChat = tvPrivateChat;
    this.tvPrivateChatDescription = tvPrivateChatDescription;
    this.tvVideoAndAudio = tvVideoAndAudio;
    this.view = view;
    this.view3 = view3;
    this.viewBorder = viewBorder;
    this.viewBorder1 = viewBorder1;
  }

  /**
   * Unlike setVariable, this has no type check in front of it, so it is the way to pass null and
   * clear the model.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // variableId is ignored: any SettingsViewModel is accepted for any id, handed to setViewModel,
    // and true is returned. For null the instanceof test fails, so setVariable(id, null) returns
    // false and leaves the old model in place.
    if (!(variable instanceof SettingsViewModel)) return false;
    setViewModel((SettingsViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so a change on an observed field never marks the binding dirty.
    return false;
  }
}
