/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (a jar outside any registry), which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
  public YouTubePlayerView(Context context) {
    super(context);
  }

  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
