/*
 * Collects the views of the activity_add_students screen into one object: a toolbar, three option
 * rows, a students list inside a NestedScrollView and several text views. Either inflate overload
 * ends in bind, which looks up twelve children in a fixed order and constructs the binding only
 * when all are present. The first absent child stops the search and is named in a
 * NullPointerException, so a layout edit that drops or renames an ID shows up on the first bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, and bind never
 * passes null for any of them.
 */
public final class AddStudentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout addFromContacts;

  @NonNull
  public final LinearLayout addFromSignups;

  @NonNull
  public final LinearLayout addManually;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView studentsRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView shareBatchUrl;

  @NonNull
  public final TextView studentsCount;

  @NonNull
  public final TextView tapCopyBatchUrl;

  @NonNull
  public final TextView text;

  public AddStudentsBinding(@NonNull LinearLayout root, @NonNull LinearLayout addFromContacts,
      @NonNull LinearLayout addFromSignups, @NonNull LinearLayout addManually,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView studentsRecycler,
      @NonNull Toolbar toolbar, @NonNull TextView alertMessage, @NonNull TextView separator,
      @NonNull TextView shareBatchUrl, @NonNull TextView studentsCount,
      @NonNull TextView tapCopyBatchUrl, @NonNull TextView text) {
    this.root = root;
    this.addFromContacts = addFromContacts;
    this.addFromSignups = addFromSignups;
    this.addManually = addManually;
    this.nestedScrollView = nestedScrollView;
    this.studentsRecycler = studentsRecycler;
    this.toolbar = toolbar;
    this.alertMessage = alertMessage;
    this.separator = separator;
    this.shareBatchUrl = shareBatchUrl;
    this.studentsCount = studentsCount;
    this.tapCopyBatchUrl = tapCopyBatchUrl;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent; since attachToParent is false, the returned tree is never
   * attached here and its layout params are not built from a parent.
   */
  @NonNull
  public static AddStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflater never attaches;
    // the explicit addView below does that, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStudentsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: store the ID, search rootView's descendants for it,
    // and break out on null. Because id is overwritten only just before each search, it still
    // holds the failing ID after the break; for example, if tv_students_count is absent, the nine
    // earlier views were found and the message names that ID.
    missingId: {
      id = R.id.layout_add_from_contacts;
      LinearLayout addFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (addFromContacts == null) {
        break missingId;
      }

      id = R.id.layout_add_from_signups;
      LinearLayout addFromSignups = ViewBindings.findChildViewById(rootView, id);
      if (addFromSignups == null) {
        break missingId;
      }

      id = R.id.layout_add_manually;
      LinearLayout addManually = ViewBindings.findChildViewById(rootView, id);
      if (addManually == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView studentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studentsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMaxStudentsAlertMsg;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.tv_seperator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_share_batch_url;
      TextView shareBatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (shareBatchUrl == null) {
        break missingId;
      }

      id = R.id.tv_students_count;
      TextView studentsCount = ViewBindings.findChildViewById(rootView, id);
      if (studentsCount == null) {
        break missingId;
      }

      id = R.id.tv_tap_copy_batch_url;
      TextView tapCopyBatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tapCopyBatchUrl == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast, so a top view other than
      // a LinearLayout throws ClassCastException.
      return new AddStudentsBinding((LinearLayout) rootView, addFromContacts, addFromSignups,
          addManually, nestedScrollView, studentsRecycler, toolbar, alertMessage, separator,
          shareBatchUrl, studentsCount, tapCopyBatchUrl, text);
    }
    // Builds the message from the resource name rather than the raw integer so the failing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
