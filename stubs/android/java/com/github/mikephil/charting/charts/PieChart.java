/*
 * Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PieChart extends FrameLayout {
  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
