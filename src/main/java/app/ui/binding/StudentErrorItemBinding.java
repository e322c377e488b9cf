/*
 * Binds item_student_error_list, rooted at a ConstraintLayout, to one image view and two text
 * views. inflate creates the tree unattached and calls bind, which finds the three children by id
 * and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentErrorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserDp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  public StudentErrorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserDp,
      @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivUserDp = ivUserDp;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand, so the binding from bind wraps the item
    // root; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_student_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentErrorItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookup order is ivUserDP, tvUserName, tvUserType. On a break, id holds whichever one was not
    // found, and getResourceName below turns it into the message.
    missingId: {
      id = R.id.ivUserDP;
      ImageView ivUserDp = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child is confirmed.
      return new StudentErrorItemBinding((ConstraintLayout) rootView, ivUserDp, tvUserName,
          tvUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
