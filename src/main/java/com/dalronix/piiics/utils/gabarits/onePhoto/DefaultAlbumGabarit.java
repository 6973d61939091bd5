package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The whole photo, as large as fits in 90% of the page, in the middle of the page.
 */
public class DefaultAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        // Both limits are rounded to whole pixels: a width of 2000 gives 1800.
        return fitInside(bitmap, Math.round(Utils.pageWidth * 0.9f), Math.round(Utils.pageHeight * 0.9f));
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        return pageWithCentered(slots.get(0));
    }
}
