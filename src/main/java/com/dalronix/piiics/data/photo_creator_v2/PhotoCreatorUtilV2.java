/*
 * Builds one print-ready photo as a series of static steps that pass a PhotoDataModelV2Kotlin from
 * one to the next. That model carries the item data, the canvas size ("groundwork") and the
 * bitmaps in progress: the cropped and filtered photo, the background that text is drawn onto, and
 * the final bitmap. The shown steps read these in a fixed order. The groundwork size is fixed
 * first; background and text are then drawn onto the background bitmap. putAllTogether composites
 * that bitmap with the cropped photo into the final bitmap and recycles both inputs, after which
 * drawStickersV2 layers stickers on top. Downloading originals, sizing, GPU filters and saving
 * files under the app's files directory are helpers, and a shared StringBuffer collects a
 * step-by-step log.
 */
package com.dalronix.piiics.data.photo_creator_v2;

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

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationItemType;
import com.dalronix.piiics.data.db_v2.enums.LayoutV2;
import com.dalronix.piiics.editor_print_v2.Dimens;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.services.PhotoDataModelV2.GroundWork;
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

public class PhotoCreatorUtilV2 {

	/**
	 * Tolerance in pixels: an original whose shorter side is within 2 px of Utils.pageHeight is
	 * treated as already sized and is not resized again.
	 */
	private static final int deltaForMinSideOfPicture = 2;

	/**
	 * Total download attempts per original: with the counter starting at 0, attempts 0 to 10 retry
	 * and the failure on attempt 11 is rethrown, giving 12 tries.
	 */
	private static final int MAX_TRY_COUNT_FOR_DOWNLOAD_ORIGINAL_FILE = 12;
	/**
	 * Folder name under the app files directory where getOriginDirPath stores resized originals.
	 */
	private static final String originalPhotoPath = "ORIGINAL_PHOTOS";
	/**
	 * Appended to "PRINTS/<idParent>" to form the folder for final JPEGs; the surrounding slashes
	 * let it be concatenated directly.
	 */
	private static final String finalPathSuffix = "/FINAL/";
	/**
	 * Same scheme as the final folder, but it holds the cropped PNGs so a later crop can reuse
	 * them.
	 */
	private static final String cropPathSuffix = "/CROP/";
	/**
	 * Names come out as "photo_<position>.jpg" or ".png".
	 */
	private static final String finalPhotoNameSuffix = ".jpg";
	private static final String cropPhotoNameSuffix = ".png";
	private static final String finalPhotoNamePrefix = "photo_";
	private static final String cropPhotoNamePrefix = "photo_";
	/**
	 * Public key string, exposed for passing a creation id between components.
	 */
	public static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";

    /**
     * Processing stage codes stored on a CreationItemBeanKotlin through setState; in this class
     * only PREPARED_FOR_DOWNLOAD, DOWNLOADING, DOWNLOADED and ERROR are actually set, all inside
     * loadAndSaveOriginalBitmap.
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
     * Copies the final bitmap into a new bitmap of the same size and config, then draws each
     * sticker on top. Stickers are scaled to their stored width and height and rotated by their
     * angle, and each is centred on a point given as a fraction of the groundwork size. The result
     * replaces the final bitmap, so putAllTogether must already have set it.
     */
    public static PhotoDataModelV2Kotlin drawStickersV2(StringBuffer sb, PhotoDataModelV2Kotlin photoModel) {
        sb.append(String.format("Draw Stickers"));

        Bitmap canvasBitmap = photoModel.getFinalBitmap();

        // A fresh bitmap is drawn into rather than the existing final bitmap, so stickers are
        // composited without modifying the source in place.
        Bitmap bitmapWithStickers = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(),
                canvasBitmap.getConfig());

        Canvas canvas = new Canvas(bitmapWithStickers);
        canvas.drawBitmap(canvasBitmap, 0f, 0f, null);

        Paint alphaPaint = new Paint();
        alphaPaint.setAntiAlias(true);

        // Sorts the model's sticker list in place by index, so lower indices are drawn first and
        // higher ones end up on top; the caller's list order is changed as a side effect.
        Collections.sort(photoModel.getData().getStickers(),
                (o1, o2) -> Integer.compare(o1.getIndex(), o2.getIndex()));
        for (ItemStickerBeanKotlin itemSticker : photoModel.getData().getStickers()) {
            // Only the first entry of each sticker's file list is decoded.
            Bitmap stickerSmall = BitmapFactory.decodeFile(itemSticker.getSticker().get(0).getStickerFilePath());

            Matrix matrixRotate = new Matrix();
            matrixRotate.postRotate(itemSticker.getAngle());
            // Sizes are truncated to int; a stored width of 120.7 becomes 120 px.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(stickerSmall, (int) itemSticker.getWidth(), (int) itemSticker.getHeight(), true);

            // Rotating with the matrix makes a new bitmap whose bounds grow to enclose the rotated
            // image, so its size differs from the scaled one for any angle that is not a multiple
            // of 90.
            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrixRotate, true);

            // The intermediate is recycled right away to limit peak memory while many stickers are
            // processed.
            scaledBitmap.recycle();


            // Half the rotated size is subtracted so the sticker's centre lands on the stored
            // point; for example, groundwork width 1800, x fraction 0.5 and rotated width 300 give
            // a left edge of 900 - 150 = 750.
            canvas.drawBitmap(rotatedBitmap,
                    (photoModel.getGroundwork().getWidth() * itemSticker.getOriginCenterPointXPercent()) - rotatedBitmap.getWidth() / 2.0f,
                    (photoModel.getGroundwork().getHeight() * itemSticker.getOriginCenterPointYPercent()) - rotatedBitmap.getHeight() / 2.0f,
                    alphaPaint);

            rotatedBitmap.recycle();
        }

        photoModel.setFinalBitmap(bitmapWithStickers);
        return photoModel;
	}

	/**
	 * Replaces the cropped photo with a filtered copy. A null filterType falls back to the filter
	 * saved on the item data, so callers can pass an explicit filter to preview one without
	 * changing the data.
	 */
	public static PhotoDataModelV2Kotlin putFilterV2(PhotoDataModelV2Kotlin photoModel, FilterTypeEnum filterType) {

        FilterTypeEnum filter = filterType == null ? photoModel.getData().getFilterType() : filterType;
        photoModel.setCroppedAndFilteredPhoto(PhotoCreatorUtilV2.getPhotoBitmapAppliedByFilter(photoModel.getCroppedAndFilteredPhoto(),
                filter));

        return photoModel;
	}


	/**
	 * Produces the cropped photo for the item and stores both the bitmap and its saved PNG path on
	 * the model. An existing crop path is decoded directly. Otherwise the original is loaded
	 * through Glide with centerCrop at a size chosen from item type and layout. Execution and
	 * interrupt failures are logged and rethrown, and other load failures leave the bitmap null.
	 */
	public static PhotoDataModelV2Kotlin cropBitmapV2(StringBuffer sb, PhotoDataModelV2Kotlin photoModel) throws InterruptedException, ExecutionException, IOException {
		Bitmap bitmap;

        sb.append(String.format("cropBitmapV2:  %s\n", photoModel.getData().getPhotoItems().get(0).getOriginalPhotoPath()));
		// A previous crop is reused as-is, so a changed layout or type only takes effect once the
		// stored crop path is cleared.
		if (!TextUtils.isEmpty(photoModel.getData().getPhotoItems().get(0).getCroppedPhotoPath())) {
            bitmap = BitmapFactory.decodeFile(photoModel.getData().getPhotoItems().get(0).getCroppedPhotoPath());
		} else {

			int reqWidth = 0;
			int reqHeight = 0;

			// Square items take their size from Utils.stdSmall. The pixel values subtracted here
			// match the offsets used in putAllTogether: 160 leaves an 80 px margin on each side
			// for the border and polaroid layouts, and 236 leaves 118 px for the cloud layout.
			if (photoModel.getData().getItemType() == CreationItemType.PHOTO_SQUARE) {
				switch (photoModel.getData().getIdLayout()) {
					case PHOTO_DEFAULT:
						reqWidth = reqHeight = Utils.stdSmall;
						break;
					case PHOTO_BORDER:
						reqWidth = Utils.stdSmall - 160;
						reqHeight = Utils.stdSmall - 160;
                        break;
					case PHOTO_ROUND:
						reqWidth = (int) (Utils.stdSmall * 0.9);
						reqHeight = (int) (Utils.stdSmall * 0.9);
                        break;
					case PHOTO_POLAROID:
						reqWidth = Utils.stdSmall - 160;
						// The polaroid image area is 4:3 landscape; with a width of, say, 1040 the
						// height is 1040 * 3 / 4 = 780.
						reqHeight = (int) (reqWidth * 3 / 4.0f);
                        break;
					case PHOTO_CLOUD:
						reqWidth = Utils.stdSmall - 236;
						reqHeight = Utils.stdSmall - 236;
                        break;
				}
			} else {
				// Non-square items use portrait sizes for PHOTO_10x15 and landscape sizes for
				// every other type. There is no cloud case in this switch, so a cloud layout here
				// leaves both sizes at 0 when they reach override.
				switch (photoModel.getData().getIdLayout()) {
					case PHOTO_DEFAULT:
						reqWidth = photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15 ? Utils.stdSmall : Utils.stdBig;
						reqHeight = photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15 ? Utils.stdBig : Utils.stdSmall;
                        break;
					case PHOTO_BORDER:
						reqWidth = (photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15 ? Utils.stdSmall : Utils.stdBig) - 160;
						reqHeight = (photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15 ? Utils.stdBig : Utils.stdSmall) - 160;
                        break;
					case PHOTO_ROUND:
						reqWidth = (int) (Utils.stdSmall * 0.9);
						reqHeight = (int) (Utils.stdSmall * 0.9);
                        break;
					case PHOTO_POLAROID:
						reqWidth = photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15 ? Utils.imageRegionStandardPortreitPolaroid.width() : Utils.imageRegionStandardLandscapePolaroid.width();
						reqHeight = photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15 ? Utils.imageRegionStandardPortreitPolaroid.height() : Utils.imageRegionStandardLandscapePolaroid.height();
                        break;
				}
			}

			RequestOptions requestOptions = new RequestOptions().override(reqWidth, reqHeight).centerCrop();
            try {
                bitmap = PhotoCreatorUtilV2.loadBitmap(requestOptions,
                        photoModel.getData().getPhotoItems().get(0).getOriginalPhotoPath());
            } catch (ExecutionException | InterruptedException e) {
                Timber.e(e);
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }


		// Whatever the load produced, including null, becomes the model's cropped photo and is
		// then passed on to be saved as a PNG.
		photoModel.setCroppedAndFilteredPhoto(bitmap);

		String pathToCroppedFile = PhotoCreatorUtilV2.saveCropBitmapToFile(photoModel.getCroppedAndFilteredPhoto(), photoModel.getData());

		sb.append(String.format("Saved CropBitmap %s \n", pathToCroppedFile));

        // The saved path is written back to the first photo item, which makes the reuse branch
        // above apply on the next run.
        photoModel.getData().getPhotoItems().get(0).setCroppedPhotoPath(pathToCroppedFile);


        return photoModel;
	}

	/**
	 * Loads a bitmap synchronously through Glide on the calling thread, so it must not run on the
	 * main thread. The timestamp signature plus no disk or memory cache forces a fresh decode on
	 * every call.
	 */
	public static Bitmap loadBitmap(RequestOptions requestOptions, String imageUrl) throws Exception {
        requestOptions.signature(new ObjectKey(imageUrl + System.currentTimeMillis()));
        Bitmap bitmap = null;
        // The loop runs a single attempt. After a failed attempt is logged and a 200 ms pause
        // passes, bitmap is still null and requireNonNull throws NullPointerException, which is
        // what callers then receive instead of the Glide exception.
        for (int i = 0; i < 1; i++) {
            try {
                bitmap = GlideApp.with(PiiicsApplication.getInstance())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(requestOptions)
                        .load(imageUrl)
                        .submit().get();
                break;
            } catch (ExecutionException | InterruptedException e) {
                Timber.e(e);
                Thread.sleep(200);
            }
        }
        return Objects.requireNonNull(bitmap);
    }

    /**
     * Masks a bitmap to a circle centred in it with radius equal to half its width. The circle is
     * painted opaque, and SRC_IN keeps photo pixels only where that circle is, leaving the rest
     * transparent in an ARGB_8888 output. The input bitmap is recycled, so callers must not use it
     * afterwards.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect rectF = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(Math.round(bitmap.getWidth() / 2f), Math.round(bitmap.getHeight() / 2f),
                Math.round(bitmap.getWidth() / 2f), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        bitmap.recycle();
        return output;
    }

	/**
	 * Text is only drawn for the polaroid layout; every other layout returns the model untouched.
	 */
	public static PhotoDataModelV2Kotlin putText(PhotoDataModelV2Kotlin photoModel) {
		if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_POLAROID) {
			PhotoCreatorUtilV2.putTextForPolaroidLayoutV2(photoModel);
		}
		return photoModel;
	}

	/**
	 * Loads the item's background image at the groundwork size and stores it as the bitmap that
	 * text and the photo are later drawn onto. When there is no background or its path is empty,
	 * nothing is set and the previously stored bitmap stays in place. Glide's centerCrop already
	 * targets the groundwork size, and the extra createScaledBitmap forces exact pixel dimensions
	 * in case the decoded size differs.
	 */
	public static PhotoDataModelV2Kotlin putBackground(PhotoDataModelV2Kotlin photoModel) throws ExecutionException, InterruptedException {
		if ((photoModel.getData().getBackground() != null) &&
				(!TextUtils.isEmpty(photoModel.getData().getBackground().getBackgroundFilePath()))) {
			try {
				Bitmap bg = GlideApp.with(PiiicsApplication.getInstance()).asBitmap().centerCrop().load(photoModel.getData().getBackground().getBackgroundFilePath())
						.signature(new ObjectKey(photoModel.getData().getBackground().getBackgroundFilePath() + System.currentTimeMillis()))
						.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit(photoModel.getGroundwork().getWidth(), photoModel.getGroundwork().getHeight()).get();
				bg = Bitmap.createScaledBitmap(bg, photoModel.getGroundwork().getWidth(), photoModel.getGroundwork().getHeight(), false);
				photoModel.setBackgroundWithText(bg);
			} catch (ExecutionException | InterruptedException e) {
				throw e;
			}
		}
		return photoModel;
	}

	/**
	 * Maps a filter type to a bitmap operation. DEFAULT and unknown values return the same bitmap
	 * instance, while the other cases return a new bitmap produced by GPUImage and leave the input
	 * unrecycled. A null filter throws NullPointerException from the enum switch.
	 */
	public static Bitmap getPhotoBitmapAppliedByFilter(Bitmap bitmap, FilterTypeEnum filter) {
		switch (filter) {
			case DEFAULT:
				return defaultFilter(bitmap);
			case SEPIA:
				return SepiaFilter(bitmap);
			case CONTRAST:
				return ContrastFilter(bitmap);
			case INVERT:
				return InvertFilter(bitmap);
			case HUE:
				return HueFilter(bitmap);
			case GRAYSCALE:
				return GrayscaleFilter(bitmap);
			case SOBEL:
				return SobelFilter(bitmap);
			case EMBOSS:
				return EmbossFilter(bitmap);
			case MONO:
				return MonoFilter(bitmap);
			case VIGRETTE:
				return VignetteFilter(bitmap);
			default:
				return bitmap;
		}
	}

	private static Bitmap defaultFilter(Bitmap b) {
		return b;
	}

	private static Bitmap SepiaFilter(Bitmap b) {
		// Each filter method creates its own GPUImage bound to the application context, renders
		// the bitmap through one filter off-screen, and returns the rendered copy.
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		mGPUImage.setFilter(new GPUImageSepiaFilter());
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap ContrastFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		// A contrast of 2.0 doubles contrast; 1.0 would leave the image unchanged.
		mGPUImage.setFilter(new GPUImageContrastFilter(2.0f));
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap InvertFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		mGPUImage.setFilter(new GPUImageColorInvertFilter());
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap HueFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		// Rotates hue by 90 degrees.
		mGPUImage.setFilter(new GPUImageHueFilter(90.0f));
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap GrayscaleFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		mGPUImage.setFilter(new GPUImageGrayscaleFilter());
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap SobelFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		mGPUImage.setFilter(new GPUImageSobelEdgeDetection()); //GPUIMAGE_SOBEL
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap EmbossFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		mGPUImage.setFilter(new GPUImageEmbossFilter());
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap MonoFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		mGPUImage.setFilter(new GPUImageMonochromeFilter());
		return mGPUImage.getBitmapWithFilterApplied();
	}

	private static Bitmap VignetteFilter(Bitmap b) {
		GPUImage mGPUImage = new GPUImage(PiiicsApplication.getInstance());
		mGPUImage.setImage(b);
		PointF pp = new PointF();
		pp.x = 0.5f;
		pp.y = 0.5f;
		// Vignette centred at the middle of the image in black, starting to darken at 0.3 of the
		// distance from the centre and reaching full darkness at 0.75.
		mGPUImage.setFilter(new GPUImageVignetteFilter(pp, new float[] { 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f));
		return mGPUImage.getBitmapWithFilterApplied();
	}


	/**
	 * Draws the item's text, centred vertically, into the polaroid text band on the background
	 * bitmap. The band rectangle depends on item type. Text is cut to the longest prefix narrower
	 * than the band rather than wrapped or shrunk. Empty or whitespace-only text returns early
	 * without drawing.
	 */
	public static PhotoDataModelV2Kotlin putTextForPolaroidLayoutV2(PhotoDataModelV2Kotlin photoModel) {
        if (TextUtils.isEmpty(photoModel.getData().getText().trim())) return photoModel;

        Rect textRect;

        if (photoModel.getData().getItemType() == CreationItemType.PHOTO_SQUARE) {
            textRect = Utils.textRegionSquarePolaroid;
        } else if (photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15) {
            textRect = Utils.textRegionStandardPortretPolaroid;
        } else {
            textRect = Utils.textRegionStandardLandscapePolaroid;
        }

		// Draws directly onto the stored background bitmap, so putBackground must have set it
		// beforehand.
		Canvas canvas = new Canvas(photoModel.getBackgroundWithText());

		// The font file name is read from the item data and loaded from the assets "fonts/"
		// folder.
		Typeface customFont = Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(),"fonts/"+photoModel.getData().getTextFont());
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.parseColor(photoModel.getData().getTextColor()));
        // The text size is half the band height; a 200 px band gives 100 px text.
        textPaint.setTextSize(textRect.height() / 2f);                  //Set text size to half of the region height
		textPaint.setTypeface(customFont);


		int viewWidth = textRect.width();
		String showText = photoModel.getData().getText();

		// Keep the longest prefix of the text that still fits the region width
		String textToRender = "";
		int textWidth = 0;
		// Grows the prefix one character at a time and stops at the first one whose width reaches
		// the band width. For example, with a 400 px band where "Hell" measures 380 and "Hello"
		// 410, "Hell" is drawn. If even the first character does not fit, nothing is drawn.
		for (int i = 1; i <= showText.length(); i++) {
			String candidate = showText.substring(0, i);
			int candidateWidth = (int) textPaint.measureText(candidate);
			if (candidateWidth >= viewWidth) {
				break;
			}
			textToRender = candidate;
			textWidth = candidateWidth;
		}

		Timber.d("viewWidth %d, textWidth %d, text %s, left %d, top %d, right%d, bottom %d",
                viewWidth, textWidth, showText, textRect.left, textRect.top, textRect.right, textRect.bottom);

		Rect bounds = new Rect();
		textPaint.getTextBounds(textToRender, 0, textToRender.length(), bounds);
		Timber.d("getTextBounds: %s", bounds.toString());

		// Centres the prefix within the band width and then adds a fixed 80 px, the same offset
		// putAllTogether uses for the polaroid photo; textRect.left is not used for the horizontal
		// position.
		float x = (viewWidth - textWidth) / 2f + 80;

		// Places the baseline so the glyphs are vertically centred. Ascent is negative, so with
		// top 1000, bottom 1200, ascent -60 and descent 15, y = 1000 + 100 + 22.5 = 1122.5.
		float y = textRect.top + ((textRect.bottom - textRect.top) / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f);

        canvas.drawText(textToRender, x, y, textPaint);

		return photoModel;
	}


	/**
	 * Reads only the image header and decides whether the original must be scaled so its shorter
	 * side matches Utils.pageHeight. Within the 2 px tolerance the Dimens comes back untouched,
	 * and callers treat that state as undefined. Otherwise the returned width is the proportional
	 * longer side. For example, with pageHeight 1200 and a 3000x2000 image, k = 1200 * 3000 / 2000
	 * = 1800.
	 */
	public static Dimens calculateDimesForCropOrigin(String originPath) {
		Dimens dimens = new Dimens();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inScaled = false;
		BitmapFactory.decodeFile(originPath, options);


		int pictureMinSide = Math.min(options.outWidth, options.outHeight);
		int pictureMaxSide = Math.max(options.outWidth, options.outHeight);
		if (Utils.pageHeight - deltaForMinSideOfPicture <= pictureMinSide && pictureMinSide <= Utils.pageHeight + deltaForMinSideOfPicture) {
			return dimens;
		} else {
			int k = (Utils.pageHeight * pictureMaxSide) / pictureMinSide;
			dimens.setWidth(k);

			return dimens;
		}
	}


	/**
	 * Decides the canvas size from the item type and stores it as the model's groundwork. A
	 * multi-format item is resolved to a concrete portrait or landscape type from the original's
	 * pixel bounds and EXIF orientation, and the item type is overwritten. Later steps such as
	 * cropBitmapV2 therefore see PHOTO_10x15 or PHOTO_15x10. Square and any other type get a
	 * stdSmall square.
	 */
	public static PhotoDataModelV2Kotlin getGroundworkDependsDesignAndPhotoType(StringBuffer sb,  PhotoDataModelV2Kotlin photoModel) throws IOException {

		int width = 0;
		int height = 0;

		if (photoModel.getData().getItemType() == CreationItemType.PHOTO_MULTI_FORMAT) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inScaled = false;
			BitmapFactory.decodeFile(photoModel.getData().getPhotoItems().get(0).getOriginalPhotoPath(), options);
			ExifInterface ei = null;
			try {
				ei = new ExifInterface(photoModel.getData().getPhotoItems().get(0).getOriginalPhotoPath());
				int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				// A 90 or 270 degree EXIF rotation means the stored pixels are turned, so the
				// comparison is inverted. A 3000x4000 file tagged ROTATE_90 displays as 4000x3000
				// and becomes the landscape PHOTO_15x10 of stdBig by stdSmall.
				if ((orientation == ExifInterface.ORIENTATION_ROTATE_90) || (orientation == ExifInterface.ORIENTATION_ROTATE_270)) {
					if (options.outWidth < options.outHeight) {
						width = Utils.stdBig;
						height = Utils.stdSmall;
                        photoModel.getData().setItemType(CreationItemType.PHOTO_15x10);
					} else {
						width = Utils.stdSmall;
						height = Utils.stdBig;
                        photoModel.getData().setItemType(CreationItemType.PHOTO_10x15);
					}
				} else {
					if (options.outWidth < options.outHeight) {
						width = Utils.stdSmall;
						height = Utils.stdBig;
                        photoModel.getData().setItemType(CreationItemType.PHOTO_10x15);
					} else {
						width = Utils.stdBig;
						height = Utils.stdSmall;
                        photoModel.getData().setItemType(CreationItemType.PHOTO_15x10);
					}
				}
			} catch (IOException e) {
                Timber.e(e);
                throw e;
			}
		} else if (photoModel.getData().getItemType() == CreationItemType.PHOTO_15x10) {
			width = Utils.stdBig;
			height = Utils.stdSmall;
		} else if (photoModel.getData().getItemType() == CreationItemType.PHOTO_10x15) {
			width = Utils.stdSmall;
			height = Utils.stdBig;
		} else {
			width = Utils.stdSmall;
			height = Utils.stdSmall;
		}

		sb.append(String.format("POLOTNO : width %d, height %d \n", width, height));

        photoModel.setGroundwork(new GroundWork(width, height));
        return photoModel;
	}


	/**
	 * Picks square, landscape or portrait purely from the raw pixel bounds; EXIF orientation is
	 * not considered, so a rotated camera photo can be classified by its stored rather than its
	 * displayed shape.
	 */
	public static CreationItemType getPhotoTypeForBestFormat(String picturePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inScaled = false;
		BitmapFactory.decodeFile(picturePath, options);

		if(options.outWidth == options.outHeight) {
			return CreationItemType.PHOTO_SQUARE;
		} else if(options.outWidth > options.outHeight) {
			return CreationItemType.PHOTO_15x10;
		} else {
			return CreationItemType.PHOTO_10x15;
		}
	}


	/**
	 * Returns the absolute path of "PRINTS/<dirName>" under the app files directory, creating it
	 * and any parents on first use; an IOException is thrown only when it is missing and cannot be
	 * created.
	 */
	public static String getCreationRootDirectoryPath(Context context, final String dirName) throws IOException {
		File directory = new File(context.getFilesDir(), "PRINTS/"+ dirName);
		if (!directory.exists() && !directory.mkdirs()) {
            Timber.e("dirName: %s", dirName);
			throw new IOException("Failed to create directory");
		}
		return directory.getAbsolutePath();
	}	

	/**
	 * File names depend only on the item position, so saving another item with the same position
	 * in the same parent folder overwrites the earlier file.
	 */
	public static String getFinalPhotoName(CreationItemBeanKotlin photoModel) {
        return TextUtils.concat(finalPhotoNamePrefix, photoModel.getPosition().toString(), finalPhotoNameSuffix).toString();
	}

	public static String getCropPhotoName(CreationItemBeanKotlin photoModel) {
        return TextUtils.concat(cropPhotoNamePrefix, photoModel.getPosition().toString(), cropPhotoNameSuffix).toString();
	}

	/**
	 * Final JPEGs are grouped per parent creation id under PRINTS.
	 */
	public static String getFinalDirPath(CreationItemBeanKotlin photoModel) throws IOException {
		return PhotoCreatorUtilV2.getDirectoryPath(PiiicsApplication.getInstance(),"PRINTS/"+ photoModel.getIdParent() + finalPathSuffix);
	}

	public static String getCropDirPath(CreationItemBeanKotlin photoModel) throws IOException {
		return PhotoCreatorUtilV2.getDirectoryPath(PiiicsApplication.getInstance(),"PRINTS/" + photoModel.getIdParent() + cropPathSuffix);
	}	

	public static String getOriginDirPath() throws IOException {
		return PhotoCreatorUtilV2.getDirectoryPath(PiiicsApplication.getInstance(), originalPhotoPath);
	}


	/**
	 * Resolves dirName against the app files directory and creates missing folders, so callers
	 * always get a path that existed when the method returned.
	 */
	public static String getDirectoryPath(Context context, final String dirName) throws IOException {
		File directory = new File(context.getFilesDir(), dirName);
		if (!directory.exists() && !directory.mkdirs()) {
            Timber.e("Failed to create directory");
			throw new IOException("Failed to create directory");
		}
		return  directory.getAbsolutePath();
	}	

	
	/**
	 * Loads the full-size original and mirrors it around its centre according to the item's flip
	 * flags. Applying both flips amounts to a 180 degree turn. The loaded bitmap is recycled once
	 * the flipped copy exists.
	 */
	public static Bitmap getFlipBitmapIfNeed(CreationItemBeanKotlin photoModel) throws ExecutionException, InterruptedException {
		Bitmap bitmap ;
		Matrix matrix = new Matrix();

		bitmap = GlideApp.with(PiiicsApplication.getInstance()).asBitmap()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.load(photoModel.getPhotoItems().get(0).getOriginalPhotoPath()).submit().get();


		if (photoModel.getPhotoItems().get(0).getFlipHorizontal()) {
			matrix.postScale(-1, 1,  bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		} else {
			// A 1,1 scale is an identity, so without any flip the matrix leaves the image
			// unchanged and createBitmap still yields a separate copy.
			matrix.postScale(1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		}

		if (photoModel.getPhotoItems().get(0).getFlipVertical()) {
			matrix.postScale(1, -1,  bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		}

		Bitmap flippedBitmap = Bitmap.createBitmap(bitmap , 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		bitmap.recycle();
		return flippedBitmap;
	}	

	/**
	 * Same mirroring as the other overload, but for the older photo bean and with the load sized
	 * through override.
	 */
	public static Bitmap getFlipBitmapIfNeed(CreationPhotoBean photoModel, int width, int height) throws ExecutionException, InterruptedException {
		Bitmap bitmap ;
		Matrix matrix = new Matrix();
		Bitmap flippedBitmap ;

		bitmap = GlideApp.with(PiiicsApplication.getInstance()).asBitmap()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.load(photoModel.getOriginalPhotoPath()).override(width, height).submit().get();


		if (photoModel.getFlipHorizontal()) {
			matrix.postScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		} else {
			matrix.postScale(1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		}

		if (photoModel.getFlipVertical()) {
			matrix.postScale(1, -1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		}


        // The crop uses the loaded size, so the result keeps whatever size Glide returned.
        flippedBitmap = Bitmap.createBitmap(bitmap , 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		return flippedBitmap;
	}

	/**
	 * Composites the final image on an RGB_565 canvas of groundwork size: the background with text
	 * goes first, then the cropped photo placed by layout. Default goes at 0,0, polaroid and
	 * border at 80,80, round is centred, and cloud is masked and placed at 118,118. Offsets match
	 * the margins subtracted in cropBitmapV2. Both source bitmaps are recycled here, so no later
	 * step can read them.
	 */
	public static PhotoDataModelV2Kotlin putAllTogether(StringBuffer sb, PhotoDataModelV2Kotlin photoModel) {
		// RGB_565 has no alpha channel, so any transparent pixels drawn into it do not stay
		// transparent in the result.
		Bitmap result = Bitmap.createBitmap(photoModel.getGroundwork().getWidth(), photoModel.getGroundwork().getHeight(), Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(photoModel.getBackgroundWithText(), 0f, 0f, new Paint());			//draw background photo

		if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_DEFAULT) {
            sb.append(String.format("layout DEFAULT type\n"));
												//draw bitmapPhoto
            canvas.drawBitmap((photoModel.getData().getIdLayout() == LayoutV2.PHOTO_ROUND) ?
                    getCircularBitmap(photoModel.getCroppedAndFilteredPhoto()) :
                    photoModel.getCroppedAndFilteredPhoto(), 0f, 0f, new Paint());
		}  else  if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_POLAROID) {
            sb.append(String.format("layout POLAROID type\n"));

            canvas.drawBitmap((photoModel.getData().getIdLayout() == LayoutV2.PHOTO_ROUND) ?
                    getCircularBitmap(photoModel.getCroppedAndFilteredPhoto()) :
                    photoModel.getCroppedAndFilteredPhoto(), 80f, 80f, new Paint());
		} else if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_ROUND) {
            sb.append(String.format("layout ROUND type\n"));

            canvas.drawBitmap((photoModel.getData().getIdLayout() == LayoutV2.PHOTO_ROUND) ?
                    getCircularBitmap(photoModel.getCroppedAndFilteredPhoto()) :
                    photoModel.getCroppedAndFilteredPhoto(),
                    (photoModel.getGroundwork().getWidth() / 2) - (photoModel.getCroppedAndFilteredPhoto().getWidth() / 2),
                    (photoModel.getGroundwork().getHeight() / 2) - (photoModel.getCroppedAndFilteredPhoto().getHeight() / 2), new Paint());
		} else if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_BORDER) {
            sb.append(String.format("layout BORDER type\n"));
            canvas.drawBitmap((photoModel.getData().getIdLayout() == LayoutV2.PHOTO_ROUND) ?
                    getCircularBitmap(photoModel.getCroppedAndFilteredPhoto()) :
                    photoModel.getCroppedAndFilteredPhoto(), 80f, 80f, new Paint());
		} else if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_CLOUD) {
            sb.append(String.format("layout BORDER type\n"));

            Bitmap bitmapCrop = null;
            if (photoModel.getData().getIdLayout() == LayoutV2.PHOTO_ROUND) {
                bitmapCrop = getCircularBitmap(photoModel.getCroppedAndFilteredPhoto());
            } else {
                Paint alphaPaint = new Paint();
                alphaPaint.setAntiAlias(true);

                int color = 0xff424242;
                alphaPaint.setColor(color);

                bitmapCrop = Bitmap.createBitmap(photoModel.getCroppedAndFilteredPhoto().getWidth(),
                        photoModel.getCroppedAndFilteredPhoto().getHeight(),
                        Bitmap.Config.ARGB_8888);


                Canvas c = new Canvas(bitmapCrop);
                c.drawARGB(0, 0, 0, 0);

                Bitmap back = BitmapFactory.decodeResource(PiiicsApplication.getInstance().getResources(), R.drawable.ic_cloud_land);
                back= Bitmap.createScaledBitmap(back, photoModel.getCroppedAndFilteredPhoto().getWidth(), photoModel.getCroppedAndFilteredPhoto().getHeight(), false);
                c.drawBitmap(back, 0f, 0f, null);

                alphaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c.drawBitmap(photoModel.getCroppedAndFilteredPhoto(), 0f, 0f, alphaPaint);
            }
			canvas.drawBitmap(bitmapCrop,
					118f,
					118f, new Paint());
		} else {
            sb.append(String.format("Not correct layout type\n"));
        }




		// Recycling frees the two large intermediates; from here on only the final bitmap on the
		// model is valid.
		photoModel.getBackgroundWithText().recycle();
		photoModel.getCroppedAndFilteredPhoto().recycle();

        photoModel.setFinalBitmap(result);

        sb.append(String.format("Finnish step\n"));

        return photoModel;
    }

	/**
	 * Makes sure the item's original exists locally under a name built from source and source id,
	 * then stores a resized copy. A missing file is fetched with the Dropbox or Google Drive
	 * token, fetched by plain URL for http addresses, and otherwise copied from the local path in
	 * the image URL. After that it is re-encoded through Glide at the size chosen by
	 * calculateDimesForCropOrigin. When the file is already present only the path is set and it is
	 * re-saved when a resize is due. IO, execution and interrupt failures are logged and rethrown.
	 */
	public static void loadAndSaveOriginalBitmap(StringBuffer sb, final CreationItemBeanKotlin photoModel,
                                                 String dropboxToken, String googleToken)
			throws InterruptedException, ExecutionException, IOException {
		String dirPath = DraftsUtils.getOriginDirectoryPath();

		ItemAssetBeanKotlin asset = photoModel.getPhotoItems().get(0);
		sb.append(String.format("loadAndSaveOriginalBitmap asset : %s\n", asset.getImageURL()));

		// The same source and id always map to the same file, which is what lets the existence
		// check below skip repeated downloads.
		String fileName = asset.getSource() + "_" + asset.getSourceIdentifier() + ".jpg";
		sb.append(String.format("loadAndSaveOriginalBitmap fileName : %s", fileName));

		File fileOriginPhoto = new File(dirPath, fileName);
		if (!fileOriginPhoto.exists()) {
			try {
				File originPhotoFile = new File(dirPath, fileName);

				photoModel.setState(PhotoCreatorUtilV2.PHOTO_STATE_PREPARED_FOR_DOWNLOAD);
				sb.append(String.format(" asset file not in Original folder\n"));

				GlideUrl urlWithHeaders = null;

				if (asset.getSource().equals(RecyclerViewItem.AssetSource.Dropbox.getSource())) {
					urlWithHeaders = Headers.getUrlWithHeadersDropBox(asset.getImageURL(), dropboxToken);

				} else {
					if (asset.getSource().equals(RecyclerViewItem.AssetSource.GoogleDrive.getSource())) {
						urlWithHeaders = Headers.getUrlWithHeaders(asset.getImageURL(), googleToken);
					} else if (asset.getImageURL().startsWith("http")) {
						urlWithHeaders = Headers.getUrl(asset.getImageURL());
					}
				}


				if (urlWithHeaders != null) {
					int cntTryDownload = 0;
					photoModel.setState(PhotoCreatorUtilV2.PHOTO_STATE_DOWNLOADING);
					while (true) {
						try {
                            sb.append(String.format("Load source %s \n", urlWithHeaders));
                            // The signature is the plain URL, without a timestamp, so repeated
                            // attempts can reuse Glide's cached file for that address.
                            File file = GlideApp.with(PiiicsApplication.getInstance()).asFile().load(urlWithHeaders).signature(new ObjectKey(asset.getImageURL())).submit().get();
                            sb.append(String.format("Downloaded image by Glide. Size: %d \n", file.length()));
                            copyFileUsingChannel(file, originPhotoFile);

                            photoModel.getPhotoItems().get(0).setOriginalPhotoPath(dirPath + File.separator + fileName);
                            break;
                        } catch (InterruptedException | ExecutionException | IOException e) {
                            // Failures are retried at once with no delay; only the last allowed
                            // attempt marks the item as errored before rethrowing.
                            if (cntTryDownload >= MAX_TRY_COUNT_FOR_DOWNLOAD_ORIGINAL_FILE - 1) {
                                photoModel.setState(PhotoCreatorUtilV2.PHOTO_STATE_ERROR);
                                throw e;
                            } else {
                                sb.append(String.format("Retry load file with glide for photoPosition %d, try %d \n",
                                        photoModel.getPosition(), cntTryDownload));
                                photoModel.setState(PhotoCreatorUtilV2.PHOTO_STATE_DOWNLOADED);
                            }
                            cntTryDownload++;
                        }
                    }
                } else {
                    sb.append(String.format("Load source %s\n", asset.getImageURL()));
                    photoModel.setState(PhotoCreatorUtilV2.PHOTO_STATE_DOWNLOADING);

                    // Sources without request headers that do not start with "http" are treated as
                    // local file paths and copied byte for byte.
                    copyFileUsingChannel(new File(asset.getImageURL()), originPhotoFile);
                    photoModel.getPhotoItems().get(0).setOriginalPhotoPath(dirPath + File.separator + fileName);
                    photoModel.setState(PhotoCreatorUtilV2.PHOTO_STATE_DOWNLOADED);
                }
                if (originPhotoFile.exists()) {
                    sb.append(String.format("Copied original: fine exist\n"));
                } else {
                    sb.append(String.format("Copied original: fine NOT exist\n"));
                }

                Dimens dimens = PhotoCreatorUtilV2.calculateDimesForCropOrigin(photoModel.getPhotoItems().get(0).getOriginalPhotoPath());
                sb.append(String.format("download image, dimen: %d\n", dimens.getWidth()));
                int optimalWidth = dimens.getWidth();
                // An undefined Dimens means no resize is needed, and 0 is passed to override.
                if (dimens.isUndefined()) {
                    optimalWidth = 0;
                }

                Bitmap bitmap = GlideApp.with(PiiicsApplication.getInstance()).asBitmap().load(photoModel.getPhotoItems().get(0).getOriginalPhotoPath())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(new ObjectKey(photoModel.getPhotoItems().get(0).getOriginalPhotoPath() + System.currentTimeMillis()))
                        .fitCenter().override(optimalWidth).submit().get();
				// The resized bitmap is written as JPEG under the ORIGINAL_PHOTOS folder with the
				// same file name.
				saveOriginalBitmapToFile(bitmap, fileName);
			} catch (IOException | ExecutionException | InterruptedException e) {
				Timber.e(e);
				throw e;
			}
		} else {
			try {
				sb.append(String.format("Not need copy file - file exist\n"));
				photoModel.getPhotoItems().get(0).setOriginalPhotoPath(dirPath + File.separator + fileName);
				Dimens dimens = calculateDimesForCropOrigin(photoModel.getPhotoItems().get(0).getOriginalPhotoPath());
                sb.append(String.format("download image, dimen: %d\n", dimens.getWidth()));

                // Here the already-present original is only re-encoded when it is outside the
                // tolerance, bounded by the Dimens' big value.
                if (!dimens.isUndefined()) {
                    Bitmap bitmap = GlideApp.with(PiiicsApplication.getInstance()).asBitmap().load(photoModel.getPhotoItems().get(0).getOriginalPhotoPath())
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .signature(new ObjectKey(photoModel.getPhotoItems().get(0).getOriginalPhotoPath() + System.currentTimeMillis()))
                            .fitCenter().override(dimens.getBig()).submit().get();
                    saveOriginalBitmapToFile(bitmap, fileName);
                }
            } catch (IOException | ExecutionException | InterruptedException e) {
                Timber.e(e);
                throw e;
            }
        }
    }

	/**
	 * Copies the whole file through NIO channels in one transferFrom call; try-with-resources
	 * closes both channels even when the copy throws, and an existing destination is overwritten.
	 */
	public static void copyFileUsingChannel(File source, File dest) throws IOException {
		try ( FileChannel sourceChannel = new FileInputStream(source)
				.getChannel(); FileChannel destChannel = new FileOutputStream(dest)
						.getChannel();) {
			destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
        }
    }


	/**
	 * Writes the crop as PNG into the parent's CROP folder, so transparency from circular or
	 * masked crops is kept. The trailing "/" is added here because saveBitmapToFile concatenates
	 * folder and name directly.
	 */
	public static String saveCropBitmapToFile(Bitmap bitmap, CreationItemBeanKotlin photoModel) throws IOException {
		try {
			String dirName = PhotoCreatorUtilV2.getCropDirPath(photoModel) + "/";
			Timber.d("saveCropBitmapToFile");
			return PhotoCreatorUtilV2.saveBitmapToFile(bitmap, dirName, Bitmap.CompressFormat.PNG, PhotoCreatorUtilV2.getCropPhotoName(photoModel));
		} catch (IOException e) {
			Timber.e(e);
			throw e;
		}

	}

	/**
	 * Writes the finished print as JPEG into the parent's FINAL folder under a position-based name
	 * and returns its absolute path.
	 */
	public static String saveFinalBitmapToFile(Bitmap bitmap, CreationItemBeanKotlin photoModel) throws IOException {
		try {
			String dirName = PhotoCreatorUtilV2.getFinalDirPath(photoModel) + "/";
			Timber.d("saveFinalBitmapToFile");
			return saveBitmapToFile(bitmap, dirName, Bitmap.CompressFormat.JPEG, PhotoCreatorUtilV2.getFinalPhotoName(photoModel));
		} catch (IOException e) {
			Timber.e(e);
			throw e;
		}
	}

	/**
	 * Saves under the given name in ORIGINAL_PHOTOS, replacing any file already there.
	 */
	public static String saveOriginalBitmapToFile(Bitmap bitmap, String fileName) throws IOException {
		try {
			String dirName = PhotoCreatorUtilV2.getOriginDirPath() + "/";
			Timber.d("saveOriginalBitmapToFile");
			return saveBitmapToFile(bitmap, dirName, Bitmap.CompressFormat.JPEG, fileName);
		} catch (IOException e) {
			Timber.e(e);
			throw e;
		}
	}


	/**
	 * Writes the bitmap at quality 100 to dirName + fileName and returns the absolute path.
	 * dirName must end with a separator. An existing file is overwritten. If compress reports
	 * failure or writing throws, the partial file is deleted and the IOException is rethrown, so
	 * no truncated image stays behind. For PNG the quality value has no effect.
	 */
	public static String saveBitmapToFile(Bitmap bitmap, String dirName, Bitmap.CompressFormat compressFormat, String fileName) throws IOException {
        String abspath = dirName + fileName;
        File file = new File(abspath);
        if (!file.exists()) {
            file.createNewFile();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {

            if (!bitmap.compress(compressFormat, 100, out)) {
                throw new IOException("Failed to write bitmap");
            }

            return file.getAbsolutePath();
        } catch (IOException e) {
            Timber.e(e);
            if (file.exists()) {
                file.delete();
            }
            throw e;
        }
    }





}
