/*
 * Shrinks a bitmap to 40% of each side, unpacks its pixels into an int array and runs a
 * sliding-window box blur of radius 8 over rows, then columns, moving the data between two arrays.
 * The result is packed into a new ARGB_8888 bitmap at the reduced size, so callers get a bitmap
 * smaller than the input.
 */
package com.dalronix.piiics.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurred copies of bitmaps for screen backdrops. The bitmap is shrunk first, which makes the blur
 * both cheaper and wider, then box-blurred three times, which is close to a gaussian blur.
 */
public final class BlurBuilder {

    private static final float BITMAP_SCALE = 0.4f;
    private static final int BLUR_RADIUS = 8;

    private BlurBuilder() {
    }

    public static Bitmap blur(Context context, Bitmap image) {
        // Math.max keeps each side at least 1 px; a 1 px side gives round(0.4) = 0, which becomes
        // 1.
        int width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));

        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] buffer = new int[pixels.length];
        // Each pass writes rows from pixels into buffer, then columns from buffer back into
        // pixels, so the blurred result ends in pixels, which setPixels reads.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * One box blur pass along rows (horizontal) or columns, with the edge pixels repeated.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The 17-sample window stays full at the edges because clamped indices repeat the edge
        // pixel, so dividing by window is always correct.
        int window = BLUR_RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -BLUR_RADIUS; i <= BLUR_RADIUS; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // An unsigned shift keeps alpha positive; a signed shift of an opaque pixel would
                // add a negative value.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step by dropping the sample at i-8 and adding the one at
                // i+9, so each output pixel costs constant work.
                int leaving = in[index(line, clamp(i - BLUR_RADIUS, length), width, horizontal)];
                int entering = in[index(line, clamp(i + BLUR_RADIUS + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int index(int line, int position, int width, boolean horizontal) {
        return horizontal ? line * width + position : position * width + line;
    }

    private static int clamp(int position, int length) {
        return Math.max(0, Math.min(length - 1, position));
    }
}
