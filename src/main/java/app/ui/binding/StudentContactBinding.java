/*
 * Holds the views of a student contact panel: call, email and message icons, the phone and email
 * text, a RecyclerView for the parent list, and an add-parent row. bind receives a tree that has
 * already been inflated and looks up eleven required children in a fixed order. It stops with an
 * exception at the first one missing, so every field of a returned object is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three icon fields are separate from the text fields that show the phone number and email.
   */
  @NonNull
  public final ImageView ivCallStudent;

  @NonNull
  public final ImageView ivEmailStudent;

  @NonNull
  public final ImageView ivMsgStudent;

  /**
   * The add-parent row, a LinearLayout looked up by its own id.
   */
  @NonNull
  public final LinearLayout llAddParent;

  @NonNull
  public final LinearLayout llContactLayout;

  @NonNull
  public final LinearLayout llEmailLayout;

  /**
   * Only the list view itself is bound here. Its adapter and items are set up elsewhere.
   */
  @NonNull
  public final RecyclerView rvParentsList;

  @NonNull
  public final TextView tvEmailProfileLabel;

  @NonNull
  public final TextView tvParents;

  @NonNull
  public final TextView tvStudentEmail;

  @NonNull
  public final TextView tvStudentPhoneNumber;

  /**
   * Stores the eleven children and the root with no checks. The non-null guarantee comes from
   * bind.
   */
  public StudentContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallStudent,
      @NonNull ImageView ivEmailStudent, @NonNull ImageView ivMsgStudent,
      @NonNull LinearLayout llAddParent, @NonNull LinearLayout llContactLayout,
      @NonNull LinearLayout llEmailLayout, @NonNull RecyclerView rvParentsList,
      @NonNull TextView tvEmailProfileLabel, @NonNull TextView tvParents,
      @NonNull TextView tvStudentEmail, @NonNull TextView tvStudentPhoneNumber) {
    this.rootView = rootView;
    this.ivCallStudent = ivCallStudent;
    this.ivEmailStudent = ivEmailStudent;
    this.ivMsgStudent = ivMsgStudent;
    this.llAddParent = llAddParent;
    this.llContactLayout = llContactLayout;
    this.llEmailLayout = llEmailLayout;
    this.rvParentsList = rvParentsList;
    this.tvEmailProfileLabel = tvEmailProfileLabel;
    this.tvParents = tvParents;
    this.tvStudentEmail = tvStudentEmail;
    this.tvStudentPhoneNumber = tvStudentPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate helper here, so the caller must inflate the contact layout and pass its
   * root to this method.
   */
  @NonNull
  public static StudentContactBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id. The return inside
    // the block runs only when all eleven lookups pass.
    missingId: {
      id = R.id.iv_call_student;
      ImageView ivCallStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivCallStudent == null) {
        break missingId;
      }

      id = R.id.iv_email_student;
      ImageView ivEmailStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailStudent == null) {
        break missingId;
      }

      id = R.id.iv_msg_student;
      ImageView ivMsgStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStudent == null) {
        break missingId;
      }

      // The three layout rows are looked up after the three icons. A missing icon is therefore
      // reported even if a row is also absent.
      id = R.id.ll_add_parent;
      LinearLayout llAddParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddParent == null) {
        break missingId;
      }

      id = R.id.ll_contact_layout;
      LinearLayout llContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContactLayout == null) {
        break missingId;
      }

      id = R.id.ll_email_layout;
      LinearLayout llEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLayout == null) {
        break missingId;
      }

      // The list is looked up as a RecyclerView. The result is used as that type without checking
      // the actual class of the view.
      id = R.id.rv_parents_list;
      RecyclerView rvParentsList = ViewBindings.findChildViewById(rootView, id);
      if (rvParentsList == null) {
        break missingId;
      }

      id = R.id.tv_email_profile_label;
      TextView tvEmailProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailProfileLabel == null) {
        break missingId;
      }

      id = R.id.tv_parents;
      TextView tvParents = ViewBindings.findChildViewById(rootView, id);
      if (tvParents == null) {
        break missingId;
      }

      id = R.id.tv_student_email;
      TextView tvStudentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentEmail == null) {
        break missingId;
      }

      id = R.id.tv_student_phone_number;
      TextView tvStudentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhoneNumber == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after every lookup
      // has passed.
      return new StudentContactBinding((LinearLayout) rootView, ivCallStudent, ivEmailStudent,
          ivMsgStudent, llAddParent, llContactLayout, llEmailLayout, rvParentsList,
          tvEmailProfileLabel, tvParents, tvStudentEmail, tvStudentPhoneNumber);
    }
    // Example: if tv_parents is absent, the first eight lookups succeed, id equals
    // R.id.tv_parents, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
