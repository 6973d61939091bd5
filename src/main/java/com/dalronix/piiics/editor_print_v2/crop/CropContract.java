/*
 * Declares the two sides of the crop screen. The presenter loads a creation photo by id, changes
 * its format or layout, loads images for display and saves the crop settings. It reports results
 * back through the view's three callbacks.
 */
package com.dalronix.piiics.editor_print_v2.crop;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;

public interface CropContract {
    interface View extends BaseActivityContractView {
        void onLoadCreationPhoto(CreationPhotoBean bean);

        void onLoadBackgroundWithText(Bitmap bitmap);

        void onLoadBitmapForCropView(Bitmap bitmap);
    }

    interface Presenter extends BaseActivityContractPresenter {
        void loadData(Long idCreationPhoto);

        void changeLayout(CreationOptionsEnum format);

        void changeLayout(LayoutTypeEnum layout);

        /**
         * Takes the bean to update plus the crop position, zoom, rotation, flip flags, the
         * original cut point and size, and the cropped bitmap to store.
         */
        void saveCropInfo(CreationPhotoBean bean, float x, float y, float zoom, float rotationDegrees, boolean flipHorizontal, boolean flipVertical, int originalCutPointX, int originalCurPointY, int originalCutWidth, int originalCutHeight, Bitmap croppedImage);

        void loadBackgroundWithText();

        void loadPhotoForCropView(CreationPhotoBean bean);


    }
}
