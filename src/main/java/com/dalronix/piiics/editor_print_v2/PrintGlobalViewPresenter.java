/*
 * Drives the print editor screen. It watches one stored creation, turns each change into a
 * price-calculated list of adapter rows for the view, and runs photo edits (duplicate, delete,
 * format, layout, apply-to-all, reprocess, upgrade) as background Rx jobs. The shared creation
 * field is set only by the getCurrentCommand stream, and several action methods read its id
 * directly, so that stream must have delivered a value before they run. Edits that rewrite photo
 * data stop the processing job held in disposableProcessing, and most of them end by calling
 * restartProcessingV2, which starts processing again.
 */
package com.dalronix.piiics.editor_print_v2;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.batch.android.Batch;
import com.batch.android.BatchEventData;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.data.photo_creator.PhotoCreatorUtil;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.BackgroundReference;
import com.dalronix.piiics.model.PriceReferences.FormatReference;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import timber.log.Timber;

public class PrintGlobalViewPresenter extends BaseActivityPresenter<PrintGlobalViewContract.View>
        implements PrintGlobalViewContract.Presenter{

    /**
     * Created on first need and never cleared, so the ten-second crop hint runs at most once per
     * presenter instance.
     */
    private CountDownTimer hideCropMessageTimer;
    /**
     * Non-null once getCurrentCommand has run; it is also the guard that keeps the creation
     * watched by a single subscription.
     */
    private Flowable<CreationBean> subscription;
    /**
     * Makes the "started_edition" tracking event go out only for the first emitted creation.
     */
    private boolean isFirstLoad = false;
    /**
     * Latest creation delivered to the view; action methods and the crop timer read its id from
     * here.
     */
    private CreationBean creation;
    /**
     * The single running processing job from restartProcessingV2. It is held apart from the base
     * class disposables so that edits can stop just this job.
     */
    private Disposable disposableProcessing;

    public PrintGlobalViewPresenter(PrintGlobalViewContract.View view) {
        super(view);

    }

    @Override
    public void getCurrentCommand(String idCreation) {
        // Later calls return at once, so an idCreation passed after the first call is ignored.
        if (subscription != null) return;

        subscription = repository.getCreationBeanFlowable(idCreation);

        // Storage updates that arrive within 150 ms of each other collapse into the last one.
        // Creations that still hold temporary photo items are skipped. Each remaining creation
        // gets a price calculation and is then turned into adapter rows off the main thread.
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                subscription.throttleWithTimeout(150, TimeUnit.MILLISECONDS)
                        .filter(creationBeanRoom -> !creationBeanRoom.hasTempPhotoItems())
                        .flatMapSingle(creationBeanRoom -> repository.calculatePriceModels(creationBeanRoom))
                        .map(calculationModel -> {
                            // Sorting mutates the creation's own list in place, so the rows and
                            // the creation later handed to the view share one order.
                            Collections.sort(calculationModel.getCreation().creationPhotos, CreationPhotoBean::compareTo);
                            List<com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper> dataWrapperList = new ArrayList<>();
                            // the trailing "add photo" item is only offered below 200 photos
                            boolean addItemPhoto =  calculationModel.getCreation().getCreationPhotos().size() < 200;
                            for (CreationPhotoBean creationPhotoBean : calculationModel.getCreation().getCreationPhotos()) {
                                com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper dataWrapper = new com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper(creationPhotoBean);
                                // Every photo row carries the same upgrade price taken from this
                                // calculation.
                                dataWrapper.setPriceForUpgradePrint(calculationModel.getUpgradePhotoPrice());
                                dataWrapperList.add(dataWrapper);
                            }
                            if(addItemPhoto){
                                // An empty DataWrapper is the add-photo row. For example, 199
                                // photos give 200 rows including it, while 200 photos give 200
                                // rows and no add row.
                                dataWrapperList.add(new com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper());
                            }
                            calculationModel.setDataList(dataWrapperList);
                            return calculationModel;
                        })
                        .map(calculationModel -> {
                            // Replaces the model with the repository's height result, which is
                            // computed after the data list is already attached.
                            return repository.calculateMaxHeightHorizontal(calculationModel);
                        })
                        .compose(RxUtils.ioToMainTransformerFlowable())
                        .subscribe(calculationModel -> {
                            if (view != null) {
                                // Stored before any view callback, so actions the view triggers in
                                // response can already read the creation id.
                                creation = calculationModel.getCreation();

                                if (!isFirstLoad) {
                                    isFirstLoad = true;
                                    // Reads the design mode of the first creation emitted; later
                                    // changes of mode send nothing.
                                    sendBatchEvent(calculationModel.getCreation());
                                }
                                view.onLoadCommand(calculationModel);

                                // Until the creation records that the crop hint was seen, each
                                // load shows it through the timer; once recorded, every reload
                                // keeps it hidden.
                                if (!calculationModel.getCreation().isLoadedCropMessage()) {
                                    startTimerForHideCropMessage();
                                } else {
                                    view.showCropMessage(View.GONE);
                                }
                            }
                        }, Timber::e)
        );
    }

    private void sendBatchEvent(CreationBean creation) {
        BatchEventData data = new BatchEventData();
        // Free-design creations are tracked as "standard prints"; every other design mode counts
        // as "design prints".
        if(creation.getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN) {
            data.put("product_type", "standard prints");
        } else {
            data.put("product_type", "design prints");
        }
        Batch.User.trackEvent("started_edition", "Print", data);
    }

    @Override
    public void deleteCreationPhoto(long clickedCreationPhotoId) {
        Timber.d("delete from Presenter");
        addBackGroundDisposableAndCheckNetwork(false,
                true,
                Completable
                        .fromCallable(() -> {
                            // Completable.fromCallable ignores the returned value; only normal
                            // completion or a thrown exception matters.
                            repository.removeCreationPhoto(clickedCreationPhotoId);
                            return Completable.complete();
                        })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(() -> {
                            if (view != null) {
                                // Progress is hidden only on success; on failure the error is just
                                // logged.
                                view.hideProgress();
                            }

                            Timber.d("Removed creation photo with id: %d", clickedCreationPhotoId);

                        }, Timber::e)
        );

    }

    @Override
    public void duplicatePhoto(long clickedCreationPhotoId, int countDuplicates) {
        // Processing is stopped first so it cannot write files for photos whose positions are
        // about to shift.
        disposePhotoProcessing();
        addBackGroundDisposableAndCheckNetwork(false,
                true,
                repository.getCreationBeanSingle(creation.getIdCreation())
                        .flatMapCompletable(creationBeanRoom -> {
                            CreationPhotoBean currentPhotoObj = null;

                            Collections.sort(creationBeanRoom.creationPhotos, CreationPhotoBean::compareTo);
                            for (CreationPhotoBean photoBean :
                                    creationBeanRoom.creationPhotos) {
                                if (photoBean.getIdCreationPhoto() == clickedCreationPhotoId) {
                                    currentPhotoObj = photoBean;
                                    break;
                                }
                            }

                            List<CreationPhotoBean> photosToMove = new ArrayList<>();
                            List<CreationPhotoBean> photosToSave = new ArrayList<>();
                            // The walk runs from the highest index down, so on the sorted list
                            // higher positions are copied first. With count 1 and photos at 4 and
                            // 5, photo_5 is copied to photo_6 before photo_4 is copied onto
                            // photo_5.
                            for (int i = creationBeanRoom.creationPhotos.size() - 1; i > 0; i--) {
                                if (creationBeanRoom.getCreationPhotos().get(i).getPosition() > currentPhotoObj.getPosition()) {
                                    CreationPhotoBean creationPhotoBean = creationBeanRoom.getCreationPhotos().get(i);
                                    // processed photos keep their files, copied under the new position
                                    if(creationPhotoBean.getState() == CreationPhotoBean.PHOTO_STATE_FINISHED){
                                        // String.replace swaps every "photo_<position>" in the
                                        // path. For example, position 4 and count 2 turn
                                        // ".../photo_4.jpg" into ".../photo_6.jpg".
                                        String newFileName = creationPhotoBean.getCroppedPhotoPath()
                                                .replace("photo_" + creationPhotoBean.getPosition(),
                                                        "photo_" + (creationPhotoBean.getPosition() + countDuplicates));
                                        File oldFile = new File(creationPhotoBean.getCroppedPhotoPath());
                                        File newFile = new File(newFileName);
                                        repository.copyFileUsingChannel(oldFile, newFile);
                                        creationPhotoBean.setCroppedPhotoPath(newFileName);

                                        String newFileName1 = creationPhotoBean.getFinalPhotoPath()
                                                .replace("photo_" + creationPhotoBean.getPosition(),
                                                        "photo_" + (creationPhotoBean.getPosition() + countDuplicates));
                                        File oldFile1 = new File(creationPhotoBean.getFinalPhotoPath());
                                        File newFile1 = new File(newFileName1);
                                        repository.copyFileUsingChannel(oldFile1, newFile1);
                                        creationPhotoBean.setFinalPhotoPath(newFileName1);

                                        // update lastUpdate date
                                        creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                                    }else{
                                        // Photos that are not finished lose their paths and custom
                                        // crop and go back to prepared, so processing rebuilds
                                        // them at the new position.
                                        creationPhotoBean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                                        creationPhotoBean.restoreCustomCrop();
                                        creationPhotoBean.setFinalPhotoPath("");
                                        creationPhotoBean.setCroppedPhotoPath("");
                                    }
                                    // The position moves only after both new file names are built,
                                    // since those names are derived from the old position.
                                    creationPhotoBean.setPosition(creationPhotoBean.getPosition() + countDuplicates);
                                    photosToMove.add(creationPhotoBean);
                                }
                            }

                            CreationPhotoBean finalCurrentPhotoObj = currentPhotoObj;
                            // Clones take the positions right after the source. For example, a
                            // source at 3 with count 2 gives clones at 4 and 5, while later photos
                            // have moved to 6 and beyond.
                            for (int i = 1; i <= countDuplicates; i++) {
                                CreationPhotoBean newPhoto = finalCurrentPhotoObj.cloneOne();

                                // Each clone gets its own copies of the source's cropped and final
                                // files, renamed to the clone's position.
                                String newFileName1 = finalCurrentPhotoObj.getCroppedPhotoPath()
                                        .replace("photo_" + finalCurrentPhotoObj.getPosition(),
                                                "photo_" + (finalCurrentPhotoObj.getPosition() + i));
                                File oldFile1 = new File(finalCurrentPhotoObj.getCroppedPhotoPath());
                                File newFile1 = new File(newFileName1);

                                repository.copyFileUsingChannel(oldFile1, newFile1);
                                newPhoto.setCroppedPhotoPath(newFileName1);

                                String newFileName2 = finalCurrentPhotoObj.getFinalPhotoPath()
                                        .replace("photo_" + finalCurrentPhotoObj.getPosition(),
                                                "photo_" + (finalCurrentPhotoObj.getPosition() + i));
                                File oldFile2 = new File(finalCurrentPhotoObj.getFinalPhotoPath());
                                File newFile2 = new File(newFileName2);

                                repository.copyFileUsingChannel(oldFile2, newFile2);
                                newPhoto.setFinalPhotoPath(newFileName2);

                                newPhoto.setPosition(finalCurrentPhotoObj.getPosition() + i);
                                newPhoto.setLastUpdate(System.currentTimeMillis());
                                photosToSave.add(newPhoto);
                            }

                            // New clones and shifted photos are passed together in one repository
                            // call.
                            repository.actionDuplicateCreationPhoto(photosToSave, photosToMove);
                            return Completable.complete();
                        })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(() -> {
                            if (creation != null) {
                                restartProcessingV2(creation.getIdCreation());
                            }
                        }, (Throwable e) -> {
                            Timber.e(e);
                            if (creation != null) {
                                restartProcessingV2(creation.getIdCreation());
                            }
                        })
        );

    }

    @Override
    public void startTimerForHideCropMessage() {
        // When the timer already exists, the call does nothing, so the hint is not shown again.
        if (hideCropMessageTimer == null) {
            Timber.d("hideCropMessageTimer");
            if (view != null) {
                Timber.d("hideCropMessageTimer = view null");
                view.showCropMessage(View.VISIBLE);
            } else {
                Timber.d("hideCropMessageTimer = view true");
            }
            // Ten-second countdown; the 350 ms ticks only log, and all the work happens in
            // onFinish.
            hideCropMessageTimer = new CountDownTimer(10000, 350) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Timber.d("Timer tick");
                }

                @Override
                public void onFinish() {
                    Timber.d("Timer finish");
                    if (repository != null) {
                        // Records that the hint was seen for the cached creation, so the view
                        // stream hides it on every later load.
                        repository.saveLoadedCropInfoMessage(creation.getIdCreation());
                    }
                    if (view != null) {
                        view.showCropMessage(View.GONE);
                    }
                }
            }.start();
        }
    }

    @Override
    public void createFileAndGoToTunnel() {

        // Builds a "PRINT" Command from the stored creation, saves it, marks the creation ready
        // for order and hands the command directory path to the view.
        addBackGroundDisposableAndCheckNetwork(false,
                true,
                Single.<String>create(emitter -> {
                            String path = "";
                            // Blocks on the repository inside this Single's own work, which the
                            // transformer moves off the main thread.
                            CreationBean mCreationRoom = repository.getCreationBeanSingle(creation.getIdCreation()).blockingGet();
                            try {
                                Command mCommand = new Command(mCreationRoom.getIdCreation(), "PRINT", PhotoCreatorUtil.getCreationRootDirectoryPath(PiiicsApplication.getInstance(), mCreationRoom.getIdCreation()));
                                mCommand.setDesignMode(mCreationRoom.getDesignMode().name());
                                // The loop index becomes the EditorPic index, while the photo id
                                // and bitmap name come from the stored position. For example,
                                // position 7 gives "photo_7" and "photo_7.jpg".
                                for (int i = 0; i < mCreationRoom.getCreationPhotos().size(); i++) {
                                    if (TextUtils.isEmpty(mCreationRoom.getCreationPhotos().get(i).getFinalPhotoPath())) {
                                        // An empty final path is only logged; the photo is still
                                        // added to the command.
                                        Timber.d("getFinalPhotoPath is empty");
                                    }

                                    // Only the first asset of each creation photo feeds the
                                    // command item.
                                    final AssetBean assetBean = mCreationRoom.getCreationPhotos().get(i).getAssets().get(0);
                                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(assetBean.getIdentifier(),
                                            assetBean.getImageURL(),
                                            assetBean.getThumbnail(),
                                            assetBean.getSource(),
                                            assetBean.getCreationDate(),
                                            assetBean.getAlbumName());
                                    EditorPic mPic = new EditorPic(recyclerViewItem, "PRINT", i);
                                    mPic.setSquare(mCreationRoom.getCreationPhotos().get(i).getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE);
                                    mPic.setPhotoID("photo_" + mCreationRoom.getCreationPhotos().get(i).getPosition());
                                    mPic.setBitmapName(mPic.getPhotoID() + ".jpg");
                                    // The format reference records just "square" or "standard";
                                    // its numeric fields are all set to 0 here.
                                    mPic.setFormatReference(mCreationRoom.getCreationPhotos().get(i).getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE
                                            ? new FormatReference(0, "square", String.valueOf(0), String.valueOf(0))
                                            : new FormatReference(0, "standard", String.valueOf(0), String.valueOf(0)));
                                    mPic.setCopy(1);
                                    mPic.setTitle("");
                                    mPic.setTitleColor("");
                                    mPic.setTitleTypeface("");
                                    // Carries over whether this photo is already uploaded to AWS.
                                    mPic.setUploadedToAWSWithoutSave(mCreationRoom.getCreationPhotos().get(i).isUploadedToAWS());
                                    mPic.setBackgroundReference(new BackgroundReference(mCreationRoom.getCreationPhotos().get(i).getBackground().getId(),
                                            mCreationRoom.getCreationPhotos().get(i).getBackground().getName(),
                                            "0",
                                            "0",
                                            "0",
                                            "0",
                                            mCreationRoom.getCreationPhotos().get(i).getBackground().getIndex(),
                                            mCreationRoom.getCreationPhotos().get(i).getBackground().getBackgroundFilePath())
                                    );
                                    List<Sticker> list = new ArrayList<>();
                                    for (CreationPhotoStickerBean sticker :
                                            mCreationRoom.getCreationPhotos().get(i).getStickers()) {
                                        Sticker sticker1 = new Sticker();
                                        // Only the first sticker definition of each placed sticker
                                        // is read; angle, width and height come from the placement
                                        // itself.
                                        sticker1.setId(sticker.getStickers().get(0).getId());
                                        sticker1.setCategoryId(sticker.getStickers().get(0).getCategoryId());
                                        sticker1.setName(sticker.getStickers().get(0).name);
                                        sticker1.setPriceStr("0.0");
                                        sticker1.setRefPriceStr("0.0");
                                        sticker1.setStickerFile(new File(sticker.getStickers().get(0).getStickerFilePath()));
                                        sticker1.arg = sticker.getAngle();
                                        sticker1.width = sticker.getWidth();
                                        sticker1.height = sticker.getHeight();
                                        list.add(sticker1);

                                    }
                                    mPic.actions.put("Stickers", list);
                                    mPic.setCropBitmapPath("");
                                    mPic.setFinalBitmapPath(mCreationRoom.getCreationPhotos().get(i).getFinalPhotoPath());
                                    mPic.setDesignMode(mCreationRoom.getCreationPhotos().get(i).getDesignMode());
                                    mCommand.getEditorPics().add(mPic);
                                }

                                // The command is saved, then upload rows are removed, the shared
                                // CommandHandler current command is cleared, the path is read and
                                // the creation is marked ready. An IOException or JSONException
                                // before the path is read leaves it empty.
                                mCommand.saveCommand();
                                repository.removeUploadFilesFromTable(mCreationRoom.getIdCreation());
                                CommandHandler.get().currentCommand = null;
                                path = mCommand.getCommandRootDirectoryPath();
                                repository.setCreationAsReadyForOrder(mCreationRoom.getIdCreation()).blockingAwait();

                            } catch (IOException | JSONException e) {
                                Timber.e(e);
                            }

                            // An empty path becomes an IllegalArgumentException, which sends the
                            // view to errorAndGotoMainScreen.
                            if (!emitter.isDisposed()) {
                                if (!TextUtils.isEmpty(path)) {
                                    emitter.onSuccess(path);
                                } else {
                                    emitter.onError(new IllegalArgumentException("path is empty"));
                                }
                            }
                        })
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(o -> {
                            if (view != null) {
                                view.hideProgress();
                                view.onCreatedCommandFile(o);
                            }

                        }, e -> {
                            if (view != null) {
                                view.errorAndGotoMainScreen();
                            }
                            Timber.e(e);
                        })
        );

    }

    /**
     * Shared error handler for format and layout changes: it logs and passes the failing photo's
     * id to the view.
     */
    private final BiConsumer<Throwable, Long> errorChangeLayout = (throwable, idCreationPhoto) -> {
        Timber.e("Change Layout error %s", throwable);
        if (view != null) {
            view.onErrorChangeLayout(idCreationPhoto);
        }
    };

    @Override
    public void changePhotoFormat(CreationPhotoBean creationPhotoBean, CreationOptionsEnum newOption) {
        // Running processing is not stopped before the change; a successful save then restarts it
        // through restartProcessingV2. On error, processing is left untouched.
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                repository.setPhotoFormat(creationPhotoBean, newOption)
                        .map(creationPhotoBean1->{
                            creationPhotoBean1.setLastUpdate(System.currentTimeMillis());
                            repository.updateCreationPhotoBean(creationPhotoBean1);
                            return creationPhotoBean1;
                        })
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(creationPhotoBean1 -> {
                                    Timber.d("Done");
                                    if(creation != null){
                                        restartProcessingV2(creation.getIdCreation());
                                    }
                                }
                                , throwable -> errorChangeLayout.accept(throwable, creationPhotoBean.getIdCreationPhoto())
                        )
        );
    }

    /**
     * Not part of the Presenter contract, so callers need this concrete presenter type.
     */
    public void changePhotoLayout(final long idCreationPhoto, final LayoutTypeEnum layoutType) {
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                Single.just(repository.getCreationPhotoEntityById(idCreationPhoto))
                        .flatMap(creationPhotoBean -> repository.setPhotoLayout(creationPhotoBean, layoutType))
                        .map(creationPhotoBean->{
                            // lastUpdate is refreshed before saving, matching changePhotoFormat.
                            creationPhotoBean.setLastUpdate(System.currentTimeMillis());
                            repository.updateCreationPhotoBean(creationPhotoBean);
                            return creationPhotoBean;
                        })
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(creationPhotoBean -> {
                                    Timber.d("Done!");

                                    if(creation != null){
                                        restartProcessingV2(creation.getIdCreation());
                                    }
                                }
                                , throwable -> errorChangeLayout.accept(throwable, idCreationPhoto)
                        )
        );
    }

    @Override
    public void applyToAll(long creationPhotoId, CreationOptionsEnum designMode) {
        // The source photo is only reset to state 0; photos with the same design mode copy its
        // layout, background, filter and photo type and lose their processed files.
        // Processing is stopped first, so it cannot write old results over the reset photos.
        disposePhotoProcessing();
        // Progress is shown here before the job starts; no branch of this method hides it.
        showProgress();
        addBackGroundDisposableAndCheckNetwork(false,
                true,
                () -> repository.getCreationBeanSingle(creation.getIdCreation())
                        .flatMapCompletable(creationBeanRoom -> {
                            CreationPhotoBean source = null;
                            // The source is looked up in a fresh copy of the creation, not in the
                            // cached field.
                            for (CreationPhotoBean bean : creationBeanRoom.getCreationPhotos()) {
                                if (bean.getIdCreationPhoto() == creationPhotoId) {
                                    source = bean;
                                    break;
                                }
                            }
                            // If the source photo no longer exists, the chain fails; the error
                            // branch still restarts processing.
                            if (source == null) {
                                return Completable.error(new IllegalAccessError("Concurrent changes"));
                            }
                            for (CreationPhotoBean bean : creationBeanRoom.getCreationPhotos()) {
                                if(bean.getIdCreationPhoto() == source.getIdCreationPhoto()){
                                    bean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                                    bean.setLastUpdate(System.currentTimeMillis());
                                    continue;
                                }
                                // Only photos sharing the source's design mode are changed. For
                                // example, a free-design source leaves design-mode photos as they
                                // are.
                                if (source.getDesignMode() == bean.getDesignMode() ) {
                                    bean.setLayoutType(source.getLayoutType());
                                    bean.setBackground(source.getBackground());
                                    bean.setFilterType(source.getFilterType());
                                    // Portrait mode is copied only from a standard source; with a
                                    // square source, each target keeps its own portrait setting
                                    // but becomes square.
                                    if (source.getPhotoType() == CreationOptionsEnum.PHOTOS_STANDARD) {
                                        bean.setPortraitMode(source.getPortraitMode());
                                    }
                                    bean.setPhotoType(source.getPhotoType());
                                    bean.setCroppedPhotoPath("");
                                    bean.setFinalPhotoPath("");
                                    bean.restoreCustomCrop();
                                    bean.setLastUpdate(System.currentTimeMillis());
                                    bean.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
                                }
                            }
                            // All reset and copied photos are saved together in one updateCreation
                            // call.
                            repository.updateCreation(creationBeanRoom);
                            return Completable.complete();
                        })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(() -> {
                            if(creation != null){
                                restartProcessingV2(creation.getIdCreation());
                            }
                        }, (Throwable e) -> {
                            Timber.e(e);
                            if (creation != null) {
                                restartProcessingV2(creation.getIdCreation());
                            }
                        })
        );
    }

    @Override
    public void getUserInfoLocal() {

        // Progress is hidden on both success and failure; if the view is gone on success, the
        // result is only logged.
        addBackGroundDisposable(true,
                repository.getUserInfoLocal()
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(userEntity -> {
                            if (view != null) {
                                view.hideProgress();
                                view.onLoadUserInfoLocal(userEntity);
                            } else {
                                Timber.d("Error");
                            }
                        }, throwable -> {
                            Timber.d("Error");
                            if (view != null) {
                                view.hideProgress();
                            }

                        }));
    }

    @Override
    public void restartProcessingV2(String idCreation) {
        Timber.d("%s restartProcessingV2", getClass().getName());

        // Disposing the previous job first keeps at most one processing stream alive.
        disposePhotoProcessing();

        // andThen subscribes to photo processing only after the draft update completes.
        disposableProcessing =
                repository
                        .setCreationAsDraft(idCreation)
                        .andThen(repository
                                .startProcessPhotoCreation(idCreation))
                .compose(RxUtils.ioToMainTransformerFlowable())
                .subscribe(creationPhotoBean -> {
                    // Each emission is one processed photo and is only logged; nothing here calls
                    // the view.
                    Timber.d("Processed: %d, with position %d and time %d", creationPhotoBean.getIdCreationPhoto(), creationPhotoBean.getPosition(), creationPhotoBean.getProcessingTime());
                }, Timber::e);
    }

    @Override
    public void destroyPresenter() {
        // The processing job is not among the base class disposables, so it has to be disposed
        // here before the base cleanup.
        disposePhotoProcessing();
        super.destroyPresenter();
    }

    @Override
    public void userClickReprocessPhoto() {
        disposePhotoProcessing();

        addBackGroundDisposableAndCheckNetwork(false,
                false,
                repository.reProcessPhotoCAllByUser(creation.getIdCreation())
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe((Integer c) -> {
                            Timber.d("userClickReprocessPhoto done block");
                            Timber.d("Count %d", c);
                            restartProcessingV2(creation.getIdCreation());
                        }, throwable -> {
                            Timber.d("userClickReprocessPhoto error block");
                            restartProcessingV2(creation.getIdCreation());
                        })
        );
    }

    @Override
    public void upgradePrint(long creationPhotoId) {
        disposePhotoProcessing();
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                repository.upgradePrintToDesign(creationPhotoId)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(creationPhotoBean -> {
                            Timber.d("userClickReprocessPhoto done block");
                            restartProcessingV2(creation.getIdCreation());
                        }, throwable -> {
                            Timber.d("userClickReprocessPhoto error block");
                            restartProcessingV2(creation.getIdCreation());
                        })
        );
    }

    private void disposePhotoProcessing() {
        // The field is cleared only when a live job was disposed; an already finished job stays
        // referenced until the next restart replaces it.
        if (disposableProcessing != null && !disposableProcessing.isDisposed()) {
            disposableProcessing.dispose();
            disposableProcessing = null;
        }
    }
}
