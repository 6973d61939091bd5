/*
 * Declares the view and presenter contract for the photo edit screen: the view adds nothing to its
 * base, and the presenter adds applyChanges for an edited page and its composed bitmap.
 */
package com.dalronix.piiics.book_manager.edit;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;

public interface EditPhotoContract {

    interface View extends BaseActivityContractView {

    }

    interface Presenter extends BaseActivityContractPresenter {
        void applyChanges(EditorPic page, Bitmap bitmap);
    }
}
