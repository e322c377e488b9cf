/*
 * Binds a bottom sheet layout made of a title, a list and an apply view, exposing them as typed
 * fields over a LinearLayout root. inflate creates the layout and delegates to bind. bind looks up
 * info_rv, title_tv and tv_apply in that order and returns a binding only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class SmsInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRv;

  /**
   * titleTv must be an AppCompatTextView in the layout; a plain TextView with this ID fails the
   * typed lookup with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvApply;

  public SmsInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRv, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.titleTv = titleTv;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so layout parameters come from parent while adding stays under
    // the control of attachToParent. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.sms_info_bottomsheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new SmsInfoBottomSheetBinding((LinearLayout) rootView, infoRv, titleTv, tvApply);
    }
    // id still holds the lookup that failed, for example R.id.tv_apply when only the apply view is
    // absent, and that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
