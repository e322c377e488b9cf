/*
 * Wraps the marks-editing screen layout so callers get typed references to its sixteen child views
 * and one nested card binding instead of repeated lookups. inflate creates the view tree and hands
 * it to bind. bind walks the required ids in a fixed order and either builds the object through
 * the constructor or throws, naming the first id it could not find. getRoot returns the outer
 * ConstraintLayout that bind was given. All fields are final and set once, so a binding always
 * reflects the single tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentTestMarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button uploadMarksButton;

  @NonNull
  public final CheckBox enableSectionsCheck;

  @NonNull
  public final EditText totalMarksInput;

  /**
   * Holds a binding for the nested card rather than a plain view, so the card's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final ItemTestCardBinding batchTestItem;

  @NonNull
  public final ImageView editMarksIcon;

  @NonNull
  public final LinearLayout sectionsLayout;

  @NonNull
  public final LinearLayout addSectionLayout;

  @NonNull
  public final LinearLayout editMarksLayout;

  @NonNull
  public final LinearLayout sectionsEnabledLayout;

  @NonNull
  public final TextView sectionsHeader;

  @NonNull
  public final LinearLayout studentListLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sectionsRecycler;

  @NonNull
  public final RecyclerView studentsMarksRecycler;

  @NonNull
  public final TextView editMaxMarksText;

  @NonNull
  public final TextView noSectionsText;

  /**
   * Only stores references and performs no lookups or checks, so any caller other than bind must
   * pass views that really belong to rootView for the fields to agree with each other.
   */
  public FragmentTestMarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button uploadMarksButton, @NonNull CheckBox enableSectionsCheck,
      @NonNull EditText totalMarksInput, @NonNull ItemTestCardBinding batchTestItem,
      @NonNull ImageView editMarksIcon, @NonNull LinearLayout sectionsLayout,
      @NonNull LinearLayout addSectionLayout, @NonNull LinearLayout editMarksLayout,
      @NonNull LinearLayout sectionsEnabledLayout, @NonNull TextView sectionsHeader,
      @NonNull LinearLayout studentListLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView sectionsRecycler, @NonNull RecyclerView studentsMarksRecycler,
      @NonNull TextView editMaxMarksText, @NonNull TextView noSectionsText) {
    this.rootView = rootView;
    this.uploadMarksButton = uploadMarksButton;
    this.enableSectionsCheck = enableSectionsCheck;
    this.totalMarksInput = totalMarksInput;
    this.batchTestItem = batchTestItem;
    this.editMarksIcon = editMarksIcon;
    this.sectionsLayout = sectionsLayout;
    this.addSectionLayout = addSectionLayout;
    this.editMarksLayout = editMarksLayout;
    this.sectionsEnabledLayout = sectionsEnabledLayout;
    this.sectionsHeader = sectionsHeader;
    this.studentListLayout = studentListLayout;
    this.scrollView = scrollView;
    this.sectionsRecycler = sectionsRecycler;
    this.studentsMarksRecycler = studentsMarksRecycler;
    this.editMaxMarksText = editMaxMarksText;
    this.noSectionsText = noSectionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with the attach flag fixed to false lets the inflater build layout
    // params from parent without adding the view. The view then joins parent only in the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_test_edit_marks, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestMarksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so after a break the id variable names exactly
    // the view that was missing. Checks stop at the first failure: with both et_total_marks and
    // rv_sections absent, only et_total_marks is reported.
    missingId: {
      id = R.id.b_upload_marks;
      Button uploadMarksButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadMarksButton == null) {
        break missingId;
      }

      id = R.id.cb_enable_sections;
      CheckBox enableSectionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (enableSectionsCheck == null) {
        break missingId;
      }

      id = R.id.et_total_marks;
      EditText totalMarksInput = ViewBindings.findChildViewById(rootView, id);
      if (totalMarksInput == null) {
        break missingId;
      }

      id = R.id.item_batch_test;
      View itemBatchTest = ViewBindings.findChildViewById(rootView, id);
      if (itemBatchTest == null) {
        break missingId;
      }
      // The card's root is found like any other child and then handed to ItemTestCardBinding.bind
      // to wrap its own children. That wrapping happens at this point in the order, before the
      // remaining lookups here continue.
      ItemTestCardBinding batchTestItem = ItemTestCardBinding.bind(itemBatchTest);

      id = R.id.iv_edit_marks;
      ImageView editMarksIcon = ViewBindings.findChildViewById(rootView, id);
      if (editMarksIcon == null) {
        break missingId;
      }

      id = R.id.layout_rv_sections;
      LinearLayout sectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_section;
      LinearLayout addSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSectionLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_marks;
      LinearLayout editMarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMarksLayout == null) {
        break missingId;
      }

      id = R.id.ll_sections_enabled;
      LinearLayout sectionsEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionsEnabledLayout == null) {
        break missingId;
      }

      id = R.id.ll_sections_header;
      TextView sectionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionsHeader == null) {
        break missingId;
      }

      id = R.id.ll_student_list;
      LinearLayout studentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentListLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      id = R.id.rv_students_marks;
      RecyclerView studentsMarksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studentsMarksRecycler == null) {
        break missingId;
      }

      id = R.id.tv_edit_max_marks;
      TextView editMaxMarksText = ViewBindings.findChildViewById(rootView, id);
      if (editMaxMarksText == null) {
        break missingId;
      }

      id = R.id.tv_no_sections;
      TextView noSectionsText = ViewBindings.findChildViewById(rootView, id);
      if (noSectionsText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentTestMarksBinding((ConstraintLayout) rootView, uploadMarksButton,
          enableSectionsCheck, totalMarksInput, batchTestItem, editMarksIcon, sectionsLayout,
          addSectionLayout, editMarksLayout, sectionsEnabledLayout, sectionsHeader,
          studentListLayout, scrollView, sectionsRecycler, studentsMarksRecycler, editMaxMarksText,
          noSectionsText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // "package:id/name" string, so a missing et_total_marks gives a message ending in
    // ":id/et_total_marks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
