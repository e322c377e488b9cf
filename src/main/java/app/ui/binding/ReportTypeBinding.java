/*
 * Binds a row layout whose root ConstraintLayout holds a CheckBox and a TextView. inflate builds
 * it from R.layout.report_type_layout and attaches it only when asked, and bind checks the two
 * child ids before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportTypeBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final CheckBox cbReportType;

  /**
   * Refers to the same object as root; bind fills it from rootView rather than by id.
   */
  public final ConstraintLayout container;

  public final TextView tvReportType;

  public ReportTypeBinding(ConstraintLayout root, CheckBox cbReportType, ConstraintLayout container,
      TextView tvReportType) {
    this.root = root;
    this.cbReportType = cbReportType;
    this.container = container;
    this.tvReportType = tvReportType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ReportTypeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_report_type;
      CheckBox cbReportType = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbReportType == null) {
        break missingId;
      }

      // Taking container straight from rootView means this step can never fail, and it leaves root
      // and container as the same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_report_type;
      TextView tvReportType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      return new ReportTypeBinding((ConstraintLayout) rootView, cbReportType, container,
          tvReportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ReportTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // There is no one-argument overload here, so callers pass a parent or null explicitly; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.report_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
