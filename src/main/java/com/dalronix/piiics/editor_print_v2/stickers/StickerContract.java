/*
 * Sets the contract between the sticker screen and its presenter. The presenter loads a sticker
 * pack with a creation photo, the cropped and filtered image, and a background with text, and it
 * saves the placed stickers. Each result comes back through the matching View callback.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.xiaopo.flying.sticker.Sticker;

import java.util.List;

public interface StickerContract {
    interface View extends BaseActivityContractView {
        void onLoadData(CreationPhotoBean bean, List<StickerDataItem> data);
        /**
         * The flag is whatever the caller passed to saveCreationPhotoAndStickers.
         */
        void onSavedDataAndGoBack(boolean isNeedToClosePreviousActivity);
        void onLoadCropProcessedPhoto(Bitmap bitmap);
        void onLoadBackgroundWithText(Bitmap bitmap);
    }

    interface Presenter extends BaseActivityContractPresenter {
        /**
         * idCreationPhoto is a boxed Long, so unlike idStickerPack it can be null.
         */
        void loadData(long idStickerPack, Long idCreationPhoto);
        void saveCreationPhotoAndStickers(List<Sticker> stickers, boolean isNeedToClosePreviousActivity);
        void loadCropProcessedImage(CreationPhotoBean photoBean);
        void loadBackgroundWithText();
    }
}
