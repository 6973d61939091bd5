package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * A square from the centre of the photo, 90% of the shorter page side, cut to a diamond whose
 * corners touch the middle of its sides, in the middle of the page.
 */
public class DiamondAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        // For a 2000 by 2800 page the side is 1800.
        int side = Math.round(Math.min(Utils.pageWidth, Utils.pageHeight) * 0.9f);
        Path path = new Path();
        // The path uses the cropped square's own coordinates, so it must use the same side as the
        // crop. Its corners are the midpoints of the square's edges, which keeps half the area.
        path.moveTo(side / 2f, 0);
        path.lineTo(side, side / 2f);
        path.lineTo(side / 2f, side);
        path.lineTo(0, side / 2f);
        path.close();
        return clipToPath(centerCrop(bitmap, side, side), path);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        return pageWithCentered(slots.get(0));
    }
}
