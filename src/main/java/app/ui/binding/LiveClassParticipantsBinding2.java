/*
 * Data-binding class for the live-class participants layout: a static table maps twenty-one view
 * ids to slot numbers, mapBindings fills an array of views by those slots, and the constructor
 * hands the typed views to RoomFragmentBinding2. Binding state is one dirty-flag word guarded by
 * the instance lock. invalidateAll marks it and requests a rebind, and executeBindings only clears
 * it, so no view is ever written from the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.liveclass.viewmodel.RoomViewModel;

import co.stan.xxnzg.R;

import com.vanniktech.emoji.EmojiEditText;

public class LiveClassParticipantsBinding2 extends RoomFragmentBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is kept for the root layout, so the ids take slots 1 to 21, and the array passed to
   * mapBindings needs 22 entries.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clHeader, 1);
    sViewsWithIds.put(R.id.ivOptionMenu, 2);
    sViewsWithIds.put(R.id.tvOptionMenuName, 3);
    sViewsWithIds.put(R.id.view3, 4);
    sViewsWithIds.put(R.id.llLivePersonTabs, 5);
    sViewsWithIds.put(R.id.llPurchasedList, 6);
    sViewsWithIds.put(R.id.tvPurchasedTitle, 7);
    sViewsWithIds.put(R.id.viewPurchased, 8);
    sViewsWithIds.put(R.id.llDemoList, 9);
    sViewsWithIds.put(R.id.tvDemoTitle, 10);
    sViewsWithIds.put(R.id.viewDemo, 11);
    sViewsWithIds.put(R.id.clSearch, 12);
    sViewsWithIds.put(R.id.etSearch, 13);
    sViewsWithIds.put(R.id.ivClearSearchText, 14);
    sViewsWithIds.put(R.id.rvParticipants, 15);
    sViewsWithIds.put(R.id.llNoSearchResult, 16);
    sViewsWithIds.put(R.id.tvLiveClassEmptyOnSearch, 17);
    sViewsWithIds.put(R.id.tvLiveClassEmptyOnSearchDesc, 18);
    sViewsWithIds.put(R.id.liveClassEmptyChatLayout, 19);
    sViewsWithIds.put(R.id.ivLiveClassEmptyChat, 20);
    sViewsWithIds.put(R.id.tvLiveClassEmptyChat, 21);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public LiveClassParticipantsBinding2(@Nullable DataBindingComponent _bindable, @NonNull View root) {
    // mapBindings walks the view tree and puts each view whose id appears in sViewsWithIds into
    // its slot, with the root in slot 0.
    this(_bindable, root, mapBindings(_bindable, root, 22, sIncludes, sViewsWithIds));
  }
  public LiveClassParticipantsBinding2(DataBindingComponent _bindable, View root, Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order: clSearch, for
    // instance, is passed second but read from slot 12.
    super(_bindable, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (EmojiEditText) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[20]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[19]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[15]
        , (TextView) bindings[10]
        , (TextView) bindings[21]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (View) bindings[4]
        , (View) bindings[11]
        , (View) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding with pending work right after it is built.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True whenever any flag bit is set, including the all-ones start value that holds until
    // invalidateAll replaces it with 2.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns a single bit instead of adding one, so any other bits are dropped; requestRebind
        // is called outside the lock.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RoomViewModel viewModel) {
    // Stores the model without marking anything dirty or requesting a rebind, so setting it alone
    // schedules no work.
    this.viewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding pass; hasPendingBindings then reports false
        // until the next invalidateAll.
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
