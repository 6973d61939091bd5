/*
 * Tracks a pinch zoom-in. Each factor multiplies a scale that is clamped between 1 and 2, and
 * getScale reports how far the scale is above 1.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos.scale;

public class ScaleUp_V3 implements Scale_V3 {

  private float scale = 1.0f;

  public ScaleUp_V3() {
  }

  @Override public void updateScale(float scaleFactor) {
    scale *= scaleFactor;
    if (scale > 2.0f) {
      scale = 2.0f;
    }
    if (scale < 1.0f) {
      scale = 1.0f;
    }
  }

  @Override public float getScale() {
    // The clamp keeps the result between 0 and 1; for example, a scale of 1.5 returns 0.5.
    return scale - 1.0f;
  }

  @Override public String toString() {
    return "{ scale: up, scale: " + scale + " }";
  }

  @Override public int getType() {
    return TYPE_SCALE_UP;
  }
}
