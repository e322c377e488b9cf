/*
 * Stand-in for WebRTC's SurfaceViewRenderer (org.webrtc), a video SDK with its own cloud, which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
  public SurfaceViewRenderer(Context context) {
    super(context);
  }

  public SurfaceViewRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
