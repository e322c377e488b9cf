/*
 * Binds the activity_add_resource layout, rooted in a LinearLayout, exposing a done button, link
 * and title inputs, a thumbnail, three container layouts, a toolbar and four text views. Callers
 * inflate with or without a parent. Either way the unattached root goes to bind, which checks
 * twelve IDs in a fixed order and casts each to its declared type. It constructs the binding only
 * when all twelve are present, and every field is final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * bind calls the constructor only after every lookup returned non-null.
 */
public final class AddResourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * linkInput and titleInput are both EditText and differ only by their IDs, et_enter_link and
   * et_enter_title.
   */
  @NonNull
  public final EditText linkInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout doneLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout metadataLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView categories;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView live;

  /**
   * Stores the views unchanged. Several parameters share EditText, LinearLayout or TextView, so
   * the argument order must match bind's call.
   */
  public AddResourceBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull EditText linkInput, @NonNull EditText titleInput,
      @NonNull ImageView thumbnail, @NonNull LinearLayout doneLayout,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout metadataLayout,
      @NonNull Toolbar toolbar, @NonNull TextView categories, @NonNull TextView categoryLabel,
      @NonNull TextView duration, @NonNull TextView live) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.linkInput = linkInput;
    this.titleInput = titleInput;
    this.thumbnail = thumbnail;
    this.doneLayout = doneLayout;
    this.categoryLayout = categoryLayout;
    this.metadataLayout = metadataLayout;
    this.toolbar = toolbar;
    this.categories = categories;
    this.categoryLabel = categoryLabel;
    this.duration = duration;
    this.live = live;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static AddResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_add_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddResourceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.b_done;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_enter_link;
      EditText linkInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.et_enter_title;
      EditText titleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Here ll_btn_done must be a LinearLayout, whereas UpdateClassBinding casts the same ID name
      // to MaterialCardView. Each binding checks only against its own layout.
      id = R.id.ll_btn_done;
      LinearLayout doneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout categoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_metadata;
      LinearLayout metadataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast is to androidx.appcompat.widget.Toolbar, so the platform android.widget.Toolbar
      // would not pass.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView categories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      TextView categoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_video_live;
      TextView live = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve children are found.
      return new AddResourceBinding((LinearLayout) rootView, doneButton, linkInput,
          titleInput, thumbnail, doneLayout, categoryLayout, metadataLayout, toolbar, categories,
          categoryLabel, duration, live);
    }
    // Example: if only tv_video_live is missing, the eleven earlier lookups succeed and id is
    // R.id.tv_video_live here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
