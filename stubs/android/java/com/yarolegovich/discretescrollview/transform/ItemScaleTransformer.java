/*
 * Stand-in for DiscreteScrollView's ItemScaleTransformer (com.yarolegovich:discrete-scrollview):
 * scales an item from maxScale at the centre down to minScale one item away, about its pivot.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ItemScaleTransformer implements DiscreteScrollItemTransformer {
  private float minScale = 0.8f;
  private float maxMinDiff = 0.2f;
  private Pivot.X pivotX = Pivot.X.CENTER;
  private Pivot.Y pivotY = Pivot.Y.CENTER;

  @Override
  public void transformItem(View item, float position) {
    item.setPivotX(pivotX == Pivot.X.LEFT ? 0 : pivotX == Pivot.X.RIGHT ? item.getWidth() : item.getWidth() / 2f);
    item.setPivotY(pivotY == Pivot.Y.TOP ? 0 : pivotY == Pivot.Y.BOTTOM ? item.getHeight() : item.getHeight() / 2f);
    float closeness = 1 - Math.min(Math.abs(position), 1f);
    float scale = minScale + maxMinDiff * closeness;
    item.setScaleX(scale);
    item.setScaleY(scale);
  }

  public static class Builder {
    private final ItemScaleTransformer transformer = new ItemScaleTransformer();
    private float maxScale = 1f;

    public Builder setMinScale(float scale) {
      transformer.minScale = scale;
      return this;
    }

    public Builder setMaxScale(float scale) {
      maxScale = scale;
      return this;
    }

    public Builder setPivotX(Pivot.X pivot) {
      transformer.pivotX = pivot;
      return this;
    }

    public Builder setPivotY(Pivot.Y pivot) {
      transformer.pivotY = pivot;
      return this;
    }

    public ItemScaleTransformer build() {
      transformer.maxMinDiff = maxScale - transformer.minScale;
      return transformer;
    }
  }
}
