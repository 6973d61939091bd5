/*
 * Multiplies factors into a scale clamped to 1..2 and reports scale minus 1, a value in 0..1;
 * factors 1.5 then 1.6 clamp to 2, reporting 1.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos.scale;

public class ScaleUp implements Scale {

  private float scale = 1f;

  @Override
  public void updateScale(float mScaleFactor) {
    scale *= mScaleFactor;

    if (scale > 2f) {
      scale = 2f;
    }

    if (scale < 1f) {
      scale = 1f;
    }
  }

  @Override
  public float getScale() {
    return scale - 1f;
  }

  @Override
  public String toString() {
    return "{ scale: up, scale: " + scale + " }";
  }

  @Override
  public int getType() {
    return Scale.TYPE_SCALE_UP;
  }

}
