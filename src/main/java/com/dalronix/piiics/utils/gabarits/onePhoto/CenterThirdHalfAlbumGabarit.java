package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The photo cropped to two thirds of the page width and half its height, in the middle of the
 * page.
 */
public class CenterThirdHalfAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        // Multiplying before dividing rounds only once: a width of 1000 gives 666.
        return centerCrop(bitmap, Utils.pageWidth * 2 / 3, Utils.pageHeight / 2);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        return pageWithCentered(slots.get(0));
    }
}
