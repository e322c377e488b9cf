/*
 * Wraps the view tree of the custom grading screen in a holder whose final fields point at its
 * button, toolbar, button container and six grade rows. The inflate overloads build the tree from
 * R.layout.activity_custom_grading and pass it to bind. bind looks up every required child by id
 * and constructs the holder only when all of them are found. Each grade row is an included
 * sub-layout: its view is found first and then passed to GradeRangeBinding.bind, so the holder
 * nests six child bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A view binding for the layout file activity_custom_grading.xml.
 */
public final class ActivityCustomGradingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to RelativeLayout,
   * so that view must be one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnDone;

  /**
   * Binding of the included row found under R.id.layout_grade_a; gradeB through gradeF follow the
   * same pattern, each with its own id.
   */
  @NonNull
  public final GradeRangeBinding gradeA;

  @NonNull
  public final GradeRangeBinding gradeB;

  @NonNull
  public final GradeRangeBinding gradeC;

  @NonNull
  public final GradeRangeBinding gradeD;

  @NonNull
  public final GradeRangeBinding gradeE;

  @NonNull
  public final GradeRangeBinding gradeF;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was actually found.
   */
  public ActivityCustomGradingBinding(@NonNull RelativeLayout root, @NonNull Button btnDone,
      @NonNull GradeRangeBinding gradeA, @NonNull GradeRangeBinding gradeB,
      @NonNull GradeRangeBinding gradeC, @NonNull GradeRangeBinding gradeD,
      @NonNull GradeRangeBinding gradeE, @NonNull GradeRangeBinding gradeF,
      @NonNull LinearLayout llBtnDone, @NonNull Toolbar toolbar) {
    this.root = root;
    this.btnDone = btnDone;
    this.gradeA = gradeA;
    this.gradeB = gradeB;
    this.gradeC = gradeC;
    this.gradeD = gradeD;
    this.gradeE = gradeE;
    this.gradeF = gradeF;
    this.llBtnDone = llBtnDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCustomGradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomGradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so here parent only
    // supplies layout params and the addView below does the attaching; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_grading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomGradingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still holds the
    // id that was not found; if only the toolbar is absent, every earlier lookup succeeds and the
    // exception names R.id.toolbar.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_grade_a;
      View layoutGradeA = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeA == null) {
        break missingId;
      }
      // The row's own view is found first, so GradeRangeBinding.bind works on that sub-tree rather
      // than on rootView.
      GradeRangeBinding gradeA = GradeRangeBinding.bind(layoutGradeA);

      id = R.id.layout_grade_b;
      View layoutGradeB = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeB == null) {
        break missingId;
      }
      GradeRangeBinding gradeB = GradeRangeBinding.bind(layoutGradeB);

      id = R.id.layout_grade_c;
      View layoutGradeC = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeC == null) {
        break missingId;
      }
      GradeRangeBinding gradeC = GradeRangeBinding.bind(layoutGradeC);

      id = R.id.layout_grade_d;
      View layoutGradeD = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeD == null) {
        break missingId;
      }
      GradeRangeBinding gradeD = GradeRangeBinding.bind(layoutGradeD);

      id = R.id.layout_grade_e;
      View layoutGradeE = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeE == null) {
        break missingId;
      }
      GradeRangeBinding gradeE = GradeRangeBinding.bind(layoutGradeE);

      id = R.id.layout_grade_f;
      View layoutGradeF = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeF == null) {
        break missingId;
      }
      GradeRangeBinding gradeF = GradeRangeBinding.bind(layoutGradeF);

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCustomGradingBinding((RelativeLayout) rootView, btnDone, gradeA, gradeB,
          gradeC, gradeD, gradeE, gradeF, llBtnDone, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
