/*
 * Produces a one-photo album page with a round picture. generateFirst crops the input to its
 * centered square and scales it to half the page width; generateAlbumPage clips the first listed
 * image to a circle of radius pageWidth/4 and centers it on a transparent page-sized bitmap.
 */
package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

import timber.log.Timber;

public class RoundAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {

        int cropWidth, cropHeight;
        // The square side is the shorter dimension; a 400x600 bitmap gives a 400x400 crop starting
        // at y=100.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            cropHeight = bitmap.getWidth();
            cropWidth = bitmap.getWidth();
        } else {
            cropWidth = bitmap.getHeight();
            cropHeight = bitmap.getHeight();
        }

        Bitmap center = Bitmap.createBitmap(
                bitmap,
                (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2,
                cropWidth,
                cropHeight);

        return Bitmap.createScaledBitmap(center, Utils.pageWidth / 2, Utils.pageWidth / 2, true);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> images) {


        Bitmap base = images.get(0);
        // Starts transparent, so the circle drawn next is the only opaque area.
        Bitmap origin = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        Timber.d("bMap %dx%d", base.getWidth(), base.getHeight());
        Canvas canvas = new Canvas(origin);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffff0000);

        canvas.drawCircle(Math.round(base.getWidth() / 2), Math.round(base.getHeight() / 2), Utils.pageWidth / 4, paint);
        // SRC_IN keeps photo pixels only where the circle is opaque, so the red never shows and
        // the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(base, 0, 0, paint);


        /**
         * Create finale
         */
        Bitmap finale = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
        Canvas albumPageCreator = new Canvas(finale);
        Timber.d("finale %dx%d", finale.getWidth(), finale.getHeight());
        // Centers the photo; a 1000-wide page and 500-wide photo give decalX 250.
        Integer decalX = (finale.getWidth() - base.getWidth()) / 2;
        Integer decalY = (finale.getHeight() - base.getHeight()) / 2;
        albumPageCreator.drawBitmap(origin, decalX, decalY, null);
        return finale;

    }

}
