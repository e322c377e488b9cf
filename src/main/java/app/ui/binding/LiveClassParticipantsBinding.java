/*
 * Data binding class for a participants screen: the constructor collects 22 views into an array
 * through mapBindings, passes 21 of them to the superclass and keeps slot 0 as rootLayout. Each
 * view's slot comes from the static id table. The superclass arguments pick those slots in the
 * superclass's parameter order, not in table order. A long of dirty bits starts with every bit
 * set: invalidateAll() resets it to 0x2 and then calls requestRebind(), executeBindings() clears it, and hasPendingBindings() reports whether any bit
 * remains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.liveclass.viewmodel.LiveSessionRoomViewModel;

import co.stan.xxnzg.R;

public class LiveClassParticipantsBinding extends LiveClassParticipantsBaseBinding  {

    @Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the bindings array; slot 0 is absent from the table because
	 * it is read directly as the root layout.
	 */
	@Nullable
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.clHeader, 1);
        viewsWithIds.put(R.id.ivOptionMenu, 2);
        viewsWithIds.put(R.id.tvOptionMenuName, 3);
        viewsWithIds.put(R.id.view3, 4);
        viewsWithIds.put(R.id.llLivePersonTabs, 5);
        viewsWithIds.put(R.id.llPurchasedList, 6);
        viewsWithIds.put(R.id.tvPurchasedTitle, 7);
        viewsWithIds.put(R.id.viewPurchased, 8);
        viewsWithIds.put(R.id.llDemoList, 9);
        viewsWithIds.put(R.id.tvDemoTitle, 10);
        viewsWithIds.put(R.id.viewDemo, 11);
        viewsWithIds.put(R.id.clSearch, 12);
        viewsWithIds.put(R.id.etSearch, 13);
        viewsWithIds.put(R.id.ivClearSearchText, 14);
        viewsWithIds.put(R.id.rvParticipants, 15);
        viewsWithIds.put(R.id.llNoSearchResult, 16);
        viewsWithIds.put(R.id.tvLiveClassEmptyOnSearch, 17);
        viewsWithIds.put(R.id.tvLiveClassEmptyOnSearchDesc, 18);
        viewsWithIds.put(R.id.liveClassEmptyChatLayout, 19);
        viewsWithIds.put(R.id.ivLiveClassEmptyChat, 20);
        viewsWithIds.put(R.id.tvLiveClassEmptyChat, 21);
    }
	// views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LiveClassParticipantsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one more than the highest slot, 21, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));

    }
	public LiveClassParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view's real type in the layout, or construction fails with a
		// ClassCastException; for example slot 13, etSearch, must be an EmojiEditText.
		super(bindingComponent, root, 0
					, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
					, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
					, (com.vanniktech.emoji.EmojiEditText) bindings[13]
					, (android.widget.ImageView) bindings[14]
					, (android.widget.ImageView) bindings[20]
					, (android.widget.ImageView) bindings[2]
					, (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
					, (android.widget.LinearLayout) bindings[9]
					, (android.widget.LinearLayout) bindings[5]
					, (android.widget.LinearLayout) bindings[16]
					, (android.widget.LinearLayout) bindings[6]
					, (androidx.recyclerview.widget.RecyclerView) bindings[15]
					, (android.widget.TextView) bindings[10]
					, (android.widget.TextView) bindings[21]
					, (android.widget.TextView) bindings[17]
					, (android.widget.TextView) bindings[18]
					, (android.widget.TextView) bindings[3]
					, (android.widget.TextView) bindings[7]
					, (android.view.View) bindings[4]
					, (android.view.View) bindings[11]
					, (android.view.View) bindings[8]
					);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll() runs last, once every field of this class has been assigned.
        this.invalidateAll();
    }


    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;


	@Override
	public void setViewModel(@Nullable LiveSessionRoomViewModel ViewModel) {

        // Only stores the view model; dirtyFlags is left unchanged, so setting it does not by
        // itself mark bindings as pending.
        this.viewModel = ViewModel;

    }

	@Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() and invalidateAll() write under, so the latest value is seen
        // across threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
	public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the single bit 0x2 rather than adding to them; requestRebind() is then
            // called outside the lock.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
