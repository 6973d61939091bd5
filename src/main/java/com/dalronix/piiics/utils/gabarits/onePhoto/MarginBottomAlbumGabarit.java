package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The photo cropped to the full page width and the top 80% of its height, leaving a band of
 * background at the bottom.
 */
public class MarginBottomAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        return centerCrop(bitmap, Utils.pageWidth, Math.round(Utils.pageHeight * 0.8f));
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        // The slot sits at the top-left, so the 20% of the page it does not cover is the bottom
        // band.
        return pageWith(slots.get(0), 0, 0);
    }
}
