/*
 * Wraps an inflated activity_student_test_performance layout in one object whose final fields hold
 * direct references to the views the screen needs. The path is inflate, then bind, then the
 * constructor: inflate builds the view tree, bind finds every required child by id, and the
 * constructor stores them. Child layouts that have their own binding classes are wrapped through
 * those classes' bind methods, so their views are reached through the nested binding fields. If
 * any required id is absent, bind throws a NullPointerException naming the resource instead of
 * returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Immutable once built: every field is final and set exactly once, so a new layout or a changed id
 * means building a new instance through bind.
 */
public final class ActivityStudentTestPerformanceBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the root view, so the layout's top
   * element has to stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  /**
   * Declared as plain View, so only View methods are available without a cast; it is filled from
   * the id blankView2, not an id spelled like the field.
   */
  @NonNull
  public final View blankView;

  /**
   * Filled from an id taken from another package's R class rather than the app's own, so renaming
   * the button in this layout alone does not change which id bind looks for.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final CardView cvContent;

  /**
   * A nested binding rather than a view; the card's own children are read through this object, for
   * example cvEmptyDone.getRoot() for the card itself.
   */
  @NonNull
  public final CardEmptyDoneBinding cvEmptyDone;

  @NonNull
  public final CardFirstAttemptDoneBinding cvFirstAttemptDone;

  /**
   * Shares its binding class with cvLastAttemptOngoing, but the two are separate instances bound
   * to different views, so setting text on one never changes the other.
   */
  @NonNull
  public final CardOngoingBinding cvFirstAttemptOngoing;

  @NonNull
  public final CardLastAttemptDoneBinding cvLastAttemptDone;

  @NonNull
  public final CardOngoingBinding cvLastAttemptOngoing;

  /**
   * One of four CardViews that pair by name with the four RecyclerView fields below (done or
   * ongoing, first or last attempt); the binding does not link them, it only holds both.
   */
  @NonNull
  public final CardView cvSectionsDoneFirstAttempt;

  @NonNull
  public final CardView cvSectionsDoneLastAttempt;

  @NonNull
  public final CardView cvSectionsOngoingFirstAttempt;

  @NonNull
  public final CardView cvSectionsOngoingLastAttempt;

  /**
   * Nested binding built from the view with id item_batch; its inner views come from
   * BatchTestItemBinding, not from this class.
   */
  @NonNull
  public final BatchTestItemBinding itemBatch;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWinPoints;

  /**
   * Nested binding over the view with id layout_whatsapp, built the same way as the card bindings.
   */
  @NonNull
  public final LayoutWhatsappBinding layoutWhatsapp;

  @NonNull
  public final LinearLayout llAttemptsLeft;

  /**
   * Despite its prefix this holds a ChallengesBinding, not a LinearLayout, while llChallengesCard
   * below is a CardView; use the declared types, not the names.
   */
  @NonNull
  public final ChallengesBinding llChallenges;

  @NonNull
  public final CardView llChallengesCard;

  @NonNull
  public final LinearLayout llDoneTest;

  @NonNull
  public final LinearLayout llOngoingTest;

  @NonNull
  public final RelativeLayout rlButtonText;

  /**
   * RecyclerView for done sections of the first attempt; adapters and layout managers are not set
   * here and must be attached by the screen using this binding.
   */
  @NonNull
  public final RecyclerView rvSectionsDoneFirstAttempt;

  @NonNull
  public final RecyclerView rvSectionsDoneLastAttempt;

  @NonNull
  public final RecyclerView rvSectionsOngoingFirstAttempt;

  @NonNull
  public final RecyclerView rvSectionsOngoingLastAttempt;

  /**
   * The appcompat Toolbar class, so it is the type to pass wherever an androidx Toolbar is
   * expected.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButtonPointsText;

  @NonNull
  public final TextView tvChallenges;

  @NonNull
  public final TextView tvFooterSubtitle;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvLabelFirstDone;

  @NonNull
  public final TextView tvLabelFirstOngoing;

  @NonNull
  public final TextView tvLabelLastDone;

  @NonNull
  public final TextView tvLabelLastOngoing;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvReattemptsLeft;

  /**
   * tvTitle1 to tvTitle6 are six separate required TextViews looked up in numeric order at the end
   * of bind.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * Only stores the given references, with no lookups or checks; bind is the normal caller, and
   * anyone calling it directly must pass views from one tree in exactly this parameter order,
   * since many neighbours share a type and a swap would still compile.
   */
  public ActivityStudentTestPerformanceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView bgImage, @NonNull View blankView, @NonNull Button button,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull ConstraintLayout clTemplate, @NonNull CardView cvContent,
      @NonNull CardEmptyDoneBinding cvEmptyDone, @NonNull CardFirstAttemptDoneBinding cvFirstAttemptDone,
      @NonNull CardOngoingBinding cvFirstAttemptOngoing,
      @NonNull CardLastAttemptDoneBinding cvLastAttemptDone,
      @NonNull CardOngoingBinding cvLastAttemptOngoing,
      @NonNull CardView cvSectionsDoneFirstAttempt, @NonNull CardView cvSectionsDoneLastAttempt,
      @NonNull CardView cvSectionsOngoingFirstAttempt,
      @NonNull CardView cvSectionsOngoingLastAttempt, @NonNull BatchTestItemBinding itemBatch,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPhone, @NonNull ImageView ivWinPoints,
      @NonNull LayoutWhatsappBinding layoutWhatsapp, @NonNull LinearLayout llAttemptsLeft,
      @NonNull ChallengesBinding llChallenges, @NonNull CardView llChallengesCard,
      @NonNull LinearLayout llDoneTest, @NonNull LinearLayout llOngoingTest,
      @NonNull RelativeLayout rlButtonText, @NonNull RecyclerView rvSectionsDoneFirstAttempt,
      @NonNull RecyclerView rvSectionsDoneLastAttempt,
      @NonNull RecyclerView rvSectionsOngoingFirstAttempt,
      @NonNull RecyclerView rvSectionsOngoingLastAttempt, @NonNull Toolbar toolbar,
      @NonNull TextView tvButtonPointsText, @NonNull TextView tvChallenges,
      @NonNull TextView tvFooterSubtitle, @NonNull TextView tvHow,
      @NonNull TextView tvLabelFirstDone, @NonNull TextView tvLabelFirstOngoing,
      @NonNull TextView tvLabelLastDone, @NonNull TextView tvLabelLastOngoing,
      @NonNull TextView tvLabelResult, @NonNull TextView tvMaxMarks, @NonNull TextView tvOrgName,
      @NonNull TextView tvReattemptsLeft, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.blankView = blankView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonsContainer = buttonsContainer;
    this.clTemplate = clTemplate;
    this.cvContent = cvContent;
    this.cvEmptyDone = cvEmptyDone;
    this.cvFirstAttemptDone = cvFirstAttemptDone;
    this.cvFirstAttemptOngoing = cvFirstAttemptOngoing;
    this.cvLastAttemptDone = cvLastAttemptDone;
    this.cvLastAttemptOngoing = cvLastAttemptOngoing;
    this.cvSectionsDoneFirstAttempt = cvSectionsDoneFirstAttempt;
    this.cvSectionsDoneLastAttempt = cvSectionsDoneLastAttempt;
    this.cvSectionsOngoingFirstAttempt = cvSectionsOngoingFirstAttempt;
    this.cvSectionsOngoingLastAttempt = cvSectionsOngoingLastAttempt;
    this.itemBatch = itemBatch;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivWinPoints = ivWinPoints;
    this.layoutWhatsapp = layoutWhatsapp;
    this.llAttemptsLeft = llAttemptsLeft;
    this.llChallenges = llChallenges;
    this.llChallengesCard = llChallengesCard;
    this.llDoneTest = llDoneTest;
    this.llOngoingTest = llOngoingTest;
    this.rlButtonText = rlButtonText;
    this.rvSectionsDoneFirstAttempt = rvSectionsDoneFirstAttempt;
    this.rvSectionsDoneLastAttempt = rvSectionsDoneLastAttempt;
    this.rvSectionsOngoingFirstAttempt = rvSectionsOngoingFirstAttempt;
    this.rvSectionsOngoingLastAttempt = rvSectionsOngoingLastAttempt;
    this.toolbar = toolbar;
    this.tvButtonPointsText = tvButtonPointsText;
    this.tvChallenges = tvChallenges;
    this.tvFooterSubtitle = tvFooterSubtitle;
    this.tvHow = tvHow;
    this.tvLabelFirstDone = tvLabelFirstDone;
    this.tvLabelFirstOngoing = tvLabelFirstOngoing;
    this.tvLabelLastDone = tvLabelLastDone;
    this.tvLabelLastOngoing = tvLabelLastOngoing;
    this.tvLabelResult = tvLabelResult;
    this.tvMaxMarks = tvMaxMarks;
    this.tvOrgName = tvOrgName;
    this.tvReattemptsLeft = tvReattemptsLeft;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  /**
   * Returns the stored root each time, without a new lookup; this is what the ViewBinding contract
   * exposes, for example for setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the root's layout_ attributes have no parent to be resolved against, which
   * is the usual case for an activity's content view.
   */
  @NonNull
  public static ActivityStudentTestPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; when attachToParent is true the root is added to parent before
   * bind runs, so a missing id throws after the view is already in parent.
   */
  @NonNull
  public static ActivityStudentTestPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root itself rather than the parent;
    // passing parent still lets the root get layout params fitting that parent.
    View root = inflater.inflate(R.layout.activity_student_test_performance, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Takes an already inflated root and resolves every required child; it never returns null and
   * never a binding with a missing view, either succeeding fully or throwing.
   */
  @NonNull
  public static ActivityStudentTestPerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the throw below;
    // because id is set before every lookup, it always holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.bgImage;
      // ViewBindings.findChildViewById is generic, so the cast to ImageView happens on assignment;
      // a view of another type under this id throws ClassCastException rather than returning null.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The field is blankView but the layout id is blankView2; renaming either one must keep this
      // lookup pointing at the layout's actual id.
      id = R.id.blankView2;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // The button id resolves through another package's R class, so the layout must use that same
      // id for this lookup to succeed.
      id = co.stan.xxnzg.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clTemplate;
      ConstraintLayout clTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clTemplate == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // Looked up as a plain View because only its binding class is needed; the null check comes
      // first so the nested bind is never handed null.
      id = R.id.cv_empty_done;
      View cvEmptyDone = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyDone == null) {
        break missingId;
      }
      // Whatever CardEmptyDoneBinding.bind throws is not caught here and leaves this bind without
      // a result.
      CardEmptyDoneBinding bindingCvEmptyDone = CardEmptyDoneBinding.bind(cvEmptyDone);

      id = R.id.cv_first_attempt_done;
      View cvFirstAttemptDone = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstAttemptDone == null) {
        break missingId;
      }
      CardFirstAttemptDoneBinding bindingCvFirstAttemptDone = CardFirstAttemptDoneBinding.bind(cvFirstAttemptDone);

      id = R.id.cv_first_attempt_ongoing;
      View cvFirstAttemptOngoing = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstAttemptOngoing == null) {
        break missingId;
      }
      // The first of two CardOngoingBinding instances; each wraps the view found under its own id.
      CardOngoingBinding bindingCvFirstAttemptOngoing = CardOngoingBinding.bind(cvFirstAttemptOngoing);

      id = R.id.cv_last_attempt_done;
      View cvLastAttemptDone = ViewBindings.findChildViewById(rootView, id);
      if (cvLastAttemptDone == null) {
        break missingId;
      }
      CardLastAttemptDoneBinding bindingCvLastAttemptDone = CardLastAttemptDoneBinding.bind(cvLastAttemptDone);

      id = R.id.cv_last_attempt_ongoing;
      View cvLastAttemptOngoing = ViewBindings.findChildViewById(rootView, id);
      if (cvLastAttemptOngoing == null) {
        break missingId;
      }
      // Same binding class as for the first-attempt card, bound to the last-attempt view, giving
      // the two separate fields.
      CardOngoingBinding bindingCvLastAttemptOngoing = CardOngoingBinding.bind(cvLastAttemptOngoing);

      id = R.id.cv_sections_done_first_attempt;
      CardView cvSectionsDoneFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsDoneFirstAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_done_last_attempt;
      CardView cvSectionsDoneLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsDoneLastAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_ongoing_first_attempt;
      CardView cvSectionsOngoingFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsOngoingFirstAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_ongoing_last_attempt;
      CardView cvSectionsOngoingLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsOngoingLastAttempt == null) {
        break missingId;
      }

      id = R.id.item_batch;
      View itemBatch = ViewBindings.findChildViewById(rootView, id);
      if (itemBatch == null) {
        break missingId;
      }
      // The nested binding is built at once, so a failure inside it stops bind before any later id
      // is checked.
      BatchTestItemBinding bindingItemBatch = BatchTestItemBinding.bind(itemBatch);

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivWinPoints;
      ImageView ivWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivWinPoints == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp;
      View layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }
      // Same pattern as the card bindings: find the included view, check it, then wrap it.
      LayoutWhatsappBinding bindingLayoutWhatsapp = LayoutWhatsappBinding.bind(layoutWhatsapp);

      id = R.id.llAttemptsLeft;
      LinearLayout llAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      // Found under ll_challenges but wrapped as ChallengesBinding, matching the field type rather
      // than the name prefix.
      ChallengesBinding bindingLlChallenges = ChallengesBinding.bind(llChallenges);

      id = R.id.ll_challenges_card;
      CardView llChallengesCard = ViewBindings.findChildViewById(rootView, id);
      if (llChallengesCard == null) {
        break missingId;
      }

      id = R.id.ll_done_test;
      LinearLayout llDoneTest = ViewBindings.findChildViewById(rootView, id);
      if (llDoneTest == null) {
        break missingId;
      }

      id = R.id.ll_ongoing_test;
      LinearLayout llOngoingTest = ViewBindings.findChildViewById(rootView, id);
      if (llOngoingTest == null) {
        break missingId;
      }

      id = R.id.rl_button_text;
      RelativeLayout rlButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonText == null) {
        break missingId;
      }

      id = R.id.rv_sections_done_first_attempt;
      RecyclerView rvSectionsDoneFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsDoneFirstAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_done_last_attempt;
      RecyclerView rvSectionsDoneLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsDoneLastAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_ongoing_first_attempt;
      RecyclerView rvSectionsOngoingFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsOngoingFirstAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_ongoing_last_attempt;
      RecyclerView rvSectionsOngoingLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsOngoingLastAttempt == null) {
        break missingId;
      }

      // The toolbar lookup uses the app's own R class, unlike the button above.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvButtonPointsText;
      TextView tvButtonPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPointsText == null) {
        break missingId;
      }

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tvFooterSubtitle;
      TextView tvFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHow;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_label_first_done;
      TextView tvLabelFirstDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstDone == null) {
        break missingId;
      }

      id = R.id.tv_label_first_ongoing;
      TextView tvLabelFirstOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstOngoing == null) {
        break missingId;
      }

      id = R.id.tv_label_last_done;
      TextView tvLabelLastDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastDone == null) {
        break missingId;
      }

      id = R.id.tv_label_last_ongoing;
      TextView tvLabelLastOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastOngoing == null) {
        break missingId;
      }

      id = R.id.tv_label_result;
      TextView tvLabelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      TextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvReattemptsLeft;
      TextView tvReattemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvReattemptsLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every one of the views in this
      // method was found.
      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different top element throws
      // ClassCastException here; arguments follow the constructor's parameter order exactly.
      return new ActivityStudentTestPerformanceBinding((RelativeLayout) rootView, bgImage,
          blankView, button, buttonContainer, buttonsContainer, clTemplate, cvContent,
          bindingCvEmptyDone, bindingCvFirstAttemptDone, bindingCvFirstAttemptOngoing,
          bindingCvLastAttemptDone, bindingCvLastAttemptOngoing, cvSectionsDoneFirstAttempt,
          cvSectionsDoneLastAttempt, cvSectionsOngoingFirstAttempt, cvSectionsOngoingLastAttempt,
          bindingItemBatch, ivLogo, ivPhone, ivWinPoints, bindingLayoutWhatsapp, llAttemptsLeft,
          bindingLlChallenges, llChallengesCard, llDoneTest, llOngoingTest, rlButtonText,
          rvSectionsDoneFirstAttempt, rvSectionsDoneLastAttempt, rvSectionsOngoingFirstAttempt,
          rvSectionsOngoingLastAttempt, toolbar, tvButtonPointsText, tvChallenges, tvFooterSubtitle,
          tvHow, tvLabelFirstDone, tvLabelFirstOngoing, tvLabelLastDone, tvLabelLastOngoing,
          tvLabelResult, tvMaxMarks, tvOrgName, tvReattemptsLeft, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5, tvTitle6);
    }
    // getResourceName turns the failing id into a readable name, for example with every earlier
    // view present and blankView2 missing, id holds R.id.blankView2 and the name reads
    // "<package>:id/blankView2".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a dedicated exception type, so callers catching errors from
    // inflate or bind must catch that class to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
