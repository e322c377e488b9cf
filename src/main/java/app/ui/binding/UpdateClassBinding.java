/*
 * Holds typed references to every view of the activity_update_class layout, so callers reach them
 * without repeated lookups. Callers either use an inflate overload, which always ends in bind, or
 * pass an already inflated root straight to bind. bind checks eighteen child IDs in a fixed order
 * and builds the binding only when all of them are present. After construction the object does not
 * change, since every field is final and assigned once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * bind calls this constructor only after every lookup returned non-null, so a binding from bind
 * has all eighteen children set.
 */
public final class UpdateClassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialCardView doneCard;

  @NonNull
  public final LinearLayout classNameLayout;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final LinearLayout selectDateLayout;

  @NonNull
  public final LinearLayout selectFacultyLayout;

  @NonNull
  public final LinearLayout selectSubjectLayout;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the other tv_ fields this is an EditText, so the view under tv_class_name must be an
   * EditText for bind's cast to pass.
   */
  @NonNull
  public final EditText className;

  @NonNull
  public final TextView classNameLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectFaculty;

  @NonNull
  public final TextView selectSubject;

  @NonNull
  public final TextView startDate;

  /**
   * Stores each view as given, with no checks. Many parameters share the TextView or LinearLayout
   * type, so a swapped argument still compiles; the order must match bind's call exactly.
   */
  public UpdateClassBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull MaterialCardView doneCard,
      @NonNull LinearLayout classNameLayout, @NonNull LinearLayout endDateLayout,
      @NonNull LinearLayout selectDateLayout, @NonNull LinearLayout selectFacultyLayout,
      @NonNull LinearLayout selectSubjectLayout, @NonNull LinearLayout startDateLayout,
      @NonNull TextView subjectLabel, @NonNull Toolbar toolbar, @NonNull EditText className,
      @NonNull TextView classNameLabel, @NonNull TextView dateLabel, @NonNull TextView endDate,
      @NonNull TextView selectDate, @NonNull TextView selectFaculty, @NonNull TextView selectSubject,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneCard = doneCard;
    this.classNameLayout = classNameLayout;
    this.endDateLayout = endDateLayout;
    this.selectDateLayout = selectDateLayout;
    this.selectFacultyLayout = selectFacultyLayout;
    this.selectSubjectLayout = selectSubjectLayout;
    this.startDateLayout = startDateLayout;
    this.subjectLabel = subjectLabel;
    this.toolbar = toolbar;
    this.className = className;
    this.classNameLabel = classNameLabel;
    this.dateLabel = dateLabel;
    this.endDate = endDate;
    this.selectDate = selectDate;
    this.selectFaculty = selectFaculty;
    this.selectSubject = selectSubject;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that was handed to the constructor.
    return rootView;
  }

  @NonNull
  public static UpdateClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and LayoutInflater cannot derive
    // LayoutParams for the XML root from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static UpdateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_update_class, parent, false);
    // Adding the root after inflation gives the same end state as attaching during inflation,
    // while root stays the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this labeled block, skipping the constructor call, and id still
    // holds the ID that failed. id is assigned before every break, which satisfies Java's
    // definite-assignment rule.
    missingId: {
      id = R.id.b_done;
      // The cast applies to the ViewBindings.findChildViewById result before the null test. A view of the wrong type under
      // this ID raises ClassCastException, not the missing-view error.
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      MaterialCardView doneCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (doneCard == null) {
        break missingId;
      }

      id = R.id.ll_class_name;
      LinearLayout classNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout endDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout selectDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_faculty;
      LinearLayout selectFacultyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectFacultyLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout selectSubjectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout startDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      // The cast requires an EditText here, not just any TextView.
      EditText className = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView classNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView selectDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_faculty;
      TextView selectFaculty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectFaculty == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView selectSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectSubject == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eighteen children were found, so a wrong
      // root type shows up as a ClassCastException at this point.
      return new UpdateClassBinding((RelativeLayout) rootView, doneButton, doneCard,
          classNameLayout, endDateLayout, selectDateLayout, selectFacultyLayout, selectSubjectLayout,
          startDateLayout, subjectLabel, toolbar, className, classNameLabel, dateLabel, endDate,
          selectDate, selectFaculty, selectSubject, startDate);
    }
    // Example: if every check passes up to ll_select_faculty and that one returns null, id equals
    // R.id.ll_select_faculty here. getResourceName then turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
