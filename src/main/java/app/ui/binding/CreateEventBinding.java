/*
 * Holds typed references to the views of the activity_create_event layout, so callers can reach
 * them without looking each one up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds eight required children by id in a fixed order, then passes them and
 * the root, cast to LinearLayout, to the constructor. An instance is only returned with every
 * field set; the first child not found ends bind with a NullPointerException naming that child's
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CreateEventBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox sendSmsCheckBox;

  @NonNull
  public final EditText eventNameEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView selectBatchText;

  @NonNull
  public final TextView selectTimeText;

  @NonNull
  public final TextView sendSmsText;

  public CreateEventBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull CheckBox sendSmsCheckBox, @NonNull EditText eventNameEditText,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView selectBatchText, @NonNull TextView selectTimeText,
      @NonNull TextView sendSmsText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.sendSmsCheckBox = sendSmsCheckBox;
    this.eventNameEditText = eventNameEditText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.selectBatchText = selectBatchText;
    this.selectTimeText = selectTimeText;
    this.sendSmsText = sendSmsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEventBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a failed check breaks out, id still holds the id that
    // was not found. For example, if et_event_name is absent, the checks stop there with id equal
    // to R.id.et_event_name, and scroll_view and the later ids are never searched.
    missingId: {
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_event;
      CheckBox sendSmsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCheckBox == null) {
        break missingId;
      }

      id = R.id.et_event_name;
      EditText eventNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView selectBatchText = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchText == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView selectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeText == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView sendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new CreateEventBinding((LinearLayout) rootView, doneButton, sendSmsCheckBox,
          eventNameEditText, scrollView, toolbar, selectBatchText, selectTimeText, sendSmsText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
