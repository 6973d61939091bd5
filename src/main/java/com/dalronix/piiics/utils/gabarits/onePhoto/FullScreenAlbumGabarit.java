/*
 * generateFirst asks centerCrop for the page's own width and height, and generateAlbumPage draws
 * the first slot at offset zero, lining it up with the page's top-left corner.
 */
package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The photo cropped to cover the whole page.
 */
public class FullScreenAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        return centerCrop(bitmap, Utils.pageWidth, Utils.pageHeight);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        return pageWith(slots.get(0), 0, 0);
    }
}
