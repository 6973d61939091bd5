/*
 * Presenter for the picture selector screen that toggles photos in and out of a stored creation
 * and reports the refreshed creation to the view. Each toggle reads the creation from the
 * repository. It then either inserts a new item holding the photo or removes the item that already
 * holds it. Finally it reads the creation again and marks the photo selected if its identifier is
 * still present. Toggles run on a single-thread executor, so they apply one at a time in call
 * order; addTemporaryPhotosToCommand shuts that executor down and waits for it before committing
 * temporary photos. getCreation must run first, because toggles reuse the idCreation it stores.
 */
package com.dalronix.piiics.v2_picture_selector.activity;

import com.dalronix.piiics.BuildConfig;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.data.db_v2.enums.LayoutV2;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SelectPicsPresenter_V3 extends BaseActivityPresenter<SelectPicsContract_V3.View> implements SelectPicsContract_V3.Presenter {
    /**
     * Latest creation delivered to the view. deleteAllPhotosFromCreations reads its id, so it must
     * first be set by getCreation or a finished toggle.
     */
    private CreationBeanKotlin tempCreation;
    private String idCreation;

    /**
     * One worker with an unbounded queue, so queued toggles run strictly one after another.
     * shutdownExecutor nulls this field and onPhotoMultiSelection recreates it on demand.
     */
    ThreadPoolExecutor executor = getExecutor();
    Executor singleExecutor = Executors.newSingleThreadExecutor();

    private UserEntity userInfo;

    public SelectPicsPresenter_V3(SelectPicsContract_V3.View view) {
        super(view);
    }

    /**
     * Draws a random int in min..max inclusive and maps it to the CreationOptionsEnum whose type
     * equals it, or null if none does. For min 1 and max 3, nextInt(3) gives 0..2, which is
     * shifted to 1..3. Throws when min is not below max.
     */
    private static CreationOptionsEnum getRandomNumberInRange(int min, int max) {

        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();
        int value = r.nextInt((max - min) + 1) + min;
        return findEnumByValue(value);
    }

    /**
     * Linear scan over all constants that returns the first whose getType matches, or null when
     * nothing matches.
     */
    private static CreationOptionsEnum findEnumByValue(int value) {
        for (CreationOptionsEnum coe : CreationOptionsEnum.values()) {
            if (coe.getType() == value) return coe;
        }
        return null;
    }

    @Override
    public void getCreation(String idCreation) {
        // Stored for later toggles, which reload the creation by this id.
        this.idCreation = idCreation;
        addBackGroundDisposableAndCheckNetwork(false, false,
                repository.getCreationBeanSingleV2(idCreation)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(tempCreation -> {
                            this.tempCreation = tempCreation;
                            if (view != null) {
                                // Passes null as the photo, since no toggle caused this update.
                                view.onPhotoMultiSelection(null, tempCreation);
                            }

                        }, Timber::d));
    }


    @Override
    public void onPhotoMultiSelection(RecyclerViewItem selectedPhoto, boolean isTemporary) {

        // shutdownExecutor may have nulled the executor; creating a fresh one keeps later toggles
        // serialized.
        if (executor == null) {
            executor = getExecutor();
        }

        addBackGroundDisposableAndCheckNetwork(false, false,
                repository.getCreationBeanSingleV2(idCreation)
                .map(creation -> {

                    // Try to find photo in creation
                    List<CreationItemBeanKotlin> items = creation.getItems();
                    ItemAssetBeanKotlin photoAsset = null;

                    CreationItemBeanKotlin parentItem = null;

                    // The break leaves only the inner loop, so if several items hold the same
                    // identifier, the last match found is the one removed.
                    for (CreationItemBeanKotlin item : items) {

                        List<ItemAssetBeanKotlin> photoItems = item.getPhotoItems();

                        for (ItemAssetBeanKotlin photoItem : photoItems) {

                            if (photoItem.getSourceIdentifier().contentEquals(selectedPhoto.identifier)) {
                                photoAsset = photoItem;
                                parentItem = item;
                                break;
                            }
                        }
                    }

                    // If photo does not exist in creation just add it
                    if (photoAsset == null) {

                        // Item cap per creation is 200 for photo products and 80 otherwise, and
                        // each new item gets the matching default layout. The cap counts items,
                        // not photos.
                        int max = 200;
                        LayoutV2 layout = LayoutV2.PHOTO_DEFAULT;

                        if (creation.getProductType() != ProductTypeEnum.PHOTOS) {

                            max = 80;
                            layout = LayoutV2.ALBUM_ONE_DEFAULT;
                        }

                        // At the cap the photo is not added, but the chain still continues, so the
                        // view is refreshed and the photo ends up unselected.
                        if (items.size() < max) {
                            ItemAssetBeanKotlin newPhotoItem = new ItemAssetBeanKotlin();
                            newPhotoItem.setSourceIdentifier(selectedPhoto.identifier);
                            newPhotoItem.setImageURL(selectedPhoto.imageURL);
                            newPhotoItem.setAlbumName(selectedPhoto.getAlbumName());
                            newPhotoItem.setCreationDate(selectedPhoto.date.getTime());
                            newPhotoItem.setSource(selectedPhoto.source);
                            newPhotoItem.setThumbnail(selectedPhoto.imageThumbnail);

                            CreationItemBeanKotlin newItem = new CreationItemBeanKotlin();
                            newItem.getPhotoItems().add(newPhotoItem);
                            newItem.setIdParent(creation.getIdCreation());
                            newItem.setIdLayout(layout);
                            // The background id depends only on the build's LIVE_MODE flag.
                            newItem.setIdBackground(BuildConfig.LIVE_MODE ? 168L : 250L);
                            newItem.setTemporary(isTemporary);
                            // Appends after the highest existing position; for example, a maximum
                            // of 4 gives position 5.
                            newItem.setPosition(repository.getMaxPhotoPositionInCreationV2(creation.getIdCreation()) + 1);

                            repository.insertNewCreationItemV2(newItem);
                        }

                        Timber.d("onPhotoMultiSelection end");
                        return creation;
                    }

                    // Exists? Remove item
                    else {

                        Timber.d("onPhotoMultiSelection end");

                        // Removes the whole item that held the photo rather than just the asset.
                        repository.removeCreationItemV2(parentItem);

                        return creation;
                    }
                })
                .flatMap(creation -> {

                    Timber.d("onPhotoMultiSelection _2 %s", Thread.currentThread().toString());

                    // Reloads the creation so the emitted value reflects the insert or removal
                    // just made.
                    return repository.getCreationBeanSingleV2(idCreation);
                })
                .doOnError(err -> {

                    // shutdownNow interrupts a running toggle, so an InterruptedException is
                    // logged as expected rather than as an error.
                    if (err instanceof InterruptedException) {
                        Timber.d("Expected");
                    } else {
                        Timber.e(err);
                    }
                })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tempCreation -> {

                    if (view != null) {

                        Timber.d("onPhotoMultiSelection _4 %s", Thread.currentThread().toString());

                        this.tempCreation = tempCreation;

                        // Selection is recomputed from the reloaded creation: the photo counts as
                        // selected only if some item still holds its identifier.
                        selectedPhoto.selected = false;

                        for (CreationItemBeanKotlin item : this.tempCreation.getItems()) {

                            for (ItemAssetBeanKotlin photoItem : item.getPhotoItems()) {

                                if (photoItem.getSourceIdentifier().contentEquals(selectedPhoto.identifier)) {

                                    selectedPhoto.selected = true;
                                }
                            }
                        }

                        Timber.d("onPhotoMultiSelection result");

                        view.onPhotoMultiSelection(selectedPhoto, tempCreation);
                    }
                }, Timber::e));

    }


    @Override
    public void addTemporaryPhotosToCommand(CreationBeanKotlin creationBean) {

        // Keeps a reference to the old executor so its in-flight toggle can be awaited after
        // shutdownExecutor drops queued toggles and nulls the field.
        ThreadPoolExecutor pendingExecutor = executor;
        shutdownExecutor();

        addBackGroundDisposableAndCheckNetwork(false, true,
                Single.fromCallable(() -> {

                    // Waits for a toggle that was already running to finish its write.
                    if (pendingExecutor != null) {
                        // Blocks until the old worker has stopped. shutdownNow has already
                        // interrupted it, so this only waits for that task to unwind.
                        pendingExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                    }

                    // Smallest position among the temporary items of the passed bean; it stays
                    // Integer.MAX_VALUE when none are temporary. For temporary positions 5 and 7
                    // it yields 5.
                    int minPosition = Integer.MAX_VALUE;

                    for (CreationItemBeanKotlin item: creationBean.getItems()) {

                        if (item.getTemporary()) {

                            minPosition = Math.min(minPosition, item.getPosition());
                        }
                    }

                    return minPosition;
                })
                .map(minPosition -> {
                    // Blocks until the repository finishes adding the photos, so the view is only
                    // notified after the write completes.
                    repository.addAdditionalPhotosToOpenCreationV2(creationBean.getIdCreation()).blockingAwait();
                    return minPosition;
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(minPosition -> {
                    if (view != null) {
                        view.hideProgress();
                        view.onAddedTemporaryPhotos(minPosition);
                    }
                }, Timber::e));
    }

    @Override
    public void deleteAdditionalPhotosFromOpenCreation(String idCreation) {
        addBackGroundDisposableAndCheckNetwork(false, true, () ->
            repository.deleteAdditionalPhotosFromCreation(idCreation)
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
        // Uses tempCreation's id rather than a parameter, so a creation must have been loaded
        // before this is called.
        addBackGroundDisposableAndCheckNetwork(false, true, () ->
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

    private ThreadPoolExecutor getExecutor() {
        // Core and maximum size are both 1 with an unbounded LinkedBlockingQueue, so tasks are
        // never rejected for capacity and run in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1, 1,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        return executor;
    }

    @Override
    public void getPriceForPage() {
        addBackGroundDisposableAndCheckNetwork(false, false, Single.create((SingleEmitter<OptionPriceEntityKotlin> emitter) -> {
            OptionPriceEntityKotlin priceAlbumPages =
                    repository.getOptionPriceByNameV2(CreationOptionsEnumV2.ALBUM_EXTRA_PAGE.getServerName());

            // Skips emitting when the subscriber has already disposed.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(priceAlbumPages);
            }
        })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(itemBean -> {
                    if (view != null) {

                        Timber.d("Price: %.2f", itemBean.getPrice());
                        view.onShowPriceInNotificationForPage(itemBean.getPrice());
                    }
                }, Timber::e));
    }

    @Override
    public void updateUserBatchAttributes() {
        // Delegates directly to the repository, with no disposable tracked here.
        repository.updateUserBatchAttributes();
    }

    @Override
    public void shutdownExecutor() {

        if (executor == null) {

            return;
        }

        // shutdownNow interrupts the running task and returns the queued tasks that never started,
        // whose count is logged. Nulling the field makes the next toggle create a new executor.
        List<Runnable> l = executor.shutdownNow();
        executor = null;

        Timber.d("======================  Stopped tasks %d", l.size());
    }
}
