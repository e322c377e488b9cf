/*
 * The data-binding class of the layout that ChatCommentBinding binds (the class the build tool
 * generates from a <layout>): its views by name, its variables, and setVariable for the variables
 * that ChatCommentBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: a subclass hands the views to the constructor and implements the three setters, while
 * setVariable here only maps variable ids onto those setters.
 */
public abstract class MessageReceivedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCommentParent;

  @NonNull
  public final ImageView ivChatDP;

  @NonNull
  public final TextView tvAdminLabelView;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final TextView tvParticipantInitialsView;

  @NonNull
  public final TextView tvAdminLabel;

  @NonNull
  public final TextView tvParticipantInitials;

  /**
   * Nothing in this class writes these three String fields itself.
   */
  @Nullable
  public String adminLabel;

  @Nullable
  public String participantName;

  @Nullable
  public String participantInitials;

  protected MessageReceivedItemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootView,
      CardView cvCommentParent,
      ImageView ivChatDP,
      TextView tvAdminLabelView,
      TextView tvParticipantName,
      TextView tvParticipantInitialsView,
      TextView tvAdminLabel,
      TextView tvParticipantInitials) {
    // super receives localFieldCount, but onFieldChange below always returns false, so no observed
    // field ever asks for a rebind through it.
    super(bindingComponent, root, localFieldCount);
    this.rootView = rootView;
    this.cvCommentParent = cvCommentParent;
    this.ivChatDP = ivChatDP;
    this.tvAdminLabelView = tvAdminLabelView;
    this.tvParticipantName = tvParticipantName;
    this.tvParticipantInitialsView = tvParticipantInitialsView;
    this.tvAdminLabel = tvAdminLabel;
    this.tvParticipantInitials = tvParticipantInitials;
  }

  public abstract void setAdminLabel(@Nullable String value);

  public abstract void setParticipantName(@Nullable String value);

  public abstract void setParticipantInitials(@Nullable String value);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes variable ids to setters: 16 to setAdminLabel, 17 to setParticipantName and 24 to
    // setParticipantInitials. The cast lets null through, but a value of another type throws
    // ClassCastException.
    if (variableId == 16) {
      setAdminLabel((String) variable);
      return true;
    }
    if (variableId == 17) {
      setParticipantName((String) variable);
      return true;
    }
    if (variableId == 24) {
      setParticipantInitials((String) variable);
      return true;
    }
    // Any other id returns false, telling the data-binding caller that this layout has no such
    // variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
