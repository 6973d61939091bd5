/*
 * Drives creation photo processing and the edits that send a photo back for processing. Batch
 * processing sorts the creation's photos and keeps the non-temporary ones in the prepared or error
 * state. It runs a PhotoCreationTask for each on rails sized to half the CPU cores, then merges
 * the results into one Flowable. The layout, format, text and design-upgrade methods change the
 * given bean in place and reset its state so a later batch or reprocess picks it up; only the
 * design upgrade reprocesses at once. The bitmap loaders build a PhotoDataModelV2 from a bean or a
 * file and emit one rendered stage of it.
 */
package com.dalronix.piiics.data.photo_creator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.services.PhotoDataModelV2;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class PhotoCreationModule implements IOPhotoCreationModule {
  /**
   * Half this count, with a minimum of one, sets the number of parallel rails: 8 cores give 4
   * rails, and 1 core gives max(1, 0) = 1.
   */
  private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
  private static PhotoCreationModule INSTANCE = null;

  public static PhotoCreationModule getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new PhotoCreationModule();
    }
    return INSTANCE;
  }

  @Override
  public Flowable<CreationPhotoBean> startProcessPhotoCreation(CreationBean creationBean, String dropboxToken, String googleToken) {
    Timber.d("Cores : %s", String.valueOf(NUMBER_OF_CORES >> 1));
    Timber.d("startProcessPhotoCreation");
    try {
      // Return values are discarded, and the first photo stands for the whole creation when
      // resolving the crop and final directories; an IOException is only printed and processing
      // still starts. An empty photo list makes get(0) throw before any Flowable is built.
      PhotoCreatorUtil.getOriginDirPath();
      PhotoCreatorUtil.getCropDirPath(creationBean.creationPhotos.get(0));
      PhotoCreatorUtil.getFinalDirPath(creationBean.creationPhotos.get(0));
    } catch (IOException e) {
      e.printStackTrace();
    }
    // only non processed (0) and failed (3) photos are processed
    return Flowable.fromIterable(creationBean.creationPhotos)
        .sorted(CreationPhotoBean::compareTo)
        .filter(creationPhoto -> (!creationPhoto.isTemporary())
            && (creationPhoto.getState() == CreationPhotoBean.PHOTO_STATE_PREPARED || creationPhoto.getState() == CreationPhotoBean.PHOTO_STATE_ERROR))
        .parallel(Math.max(1, NUMBER_OF_CORES >> 1))
        .runOn(Schedulers.io())
        .doOnNext(photo -> Timber.e("Photo id: %s, index: %d started, Thread: %s.", photo.getIdCreationPhoto(), photo.getPosition(), Thread.currentThread()))
        .map(photo -> {
          // Each photo gets its own task, and processPhoto returns the same bean it changed;
          // sequential() merges the rails in completion order, not the sorted order.
          PhotoCreationTask photoCreationTask = new PhotoCreationTask(photo, dropboxToken, googleToken);
          return photoCreationTask.processPhoto();
        })
        .sequential();
  }

  @Override
  public Single<CreationPhotoBean> reProcessPhoto(CreationPhotoBean creationPhotoBean, String dropboxToken, String googleToken) {
    // No scheduler is set, so the work runs on the subscriber's thread.
    return Single.just(creationPhotoBean)
        .map(creationPhoto -> {
          PhotoCreationTask photoCreationTask = new PhotoCreationTask(creationPhoto, dropboxToken, googleToken);
          return photoCreationTask.processPhoto();
        });
  }

  public Single<CreationPhotoBean> reProcessPhoto(CreationPhotoBean creationPhotoBean) {
    // Reprocesses with empty Dropbox and Google tokens; upgradePrintToDesign reaches it through
    // the method reference.
    return reProcessPhoto(creationPhotoBean, "", "");
  }

  @Override
  public Single<CreationPhotoBean> upgradePrintToDesign(CreationPhotoBean creationPhotoBean) {
    final Single<CreationPhotoBean> photoReprocessed = Single.just(creationPhotoBean)
        .map(creationPhoto -> {
          // Sets state 0 and the paid design mode, turns a DEFAULT layout into POLAROID, clears
          // both output paths and restores the custom crop. The flatMap then reprocesses the bean
          // right away on the subscriber's thread.
          creationPhoto.setState(0);
          creationPhoto.setDesignMode(CreationOptionsEnum.PHOTOS_PAID_DESIGN);
          if (creationPhoto.getLayoutType() == LayoutTypeEnum.DEFAULT) {
            creationPhoto.setLayoutType(LayoutTypeEnum.POLAROID);
          }
          creationPhoto.setCroppedPhotoPath("");
          creationPhoto.setFinalPhotoPath("");
          creationPhoto.setLastUpdate(System.currentTimeMillis());
          creationPhoto.restoreCustomCrop();
          return creationPhotoBean;
        })
        .flatMap(this::reProcessPhoto);

    return photoReprocessed;
  }

  @Override
  public Single<CreationPhotoBean> setPhotoLayout(CreationPhotoBean creationPhotoBean, LayoutTypeEnum layoutType) {
    return Single.just(creationPhotoBean)
        .map(creationPhoto -> {
          // Only marks the photo for processing; nothing is rendered until a batch or reprocess
          // runs. Clearing the cropped and final paths and restoring the custom crop drops output
          // made for the old layout.
          creationPhoto.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
          creationPhoto.setLayoutType(layoutType);
          creationPhoto.setLastUpdate(System.currentTimeMillis());
          creationPhoto.setCroppedPhotoPath("");
          creationPhoto.setFinalPhotoPath("");
          creationPhoto.restoreCustomCrop();
          return creationPhotoBean;
        });
  }

  @Override
  public Single<CreationPhotoBean> changePhotoFormat(CreationPhotoBean creationPhotoBean, CreationOptionsEnum photoFormat) {
    return Single.just(creationPhotoBean)
        .map(creationPhoto -> {
          // Same resets as setPhotoLayout, except that lastUpdate is not changed.
          creationPhoto.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
          creationPhoto.setPhotoType(photoFormat);
          creationPhoto.setCroppedPhotoPath("");
          creationPhoto.setFinalPhotoPath("");
          creationPhoto.restoreCustomCrop();
          return creationPhotoBean;
        });
  }

  @Override
  public Single<CreationPhotoBean> putTextOnPhoto(CreationPhotoBean creationPhotoBean, String text, String textTypeFaceName,
      int textColor) {
    return Single.just(creationPhotoBean)
        .map(creationPhoto -> {
          creationPhoto.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
          creationPhoto.setText(text);
          // The int color is stored as a hex string via Utils; unlike the layout and format
          // changes, the cropped and final paths and the custom crop are kept.
          creationPhoto.setTextColor(Utils.getHexStringFromColor(textColor));
          creationPhoto.setTextFont(textTypeFaceName);
          creationPhoto.setLastUpdate(System.currentTimeMillis());
          return creationPhoto;
        });
  }

  @Override
  public Single<Bitmap> loadCropBitmapFilterActivity(String cropPhotoFilePath, FilterTypeEnum filterType) {
    // No scheduler is set, so this body runs on the subscriber's thread: the file is decoded,
    // filtered in the data model with the given type, and the filtered bitmap emitted.
    final Single<Bitmap> cropBitmap = Single.create(emitter -> {
      PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
      photoDataModel.setCroppedAndFilteredPhoto(BitmapFactory.decodeFile(cropPhotoFilePath));
      PhotoCreatorUtil.putFilterV2(photoDataModel, filterType);
      Bitmap bitmapB = photoDataModel.getCroppedAndFilteredPhoto();
      if (!emitter.isDisposed()) {
        emitter.onSuccess(bitmapB);
      }
    });

    return cropBitmap;
  }

  @Override
  public Single<Bitmap> loadScaledBackgroundBitmapWithText(CreationPhotoBean creationPhotoBean) {
    final Single<Bitmap> cropBitmap = Single.create(emitter -> {
      try {
        StringBuffer logs = new StringBuffer();
        PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
        photoDataModel.setData(creationPhotoBean);
        // Runs the groundwork, background and text steps in the same order as PhotoCreationTask
        // but stops before cropping, so the emitted bitmap is the background with text only.
        PhotoCreatorUtil.getGroundworkDependsDesignAndPhotoType(logs, photoDataModel);
        PhotoCreatorUtil.putBackground(photoDataModel);
        PhotoCreatorUtil.putText(photoDataModel);
        if (!emitter.isDisposed()) {
          emitter.onSuccess(photoDataModel.getBackgroundWithText());
        }
      } catch (ExecutionException | InterruptedException e) {
        // These two checked exceptions reach the subscriber as errors; anything else thrown in
        // this body is caught by Single.create and also delivered as an error.
        Timber.d("loadScaledBackgroundBitmapWithText: expected");
        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }
    });

    return cropBitmap;
  }

  @Override
  public Single<Bitmap> loadPhotoForCropView(CreationPhotoBean creationPhotoBean) {
    final Single<Bitmap> cropBitmap = Single.create(emitter -> {
      try {
        PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
        photoDataModel.setData(creationPhotoBean);
        // Starts from the bitmap getFlipBitmapIfNeed returns for the bean and filters it with a
        // null type, as processPhoto does.
        photoDataModel.setCroppedAndFilteredPhoto(PhotoCreatorUtil.getFlipBitmapIfNeed(creationPhotoBean));
        PhotoCreatorUtil.putFilterV2(photoDataModel, null);
        if (!emitter.isDisposed()) {
          emitter.onSuccess(photoDataModel.getCroppedAndFilteredPhoto());
        }
      } catch (InterruptedException | ExecutionException e) {
        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }
    });

    return cropBitmap;
  }
}
