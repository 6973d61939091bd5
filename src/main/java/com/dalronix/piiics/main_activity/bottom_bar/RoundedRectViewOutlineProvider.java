/*
 * Sets a view's outline to the card rectangle reported by its RoundedRectShadowOwner, so shadows
 * follow the card.
 */
package com.dalronix.piiics.main_activity.bottom_bar;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class RoundedRectViewOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        // The cast requires the view to implement RoundedRectShadowOwner. The corner radius is not
        // read here.
        outline.setRect(((RoundedRectShadowOwner) view).cardBackgroundRect());
    }

}
