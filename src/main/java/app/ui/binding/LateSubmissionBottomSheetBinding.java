/*
 * Wraps the layout_bottom_sheet_late_submission view: a LinearLayout root with a header
 * LinearLayout, a cancel Button and two TextViews. inflate creates the tree, optionally attaches
 * it, then calls bind. bind verifies four ids in order and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.stan.xxnzg.R;

public final class LateSubmissionBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final Button cancelButton;

  public final TextView emblemText;

  public final LinearLayout header;

  public final TextView optionHeaderText;

  /**
   * The argument order (header before cancelButton) differs from the field order. Positional
   * callers must follow this signature.
   */
  public LateSubmissionBottomSheetBinding(LinearLayout rootView, LinearLayout header,
      Button cancelButton, TextView emblemText, TextView optionHeaderText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.emblemText = emblemText;
    this.header = header;
    this.optionHeaderText = optionHeaderText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LateSubmissionBottomSheetBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which suits a bottom sheet whose content
    // view is set separately. With a null parent, the inflated root's layout params are not
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  public static LateSubmissionBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the inflated LinearLayout that bind expects.
    // When attachToParent is true, the view is added manually after inflation.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_late_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LateSubmissionBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      // The checks run ll_header, tv_cancel, tvEmblem, then tv_option_header. id is left at
      // whichever one stops the sequence.
      id = R.id.ll_header;
      LinearLayout header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tv_cancel must be a Button or subclass in the layout; a plain TextView with that id passes
      // the null check but throws ClassCastException here.
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvEmblem;
      TextView emblemText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emblemText == null) {
        break missingId;
      }

      id = R.id.tv_option_header;
      TextView optionHeaderText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionHeaderText == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout fails only after all four
      // children resolve.
      return new LateSubmissionBottomSheetBinding((LinearLayout) rootView, header, cancelButton,
          emblemText, optionHeaderText);
    }
    // id is the first required view whose result was null. Its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
