// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: sepia tone, the library's colour matrix at full intensity.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageSepiaFilter extends GPUImageFilter {

    @Override
    ColorMatrix colorMatrix() {
        return rgb(new float[]{
                0.3588f, 0.7044f, 0.1368f,
                0.2990f, 0.5870f, 0.1140f,
                0.2392f, 0.4696f, 0.0912f}, 0f);
    }
}
