/*
 * Gives a fragment typed access to 28 child views of the fragment_practice_test_question_paper
 * layout and to its ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind resolves every child by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. All fields are final, so a binding
 * never changes which views it points to; three EditText inputs, a RecyclerView and a set of text
 * and container views are exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentPracticeTestQuestionPaperBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ConstraintLayout addFiles;

  @NonNull
  public final TextView bDone;

  @NonNull
  public final ConstraintLayout clDocsListContainer;

  @NonNull
  public final ImageView collapsingButtonHide;

  @NonNull
  public final ImageView collapsingButtonShow;

  @NonNull
  public final TextView correctMarksError;

  @NonNull
  public final TextView disableAddButton;

  @NonNull
  public final ConstraintLayout disableAddFiles;

  /**
   * These inputs are only held here; this class never reads, parses or validates their text.
   */
  @NonNull
  public final EditText etCorrectMarks;

  @NonNull
  public final EditText etInCorrectMarks;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCorrectMarks;

  @NonNull
  public final LinearLayout llInCorrectMarks;

  @NonNull
  public final LinearLayout llMaxMarks;

  @NonNull
  public final LinearLayout llNoOfQuestions;

  @NonNull
  public final EditText noOfQue;

  @NonNull
  public final TextView noQueError;

  /**
   * Only the RecyclerView itself is stored; this class sets no adapter or layout manager, and the
   * list shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvAttachmentList;

  @NonNull
  public final AppCompatTextView tvCorrectMarks;

  @NonNull
  public final AppCompatTextView tvHeadingFileCount;

  @NonNull
  public final AppCompatTextView tvInCorrectMarks;

  @NonNull
  public final AppCompatTextView tvMarkingScheme;

  @NonNull
  public final AppCompatTextView tvMaxMarks;

  @NonNull
  public final AppCompatTextView tvNoOfQuestions;

  @NonNull
  public final TextView tvSetMaxMarks;

  @NonNull
  public final AppCompatTextView tvUserHintMessage;

  @NonNull
  public final View viewSeparator;

  public FragmentPracticeTestQuestionPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ConstraintLayout addFiles, @NonNull TextView bDone,
      @NonNull ConstraintLayout clDocsListContainer, @NonNull ImageView collapsingButtonHide,
      @NonNull ImageView collapsingButtonShow, @NonNull TextView correctMarksError,
      @NonNull TextView disableAddButton, @NonNull ConstraintLayout disableAddFiles,
      @NonNull EditText etCorrectMarks, @NonNull EditText etInCorrectMarks,
      @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llCorrectMarks,
      @NonNull LinearLayout llInCorrectMarks, @NonNull LinearLayout llMaxMarks,
      @NonNull LinearLayout llNoOfQuestions, @NonNull EditText noOfQue,
      @NonNull TextView noQueError, @NonNull RecyclerView rvAttachmentList,
      @NonNull AppCompatTextView tvCorrectMarks, @NonNull AppCompatTextView tvHeadingFileCount,
      @NonNull AppCompatTextView tvInCorrectMarks, @NonNull AppCompatTextView tvMarkingScheme,
      @NonNull AppCompatTextView tvMaxMarks, @NonNull AppCompatTextView tvNoOfQuestions,
      @NonNull TextView tvSetMaxMarks, @NonNull AppCompatTextView tvUserHintMessage,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFiles = addFiles;
    this.bDone = bDone;
    this.clDocsListContainer = clDocsListContainer;
    this.collapsingButtonHide = collapsingButtonHide;
    this.collapsingButtonShow = collapsingButtonShow;
    this.correctMarksError = correctMarksError;
    this.disableAddButton = disableAddButton;
    this.disableAddFiles = disableAddFiles;
    this.etCorrectMarks = etCorrectMarks;
    this.etInCorrectMarks = etInCorrectMarks;
    this.llBtnDone = llBtnDone;
    this.llCorrectMarks = llCorrectMarks;
    this.llInCorrectMarks = llInCorrectMarks;
    this.llMaxMarks = llMaxMarks;
    this.llNoOfQuestions = llNoOfQuestions;
    this.noOfQue = noOfQue;
    this.noQueError = noQueError;
    this.rvAttachmentList = rvAttachmentList;
    this.tvCorrectMarks = tvCorrectMarks;
    this.tvHeadingFileCount = tvHeadingFileCount;
    this.tvInCorrectMarks = tvInCorrectMarks;
    this.tvMarkingScheme = tvMarkingScheme;
    this.tvMaxMarks = tvMaxMarks;
    this.tvNoOfQuestions = tvNoOfQuestions;
    this.tvSetMaxMarks = tvSetMaxMarks;
    this.tvUserHintMessage = tvUserHintMessage;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Required by ViewBinding; returns the root that bind cast and stored, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here, so callers always choose a parent and the attach
   * flag. With attachToParent true, parent must be non-null, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPracticeTestQuestionPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with the flag false lets the root take layout params suited to the
    // parent's type without being added; the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_practice_test_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, including one inflated elsewhere. Lookups run top
   * to bottom and stop at the first null, so if add_button and b_done are both absent, the message
   * names only add_button.
   */
  @NonNull
  public static FragmentPracticeTestQuestionPaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Code after this block runs only through a break, because the block ends in a return; id then
    // still holds the lookup that failed.
    missingId: {
      id = R.id.add_button;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException instead of taking the missing-id path.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addFiles;
      ConstraintLayout addFiles = ViewBindings.findChildViewById(rootView, id);
      if (addFiles == null) {
        break missingId;
      }

      id = R.id.b_done;
      TextView bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.clDocsListContainer;
      ConstraintLayout clDocsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDocsListContainer == null) {
        break missingId;
      }

      id = R.id.collapsingButtonHide;
      ImageView collapsingButtonHide = ViewBindings.findChildViewById(rootView, id);
      if (collapsingButtonHide == null) {
        break missingId;
      }

      id = R.id.collapsingButtonShow;
      ImageView collapsingButtonShow = ViewBindings.findChildViewById(rootView, id);
      if (collapsingButtonShow == null) {
        break missingId;
      }

      id = R.id.correctMarksError;
      TextView correctMarksError = ViewBindings.findChildViewById(rootView, id);
      if (correctMarksError == null) {
        break missingId;
      }

      id = R.id.disable_add_button;
      TextView disableAddButton = ViewBindings.findChildViewById(rootView, id);
      if (disableAddButton == null) {
        break missingId;
      }

      id = R.id.disableAddFiles;
      ConstraintLayout disableAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (disableAddFiles == null) {
        break missingId;
      }

      id = R.id.etCorrectMarks;
      EditText etCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectMarks == null) {
        break missingId;
      }

      id = R.id.etInCorrectMarks;
      EditText etInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (etInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCorrectMarks;
      LinearLayout llCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llInCorrectMarks;
      LinearLayout llInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (llInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llMaxMarks;
      LinearLayout llMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (llMaxMarks == null) {
        break missingId;
      }

      id = R.id.llNoOfQuestions;
      LinearLayout llNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.noOfQue;
      EditText noOfQue = ViewBindings.findChildViewById(rootView, id);
      if (noOfQue == null) {
        break missingId;
      }

      id = R.id.noQueError;
      TextView noQueError = ViewBindings.findChildViewById(rootView, id);
      if (noQueError == null) {
        break missingId;
      }

      id = R.id.rvAttachmentList;
      RecyclerView rvAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentList == null) {
        break missingId;
      }

      id = R.id.tvCorrectMarks;
      AppCompatTextView tvCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvHeadingFileCount;
      AppCompatTextView tvHeadingFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingFileCount == null) {
        break missingId;
      }

      id = R.id.tvInCorrectMarks;
      AppCompatTextView tvInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvMarkingScheme;
      AppCompatTextView tvMarkingScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkingScheme == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      AppCompatTextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvNoOfQuestions;
      AppCompatTextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.tvSetMaxMarks;
      TextView tvSetMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvUserHintMessage;
      AppCompatTextView tvUserHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHintMessage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Declared as plain View, so unlike the typed lookups above, a view of any class with this
      // id is accepted.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root of the wrong class raises
      // ClassCastException only once all 28 children exist.
      return new FragmentPracticeTestQuestionPaperBinding((ConstraintLayout) rootView, addButton,
          addFiles, bDone, clDocsListContainer, collapsingButtonHide, collapsingButtonShow,
          correctMarksError, disableAddButton, disableAddFiles, etCorrectMarks, etInCorrectMarks,
          llBtnDone, llCorrectMarks, llInCorrectMarks, llMaxMarks, llNoOfQuestions, noOfQue,
          noQueError, rvAttachmentList, tvCorrectMarks, tvHeadingFileCount, tvInCorrectMarks,
          tvMarkingScheme, tvMaxMarks, tvNoOfQuestions, tvSetMaxMarks, tvUserHintMessage,
          viewSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
