// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: the picture in one tint, its luminance overlay-blended with the library's
// default colour (0.6, 0.45, 0.3) at full intensity. An overlay blend is not linear, so it works
// on the pixels rather than through a colour matrix.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {

    private static final float[] COLOR = {0.6f, 0.45f, 0.3f};

    @Override
    int[] filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            float l = luminance(pixels[i]);
            int argb = pixels[i] & 0xff000000;
            for (int c = 0; c < 3; c++) {
                float v = l < 0.5f ? 2f * l * COLOR[c] : 1f - 2f * (1f - l) * (1f - COLOR[c]);
                argb |= channel(v) << (16 - 8 * c);
            }
            pixels[i] = argb;
        }
        return pixels;
    }
}
