/*
 * Holds the views of one item_batch_list row under a LinearLayout root: a MaterialCardView, a
 * nested footer binding, three student image views and six text views. inflate inflates detached,
 * optionally adds the root to parent, then calls bind. bind resolves every ID in declaration
 * order, builds the footer through CommonFooterBinding2.bind, and constructs the holder only when
 * no lookup returned null. The first missing ID is turned into its resource name and thrown as a
 * NullPointerException, so a row layout missing any view fails as soon as it is bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemBatchListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A nested binding rather than a view: the footer's own views are reached through the fields of
   * footerLayout.
   */
  @NonNull
  public final CommonFooterBinding2 footerLayout;

  /**
   * The three image views are separate fields, not a list, so code that fills or hides them has to
   * handle each slot by name.
   */
  @NonNull
  public final ImageView studentImage1;

  @NonNull
  public final ImageView studentImage2;

  @NonNull
  public final ImageView studentImage3;

  @NonNull
  public final TextView addStudentText;

  @NonNull
  public final TextView archiveStatusText;

  @NonNull
  public final TextView askedToJoinText;

  @NonNull
  public final TextView batchNameText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView studentsCountText;

  public ItemBatchListBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull CommonFooterBinding2 footerLayout, @NonNull ImageView studentImage1,
      @NonNull ImageView studentImage2, @NonNull ImageView studentImage3,
      @NonNull TextView addStudentText, @NonNull TextView archiveStatusText,
      @NonNull TextView askedToJoinText, @NonNull TextView batchNameText,
      @NonNull TextView labelText, @NonNull TextView studentsCountText) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.studentImage1 = studentImage1;
    this.studentImage2 = studentImage2;
    this.studentImage3 = studentImage3;
    this.addStudentText = addStudentText;
    this.archiveStatusText = archiveStatusText;
    this.askedToJoinText = askedToJoinText;
    this.batchNameText = batchNameText;
    this.labelText = labelText;
    this.studentsCountText = studentsCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true the inflater would return
    // parent, and bind's LinearLayout cast would apply to the wrong view.
    View root = inflater.inflate(R.layout.item_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.common_layout_footer;
      // Fetched as a plain View because only its children are used; CommonFooterBinding2.bind runs
      // after the null check, so it never receives null from this method.
      View footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      CommonFooterBinding2 binding_footerLayout = CommonFooterBinding2.bind(footerLayout);

      id = R.id.iv_student_1;
      ImageView studentImage1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studentImage1 == null) {
        break missingId;
      }

      id = R.id.iv_student_2;
      ImageView studentImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studentImage2 == null) {
        break missingId;
      }

      id = R.id.iv_student_3;
      ImageView studentImage3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studentImage3 == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      TextView addStudentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addStudentText == null) {
        break missingId;
      }

      id = R.id.tv_archive_status;
      TextView archiveStatusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (archiveStatusText == null) {
        break missingId;
      }

      id = R.id.tv_asked_to_join;
      TextView askedToJoinText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (askedToJoinText == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView batchNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (batchNameText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_students_count;
      TextView studentsCountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studentsCountText == null) {
        break missingId;
      }

      // Argument order has to match the constructor's parameters; several are same-typed
      // TextViews, so swapping two would still compile but bind the wrong views.
      return new ItemBatchListBinding((LinearLayout) rootView, cardView, binding_footerLayout,
          studentImage1, studentImage2, studentImage3, addStudentText, archiveStatusText,
          askedToJoinText, batchNameText, labelText, studentsCountText);
    }
    // If the layout lacks tv_label, id still equals R.id.tv_label here, and the exception message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
