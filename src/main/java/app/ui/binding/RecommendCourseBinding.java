/*
 * Provides typed access to a course-recommendation form: title and text fields, an SMS checkbox, a
 * recipient list with an add control, an attach row, a progress donut, a done button and a
 * toolbar. Callers create it with inflate, which inflates activity_recommend_course and delegates
 * to bind, or they call bind directly on an existing root. bind resolves ten child views by id in
 * a fixed order and only then casts the root to RelativeLayout. A missing view raises a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public final class RecommendCourseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final CheckBox cbSendSms;

  /**
   * A DonutProgress from the circleprogress library. The lookup result is cast to this type, so
   * the view declared at donut_progress must be that class or a subclass.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final EditText etRecommendText;

  @NonNull
  public final EditText etRecommendTitle;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llSelectRecipients;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain field assignment. Non-null and same-hierarchy guarantees come only from bind.
   */
  public RecommendCourseBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull CheckBox cbSendSms, @NonNull DonutProgress donutProgress,
      @NonNull EditText etRecommendText, @NonNull EditText etRecommendTitle,
      @NonNull ImageView ivAddRecipient, @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llSelectRecipients, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cbSendSms = cbSendSms;
    this.donutProgress = donutProgress;
    this.etRecommendText = etRecommendText;
    this.etRecommendTitle = etRecommendTitle;
    this.ivAddRecipient = ivAddRecipient;
    this.llAttach = llAttach;
    this.llSelectRecipients = llSelectRecipients;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: there is no parent, nothing is attached, and the caller places the
   * returned root itself.
   */
  @NonNull
  public static RecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root and can be bound.
    // attachToParent then decides whether addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that fails breaks to the shared error path with id naming the view that was not
   * found. Views after it are never looked up.
   */
  @NonNull
  public static RecommendCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_done;
      // The done control must be a Button here. A plain View at b_done passes the null check but
      // fails the cast in this assignment.
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.et_recommend_text;
      EditText etRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendText == null) {
        break missingId;
      }

      id = R.id.et_recommend_title;
      EditText etRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_select_recipients;
      LinearLayout llSelectRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRecipients == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root cast here is the last check, so a
      // non-RelativeLayout root is detected after every child lookup.
      return new RecommendCourseBinding((RelativeLayout) rootView, bDone, cbSendSms, donutProgress,
          etRecommendText, etRecommendTitle, ivAddRecipient, llAttach, llSelectRecipients,
          rvRecipients, toolbar);
    }
    // Example: with ll_attach absent, the first six lookups succeed, id holds R.id.ll_attach, and
    // the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
