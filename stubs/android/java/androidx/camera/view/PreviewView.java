/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not on Maven Central), which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
  public PreviewView(Context context) {
    super(context);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
