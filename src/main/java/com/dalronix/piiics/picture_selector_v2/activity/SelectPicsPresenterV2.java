/*
 * Keeps one photo creation in sync with the photos the user toggles and reports prices to the
 * view. getCreation must finish first, because it stores the creation id, the user record and the
 * current creation that the other methods read. Each toggle in onPhotoMultiSelection adds or
 * removes a photo in the repository on a one-thread executor, then reloads the creation and
 * recomputes prices before returning to the main thread. addTemporaryPhotosToCommand and
 * shutdownExecutor drop toggles still waiting on that executor, and the delete methods clear
 * photos and close the screen.
 */
package com.dalronix.piiics.picture_selector_v2.activity;

import android.util.Pair;

import com.dalronix.piiics.BuildConfig;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.editor_print_v2.CalculationModel;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SelectPicsPresenterV2 extends BaseActivityPresenter<SelectPicsContractV2.View>
        implements SelectPicsContractV2.Presenter {

    /**
     * Runs toggles one at a time in submission order. shutdownExecutor sets it to null, and the
     * next toggle rebuilds it.
     */
    ThreadPoolExecutor executor;
    Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set by getCreation; onPhotoMultiSelection reads the print counts from it.
     */
    private UserEntity userInfo;
    private CreationBean tempCreation;
    private String idCreation;


    public SelectPicsPresenterV2(SelectPicsContractV2.View view) {
        super(view);
        executor = getExecutor();
    }

    private static CreationOptionsEnum getRandomNumberInRange(int min, int max) {

        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();

        return findEnumByValue(r.nextInt((max - min) + 1) + min);
    }

    private static CreationOptionsEnum findEnumByValue(int val) {
        for (CreationOptionsEnum mine : CreationOptionsEnum.values()) {
            if (mine.getType() == val) return mine;
        }
        return null;
    }

    /**
     * Loads the creation and its price models, then blocks for the first user record and pairs it
     * with them. The view gets an initial call with a null item and 0 free prints.
     */
    @Override
    public void getCreation(String data) {
        this.idCreation = data;
        addBackGroundDisposableAndCheckNetwork(false,false, repository.getCreationBeanSingle(data)
                .flatMap(res -> repository.calculatePriceModels(res))
                .map(res -> {
                    UserEntity user = repository.getUserInformationLocalFlowable().blockingFirst();
                    return new Pair<>(user,res);
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(res -> {
                    userInfo = res.first;
                    tempCreation = res.second.getCreation();
                    if (view != null) {
                        view.onPhotoMultiSelection(null,0,res.second);
                    }
                }, Timber::d));

    }

    @Override
    public void onPhotoMultiSelection(RecyclerViewItem data, boolean temporary) {
        // Captured once per call: with 10 available and 2 bonus prints, the view later receives
        // 12.
        int value = userInfo.getPrintAvailable() + userInfo.getPrintBonus();
        if (executor == null) executor = getExecutor();
        addBackGroundDisposableAndCheckNetwork(false,false,
                repository.getCreationBeanSingle(idCreation)
                .map(creation -> {
                    List<CreationPhotoBean> allPhotos = creation.getCreationPhotos();
                    CreationPhotoBean foundItem = null;
                    for (CreationPhotoBean obb: allPhotos) {
                        // Photos are matched by the identifier of their first asset only.
                        if (obb.getAssets().get(0).getIdentifier().contentEquals(data.identifier)) {
                            foundItem = obb;
                            break;
                        }
                    }
                    // Toggle rule: a missing photo is added and a present one is removed, so a
                    // second tap on the same item undoes the first.
                    if (foundItem == null) {
                        // Add the photo unless the creation already holds 200 photos
                        if (allPhotos.size() < 200) {
                            foundItem = new CreationPhotoBean(creation.getIdCreation(), CreationOptionsEnum.PHOTOS_MULTI_FORMAT ,creation.getDesignMode());
                            foundItem.setTemporary(temporary);
                            // Free design gets the default layout; any other design mode gets the
                            // polaroid layout.
                            foundItem.setLayoutType(creation.getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN ? LayoutTypeEnum.DEFAULT : LayoutTypeEnum.POLAROID);
                            // Appends after the highest stored position, so a maximum of 4 gives
                            // 5.
                            foundItem.setPosition(repository.getMaxPhotoPositionInCreation(creation.getIdCreation()) + 1);
                            foundItem.setIdBackground(BuildConfig.LIVE_MODE ? 168L : 250L);

                            AssetBean asset = new AssetBean();
                            asset.setIdentifier(data.identifier);
                            asset.setImageURL(data.imageURL);
                            asset.setAlbumName(data.getAlbumName());
                            asset.setCreationDate(data.date.getTime());
                            asset.setSource(data.source);
                            asset.setThumbnail(data.imageThumbnail);
                            foundItem.setAssets(new ArrayList<>());
                            foundItem.getAssets().add(asset);

                            foundItem.setDesignMode(creation.getDesignMode());
                            repository.insertCreationPhoto(foundItem);

                        }
                        Timber.d("onPhotoMultiSelection end");
                        return creation;
                    }

                    Timber.d("onPhotoMultiSelection end");
                    repository.removeCreationPhoto(foundItem);
                    return creation;
                })
                .flatMap(creationBean -> {
                    Timber.d("onPhotoMultiSelection _2 %s",Thread.currentThread().toString());
                    return repository.getCreationBeanSingle(idCreation);
                })
                .flatMap(res -> {
                    Timber.d("onPhotoMultiSelection _3 %s",Thread.currentThread().toString());
                    return repository.calculatePriceModels(res);
                })
                .doOnError(e -> {
                        if (e instanceof InterruptedException) Timber.d("Expected");
                else Timber.e(e);
                        })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (view != null) {
                        Timber.d("onPhotoMultiSelection _4 %s",Thread.currentThread().toString());
                        tempCreation = res.getCreation();
                        // The selected flag comes from the reloaded creation: it is true if any
                        // asset of any photo carries the tapped identifier. It ends false when the
                        // 200 limit blocked the add.
                        data.selected = false;
                        for (CreationPhotoBean obb: tempCreation.getCreationPhotos()) {
                            for (AssetBean aobb: obb.getAssets()) {
                                if (aobb.getIdentifier().contentEquals(data.identifier)) {
                                    data.selected = true;
                                    break;
                                }
                            }
                        }
                        Timber.d("onPhotoMultiSelection result");
                        view.onPhotoMultiSelection(data,value,res);
                    }
                },Timber::e));

    }

    /**
     * Stops the toggle executor first, so no queued add or remove runs after the commit. It then
     * finds the lowest position among the temporary photos, for example 3 for temporary photos at
     * 3 and 7, or Integer.MAX_VALUE when none is temporary. After the repository commits the
     * additional photos, the view hides progress and receives that position.
     */
    @Override
    public void addTemporaryPhotosToCommand(final CreationBean data) {
        shutdownExecutor();
        addBackGroundDisposableAndCheckNetwork(false,true, Single.fromCallable(() -> {
            int firstElementPosition = Integer.MAX_VALUE;
            for (CreationPhotoBean iterator: data.creationPhotos) {
                if (iterator.isTemporary()) {
                    firstElementPosition = Math.min(firstElementPosition,iterator.getPosition());
                }
            }
            return firstElementPosition;
        }).map(pos -> {
                    repository.addAdditionalPhotosToOpenCreation(data.getIdCreation()).blockingAwait();
                    return pos;
        })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(result -> {
                    if (view != null) {
                        view.hideProgress();
                        view.onAddedTemporaryPhotos(result);
                    }
                },Timber::e));
    }

    /**
     * Removes the added photos from the given creation, then hides progress and closes the screen.
     */
    @Override
    public void deleteAdditionalPhotosFromOpenCreation(String creationID) {
        addBackGroundDisposableAndCheckNetwork(false,true, () ->
            repository.deleteAdditionalPhotosFromCreation(creationID)
                    .compose(RxUtils.ioToMainTransformerCompletable())
                    .subscribe(() -> {
                        Timber.d("Delete photos - need check");
                        if (view != null) {
                            view.hideProgress();
                            view.finishActivity();
                        }
                    }, Timber::e));
    }

    @Override
    public void deleteAllPhotosFromCreations() {
        // Uses tempCreation, so getCreation must have delivered a result first.
        addBackGroundDisposableAndCheckNetwork(false,true, () ->
            repository.deleteAllPhotosFromCreation(tempCreation.getIdCreation())
                    .compose(RxUtils.ioToMainTransformerCompletable())
                    .subscribe(() -> {
                        Timber.d("Delete photos - need check");
                        if (view != null) {
                            view.hideProgress();
                            view.finishActivity();
                        }
                    }, Timber::e));
    }

    /**
     * One thread and an unbounded queue: tasks never run concurrently and are never rejected for
     * lack of room.
     */
    private ThreadPoolExecutor getExecutor() {

        return new ThreadPoolExecutor(
                1, // Core pool size
                1, // Max pool size
                60L, // Keep-alive time for idle threads
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void shutdownExecutor() {
        if (executor == null) return;
        // Interrupts the running task and returns the queued ones without running them; their
        // count is only logged.
        List<Runnable> droppedTasks = executor.shutdownNow();
        executor = null;
        Timber.d("======================  Stopped tasks %d", droppedTasks.size());
    }
}
