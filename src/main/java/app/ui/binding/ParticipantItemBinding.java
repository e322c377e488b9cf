/*
 * The data-binding class of the layout that ParticipantItemBinding3 binds (the class the build
 * tool generates from a <layout>): its views by name, its variables, and setVariable for the
 * variables that ParticipantItemBinding3's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A subclass supplies the views and implements setTitle and setStatus, while setName and
 * setParticipantImage are concrete here.
 */
public abstract class ParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tagView;

  @NonNull
  public final ImageView ivBlockedStatus;

  @NonNull
  public final ImageView ivHandRaiseAcceptReject;

  @NonNull
  public final ImageView ivHandRaiseReject;

  @NonNull
  public final ImageView ivMenuOptions;

  @NonNull
  public final ImageView ivParticipantPic;

  @NonNull
  public final ImageView ivStudentsActivitySymbol;

  @NonNull
  public final TextView tvAdminLabel;

  @NonNull
  public final TextView tvParticipantInitials;

  @NonNull
  public final TextView titleView;

  /**
   * title, participantImage and status are plain public fields, and of these this class writes
   * only participantImage itself.
   */
  @Nullable
  public String title;

  /** The row's frame (its root), outlined while the participant talks. */
  @NonNull
  public final ConstraintLayout participantContainer;

  @Nullable
  public String participantImage;

  @Nullable
  public Integer status;

  protected ParticipantItemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout tagView,
      ImageView ivBlockedStatus,
      ImageView ivHandRaiseAcceptReject,
      ImageView ivHandRaiseReject,
      ImageView ivMenuOptions,
      ImageView ivParticipantPic,
      ImageView ivStudentsActivitySymbol,
      TextView tvAdminLabel,
      TextView tvParticipantInitials,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.tagView = tagView;
    this.ivBlockedStatus = ivBlockedStatus;
    this.ivHandRaiseAcceptReject = ivHandRaiseAcceptReject;
    this.ivHandRaiseReject = ivHandRaiseReject;
    this.ivMenuOptions = ivMenuOptions;
    this.ivParticipantPic = ivParticipantPic;
    this.ivStudentsActivitySymbol = ivStudentsActivitySymbol;
    this.tvAdminLabel = tvAdminLabel;
    this.tvParticipantInitials = tvParticipantInitials;
    this.titleView = titleView;
    // participantContainer is the same object as tagView, so a change made through either
    // reference affects one and the same ConstraintLayout.
    this.participantContainer = tagView;
  }

  /** The participant's name: the row's title. */
  public void setName(@Nullable String name) {
    // Delegates to the abstract setTitle, so setName(x) and setVariable(17, x) end in the same
    // call.
    setTitle(name);
  }

  public void setParticipantImage(@Nullable String image) {
    // Only records the value: no view is updated and no rebind is requested here.
    this.participantImage = image;
  }

  public abstract void setTitle(@Nullable String value);

  public abstract void setStatus(@Nullable Integer value);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 17 is routed, to setTitle, and every other id returns false, so setStatus is never
    // reached through this method.
    if (variableId == 17) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }
}
