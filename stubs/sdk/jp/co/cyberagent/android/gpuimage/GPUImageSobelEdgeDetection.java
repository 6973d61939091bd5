// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: Sobel edge detection, the picture turned to grey, then at each pixel the
// length of the horizontal and vertical Sobel gradients as an opaque grey (edges light, flat areas
// black); edge pixels repeated beyond the border.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSobelEdgeDetection extends GPUImageFilter {

    @Override
    int[] filter(int[] pixels, int width, int height) {
        float[] grey = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) grey[i] = luminance(pixels[i]);
        int[] out = new int[pixels.length];
        float[] n = new float[9]; // the 3x3 neighbourhood, top left first
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < 9; k++) {
                    int px = Math.max(0, Math.min(width - 1, x + k % 3 - 1));
                    int py = Math.max(0, Math.min(height - 1, y + k / 3 - 1));
                    n[k] = grey[py * width + px];
                }
                float h = -n[0] - 2 * n[1] - n[2] + n[6] + 2 * n[7] + n[8];
                float v = -n[6] - 2 * n[3] - n[0] + n[8] + 2 * n[5] + n[2];
                int g = channel((float) Math.sqrt(h * h + v * v));
                out[y * width + x] = 0xff000000 | g << 16 | g << 8 | g;
            }
        }
        return out;
    }
}
