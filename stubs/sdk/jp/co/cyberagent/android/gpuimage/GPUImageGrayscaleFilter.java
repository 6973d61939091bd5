// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: every colour replaced by its luminance.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    @Override
    ColorMatrix colorMatrix() {
        return rgb(new float[]{
                0.2125f, 0.7154f, 0.0721f,
                0.2125f, 0.7154f, 0.0721f,
                0.2125f, 0.7154f, 0.0721f}, 0f);
    }
}
