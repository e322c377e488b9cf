/*
 * Binds the batch and course selection fragment: a ConstraintLayout root with a search area, a max
 * row, a RecyclerView and two text views. inflate builds R.layout.fragment_select_batches_courses
 * and passes it to bind. bind finds each child by id and constructs the holder only when all are
 * found. The search area is an included layout: its view is located under R.id.layout_search and
 * then bound by SearchOverlayBinding.bind, so this holder nests that child binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A view binding for the layout file fragment_select_batches_courses.xml.
 */
public final class FragmentSelectBatchesCoursesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The field name differs from the id it comes from: it is bound from the view with
   * R.id.layout_search.
   */
  @NonNull
  public final SearchOverlayBinding searchLayout;

  @NonNull
  public final LinearLayoutCompat llMax;

  @NonNull
  public final RecyclerView rvZoom;

  @NonNull
  public final TextView tvEntity;

  @NonNull
  public final TextView tvMax;

  public FragmentSelectBatchesCoursesBinding(@NonNull ConstraintLayout root,
      @NonNull SearchOverlayBinding searchLayout, @NonNull LinearLayoutCompat llMax,
      @NonNull RecyclerView rvZoom, @NonNull TextView tvEntity, @NonNull TextView tvMax) {
    this.root = root;
    this.searchLayout = searchLayout;
    this.llMax = llMax;
    this.rvZoom = rvZoom;
    this.tvEntity = tvEntity;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelectBatchesCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call; the addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_batches_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBatchesCoursesBinding bind(@NonNull View rootView) {
    int id;
    // If the search view is missing, the break happens before SearchOverlayBinding.bind runs and
    // the exception names R.id.layout_search; later misses such as R.id.tv_entity are reported the
    // same way.
    missingId: {
      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchOverlayBinding searchLayout = SearchOverlayBinding.bind(layoutSearch);

      id = R.id.ll_max;
      LinearLayoutCompat llMax = ViewBindings.findChildViewById(rootView, id);
      if (llMax == null) {
        break missingId;
      }

      id = R.id.rv_zoom;
      RecyclerView rvZoom = ViewBindings.findChildViewById(rootView, id);
      if (rvZoom == null) {
        break missingId;
      }

      id = R.id.tv_entity;
      TextView tvEntity = ViewBindings.findChildViewById(rootView, id);
      if (tvEntity == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new FragmentSelectBatchesCoursesBinding((ConstraintLayout) rootView, searchLayout,
          llMax, rvZoom, tvEntity, tvMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
