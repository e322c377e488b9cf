/*
 * Binds a header row whose LinearLayout root holds an add-test button and a plain view. bind finds
 * both children by id and throws, naming the id, at the first one missing. There is no inflate
 * method, so callers bind a view they already have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchTestHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addTestHeaderButton;

  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout container;

  public BatchTestHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button addTestHeaderButton,
      @NonNull View dummyView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.addTestHeaderButton = addTestHeaderButton;
    this.dummyView = dummyView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTestHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add_test_header;
      Button addTestHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (addTestHeaderButton == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // container is the root itself, so rootView and container refer to the same LinearLayout; a
      // root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new BatchTestHeaderBinding((LinearLayout) rootView, addTestHeaderButton, dummyView,
          container);
    }
    // id still holds the failing lookup, for example R.id.dummy_view when the button was found but
    // the plain view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
