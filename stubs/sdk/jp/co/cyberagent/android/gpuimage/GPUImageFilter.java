// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: the base of the filters. The library runs a filter as a fragment shader;
// here the same formula runs on the CPU. A filter is either a colour matrix (drawn through
// android.graphics' ColorMatrixColorFilter) or works on the pixels itself; this base class leaves
// the picture unchanged, as the library's plain filter does.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImageFilter {

    /** The picture drawn through this filter, in a new ARGB_8888 bitmap of its size. */
    Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setDensity(source.getDensity()); // drawn 1:1, not scaled between densities
        ColorMatrix matrix = colorMatrix();
        if (matrix != null) {
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(out).drawBitmap(source, 0, 0, paint);
        } else {
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            out.setPixels(filter(pixels, width, height), 0, width, 0, 0, width, height);
        }
        return out;
    }

    /** The filter's colour matrix, or null for a filter that works on the pixels. */
    ColorMatrix colorMatrix() {
        return null;
    }

    /** The filtered pixels (ARGB, row after row). */
    int[] filter(int[] pixels, int width, int height) {
        return pixels;
    }

    /** A colour matrix from a 3x3 RGB matrix (row after row) and one offset (0..1) for each colour; alpha kept. */
    static ColorMatrix rgb(float[] m, float offset) {
        float o = offset * 255f;
        return new ColorMatrix(new float[]{
                m[0], m[1], m[2], 0, o,
                m[3], m[4], m[5], 0, o,
                m[6], m[7], m[8], 0, o,
                0, 0, 0, 1, 0});
    }

    /** A colour value 0..1 as a channel 0..255. */
    static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    /** The luminance (0..1) of an ARGB pixel, by the weights of the library's grey filters. */
    static float luminance(int pixel) {
        return (0.2125f * ((pixel >> 16) & 0xff) + 0.7154f * ((pixel >> 8) & 0xff) + 0.0721f * (pixel & 0xff)) / 255f;
    }
}
