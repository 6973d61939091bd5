/*
 * Turns one photo of a creation into a printable bitmap through a series of static steps that read
 * and write a shared PhotoDataModelV2. The original is downloaded or copied into a local originals
 * folder and resized, and a canvas size (the groundwork) is chosen from the photo type and
 * orientation. The photo is then cropped, optionally masked to a circle and filtered, and a
 * background is loaded with polaroid text drawn onto it. Photo and background are composed,
 * stickers are drawn on top, and the results are written as files under the app's files directory.
 * Each step depends on fields set by earlier steps, such as the groundwork, backgroundWithText and
 * croppedAndFilteredPhoto, and most steps append a progress log to the StringBuffer they receive.
 */
package com.dalronix.piiics.data.photo_creator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.enums.PortraitMode;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.editor_print_v2.Dimens;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.services.PhotoDataModelV2;
import com.dalronix.piiics.utils.DraftsUtils;
import com.dalronix.piiics.utils.Headers;
import com.dalronix.piiics.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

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

import timber.log.Timber;

/**
 * Holds no instance state: the only shared data are the constants below and the PhotoDataModelV2
 * or CreationPhotoBean passed to each call, which the methods change in place and usually also
 * return.
 */
public class PhotoCreatorUtil {
    public static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";
    /**
     * Integer progress codes for a photo; the code shown only writes PREPARED_FOR_DOWNLOAD,
     * DOWNLOADING, DOWNLOADED and ERROR, through setState in loadAndSaveOriginalBitmap.
     */
    public static final int PHOTO_STATE_PREPARED = 0;
    public static final int PHOTO_STATE_PROCESSING = 1;
    public static final int PHOTO_STATE_FINISHED = 2;
    public static final int PHOTO_STATE_ERROR = 3;

    public static final int PHOTO_STATE_PREPARED_FOR_DOWNLOAD = 4;
    public static final int PHOTO_STATE_DOWNLOADING = 5;
    public static final int PHOTO_STATE_DOWNLOADED = 6;

    public static final int PHOTO_STATE_RESIZE_ORIGIN = 7;
    public static final int PHOTO_STATE_RESIZED_ORIGIN = 8;

    public static final int PHOTO_STATE_CREATE_GROUNDWORK = 9;
    public static final int PHOTO_STATE_CREATED_GROUNDWORK = 10;

    public static final int PHOTO_STATE_START_PUT_BACKGROUND = 11;
    public static final int PHOTO_STATE_END_PUT_BACKGROUND = 11;

    public static final int PHOTO_STATE_START_PUT_TEXT = 13;
    public static final int PHOTO_STATE_END_PUT_TEXT = 14;

    public static final int PHOTO_STATE_START_PUT_BORDER = 15;
    public static final int PHOTO_STATE_END_PUT_BORDER = 16;

    public static final int PHOTO_STATE_START_CROP_PHOTO = 17;
    public static final int PHOTO_STATE_END_CROP_PHOTO = 18;

    public static final int PHOTO_STATE_START_PUT_FILTER = 19;
    public static final int PHOTO_STATE_END_PUT_FILTER = 20;

    public static final int PHOTO_STATE_START_PUT_TOGETHER = 21;
    public static final int PHOTO_STATE_END_PUT_TOGETHER = 22;

    public static final int PHOTO_STATE_START_PUT_STICKERS = 23;
    public static final int PHOTO_STATE_END_PUT_STICKERS = 24;

    public static final int PHOTO_STATE_START_SAVE_FINAL_BITMAP = 25;
    public static final int PHOTO_STATE_END_SAVE_FINAL_BITMAP = 26;

    /**
     * Folder name relative to the app's files directory; getOriginDirPath creates it when missing
     * and returns its absolute path.
     */
    private static final String originalPhotoPath = "ORIGINAL_PHOTOS";
    /**
     * Appended after PRINTS/<idCreation> by getFinalDirPath and getCropDirPath, so each creation
     * gets separate FINAL and CROP subfolders under one root.
     */
    private static final String finalPathSuffix = "/FINAL/";
    private static final String cropPathSuffix = "/CROP/";
    /**
     * Crop and final files share this prefix and differ only by folder and extension, PNG for
     * crops and JPEG for finals, so position 3 gives CROP/photo_3.png and FINAL/photo_3.jpg.
     */
    private static final String finalPhotoNamePrefix = "photo_";
    private static final String cropPhotoNamePrefix = "photo_";
    private static final String finalPhotoNameSuffix = ".jpg";
    private static final String cropPhotoNameSuffix = ".png";

    /**
     * Total number of download attempts: the retry loop throws once a failure happens with
     * tryCount at 11, so tries 0 through 11 make twelve attempts.
     */
    private static final int MAX_TRY_COUNT_FOR_DOWNLOAD_ORIGINAL_FILE = 12;
    /**
     * Pixel tolerance on either side of Utils.pageHeight within which calculateDimesForCropOrigin
     * treats the short side of an original as already normalized.
     */
    private static final int deltaForMinSideOfPicture = 2;


    /**
     * Draws every sticker on a copy of the final bitmap and stores the copy as the new final
     * bitmap. Sticker positions are scaled by the groundwork size, which matches the final bitmap
     * that putAllTogether creates at groundwork width and height.
     */
    public static PhotoDataModelV2 drawStickersV2(StringBuffer sb, PhotoDataModelV2 photoDataModelV2) {
        String msg = String.format("Draw Stickers");
        sb.append(msg);

        Bitmap photoWithText = photoDataModelV2.getFinalBitmap();
        // Drawing goes into a new bitmap with the same size and config, because a Canvas needs a
        // mutable bitmap and the incoming final bitmap may not be one.
        Bitmap b = Bitmap.createBitmap(photoWithText.getWidth(), photoWithText.getHeight(), photoWithText.getConfig());
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(photoWithText, 0, 0, null);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);

        // Sorts the model's sticker list in place by ascending index, so stickers with higher
        // indexes are drawn later and end up on top. The sort is stable, so equal indexes keep
        // their list order.
        Collections.sort(photoDataModelV2.getData().getStickers(), (lhs, rhs) -> Integer.compare(lhs.getIndex(), rhs.getIndex()));
        for (CreationPhotoStickerBean stickerBean : photoDataModelV2.getData().getStickers()) {

            // Only the first entry of each bean's sticker list is used, and it is decoded from its
            // file at full size before scaling.
            Bitmap imageStickerBitmap = BitmapFactory.decodeFile(stickerBean.getStickers().get(0).getStickerFilePath());

            Matrix matrix = new Matrix();
            // The scale makes the resized width equal the sticker's stored width. For example, a
            // 500 px wide image with a stored width of 250 gives 0.5, so a 500×400 sticker becomes
            // 250×200.
            float scaleSticker = stickerBean.getWidth() / imageStickerBitmap.getWidth();
            // The rotation is about the origin, but createBitmap with a matrix sizes its output to
            // the rotated bounding box, so only the angle matters and the later centering uses
            // that box.
            matrix.postRotate(stickerBean.getAngle());

            Bitmap copied = Bitmap.createBitmap(imageStickerBitmap, 0, 0, imageStickerBitmap.getWidth(), imageStickerBitmap.getHeight());
            Bitmap resized = Bitmap.createScaledBitmap(copied, (int) (copied.getWidth() * scaleSticker), (int) (copied.getHeight() * scaleSticker), true);

            // Each intermediate bitmap is recycled once it has been consumed, which keeps memory
            // from growing with the number of stickers.
            copied.recycle();

            Bitmap rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
            resized.recycle();

            // The stored center is a fraction of the groundwork, and half the rotated size is
            // subtracted so the sticker is centered there. With a groundwork 1800 wide, an x
            // fraction of 0.5 and a rotated width of 200, the left edge is 900 − 100 = 800.
            canvas.drawBitmap(rotatedBitmap,
                    photoDataModelV2.getGroundwork().getWidth() * stickerBean.getOriginCenterPointXPercent() - rotatedBitmap.getWidth() / 2f,
                    photoDataModelV2.getGroundwork().getHeight() * stickerBean.getOriginCenterPointYPercent() - rotatedBitmap.getHeight() / 2f,
                    paint1);

            rotatedBitmap.recycle();
        }
        photoDataModelV2.setFinalBitmap(b);
        return photoDataModelV2;
    }


    /**
     * Replaces the cropped photo with a filtered version; passing a null filterType falls back to
     * the filter stored on the photo data.
     */
    public static PhotoDataModelV2 putFilterV2( PhotoDataModelV2 photoDataModelV2, FilterTypeEnum filterType) {

        FilterTypeEnum fte;

        if (filterType == null) {
            fte = photoDataModelV2.getData().getFilterType();
        } else {
            fte = filterType;
        }
        // The previous bitmap is not recycled here. GPUImage filters return a new bitmap, while
        // DEFAULT and unlisted filter types hand back the same object.
        photoDataModelV2.setCroppedAndFilteredPhoto(PhotoCreatorUtil.getPhotoBitmapAppliedByFilter(photoDataModelV2.getCroppedAndFilteredPhoto(), fte));

        return photoDataModelV2;
    }


    /**
     * Produces the cropped photo for the model and saves it as a PNG in the creation's CROP
     * folder, writing that path back onto the photo data.
     */
    public static PhotoDataModelV2 cropBitmapV2(StringBuffer sb, PhotoDataModelV2 photoDataModelV2) throws InterruptedException, ExecutionException, IOException {
        sb.append(String.format("cropBitmapV2:  %s\n", photoDataModelV2.getData().getOriginalPhotoPath()));
        int intendedSizeWidth;
        int intendedSizeHeight;

        Bitmap croppedBitmap = null;

        // When an earlier run already saved a crop, that file is decoded as is, so resizing and
        // the ROUND mask are not applied again; the mask is already in the saved PNG.
        if (!TextUtils.isEmpty(photoDataModelV2.getData().getCroppedPhotoPath())) {
            croppedBitmap = BitmapFactory.decodeFile(photoDataModelV2.getData().getCroppedPhotoPath());
        } else {
            if (photoDataModelV2.getData().getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
                // Square photos get a square target for DEFAULT, BORDER and ROUND, while POLAROID
                // gets a 4:3 landscape target.
                switch (photoDataModelV2.getData().getLayoutType()) {
                    case DEFAULT:
                        intendedSizeWidth = Utils.stdSmall;
                        intendedSizeHeight = Utils.stdSmall;
                        break;
                    case BORDER:
                        // The 160 px removed equals the 80 px margin on each side at which
                        // putAllTogether places BORDER and POLAROID photos.
                        intendedSizeWidth = Utils.stdSmall - 160;
                        intendedSizeHeight = Utils.stdSmall - 160;
                        break;
                    case ROUND:
                        // ROUND uses 90% of the small side, truncated to int; for example, a
                        // stdSmall of 1000 gives a 900×900 target.
                        intendedSizeWidth = (int) (Utils.stdSmall * 0.9);
                        intendedSizeHeight = (int) (Utils.stdSmall * 0.9);
                        break;
                    case POLAROID:
                        intendedSizeWidth = Utils.stdSmall - 160;
                        // Polaroid height is three quarters of the width; if stdSmall were 1360,
                        // the width would be 1200 and the height 900.
                        intendedSizeHeight = (int) (intendedSizeWidth * 3f / 4f);
                        break;
                    default:
                        // Layout types not listed fall back to a 0×0 target.
                        intendedSizeWidth = 0;
                        intendedSizeHeight = 0;
                        break;
                }

            } else {
                switch (photoDataModelV2.getData().getLayoutType()) {
                    case DEFAULT:
                        // Portrait and landscape use the same two standard sides, swapped between
                        // width and height.
                        intendedSizeWidth = photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdSmall : Utils.stdBig;
                        intendedSizeHeight = photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdBig : Utils.stdSmall;
                        break;
                    case BORDER:
                        intendedSizeWidth = photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdSmall : Utils.stdBig;
                        intendedSizeWidth -= 160;
                        intendedSizeHeight = photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdBig : Utils.stdSmall;
                        intendedSizeHeight -= 160;
                        break;
                    case ROUND:
                        intendedSizeWidth = (int) (Utils.stdSmall * 0.9);
                        intendedSizeHeight = (int) (Utils.stdSmall * 0.9);
                        break;
                    case POLAROID:
                        // Standard polaroid photos take their exact size from the image region
                        // rectangles defined in Utils for each orientation.
                        intendedSizeWidth = photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT ? Utils.imageRegionStandardPortreitPolaroid.width() : Utils.imageRegionStandardLandscapePolaroid.width();
                        intendedSizeHeight = photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT ? Utils.imageRegionStandardPortreitPolaroid.height() : Utils.imageRegionStandardLandscapePolaroid.height();
                        break;
                    default:
                        intendedSizeWidth = 0;
                        intendedSizeHeight = 0;
                        break;
                }
            }

            // Override together with centerCrop makes Glide scale the original to cover the target
            // and cut away the overflow from the center, so the bitmap comes out at exactly the
            // target size.
            RequestOptions requestOptions = new RequestOptions().override(intendedSizeWidth, intendedSizeHeight).centerCrop();
            try {
                croppedBitmap = loadBitmap(requestOptions, photoDataModelV2.getData().getOriginalPhotoPath());
                // The circular mask is applied right after loading, so the saved PNG already has
                // transparent corners.
                if (photoDataModelV2.getData().getLayoutType() == LayoutTypeEnum.ROUND){
                    croppedBitmap = getCircularBitmap(croppedBitmap);
                }
            } catch (ExecutionException | InterruptedException e) {
                Timber.e(e);
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        photoDataModelV2.setCroppedAndFilteredPhoto(croppedBitmap);

        // PNG keeps the transparent corners of a round crop. Storing the returned path on the
        // photo data sends later calls for this photo into the decode branch above.
        String placeToSave = PhotoCreatorUtil.saveCropBitmapToFile(photoDataModelV2.getCroppedAndFilteredPhoto(), photoDataModelV2.getData());
        sb.append(String.format("Saved CropBitmap %s \n", placeToSave));
        photoDataModelV2.getData().setCroppedPhotoPath(placeToSave);

        return photoDataModelV2;
    }

    /**
     * Loads a bitmap through Glide and blocks until it is ready, so it must run off the main
     * thread, where Glide refuses a blocking get().
     */
    public static Bitmap loadBitmap(RequestOptions requestOptions, String imageUrlPath) throws Exception {
        // Adding the current time to the signature gives every call its own cache key; together
        // with no disk cache and skipped memory cache, the image is always decoded anew.
        requestOptions.signature(new ObjectKey(imageUrlPath + System.currentTimeMillis()));

        Bitmap result = null;

        // The loop makes a single attempt. After a failure it logs, sleeps 200 ms and exits with
        // result still null.
        for (int i = 0; i < 1; ++i) {
            try {
                result = GlideApp.with(PiiicsApplication.getInstance()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(requestOptions)
                        .load(imageUrlPath)
                        .submit()
                        .get();

                break;
            } catch (ExecutionException | InterruptedException e) {

                Timber.e(e);
                //wait for retry
                Thread.sleep(200L);
            }
        }

        // A failed load therefore ends in a NullPointerException here, so the method never returns
        // null.
        return Objects.requireNonNull(result);
    }

    /**
     * Masks a bitmap to a circle with transparent surroundings and recycles the input, so callers
     * must keep only the returned bitmap.
     */
    public static Bitmap getCircularBitmap(Bitmap sourceBitmap) {

        // ARGB_8888 is needed for the alpha channel that makes the area outside the circle
        // transparent.
        Bitmap output = Bitmap.createBitmap(sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int color = 0xFF424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, sourceBitmap.getWidth(),
                sourceBitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The circle is centered with a radius of half the width, which is the inscribed circle
        // for square input; a 900×900 bitmap gives center (450, 450) and radius 450.
        canvas.drawCircle(Math.round(sourceBitmap.getWidth() / 2f), Math.round(sourceBitmap.getHeight() / 2f), Math.round(sourceBitmap.getWidth() / 2f), paint);
        // SRC_IN keeps source pixels only where the circle was painted, so the paint color only
        // needs to be fully opaque and its RGB value never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, rect, rect, paint);
        sourceBitmap.recycle();
        return output;
    }


    /**
     * Text is drawn only for paid designs with the POLAROID layout; free designs and every other
     * combination leave the model unchanged.
     */
    public static PhotoDataModelV2 putText(PhotoDataModelV2 photoDataModelV2) {
        if (photoDataModelV2.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN) {

        } else if (photoDataModelV2.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_PAID_DESIGN) {
            if (photoDataModelV2.getData().getLayoutType() == LayoutTypeEnum.POLAROID) {
                putTextForPolaroidLayoutV2(photoDataModelV2);
            }
        }
        return photoDataModelV2;
    }


    /**
     * Loads the background image at exactly groundwork size into backgroundWithText. Without a
     * background path, backgroundWithText is left as it was.
     */
    public static PhotoDataModelV2 putBackground(PhotoDataModelV2 photoDataModelV2) throws ExecutionException, InterruptedException {
        if (photoDataModelV2.getData().getBackground() != null && !TextUtils.isEmpty(photoDataModelV2.getData().getBackground().getBackgroundFilePath())) {
            try {

                // centerCrop with the groundwork size makes the background cover the canvas. The
                // time-based signature and disabled caches force a fresh load on each call, and
                // get() blocks until it finishes.
                Bitmap photoWithBackground = GlideApp.with(PiiicsApplication.getInstance())
                        .asBitmap()
                        .centerCrop()
                        .load(photoDataModelV2.getData().getBackground().getBackgroundFilePath())
                        .signature(new ObjectKey(photoDataModelV2.getData().getBackground().getBackgroundFilePath() + System.currentTimeMillis()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(photoDataModelV2.getGroundwork().getWidth(), photoDataModelV2.getGroundwork().getHeight())
                        .get();
                // Rescaling forces the exact groundwork dimensions whatever size Glide returned,
                // so the background lines up with the canvas in putAllTogether.
                photoWithBackground = Bitmap.createScaledBitmap(photoWithBackground, photoDataModelV2.getGroundwork().getWidth(), photoDataModelV2.getGroundwork().getHeight(), false);
                photoDataModelV2.setBackgroundWithText(photoWithBackground);

            } catch (ExecutionException | InterruptedException e) {

                throw e;
            }
        }

        return photoDataModelV2;
    }

    /**
     * Dispatches on the filter type and returns the resulting bitmap; the input bitmap is never
     * recycled here.
     */
    public static Bitmap getPhotoBitmapAppliedByFilter(Bitmap originalPhotoBitmap, FilterTypeEnum filterTypeEnum) {

        switch (filterTypeEnum) {
            case SEPIA:
                originalPhotoBitmap = SepiaFilter(originalPhotoBitmap);
                break;
            case CONTRAST:
                originalPhotoBitmap = ContrastFilter(originalPhotoBitmap);
                break;
            case INVERT:
                originalPhotoBitmap = InvertFilter(originalPhotoBitmap);
                break;
            case HUE:
                originalPhotoBitmap = HueFilter(originalPhotoBitmap);
                break;
            case GRAYSCALE:
                originalPhotoBitmap = GrayscaleFilter(originalPhotoBitmap);
                break;
            case SOBEL:
                originalPhotoBitmap = SobelFilter(originalPhotoBitmap);
                break;
            case EMBOSS:
                originalPhotoBitmap = EmbossFilter(originalPhotoBitmap);
                break;
            case MONO:
                originalPhotoBitmap = MonoFilter(originalPhotoBitmap);
                break;
            case VIGRETTE:
                originalPhotoBitmap = VignetteFilter(originalPhotoBitmap);
                break;
            case DEFAULT:
                originalPhotoBitmap = defaultFilter(originalPhotoBitmap);
                break;
            // Enum values not listed above return the input unchanged.
            default:
                break;
        }

        return originalPhotoBitmap;
    }

    private static Bitmap defaultFilter(Bitmap sourceBitmap) {
        return sourceBitmap;
    }

    /**
     * Each filter creates a fresh GPUImage with the application context, renders the bitmap
     * offscreen with a single filter and returns a new bitmap holding the result.
     */
    private static Bitmap SepiaFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        mGPUImage.setFilter(new GPUImageSepiaFilter());
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap ContrastFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        // Applies a fixed contrast factor of 2.0 rather than a user-chosen level.
        mGPUImage.setFilter(new GPUImageContrastFilter(2.0f));
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap InvertFilter(final Bitmap origin) {
        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        mGPUImage.setFilter(new GPUImageColorInvertFilter());
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap HueFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        // Shifts the hue by a fixed 90 degrees.
        mGPUImage.setFilter(new GPUImageHueFilter(90.0f));
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap GrayscaleFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        mGPUImage.setFilter(new GPUImageGrayscaleFilter());
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap SobelFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        mGPUImage.setFilter(new GPUImageSobelEdgeDetection());
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap EmbossFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        mGPUImage.setFilter(new GPUImageEmbossFilter());
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap MonoFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        mGPUImage.setFilter(new GPUImageMonochromeFilter());
        return mGPUImage.getBitmapWithFilterApplied();
    }

    private static Bitmap VignetteFilter(final Bitmap origin) {

        GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
        mGPUImage.setImage(origin);
        // The center is in normalized coordinates, so (0.5, 0.5) is the middle of the image
        // whatever its size.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        // Darkens toward black, ramping between 0.3 and 0.75 of the distance from the center.
        mGPUImage.setFilter(new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f));
        return mGPUImage.getBitmapWithFilterApplied();
    }

    /**
     * Draws the photo text into the polaroid text region of backgroundWithText, cut at the end to
     * the longest prefix that fits the region width and centered vertically in the region.
     */
    public static PhotoDataModelV2 putTextForPolaroidLayoutV2(PhotoDataModelV2 photoDataModelV2) {
        // Text that is empty or only whitespace draws nothing.
        if (TextUtils.isEmpty(photoDataModelV2.getData().getText().trim())) {
            return photoDataModelV2;
        }

        // The text region depends on whether the photo is square, standard portrait or standard
        // landscape.
        Rect polaroidBiggerRectDependsGroundWork;
        if (photoDataModelV2.getData().getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
            polaroidBiggerRectDependsGroundWork = Utils.textRegionSquarePolaroid;
        } else {
            if (photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT) {
                polaroidBiggerRectDependsGroundWork = Utils.textRegionStandardPortretPolaroid;
            } else {
                polaroidBiggerRectDependsGroundWork = Utils.textRegionStandardLandscapePolaroid;
            }
        }
        // The text is drawn into backgroundWithText in place, so that bitmap must already be set,
        // which putBackground does, and it must be mutable for the Canvas.
        Canvas canvas = new Canvas(photoDataModelV2.getBackgroundWithText());
        // The font name on the photo data is resolved as a file under the assets folder fonts/.
        Typeface font = Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(), "fonts/" + photoDataModelV2.getData().getTextFont());
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unparsable string.
        textPaint.setColor(Color.parseColor(photoDataModelV2.getData().getTextColor()));
        // The text height scales with the region: half its height, for example 100 px for a 200 px
        // tall region.
        textPaint.setTextSize((float) (polaroidBiggerRectDependsGroundWork.height()) / 2);
        textPaint.setTypeface(font);

        int viewWidth = polaroidBiggerRectDependsGroundWork.width();
        String textForDraw = "";
        String message = photoDataModelV2.getData().getText();
        int textWidth = 0;

        // keep the longest prefix of the text that still fits into the region
        int i = 1;
        // The prefix grows one character at a time until its width reaches the region width. With
        // a region 600 wide, where "Summe" measures 590 and "Summer" 640, "Summe" is drawn. If
        // even the first character does not fit, nothing is drawn.
        while (i <= message.length()) {

            String success = message.substring(0, i);
            int currentTextWidth = (int) textPaint.measureText(success);

            if (currentTextWidth < viewWidth) {
                textForDraw = success;
                textWidth = currentTextWidth;
                i++;
            } else {
                break;
            }
        }

        Timber.d("viewWidth %d, textWidth %d, text %s, left %d, top %d, right%d, bottom %d", viewWidth, textWidth, message, polaroidBiggerRectDependsGroundWork.left, polaroidBiggerRectDependsGroundWork.top, polaroidBiggerRectDependsGroundWork.right, polaroidBiggerRectDependsGroundWork.bottom);

        Rect bounds = new Rect();
        // The measured bounds are only logged and do not affect where the text is drawn.
        textPaint.getTextBounds(textForDraw, 0, textForDraw.length(), bounds);
        Timber.d("getTextBounds: %s", bounds.toString());
        // x centers the text within a span of region width and adds the 80 px margin: width 600
        // and text 400 give 100 + 80 = 180. Ascent is negative, so subtracting half of descent
        // plus ascent lowers the baseline: region 1000 to 1200, ascent −70 and descent 20 give
        // 1100 + 25 = 1125.
        canvas.drawText(textForDraw, (viewWidth - textWidth) / 2f + 80.0f, polaroidBiggerRectDependsGroundWork.top + (polaroidBiggerRectDependsGroundWork.bottom - polaroidBiggerRectDependsGroundWork.top) / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);

        return photoDataModelV2;
    }

    /**
     * Computes the long-side length an original needs so that its short side equals
     * Utils.pageHeight, leaving the Dimens as constructed when the short side is already close
     * enough.
     */
    public static Dimens calculateDimesForCropOrigin(String originPhotoPath) {
        Dimens dimens = new Dimens();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header for the image size, without decoding pixels.
        options.inJustDecodeBounds = true;
        options.inScaled = false;

        BitmapFactory.decodeFile(originPhotoPath, options);

        int minSide = Math.min(options.outWidth, options.outHeight);
        int maxSide = Math.max(options.outWidth, options.outHeight);


        // The short side counts as matching when it lies within pageHeight ±
        // deltaForMinSideOfPicture.
        if (!(Utils.pageHeight - deltaForMinSideOfPicture <= minSide && minSide <= Utils.pageHeight + deltaForMinSideOfPicture)) {
            // Integer arithmetic scales the long side in the same proportion: with pageHeight 1800
            // and a 3000×4000 image, size = 1800 × 4000 / 3000 = 2400.
            int size = Utils.pageHeight * maxSide / minSide;
            dimens.setWidth(size);
        }

        return dimens;
    }


    /**
     * Chooses the canvas (groundwork) size for the photo and stores it on the model; the photo
     * type and portrait mode it settles on are also written back to the photo data.
     */
    public static PhotoDataModelV2 getGroundworkDependsDesignAndPhotoType(StringBuffer stringBuffer, PhotoDataModelV2 photoDataModelV2) throws IOException {

        int width;
        int height;


        // A MULTI_FORMAT photo becomes SQUARE or STANDARD based on its original's size, and the
        // choice is stored, so later calls see the concrete type.
        if (photoDataModelV2.getData().getPhotoType() == CreationOptionsEnum.PHOTOS_MULTI_FORMAT) {
            photoDataModelV2.getData().setPhotoType(getPhotoTypeForBestFormat(photoDataModelV2.getData().getOriginalPhotoPath()));
        }


        switch (photoDataModelV2.getData().getPhotoType()) {
            // Square photos always get a stdSmall × stdSmall canvas, whatever the orientation.
            case PHOTOS_SQUARE:
                width = Utils.stdSmall;
                height = Utils.stdSmall;
                break;

            default:

                // An undefined orientation is worked out from the stored pixel size together with
                // the EXIF orientation tag, and then saved on the photo data so later calls take
                // the else branch.
                if (photoDataModelV2.getData().getPortraitMode() == PortraitMode.UNDEFINED) {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    options.inScaled = false;

                    BitmapFactory.decodeFile(photoDataModelV2.getData().getOriginalPhotoPath(), options);

                    try {
                        int exifOrientation = new ExifInterface(photoDataModelV2.getData().getOriginalPhotoPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                        if (exifOrientation == 6 || exifOrientation == 8) {
                            // rotated by 90 degrees, so the stored sides are swapped
                            if (options.outWidth < options.outHeight) {
                                // A stored image narrower than it is tall shows as landscape once
                                // rotated. Equal sides end up PORTRAIT in this branch but
                                // LANDSCAPE in the unrotated branch below.
                                width = Utils.stdBig;
                                height = Utils.stdSmall;
                                photoDataModelV2.getData().setPortraitMode(PortraitMode.LANDSCAPE);
                            } else {
                                width = Utils.stdSmall;
                                height = Utils.stdBig;
                                photoDataModelV2.getData().setPortraitMode(PortraitMode.PORTRAIT);
                            }
                        } else {
                            //normal
                            if (options.outWidth >= options.outHeight) {
                                width = Utils.stdBig;
                                height = Utils.stdSmall;
                                photoDataModelV2.getData().setPortraitMode(PortraitMode.LANDSCAPE);
                            } else {
                                width = Utils.stdSmall;
                                height = Utils.stdBig;
                                photoDataModelV2.getData().setPortraitMode(PortraitMode.PORTRAIT);
                            }
                        }

                    } catch (IOException e) {
                        // Failure to read EXIF data is logged and rethrown, and no groundwork is
                        // set.
                        Timber.e(e);
                        throw e;
                    }

                } else {
                    // A known orientation maps directly: portrait is stdSmall wide and stdBig
                    // tall, landscape the reverse.
                    if (photoDataModelV2.getData().getPortraitMode() == PortraitMode.PORTRAIT) {
                        width = Utils.stdSmall;
                        height = Utils.stdBig;
                    } else {
                        width = Utils.stdBig;
                        height = Utils.stdSmall;
                    }
                }
                break;
        }
        String message = String.format("POLOTNO : width %d, height %d \n", width, height);
        stringBuffer.append(message);
        photoDataModelV2.setGroundwork(new PhotoDataModelV2.GroundWork(width, height));
        return photoDataModelV2;
    }

    /**
     * Only exactly equal sides count as square, so 1000×1001 is STANDARD.
     */
    public static CreationOptionsEnum getPhotoTypeForBestFormat(String originPhotoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScaled = false;

        BitmapFactory.decodeFile(originPhotoPath, options);

        CreationOptionsEnum photoType;

        if (options.outWidth == options.outHeight) {
            photoType = CreationOptionsEnum.PHOTOS_SQUARE;
        } else {
            photoType = CreationOptionsEnum.PHOTOS_STANDARD;
        }

        return photoType;
    }

    /**
     * Returns PRINTS/<idCreation> under the app's files directory, creating it with any missing
     * parents; IOException if it cannot be created.
     */
    public static String getCreationRootDirectoryPath(Context context, String idCreation) throws IOException {

        File rootDir = new File(context.getFilesDir(), "PRINTS" + "/" + idCreation);
        if (!rootDir.exists()) {
            if (!rootDir.mkdirs()) {
                Timber.e("dirName: %s", idCreation);
                throw new IOException("Failed to create directory");
            }
        }
        return rootDir.getAbsolutePath();
    }

    public static String getFinalPhotoName(CreationPhotoBean creationBean) {
        // The name is built as the prefix "photo_", then the position, then the extension, so each
        // position in a creation maps to one file, which is overwritten on each run.
        return TextUtils.concat(finalPhotoNamePrefix, creationBean.getPosition().toString(), finalPhotoNameSuffix).toString();
    }

    /**
     * Builds the crop file name from the photo's position, for example photo_3.png for position 3;
     * repeated saves for that position overwrite the same file.
     */
    public static String getCropPhotoName(CreationPhotoBean creationBean) {
        return TextUtils.concat(cropPhotoNamePrefix, creationBean.getPosition().toString(), cropPhotoNameSuffix).toString();
    }

    /**
     * Returns PRINTS/<idCreation>/FINAL under the files directory, creating it when missing.
     */
    public static String getFinalDirPath(CreationPhotoBean creationBean) throws IOException {
        String result = "";
        try {
            result = getDirectoryPath(PiiicsApplication.getInstance(), "PRINTS" + "/" + creationBean.getIdCreation() + finalPathSuffix);
        } catch (IOException e) {
            throw e;
        }
        return result;
    }

    /**
     * Returns PRINTS/<idCreation>/CROP under the files directory, creating it when missing.
     */
    public static String getCropDirPath(CreationPhotoBean creationBean) throws IOException {
        String result = "";
        try {
            result = getDirectoryPath(PiiicsApplication.getInstance(), "PRINTS" + "/" + creationBean.getIdCreation() + cropPathSuffix);
        } catch (IOException e) {
            throw e;
        }
        return result;
    }

    /**
     * Returns the originals folder under the files directory, creating it when missing.
     */
    public static String getOriginDirPath() throws IOException {
        String result = "";
        try {
            result = getDirectoryPath(PiiicsApplication.getInstance(), originalPhotoPath);
        } catch (IOException e) {
            throw e;
        }
        return result;
    }

    /**
     * Resolves dirName against the app's files directory. mkdirs creates missing parents too, and
     * an existing directory is returned without change.
     */
    public static String getDirectoryPath(Context context, String dirName) throws IOException {
        File rootDir = new File(context.getFilesDir(), dirName);
        if (!rootDir.exists())
            if (!rootDir.mkdirs()) {
                Timber.e("Failed to create directory");
                throw new IOException("Failed to create directory");
            }

        return rootDir.getAbsolutePath();
    }

    /**
     * Loads the original at full size and returns it mirrored according to the photo's flip flags;
     * the loaded bitmap is recycled after use.
     */
    public static Bitmap getFlipBitmapIfNeed(CreationPhotoBean creationPhotoBean) throws ExecutionException, InterruptedException {
        Matrix matrix = new Matrix();
        Bitmap retBitmap;
        Bitmap originBitmap;

        originBitmap = GlideApp.with(PiiicsApplication.getInstance())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(creationPhotoBean.getOriginalPhotoPath())
                .submit().get();

        if (creationPhotoBean.getFlipHorizontal()) {
            // Scaling by −1 about the center mirrors the image in place; the else branch applies
            // the identity scale. When both flags are set, the two mirrors amount to a 180°
            // rotation.
            matrix.postScale(-1, 1, originBitmap.getWidth() / 2f, originBitmap.getHeight() / 2f);
        } else {
            matrix.postScale(1, 1, originBitmap.getWidth() / 2f, originBitmap.getHeight() / 2f);
        }

        if (creationPhotoBean.getFlipVertical()) {
            matrix.postScale(1, -1, originBitmap.getWidth() / 2f, originBitmap.getHeight() / 2f);
        }

        retBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
        originBitmap.recycle();

        return retBitmap;

    }

    /**
     * Like the overload above, but Glide loads the original limited by the given size and the flip
     * is applied to the region from 0,0 of that size.
     */
    public static Bitmap getFlipBitmapIfNeed(CreationPhotoBean creationPhotoBean, int widht, int height) throws ExecutionException, InterruptedException {
        Matrix matrix = new Matrix();
        Bitmap originBitmap;

        originBitmap = GlideApp.with(PiiicsApplication.getInstance())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(creationPhotoBean.getOriginalPhotoPath())
                .override(widht, height)
                .submit().get();

        if (creationPhotoBean.getFlipHorizontal()) {
            matrix.postScale(-1, 1, originBitmap.getWidth() / 2f, originBitmap.getHeight() / 2f);
        } else {
            matrix.postScale(1, 1, originBitmap.getWidth() / 2f, originBitmap.getHeight() / 2f);
        }

        if (creationPhotoBean.getFlipVertical()) {
            matrix.postScale(1, -1, originBitmap.getWidth() / 2f, originBitmap.getHeight() / 2f);
        }

        // Bitmap.createBitmap throws IllegalArgumentException when widht × height reaches beyond
        // the loaded bitmap, so the requested size must fit inside what Glide returned.
        return Bitmap.createBitmap(originBitmap, 0, 0, widht, height, matrix, true);

    }

    /**
     * Composes background and cropped photo on a new groundwork-size canvas, stores it as the
     * final bitmap and recycles both inputs, which must not be used afterward.
     */
    public static PhotoDataModelV2 putAllTogether(StringBuffer sb, PhotoDataModelV2 photoDataModelV2) {

        // RGB_565 holds no alpha, so transparent areas such as the round crop's corners show the
        // background drawn beneath them.
        Bitmap result = Bitmap.createBitmap(photoDataModelV2.getGroundwork().getWidth(), photoDataModelV2.getGroundwork().getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        // The background goes down first so that the photo is drawn over it.
        canvas.drawBitmap(photoDataModelV2.getBackgroundWithText(), 0, 0, new Paint());


        if (photoDataModelV2.getData().getLayoutType() == LayoutTypeEnum.DEFAULT) {
            sb.append(String.format("layout DEFAULT type\n"));
            // DEFAULT crops are already groundwork size, so they cover the whole canvas from the
            // origin.
            canvas.drawBitmap(photoDataModelV2.getCroppedAndFilteredPhoto(), 0, 0, new Paint());
        } else if (photoDataModelV2.getData().getLayoutType() == LayoutTypeEnum.POLAROID) {
            sb.append(String.format("layout POLAROID type\n"));

            // The 80 px offset matches the 160 px that cropBitmapV2 takes off POLAROID and BORDER
            // targets, leaving an even 80 px margin on the sides.
            canvas.drawBitmap(photoDataModelV2.getCroppedAndFilteredPhoto(), 80.0f, 80.0f, new Paint());
        } else if (photoDataModelV2.getData().getLayoutType() == LayoutTypeEnum.ROUND) {
            sb.append(String.format("layout ROUND type\n"));

            // Integer division centers the circle: on an 1800×1200 canvas with a 1080 crop, x =
            // 900 − 540 = 360 and y = 600 − 540 = 60.
            canvas.drawBitmap(photoDataModelV2.getCroppedAndFilteredPhoto(), (photoDataModelV2.getGroundwork().getWidth() / 2) - photoDataModelV2.getCroppedAndFilteredPhoto().getWidth() / 2, (photoDataModelV2.getGroundwork().getHeight() / 2) - photoDataModelV2.getCroppedAndFilteredPhoto().getHeight() / 2, new Paint());
        } else if (photoDataModelV2.getData().getLayoutType() == LayoutTypeEnum.BORDER) {
            sb.append(String.format("layout BORDER type\n"));

            canvas.drawBitmap(photoDataModelV2.getCroppedAndFilteredPhoto(), 80.0f, 80.0f, new Paint());
        } else {
            // Unknown layouts produce a final bitmap showing only the background.
            sb.append(String.format("Not correct layout type\n"));
        }

        photoDataModelV2.getBackgroundWithText().recycle();
        photoDataModelV2.getCroppedAndFilteredPhoto().recycle();
        photoDataModelV2.setFinalBitmap(result);
        sb.append(String.format("Finnish step\n"));
        return photoDataModelV2;
    }


    /**
     * Makes sure the first asset of the photo exists locally as an original file, downloading it
     * or copying it when missing. The original is then resized so its short side matches the page
     * height, and originalPhotoPath is set on the bean.
     */
    public static void loadAndSaveOriginalBitmap(StringBuffer sb, final CreationPhotoBean photoBean, String dropBoxToken, String googleToken) throws InterruptedException, ExecutionException, IOException {
        String fileNameWithExt;

        String pathForFilesOriginName = DraftsUtils.getOriginDirectoryPath();
        AssetBean assetBeanTemp = photoBean.getAssets().get(0);
        sb.append(String.format("loadAndSaveOriginalBitmap asset : %s\n", assetBeanTemp.getImageURL()));

        // The file name is source_identifier.jpg, so the same asset maps to the same local file
        // across creations and is fetched only once.
        fileNameWithExt = assetBeanTemp.getSource() + "_" + assetBeanTemp.getIdentifier() + ".jpg";
        sb.append(String.format("loadAndSaveOriginalBitmap fileName : %s", fileNameWithExt));

        File newFile = new File(pathForFilesOriginName, fileNameWithExt);
        // Downloading or copying happens only when the file is absent; otherwise the else branch
        // below reuses it.
        if (!newFile.exists()) {
            try {
                newFile = new File(pathForFilesOriginName, fileNameWithExt);
                photoBean.setState(PHOTO_STATE_PREPARED_FOR_DOWNLOAD);
                sb.append(String.format(" asset file not in Original folder\n"));

                GlideUrl urlWithHeaders = null;
                // Dropbox and Google Drive URLs carry their access token in request headers. Other
                // http URLs are fetched plainly, and anything else is handled below as a local
                // file path.
                if (assetBeanTemp.getSource().equals(RecyclerViewItem.AssetSource.Dropbox.getSource())) {
                    urlWithHeaders = Headers.getUrlWithHeadersDropBox(assetBeanTemp.getImageURL(), dropBoxToken);
                } else if (assetBeanTemp.getSource().equals(RecyclerViewItem.AssetSource.GoogleDrive.getSource())) {
                    urlWithHeaders = Headers.getUrlWithHeaders(assetBeanTemp.getImageURL(), googleToken);
                } else {
                    if (assetBeanTemp.getImageURL().startsWith("http")) {
                        urlWithHeaders = Headers.getUrl(assetBeanTemp.getImageURL());
                    }
                }

                if (urlWithHeaders != null) {
                    int tryCount = 0;
                    photoBean.setState(PHOTO_STATE_DOWNLOADING);
                    // Retries the download immediately with no delay until it succeeds or
                    // MAX_TRY_COUNT_FOR_DOWNLOAD_ORIGINAL_FILE attempts have failed.
                    while (true) {
                        try {
                            sb.append(String.format("Load source %s \n", urlWithHeaders));
                            // Glide downloads the raw file into its own cache; the signature uses
                            // only the URL, so repeated loads of the same URL share one cache key.
                            // get() blocks until the file is available.
                            File downloadedFile = GlideApp.with(PiiicsApplication.getInstance()).asFile()
                                    .load(urlWithHeaders)
                                    .signature(new ObjectKey(assetBeanTemp.getImageURL()))
                                    .submit()
                                    .get();

                            sb.append(String.format("Downloaded image by Glide. Size: %d \n", downloadedFile.length()));

                            copyFileUsingChannel(downloadedFile, newFile);
                            photoBean.setOriginalPhotoPath(pathForFilesOriginName + java.io.File.separator + fileNameWithExt);
                            break;
                        } catch (InterruptedException | ExecutionException | IOException e) {
                            // The last allowed failure marks the photo as errored and rethrows.
                            if (tryCount >= MAX_TRY_COUNT_FOR_DOWNLOAD_ORIGINAL_FILE - 1) {
                                photoBean.setState(PHOTO_STATE_ERROR);
                                throw e;

                            }
                            sb.append(String.format("Retry load file with glide for photoPosition %d, try %d \n", photoBean.getPosition(), tryCount));
                            photoBean.setState(PHOTO_STATE_DOWNLOADED);
                            ++tryCount;
                        }
                    }
                } else {
                    // A non-http URL is treated as a path on the device and copied straight into
                    // the originals folder.
                    sb.append(String.format("Load source %s\n", assetBeanTemp.getImageURL()));
                    photoBean.setState(PHOTO_STATE_DOWNLOADING);
                    copyFileUsingChannel(new File(assetBeanTemp.getImageURL()), newFile);
                    photoBean.setOriginalPhotoPath(pathForFilesOriginName + java.io.File.separator + fileNameWithExt);
                    photoBean.setState(PHOTO_STATE_DOWNLOADED);
                }

                if (newFile.exists()) {
                    sb.append(String.format("Copied original: fine exist\n"));
                } else {
                    sb.append(String.format("Copied original: fine NOT exist\n"));

                }
                // The copied original is measured to find the long-side size that brings its short
                // side to the page height.
                Dimens dimens = calculateDimesForCropOrigin(photoBean.getOriginalPhotoPath());
                sb.append(String.format("download image, dimen: %d\n", dimens.getWidth()));
                Bitmap bitmapForResize = GlideApp.with(PiiicsApplication.getInstance())
                        .asBitmap()
                        .load(photoBean.getOriginalPhotoPath())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(new ObjectKey(photoBean.getOriginalPhotoPath() + System.currentTimeMillis()))
                        .fitCenter()
                        .override(!dimens.isUndefined() ? dimens.getWidth() : 0)
                        .submit()
                        .get();


                // The resized bitmap is written as JPEG under the same file name, in the folder
                // from getOriginDirPath.
                saveOriginalBitmapToFile(bitmapForResize, fileNameWithExt);

            } catch (IOException | ExecutionException | InterruptedException e) {
                Timber.e(e);
                throw e;
            }

        } else {
            // Reuses the existing file and resizes it only when calculateDimesForCropOrigin
            // reports its short side outside the tolerance, as checked by isUndefined below.
            try {
                sb.append(String.format("Not need copy file - file exist\n"));
                photoBean.setOriginalPhotoPath(pathForFilesOriginName + java.io.File.separator + fileNameWithExt);
                Dimens resultDimens = calculateDimesForCropOrigin(photoBean.getOriginalPhotoPath());
                sb.append(String.format("download image, dimen: %d\n", resultDimens.getWidth()));

                if (!resultDimens.isUndefined()) {

                    Bitmap bitmapForResize = GlideApp.with(PiiicsApplication.getInstance())
                            .asBitmap()
                            .load(photoBean.getOriginalPhotoPath())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .signature(new ObjectKey(photoBean.getOriginalPhotoPath() + System.currentTimeMillis()))
                            .fitCenter()
                            .override(resultDimens.getBig())
                            .submit()
                            .get();

                    saveOriginalBitmapToFile(bitmapForResize, fileNameWithExt);
                }

            } catch (IOException | ExecutionException | InterruptedException e) {
                Timber.e(e);
                throw e;
            }

        }
    }
    /**
     * Copies source to dest through file channels; FileOutputStream creates or truncates dest, and
     * try-with-resources closes both channels even on failure.
     */
    public static void copyFileUsingChannel(File source, File dest) throws IOException {
        try(FileChannel sourceChannel = new FileInputStream(source).getChannel();
            FileChannel destChannel = new FileOutputStream(dest).getChannel())
        {
            destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
        }
    }

    /**
     * Saves a crop as PNG to PRINTS/<idCreation>/CROP/photo_<position>.png and returns the
     * absolute path.
     */
    public static String saveCropBitmapToFile(Bitmap bitmap, CreationPhotoBean creationPhotoBean) throws IOException {

        try {
            String destinationPath = getCropDirPath(creationPhotoBean) + "/";
            Timber.d("saveCropBitmapToFile");
            return saveBitmapToFile(bitmap, destinationPath, Bitmap.CompressFormat.PNG, getCropPhotoName(creationPhotoBean));
        } catch (IOException e) {
            Timber.e(e);
            throw e;
        }
    }

    /**
     * Saves a final image as JPEG to PRINTS/<idCreation>/FINAL/photo_<position>.jpg and returns
     * the absolute path.
     */
    public static String saveFinalBitmapToFile(Bitmap bitmap, CreationPhotoBean creationPhotoBean) throws IOException {

        try {
            String destinationPath = getFinalDirPath(creationPhotoBean) + "/";
            Timber.d("saveFinalBitmapToFile");
            return saveBitmapToFile(bitmap, destinationPath, Bitmap.CompressFormat.JPEG, getFinalPhotoName(creationPhotoBean));

        } catch (IOException e) {
            Timber.e(e);
            throw e;
        }
    }

    /**
     * Saves a bitmap as JPEG under the given file name in the originals folder and returns the
     * absolute path.
     */
    public static String saveOriginalBitmapToFile(Bitmap bitmap, String filename) throws IOException {

        try {
            String destinationPath = getOriginDirPath() + "/";
            Timber.d("saveOriginalBitmapToFile");
            return saveBitmapToFile(bitmap, destinationPath, Bitmap.CompressFormat.JPEG, filename);
        } catch (IOException e) {
            Timber.e(e);
            throw e;
        }
    }

    /**
     * Concatenates destination and fileName directly, so destination must end with a separator,
     * which each caller adds as "/".
     */
    public static String saveBitmapToFile(Bitmap bmp, String destination, Bitmap.CompressFormat format, String fileName) throws IOException {

        String filePath = destination + fileName;
        File file = new File(filePath);

        if (!file.exists())
            file.createNewFile();

        // Quality 100 is the highest JPEG setting; PNG is lossless and ignores the quality value.
        try (FileOutputStream stream = new FileOutputStream(file)){
            // A failed compress is reported as an IOException, so the partial file is removed
            // below.
            if (!bmp.compress(format, 100, stream)) {
                throw new IOException("Failed to compress bitmap");
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Timber.e(e);

            // Any IOException, whether from opening the stream or from compressing, removes the
            // partial file before the exception is rethrown.
            if (file.exists()) {
                file.delete();
            }
            throw e;
        }
    }

}
