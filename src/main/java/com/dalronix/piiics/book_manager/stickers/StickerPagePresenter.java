/*
 * Drives the sticker page: it builds the sticker list for a pack from the repository and flattens
 * an EditorPic's title, stickers and texts into one page-sized PNG at the picture's final bitmap
 * path. loadData, operatePhoto and removeStickers each run their work as a Single moved back to
 * the main thread by ioToMainTransformerSingle, and touch the view only if it is still attached.
 * operatePhoto and removeStickers share one pipeline: take the crop image, copy it to a mutable
 * bitmap, draw the title, then the layers, then delete and rewrite the file through
 * saveFinalBitmapToFile.
 */
package com.dalronix.piiics.book_manager.stickers;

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
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.DynamicText;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.StickerHandler;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StickerPagePresenter extends BaseActivityPresenter<StickerPageContract.View> implements StickerPageContract.Presenter {
    /**
     * Holds every typeface listed under assets/fonts, loaded once in the constructor; the list
     * stays empty if listing the folder throws an IOException.
     */
    public ArrayList<Typeface> customFonts;

    public StickerPagePresenter(StickerPageContract.View view) {
        super(view);
        customFonts = getFonts();
    }

    @Override
    public void loadData(long idStickerPack) {
        // The built list goes to the view, and the progress is hidden, only while a view is
        // attached; failures are only logged with Timber, so the view then receives nothing.
        addBackGroundDisposableAndCheckNetwork(false, true,getStickerPack(idStickerPack).compose(RxUtils.ioToMainTransformerSingle()).subscribe(data -> {
            if (view != null) {
                view.onLoadData(data);
                hideProgress();
            }
        }, Timber::e));
    }

    private Single<List<StickerDataItem>> getStickerPack(long idStickerPack) {
        // Scans all categories for the one whose server id matches; the loop has no break, so with
        // duplicate ids the last match is used.
        return repository.getAllStickerCategories().flatMap(data -> {
            StickerCategoryBeanKotlin temp = null;
            for (StickerCategoryBeanKotlin o : data) {
                if (o.getIdServer() == idStickerPack) {
                    temp = o;
                }
            }
            List<StickerDataItem> a = new ArrayList<>();
            // The first entry is a bare StickerDataItem with no entity set; only the items added
            // below get setSticker(true), which is what StickersAdapter uses to choose StickerVH.
            a.add(new StickerDataItem());
            // This is one unlock flag for the whole pack: true under the command's design mode V2,
            // otherwise the category's isFreeForDesignCustomization value.
            boolean designEnable = true;
            // Le design mode V2 de la commande débloque tous les stickers
            if (CommandHandler.get().currentCommand != null && CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2)
                designEnable = true;
            else
                designEnable = temp.isFreeForDesignCustomization();
            // Disabled entities are skipped. Each kept one starts unselected and carries the
            // pack-wide flag, which StickerVH shows by hiding its lock icon when true.
            for (StickerEntityKotlin s : temp.getStickers()) {
                if (s.getEnabled()) {
                    StickerDataItem sdi = new StickerDataItem();
                    sdi.setDesignEnabled(designEnable);
                    sdi.setEntity(s);
                    sdi.setSelected(false);
                    sdi.setSticker(true);
                    a.add(sdi);
                }
            }
            return Single.just(a);
        });
    }

    /**
     * Renders the edited page for printing: the title first, then all stickers, then all texts. On
     * success the view is sent back through onSavedDataAndGoBack.
     */
    @Override
    public void operatePhoto(EditorPic editorPic) {
        // Création des résultats bitmap pour le print
        showProgress();
        // Renders on a background thread and saves, then returns to the view on the main thread;
        // errors are logged and the progress is hidden, the view stays open.
        addBackGroundDisposableAndCheckNetwork(false, true,Single.fromCallable(() -> {
                    // Starts from the crop image, or from a transparent page-sized ARGB_8888
                    // bitmap when there is no crop path. It is then copied with isMutable true
                    // because drawTitle wraps it in a Canvas, which needs a mutable bitmap.
                    Bitmap bitmap;
                    // Verification que le path existe
                    if (TextUtils.isEmpty(editorPic.getCropBitmapPath())) {
                        // Si le path n'existe pas alors generer un bitmap transparent
                        bitmap = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
                    } else {
                        //Si le path existe alors preparé un bitmap à partir du path
                        bitmap = BitmapFactory.decodeFile(editorPic.getCropBitmapPath());

                    }
                    // Specifié la copy effectué du bitmap
                    Bitmap finale = bitmap.copy(bitmap.getConfig(), true);

                    // Si c'est un gabbarit avec un title alors l'afficher
                    drawLayoutTitle(editorPic, finale);

                    // Si il y a des Stickers alors les appliquer
                    if (editorPic.actions.get("Stickers") != null) {
                        // The actions map holds untyped values, so the list is cast. Each
                        // drawSticker call returns the bitmap the next sticker is drawn on, so
                        // list order is stacking order.
                        ArrayList<Sticker> stickers = (ArrayList<Sticker>) editorPic.actions.get("Stickers");
                        if (stickers != null) {
                            for (Sticker s : stickers) {
                                finale = setStickerToFinalBitmap(finale, s);
                            }
                        }
                    }
                    // Si il y a des textes alors les appliquer
                    if (editorPic.actions.get("Texts") != null) {
                        ArrayList<DynamicText> texts = (ArrayList<DynamicText>) editorPic.actions.get("Texts");
                        // Texts are applied after every sticker, each on the bitmap returned by
                        // the previous call.
                        for (DynamicText t : texts) {
                            finale = setTextToFinalBitmap(finale, t);
                        }
                    }

                    // Enregitrer le bitmap pour le print
                    editorPic.setUploadedToAWS(false);
                    // Clears the uploaded flag because the file at the final path is about to be
                    // replaced. A throw from saving fails the Single instead of reaching the
                    // success branch.
                    saveFinalBitmapToFile(editorPic, finale);
                    return Single.just(true);
                }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(res -> {
                    // The Boolean result is not read; only the view's presence is checked.
                    if (view != null) {
                        hideProgress();
                        view.onSavedDataAndGoBack();
                    }
                }, defaultErrorConsumer));
    }

    /**
     * Draws a title only when actions maps hasTitle to true and gabarit equals
     * onePhoto.AlbumLandscapeWithTextLayout; any other layout, or a missing key, leaves the bitmap
     * untouched. It draws in place, so the bitmap must be mutable.
     */
    private void drawLayoutTitle(EditorPic editorPic, Bitmap finale) {
        if (editorPic.actions.get("hasTitle") != null && (boolean) editorPic.actions.get("hasTitle")) {
            Timber.d("Editor pic has Title");
            Timber.d("Start draw title");
            if (editorPic.actions.containsKey("gabarit")) {
                String gab = (String) editorPic.actions.get("gabarit");
                if (gab.contentEquals("onePhoto.AlbumLandscapeWithTextLayout")){
                    drawTitle(editorPic, finale);
                }
            }
        }
    }

    /**
     * Writes the title into a box whose place depends on the orientation of the first album
     * picture's crop image. It keeps the longest prefix that fits and centres it in the box; an
     * empty title draws nothing.
     */
    public void drawTitle(EditorPic editorPic, Bitmap finale) {
        if (TextUtils.isEmpty(editorPic.getTitle())) return;
        int left;
        int top;
        int right;
        int bottom;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the image size is read, so no pixels are loaded just
        // to pick the orientation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(editorPic.picAlbums.get(0).getCropBitmapPath(), options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        if (imageWidth > imageHeight) {
            //LANDSCAPE
            // Utilisé la moitié de l'espace en bas
            int pageHeight2 = Utils.pageHeight;
            // Removes 40% of the space below y=1736, half above the box and half below it, leaving
            // the middle 60% for the title. For a page height of 2336: (2336-1736)*0.4 = 240, half
            // is 120, so the box runs from 1856 to 2216 and is 360 tall.
            int spaceUnderPhoto = (int) ((Utils.pageHeight - 1736) * 0.4);
            int spaceUnderPhotoDivided2 = spaceUnderPhoto / 2;

            left = 180;
            top = 1736 + spaceUnderPhotoDivided2;
            right = Utils.pageWidth - 180;
            bottom = Utils.pageHeight - spaceUnderPhotoDivided2;
        } else if (options.outWidth < options.outHeight) {
            //PORTRAIT
            left = 180;
            // Portrait uses a fixed box near the top, from 86 to 344 (258 tall), inset 180 on each
            // side like landscape.
            top = 86;
            right = Utils.pageWidth - 180;
            bottom = 344;
        } else {
            //SQUARE
            top = 100;
            bottom = 400;
            // Square uses a 1650-wide box centred horizontally, from 100 to 400; for a page width
            // of 2480 that gives left 415 and right 2065.
            left = (Utils.pageWidth - 1650) / 2;
            right = Utils.pageWidth - left;
        }
        RectF r = new RectF(left, top, right, bottom);

        Canvas canvas = new Canvas(finale);
        // The font file is picked by the title's typeface name from assets/fonts and is built here
        // rather than taken from customFonts.
        Typeface myCustomfont = Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(), "fonts/" + editorPic.getTitleTypeface());

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // parseColor throws on an unparseable colour string, which fails the whole render.
        textPaint.setColor(Color.parseColor(editorPic.getTitleColor()));
        // Text size equals the box height, so only the width limit below can shorten the title.
        textPaint.setTextSize(r.height());
        textPaint.setTypeface(myCustomfont);

        int availableWidth = (int) r.width();
        int availableHeight =(int) r.height();

        int textWidth = 0;
        String cuttedText = "";
        String text = editorPic.getTitle();
        // Grows the prefix one character at a time and keeps the last one narrower than the box.
        // With 1000 px available and prefix widths 400, 800 and 1100, the two-character prefix at
        // 800 is kept. If even one character does not fit, the empty string is drawn.
        for (int j = 1; j <= text.length(); j++) {
            String currentText = text.substring(0, j);
            int currWidth = (int) textPaint.measureText(currentText);
            if (currWidth < availableWidth) {
                textWidth = currWidth;
                cuttedText = currentText;
            } else {
                break;
            }
        }


        Timber.d("viewWidth %d, textWidth %d, text %s, left %d, top %d, right%d, bottom %d", availableWidth, textWidth, text, left, finale.getHeight() / 2 - 80, finale.getWidth() - left, finale.getHeight() / 2 + 80);

        Rect rect = new Rect();
        textPaint.getTextBounds(cuttedText, 0, cuttedText.length(), rect);
        Timber.d("getTextBounds: %s", rect.toString());

        // ascent is negative, so this is the glyph box height with a negative sign. With ascent
        // -240 and descent 60 the sum is -180, and in a 258-tall box the baseline goes 129 + 90 =
        // 219 below the top, centring the glyphs vertically.
        float textHeight = textPaint.descent() + textPaint.ascent();
        float textOffset = (availableHeight) / 2.0f - textHeight / 2.0f;

        // Centres the kept prefix horizontally: with 1000 available and a width of 800, drawing
        // starts 100 past r.left.
        canvas.drawText(cuttedText, r.left + (availableWidth - textWidth) / 2.0f, r.top + textOffset, textPaint);
    }

    /**
     * Rebuilds the final bitmap from the crop image with the title and texts but no stickers, and
     * overwrites the same final file. The view is then asked to reload the image instead of
     * leaving.
     */
    @Override
    public void removeStickers(EditorPic editorPic) {
        // Création des résultats bitmap pour le print
        showProgress();
        addBackGroundDisposableAndCheckNetwork(false, true,Single.fromCallable(() -> {
                    Bitmap bitmap = BitmapFactory.decodeFile(editorPic.getCropBitmapPath());
                    bitmap = bitmap.copy(bitmap.getConfig(), true);

                    // Si c'est un gabbarit avec un title alors l'afficher
                    drawLayoutTitle(editorPic, bitmap);

                    // Si il y a des textes alors les appliquer
                    if (editorPic.actions.get("Texts") != null) {
                        ArrayList<DynamicText> texts = (ArrayList<DynamicText>) editorPic.actions.get("Texts");
                        for (DynamicText t : texts) {
                            bitmap = setTextToFinalBitmap(bitmap, t);
                        }
                    }

                    // Enregitrer le bitmap pour le print
                    editorPic.setUploadedToAWS(false);
                    saveFinalBitmapToFile(editorPic, bitmap);
                    return Single.just(true);
                }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(res -> {
                    if (view != null) {
                        hideProgress();
                        view.reloadImage();
                    }
                }, defaultErrorConsumer));

    }

    // Méthode pour enregistrer le bitmap pour le print
    private void saveFinalBitmapToFile(EditorPic picSelected, Bitmap finale) {
        // Supprimer le vieux bitmap s'il existe
        File oldFinaleBitmap = new File(picSelected.getFinalBitmapPath());
        // The result of delete is ignored; the FileOutputStream below creates or truncates the
        // file either way.
        oldFinaleBitmap.delete();
        // Enregisterer le nouveau bitmap
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(picSelected.getFinalBitmapPath());
            // PNG is lossless, so the quality value of 100 has no effect. A false return from
            // compress becomes an IOException so it takes the same path as a write failure.
            if (!finale.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Bitmap compression failed");
            }
        } catch (Exception e) {
            Timber.e(e);
            // Rethrown unchecked so the enclosing fromCallable fails instead of reporting success.
            throw new RuntimeException(e);
        } finally {
            // The stream is closed in every case; a failure to close is only logged and does not
            // replace an earlier exception.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    // Méthode pour ajouter le logo
    private Bitmap setLogoToFinalBitmap(Bitmap finale) {
        return StickerHandler.drawSticker(finale, BitmapFactory.decodeResource(PiiicsApplication.getInstance().getResources(), R.drawable.logo_book),
                (Utils.pageWidth / 2.0f), (Utils.pageHeight - 200.0f),
                317.0f, 209.0f, 0);

    }


    // Méthode pour ajouter un text
    private Bitmap setTextToFinalBitmap(Bitmap finale, DynamicText sticker) {
        // Generation du bitmap a partir du text
        Bitmap textBitmap = StickerHandler.generateBitmapFromText(sticker.text, 360.0f, sticker.color, sticker.font, sticker.height);

        // The rendered text bitmap is placed at the text's x and y with its own pixel size and the
        // text's arg value, so the on-page size comes from generateBitmapFromText.
        return StickerHandler.drawSticker(finale, textBitmap,
                sticker.x, sticker.y,
                textBitmap.getWidth(), textBitmap.getHeight(), sticker.arg);

    }

    // Méthode pour ajouter un sticker
    private Bitmap setStickerToFinalBitmap(Bitmap finale, Sticker sticker) {
        // Decodes the sticker image from its file and draws it at the stored position, with the
        // stored float width and height rounded to whole pixels.
        return StickerHandler.drawSticker(finale, BitmapFactory.decodeFile(sticker.getStickerFile().getAbsolutePath()),
                sticker.x, sticker.y,
                Math.round(sticker.width), Math.round(sticker.height), sticker.arg);

    }

    // Méthode pour la liste des police d'écriture
    private ArrayList<Typeface> getFonts() {
        // Builds one Typeface for each file listed in assets/fonts. An IOException from listing is
        // logged at debug level, and the empty list is returned.
        ArrayList<Typeface> tfs = new ArrayList<Typeface>();
        try {
            String[] fonts = PiiicsApplication.getInstance().getAssets().list("fonts");
            for (String fontName : fonts) {
                Timber.d("Font: fontName : %s", fontName);
                tfs.add(Typeface.createFromAsset(PiiicsApplication.getInstance().getAssets(), "fonts/" + fontName));
            }
        } catch (IOException e) {
            Timber.d(e);
        }
        return tfs;
    }
}
