/*
 * Binds the included layout batch_details_live_stream: a LinearLayout root holding attendanceIcon,
 * batchCodeIcon, bookIcon, classIcon, clockIcon, doneButton, editBatchDetailsButton,
 * attendanceText, batchCodeText, classText, subjectText, timingsText. Only bind is offered, since
 * the layout is inflated through the <include> of the screen that holds it.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.stan.xxnzg.R;

/**
 * bind finds each view once and keeps it in a final field, so a screen reads it without another
 * lookup. Instances come only from bind, because the constructor is private.
 */
public final class LiveStreamBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a LinearLayout
   * rather than as the interface's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attendanceIcon;

  @NonNull
  public final ImageView batchCodeIcon;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final ImageView editBatchDetailsButton;

  @NonNull
  public final TextView attendanceText;

  @NonNull
  public final TextView batchCodeText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView timingsText;

  /**
   * Only stores views that bind has already found and checked for null; it checks nothing itself.
   */
  private LiveStreamBinding(@NonNull LinearLayout rootView, @NonNull ImageView attendanceIcon, @NonNull ImageView batchCodeIcon, @NonNull ImageView bookIcon, @NonNull ImageView classIcon, @NonNull ImageView clockIcon, @NonNull ImageView doneButton, @NonNull ImageView editBatchDetailsButton, @NonNull TextView attendanceText, @NonNull TextView batchCodeText, @NonNull TextView classText, @NonNull TextView subjectText, @NonNull TextView timingsText) {
    this.rootView = rootView;
    this.attendanceIcon = attendanceIcon;
    this.batchCodeIcon = batchCodeIcon;
    this.bookIcon = bookIcon;
    this.classIcon = classIcon;
    this.clockIcon = clockIcon;
    this.doneButton = doneButton;
    this.editBatchDetailsButton = editBatchDetailsButton;
    this.attendanceText = attendanceText;
    this.batchCodeText = batchCodeText;
    this.classText = classText;
    this.subjectText = subjectText;
    this.timingsText = timingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // absent.
    int id;
    // A labelled block: the first missing view breaks out of it, skipping the remaining lookups
    // and the return, and control falls to the exception after the block.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first of them is
      // reported.
      id = R.id.attendance_icon;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the id.
      ImageView attendanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendanceIcon == null) {
        break missingId;
      }

      id = R.id.batch_code_icon;
      ImageView batchCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchCodeIcon == null) {
        break missingId;
      }

      id = R.id.book_icon;
      ImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.class_icon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.done_button;
      // doneButton and editBatchDetailsButton are ImageViews in this layout, so they are found and
      // stored as ImageViews despite their names.
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_batch_details_button;
      ImageView editBatchDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (editBatchDetailsButton == null) {
        break missingId;
      }

      id = R.id.attendance_text;
      TextView attendanceText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceText == null) {
        break missingId;
      }

      id = R.id.batch_code_text;
      TextView batchCodeText = ViewBindings.findChildViewById(rootView, id);
      if (batchCodeText == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.timings_text;
      TextView timingsText = ViewBindings.findChildViewById(rootView, id);
      if (timingsText == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve views were found.
      return new LiveStreamBinding((LinearLayout) rootView, attendanceIcon, batchCodeIcon, bookIcon, classIcon, clockIcon, doneButton, editBatchDetailsButton, attendanceText, batchCodeText, classText, subjectText, timingsText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, which ends in id/ and the entry name, such as attendance_icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of every @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
