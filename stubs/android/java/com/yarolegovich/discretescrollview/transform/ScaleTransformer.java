/*
 * Stand-in for com.yarolegovich:discrete-scrollview (ScaleTransformer), which the registry does
 * not serve: the centred item at maxScale, items one place off at minScale.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private Pivot pivotX = Pivot.of(Pivot.X.CENTER);
    private Pivot pivotY = Pivot.of(Pivot.Y.CENTER);
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float scale = minScale + maxMinDiff * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) { transformer.minScale = scale; return this; }
        public Builder setMaxScale(float scale) { maxScale = scale; return this; }
        public Builder setPivotX(Pivot.X x) { transformer.pivotX = Pivot.of(x); return this; }
        public Builder setPivotY(Pivot.Y y) { transformer.pivotY = Pivot.of(y); return this; }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
