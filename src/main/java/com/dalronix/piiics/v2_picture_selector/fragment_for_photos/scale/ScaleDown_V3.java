/*
 * Tracks a pinch zoom-out. Each factor multiplies the scale, which is capped at 1 but has no lower
 * bound, and getScale reports how far the scale has fallen below 1.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos.scale;

public class ScaleDown_V3 implements Scale_V3 {

  private float scale = 1.0f;

  public ScaleDown_V3() {
  }

  @Override public void updateScale(float scaleFactor) {
    scale *= scaleFactor;
    if (scale > 1.0f) {
      scale = 1.0f;
    }
  }

  @Override public float getScale() {
    // For example, factors 0.8 and then 0.5 leave scale at 0.4, so this returns 0.6.
    return 1.0f - scale;
  }

  @Override public String toString() {
    return "{ scale: down, scale: " + scale + " }";
  }

  @Override public int getType() {
    return TYPE_SCALE_DOWN;
  }
}
