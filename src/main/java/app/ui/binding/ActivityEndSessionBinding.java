/*
 * Gives typed access to the fifteen views of the end-session screen. The one-argument inflate
 * builds a detached tree. The three-argument form can attach it to a parent. Both end in bind,
 * which resolves every child by id in declaration order, casts each to its declared widget type
 * and passes them to the constructor in that same order. The first id that cannot be found stops
 * the process with a NullPointerException carrying that id's resource name, so a binding either
 * holds all fifteen views or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.activity_end_session
 */
@SuppressWarnings("unused")
public final class ActivityEndSessionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object getRoot returns; it is the view passed to bind, cast to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CardView cvBuyCourses;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBuyCourse;

  /**
   * Declared as AppCompatTextView, so the matching element must be that class or a subclass; a
   * plain TextView there would make the cast in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCourseDesc;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoToOverview;

  @NonNull
  public final TextView tvLiveClassName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ActivityEndSessionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomConfigurationMenu,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CardView cvBuyCourses,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivCardLogo, @NonNull ImageView ivLogo,
      @NonNull TextView tvBuyCourse, @NonNull AppCompatTextView tvCourseDesc,
      @NonNull AppCompatTextView tvCourseTitle, @NonNull TextView tvExit,
      @NonNull TextView tvGoToOverview, @NonNull TextView tvLiveClassName,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.constraintLayout3 = constraintLayout3;
    this.cvBuyCourses = cvBuyCourses;
    this.ivBackButton = ivBackButton;
    this.ivCardLogo = ivCardLogo;
    this.ivLogo = ivLogo;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvExit = tvExit;
    this.tvGoToOverview = tvGoToOverview;
    this.tvLiveClassName = tvLiveClassName;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a parent, and the
   * caller must place it in the window or hierarchy itself.
   */
  @NonNull
  public static ActivityEndSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView gives the same result as letting the
   * inflater attach, but keeps the inflated root, not the parent, as the value handed to bind.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_end_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw, with id set to the lookup that failed. With
    // tvExit and tvTitle both missing, the message names tvExit, since the checks run top to
    // bottom.
    missingId:
    {
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cvBuyCourses;
      CardView cvBuyCourses = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvBuyCourses == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvBuyCourse;
      TextView tvBuyCourse = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      // The cast happens before the null check; a view of the wrong class throws
      // ClassCastException here instead of reaching the missing-id path.
      id = R.id.tvCourseDesc;
      AppCompatTextView tvCourseDesc =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView tvCourseTitle =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvGoToOverview;
      TextView tvGoToOverview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGoToOverview == null) {
        break missingId;
      }

      id = R.id.tvLiveClassName;
      TextView tvLiveClassName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLiveClassName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a missing child is reported
      // before a wrong root type is.
      return new ActivityEndSessionBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          constraintLayout3, cvBuyCourses, ivBackButton, ivCardLogo, ivLogo, tvBuyCourse,
          tvCourseDesc, tvCourseTitle, tvExit, tvGoToOverview, tvLiveClassName, tvMessage, tvTitle);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the id
    // is not a known resource, which would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
