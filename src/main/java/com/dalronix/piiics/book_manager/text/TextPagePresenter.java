/*
 * Draws overlays onto an edited picture and writes the result back to its final image file.
 * `operatePhoto` layers text stickers on top of the current final image, then closes the screen.
 * `removeTextStickers` rebuilds the image from the cropped image with only the image stickers
 * stored under the "Stickers" action. Both decode, draw and save inside a `Single` callable, clear
 * the picture's uploaded flag, and overwrite the final bitmap path. The view is updated on the
 * main thread only if it is still attached.
 */
package com.dalronix.piiics.book_manager.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.DynamicText;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.StickerHandler;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class TextPagePresenter extends BaseActivityPresenter<TextPageContract.View>
    implements TextPageContract.Presenter {

  public TextPagePresenter(TextPageContract.View view) {
    super(view);
  }

  @Override
  public void operatePhoto(EditorPic editorPic, ArrayList<DynamicText> textStickers) {
    showProgress();
    // Decoding, drawing and saving run inside the callable; `ioToMainTransformerSingle` schedules
    // that work and delivers the result to the subscriber. Any exception thrown inside goes to
    // `defaultErrorConsumer`.
    addBackGroundDisposableAndCheckNetwork(false, true, Single.fromCallable(() -> {

      // Starts from the saved final image, so new text is layered over whatever was drawn into it
      // before.
      Bitmap finale = BitmapFactory.decodeFile(editorPic.getFinalBitmapPath());

      if (!textStickers.isEmpty()) {
        // Each sticker is drawn onto the result of the previous one, so later entries in the list
        // end up above earlier ones.
        for (DynamicText dynamicText : textStickers) {
          finale = setTextToFinalBitmap(finale, dynamicText);
        }
      }

      // The image file is about to change, so the picture is flagged as not uploaded.
      editorPic.setUploadedToAWS(false);

      // Writes to the same path the image was read from.
      saveFinalBitmapToFile(editorPic, finale);

      return Single.just(true);
    }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(result -> {
      // If the view has detached, the progress is not hidden and no reload or finish happens.
      if (view != null) {
        hideProgress();
        view.reloadImage();
        view.finishActivity();
      }
    }, defaultErrorConsumer));
  }

  @Override
  public void removeTextStickers(EditorPic editorPic) {
    showProgress();
    addBackGroundDisposableAndCheckNetwork(false, true, Single.fromCallable(() -> {

      // Starting from the crop image means any text drawn earlier into the final image is dropped;
      // only image stickers are drawn again.
      Bitmap finale = BitmapFactory.decodeFile(editorPic.getCropBitmapPath());

      // With no "Stickers" entry, the saved final image is just the cropped image.
      if (editorPic.actions.get("Stickers") != null) {
        ArrayList<Sticker> stickers = (ArrayList<Sticker>) editorPic.actions.get("Stickers");
        if (stickers != null) {
          for (Sticker sticker : stickers) {
            finale = setStickerToFinalBitmap(finale, sticker);
          }
        }
      }

      editorPic.setUploadedToAWS(false);

      saveFinalBitmapToFile(editorPic, finale);

      return Single.just(true);
    }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(result -> {
      if (view != null) {
        hideProgress();
        // Unlike `operatePhoto`, the screen stays open after reloading.
        view.reloadImage();
      }
    }, defaultErrorConsumer));
  }

  /**
   * Overwrites the final image path with the bitmap as a lossless PNG; failures are rethrown,
   * so callers see an error.
   */
  private void saveFinalBitmapToFile(EditorPic picSelected, Bitmap finale) {
    File photoFinal = new File(picSelected.getFinalBitmapPath());
    // The result of `delete` is ignored; a missing file is fine because the stream below creates
    // it.
    photoFinal.delete();

    FileOutputStream out = null;
    try {
      out = new FileOutputStream(picSelected.getFinalBitmapPath());

      // `compress` reports failure through its return value, so that case is turned into an
      // exception to reach the same error path as stream errors.
      if (!finale.compress(Bitmap.CompressFormat.PNG, 100, out)) { //path final
        throw new IOException("Could not write final image");
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      try {
        // A failure while closing is only logged, because the image has already been written.
        if (out != null) out.close();
      } catch (IOException e) {
        Timber.e(e);
      }
    }
  }

  private Bitmap setTextToFinalBitmap(Bitmap finalBitmap, DynamicText textSticker) {
    // The text is rendered at a fixed 360f together with the sticker's own height. The drawn size
    // is taken from the rendered bitmap, not from stored dimensions.
    Bitmap bitmapSticker = StickerHandler.generateBitmapFromText(
        textSticker.text, 360f, textSticker.color, textSticker.font, textSticker.height);

    return StickerHandler.drawSticker(finalBitmap, bitmapSticker,
        textSticker.x, textSticker.y,
        bitmapSticker.getWidth(), bitmapSticker.getHeight(),
        textSticker.arg);
  }

  private Bitmap setStickerToFinalBitmap(Bitmap finale, Sticker stickerToAdd) {
    // The sticker image is decoded from its file on each call. Its stored float width and height
    // are rounded to the nearest int, so for example 120.5 becomes 121.
    Bitmap sticker = BitmapFactory.decodeFile(stickerToAdd.getStickerFile().getAbsolutePath());

    return StickerHandler.drawSticker(finale, sticker,
        stickerToAdd.x, stickerToAdd.y,
        Math.round(stickerToAdd.width), Math.round(stickerToAdd.height),
        stickerToAdd.arg);
  }
}
