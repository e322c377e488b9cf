/*
 * Binds the views of the edit-student-parent screen layout, whose root is a ScrollView, to typed
 * final fields. Callers use one of two inflate overloads or call bind on an existing root; both
 * inflate paths end in bind, which finds eight children beneath the root in a fixed order and only
 * then builds the object. If a child is missing, binding stops with an exception that names the
 * first absent id, and no partly filled object is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EditStudentParentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText mobileNumberInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView deleteParentIcon;

  @NonNull
  public final LinearLayout deleteParentLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * The lookup result is cast to the appcompat Toolbar on assignment, so a view with id toolbar of
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView deleteParentText;

  public EditStudentParentBinding(@NonNull ScrollView rootView,
      @NonNull EditText mobileNumberInput, @NonNull EditText nameInput,
      @NonNull ImageView deleteParentIcon, @NonNull LinearLayout deleteParentLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout phoneLayout,
      @NonNull Toolbar toolbar, @NonNull TextView deleteParentText) {
    this.rootView = rootView;
    this.mobileNumberInput = mobileNumberInput;
    this.nameInput = nameInput;
    this.deleteParentIcon = deleteParentIcon;
    this.deleteParentLayout = deleteParentLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
    this.deleteParentText = deleteParentText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStudentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStudentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_student_parent, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStudentParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Reaching the lines after this block means a lookup broke out and id still holds its id; if
    // et_mobile_no and et_name are found but iv_delete_parent is not, the message names
    // iv_delete_parent.
    missingId: {
      id = R.id.et_mobile_no;
      EditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv_delete_parent;
      ImageView deleteParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteParentIcon == null) {
        break missingId;
      }

      id = R.id.ll_delete_parent;
      LinearLayout deleteParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteParentLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete_parent;
      TextView deleteParentText = ViewBindings.findChildViewById(rootView, id);
      if (deleteParentText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all eight lookups pass.
      return new EditStudentParentBinding((ScrollView) rootView, mobileNumberInput, nameInput,
          deleteParentIcon, deleteParentLayout, nameLayout, phoneLayout, toolbar, deleteParentText);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
