/*
 * Multiplies factors into a scale capped at 1 and reports 1 minus it; factors 0.8 then 0.5 give
 * 0.4, reported as 0.6.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos.scale;

public class ScaleDown implements Scale {

  private float scale = 1f;

  @Override
  public void updateScale(float mScaleFactor) {
    scale *= mScaleFactor;

    if (scale > 1f) {
      scale = 1f;
    }
  }

  @Override
  public float getScale() {
    return 1 - scale;
  }

  @Override
  public String toString() {
    return "{ scale: down, scale: " + scale + " }";
  }

  @Override
  public int getType() {
    return Scale.TYPE_SCALE_DOWN;
  }

}
