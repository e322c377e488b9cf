/*
 * Stand-in for the circleprogress library's DonutProgress (com.github.lzyzsd:circleprogress), which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
  public DonutProgress(Context context) {
    super(context);
  }

  public DonutProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
