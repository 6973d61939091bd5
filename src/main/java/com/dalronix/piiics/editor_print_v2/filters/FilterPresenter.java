/*
 * Runs the filter screen's loading and saving on background streams and reports results to the
 * view. loadData fetches the creation photo, keeps it in bean, shows it, and then builds the three
 * filter previews. loadBackgroundWithText reads that stored bean, so it depends on loadData having
 * finished. Each result callback checks that view is non-null before using it.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.photo_creator.PhotoCreatorUtil;
import com.dalronix.piiics.services.PhotoDataModelV2;
import com.dalronix.piiics.utils.RxUtils;
import com.xiaopo.flying.sticker.Sticker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FilterPresenter extends BaseActivityPresenter<FilterContract.View> implements FilterContract.Presenter {

    /**
     * Assigned only when loadData succeeds; it is null before that.
     */
    private CreationPhotoBean bean;
    private Bitmap cropBitmap;

    public FilterPresenter(FilterContract.View view) {
        super(view);
    }


    @Override
    public void loadData(Long creationPhotoEntityId) {
        addBackGroundDisposableAndCheckNetwork(false, true, Single.fromCallable(() -> repository.getCreationPhotoEntityById(creationPhotoEntityId))
                .compose(RxUtils.ioToMainTransformerSingle()).subscribe(loadedBean -> {
                    bean = loadedBean;
                    if (view != null) {
                        view.onLoadCreationPhoto(loadedBean);
                        // Previews are built only while a view is attached, from the bean just
                        // stored.
                        getFiltersList(bean);
                    }
                }, Timber::e));
    }

    private void getFiltersList(CreationPhotoBean creationPhotoBean) {
        addBackGroundDisposableAndCheckNetwork(true, true, Single.fromCallable(() -> {
            FilterTypeEnum[] filterTypeEnums = new FilterTypeEnum[]{FilterTypeEnum.DEFAULT, FilterTypeEnum.GRAYSCALE, FilterTypeEnum.SEPIA};
            List<FilterDataItem> originalFilterEntityList2 = new ArrayList<>(3);
            // The list order DEFAULT, GRAYSCALE, SEPIA is the order the adapter shows.
            for (int i = 0; i < 3; i++) {
                FilterTypeEnum fte = filterTypeEnums[i];
                // Each pass decodes its own 150 px thumbnail of the cropped photo with disk and
                // memory caching bypassed, before putFilterV2 processes it. submit().get() blocks
                // the thread running this callable, which is composed with
                // ioToMainTransformerSingle.
                Bitmap filteredPhoto = GlideApp.with(PiiicsApplication.getInstance())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(creationPhotoBean.getCroppedPhotoPath())
                        .fitCenter()
                        .override(150)
                        .submit()
                        .get();
                PhotoDataModelV2 data = new PhotoDataModelV2();
                data.setData(creationPhotoBean);
                data.setCroppedAndFilteredPhoto(filteredPhoto);
                PhotoCreatorUtil.putFilterV2(data, fte);
                // Selected when the filter's code equals the code of the photo's stored filter
                // type. The preview is read back from data after putFilterV2 has run.
                originalFilterEntityList2.add(new FilterDataItem(fte, fte.getCode() == creationPhotoBean.getFilterType().getCode(), data.getCroppedAndFilteredPhoto()));
            }
            return originalFilterEntityList2;
        }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(filterList -> {
            if (view != null) {
                view.onLoadFilteredList(filterList);
            }
        }, Timber::e));
    }


    @Override
    public void loadBackgroundWithText() {
        // Uses the bean stored by loadData, so it belongs after onLoadCreationPhoto has been
        // delivered.
        addBackGroundDisposableAndCheckNetwork(false, false, repository.loadScaledBackgroundBitmapWithText(this.bean).
                compose(RxUtils.ioToMainTransformerSingle()).
                subscribe(bitmap -> {
                    if (view != null) {
                        view.onLoadBackgroundWithText(bitmap);
                    }
                }, throwable -> Timber.e(throwable)));
    }


    @Override
    public void loadCropProcessedImage(CreationPhotoBean creationPhotoBean) {
        // Builds the larger crop with the photo's currently stored filter. The progress indicator
        // is hidden just before the bitmap is handed over.
        addBackGroundDisposableAndCheckNetwork(false, true, repository.loadCropImageFilterActivity(creationPhotoBean.getCroppedPhotoPath(), creationPhotoBean.getFilterType())
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(bitmap -> {
                    if (view != null) {
                        view.hideProgress();
                        view.onLoadCropProcessedPhoto(bitmap);
                    }
                }, defaultErrorConsumer));

    }

    @Override
    public void saveCreationPhotoAndStickers(CreationPhotoBean creationPhotoBean, List<Sticker> stickerList, boolean finishActivity) {
        // State and lastUpdate are set on the bean before the stickers are prepared and written,
        // so the stored record carries them.
        addBackGroundDisposableAndCheckNetwork(false, true, Completable.fromCallable(() -> {
                    creationPhotoBean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                    creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                    repository.insertOrUpdateStickersForCreationPhotoWithCreation(repository.prepareStickersForSave(creationPhotoBean, stickerList), creationPhotoBean);
                    return Completable.complete();
                }
        ).compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> {
                    if (view != null) {
                        // The activity is finished before hiding progress; errors go to
                        // defaultErrorConsumer, so the screen stays open.
                        if (finishActivity) view.finishActivity();
                        view.hideProgress();
                    }
                }, defaultErrorConsumer));
    }
}
