/*
 * Gives typed access to the views of a free test item in study material, with a ConstraintLayout
 * root. inflate builds the item layout and passes its root to bind. bind treats the root as the
 * container and then checks fifteen child IDs in order. Reaching the end of the lookups builds the
 * binding, while any absent child jumps to the throw with its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same view as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ImageView moreOptionsImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView testImage;

  @NonNull
  public final LinearLayout attemptsLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout testContainer;

  @NonNull
  public final LinearLayout upcomingLayout;

  /**
   * Filled by bind from R.id.rb_select_test, and cast to RadioButton there.
   */
  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final TextView attemptCtaText;

  @NonNull
  public final TextView attemptsText;

  @NonNull
  public final TextView attemptsAllowedText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView testTimeText;

  @NonNull
  public final TextView testTitleText;

  /**
   * Stored as a plain View, so bind accepts any widget type under view_divider_1.
   */
  @NonNull
  public final View divider;

  public TestInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView clockImage,
      @NonNull ImageView moreOptionsImage, @NonNull ImageView shareImage,
      @NonNull ImageView testImage, @NonNull LinearLayout attemptsLayout,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout testContainer,
      @NonNull LinearLayout upcomingLayout, @NonNull RadioButton selectRadio,
      @NonNull TextView attemptCtaText, @NonNull TextView attemptsText,
      @NonNull TextView attemptsAllowedText, @NonNull TextView previewText,
      @NonNull TextView testTimeText, @NonNull TextView testTitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.clockImage = clockImage;
    this.moreOptionsImage = moreOptionsImage;
    this.shareImage = shareImage;
    this.testImage = testImage;
    this.attemptsLayout = attemptsLayout;
    this.mainContainer = mainContainer;
    this.testContainer = testContainer;
    this.upcomingLayout = upcomingLayout;
    this.selectRadio = selectRadio;
    this.attemptCtaText = attemptCtaText;
    this.attemptsText = attemptsText;
    this.attemptsAllowedText = attemptsAllowedText;
    this.previewText = previewText;
    this.testTimeText = testTimeText;
    this.testTitleText = testTitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since it is used directly for addView.
    View root = inflater.inflate(R.layout.item_study_material_free_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // This step needs no lookup and has no break, so id is first assigned on the next lookup. A
      // root of the wrong type throws ClassCastException here, before any child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_clock;
      // Like every lookup that follows, a null result breaks out with id naming the view that was
      // not found.
      ImageView clockImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView moreOptionsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView testImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (testImage == null) {
        break missingId;
      }

      id = R.id.ll_attempts_view;
      // The four layouts below are looked up in the order attempts, main container, test
      // container, upcoming. An earlier missing one hides any later gaps.
      LinearLayout attemptsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attemptsLayout == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.ll_test_container;
      LinearLayout testContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (testContainer == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_view;
      LinearLayout upcomingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upcomingLayout == null) {
        break missingId;
      }

      id = R.id.rb_select_test;
      // A view that exists under this ID but is not a RadioButton fails with ClassCastException,
      // not the missing-view message.
      RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      id = R.id.tv_attempt_cta;
      TextView attemptCtaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attemptCtaText == null) {
        break missingId;
      }

      id = R.id.tv_attempts;
      TextView attemptsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.tv_attempts_allowed;
      TextView attemptsAllowedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attemptsAllowedText == null) {
        break missingId;
      }

      id = R.id.tv_preview_test;
      TextView previewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView testTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testTimeText == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView testTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testTitleText == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      // This is the last lookup, so reaching the return below means all fifteen child IDs
      // resolved.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as containerLayout.
      return new TestInfoBinding((ConstraintLayout) rootView, containerLayout, clockImage,
          moreOptionsImage, shareImage, testImage, attemptsLayout, mainContainer, testContainer,
          upcomingLayout, selectRadio, attemptCtaText, attemptsText, attemptsAllowedText,
          previewText, testTimeText, testTitleText, divider);
    }
    // For example, if iv_clock through tv_attempts are found but tv_attempts_allowed is not, id is
    // R.id.tv_attempts_allowed. Its resource name then completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
