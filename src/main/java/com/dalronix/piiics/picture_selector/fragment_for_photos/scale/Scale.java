/*
 * Declares a scale that is updated with factors and read back, tagged by one of two int codes that
 * the Type annotation restricts for lint checks.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos.scale;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Scale {

    int TYPE_SCALE_DOWN = 0;
    int TYPE_SCALE_UP = 1;

    float getScale();
    void updateScale(float scale);
    int getType();

    @IntDef({TYPE_SCALE_DOWN, TYPE_SCALE_UP})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}

}
