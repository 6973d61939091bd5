package com.dalronix.piiics.picture_selector.fragment_for_photos;

import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.ZoomItemAnimator_V3;

/**
 * Item animator of this picker's zooming photo grid.
 */
public class ZoomItemAnimator extends ZoomItemAnimator_V3 {
}
