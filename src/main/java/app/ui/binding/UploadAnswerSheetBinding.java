/*
 * Collects the answer-sheet upload screen's 15 required children, under a LinearLayout root, into
 * final typed fields. Callers inflate through either overload or hand an existing tree to bind;
 * both paths end in bind. bind looks each child up by resource ID, stops at the first absent one
 * and throws with its resource name. Several children come in pairs, such as the enabled and
 * disabled add controls and the up and down collapse icons, but this class only exposes them and
 * never changes their visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.activity_upload_answer_sheet}.
 * Instances of this class should be obtained through one of the static inflation methods:
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class UploadAnswerSheetBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * addButton and disableAddButton are both required and bound independently; which one is shown
   * is left to the caller.
   */
  public final TextView addButton;

  public final LinearLayout addFiles;

  public final TextView bDone;

  public final ConstraintLayout clDocsListContainer;

  public final TextView disableAddButton;

  public final LinearLayout disableAddFiles;

  /**
   * Both collapse icons must exist for binding to succeed; neither is toggled in this class.
   */
  public final ImageView ivCollapseButtonDown;

  public final ImageView ivCollapseButtonUp;

  public final LinearLayout llBtnDone;

  /**
   * Typed ScrollView; the assignment in bind casts the found view to this type, so a different
   * widget under this ID fails with ClassCastException.
   */
  public final ScrollView llScroll;

  /**
   * Bound with no adapter or layout manager; the caller must supply both before the list can show
   * items.
   */
  public final RecyclerView rvAttachmentList;

  public final Toolbar toolbar;

  /**
   * Declared as AppCompatTextView rather than TextView, so the widget under this ID must be that
   * class or a subclass.
   */
  public final AppCompatTextView tvHeadingFileCount;

  public final AppCompatTextView tvUserHintMessage;

  public final View viewSeparator;

  /**
   * Assigns references as given with no null checks; only bind guarantees they are all present.
   */
  public UploadAnswerSheetBinding(LinearLayout rootView, TextView addButton,
      LinearLayout addFiles, TextView bDone, ConstraintLayout clDocsListContainer,
      TextView disableAddButton, LinearLayout disableAddFiles, ImageView ivCollapseButtonDown,
      ImageView ivCollapseButtonUp, LinearLayout llBtnDone, ScrollView llScroll,
      RecyclerView rvAttachmentList, Toolbar toolbar, AppCompatTextView tvHeadingFileCount,
      AppCompatTextView tvUserHintMessage, View viewSeparator) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFiles = addFiles;
    this.bDone = bDone;
    this.clDocsListContainer = clDocsListContainer;
    this.disableAddButton = disableAddButton;
    this.disableAddFiles = disableAddFiles;
    this.ivCollapseButtonDown = ivCollapseButtonDown;
    this.ivCollapseButtonUp = ivCollapseButtonUp;
    this.llBtnDone = llBtnDone;
    this.llScroll = llScroll;
    this.rvAttachmentList = rvAttachmentList;
    this.toolbar = toolbar;
    this.tvHeadingFileCount = tvHeadingFileCount;
    this.tvUserHintMessage = tvUserHintMessage;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the root with its concrete LinearLayout type so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link UploadAnswerSheetBinding} from {@code inflater}. It is equivalent to
   * calling {@code inflate(inflater, null, false)}.
   * 
   * @param inflater used to inflate the Android resource identified by {@code R.layout.activity_upload_answer_sheet}
   */
  public static UploadAnswerSheetBinding inflate(LayoutInflater inflater) {
    // With a null root the inflated view is never attached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link UploadAnswerSheetBinding} from {@code inflater}. If {@code attachToRoot} is {@code true}, the new binding is attached to the
   * given {@code root}.
   * 
   * @param inflater used to inflate the Android resource identified by {@code R.layout.activity_upload_answer_sheet}
   * @param root to which the binding should be attached
   * @param attachToRoot if {@code true}, the new binding is attached to {@code root}; 
   *  otherwise, {@code root} is used only to create the {@link android.view.ViewGroup.LayoutParams LayoutParams}
   */
  public static UploadAnswerSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Always inflates with false so the returned view is the layout's own top view rather than
    // root, which is what bind must cast and search.
    View rootView = inflater.inflate(R.layout.activity_upload_answer_sheet, root, false);
    if (attachToRoot) {
      // root must be non-null here, since addView is called on it whenever attachToRoot is true.
      root.addView(rootView);
    }
    // If a child is missing, this throws after the view has already been added to root.
    return bind(rootView);
  }

  /**
   * Binds the individual children of the given {@code view} to a new instance of
   * {@link UploadAnswerSheetBinding}. Values in the {@code view}'s children are bound to
   * {@link android.view.View views} within the new instance. A {@link NullPointerException
   * NullPointerException} is thrown if {@code view} is missing one or more required children.
   * 
   * @param view root view of the hierarchy to bind
   */
  public static UploadAnswerSheetBinding bind(View view) {
    // Updated before every lookup so that, after a break, it still holds the ID of the child that
    // was not found.
    int id;
    // Any break jumps past the return to the error path; leaving the block normally is impossible
    // because it ends in a return.
    missingId: {
      id = R.id.add_button;
      // Gives null when no descendant has the ID, hence the null check after each lookup.
      TextView addButton = ViewBindings.findChildViewById(view, id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.addFiles;
      LinearLayout addFiles = ViewBindings.findChildViewById(view, id);
      if (addFiles == null) {
        break missingId;
      }
      id = R.id.b_done;
      TextView bDone = ViewBindings.findChildViewById(view, id);
      if (bDone == null) {
        break missingId;
      }
      id = R.id.clDocsListContainer;
      ConstraintLayout clDocsListContainer = ViewBindings.findChildViewById(view, id);
      if (clDocsListContainer == null) {
        break missingId;
      }
      id = R.id.disable_add_button;
      TextView disableAddButton = ViewBindings.findChildViewById(view, id);
      if (disableAddButton == null) {
        break missingId;
      }
      id = R.id.disableAddFiles;
      LinearLayout disableAddFiles = ViewBindings.findChildViewById(view, id);
      if (disableAddFiles == null) {
        break missingId;
      }
      id = R.id.iv_collapseButtonDown;
      ImageView ivCollapseButtonDown = ViewBindings.findChildViewById(view, id);
      if (ivCollapseButtonDown == null) {
        break missingId;
      }
      id = R.id.iv_collapseButtonUp;
      ImageView ivCollapseButtonUp = ViewBindings.findChildViewById(view, id);
      if (ivCollapseButtonUp == null) {
        break missingId;
      }
      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(view, id);
      if (llBtnDone == null) {
        break missingId;
      }
      id = R.id.ll_scroll;
      ScrollView llScroll = ViewBindings.findChildViewById(view, id);
      if (llScroll == null) {
        break missingId;
      }
      id = R.id.rvAttachmentList;
      RecyclerView rvAttachmentList = ViewBindings.findChildViewById(view, id);
      if (rvAttachmentList == null) {
        break missingId;
      }
      // Also looked up by SettingsBinding; the search stays inside view's subtree, so it finds
      // only this screen's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvHeadingFileCount;
      AppCompatTextView tvHeadingFileCount = ViewBindings.findChildViewById(view, id);
      if (tvHeadingFileCount == null) {
        break missingId;
      }
      id = R.id.tvUserHintMessage;
      AppCompatTextView tvUserHintMessage = ViewBindings.findChildViewById(view, id);
      if (tvUserHintMessage == null) {
        break missingId;
      }
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(view, id);
      if (viewSeparator == null) {
        break missingId;
      }
      // Reached only when all 15 lookups succeeded, so no field of the result is null.
      return new UploadAnswerSheetBinding((LinearLayout) view, addButton, addFiles, bDone,
          clDocsListContainer, disableAddButton, disableAddFiles, ivCollapseButtonDown,
          ivCollapseButtonUp, llBtnDone, llScroll, rvAttachmentList, toolbar, tvHeadingFileCount,
          tvUserHintMessage, viewSeparator);
    }
    // Maps the leftover numeric ID to its package:id/entry resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    // Only the first missing ID is reported, because lookups stop at the first break; the
    // exception means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
