/*
 * Binds the activity_session_preview layout, a ConstraintLayout root, to 24 required children: a
 * camera preview, mic and video toggle buttons, camera and mic spinners, a StepProgressBar, a
 * ticker text field, a private-chat switch, side and bottom configuration menus, and text views.
 * One child is an included layout, held as its own IncludeTutorVideoDisabledBinding rather than as
 * a plain View. inflate creates the tree and passes it to bind, which resolves every id in order
 * and throws on the first one absent, so callers get either a complete binding or an exception.
 * The root field is called rootView, which is unrelated to the bind parameter of the same name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

import co.stan.xxnzg.R;

public final class SessionPreviewBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout that getRoot returns. Unlike the root field of the other
   * bindings here, it is named rootView, so code moved between them must adjust the name.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomConfigurationMenu;

  public final PreviewView cameraPreviewView;

  public final EditText etTickerMessage;

  public final ImageButton ibMicControl;

  public final ImageButton ibVideoControl;

  public final ImageView icCamera;

  public final ImageView icCameraDownArrow;

  public final ImageView icMic;

  public final ImageView icMicDownArrow;

  /**
   * Not a View: this is the binding of the included layout, built during bind from the view found
   * under include_tutor_video_disabled_layout. Children of the include are reached through this
   * object.
   */
  public final IncludeTutorVideoDisabledBinding includeTutorVideoDisabled;

  public final ImageView ivInfoTooltip;

  public final ConstraintLayout sideConfigurationMenu;

  public final ScrollView sideMenuScrollView;

  public final Spinner spCameraType;

  public final Spinner spMicType;

  public final StepProgressBar spbVoiceStrength;

  public final TextView startSession;

  public final SwitchMaterial switchPrivateChat;

  public final TextView tvCustomisations;

  public final TextView tvGoBack;

  public final TextView tvMovingText;

  public final TextView tvPrivateChat;

  public final TextView tvPrivateChatDescription;

  public final TextView tvSessionName;

  public SessionPreviewBinding(ConstraintLayout rootView,
      ConstraintLayout bottomConfigurationMenu, PreviewView cameraPreviewView,
      EditText etTickerMessage, ImageButton ibMicControl,
      ImageButton ibVideoControl, ImageView icCamera,
      ImageView icCameraDownArrow, ImageView icMic,
      ImageView icMicDownArrow,
      IncludeTutorVideoDisabledBinding includeTutorVideoDisabled,
      ImageView ivInfoTooltip, ConstraintLayout sideConfigurationMenu,
      ScrollView sideMenuScrollView, Spinner spCameraType,
      Spinner spMicType, StepProgressBar spbVoiceStrength,
      TextView startSession, SwitchMaterial switchPrivateChat,
      TextView tvCustomisations, TextView tvGoBack,
      TextView tvMovingText, TextView tvPrivateChat,
      TextView tvPrivateChatDescription, TextView tvSessionName) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.cameraPreviewView = cameraPreviewView;
    this.etTickerMessage = etTickerMessage;
    this.ibMicControl = ibMicControl;
    this.ibVideoControl = ibVideoControl;
    this.icCamera = icCamera;
    this.icCameraDownArrow = icCameraDownArrow;
    this.icMic = icMic;
    this.icMicDownArrow = icMicDownArrow;
    this.includeTutorVideoDisabled = includeTutorVideoDisabled;
    this.ivInfoTooltip = ivInfoTooltip;
    this.sideConfigurationMenu = sideConfigurationMenu;
    this.sideMenuScrollView = sideMenuScrollView;
    this.spCameraType = spCameraType;
    this.spMicType = spMicType;
    this.spbVoiceStrength = spbVoiceStrength;
    this.startSession = startSession;
    this.switchPrivateChat = switchPrivateChat;
    this.tvCustomisations = tvCustomisations;
    this.tvGoBack = tvGoBack;
    this.tvMovingText = tvMovingText;
    this.tvPrivateChat = tvPrivateChat;
    this.tvPrivateChatDescription = tvPrivateChatDescription;
    this.tvSessionName = tvSessionName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SessionPreviewBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static SessionPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given false; addView attaches only when attachToParent is set, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_session_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SessionPreviewBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // The check order matches the field order. It matters only for which id gets reported when
      // several views are absent.
      id = R.id.bottomConfigurationMenu;
      // Each lookup is typed by its local variable: the generic findChildViewById result is cast
      // on assignment. An element of a different class under the id therefore throws
      // ClassCastException instead of breaking to missingId.
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.etTickerMessage;
      EditText etTickerMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTickerMessage == null) {
        break missingId;
      }

      id = R.id.ibMicControl;
      ImageButton ibMicControl = ViewBindings.findChildViewById(rootView, id);
      if (ibMicControl == null) {
        break missingId;
      }

      id = R.id.ibVideoControl;
      ImageButton ibVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoControl == null) {
        break missingId;
      }

      id = R.id.icCamera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.icCameraDownArrow;
      ImageView icCameraDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icCameraDownArrow == null) {
        break missingId;
      }

      id = R.id.icMic;
      ImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icMicDownArrow;
      ImageView icMicDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icMicDownArrow == null) {
        break missingId;
      }

      id = R.id.include_tutor_video_disabled_layout;
      // Looked up as a plain View because the include's root type belongs to the included layout;
      // this step checks only that the include is present.
      View includeTutorVideoDisabled = ViewBindings.findChildViewById(rootView, id);
      if (includeTutorVideoDisabled == null) {
        break missingId;
      }
      // This nested bind runs before ivInfoTooltip and the later ids are checked, so it executes
      // even when a later view turns out missing and this bind throws. Any exception it raises
      // leaves this method unchanged.
      IncludeTutorVideoDisabledBinding binding_includeTutorVideoDisabled = IncludeTutorVideoDisabledBinding.bind(includeTutorVideoDisabled);

      id = R.id.ivInfoTooltip;
      ImageView ivInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTooltip == null) {
        break missingId;
      }

      // sideConfigurationMenu and bottomConfigurationMenu are both required, so every resource
      // variant of activity_session_preview inflated through this class must contain both ids.
      id = R.id.sideConfigurationMenu;
      ConstraintLayout sideConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuScrollView;
      ScrollView sideMenuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuScrollView == null) {
        break missingId;
      }

      id = R.id.spCameraType;
      Spinner spCameraType = ViewBindings.findChildViewById(rootView, id);
      if (spCameraType == null) {
        break missingId;
      }

      id = R.id.spMicType;
      Spinner spMicType = ViewBindings.findChildViewById(rootView, id);
      if (spMicType == null) {
        break missingId;
      }

      id = R.id.spbVoiceStrength;
      StepProgressBar spbVoiceStrength = ViewBindings.findChildViewById(rootView, id);
      if (spbVoiceStrength == null) {
        break missingId;
      }

      id = R.id.startSession;
      TextView startSession = ViewBindings.findChildViewById(rootView, id);
      if (startSession == null) {
        break missingId;
      }

      id = R.id.switchPrivateChat;
      SwitchMaterial switchPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvCustomisations;
      TextView tvCustomisations = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomisations == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMovingText;
      TextView tvMovingText = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingText == null) {
        break missingId;
      }

      id = R.id.tvPrivateChat;
      TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvPrivateChatDescription;
      TextView tvPrivateChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The 24 collected children, including the nested
      // binding in place of the include, are passed in field order.
      return new SessionPreviewBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          cameraPreviewView, etTickerMessage, ibMicControl, ibVideoControl, icCamera,
          icCameraDownArrow, icMic, icMicDownArrow, binding_includeTutorVideoDisabled, ivInfoTooltip,
          sideConfigurationMenu, sideMenuScrollView, spCameraType, spMicType, spbVoiceStrength,
          startSession, switchPrivateChat, tvCustomisations, tvGoBack, tvMovingText, tvPrivateChat,
          tvPrivateChatDescription, tvSessionName);
    }
    // If only tvSessionName, the last check, is missing, id is R.id.tvSessionName, all 23 earlier
    // views were present, and the message ends with a name of the form package:id/tvSessionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
