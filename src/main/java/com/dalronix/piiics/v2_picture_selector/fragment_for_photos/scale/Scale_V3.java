/*
 * Shared contract for the zoom-in and zoom-out trackers: callers pass pinch factors to
 * updateScale, read the offset through getScale and tell the two apart by getType.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos.scale;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Scale_V3 {

  void updateScale(float scaleFactor);

  float getScale();

  @Type int getType();

  int TYPE_SCALE_DOWN = 0;
  int TYPE_SCALE_UP = 1;

  /**
   * Source-only annotation that limits getType to the two constants above.
   */
  @IntDef({ TYPE_SCALE_DOWN, TYPE_SCALE_UP }) @Retention(RetentionPolicy.SOURCE)
  @interface Type {

  }
}
