/*
 * Connects the live session screen's layout to the typed fields that its base class declares.
 * mapBindings walks the view tree once and fills a 50-slot array. sViewsWithIds gives each view ID
 * its slot in that array. The second constructor hands each slot to the base class, turning
 * included layouts into their own bindings or null. A dirty-flag field tracks whether work is
 * pending. invalidateAll sets a flag and asks for a rebind, and executeBindings only clears the
 * flags again. The view model setter stores the reference without scheduling any rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.liveclass.viewmodel.LiveSessionViewModel;

import co.stan.xxnzg.R;

public class LiveSessionBinding extends LiveSessionBindingBase {

    /**
     * Null means no included layout is registered here for variable forwarding. The included
     * layouts are still found through their IDs in sViewsWithIds and are bound by their own
     * classes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource ID to its slot in the array that mapBindings fills. Slots 2 to 49
     * come from this table. Slots 0 and 1 are absent from it and are found through the views' tags
     * instead. Their tags are cleared afterwards in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every slot number must stay below the array size given to mapBindings, which is 50.
        // Adding a view here needs a new unique slot and a larger size.
        sViewsWithIds.put(R.id.ll_timer, 2);
        sViewsWithIds.put(R.id.include_tutor_video_disabled_layout, 3);
        sViewsWithIds.put(R.id.include_tapping_video_section, 4);
        sViewsWithIds.put(R.id.include_volume_seekbar_layout, 5);
        sViewsWithIds.put(R.id.include_network_toast, 6);
        sViewsWithIds.put(R.id.include_connected_toast, 7);
        sViewsWithIds.put(R.id.include_portrait_header, 8);
        sViewsWithIds.put(R.id.include_live_class_student_loader, 9);
        sViewsWithIds.put(R.id.include_live_class_student_failed, 10);
        sViewsWithIds.put(R.id.include_tutor_not_joined, 11);
        sViewsWithIds.put(R.id.exo_player_am, 12);
        sViewsWithIds.put(R.id.svrScreenShare, 13);
        sViewsWithIds.put(R.id.localGLSurfaceView, 14);
        sViewsWithIds.put(R.id.tvVideoMessage, 15);
        sViewsWithIds.put(R.id.ivLogo, 16);
        sViewsWithIds.put(R.id.ivTutorMuteStatus, 17);
        sViewsWithIds.put(R.id.ivTutorVideoStatus, 18);
        sViewsWithIds.put(R.id.clChatPollNotificationContainer, 19);
        sViewsWithIds.put(R.id.ivChatNotifier, 20);
        sViewsWithIds.put(R.id.tvMessageCountNotifier, 21);
        sViewsWithIds.put(R.id.ivPollNotifier, 22);
        sViewsWithIds.put(R.id.tvPollNotifier, 23);
        sViewsWithIds.put(R.id.llFloatingView, 24);
        sViewsWithIds.put(R.id.llText, 25);
        sViewsWithIds.put(R.id.tvUserName, 26);
        sViewsWithIds.put(R.id.tvUserID, 27);
        sViewsWithIds.put(R.id.cl_livesession_side_menu, 28);
        sViewsWithIds.put(R.id.tvLiveSessionChat, 29);
        sViewsWithIds.put(R.id.tvNewMessageCount, 30);
        sViewsWithIds.put(R.id.tvPeople, 31);
        sViewsWithIds.put(R.id.ivPeople, 32);
        sViewsWithIds.put(R.id.tvSettings, 33);
        sViewsWithIds.put(R.id.tvPolls, 34);
        sViewsWithIds.put(R.id.tvPollCount, 35);
        sViewsWithIds.put(R.id.tvBuyCourse, 36);
        sViewsWithIds.put(R.id.ivHandRaise, 37);
        sViewsWithIds.put(R.id.fragmentContainer, 38);
        sViewsWithIds.put(R.id.llProgressBar, 39);
        sViewsWithIds.put(R.id.progressBar, 40);
        sViewsWithIds.put(R.id.tvConnecting, 41);
        sViewsWithIds.put(R.id.llLiveMessages, 42);
        sViewsWithIds.put(R.id.progressBar2, 43);
        sViewsWithIds.put(R.id.tvLiveMessages, 44);
        sViewsWithIds.put(R.id.llToastMessages, 45);
        sViewsWithIds.put(R.id.ivToastMessages, 46);
        sViewsWithIds.put(R.id.tvToastMessages, 47);
        sViewsWithIds.put(R.id.tv_live_notifications, 48);
        sViewsWithIds.put(R.id.barrier_livesession_video_size, 49);
    }

    public LiveSessionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The value 50 is one more than the highest slot, 49. A smaller value would leave the
        // barrier at slot 49 with no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each entry in bindings is either a view found in the tree or null if no view with that ID
     * existed.
     */
    public LiveSessionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 argument passes no observable-field count to the base class. Each included layout
        // is wrapped by its own bind only when its slot is non-null, so a missing include becomes
        // a null binding instead of throwing. Plain views are cast directly. A slot holding a view
        // of an unexpected class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.media3.ui.PlayerView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[38]
            , bindings[7] != null ? NetworkNameBinding.bind((View) bindings[7]) : null
            , bindings[10] != null ? StudentLoadFailedBinding.bind((View) bindings[10]) : null
            , bindings[9] != null ? StudentLoaderBinding.bind((View) bindings[9]) : null
            , bindings[6] != null ? NetworkToastBinding.bind((View) bindings[6]) : null
            , bindings[8] != null ? PortraitHeaderBinding.bind((View) bindings[8]) : null
            , bindings[4] != null ? LivePlayerBinding.bind((View) bindings[4]) : null
            , bindings[11] != null ? MessageBinding.bind((View) bindings[11]) : null
            , bindings[3] != null ? IncludeTutorVideoDisabledBinding.bind((View) bindings[3]) : null
            , bindings[5] != null ? SeekBarLayoutBinding.bind((View) bindings[5]) : null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[25]
            , bindings[2] != null ? TimerBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (org.webrtc.SurfaceViewRenderer) bindings[14]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.ProgressBar) bindings[43]
            , (org.webrtc.SurfaceViewRenderer) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to find slots 0 and 1, so that those tags are not
        // read again as binding markers.
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        // Records this binding on the root view. This lets the root be matched back to its binding
        // later.
        setRootTag(root);
        // Marks the binding dirty right after construction. Without this call, the all-ones value
        // from the field initializer would be the pending state.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with the single bit 0x2 and then schedules a rebind. It does not
     * update any view directly.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because executeBindings clears the same field from whatever
        // thread runs the rebind.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // This is called outside the lock, so the scheduling step does not hold the monitor.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run. After that it returns false,
     * until invalidateAll sets a flag again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the given reference. No dirty flag is set and no rebind is requested, so
     * executeBindings neither reads this value nor pushes it into any view.
     */
    @Override
    public void setViewModel(LiveSessionViewModel ViewModel) {
        // The argument is kept in the inherited field named rtcAudioTrack, exactly as written.
        // Other code that reads that field gets this view model back.
        this.rtcAudioTrack = ViewModel;
    }

    /**
     * Sets no view properties. Its only effect is to reset the dirty flags, which makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        // Clearing the flags under the same lock as invalidateAll keeps the check in
        // hasPendingBindings consistent with these writes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
