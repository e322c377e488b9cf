/* Stand-in for skydoves Balloon's BalloonSizeSpec (com.github.skydoves:balloon). */
package com.skydoves.balloon;

public final class BalloonSizeSpec {
  /** The balloon wraps its content. */
  public static final int WRAP = Integer.MIN_VALUE;

  private BalloonSizeSpec() {
  }
}
