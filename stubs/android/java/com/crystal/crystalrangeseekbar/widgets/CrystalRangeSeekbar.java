/*
 * Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar), which the registry does not
 * serve: a two-thumb range seek bar. It keeps the range and the selected values and reports them to
 * its listener; it draws nothing of its own.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
  private float minValue;
  private float maxValue = 100f;
  private float minStartValue;
  private float maxStartValue = 100f;
  private float selectedMin;
  private float selectedMax = 100f;
  private OnRangeSeekbarChangeListener listener;

  public CrystalRangeSeekbar(Context context) {
    super(context);
  }

  public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CrystalRangeSeekbar setMinValue(float value) {
    minValue = value;
    return this;
  }

  public CrystalRangeSeekbar setMaxValue(float value) {
    maxValue = value;
    return this;
  }

  public CrystalRangeSeekbar setMinStartValue(float value) {
    minStartValue = value;
    return this;
  }

  public CrystalRangeSeekbar setMaxStartValue(float value) {
    maxStartValue = value;
    return this;
  }

  /** Applies the range and the start values: the selection becomes the start values, kept within the range. */
  public void apply() {
    selectedMin = Math.max(minValue, Math.min(minStartValue, maxValue));
    selectedMax = Math.max(selectedMin, Math.min(maxStartValue, maxValue));
    notifyListener();
  }

  /** Sets the listener and gives it the current selection at once. */
  public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
    this.listener = listener;
    notifyListener();
  }

  private void notifyListener() {
    if (listener != null) {
      listener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
    }
  }
}
