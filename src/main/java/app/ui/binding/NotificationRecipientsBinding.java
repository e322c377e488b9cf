/*
 * Binds the activity_notification_recipients layout, rooted in a RelativeLayout, to fifteen typed
 * child-view fields: a done button in a card, batch and course headers, three RecyclerViews, and
 * their labels, counts and view-all texts. Callers either inflate, which creates the tree and can
 * add it to a parent, or call bind on an existing tree; both end in the same lookup. bind checks
 * the ids in a fixed order and builds the binding only once all fifteen are found, so none of the
 * fifteen view fields of a returned instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NotificationRecipientsBinding implements ViewBinding {
  public final RelativeLayout root;

  public final Button btnDone;

  public final CardView cvDone;

  public final LinearLayout llBatchesHeader;

  public final LinearLayout llCourseHeader;

  public final RecyclerView rvAppDownloads;

  public final RecyclerView rvBatches;

  public final RecyclerView rvCourses;

  public final Toolbar toolbar;

  public final TextView tvAppDownloadsLabel;

  public final TextView tvBatchRecipientCount;

  public final TextView tvBatchViewAll;

  public final TextView tvBatchesLabel;

  public final TextView tvCourseRecipientCount;

  public final TextView tvCourseViewAll;

  public final TextView tvCoursesLabel;

  public NotificationRecipientsBinding(RelativeLayout root, Button btnDone,
      CardView cvDone, LinearLayout llBatchesHeader,
      LinearLayout llCourseHeader, RecyclerView rvAppDownloads,
      RecyclerView rvBatches, RecyclerView rvCourses, Toolbar toolbar,
      TextView tvAppDownloadsLabel, TextView tvBatchRecipientCount,
      TextView tvBatchViewAll, TextView tvBatchesLabel,
      TextView tvCourseRecipientCount, TextView tvCourseViewAll,
      TextView tvCoursesLabel) {
    this.root = root;
    this.btnDone = btnDone;
    this.cvDone = cvDone;
    this.llBatchesHeader = llBatchesHeader;
    this.llCourseHeader = llCourseHeader;
    this.rvAppDownloads = rvAppDownloads;
    this.rvBatches = rvBatches;
    this.rvCourses = rvCourses;
    this.toolbar = toolbar;
    this.tvAppDownloadsLabel = tvAppDownloadsLabel;
    this.tvBatchRecipientCount = tvBatchRecipientCount;
    this.tvBatchViewAll = tvBatchViewAll;
    this.tvBatchesLabel = tvBatchesLabel;
    this.tvCourseRecipientCount = tvCourseRecipientCount;
    this.tvCourseViewAll = tvCourseViewAll;
    this.tvCoursesLabel = tvCoursesLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static NotificationRecipientsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the XML root, so its layout_
    // attributes are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  public static NotificationRecipientsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does that afterwards, so the view already carries
    // layout params built from parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notification_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationRecipientsBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // Ids and field names differ in places: b_done feeds btnDone and ll_batchs_header feeds
      // llBatchesHeader. An error message names the id, not the field.
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.ll_batchs_header;
      LinearLayout llBatchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBatchesHeader == null) {
        break missingId;
      }

      id = R.id.ll_course_header;
      LinearLayout llCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCourseHeader == null) {
        break missingId;
      }

      id = R.id.rv_app_downloads;
      RecyclerView rvAppDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvAppDownloads == null) {
        break missingId;
      }

      id = R.id.rv_batches;
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_downloads_label;
      TextView tvAppDownloadsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDownloadsLabel == null) {
        break missingId;
      }

      id = R.id.tv_batch_recipient_count;
      TextView tvBatchRecipientCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchRecipientCount == null) {
        break missingId;
      }

      id = R.id.tv_batch_view_all;
      TextView tvBatchViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchViewAll == null) {
        break missingId;
      }

      id = R.id.tv_batches_label;
      TextView tvBatchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchesLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_recipient_count;
      TextView tvCourseRecipientCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRecipientCount == null) {
        break missingId;
      }

      id = R.id.tv_course_view_all;
      TextView tvCourseViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseViewAll == null) {
        break missingId;
      }

      id = R.id.tv_courses_label;
      TextView tvCoursesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout fails here
      // with a ClassCastException after all fifteen children were found.
      return new NotificationRecipientsBinding((RelativeLayout) rootView, btnDone, cvDone,
          llBatchesHeader, llCourseHeader, rvAppDownloads, rvBatches, rvCourses, toolbar,
          tvAppDownloadsLabel, tvBatchRecipientCount, tvBatchViewAll, tvBatchesLabel,
          tvCourseRecipientCount, tvCourseViewAll, tvCoursesLabel);
    }
    // getResourceName turns the failed id into a package:type/entry name. With two views absent,
    // only the earlier one in the order above is named; for example, a missing cv_done hides a
    // missing toolbar until cv_done is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
