/*
 * Lets a view report the card rectangle and corner radius its outline uses.
 */
package com.dalronix.piiics.main_activity.bottom_bar;

import android.graphics.Rect;

public interface RoundedRectShadowOwner {

    Rect cardBackgroundRect();
    float cardCornerRadius();

}
