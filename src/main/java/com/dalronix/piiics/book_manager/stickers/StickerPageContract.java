/*
 * Defines the view and presenter pair for the sticker page. The presenter loads a sticker pack and
 * renders or removes stickers on an EditorPic. The view shows the list, reloads the image, or
 * leaves after a save.
 */
package com.dalronix.piiics.book_manager.stickers;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;

import java.util.List;

public interface StickerPageContract {
    interface View extends BaseActivityContractView {
        void reloadImage();

        void onLoadData(List<StickerDataItem> stickers);

        void onSavedDataAndGoBack();
    }

    interface Presenter extends BaseActivityContractPresenter {
        void operatePhoto(EditorPic picSelected);

        void removeStickers(EditorPic editorPic);

        void loadData(long stickerPackId);
    }

}
