/*
 * Center-crops each photo to a square and scales it to half the page width, then lays four such
 * squares out as a 2x2 grid centered vertically on a blank page. The four per-photo methods run
 * identical logic, and generateAlbumPage expects their results at list indices 0 to 3, drawing
 * them at fixed offsets derived from Utils.pageWidth and Utils.pageHeight.
 */
package com.dalronix.piiics.utils.gabarits.fourPhotos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

public class QuadrupleSquareAlbumGabarit extends AlbumGabarit {
    @Override
    public Bitmap generateFirst(Bitmap b) {

        Log.d("ALBUM", "doing generateFirtst of MarginBottom");
        int height;
        int width;
        // The square side is the shorter dimension; a square input takes the else branch with the
        // same result, e.g. 4000x3000 gives a 3000 side.
        if(b.getHeight()>b.getWidth()){
            height = b.getWidth();
            width = b.getWidth();
        }
        else{
            width = b.getHeight();
            height = b.getHeight();
        }
        // Half the excess on each axis centers the crop: for 4000x3000 the origin is x=500, y=0.
        Bitmap modified = Bitmap.createBitmap(b, (b.getWidth()-width)/2, (b.getHeight() - height)/2, width, height);

        // Scaling both sides to pageWidth/2 lets two squares fill a row; with pageWidth 1000 each
        // becomes 500x500, and an odd width leaves a one-pixel column unfilled.
        return Bitmap.createScaledBitmap(modified,Utils.pageWidth/2, Utils.pageWidth/2,true);
    }

    /**
     * Same crop and scale as generateFirst.
     */
    @Override
    public Bitmap generateSecond(Bitmap b) {

        Log.d("ALBUM", "doing generateFirtst of MarginBottom");
        int height;
        int width;
        if(b.getHeight()>b.getWidth()){
            height = b.getWidth();
            width = b.getWidth();
        }
        else{
            width = b.getHeight();
            height = b.getHeight();
        }
        Bitmap modified = Bitmap.createBitmap(b, (b.getWidth()-width)/2, (b.getHeight() - height)/2, width, height);

        return Bitmap.createScaledBitmap(modified,Utils.pageWidth/2, Utils.pageWidth/2,true);
    }

    @Override
    public Bitmap generateThird(Bitmap b) {

        Log.d("ALBUM", "doing generateFirtst of MarginBottom");
        int height;
        int width;
        if(b.getHeight()>b.getWidth()){
            height = b.getWidth();
            width = b.getWidth();
        }
        else{
            width = b.getHeight();
            height = b.getHeight();
        }
        Bitmap modified = Bitmap.createBitmap(b, (b.getWidth()-width)/2, (b.getHeight() - height)/2, width, height);

        return Bitmap.createScaledBitmap(modified,Utils.pageWidth/2, Utils.pageWidth/2,true);
    }

    @Override
    public Bitmap generateFourth(Bitmap b) {

        Log.d("ALBUM", "doing generateFirtst of MarginBottom");
        int height;
        int width;
        if(b.getHeight()>b.getWidth()){
            height = b.getWidth();
            width = b.getWidth();
        }
        else{
            width = b.getHeight();
            height = b.getHeight();
        }
        Bitmap modified = Bitmap.createBitmap(b, (b.getWidth()-width)/2, (b.getHeight() - height)/2, width, height);

        return Bitmap.createScaledBitmap(modified,Utils.pageWidth/2, Utils.pageWidth/2,true);
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> gabarits) {

        // Four square photos laid out as a 2x2 grid, vertically centered
        Bitmap modified = gabarits.get(0);

        // Blank page
        Bitmap board = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
        // The grid is pageWidth tall, so (pageHeight - pageWidth)/2 centers it: on a 1000x1400
        // page the top row starts at y=200 and the bottom row at 700; a page wider than tall gives
        // a negative offset and clips the grid.
        Canvas canvas = new Canvas(board);

        // Top left photo
        canvas.drawBitmap(modified, 0, (Utils.pageHeight - Utils.pageWidth)/2, null);
        // Top right photo
        canvas.drawBitmap(gabarits.get(1), Utils.pageWidth/2, (Utils.pageHeight - Utils.pageWidth)/2, null);
        // Bottom left photo
        canvas.drawBitmap(gabarits.get(2), 0, (Utils.pageHeight - Utils.pageWidth)/2+Utils.pageWidth/2, null);
        // Bottom right photo
        canvas.drawBitmap(gabarits.get(3), Utils.pageWidth/2, (Utils.pageHeight - Utils.pageWidth)/2+Utils.pageWidth/2, null);

        // Pixels outside the grid keep the new bitmap's initial transparent value.
        return board;
    }
}
