/*
 * Stand-in for com.yarolegovich:discrete-scrollview (Pivot), which the registry does not serve:
 * the point an item is scaled about.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {
    public enum X { LEFT, CENTER, RIGHT }
    public enum Y { TOP, CENTER, BOTTOM }

    private final Object value;

    private Pivot(Object value) { this.value = value; }

    public static Pivot of(X x) { return new Pivot(x); }
    public static Pivot of(Y y) { return new Pivot(y); }

    public void setOn(View view) {
        if (value == X.LEFT) view.setPivotX(0);
        else if (value == X.CENTER) view.setPivotX(view.getWidth() / 2f);
        else if (value == X.RIGHT) view.setPivotX(view.getWidth());
        else if (value == Y.TOP) view.setPivotY(0);
        else if (value == Y.CENTER) view.setPivotY(view.getHeight() / 2f);
        else if (value == Y.BOTTOM) view.setPivotY(view.getHeight());
    }
}
