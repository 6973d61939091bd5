package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * A square from the centre of the photo, 80% of the shorter page side, with rounded corners, in the
 * middle of the page.
 */
public class RoundedSquareAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        // For a 2000 by 2800 page the side is 1600.
        int side = Math.round(Math.min(Utils.pageWidth, Utils.pageHeight) * 0.8f);
        Path path = new Path();
        // The corner radius is a tenth of the side, so 160 for a side of 1600.
        path.addRoundRect(new RectF(0, 0, side, side), side * 0.1f, side * 0.1f, Path.Direction.CW);
        return clipToPath(centerCrop(bitmap, side, side), path);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        return pageWithCentered(slots.get(0));
    }
}
