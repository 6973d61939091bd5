package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The photo cropped to two thirds of the page width and half its height, against the left margin
 * (a twentieth of the page width) and centred vertically.
 */
public class LeftThirdHalfAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        return centerCrop(bitmap, Utils.pageWidth * 2 / 3, Utils.pageHeight / 2);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        Bitmap slot = slots.get(0);
        // The left edge is a twentieth of the width, so 100 for a width of 2000. The float
        // division keeps the vertical centre exact for odd heights.
        return pageWith(slot, Utils.pageWidth / 20f, (Utils.pageHeight - slot.getHeight()) / 2f);
    }
}
