/*
 * Tracks a shrinking factor that starts at 1 and is capped at 1, and reports how far it has shrunk
 * as 1 minus the accumulated product.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos.scale;

public class ScaleDown implements Scale {

    private float scale = 1;

    @Override
    public void updateScale(float scale) {
        this.scale *= scale;
        if (this.scale > 1) {
            this.scale = 1;
        }
    }

    @Override
    public float getScale() {
        // For example, updates of 0.5 and then 0.8 leave scale at 0.4, so this returns 0.6.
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
