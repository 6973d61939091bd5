package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The whole photo with room for the page title, which is drawn later in the box the page editor
 * picks from the photo's orientation: a landscape photo ends at y=1736 above the title band, a
 * portrait photo starts below the title box (86 to 344) and a square one below its box (100 to
 * 400). The photo keeps side margins of MARGIN pixels.
 */
public class AlbumLandscapeWithTextLayout extends AlbumGabarit {

    private static final int MARGIN = 180;
    private static final int LANDSCAPE_PHOTO_BOTTOM = 1736;
    private static final int PORTRAIT_PHOTO_TOP = 430;
    private static final int SQUARE_PHOTO_TOP = 500;
    private static final int SQUARE_SIDE = 1650;

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        int width = Utils.pageWidth - 2 * MARGIN;
        // Both methods sort by the same width/height test, so a slot keeps its branch here: wider
        // is landscape, taller is portrait, equal sides are square.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Height limit is 1736 - 180 = 1556, so a photo of full height starts at y=180 and
            // ends at the title band.
            return fitInside(bitmap, width, LANDSCAPE_PHOTO_BOTTOM - MARGIN);
        } else if (bitmap.getWidth() < bitmap.getHeight()) {
            return fitInside(bitmap, width, Utils.pageHeight - PORTRAIT_PHOTO_TOP - MARGIN / 2);
        } else {
            // Side is the smaller of 1650 and the page height below y=500, less half a margin
            // (90).
            int side = Math.min(SQUARE_SIDE, Utils.pageHeight - SQUARE_PHOTO_TOP - MARGIN / 2);
            return fitInside(bitmap, side, side);
        }
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        Bitmap slot = slots.get(0);
        float left = (Utils.pageWidth - slot.getWidth()) / 2f;
        if (slot.getWidth() > slot.getHeight()) {
            // The bottom edge stays at 1736 whatever the slot's height, so shorter photos start
            // lower.
            return pageWith(slot, left, LANDSCAPE_PHOTO_BOTTOM - slot.getHeight());
        } else if (slot.getWidth() < slot.getHeight()) {
            return pageWith(slot, left, PORTRAIT_PHOTO_TOP);
        } else {
            return pageWith(slot, left, SQUARE_PHOTO_TOP);
        }
    }
}
