/*
 * Gathers the views of the fragment_callback_request layout under a ConstraintLayout root. These
 * include two nested ConstraintLayouts, a continue button, a call image, a spinner, an input row
 * and five text views. inflate builds the tree and passes its root to bind. bind resolves all
 * eleven children by id in a fixed order and passes them to the constructor, or throws naming the
 * first id it cannot find. Fields are final, so the same view instances stay in place for the
 * binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentCallbackRequestBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout. clCallMe and clOkay are separate ConstraintLayouts found inside it
   * by id, not aliases of the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clCallMe;

  @NonNull
  public final ConstraintLayout clOkay;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final LinearLayout llEnterNo;

  @NonNull
  public final AppCompatSpinner spinnerSelectTutor;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvReceivedHeader;

  @NonNull
  public final TextView tvReceivedMsgSubHeader;

  @NonNull
  public final TextView tvSelectNumber;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Assigns each view without checks. Only bind verifies that every reference exists before
   * calling this.
   */
  public FragmentCallbackRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clCallMe,
      @NonNull ConstraintLayout clOkay, @NonNull AppCompatImageView ivCall,
      @NonNull LinearLayout llEnterNo, @NonNull AppCompatSpinner spinnerSelectTutor,
      @NonNull TextView tvHeader, @NonNull TextView tvReceivedHeader,
      @NonNull TextView tvReceivedMsgSubHeader, @NonNull TextView tvSelectNumber,
      @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clCallMe = clCallMe;
    this.clOkay = clOkay;
    this.ivCall = ivCall;
    this.llEnterNo = llEnterNo;
    this.spinnerSelectTutor = spinnerSelectTutor;
    this.tvHeader = tvHeader;
    this.tvReceivedHeader = tvReceivedHeader;
    this.tvReceivedMsgSubHeader = tvReceivedMsgSubHeader;
    this.tvSelectNumber = tvSelectNumber;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to build this binding from a LayoutInflater. When attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentCallbackRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the ConstraintLayout from the layout rather
    // than the parent. Any given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_callback_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallbackRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The id is set before each lookup. For example, with btn_continue and clCallMe present but
    // clOkay missing, the block exits holding R.id.clOkay, and ivCall through tvSubHeader are not
    // looked up.
    missingId: {
      id = R.id.btn_continue;
      // Field and id names differ here: the field btnContinue comes from btn_continue, while the
      // later ids match their field names.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clCallMe;
      ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
        break missingId;
      }

      id = R.id.clOkay;
      ConstraintLayout clOkay = ViewBindings.findChildViewById(rootView, id);
      if (clOkay == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.llEnterNo;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.spinnerSelectTutor;
      AppCompatSpinner spinnerSelectTutor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectTutor == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvReceivedHeader;
      TextView tvReceivedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedHeader == null) {
        break missingId;
      }

      id = R.id.tvReceivedMsgSubHeader;
      TextView tvReceivedMsgSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMsgSubHeader == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      TextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails with ClassCastException, not the missing-view message.
      return new FragmentCallbackRequestBinding((ConstraintLayout) rootView, btnContinue, clCallMe,
          clOkay, ivCall, llEnterNo, spinnerSelectTutor, tvHeader, tvReceivedHeader,
          tvReceivedMsgSubHeader, tvSelectNumber, tvSubHeader);
    }
    // The resource name replaces the raw integer in the message. The thrown NullPointerException
    // is the only failure path for a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
