package com.dalronix.piiics.utils;

import android.graphics.Bitmap;

/**
 * Bitmap size changes.
 */
public final class TransformationHandler {

    private TransformationHandler() {
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, so that its longer side is size pixels; for
     * example 1600x800 with size 400 gives 400x200.
     */
    public static Bitmap generateThumbnail(Bitmap bitmap, int size) {
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Bitmaps smaller than size are enlarged. The 1 pixel floor keeps thin images valid:
        // 4000x10 with size 400 gives 400x1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
