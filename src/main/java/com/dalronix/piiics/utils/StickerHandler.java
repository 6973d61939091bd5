package com.dalronix.piiics.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.dalronix.piiics.PiiicsApplication;

/**
 * Draws image and text stickers onto page bitmaps.
 */
public final class StickerHandler {

    private StickerHandler() {
    }

    /**
     * Draws the sticker scaled to width x height and turned by angle degrees around its centre,
     * which is put at (centerX, centerY) of the base bitmap. An immutable base (such as a decoded
     * file) is copied first, so callers must keep using the returned bitmap.
     */
    public static Bitmap drawSticker(Bitmap base, Bitmap sticker, float centerX, float centerY,
                                     float width, float height, float angle) {
        // The original base is never recycled here.
        Bitmap result = base.isMutable() ? base : base.copy(Bitmap.Config.ARGB_8888, true);

        Matrix matrix = new Matrix();
        // Each post step applies after the ones before it. The sticker is scaled to its target
        // size, its centre is moved to the origin so the rotation turns it in place, and then it
        // is moved to (centerX, centerY). For example, a 100x50 sticker with width 200 is scaled
        // by 2.
        matrix.postScale(width / sticker.getWidth(), height / sticker.getHeight());
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(sticker, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Renders the text (one line per "\n", each centred) in the color and the font file of the
     * "fonts" assets, measured at textSize, then scales the bitmap so that it is height pixels high
     * (a height of 0 or less keeps the measured size).
     */
    public static Bitmap generateBitmapFromText(String text, float textSize, int color, String font, float height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(TextUtils.isEmpty(font)
                ? Typeface.DEFAULT
                : Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(), "fonts/" + font));

        // split drops trailing empty strings, so trailing newlines add no lines. Null text is
        // drawn as one empty line.
        String[] lines = (text == null ? "" : text).split("\n");
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float maxWidth = 0;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, paint.measureText(line));
        }

        int bitmapWidth = Math.max(1, (int) Math.ceil(maxWidth));
        // An empty line still gives a bitmap 1 pixel wide and one line high.
        int bitmapHeight = Math.max(1, (int) Math.ceil(lineHeight * lines.length));
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            float x = (bitmapWidth - paint.measureText(lines[i])) / 2f;
            // ascent is negative, so line i's baseline lies -ascent below its top at i *
            // lineHeight.
            canvas.drawText(lines[i], x, i * lineHeight - metrics.ascent, paint);
        }

        if (height <= 0) {
            return bitmap;
        }
        // The aspect ratio is kept: a 300x100 text with height 50 becomes 150x50.
        int scaledWidth = Math.max(1, Math.round(bitmapWidth * height / bitmapHeight));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, Math.max(1, Math.round(height)), true);
        // createScaledBitmap can return the same bitmap when the size is unchanged, and that
        // bitmap must not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
