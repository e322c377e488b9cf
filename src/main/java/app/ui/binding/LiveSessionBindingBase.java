/*
 * The data-binding class of the live-session layout that LiveSessionBinding binds (the class the
 * build tool generates from a <layout>): its views and included bindings by name, and its
 * viewModel variable (LiveSessionViewModel), which LiveSessionBinding's setViewModel keeps.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.liveclass.viewmodel.LiveSessionViewModel;

public abstract class LiveSessionBindingBase extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so views constrained to it move with the largest of them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierLivesessionVideoSize;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clChatPollNotificationContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLivesessionSideMenu;

  /**
   * A media3 PlayerView, which shows playback from a Player attached to it.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView exoPlayerAm;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * A FragmentContainerView, the container that fragments are added into.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  /**
   * The include bindings start here. Each is the binding of an included layout, so the included
   * views are reached through these objects, not as fields of this class.
   */
  @NonNull
  public final NetworkNameBinding includeConnectedToast;

  @NonNull
  public final StudentLoadFailedBinding includeLiveClassStudentFailed;

  @NonNull
  public final StudentLoaderBinding includeLiveClassStudentLoader;

  @NonNull
  public final NetworkToastBinding includeNetworkToast;

  @NonNull
  public final PortraitHeaderBinding includePortraitHeader;

  @NonNull
  public final LivePlayerBinding includeTappingVideoSection;

  @NonNull
  public final MessageBinding includeTutorNotJoined;

  @NonNull
  public final IncludeTutorVideoDisabledBinding includeTutorVideoDisabledLayout;

  @NonNull
  public final SeekBarLayoutBinding includeVolumeSeekbarLayout;

  @NonNull
  public final android.widget.ImageView ivChatNotifier;

  @NonNull
  public final android.widget.ImageView ivHandRaise;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.ImageView ivPeople;

  @NonNull
  public final android.widget.ImageView ivPollNotifier;

  @NonNull
  public final android.widget.ImageView ivToastMessages;

  @NonNull
  public final android.widget.ImageView ivTutorMuteStatus;

  @NonNull
  public final android.widget.ImageView ivTutorVideoStatus;

  @NonNull
  public final android.widget.LinearLayout llFloatingView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llLiveMessages;

  @NonNull
  public final android.widget.LinearLayout llProgressBar;

  @NonNull
  public final android.widget.LinearLayout llText;

  /**
   * llTimer is an include binding too, typed TimerBinding, although it sits among the plain view
   * fields.
   */
  @NonNull
  public final TimerBinding llTimer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llToastMessages;

  /**
   * localGLSurfaceView and svrScreenShare are WebRTC SurfaceViewRenderer views, which draw the
   * video frames delivered to them as sinks of a video track.
   */
  @NonNull
  public final org.webrtc.SurfaceViewRenderer localGLSurfaceView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ProgressBar progressBar2;

  @NonNull
  public final org.webrtc.SurfaceViewRenderer svrScreenShare;

  /**
   * The TextView fields run alphabetically from here to tvVideoMessage, in the same order as the
   * constructor's parameters.
   */
  @NonNull
  public final android.widget.TextView tvBuyCourse;

  @NonNull
  public final android.widget.TextView tvConnecting;

  @NonNull
  public final android.widget.TextView tvLiveMessages;

  @NonNull
  public final android.widget.TextView tvLiveNotifications;

  @NonNull
  public final android.widget.TextView tvLiveSessionChat;

  @NonNull
  public final android.widget.TextView tvMessageCountNotifier;

  @NonNull
  public final android.widget.TextView tvNewMessageCount;

  @NonNull
  public final android.widget.TextView tvPeople;

  @NonNull
  public final android.widget.TextView tvPollCount;

  @NonNull
  public final android.widget.TextView tvPollNotifier;

  @NonNull
  public final android.widget.TextView tvPolls;

  @NonNull
  public final android.widget.TextView tvSettings;

  @NonNull
  public final android.widget.TextView tvToastMessages;

  @NonNull
  public final android.widget.TextView tvUserID;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvVideoMessage;

  /**
   * Holds the bound LiveSessionViewModel, which getViewModel returns. This base never writes the
   * field, so it stays null until a subclass's setViewModel assigns it. Because the field is
   * public and not final, code outside the class can also replace it without going through
   * setViewModel.
   */
  @Nullable
  public LiveSessionViewModel rtcAudioTrack;

  /**
   * The parameters mirror the field order. Many share a type (sixteen TextViews, eight ImageViews
   * and five ConstraintLayouts), so a subclass that swaps two of them still compiles and binds the
   * wrong views. localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected LiveSessionBindingBase(Object bindingComponent, View root, int localFieldCount,
      androidx.constraintlayout.widget.Barrier barrierLivesessionVideoSize,
      androidx.constraintlayout.widget.ConstraintLayout clChatPollNotificationContainer,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout clLivesessionSideMenu,
      androidx.media3.ui.PlayerView exoPlayerAm,
      android.widget.FrameLayout frameLayout,
      androidx.fragment.app.FragmentContainerView fragmentContainer,
      NetworkNameBinding includeConnectedToast,
      StudentLoadFailedBinding includeLiveClassStudentFailed,
      StudentLoaderBinding includeLiveClassStudentLoader,
      NetworkToastBinding includeNetworkToast,
      PortraitHeaderBinding includePortraitHeader,
      LivePlayerBinding includeTappingVideoSection,
      MessageBinding includeTutorNotJoined,
      IncludeTutorVideoDisabledBinding includeTutorVideoDisabledLayout,
      SeekBarLayoutBinding includeVolumeSeekbarLayout,
      android.widget.ImageView ivChatNotifier,
      android.widget.ImageView ivHandRaise,
      android.widget.ImageView ivLogo,
      android.widget.ImageView ivPeople,
      android.widget.ImageView ivPollNotifier,
      android.widget.ImageView ivToastMessages,
      android.widget.ImageView ivTutorMuteStatus,
      android.widget.ImageView ivTutorVideoStatus,
      android.widget.LinearLayout llFloatingView,
      androidx.constraintlayout.widget.ConstraintLayout llLiveMessages,
      android.widget.LinearLayout llProgressBar,
      android.widget.LinearLayout llText,
      TimerBinding llTimer,
      androidx.constraintlayout.widget.ConstraintLayout llToastMessages,
      org.webrtc.SurfaceViewRenderer localGLSurfaceView,
      android.widget.ProgressBar progressBar,
      android.widget.ProgressBar progressBar2,
      org.webrtc.SurfaceViewRenderer svrScreenShare,
      android.widget.TextView tvBuyCourse,
      android.widget.TextView tvConnecting,
      android.widget.TextView tvLiveMessages,
      android.widget.TextView tvLiveNotifications,
      android.widget.TextView tvLiveSessionChat,
      android.widget.TextView tvMessageCountNotifier,
      android.widget.TextView tvNewMessageCount,
      android.widget.TextView tvPeople,
      android.widget.TextView tvPollCount,
      android.widget.TextView tvPollNotifier,
      android.widget.TextView tvPolls,
      android.widget.TextView tvSettings,
      android.widget.TextView tvToastMessages,
      android.widget.TextView tvUserID,
      android.widget.TextView tvUserName,
      android.widget.TextView tvVideoMessage) {
    // This runs before any field is set, as Java requires; the views are then stored without
    // checks.
    super(bindingComponent, root, localFieldCount);
    this.barrierLivesessionVideoSize = barrierLivesessionVideoSize;
    this.clChatPollNotificationContainer = clChatPollNotificationContainer;
    this.rootLayout = rootLayout;
    this.clLivesessionSideMenu = clLivesessionSideMenu;
    this.exoPlayerAm = exoPlayerAm;
    this.frameLayout = frameLayout;
    this.fragmentContainer = fragmentContainer;
    this.includeConnectedToast = includeConnectedToast;
    this.includeLiveClassStudentFailed = includeLiveClassStudentFailed;
    this.includeLiveClassStudentLoader = includeLiveClassStudentLoader;
    this.includeNetworkToast = includeNetworkToast;
    this.includePortraitHeader = includePortraitHeader;
    this.includeTappingVideoSection = includeTappingVideoSection;
    this.includeTutorNotJoined = includeTutorNotJoined;
    this.includeTutorVideoDisabledLayout = includeTutorVideoDisabledLayout;
    this.includeVolumeSeekbarLayout = includeVolumeSeekbarLayout;
    this.ivChatNotifier = ivChatNotifier;
    this.ivHandRaise = ivHandRaise;
    this.ivLogo = ivLogo;
    this.ivPeople = ivPeople;
    this.ivPollNotifier = ivPollNotifier;
    this.ivToastMessages = ivToastMessages;
    this.ivTutorMuteStatus = ivTutorMuteStatus;
    this.ivTutorVideoStatus = ivTutorVideoStatus;
    this.llFloatingView = llFloatingView;
    this.llLiveMessages = llLiveMessages;
    this.llProgressBar = llProgressBar;
    this.llText = llText;
    this.llTimer = llTimer;
    this.llToastMessages = llToastMessages;
    this.localGLSurfaceView = localGLSurfaceView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.svrScreenShare = svrScreenShare;
    this.tvBuyCourse = tvBuyCourse;
    this.tvConnecting = tvConnecting;
    this.tvLiveMessages = tvLiveMessages;
    this.tvLiveNotifications = tvLiveNotifications;
    this.tvLiveSessionChat = tvLiveSessionChat;
    this.tvMessageCountNotifier = tvMessageCountNotifier;
    this.tvNewMessageCount = tvNewMessageCount;
    this.tvPeople = tvPeople;
    this.tvPollCount = tvPollCount;
    this.tvPollNotifier = tvPollNotifier;
    this.tvPolls = tvPolls;
    this.tvSettings = tvSettings;
    this.tvToastMessages = tvToastMessages;
    this.tvUserID = tvUserID;
    this.tvUserName = tvUserName;
    this.tvVideoMessage = tvVideoMessage;
  }

  /**
   * Abstract, so the subclass owns how the view model is stored and whether the bindings are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable LiveSessionViewModel viewModel);

  /**
   * Returns rtcAudioTrack as it is, which is null until something sets it.
   */
  @Nullable
  public LiveSessionViewModel getViewModel() { return rtcAudioTrack; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable ID is refused, so data-binding code that sets variables generically cannot
    // set the view model; callers go through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // false is returned for every change, so no observed field ever triggers a rebind.
    return false;
  }
}
