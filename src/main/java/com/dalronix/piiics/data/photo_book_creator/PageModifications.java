/*
 * Renders a page's final image by layering an optional title, then stickers, then texts onto a
 * base bitmap, and writes the result as a PNG over the page's final bitmap path. The no-argument
 * applyChanges builds its base from the crop file or a blank page-sized bitmap. The one-argument
 * form works on a bitmap the caller supplies and may draw a title first. Both reset the uploaded
 * flag, save, and then recycle the bitmap, so it must not be reused afterwards.
 */
package com.dalronix.piiics.data.photo_book_creator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.DynamicText;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.utils.StickerHandler;
import com.dalronix.piiics.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Class to apply the changes of a photo (Stickers etc.).
 */
class PageModifications {

    private Context context;
    private EditorPic page;

    /**
     * Constructor
     *
     * @param context The context
     * @param page    The page to modify
     */
    public PageModifications(Context context, EditorPic page) {
        this.context = context;
        this.page = page;
    }


    /**
     * This methods applies changes to photos with no format (cropped to the whole page format).
     * Changes are Stickers and Texts.
     */
    void applyChanges() {
        Bitmap finalBitmap;
        // With no crop path the base is a blank, transparent ARGB_8888 bitmap of Utils.pageWidth
        // by Utils.pageHeight; otherwise the crop file is decoded as is.
        if (TextUtils.isEmpty(page.getCropBitmapPath())) {
            finalBitmap = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
        } else {
            finalBitmap = BitmapFactory.decodeFile(page.getCropBitmapPath());
        }

        // Stickers
        if (page.actions.get("Stickers") != null) {
            // The actions map holds values untyped, so this raw cast assumes the "Stickers" entry
            // is a list of Sticker.
            final ArrayList<Sticker> stickerArrayList = (ArrayList) page.actions.get("Stickers");
            if (stickerArrayList != null) {
                for (final Sticker s : stickerArrayList) {
                    // drawSticker returns the bitmap to carry on with, so each result is fed into
                    // the next sticker, in list order.
                    finalBitmap = setStickerToFinalBitmap(finalBitmap, s);
                }
            }
        }

        // Texts
        if (page.actions.get("Texts") != null) {
            final ArrayList<DynamicText> dynamicTextList =
                    (ArrayList) page.actions.get("Texts");
            for (DynamicText d : dynamicTextList) {
                // Texts are applied after all stickers, on the bitmap the stickers produced.
                finalBitmap = setTextToFinalBitmap(finalBitmap, d);
            }
        }

        page.setUploadedToAWS(false);
        saveFinalBitmapToFile(page, finalBitmap);
        finalBitmap.recycle();
    }

    void applyChanges(Bitmap finale) {
        // A title is drawn only when "hasTitle" is true and "gabarit" equals the
        // landscape-with-text layout; it goes on first, before stickers and texts.
        if (page.actions.get("hasTitle") != null && (boolean) page.actions.get("hasTitle")) {
            Timber.d("Editor pic has Title");
            Timber.d("Start draw title");
            if (page.actions.containsKey("gabarit") &&
                    ((String) page.actions.get("gabarit")).contentEquals("onePhoto.AlbumLandscapeWithTextLayout")) {
                drawTitle(finale);
            }
        }

        if (page.actions.get("Stickers") != null) {
            final ArrayList<Sticker> stickerArrayList = (ArrayList) page.actions.get("Stickers");
            if (stickerArrayList != null) {
                for (final Sticker s : stickerArrayList) {
                    finale = setStickerToFinalBitmap(finale, s);
                }
            }
        }

        // Texts
        if (page.actions.get("Texts") != null) {
            final ArrayList<DynamicText> dynamicTextList =
                    (ArrayList) page.actions.get("Texts");
            for (DynamicText d : dynamicTextList) {
                finale = setTextToFinalBitmap(finale, d);
            }
        }

        page.setUploadedToAWS(false);
        saveFinalBitmapToFile(page, finale);
        finale.recycle();
    }

    public void drawTitle(final Bitmap finale) {
        int left;
        int top;
        int right;
        int bottom;
        if (TextUtils.isEmpty(page.getTitle()))
            return;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the size of the first sub-picture's crop file, with no
        // pixels, to choose the title box by orientation.
        BitmapFactory.decodeFile(page.picAlbums.get(0).getCropBitmapPath(), options);

        final int originalImageWidth = options.outWidth;
        final int originalImageHeight = options.outHeight;
        if (originalImageWidth > originalImageHeight) {
            // Landscape
            left = 180;
            // The box sits centred in the band below y=1736 and fills 60% of it; with a pageHeight
            // of 2236 the 500-pixel band gives an inset of 100, so top is 1836 and bottom is 2136.
            top = 1736 + (int) ((Utils.pageHeight - 1736) * .4) / 2;
            right = Utils.pageWidth - 180;
            bottom = Utils.pageHeight -
                    (int) ((Utils.pageHeight - 1736) * .4) / 2;
        } else if (options.outWidth < options.outHeight) {
            // Portrait
            left = 180;
            top = 86;
            right = Utils.pageWidth - 180;
            bottom = 86 + 258;
        } else {
            // Square
            left = (Utils.pageWidth - 1650) / 2;
            top = 100;
            right = Utils.pageWidth - left;
            bottom = 100 + 300;
        }

        // Compute text size before
        final RectF RECT = new RectF(left, top, right, bottom);
        Canvas canvas = new Canvas(finale);
        final Typeface typeface = Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(), "fonts/" +
                page.getTitleTypeface());
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(page.getTitleColor()));
        // The text size starts at the box height, so the line fills the box vertically and only
        // the width limits how much of the title fits.
        textPaint.setTextSize(RECT.height());
        textPaint.setTypeface(typeface);
        String textToDraw = "";
        int rectWidth = (int) RECT.width();
        String text = page.getTitle();
        int textWidth = 0;
        // Keep the longest prefix of the title that fits in the rectangle
        for (int i = 1; i <= text.length(); i++) {
            String textNow = text.substring(0, i);
            int measureWidth = (int) textPaint.measureText(textNow);
            // If even the first character reaches the box width, textToDraw stays empty and
            // textWidth stays 0, so nothing visible is drawn.
            if (measureWidth >= rectWidth) {
                break;
            }
            textToDraw = textNow;
            textWidth = measureWidth;
        }
        Timber.d("viewWidth %d, textWidth %d, text %s, left %d, top %d, right%d, bottom %d", rectWidth, textWidth,
                text, left, finale.getHeight() / 2 - 80, finale.getWidth() - left, finale.getHeight() / 2 + 80);
        Rect bounds = new Rect();
        textPaint.getTextBounds(textToDraw, 0, textToDraw.length(), bounds);
        Timber.d("getTextBounds: %s", bounds.toString());

        // x centres the measured prefix in the box; y puts the baseline at the box middle minus
        // half of (descent + ascent), which centres the glyphs because ascent is negative.
        canvas.drawText(textToDraw, RECT.left + (rectWidth - textWidth) / 2.0F,
                RECT.top + (bottom - top) / 2.0F - (textPaint.descent() + textPaint.ascent()) / 2.0F, textPaint);
    }

    /**
     * Add Stickers on the final photo.
     *
     * @param finale   The final bitmap to add the Stickers on.
     * @param Stickers The Stickers to add to the final photo
     * @return The bitmap with the Stickers
     */
    private Bitmap setStickerToFinalBitmap(Bitmap finale, Sticker Stickers) {
        // The sticker file is decoded at full size for every sticker, and its float width and
        // height are rounded to whole pixels.
        final Bitmap bitmap = StickerHandler.drawSticker(finale, BitmapFactory.decodeFile(Stickers.getStickerFile().getAbsolutePath()), Stickers.x,
                Stickers.y, Math.round(Stickers.width), Math.round(Stickers.height), Stickers.arg);
        return bitmap;
    }

    /**
     * Add a text on the final photo.
     *
     * @param finale The final bitmap to add the Stickers on.
     * @param text   The text to add to the bitmap.
     * @return The bitmap with the Stickers
     */
    private Bitmap setTextToFinalBitmap(Bitmap finale, DynamicText text) {
        // The text is first rendered to its own bitmap, which is then placed at its own width and
        // height like a sticker.
        final Bitmap bitmap = StickerHandler.generateBitmapFromText(text.text, 360, text.color,
                text.font, text.height);
        return StickerHandler.drawSticker(finale, bitmap, text.x, text.y, bitmap.getWidth(), bitmap.getHeight(), text.arg);
    }


    /**
     * Save the final photo and release resources.
     *
     * @param picSelected The selected image
     */
    private void saveFinalBitmapToFile(EditorPic picSelected, Bitmap pBitmap) {
        final File file = new File(picSelected.getFinalBitmapPath());
        // The old file is deleted first; if opening or compressing fails afterwards, the error is
        // only logged, so the caller cannot tell that no file was written.
        file.delete();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(picSelected.getFinalBitmapPath());
            // PNG is lossless, so the quality value of 100 has no effect here.
            pBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }
    }
}
