/* Stand-in for skydoves Balloon's ArrowOrientation (com.github.skydoves:balloon). */
package com.skydoves.balloon;

public enum ArrowOrientation {
  BOTTOM, TOP, START, END
}
