/*
 * Backs the crop screen. loadData reads a creation photo from the repository once and caches it in
 * the bean field. Later calls such as changeLayout and loadBackgroundWithText read that cache, so
 * loadData must have delivered its result first. Every operation is an Rx chain passed through an
 * RxUtils transformer and registered through addBackGroundDisposableAndCheckNetwork. Writes set
 * the photo's state to prepared and stamp lastUpdate before saving, and saveCropInfo also stores
 * the cropped bitmap and then asks the view to close.
 */
package com.dalronix.piiics.editor_print_v2.crop;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.photo_creator.PhotoCreatorUtil;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;

import timber.log.Timber;

public class CropPresenter extends BaseActivityPresenter<CropContract.View> implements CropContract.Presenter {

    /**
     * Cached result of loadData, which is null until that load succeeds and is read by
     * changeLayout and loadBackgroundWithText.
     */
    private CreationPhotoBean bean;

    public CropPresenter(CropContract.View view) {
        super(view);
    }

    @Override
    public void loadData(Long idCreationPhoto) {
        // firstOrError takes only the first emission of the flowable and ends the subscription. If
        // the flowable completes empty, the result is an error, which goes to
        // defaultErrorConsumer.
        addBackGroundDisposableAndCheckNetwork(false, true,
                repository.getCreationPhotoEntityByIdFlowable(idCreationPhoto)
                        .firstOrError()
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(bean -> {
                            // The view may be detached by the time the result arrives, and in that
                            // case both the cache update and the callback are skipped.
                            if (view != null) {
                                Timber.d("Command loaded");

                                this.bean = bean;

                                view.onLoadCreationPhoto(this.bean);
                            }
                        }, defaultErrorConsumer));
    }

    @Override
    public void changeLayout(CreationOptionsEnum format) {
        // The entity is read again by id instead of reusing the cached bean, so the update starts
        // from the stored copy. If bean is still null, the exception is thrown inside fromCallable
        // and reaches defaultErrorConsumer.
        addBackGroundDisposableAndCheckNetwork(false, false,
                Single.fromCallable(() -> repository.getCreationPhotoEntityById(bean.getIdCreationPhoto()))
                        .flatMapCompletable(bean -> {
                            bean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);

                            bean.setPhotoType(format);

                            bean.setLastUpdate(System.currentTimeMillis());

                            repository.updateCreationPhotoBean(bean);

                            // The method reference is a CompletableSource that completes at once,
                            // because the work above has already run synchronously.
                            return CompletableObserver::onComplete;
                        })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(() -> Timber.d("Done"), defaultErrorConsumer));
    }

    @Override
    public void changeLayout(LayoutTypeEnum layoutType) {
        // Same flow as the format overload, but it sets the layout type instead.
        addBackGroundDisposableAndCheckNetwork(false, false,
                Single.fromCallable(() -> repository.getCreationPhotoEntityById(bean.getIdCreationPhoto()))
                        .flatMapCompletable(bean -> {
                            bean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);

                            bean.setLayoutType(layoutType);

                            bean.setLastUpdate(System.currentTimeMillis());

                            repository.updateCreationPhotoBean(bean);

                            return CompletableObserver::onComplete;
                        })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(() -> Timber.d("Done"), defaultErrorConsumer));
    }

    @Override
    public void saveCropInfo(CreationPhotoBean bean, float x, float y, float zoom, float rotationDegrees, boolean flipHorizontal, boolean flipVertical, int originalCutPointX, int originalCurPointY, int originalCutWidth, int originalCutHeight, Bitmap croppedImage) {
        // Unlike changeLayout, this updates the bean passed in rather than a copy read again from
        // the repository, so the caller's object itself is changed.
        addBackGroundDisposableAndCheckNetwork(false, true, Single.fromCallable(() -> bean).flatMapCompletable(bean1 -> {
            bean1.setX(x);

            bean1.setY(y);

            bean1.setZoom(zoom);

            bean1.setRotation(rotationDegrees);

            bean1.setFlipHorizontal(flipHorizontal);

            bean1.setFlipVertical(flipVertical);

            bean1.setOriginalCutPointX(originalCutPointX);

            bean1.setOriginalCurPointY(originalCurPointY);

            bean1.setOriginalCutWidth(originalCutWidth);

            bean1.setOriginalCutHeight(originalCutHeight);

            bean1.setLastUpdate(System.currentTimeMillis());

            bean1.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);

            // The cropped bitmap is written to a file, and only the resulting path is kept on the
            // bean.
            bean1.setCroppedPhotoPath(PhotoCreatorUtil.saveCropBitmapToFile(croppedImage, bean1));

            bean1.setFinalPhotoPath("");

            // Stickers are saved together with the creation before the bean itself is updated.
            repository.insertOrUpdateStickersForCreationPhotoWithCreation(bean1.getStickers(), bean1);

            repository.updateCreationPhotoBean(bean1);

            return CompletableObserver::onComplete;
        })
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> {
                    Timber.d("Done");

                    // On success the screen closes only if the view is still attached.
                    if (view != null) {
                        view.hideProgress();

                        view.finishActivity();
                    }
                }, defaultErrorConsumer));
    }

    @Override
    public void loadBackgroundWithText() {
        // Errors here are only logged rather than passed to defaultErrorConsumer, and the cached
        // bean is passed as it stands when this method is called.
        addBackGroundDisposableAndCheckNetwork(false, false,
                repository.loadScaledBackgroundBitmapWithText(bean)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(bitmap -> {
                            if (view != null) {
                                view.onLoadBackgroundWithText(bitmap);
                            }
                        }, Timber::e));
    }

    @Override
    public void loadPhotoForCropView(CreationPhotoBean bean) {
        addBackGroundDisposableAndCheckNetwork(false, true,
                repository.loadPhotoForCropView(bean)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(bitmap -> {
                            if (view != null) {
                                view.onLoadBitmapForCropView(bitmap);

                                // Progress is hidden through the presenter only after the bitmap
                                // has reached the view.
                                hideProgress();
                            }
                        }, defaultErrorConsumer));
    }
}
