package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The whole photo, as large as fits in 85% of the page, with rounded corners, in the middle of the
 * page.
 */
public class RoundedRectAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        Bitmap photo = fitInside(bitmap, Math.round(Utils.pageWidth * 0.85f), Math.round(Utils.pageHeight * 0.85f));
        // The radius is 6% of the shorter side: a 1500 by 1000 photo gets 60.
        float radius = Math.min(photo.getWidth(), photo.getHeight()) * 0.06f;
        Path path = new Path();
        // The rectangle starts at 0,0 in the photo's own coordinates, matching the bitmap handed
        // to clipToPath.
        path.addRoundRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()), radius, radius, Path.Direction.CW);
        return clipToPath(photo, path);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        return pageWithCentered(slots.get(0));
    }
}
