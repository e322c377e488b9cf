/*
 * Binds a LinearLayout section made of a header text, a view-all text and a RecyclerView. inflate
 * builds it from item_store_footer and hands it to bind. bind requires all three children and
 * checks them as rv_course, then tv_header, then tv_view_all. It throws with the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StoreFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvViewAll;

  public StoreFooterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCourse,
      @NonNull TextView tvHeader, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.tvHeader = tvHeader;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. A non-null parent only lends layout params, and
    // attachToParent true needs that parent for addView below.
    View root = inflater.inflate(R.layout.item_store_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFooterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If the RecyclerView is missing, the message names rv_course even when the texts are missing
    // too, since it is checked first.
    missingId: {
      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new StoreFooterBinding((LinearLayout) rootView, rvCourse, tvHeader, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
