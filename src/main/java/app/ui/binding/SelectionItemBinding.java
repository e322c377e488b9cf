/*
 * Binds the homework student selection row, R.layout.homework_student_selection_item, whose root
 * is a RelativeLayout. inflate builds the row, attaches it only when asked and calls bind; bind
 * looks up five children by id in order, also takes the root itself as container, and throws
 * naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SelectionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns without checks; rootView and container are expected to be the same view, as bind
   * passes them.
   */
  public SelectionItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelection,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout container, @NonNull RelativeLayout rlSub,
      @NonNull TextView tvAnswers, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelection = cbSelection;
    this.ivPhoto = ivPhoto;
    this.container = container;
    this.rlSub = rlSub;
    this.tvAnswers = tvAnswers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.homework_student_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id holding that lookup's id. For example, if tv_answers is
    // absent, cb_selection, iv_photo and rl_sub are found, id stays R.id.tv_answers, and tv_name
    // is never searched.
    missingId: {
      id = R.id.cb_selection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after cb_selection and iv_photo are found; if either of those is
      // absent, the missing-view exception comes first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.tv_answers;
      TextView tvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SelectionItemBinding((RelativeLayout) rootView, cbSelection, ivPhoto, container,
          rlSub, tvAnswers, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
