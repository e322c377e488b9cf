/*
 * Gives typed, non-null references to the views of the fragment_global_folder_structure layout.
 * inflate builds that layout's view tree and passes its root to bind. bind looks up each required
 * child by id, wraps the two included sub-layouts in their own binding objects, and hands
 * everything to the constructor. Because bind either returns a fully populated object or throws, a
 * caller never sees a partial binding. getRoot returns the top ConstraintLayout, the view to
 * attach or hand to the framework.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class GlobalFolderStructureBinding implements ViewBinding {

  /**
   * bind casts the given view to ConstraintLayout, so a layout whose top element has another type
   * fails with a ClassCastException before any object exists.
   */
  public final ConstraintLayout root;

  public final AppCompatButton btnSaveFolder;

  public final ImageView ivBackGlobalFolder;

  /**
   * Held as a nested binding created from the included child view, not as the view itself;
   * llNoFolderFound is built the same way.
   */
  public final SearchViewBinding layoutSearchContainer;

  public final LinearLayout llGlobalFolderTitle;

  public final LinearLayout llGlobalMain;

  public final NoFolderFoundBinding llNoFolderFound;

  public final CardView llSaveFolder;

  public final RecyclerView recyclerView;

  public final TextView tvGlobalFolderInfo;

  public final TextView tvGlobalFolderTitle;

  public final View viewGlobal1;

  public final View viewGlobal2;

  public final View viewGlobal3;

  /**
   * Stores the references without checks; only bind guarantees that none of them is null.
   */
  public GlobalFolderStructureBinding(ConstraintLayout root, AppCompatButton btnSaveFolder,
      ImageView ivBackGlobalFolder, SearchViewBinding layoutSearchContainer,
      LinearLayout llGlobalFolderTitle, LinearLayout llGlobalMain, NoFolderFoundBinding llNoFolderFound,
      CardView llSaveFolder, RecyclerView recyclerView, TextView tvGlobalFolderInfo,
      TextView tvGlobalFolderTitle, View viewGlobal1, View viewGlobal2, View viewGlobal3) {
    this.root = root;
    this.btnSaveFolder = btnSaveFolder;
    this.ivBackGlobalFolder = ivBackGlobalFolder;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llGlobalFolderTitle = llGlobalFolderTitle;
    this.llGlobalMain = llGlobalMain;
    this.llNoFolderFound = llNoFolderFound;
    this.llSaveFolder = llSaveFolder;
    this.recyclerView = recyclerView;
    this.tvGlobalFolderInfo = tvGlobalFolderInfo;
    this.tvGlobalFolderTitle = tvGlobalFolderTitle;
    this.viewGlobal1 = viewGlobal1;
    this.viewGlobal2 = viewGlobal2;
    this.viewGlobal3 = viewGlobal3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GlobalFolderStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind expects. parent still supplies the root's layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_global_folder_structure, parent, false);
    // Precondition: with attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFolderStructureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup and read after the block, so the error names exactly
    // the lookup that failed. When several views are missing, only the earliest in this sequence
    // is reported.
    missingId: {
      id = R.id.btn_save_folder;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when none has the id. A view of the wrong type fails this typed assignment with a
      // ClassCastException instead.
      AppCompatButton btnSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFolder == null) {
        break missingId;
      }

      id = R.id.iv_back_global_folder;
      ImageView ivBackGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGlobalFolder == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      View layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }
      // The nested binding is created only after its root view was found, so this call is never
      // handed null.
      SearchViewBinding binding_layoutSearchContainer = SearchViewBinding.bind(layoutSearchContainer);

      id = R.id.ll_global_folder_title;
      LinearLayout llGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.ll_global_main;
      LinearLayout llGlobalMain = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalMain == null) {
        break missingId;
      }

      id = R.id.ll_no_folder_found;
      View llNoFolderFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoFolderFound == null) {
        break missingId;
      }
      NoFolderFoundBinding binding_llNoFolderFound = NoFolderFoundBinding.bind(llNoFolderFound);

      id = R.id.ll_save_folder;
      CardView llSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_info;
      TextView tvGlobalFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderInfo == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_title;
      TextView tvGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.view_global_1;
      View viewGlobal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal1 == null) {
        break missingId;
      }

      id = R.id.view_global_2;
      View viewGlobal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal2 == null) {
        break missingId;
      }

      id = R.id.view_global_3;
      View viewGlobal3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new GlobalFolderStructureBinding((ConstraintLayout) rootView, btnSaveFolder, ivBackGlobalFolder,
          binding_layoutSearchContainer, llGlobalFolderTitle, llGlobalMain, binding_llNoFolderFound,
          llSaveFolder, recyclerView, tvGlobalFolderInfo, tvGlobalFolderTitle, viewGlobal1, viewGlobal2,
          viewGlobal3);
    }
    // getResourceName converts the numeric id to its full package:type/entry name, so a missing
    // save button is reported by the entry btn_save_folder rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
