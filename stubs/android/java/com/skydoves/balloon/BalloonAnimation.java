/* Stand-in for skydoves Balloon's BalloonAnimation (com.github.skydoves:balloon). */
package com.skydoves.balloon;

public enum BalloonAnimation {
  NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT
}
