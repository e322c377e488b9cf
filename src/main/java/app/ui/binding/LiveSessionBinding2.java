/*
 * Holds typed references for a screen with a media player view, two video renderers, a fragment
 * container, a side menu and many status widgets. The short constructor calls mapBindings to fill
 * a 50-slot array, placing views by ID through sViewsWithIds. The long constructor casts each slot
 * into the base class and wraps included layouts in their own bindings. One dirty-flag field,
 * guarded by the instance lock, tracks pending work: invalidateAll raises it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import app.liveclass.viewmodel.HMSLiveClassViewModel;

import co.stan.xxnzg.R;

import org.webrtc.SurfaceViewRenderer;

public class LiveSessionBinding2 extends LiveSessionBindingBase2
{
  /**
   * Null because included layouts get no special handling from mapBindings; their roots sit in
   * plain slots and the long constructor binds them itself.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array. Slots run from 2 to 49; slots 0 and 1
   * have no entry, so mapBindings fills those two without an ID lookup.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 2 before
   * the object is returned; any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  static
  {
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

  public LiveSessionBinding2(DataBindingComponent bindingComponent, View root) {
    // The count 50 must be one more than the highest slot, 49, or mapBindings would have no room
    // for the barrier view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }

  public LiveSessionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable fields to watch. Each include slot is
    // null-checked before its child bind call, so an include absent from the inflated layout
    // yields a null child binding instead of a failure. Plain views are cast directly, and a view
    // of the wrong type throws ClassCastException here.
    super(bindingComponent, root, 0
            , (Barrier) bindings[49]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[28]
            , (PlayerView) bindings[12]
            , (FrameLayout) bindings[1]
            , (FragmentContainerView) bindings[38]
            , bindings[7] != null ? NetworkNameBinding.bind((View) bindings[7]) : null
            , bindings[10] != null ? StudentLoadFailedBinding.bind((View) bindings[10]) : null
            , bindings[9] != null ? StudentLoaderBinding.bind((View) bindings[9]) : null
            , bindings[6] != null ? NetworkToastBinding.bind((View) bindings[6]) : null
            , bindings[8] != null ? PortraitHeaderBinding.bind((View) bindings[8]) : null
            , bindings[4] != null ? LivePlayerBinding.bind((View) bindings[4]) : null
            , bindings[11] != null ? MessageBinding.bind((View) bindings[11]) : null
            , bindings[3] != null ? IncludeTutorVideoDisabledBinding.bind((View) bindings[3]) : null
            , bindings[5] != null ? SeekBarLayoutBinding.bind((View) bindings[5]) : null
            , (ImageView) bindings[20]
            , (ImageView) bindings[37]
            , (ImageView) bindings[16]
            , (ImageView) bindings[32]
            , (ImageView) bindings[22]
            , (ImageView) bindings[46]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[42]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[25]
            , bindings[2] != null ? TimerBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[45]
            , (SurfaceViewRenderer) bindings[14]
            , (ProgressBar) bindings[40]
            , (ProgressBar) bindings[43]
            , (SurfaceViewRenderer) bindings[13]
            , (TextView) bindings[36]
            , (TextView) bindings[41]
            , (TextView) bindings[44]
            , (TextView) bindings[48]
            , (TextView) bindings[29]
            , (TextView) bindings[21]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[23]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[47]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[15]);
    // Slots 0 and 1 are the root and the video container, which mapBindings found without an ID;
    // their tags are reset to null so the binding tags read from them do not stay on the views.
    this.clLiveSessionRoot.setTag(null);
    this.flVideoContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only resets the flag to 0. No expression is evaluated and no view is written, so the pending
   * state ends without any view changing.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
            mDirtyFlags = 0L;
    }
  }

  /**
   * Reads the flag under the same lock that executeBindings and invalidateAll use to write it. No
   * child binding is asked, so this flag alone decides the answer.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only stores the view model. No dirty bit is set and no rebind is requested, and
   * executeBindings reads no field, so no view changes in response.
   */
  @Override
  public void setViewModel(@Nullable HMSLiveClassViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the value 2, not a full mask, so hasPendingBindings stays true until the scheduled
        // executeBindings resets it to 0. For example, right after construction and before that
        // pass runs, hasPendingBindings returns true.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

}
