// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: emboss, the library's 3x3 convolution {-2,-1,0; -1,1,1; 0,1,2} (intensity
// 1) on each colour channel, edge pixels repeated beyond the border; alpha kept.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {

    private static final float[] KERNEL = {-2, -1, 0, -1, 1, 1, 0, 1, 2};

    @Override
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int px = Math.max(0, Math.min(width - 1, x + k % 3 - 1));
                    int py = Math.max(0, Math.min(height - 1, y + k / 3 - 1));
                    int p = pixels[py * width + px];
                    r += KERNEL[k] * ((p >> 16) & 0xff);
                    g += KERNEL[k] * ((p >> 8) & 0xff);
                    b += KERNEL[k] * (p & 0xff);
                }
                out[y * width + x] = (pixels[y * width + x] & 0xff000000)
                        | channel(r / 255f) << 16 | channel(g / 255f) << 8 | channel(b / 255f);
            }
        }
        return out;
    }
}
