/*
 * Defines the two-way contract for the background screen. The presenter loads backgrounds and the
 * creation photo, saves stickers and produces processed bitmaps. Each result reaches the screen
 * through the matching View callback.
 */
package com.dalronix.piiics.editor_print_v2.background;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.xiaopo.flying.sticker.Sticker;

import java.util.List;

public interface BackgroundContract {
  interface View extends BaseActivityContractView {
    void onLoadCreationPhoto(CreationPhotoBean creationPhotoBean);

    void onLoadBackgrounds(List<BackgroundDataItem> list);

    /**
     * Receives the flag given to saveCreationPhotoAndStickers, unchanged, once the save completes.
     */
    void onSavedDataAndGoBack(boolean isSaveSticker);

    void onLoadCropProcessedPhoto(Bitmap originalBitmapWithEffects);

    void onLoadBackgroundWithText(Bitmap scaledBackgroundBitmapWithText);
  }

  interface Presenter extends BaseActivityContractPresenter {

    /**
     * idBackground selects the background pack whose entries are listed, and idCreationPhoto
     * selects the photo whose current background is marked selected.
     */
    void loadData(long idBackground, Long idCreationPhoto);


    void saveCreationPhotoAndStickers(CreationPhotoBean bean, List<Sticker> stickers, boolean isSaveSticker);

    void loadCropProcessedImage(CreationPhotoBean creationPhotoBean);

    void loadBackgroundWithText(CreationPhotoBean creationPhotoBean);
  }
}
