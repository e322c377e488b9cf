/*
 * Stand-in for skydoves Balloon (com.github.skydoves:balloon), which the registry does not serve:
 * a tooltip popup. It keeps what the builder sets and whether it is showing; it draws nothing.
 */
package com.skydoves.balloon;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.overlay.BalloonOverlayShape;

public class Balloon {
  private final Builder builder;
  private boolean showing;

  Balloon(Builder builder) {
    this.builder = builder;
  }

  public boolean isShowing() {
    return showing;
  }

  /** Shows the balloon below the anchor. */
  public void showAlignBottom(View anchor) {
    showing = true;
  }

  public void dismiss() {
    showing = false;
  }

  /** Dismisses after the delay; the stand-in has no window, so it dismisses at once. */
  public void dismissWithDelay(long delay) {
    dismiss();
  }

  public static class Builder {
    public final Context context;
    public LifecycleOwner lifecycleOwner;
    public CharSequence text = "";
    public View layout;
    public int width = BalloonSizeSpec.WRAP;
    public int height = BalloonSizeSpec.WRAP;
    public float widthRatio;
    public boolean isVisibleArrow = true;
    public boolean isVisibleOverlay;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setIsVisibleArrow(boolean value) {
      isVisibleArrow = value;
      return this;
    }

    public Builder setArrowElevation(int value) {
      return this;
    }

    public Builder setArrowOrientation(ArrowOrientation value) {
      return this;
    }

    public Builder setArrowPositionRules(ArrowPositionRules value) {
      return this;
    }

    public Builder setArrowSize(int value) {
      return this;
    }

    public Builder setBackgroundColor(int value) {
      return this;
    }

    public Builder setBackgroundColorResource(int value) {
      return this;
    }

    public Builder setBalloonAnimation(BalloonAnimation value) {
      return this;
    }

    public Builder setCornerRadius(float value) {
      return this;
    }

    public Builder setWidth(int value) {
      width = value;
      return this;
    }

    public Builder setHeight(int value) {
      height = value;
      return this;
    }

    public Builder setWidthRatio(float value) {
      widthRatio = value;
      return this;
    }

    public Builder setIsVisibleOverlay(boolean value) {
      isVisibleOverlay = value;
      return this;
    }

    public Builder setLayout(View value) {
      layout = value;
      return this;
    }

    public Builder setLifecycleOwner(LifecycleOwner value) {
      lifecycleOwner = value;
      return this;
    }

    public Builder setMarginHorizontal(int value) {
      return this;
    }

    public Builder setOverlayPadding(float value) {
      return this;
    }

    public Builder setOverlayColorResource(int value) {
      return this;
    }

    public Builder setOverlayShape(BalloonOverlayShape value) {
      return this;
    }

    public Builder setPaddingHorizontal(int value) {
      return this;
    }

    public Builder setPaddingVertical(int value) {
      return this;
    }

    public Builder setText(CharSequence value) {
      text = value;
      return this;
    }

    public Builder setTextColorResource(int value) {
      return this;
    }

    public Builder setTextGravity(int value) {
      return this;
    }

    public Builder setTextSize(float value) {
      return this;
    }

    public Balloon build() {
      return new Balloon(this);
    }
  }
}
