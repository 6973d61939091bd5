/*
 * Drives the background screen. It loads a background pack together with the creation photo and
 * marks which background the photo uses. It also saves the photo with its stickers and loads
 * processed bitmaps for display. Each result reaches the view only if the view is still attached.
 * loadBackgroundWithText reads the bean stored by loadData, so loadData must deliver first.
 */
package com.dalronix.piiics.editor_print_v2.background;

import android.text.TextUtils;
import android.util.Pair;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.utils.RxUtils;
import com.xiaopo.flying.sticker.Sticker;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BackgroundPresenter extends BaseActivityPresenter<BackgroundContract.View> implements BackgroundContract.Presenter {
  /**
   * Photo kept from the last successful loadData. It stays null until that load delivers.
   */
  private CreationPhotoBean bean;

  public BackgroundPresenter(BackgroundContract.View view) {
    super(view);
  }

  @Override
  public void loadData(long idBackground, Long idCreationPhoto) {
    // The two sources are zipped, so the view gets nothing until both the list and the photo have
    // loaded. If either fails, the error goes to defaultErrorConsumer instead.
    addBackGroundDisposableAndCheckNetwork(false, true,
        Single.zip(getBackgrounds(idBackground),
            Single.fromCallable(() -> repository.getCreationPhotoEntityById(idCreationPhoto)),
            (filterMap, bean) -> {
              // mark the background currently used by the creation photo
              for (BackgroundDataItem le : filterMap) {
                // Sets each item selected when its id equals the id of the photo's background and
                // clears it otherwise. A photo on background 7 selects the item with id 7.
                le.setSelected(bean.getBackground().getId() == le.getBackgroundBean().getId());
              }
              return new Pair<>(filterMap, bean);
            })
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(pair -> {
              if (view != null) {
                // The bean is stored before the callbacks so that later calls can use it.
                bean = pair.second;
                view.onLoadCreationPhoto(pair.second);
                view.onLoadBackgrounds(pair.first);
              }
            }, defaultErrorConsumer)
    );
  }

  private Single<List<BackgroundDataItem>> getBackgrounds(long idBackgroundPack) {
    Single<List<BackgroundEntityKotlin>> backgrounds = repository.getBackgrounds(idBackgroundPack);
    return backgrounds.flatMap(results -> {
      List<BackgroundDataItem> beans = new ArrayList<>(results.size());
      for (BackgroundEntityKotlin data : results) {
        // Entities with an empty or null file path are dropped, because a row loads its thumbnail
        // from that path. Out of 5 entities with 2 empty paths, 3 items remain. Every item starts
        // unselected and not free for design, so each shows the lock.
        if (!TextUtils.isEmpty(data.getBackgroundFilePath())) {
          beans.add(new BackgroundDataItem(data, false, false));
        }
      }
      return Single.just(beans);
    });
  }

  @Override
  public void saveCreationPhotoAndStickers(CreationPhotoBean creationPhotoBean, List<Sticker> stickers, boolean isNeedToClosePreviousActivity) {
    addBackGroundDisposableAndCheckNetwork(false, true, Completable.fromCallable(() -> {
      // The photo is marked prepared and stamped with the current time before the stickers are
      // converted and written together with it.
      creationPhotoBean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
      creationPhotoBean.setLastUpdate(System.currentTimeMillis());
      repository.insertOrUpdateStickersForCreationPhotoWithCreation(repository.prepareStickersForSave(creationPhotoBean, stickers), creationPhotoBean);
      return Completable.complete();
    })
        .compose(RxUtils.ioToMainTransformerCompletable())
        .subscribe(() -> {
          if (view != null) view.onSavedDataAndGoBack(isNeedToClosePreviousActivity);
        }, (e) -> {
          // A failed save is logged and the screen is closed instead of reporting the error.
          Timber.e(e);
          if (view != null) view.finishActivity();
        }));

  }

  @Override
  public void loadCropProcessedImage(CreationPhotoBean creationPhotoBean) {
    Disposable disposable = repository.loadCropImageFilterActivity(creationPhotoBean.getCroppedPhotoPath(),
        creationPhotoBean.getFilterType())
        .compose(RxUtils.ioToMainTransformerSingle())
        .subscribe(file -> {
          if (view != null) {
            view.hideProgress();
            view.onLoadCropProcessedPhoto(file);
          }
        }, defaultErrorConsumer);
    // The subscription has already started by the time it is registered here.
    addBackGroundDisposableAndCheckNetwork(false, true, disposable);
  }

  @Override
  public void loadBackgroundWithText(CreationPhotoBean creationPhotoBean) {
    // Passes the stored bean from loadData to the repository.
    Disposable disposable = repository.loadScaledBackgroundBitmapWithText(bean)
        .compose(RxUtils.ioToMainTransformerSingle())
        .subscribe(file -> {
          if (view != null) {
            view.hideProgress();
            view.onLoadBackgroundWithText(file);
          }
        }, defaultErrorConsumer);
    addBackGroundDisposableAndCheckNetwork(false, true, disposable);
  }
}
