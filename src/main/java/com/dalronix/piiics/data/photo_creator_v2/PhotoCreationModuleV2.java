/*
 * Runs photo creation and builds preview bitmaps for two parallel model families: CreationBean and
 * CreationPhotoBean with PhotoCreatorUtil and PhotoCreationTask, and CreationBeanKotlin and
 * CreationItemBeanKotlin with PhotoCreatorUtilV2 and PhotoCreationTaskV2. The batch methods sort a
 * creation's items and keep only non-temporary ones in the prepared or error state. They then
 * render them concurrently on io-scheduler rails and emit each processed item. The edit methods
 * change one bean in place when subscribed and clear its derived photo paths, so the change is
 * rendered later by a batch run; upgradePrintToDesign is the exception and chains straight into
 * reProcessPhoto. The bitmap loaders wrap synchronous util calls in Single.create and emit only
 * while the subscriber is still attached.
 */
package com.dalronix.piiics.data.photo_creator_v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.photo_creator.PhotoCreationTask;
import com.dalronix.piiics.data.photo_creator.PhotoCreatorUtil;
import com.dalronix.piiics.services.PhotoDataModelV2;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Holds no instance fields, so the one shared instance only serves as an entry point for the
 * interface methods.
 */
public class PhotoCreationModuleV2 implements IOPhotoCreationModuleV2 {
    private static PhotoCreationModuleV2 INSTANCE = null;
    /**
     * Read once when the class loads; an 8-core device gives 4 rails for the batch pipelines, a
     * 6-core device gives 3.
     */
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PhotoCreationModuleV2 getInstance() {
        if (INSTANCE == null)
            INSTANCE = new PhotoCreationModuleV2();
        return INSTANCE;
    }

    /**
     * The directory calls below run as soon as this method is called, but the returned Flowable
     * does no photo work until it is subscribed.
     */
    @Override
    public Flowable<CreationItemBeanKotlin> startProcessPhotoCreationV2(
            CreationBeanKotlin creation,
            String dropboxToken,
            String googleToken) {
        // NUMBER_OF_CORES >> 1 halves the processor count, so the pipeline below runs on that many
        // rails (at least one, as a single-core device would give 0).
        Timber.d("Cores : %s", String.valueOf(NUMBER_OF_CORES >> 1));
        Timber.d("startProcessPhotoCreation");
        try {
            // These calls are made only for their side effects and their results are discarded; an
            // IOException is printed and the stream is still built, while an empty item list makes
            // get(0) throw before anything is returned.
            PhotoCreatorUtilV2.getOriginDirPath();
            PhotoCreatorUtilV2.getCropDirPath(creation.getItems().get(0));
            PhotoCreatorUtilV2.getFinalDirPath(creation.getItems().get(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sorting only fixes the order in which items are handed to the rails; sequential() merges
        // results as rails finish, so the emission order can differ from the sorted order.
        return Flowable.fromIterable(creation.getItems())
                .sorted(CreationItemBeanKotlin::compareTo)
                .filter(creationItemBeanKotlin ->
                        !creationItemBeanKotlin.getTemporary()
                                && (creationItemBeanKotlin.getState() == PhotoCreatorUtilV2.PHOTO_STATE_PREPARED || creationItemBeanKotlin.getState() == PhotoCreatorUtilV2.PHOTO_STATE_ERROR))
                .parallel(Math.max(1, NUMBER_OF_CORES >> 1))
                .runOn(Schedulers.io())
                .doOnNext(creationBean -> Timber.e("Photo id: %s, index: %d started, " +
                        "Thread: %s.", creationBean.getId(), creationBean.getPosition(), Thread.currentThread()))
                .map(firstPhotoBean -> new PhotoCreationTaskV2(firstPhotoBean, dropboxToken, googleToken).processPhoto())
                .sequential();
    }

    /**
     * Mutates and returns the same bean when subscribed, marking it prepared so the next batch run
     * renders the new text; it also clears the uploaded-to-AWS flag, which the legacy
     * putTextOnPhoto leaves alone.
     */
    @Override
    public Single<CreationItemBeanKotlin> putTextOnPhotoV2(CreationItemBeanKotlin creationPhoto, String text, String textTypeFaceName, int textColor) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> {
                   creationPhotoBean.setState(PhotoCreatorUtilV2.PHOTO_STATE_PREPARED);
                   creationPhotoBean.setText(text);
                   creationPhotoBean.setTextColor(Utils.getHexStringFromColor(textColor));
                   creationPhotoBean.setTextFont(textTypeFaceName);
                   creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                   creationPhotoBean.setUploadedToAWS(false);
                   return creationPhoto;
                });
    }

    @Override
    public Single<Bitmap> loadPhotoForCropViewV2(CreationItemBeanKotlin creationPhoto) {
        // Builds a fresh data model from the item, seeds it with the possibly flipped source
        // bitmap and applies putFilterV2 with no explicit filter before emitting the result.
        return Single.create(emitter -> {
            try {
                final PhotoDataModelV2Kotlin photoDataModel = new PhotoDataModelV2Kotlin();
                photoDataModel.setData(creationPhoto);
                photoDataModel.setCroppedAndFilteredPhoto(PhotoCreatorUtilV2.getFlipBitmapIfNeed(creationPhoto));
                PhotoCreatorUtilV2.putFilterV2(photoDataModel, null);
                // Emission is skipped once the subscriber has disposed, so a cancelled load drops
                // its bitmap silently.
                if (!emitter.isDisposed())
                    emitter.onSuccess(
                            photoDataModel.getCroppedAndFilteredPhoto()
                    );
            } catch (InterruptedException | ExecutionException e) {
                if (!emitter.isDisposed())
                    emitter.onError(e);
            }

        });
    }

    /**
     * Same pipeline as startProcessPhotoCreationV2 for the legacy bean types, using
     * PhotoCreatorUtil for directories and PhotoCreationTask for rendering.
     */
    @Override
    public Flowable<CreationPhotoBean> startProcessPhotoCreation(final CreationBean creation,
                                                                 String dropboxToken,
                                                                 String googleToken) {
        Timber.d("Cores : %s", String.valueOf(NUMBER_OF_CORES >> 1));
        Timber.d("startProcessPhotoCreation");
        try {
            PhotoCreatorUtil.getOriginDirPath();
            PhotoCreatorUtil.getCropDirPath(creation.creationPhotos.get(0));
            PhotoCreatorUtil.getFinalDirPath(creation.creationPhotos.get(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Flowable.fromIterable(creation.creationPhotos)
                .sorted(CreationPhotoBean::compareTo)
                .filter(creationPhotoBean -> !creationPhotoBean.isTemporary()
                        && (creationPhotoBean.getState() == CreationPhotoBean.PHOTO_STATE_PREPARED || creationPhotoBean.getState() == CreationPhotoBean.PHOTO_STATE_ERROR))
                .parallel(Math.max(1, NUMBER_OF_CORES >> 1))
                .runOn(Schedulers.io())
                .doOnNext(creationBean -> Timber.e("Photo id: %s, index: %d started, " +
                        "Thread: %s.", creationBean.getIdCreationPhoto(), creationBean.getPosition(), Thread.currentThread()))
                .map(firstPhotoBean -> new PhotoCreationTask(firstPhotoBean, dropboxToken, googleToken).processPhoto())
                .sequential();
    }

    /**
     * Renders a single photo synchronously on the subscribing thread, with the task built from the
     * photo alone.
     */
    @Override
    public Single<CreationPhotoBean> reProcessPhoto(CreationPhotoBean creationPhoto, String dropboxToken, String googleToken) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> new PhotoCreationTask(creationPhotoBean).processPhoto());
    }

    /**
     * Convenience overload that passes empty tokens.
     */
    public Single<CreationPhotoBean> reProcessPhoto(CreationPhotoBean creationPhoto) {
        return reProcessPhoto(creationPhoto, "", "");
    }

    @Override
    public Single<CreationPhotoBean> upgradePrintToDesign(CreationPhotoBean creationPhoto) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> {
                    creationPhotoBean.setState(0);
                    creationPhotoBean.setDesignMode(CreationOptionsEnum.PHOTOS_PAID_DESIGN);
                    // Only a DEFAULT layout is replaced by POLAROID; any layout the user already
                    // picked is kept.
                    if (creationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT)
                        creationPhotoBean.setLayoutType(LayoutTypeEnum.POLAROID);
                    // Clearing both paths together with restoreCustomCrop ensures that the next
                    // render starts again from the original instead of reusing outputs from the
                    // old mode.
                    creationPhotoBean.setCroppedPhotoPath("");
                    creationPhotoBean.setFinalPhotoPath("");
                    creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                    creationPhotoBean.restoreCustomCrop();
                    return creationPhoto;
                })
                .flatMap(this::reProcessPhoto);

    }

    @Override
    public Single<CreationPhotoBean> setPhotoLayout(CreationPhotoBean creationPhoto, LayoutTypeEnum newLayout) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> {
                    creationPhotoBean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                    creationPhotoBean.setLayoutType(newLayout);
                    creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                    creationPhotoBean.setCroppedPhotoPath("");
                    creationPhotoBean.setFinalPhotoPath("");
                    creationPhotoBean.restoreCustomCrop();
                    return creationPhoto;
                });
    }

    @Override
    public Single<CreationPhotoBean> changePhotoFormat(CreationPhotoBean creationPhoto, CreationOptionsEnum newFormat) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> {
                    creationPhotoBean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                    creationPhotoBean.setPhotoType(newFormat);
                    creationPhotoBean.setCroppedPhotoPath("");
                    creationPhotoBean.setFinalPhotoPath("");
                    creationPhotoBean.restoreCustomCrop();
                    return creationPhoto;
                });
    }

    @Override
    public Single<CreationPhotoBean> putTextOnPhoto(CreationPhotoBean creationPhoto, String text, String textTypeFaceName, int textColor) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> {
                   creationPhotoBean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                   creationPhotoBean.setText(text);
                   creationPhotoBean.setTextColor(Utils.getHexStringFromColor(textColor));
                   creationPhotoBean.setTextFont(textTypeFaceName);
                   creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                   return creationPhoto;
                });
    }

    @Override
    public Single<Bitmap> loadCropBitmapFilterActivity(String croppedPath, FilterTypeEnum newFilter) {
        return Single.create(emitter -> {
            final PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
            photoDataModel.setCroppedAndFilteredPhoto(BitmapFactory.decodeFile(croppedPath));
            PhotoCreatorUtil.putFilterV2(photoDataModel, newFilter);
            Bitmap filteredImage = photoDataModel.getCroppedAndFilteredPhoto();
            if (!emitter.isDisposed())
                emitter.onSuccess(filteredImage);
        });
    }

    @Override
    public Single<Bitmap> loadScaledBackgroundBitmapWithText(CreationPhotoBean creationPhoto) {
        return Single.create(emitter -> {
            try {
                final StringBuffer stringBuffer = new StringBuffer();
                final PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
                photoDataModel.setData(creationPhoto);
                PhotoCreatorUtil.getGroundworkDependsDesignAndPhotoType(stringBuffer, photoDataModel);
                PhotoCreatorUtil.putBackground(photoDataModel);
                PhotoCreatorUtil.putText(photoDataModel);
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(photoDataModel.getBackgroundWithText());
                }
            } catch (ExecutionException | InterruptedException e) {
                Timber.d("loadScaledBackgroundBitmapWithText: expected");
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<Bitmap> loadPhotoForCropView(CreationPhotoBean creationPhoto) {
        return Single.create(emitter -> {
            try {
                final PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
                photoDataModel.setData(creationPhoto);
                photoDataModel.setCroppedAndFilteredPhoto(PhotoCreatorUtil.getFlipBitmapIfNeed(creationPhoto));
                PhotoCreatorUtil.putFilterV2(photoDataModel, null);
                if (!emitter.isDisposed())
                    emitter.onSuccess(
                            photoDataModel.getCroppedAndFilteredPhoto()
                    );
            } catch (InterruptedException | ExecutionException e) {
                if (!emitter.isDisposed())
                    emitter.onError(e);
            }

        });
    }

    @Override
    public Single<Bitmap> loadScaledBackgroundBitmapWithTextV2(CreationItemBeanKotlin creationPhoto) {
        return Single.create(emitter -> {
            try {
                final StringBuffer stringBuffer = new StringBuffer();
                final PhotoDataModelV2Kotlin photoDataModel = new PhotoDataModelV2Kotlin();
                photoDataModel.setData(creationPhoto);
                PhotoCreatorUtilV2.getGroundworkDependsDesignAndPhotoType(stringBuffer, photoDataModel);
                PhotoCreatorUtilV2.putBackground(photoDataModel);
                PhotoCreatorUtilV2.putText(photoDataModel);
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(photoDataModel.getBackgroundWithText());
                }
            } catch (ExecutionException | InterruptedException e) {
                Timber.d("loadScaledBackgroundBitmapWithText: expected");
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<Bitmap> loadCropBitmapFilterActivityV2(String croppedPath, FilterTypeEnum newFilter) {
        return Single.create(emitter -> {
            final PhotoDataModelV2 photoDataModel = new PhotoDataModelV2();
            photoDataModel.setCroppedAndFilteredPhoto(BitmapFactory.decodeFile(croppedPath));
            PhotoCreatorUtil.putFilterV2(photoDataModel, newFilter);
            Bitmap filteredImage = photoDataModel.getCroppedAndFilteredPhoto();
            if (!emitter.isDisposed())
                emitter.onSuccess(filteredImage);
        });
    }

    @Override
    public Single<CreationItemBeanKotlin> reProcessPhotoV2(CreationItemBeanKotlin creationPhoto) {
        return Single.just(creationPhoto)
                .map(creationPhotoBean -> new PhotoCreationTaskV2(creationPhotoBean, "", "").processPhoto());
    }
}
