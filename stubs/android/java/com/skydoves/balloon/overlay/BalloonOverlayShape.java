/* Stand-in for skydoves Balloon's BalloonOverlayShape (com.github.skydoves:balloon): the shape cut out of the overlay. */
package com.skydoves.balloon.overlay;

public abstract class BalloonOverlayShape {
}
