/*
 * Renders a Bitmap through one of several GPUImage effects picked by a name string. A name reaches
 * a filter method either by reflection in applyFilter or by the switch in applyFilterV2. Both
 * accept the same spellings because the name constants match the method names. Each filter method
 * builds its own GPUImage tied to the application context, loads the input, sets one filter with
 * fixed settings and reads back the rendered bitmap, so calls share no state. The only shared
 * object is the singleton, which holds no fields and serves as the reflection target.
 */
package com.dalronix.piiics.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.dalronix.piiics.PiiicsApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class FilterHandler {

    /**
     * Each value is spelled exactly like a public filter method below, so a string valid for
     * applyFilterV2 also resolves through applyFilter.
     */
    private static final String SEPIA_FILTER = "SepiaFilter";
    private static final String CONTRAST_FILTER = "ContrastFilter";
    private static final String INVERT_FILTER = "InvertFilter";
    private static final String HUE_FILTER = "HueFilter";
    private static final String GRAYSCALE_FILTER = "GrayscaleFilter";
    private static final String SOBEL_FILTER = "SobelFilter";
    private static final String EMBOSS_FILTER = "EmbossFilter";
    private static final String MONO_FILTER = "MonoFilter";
    private static final String VIGNETTE_FILTER = "VignetteFilter";
    private static final String DEFAULT_FILTER = "DefaultFilter";
    /**
     * Created lazily by get and then reused; it has no fields, so every instance behaves the same.
     */
    private static FilterHandler instance = null;

    public static FilterHandler get() {
        if (instance == null) {
            instance = new FilterHandler();
        }
        return instance;
    }

    /**
     * The method applies a filter to the passed Bitmap file.
     * It returns a Bitmap file after applying the filter, or null if the filter method could not be invoked.
     * The filter param must match the name of one of the filter methods, since the method is invoked dynamically.
     */
    public static Bitmap applyFilter(String filter, Bitmap org) {
        // The lookup needs a public method named exactly filter that takes a single Bitmap. For
        // example "SepiaFilter" resolves, while "sepiafilter" throws NoSuchMethodException and the
        // call ends by returning null.
        Class r = get().getClass();
        Method m;
        try {
            m = r.getMethod(filter, Bitmap.class);
            // The filter methods are static, so invoke ignores the receiver. An exception thrown
            // inside a filter arrives wrapped in InvocationTargetException and also yields null.
            return (Bitmap) m.invoke(get(), org);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap applyFilterV2(String filterName, Bitmap org) {
        switch (filterName) {
            // The default label shares the DefaultFilter branch, so an unknown name such as
            // "BlurFilter" returns the input bitmap itself rather than null. A null name throws
            // NullPointerException from the string switch.
            default:
            case DEFAULT_FILTER:
                return DefaultFilter(org);
            case SEPIA_FILTER:
                return SepiaFilter(org);
            case CONTRAST_FILTER:
                return ContrastFilter(org);
            case INVERT_FILTER:
                return InvertFilter(org);
            case HUE_FILTER:
                return HueFilter(org);
            case GRAYSCALE_FILTER:
                return GrayscaleFilter(org);
            case SOBEL_FILTER:
                return SobelFilter(org);
            case EMBOSS_FILTER:
                return EmbossFilter(org);
            case MONO_FILTER:
                return MonoFilter(org);
            case VIGNETTE_FILTER:
                return VignetteFilter(org);
        }

    }

    public static Bitmap SepiaFilter(Bitmap org) {

        // A fresh GPUImage per call keeps one filter from carrying over into the next call; the
        // application instance supplies the context.
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(org);
        GPUImageSepiaFilter SepiaFilter = new GPUImageSepiaFilter();
        mGPUImage.setFilter(SepiaFilter);
        // Runs the filter on the loaded image and hands back the rendered result as a Bitmap.
        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();


        return bmp;
    }

    public static Bitmap ContrastFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        // Contrast is fixed at 2.0; callers cannot supply their own value.
        GPUImageContrastFilter ContrastFilter = new GPUImageContrastFilter(2.0f);

        mGPUImage.setFilter(ContrastFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap InvertFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        GPUImageColorInvertFilter InvertFilter = new GPUImageColorInvertFilter();

        mGPUImage.setFilter(InvertFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap HueFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        // Hue is shifted by a fixed 90 degrees.
        GPUImageHueFilter HueFilter = new GPUImageHueFilter(90f);

        mGPUImage.setFilter(HueFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap GrayscaleFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        GPUImageGrayscaleFilter GrayscaleFilter = new GPUImageGrayscaleFilter();

        mGPUImage.setFilter(GrayscaleFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap SobelFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        GPUImageSobelEdgeDetection SobelFilter = new GPUImageSobelEdgeDetection();

        mGPUImage.setFilter(SobelFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap EmbossFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        GPUImageEmbossFilter EmbossFilter = new GPUImageEmbossFilter();

        mGPUImage.setFilter(EmbossFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap MonoFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        GPUImageMonochromeFilter MonoFilter = new GPUImageMonochromeFilter();

        mGPUImage.setFilter(MonoFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    public static Bitmap VignetteFilter(Bitmap org) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());

        mGPUImage.setImage(org);
        // The centre (0.5, 0.5) is in normalized coordinates, so the vignette sits in the middle
        // of the image whatever its pixel size.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        float[] vignetteColor = new float[]{0.0f, 0.0f, 0.0f};
        // Black vignette that starts darkening at distance 0.3 from the centre and reaches full
        // strength at 0.75.
        GPUImageVignetteFilter VignetteFilter = new GPUImageVignetteFilter(centerPoint, vignetteColor, 0.3f, 0.75f);

        mGPUImage.setFilter(VignetteFilter);

        Bitmap bmp = mGPUImage.getBitmapWithFilterApplied();

        return bmp;
    }

    /**
     * Returns the bitmap unchanged.
     */
    public static Bitmap DefaultFilter(Bitmap org) {


        // The same object is returned, not a copy, so changes to the result also change the
        // caller's input.
        return org;

    }

}
