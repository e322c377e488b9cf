/*
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LineChart extends FrameLayout {
  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Removes the chart's data. */
  public void clear() {
    removeAllViews();
  }
}
