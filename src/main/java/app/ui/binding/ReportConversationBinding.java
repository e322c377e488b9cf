/*
 * Gives typed access to the views of the report_conversation_layout resource, so callers do not
 * repeat id lookups. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id, throws naming the first one that is absent, and only then builds the
 * holder. The constructor just stores its arguments, so every field is set once and never changes,
 * and getRoot hands back the same root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.button.MaterialButton;

public final class ReportConversationBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final View hr1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final TextView tvHeadDesc;

  @NonNull
  public final TextView tvHeaderDescription;

  @NonNull
  public final TextView tvMainHeading;

  public ReportConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etDescription, @NonNull View hr1,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvReportType, @NonNull TextView tvHeadDesc,
      @NonNull TextView tvHeaderDescription, @NonNull TextView tvMainHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.hr1 = hr1;
    this.ivClose = ivClose;
    this.rvReportType = rvReportType;
    this.tvHeadDesc = tvHeadDesc;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvMainHeading = tvMainHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which is what bind must receive; parent still supplies layout params when non-null.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.report_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportConversationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so a break out of this labelled block leaves id naming
    // the view that was not found; lookups run in a fixed order and only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView rvReportType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportType == null) {
        break missingId;
      }

      id = R.id.tv_head_desc;
      TextView tvHeadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc == null) {
        break missingId;
      }

      id = R.id.tv_header_description;
      TextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tv_main_heading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ReportConversationBinding((ConstraintLayout) rootView, btnSubmit, etDescription,
          hr1, ivClose, rvReportType, tvHeadDesc, tvHeaderDescription, tvMainHeading);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // et_description is reported by that entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
