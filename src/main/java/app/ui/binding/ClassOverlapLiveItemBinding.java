/*
 * Holds typed references to the three text views of one live-class overlap list item. inflate
 * creates the layout and always hands it to bind, so both paths share one missing-view check; a
 * binding is built only once every child has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class ClassOverlapLiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTimings;

  @NonNull
  public final TextView tvClassTutorName;

  public ClassOverlapLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTimings,
      @NonNull TextView tvClassTutorName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvClassTimings = tvClassTimings;
    this.tvClassTutorName = tvClassTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassOverlapLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view, and the
    // conditional addView below attaches it at most once. A true attachToParent with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_class_overlap_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassOverlapLiveItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was absent. For
    // example, if tvClassTimings is missing, id is R.id.tvClassTimings and that resource name goes
    // into the message.
    missingId: {
      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassTimings;
      TextView tvClassTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTimings == null) {
        break missingId;
      }

      id = R.id.tvClassTutorName;
      TextView tvClassTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTutorName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException even when all three children exist.
      return new ClassOverlapLiveItemBinding((ConstraintLayout) rootView, tvClassName,
          tvClassTimings, tvClassTutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
