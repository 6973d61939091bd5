// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: vignette, each pixel mixed towards the vignette colour by a smooth step of
// its distance from the centre (both in fractions of the picture's width and height) between start
// and end; the result is opaque.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float d = (float) Math.hypot((x + 0.5f) / width - center.x, (y + 0.5f) / height - center.y);
                float t = Math.max(0f, Math.min(1f, (d - start) / (end - start)));
                float percent = t * t * (3 - 2 * t);
                int p = pixels[y * width + x];
                int argb = 0xff000000;
                for (int c = 0; c < 3; c++) {
                    float v = ((p >> (16 - 8 * c)) & 0xff) / 255f;
                    argb |= channel(v + (color[c] - v) * percent) << (16 - 8 * c);
                }
                pixels[y * width + x] = argb;
            }
        }
        return pixels;
    }
}
