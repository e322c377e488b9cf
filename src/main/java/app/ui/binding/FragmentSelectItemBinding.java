/*
 * Holds typed references to the views of the fragment_select_item layout: a done button and its
 * container, two included sub-layouts wrapped in their own bindings, a list, and two text views.
 * Callers get an instance either from inflate, which builds the view tree and then calls bind, or
 * from bind on a root that is already inflated. bind looks up each required child in a fixed order
 * and stops at the first one that is absent, reporting its resource name. All fields are final, so
 * one instance always refers to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final LinearLayout llBtnDone;

  /**
   * llZenteLixLearnMore and llSearch hold nested bindings rather than views; each one was built by
   * its own bind from the root of the included layout.
   */
  @NonNull
  public final ZenteLixLearnMoreBinding llZenteLixLearnMore;

  @NonNull
  public final SearchLayoutBinding llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView tvNoItems;

  public FragmentSelectItemBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull LinearLayout llBtnDone, @NonNull ZenteLixLearnMoreBinding llZenteLixLearnMore,
      @NonNull SearchLayoutBinding llSearch, @NonNull RecyclerView rvList,
      @NonNull TextView textInfo, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.llBtnDone = llBtnDone;
    this.llZenteLixLearnMore = llZenteLixLearnMore;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.textInfo = textInfo;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view, so the returned view is always the inflated root and never parent.
    View root = inflater.inflate(R.layout.fragment_select_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // missing view. The checks run top to bottom, so when several views are absent only the first
    // one in this sequence is reported.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llZenteLixLearnMore;
      View llZenteLixLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixLearnMore == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing views, and that happens before the remaining
      // ids here are checked.
      ZenteLixLearnMoreBinding binding_llZenteLixLearnMore = ZenteLixLearnMoreBinding.bind(llZenteLixLearnMore);

      id = R.id.llSearch;
      View llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      SearchLayoutBinding binding_llSearch = SearchLayoutBinding.bind(llSearch);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSelectItemBinding((LinearLayout) rootView, bDone, llBtnDone,
          binding_llZenteLixLearnMore, binding_llSearch, rvList, textInfo, tvNoItems);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
