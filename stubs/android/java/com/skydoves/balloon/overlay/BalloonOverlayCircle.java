/* Stand-in for skydoves Balloon's BalloonOverlayCircle (com.github.skydoves:balloon). */
package com.skydoves.balloon.overlay;

public class BalloonOverlayCircle extends BalloonOverlayShape {
  public final float radius;

  public BalloonOverlayCircle(float radius) {
    this.radius = radius;
  }
}
