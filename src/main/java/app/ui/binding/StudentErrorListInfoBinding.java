/*
 * Binds a student error list screen under a ConstraintLayout root: a header, an error count, a
 * RecyclerView of entries, a footer description, a background layout, a divider, an add-student
 * button and a toolbar. inflate builds activity_student_error_list_info and passes its root to
 * bind. bind resolves each view by id and constructs the binding only when all of them exist,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentErrorListInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddStudent;

  /**
   * Typed as plain View, so any view class at divider1 satisfies the lookup. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView errorCount;

  @NonNull
  public final TextView footerDescription;

  /**
   * Typed AppCompatTextView, narrower than TextView, so the view at headerText must be that class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout layoutForBackground;

  @NonNull
  public final RecyclerView rvStudentErrorList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views with no checks. A binding created here directly has none of bind's existence
   * guarantees.
   */
  public StudentErrorListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddStudent, @NonNull View divider1, @NonNull TextView errorCount,
      @NonNull TextView footerDescription, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout layoutForBackground, @NonNull RecyclerView rvStudentErrorList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddStudent = btnAddStudent;
    this.divider1 = divider1;
    this.errorCount = errorCount;
    this.footerDescription = footerDescription;
    this.headerText = headerText;
    this.layoutForBackground = layoutForBackground;
    this.rvStudentErrorList = rvStudentErrorList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. Attaching, when requested, is
    // a separate addView on parent, which must not be null then.
    View root = inflater.inflate(R.layout.activity_student_error_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Follows the fixed order btnAddStudent through toolbar, and the first null lookup decides which
   * id is reported.
   */
  @NonNull
  public static StudentErrorListInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddStudent;
      Button btnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.errorCount;
      TextView errorCount = ViewBindings.findChildViewById(rootView, id);
      if (errorCount == null) {
        break missingId;
      }

      id = R.id.footerDescription;
      TextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.headerText;
      // The assignment narrows the lookup result, so an ordinary TextView at headerText throws
      // ClassCastException here instead of reaching the missing-view error.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layoutForBackground;
      LinearLayout layoutForBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutForBackground == null) {
        break missingId;
      }

      id = R.id.rvStudentErrorList;
      RecyclerView rvStudentErrorList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentErrorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all eight lookups have succeeded.
      return new StudentErrorListInfoBinding((ConstraintLayout) rootView, btnAddStudent, divider1,
          errorCount, footerDescription, headerText, layoutForBackground, rvStudentErrorList,
          toolbar);
    }
    // The failing id is converted to its resource name for the message. Failure surfaces as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
