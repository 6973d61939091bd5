/*
 * Presenter for adding text to a creation photo. saveText stores the text, typeface name and
 * colour through the repository, composes RxUtils.ioToMainTransformerSingle, and then asks the
 * view to finish. applyChanges returns the repository's Single for a page and bitmap without
 * subscribing to it.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;

import timber.log.Timber;

public class TextPrintPresenter extends BaseActivityPresenter<TextPrintContract.View>
        implements TextPrintContract.Presenter {

    public TextPrintPresenter(TextPrintContract.View view) {
        super(view);
    }

    @Override
    public void saveText(Long mIdCreationPhoto, String text, String mSelectedTypeFaceName, int mSelectedColor) {
        addBackGroundDisposableAndCheckNetwork(false, true, () -> repository.setTextOnPhoto(mIdCreationPhoto, text, mSelectedTypeFaceName, mSelectedColor)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(
                        creationPhotoBean -> {
                            // The result arrives asynchronously, so the view is checked for null
                            // first. On error, Timber only logs it and the activity stays open.
                            if (view != null) {
                                view.finishActivity();
                            }
                        },
                        Timber::e
                )
        );
    }

    @Override
    public Single<EditorPic> applyChanges(EditorPic page, Bitmap bitmap) {
        // No transformer is composed here, unlike in saveText, so the caller chooses threads and
        // subscribes.
        return repository.applyChangesForPage(page, bitmap);
    }
}
