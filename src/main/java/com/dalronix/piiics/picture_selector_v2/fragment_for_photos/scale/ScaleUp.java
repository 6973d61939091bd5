/*
 * Tracks a growing factor clamped to the range 1 to 2, and reports the growth above 1, so getScale
 * stays between 0 and 1.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos.scale;

public class ScaleUp implements Scale {
    private float scale = 1;

    @Override
    public void updateScale(float scale) {
        // For example, updates of 1.5 and then 1.6 give 2.4, which is clamped to 2, so getScale
        // returns 1; a step below 1 can never take the factor under 1.
        this.scale *= scale;
        if (this.scale > 2) {
            this.scale = 2;
        }
        if (this.scale < 1) {
            this.scale = 1;
        }
    }

    @Override
    public float getScale() {
        return scale - 1;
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
