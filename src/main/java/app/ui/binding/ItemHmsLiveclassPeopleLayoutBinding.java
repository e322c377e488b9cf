/*
 * A data binding for one participant row in the live-class people panel, exposing its ten child
 * views by name. The public constructor asks ViewDataBinding.mapBindings to collect the views into
 * an array indexed through sViewsWithIds. The private constructor then casts each slot into its
 * field. Setting the name writes the text at once; the remaining binding hooks do nothing, so no
 * rebinding is ever scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

/** Data binding of a row of the HMS people panel (layout item_hms_liveclass_people_layout): the participant's name is its variable. */
public class ItemHmsLiveclassPeopleLayoutBinding extends ViewDataBinding {
  /**
   * The order here fixes each view's slot: entry i maps to index i + 1, so the constructor's casts
   * must follow the same order.
   */
  private static final int[] IDS = {R.id.participantContainer, R.id.tvParticipantName, R.id.iv_participant_pic,
      R.id.tvParticipantInitials, R.id.ivStudentsActivitySymbol, R.id.ivBlockedStatus, R.id.tvAdminLabel,
      R.id.ivHandRaiseAcceptReject, R.id.ivHandRaiseReject, R.id.ivMenuOptions};
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, R.id.participantContainer (i = 0) goes to slot 1 and R.id.ivMenuOptions (i = 9)
    // goes to slot 10, the last slot of the 11-slot array.
    for (int i = 0; i < IDS.length; i++) sViewsWithIds.put(IDS[i], i + 1);
  }

  public final ConstraintLayout participantContainer;
  public final TextView tvParticipantName;
  public final ImageView ivParticipantPic;
  public final TextView tvParticipantInitials;
  public final ImageView ivStudentsActivitySymbol;
  public final ImageView ivBlockedStatus;
  public final TextView tvAdminLabel;
  public final ImageView ivHandRaiseAcceptReject;
  public final ImageView ivHandRaiseReject;
  public final ImageView ivMenuOptions;
  @Nullable
  private String participantName;
  @Nullable
  private String participantImage;

  public ItemHmsLiveclassPeopleLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // IDS.length + 1 gives 11 slots. Slot 0 is not filled from sViewsWithIds and is not read by
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
  }

  private ItemHmsLiveclassPeopleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Zero local observable fields are registered, which is why onFieldChange has nothing to react
    // to.
    super(bindingComponent, root, 0);
    participantContainer = (ConstraintLayout) views[1];
    tvParticipantName = (TextView) views[2];
    ivParticipantPic = (ImageView) views[3];
    tvParticipantInitials = (TextView) views[4];
    ivStudentsActivitySymbol = (ImageView) views[5];
    ivBlockedStatus = (ImageView) views[6];
    tvAdminLabel = (TextView) views[7];
    ivHandRaiseAcceptReject = (ImageView) views[8];
    ivHandRaiseReject = (ImageView) views[9];
    ivMenuOptions = (ImageView) views[10];
    // Clears the root's plain tag before setRootTag stores this binding on the root, so the
    // binding can be found from the view later.
    root.setTag(null);
    setRootTag(root);
  }

  /** The row's name, shown at once. */
  public void setParticipantName(@Nullable String name) {
    participantName = name;
    tvParticipantName.setText(name);
  }

  /** The participant's picture (URL); the row loads it itself when set. */
  public void setParticipantImage(@Nullable String image) {
    participantImage = image;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
