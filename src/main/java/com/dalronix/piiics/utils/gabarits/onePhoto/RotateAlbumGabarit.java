package com.dalronix.piiics.utils.gabarits.onePhoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

/**
 * The whole photo in a white border, as a print laid on the page: it fits in 70% of the page and
 * is turned by ROTATION degrees around the page centre.
 */
public class RotateAlbumGabarit extends AlbumGabarit {

    private static final float ROTATION = -8f;

    @Override
    public Bitmap generateFirst(Bitmap bitmap) {
        Bitmap photo = fitInside(bitmap, Math.round(Utils.pageWidth * 0.7f), Math.round(Utils.pageHeight * 0.7f));
        // The border is 4% of the shorter side: a 1000 by 700 photo gets 28 pixels, so the frame
        // is 1056 by 756.
        int border = Math.round(Math.min(photo.getWidth(), photo.getHeight()) * 0.04f);
        Bitmap framed = Bitmap.createBitmap(photo.getWidth() + 2 * border, photo.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(photo, border, border, null);
        // Only framed is returned, so photo is not used again once it is drawn onto the frame.
        photo.recycle();
        return framed;
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> slots) {
        Bitmap slot = slots.get(0);
        Bitmap page = newPage();
        Canvas canvas = new Canvas(page);
        // The rotation only affects what is drawn after it. Its pivot is the page centre, so the
        // centred print stays centred.
        canvas.rotate(ROTATION, Utils.pageWidth / 2f, Utils.pageHeight / 2f);
        // Filtering and anti-aliasing smooth the slanted edges that the rotation produces.
        canvas.drawBitmap(slot, (Utils.pageWidth - slot.getWidth()) / 2f, (Utils.pageHeight - slot.getHeight()) / 2f,
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return page;
    }
}
