/*
 * The data-binding class of the layout that SignUpBinding binds (the class the build tool
 * generates from a <layout>): its views by name, and setVariable for the variables that
 * SignUpBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * A subclass must pass every view to the protected constructor; this class itself only stores them
 * and declines all variables.
 */
public abstract class SignUpBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clMobileNO;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivParentLoginInfo;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout parentContainer;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group parentGroup;

  @NonNull
  public final ProgressBar pbBuffer;

  @NonNull
  public final SwitchCompat scSignUpAsParent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCountryIso;

  /**
   * One error text per input, name, email and phone; they are declared as AppCompatTextView,
   * unlike the plain TextView labels around them.
   */
  @NonNull
  public final AppCompatTextView tvErrorEmail;

  @NonNull
  public final AppCompatTextView tvErrorName;

  @NonNull
  public final AppCompatTextView tvErrorPhone;

  @NonNull
  public final TextView tvJoiningForStudyMessage;

  @NonNull
  public final TextView tvLoggingMessage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantToSignAsParent;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores each argument in the field of the same name; the three EditTexts etEmail, etMobileNo
   * and etName arrive next to each other, so a caller that swaps them still compiles but wires
   * input to the wrong name.
   */
  protected SignUpBindingBase(Object bindingComponent, View root, int localFieldCount,
      Button btnNext,
      ConstraintLayout clMobileNO,
      EditText etEmail,
      EditText etMobileNo,
      EditText etName,
      ImageView ivBack,
      ImageView ivParentLoginInfo,
      LinearLayout llEmail,
      LinearLayout llName,
      ConstraintLayout parentContainer,
      Group parentGroup,
      ProgressBar pbBuffer,
      SwitchCompat scSignUpAsParent,
      ScrollView scrollView,
      TextView tvCountryIso,
      AppCompatTextView tvErrorEmail,
      AppCompatTextView tvErrorName,
      AppCompatTextView tvErrorPhone,
      TextView tvJoiningForStudyMessage,
      TextView tvLoggingMessage,
      TextView tvSubTitle,
      TextView tvTitle,
      TextView tvWantToSignAsParent,
      View viewSeparator) {
    // ViewDataBinding keeps the root and sizes its observed-field slots from localFieldCount
    // before any view is stored.
    super(bindingComponent, root, localFieldCount);
    this.btnNext = btnNext;
    this.clMobileNO = clMobileNO;
    this.etEmail = etEmail;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivParentLoginInfo = ivParentLoginInfo;
    this.llEmail = llEmail;
    this.llName = llName;
    this.parentContainer = parentContainer;
    this.parentGroup = parentGroup;
    this.pbBuffer = pbBuffer;
    this.scSignUpAsParent = scSignUpAsParent;
    this.scrollView = scrollView;
    this.tvCountryIso = tvCountryIso;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
    this.tvJoiningForStudyMessage = tvJoiningForStudyMessage;
    this.tvLoggingMessage = tvLoggingMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWantToSignAsParent = tvWantToSignAsParent;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns false for every variableId and value, so the runtime reports each variable as not
   * taken by this binding.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * No observed field can mark the binding dirty, because this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
