// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: the hue turned by the given degrees (backwards, as the library does) in
// YIQ space, brightness kept: RGB -> YIQ, the I/Q plane rotated, YIQ -> RGB, as one colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageHueFilter extends GPUImageFilter {

    private final float hue;

    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }

    @Override
    ColorMatrix colorMatrix() {
        double angle = (hue % 360f) * Math.PI / 180f;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        ColorMatrix matrix = rgb(new float[]{1f, 0.9563f, 0.6210f, 1f, -0.2721f, -0.6474f, 1f, -1.1070f, 1.7046f}, 0f);
        matrix.preConcat(rgb(new float[]{1, 0, 0, 0, cos, sin, 0, -sin, cos}, 0f));
        matrix.preConcat(rgb(new float[]{0.299f, 0.587f, 0.114f, 0.595716f, -0.274453f, -0.321263f,
                0.211456f, -0.522591f, 0.31135f}, 0f));
        return matrix;
    }
}
