/*
 * Contract for an accumulated zoom factor: updateScale multiplies in a step, getScale reports it,
 * and getType tells a down scale from an up scale.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos.scale;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Scale {

    int TYPE_SCALE_DOWN = 0;
    int TYPE_SCALE_UP = 1;

    void updateScale(float scale);

    float getScale();

    int getType();

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}
}
