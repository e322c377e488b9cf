/*
 * Holds direct references to the views of the fragment_polls layout, so callers reach them without
 * repeated id lookups. inflate builds the hierarchy from that layout and hands its root to bind.
 * bind resolves each required descendant by id in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id it could not find. Every field is final and
 * set once by the constructor, and rootView and clRoot hold the same ConstraintLayout object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Each public field refers to a view inside the hierarchy returned by getRoot. The class keeps no
 * other state, so two bindings built over the same root expose the same view objects.
 */
public final class FragmentPollsBinding implements ViewBinding {
  /**
   * This is the root of the bound hierarchy and is returned by getRoot. bind fills it with the
   * same object it casts into clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is declared as a plain View, so bind checks no narrower type for it. Callers that
   * need a subclass method must cast it themselves.
   */
  @NonNull
  public final View bottomView1;

  @NonNull
  public final View bottomView2;

  /**
   * This is the same object as rootView. bind takes it by casting the root rather than by a
   * lookup, because the lookup only searches below the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmptyPolls;

  @NonNull
  public final TextView labelCorrectAnswers;

  @NonNull
  public final TextView labelQuesAttempted;

  @NonNull
  public final TextView labelWrongAnswers;

  /**
   * Guidelines are bound like drawn views. Removing this one from the layout makes bind throw,
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final LinearLayout llCorrectAnswers;

  @NonNull
  public final LinearLayout llQuesAttempted;

  @NonNull
  public final LinearLayout llTimerPortrait;

  @NonNull
  public final LinearLayout llWrongAnswers;

  @NonNull
  public final NestedScrollView mainLayout;

  /**
   * A ConstraintLayout Group drives the visibility of the views it references rather than
   * containing them. It must still be present for bind to succeed.
   */
  @NonNull
  public final Group maxGroup;

  @NonNull
  public final ConstraintLayout noPoll;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final AppCompatTextView questionTv;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatTextView timerTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptionMenuName;

  @NonNull
  public final TextView tvTimerPortrait;

  @NonNull
  public final TextView valueCorrectAnswers;

  @NonNull
  public final TextView valueQuesAttempted;

  @NonNull
  public final TextView valueWrongAnswers;

  @NonNull
  public final View view3;

  public FragmentPollsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView1,
      @NonNull View bottomView2, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView closeIv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmptyPolls,
      @NonNull TextView labelCorrectAnswers, @NonNull TextView labelQuesAttempted,
      @NonNull TextView labelWrongAnswers, @NonNull Guideline leftGuide,
      @NonNull LinearLayout llCorrectAnswers, @NonNull LinearLayout llQuesAttempted,
      @NonNull LinearLayout llTimerPortrait, @NonNull LinearLayout llWrongAnswers,
      @NonNull NestedScrollView mainLayout, @NonNull Group maxGroup,
      @NonNull ConstraintLayout noPoll, @NonNull RecyclerView optionRv,
      @NonNull AppCompatTextView questionTv, @NonNull Guideline rightGuide,
      @NonNull AppCompatTextView timerTv, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvName, @NonNull TextView tvOptionMenuName, @NonNull TextView tvTimerPortrait,
      @NonNull TextView valueCorrectAnswers, @NonNull TextView valueQuesAttempted,
      @NonNull TextView valueWrongAnswers, @NonNull View view3) {
    this.rootView = rootView;
    this.bottomView1 = bottomView1;
    this.bottomView2 = bottomView2;
    this.clRoot = clRoot;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.ivEmptyPolls = ivEmptyPolls;
    this.labelCorrectAnswers = labelCorrectAnswers;
    this.labelQuesAttempted = labelQuesAttempted;
    this.labelWrongAnswers = labelWrongAnswers;
    this.leftGuide = leftGuide;
    this.llCorrectAnswers = llCorrectAnswers;
    this.llQuesAttempted = llQuesAttempted;
    this.llTimerPortrait = llTimerPortrait;
    this.llWrongAnswers = llWrongAnswers;
    this.mainLayout = mainLayout;
    this.maxGroup = maxGroup;
    this.noPoll = noPoll;
    this.optionRv = optionRv;
    this.questionTv = questionTv;
    this.rightGuide = rightGuide;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
    this.tvName = tvName;
    this.tvOptionMenuName = tvOptionMenuName;
    this.tvTimerPortrait = tvTimerPortrait;
    this.valueCorrectAnswers = valueCorrectAnswers;
    this.valueQuesAttempted = valueQuesAttempted;
    this.valueWrongAnswers = valueWrongAnswers;
    this.view3 = view3;
  }

  /**
   * This satisfies ViewBinding by returning the exact view bind received, typed as its
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView and skips rootView itself.
   * A view whose class differs from its local's type fails the implicit generic cast with
   * ClassCastException, not with the missing-id message. So changing a view's class in the layout
   * without changing the field type breaks binding at runtime.
   */
  @NonNull
  public static FragmentPollsBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Leaving this block by break skips the constructor call, and id still holds the value set
    // just before the failed lookup. For example, if bottomView1 and bottomView2 are found but
    // close_iv is not, the third break leaves id at R.id.close_iv, and the message after the block
    // names close_iv.
    missingId: {
      id = R.id.bottomView1;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.bottomView2;
      View bottomView2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView2 == null) {
        break missingId;
      }

      // The root cast comes after the two bottom view lookups. A missing bottom view is therefore
      // reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmptyPolls;
      ImageView ivEmptyPolls = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPolls == null) {
        break missingId;
      }

      id = R.id.labelCorrectAnswers;
      TextView labelCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (labelCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.labelQuesAttempted;
      TextView labelQuesAttempted = ViewBindings.findChildViewById(rootView, id);
      if (labelQuesAttempted == null) {
        break missingId;
      }

      id = R.id.labelWrongAnswers;
      TextView labelWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (labelWrongAnswers == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.llCorrectAnswers;
      LinearLayout llCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.llQuesAttempted;
      LinearLayout llQuesAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llQuesAttempted == null) {
        break missingId;
      }

      id = R.id.llTimerPortrait;
      LinearLayout llTimerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (llTimerPortrait == null) {
        break missingId;
      }

      id = R.id.llWrongAnswers;
      LinearLayout llWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llWrongAnswers == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.max_group;
      Group maxGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxGroup == null) {
        break missingId;
      }

      id = R.id.noPoll;
      ConstraintLayout noPoll = ViewBindings.findChildViewById(rootView, id);
      if (noPoll == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.question_tv;
      AppCompatTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      AppCompatTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.tvTimerPortrait;
      TextView tvTimerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerPortrait == null) {
        break missingId;
      }

      id = R.id.valueCorrectAnswers;
      TextView valueCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (valueCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.valueQuesAttempted;
      TextView valueQuesAttempted = ViewBindings.findChildViewById(rootView, id);
      if (valueQuesAttempted == null) {
        break missingId;
      }

      id = R.id.valueWrongAnswers;
      TextView valueWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (valueWrongAnswers == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded, so no argument is null. rootView
      // is passed once as the root and again, through clRoot, for the clRoot field.
      return new FragmentPollsBinding((ConstraintLayout) rootView, bottomView1, bottomView2, clRoot,
          closeIv, constraintLayout, ivClose, ivEmptyPolls, labelCorrectAnswers, labelQuesAttempted,
          labelWrongAnswers, leftGuide, llCorrectAnswers, llQuesAttempted, llTimerPortrait,
          llWrongAnswers, mainLayout, maxGroup, noPoll, optionRv, questionTv, rightGuide, timerTv,
          titleTv, tvName, tvOptionMenuName, tvTimerPortrait, valueCorrectAnswers,
          valueQuesAttempted, valueWrongAnswers, view3);
    }
    // getResourceName turns id into its full package:type/entry name for the message. If these
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * inflate returns a binding over a freshly inflated hierarchy. Passing true with a null parent
   * throws NullPointerException at addView, so attaching requires a real parent.
   */
  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it still supplies LayoutParams for the
    // new root without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_polls, parent, false);
    // Attaching by hand keeps root equal to the inflated layout's own root, which bind needs.
    // Inflating with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the inflated root stays attached to parent.
    return bind(root);
  }
}
