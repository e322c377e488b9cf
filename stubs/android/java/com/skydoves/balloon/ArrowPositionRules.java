/* Stand-in for skydoves Balloon's ArrowPositionRules (com.github.skydoves:balloon). */
package com.skydoves.balloon;

public enum ArrowPositionRules {
  ALIGN_BALLOON, ALIGN_ANCHOR
}
