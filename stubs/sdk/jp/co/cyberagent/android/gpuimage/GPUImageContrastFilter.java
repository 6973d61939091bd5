// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: contrast around mid-grey, c -> (c - 0.5) * contrast + 0.5 (1.0 leaves the
// picture as it is).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends GPUImageFilter {

    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    ColorMatrix colorMatrix() {
        float k = contrast;
        return rgb(new float[]{k, 0, 0, 0, k, 0, 0, 0, k}, 0.5f - 0.5f * k);
    }
}
