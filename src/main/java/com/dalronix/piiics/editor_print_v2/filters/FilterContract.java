/*
 * Declares the contract between the filter screen and its presenter. The view asks the presenter
 * to load a creation photo, its filter previews, the processed crop and a text background, and to
 * save the photo with stickers. The presenter answers through the matching View callbacks.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.xiaopo.flying.sticker.Sticker;

import java.util.List;

public interface FilterContract {

    interface Presenter extends BaseActivityContractPresenter {
        void loadData(Long creationPhotoEntityId);

        void loadBackgroundWithText();

        void loadCropProcessedImage(CreationPhotoBean creationPhotoBean);

        /**
         * When goToEditor is true, the presenter asks the view to finish after a successful save.
         */
        void saveCreationPhotoAndStickers(CreationPhotoBean entityById, List<Sticker> filterStickerList, boolean goToEditor);
    }

    interface View extends BaseActivityContractView {

        void onLoadCreationPhoto(CreationPhotoBean creationBean);

        void onLoadFilteredList(List<FilterDataItem> filterList);

        void onLoadCropProcessedPhoto(Bitmap b);

        void onLoadBackgroundWithText(Bitmap b);
    }
}
