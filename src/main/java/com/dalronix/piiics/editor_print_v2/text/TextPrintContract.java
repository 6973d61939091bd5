package com.dalronix.piiics.editor_print_v2.text;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;

import io.reactivex.Single;

/**
 * MVP contract of the text editor: a text on a print (saved with the print's photo), or the title
 * of a book page (drawn on the page).
 */
public interface TextPrintContract {

    interface View extends BaseActivityContractView {
    }

    interface Presenter extends BaseActivityContractPresenter {
        /**
         * The print photo is identified by idCreationPhoto. The colour is an ARGB int.
         */
        void saveText(Long idCreationPhoto, String text, String typeFaceName, int color);

        /**
         * Draws onto the given bitmap, which must be mutable, and emits the page once it is drawn.
         * The caller chooses the threads.
         */
        Single<EditorPic> applyChanges(EditorPic page, Bitmap bitmap);
    }
}
