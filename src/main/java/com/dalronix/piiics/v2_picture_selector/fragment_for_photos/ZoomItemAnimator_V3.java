package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the zooming photo grid: cells that change (a new column count, a selection)
 * are redrawn in place instead of cross-fading, so the grid does not flicker while zooming.
 */
public class ZoomItemAnimator_V3 extends DefaultItemAnimator {

    public ZoomItemAnimator_V3() {
        setSupportsChangeAnimations(false);
    }

    /**
     * Puts this animator on the given grid; change animations are already off from the
     * constructor.
     */
    public void setup(ZoomingRecyclerView_V3 recyclerView) {
        recyclerView.setItemAnimator(this);
    }
}
