// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), written for this project in place of
// the OpenGL ES library: it takes a picture and a filter and gives the filtered picture back as a
// new bitmap, the filter worked out on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;

    /**
     * Context ignored; library throws without OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** The image drawn through the filter, in a new bitmap of its size; the image itself is left as it is. */
    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(image);
    }
}
