/*
 * Gives typed access to the views of the activity_instructions layout: a toolbar, a test name,
 * duration, question count and instructions text, a sections list, and an attempt button inside
 * its container. inflate builds the layout and passes its root to bind. bind resolves each view by
 * id and throws naming the first absent one, so a returned holder always has every field non-null.
 * getRoot returns the RelativeLayout root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityInstructionsBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts its argument to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAttemptTest;

  @NonNull
  public final LinearLayout llAttemptTest;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvNumQues;

  @NonNull
  public final TextView tvSectionsLabel;

  @NonNull
  public final TextView tvTestDuration;

  @NonNull
  public final TextView tvTestName;

  public ActivityInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAttemptTest, @NonNull LinearLayout llAttemptTest,
      @NonNull LinearLayout llInstructions, @NonNull RecyclerView rvSections,
      @NonNull Toolbar toolbar, @NonNull TextView tvInstructions, @NonNull TextView tvNumQues,
      @NonNull TextView tvSectionsLabel, @NonNull TextView tvTestDuration,
      @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.btnAttemptTest = btnAttemptTest;
    this.llAttemptTest = llAttemptTest;
    this.llInstructions = llInstructions;
    this.rvSections = rvSections;
    this.toolbar = toolbar;
    this.tvInstructions = tvInstructions;
    this.tvNumQues = tvNumQues;
    this.tvSectionsLabel = tvSectionsLabel;
    this.tvTestDuration = tvTestDuration;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, which bind
    // needs; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is updated before each search so that, after a break out of this labelled block, it names
    // the view that was missing; only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_attempt_test;
      Button btnAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAttemptTest == null) {
        break missingId;
      }

      // The button and its container are each found from the root independently, so neither lookup
      // depends on the button being nested inside the container.
      id = R.id.ll_attempt_test;
      LinearLayout llAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptTest == null) {
        break missingId;
      }

      id = R.id.ll_instructions;
      LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_num_ques;
      TextView tvNumQues = ViewBindings.findChildViewById(rootView, id);
      if (tvNumQues == null) {
        break missingId;
      }

      id = R.id.tv_sections_label;
      TextView tvSectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_test_duration;
      TextView tvTestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDuration == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityInstructionsBinding((RelativeLayout) rootView, btnAttemptTest,
          llAttemptTest, llInstructions, rvSections, toolbar, tvInstructions, tvNumQues,
          tvSectionsLabel, tvTestDuration, tvTestName);
    }
    // Converts the failing int id into its resource name so the message identifies the view, for
    // example tv_num_ques.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
