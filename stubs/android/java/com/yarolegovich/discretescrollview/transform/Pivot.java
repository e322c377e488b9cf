/* Stand-in for DiscreteScrollView's Pivot (com.yarolegovich:discrete-scrollview): the point an item is scaled about. */
package com.yarolegovich.discretescrollview.transform;

public final class Pivot {
  public enum X { LEFT, CENTER, RIGHT }

  public enum Y { TOP, CENTER, BOTTOM }

  private Pivot() {
  }
}
