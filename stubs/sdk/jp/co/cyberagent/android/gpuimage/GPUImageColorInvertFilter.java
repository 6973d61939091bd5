// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: each colour channel c becomes 1 - c.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    @Override
    ColorMatrix colorMatrix() {
        return rgb(new float[]{-1, 0, 0, 0, -1, 0, 0, 0, -1}, 1f);
    }
}
