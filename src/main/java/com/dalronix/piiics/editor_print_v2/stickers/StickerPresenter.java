/*
 * Runs sticker-screen repository work in the background and hands each result to the view on the
 * main thread, skipping the callback when view is null. loadData has to succeed first, because it
 * caches the CreationPhotoBean in bean. saveCreationPhotoAndStickers and loadBackgroundWithText
 * then read that cached bean. Every request is registered through
 * addBackGroundDisposableAndCheckNetwork.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.utils.RxUtils;
import com.xiaopo.flying.sticker.Sticker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StickerPresenter extends BaseActivityPresenter<StickerContract.View>
        implements StickerContract.Presenter {

    /**
     * bean is set only on loadData's success path and stays null until then. A save before that
     * throws inside the callable, so the error handler logs it and finishes the activity.
     */
    private CreationPhotoBean bean;

    public StickerPresenter(StickerContract.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(long idStickerPack, Long idCreationPhoto) {

        // zip emits only when both lookups succeed, pairing the sticker list (first) with the
        // photo bean (second). An error from either one goes to defaultErrorConsumer.
        addBackGroundDisposableAndCheckNetwork(
                false, true,
                Single.zip(
                        getStickerPack(idStickerPack),
                        Single.fromCallable(() -> repository.getCreationPhotoEntityById(idCreationPhoto)),
                        Pair::new
                )
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                pair -> {
                                    if (view != null) {
                                        // bean is stored before the view is notified, so save or
                                        // background calls the view makes next already see it.
                                        bean = pair.second;
                                        view.onLoadData(pair.second, pair.first);
                                        hideProgress();
                                    }
                                },
                                defaultErrorConsumer
                        )
        );
    }

    /**
     * Each stored sticker becomes a list item with its server id, price and file path, unselected.
     * An empty category gives an empty list.
     */
    private Single<List<StickerDataItem>> getStickerPack(long idStickerPack) {
        return repository.getStickersByCategoryIdSingle(idStickerPack)
                .flatMap(list -> {
                    List<StickerDataItem> data = new ArrayList<>();
                    for (StickerEntityKotlin item : list) {
                        data.add(new StickerDataItem(item.getIdServer(), item.getPrice(), false, item.getStickerFilePath()));
                    }
                    return Single.just(data);
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveCreationPhotoAndStickers(List<Sticker> stickers, boolean isNeedToClosePreviousActivity) {
        addBackGroundDisposableAndCheckNetwork(
                false, true,
                Completable.fromCallable(() -> {
                    // The state and timestamp change the cached bean in memory before the write,
                    // so they stay changed even if the save fails.
                    bean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                    bean.setLastUpdate(System.currentTimeMillis());
                    // The stickers are prepared against the bean first, then written together with
                    // it in one repository call.
                    repository.insertOrUpdateStickersForCreationPhotoWithCreation(
                            repository.prepareStickersForSave(bean, stickers),
                            bean
                    );
                    return Completable.complete();
                }).compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(
                                () -> {
                                    if (view != null) {
                                        view.onSavedDataAndGoBack(isNeedToClosePreviousActivity);
                                    }
                                },
                                e -> {
                                    Timber.e(e);
                                    if (view != null) {
                                        view.finishActivity();
                                    }
                                }
                        )
        );
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCropProcessedImage(CreationPhotoBean photoBean) {
        // This uses the given photoBean's cropped path and filter type, not the cached bean.
        addBackGroundDisposableAndCheckNetwork(
                false, true,
                repository.loadCropImageFilterActivity(photoBean.getCroppedPhotoPath(), photoBean.getFilterType())
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                bitmap -> {
                                    if (view != null) {
                                        // Progress is hidden before the bitmap is handed over.
                                        view.hideProgress();
                                        view.onLoadCropProcessedPhoto(bitmap);
                                    }
                                },
                                defaultErrorConsumer
                        )
        );
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBackgroundWithText() {
        // Failures are only logged, so the view gets no callback and keeps its current background.
        addBackGroundDisposableAndCheckNetwork(
                false, false,
                repository.loadScaledBackgroundBitmapWithText(bean)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                bitmap -> {
                                    if (view != null) {
                                        view.onLoadBackgroundWithText(bitmap);
                                    }
                                },
                                Timber::e
                        )
        );
    }
}
