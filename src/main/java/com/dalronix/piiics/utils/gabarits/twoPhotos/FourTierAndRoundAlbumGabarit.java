/*
 * Builds a two-photo album page with a round inset. generateFirst center-crops the first photo to
 * a 3:4 portrait and scales it to full page height. generateSecond center-crops the second photo
 * to a square, scales it to a quarter of page height and masks it to a circle. generateAlbumPage
 * expects those two results in that order: it draws the portrait at the top-left of a blank page
 * and overlays the circle near its lower-right edge.
 */
package com.dalronix.piiics.utils.gabarits.twoPhotos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.utils.gabarits.AlbumGabarit;

import java.util.ArrayList;

public class FourTierAndRoundAlbumGabarit extends AlbumGabarit {

    @Override
    public Bitmap generateFirst(Bitmap bMap) {
        Log.d("ALBUM","doing generateFirtst of MarginBottom");
        int h;
        int w;

        // Crops whichever side is too long for 3:4; a 1000x1000 input gives a 750x1000 crop
        // starting at x=125.
        if(bMap.getWidth() > (bMap.getHeight()*3)/4){
            h=bMap.getHeight();
            w=(bMap.getHeight()*3)/4;
        }else{
            w=bMap.getWidth();
            h=(bMap.getWidth()*4)/3;
        }

        bMap=Bitmap.createBitmap(bMap,(bMap.getWidth()-w)/2,(bMap.getHeight()-h)/2,w,h);

        // Keeps the 3:4 ratio while filling the full page height.
        bMap=Bitmap.createScaledBitmap(bMap,(Utils.pageHeight*3)/4,Utils.pageHeight,true);
        return bMap;
    }

    @Override
    public Bitmap generateSecond(Bitmap bMap) {
        Log.d("ALBUM","doing generateFirtst of MarginBottom");
        int h;
        int w;

        // The square crop's side is the shorter of width and height.
        if(bMap.getHeight() > bMap.getWidth()){
            h=bMap.getWidth();
            w=bMap.getWidth();
        }else{
            w=bMap.getHeight();
            h=bMap.getHeight();
        }

        bMap=Bitmap.createBitmap(bMap,(bMap.getWidth()-w)/2,(bMap.getHeight()-h)/2,w,h);
        Bitmap resizedbitmap=Bitmap.createScaledBitmap(bMap, Utils.pageHeight/4, Utils.pageHeight/4, true);
        bMap.recycle();

        Bitmap output = Bitmap.createBitmap(resizedbitmap.getWidth(),
                resizedbitmap.getHeight(), resizedbitmap.getConfig());
        Canvas canvas = new Canvas(output);

        final int color = 0xffff0000;
        final Paint paint = new Paint();

        // Draw a filled circle, then keep only the part of the photo inside it
        paint.setAntiAlias(true);
        paint.setColor(color);
        // A radius of pageHeight/8 centered at (pageHeight/8, pageHeight/8) exactly fills the
        // pageHeight/4 square.
        canvas.drawCircle(Utils.pageHeight/8, Utils.pageHeight/8, Utils.pageHeight/8, paint);
        // SRC_IN keeps photo pixels only where the circle was drawn, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(resizedbitmap, 0, 0, paint);
        resizedbitmap.recycle();

        return output;
    }

    @Override
    public Bitmap generateAlbumPage(ArrayList<Bitmap> vBm) {
        Bitmap page = vBm.get(0);

        int pWidth=Utils.pageWidth;
        int pHeight=Utils.pageHeight;

        Bitmap bmOut = Bitmap.createBitmap(pWidth,pHeight, Bitmap.Config.ARGB_8888);
        Canvas cnv   = new Canvas(bmOut);
        cnv.drawBitmap(page, 0, 0, null);
        Bitmap bm2= vBm.get(1);
        // Centers the circle on the portrait's right edge; with pageHeight 800, x = 600-100 = 500
        // and y = 520.
        cnv.drawBitmap(bm2,((pHeight*3)/4)-(pHeight/8),((pHeight*3)/4)-80,null);

        return bmOut;
    }
}
