/*
 * Data binding of hms_settings_fragment that only exposes its views. It has no variables, so
 * executeBindings, invalidateAll and setVariable do nothing. The static block maps each view id in
 * IDS to a slot starting at 1, and mapBindings fills an array by those slots, with slot 0 left for
 * the root; the private constructor unpacks that array into typed fields. The order of IDS and the
 * indexes read in the constructor must stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import co.stan.xxnzg.R;

/** Data binding of the HMS class's tutor settings (layout hms_settings_fragment); no variables. */
public class HmsSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Position sets the slot: IDS[i] lands at views[i + 1]. For example, R.id.spinnerMic sits at
   * index 17 and is read from views[18].
   */
  private static final int[] IDS = {R.id.switchHandRaisedSound, R.id.switchRepliesChat, R.id.switchHandRaiseRequest,
      R.id.switchNotificationSound, R.id.switchPrivateChat, R.id.tvChatDescription, R.id.tvRaiseNotificationDescription,
      R.id.tvPrivateChat, R.id.tvPrivateChatDescription, R.id.tvHandRaiseRequest, R.id.tvNotificationSound,
      R.id.viewBorder, R.id.viewBorder1, R.id.groupRaiseHandRequest, R.id.grpVideoAudio, R.id.ivVideoAudioArrow,
      R.id.spinnerCamera, R.id.spinnerMic, R.id.btnSessionSettings};
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Starting at i + 1 keeps slot 0 free for the root, so the array needs IDS.length + 1 entries.
    for (int i = 0; i < IDS.length; i++) sViewsWithIds.put(IDS[i], i + 1);
  }

  public final SwitchMaterial switchHandRaisedSound;
  public final SwitchMaterial switchRepliesChat;
  public final SwitchMaterial switchHandRaiseRequest;
  public final SwitchMaterial switchNotificationSound;
  public final SwitchMaterial switchPrivateChat;
  public final TextView tvChatDescription;
  public final TextView tvRaiseNotificationDescription;
  public final TextView tvPrivateChat;
  public final TextView tvPrivateChatDescription;
  public final TextView tvHandRaiseRequest;
  public final TextView tvNotificationSound;
  public final View viewBorder;
  public final View viewBorder1;
  public final Group groupRaiseHandRequest;
  public final Group grpVideoAudio;
  public final ImageView ivVideoAudioArrow;
  public final Spinner spinnerCamera;
  public final Spinner spinnerMic;
  public final Button btnSessionSettings;

  public HmsSettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // IDS.length + 1 is 20 here, the 19 ids plus the root. null is passed for the includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
  }

  private HmsSettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0);
    switchHandRaisedSound = (SwitchMaterial) views[1];
    switchRepliesChat = (SwitchMaterial) views[2];
    switchHandRaiseRequest = (SwitchMaterial) views[3];
    switchNotificationSound = (SwitchMaterial) views[4];
    switchPrivateChat = (SwitchMaterial) views[5];
    tvChatDescription = (TextView) views[6];
    tvRaiseNotificationDescription = (TextView) views[7];
    tvPrivateChat = (TextView) views[8];
    tvPrivateChatDescription = (TextView) views[9];
    tvHandRaiseRequest = (TextView) views[10];
    tvNotificationSound = (TextView) views[11];
    viewBorder = (View) views[12];
    viewBorder1 = (View) views[13];
    groupRaiseHandRequest = (Group) views[14];
    grpVideoAudio = (Group) views[15];
    ivVideoAudioArrow = (ImageView) views[16];
    spinnerCamera = (Spinner) views[17];
    spinnerMic = (Spinner) views[18];
    btnSessionSettings = (Button) views[19];
    // The root's layout tag is cleared, and setRootTag then records this binding on root.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false because there are no bindings to run, so a pending pass is never reported.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
