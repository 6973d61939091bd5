/*
 * Reads the EXIF orientation tag of an image file and maps orientation values to rotation degrees.
 * rotateViaMatrix returns the given bitmap as it is.
 */
package com.dalronix.piiics.utils;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class PhotoExifHandler {

    public static int getImageOrientation(String imagePath){
        try {
            ExifInterface ei = new ExifInterface(imagePath);
            return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when the file cannot be read. Returning 0 differs from the
        // ORIENTATION_NORMAL default given when the tag is just absent.
        return 0;
    }

    private static int degreesForRotation(int orientation)
    {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 90;
        }
    }

public static Bitmap rotateViaMatrix(Bitmap original, int orientation){

    return original;
}
}
