/*
 * Lets the user crop, rotate and mirror one page of the current command's photo list, then
 * rebuilds that page from the edit. onCreate picks the page from the intent's position string,
 * loads its original image at 90% of the page size and hands it to the crop view; the crop, rotate
 * and flip buttons only change that view. Back, up or save runs saveCropPhoto, which stores the
 * cropped image, after which processPage and generateAlbumPage look up the page's layout class by
 * name and call it through reflection to cut the pieces and compose the page. The composed page
 * goes to the presenter, which closes the screen once the repository call succeeds, and a copy is
 * written to the page's crop file; a failure at any step before that shows an error and finishes.
 */
package com.dalronix.piiics.book_manager.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Screen for cropping, rotating and flipping one photo page of the current command; leaving it
 * saves the edit and regenerates the page (when that fails, the user is told and the screen closes).
 */
public class EditPhotoActivity extends BaseActivity<EditPhotoPresenter> implements EditPhotoContract.View {

    public final static String TAG = EditPhotoActivity.class.getName();

    /**
     * Intent key for the page position as a string: "FRONT_COVER", "BACK_COVER" or a decimal
     * index, as read by getEditorPicAlbumPage.
     */
    private final static String EXTRA_INTENT_PARAM_PICTURE_POSITION =
            "EXTRA_INTENT_PARAM_PICTURE_POSITION";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;

    /**
     * Page being edited, taken from CommandHandler's current command in onCreate; every later save
     * step reads and changes it.
     */
    private EditorPic page;
    /**
     * Bitmap shown in the crop view; set to null after a failed load.
     */
    private Bitmap bitmap;

    /**
     * Raw position string from the intent; may be null when the extra is absent.
     */
    private String mOpenEditorPicPosition;
    /**
     * Index into getFullEditorPics resolved from mOpenEditorPicPosition.
     */
    private int currentPicPosition = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_photo;
    }

    /**
     * Callers pass a position string in the form getEditorPicAlbumPage understands; null opens the
     * first page.
     */
    public static void start(Context context, String picturePosition) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, picturePosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();

        // Must be read before getEditorPicAlbumPage, which resolves the page from it.
        mOpenEditorPicPosition = getIntent().getStringExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION);

        page = getEditorPicAlbumPage();

        // submit().get() blocks until Glide has decoded the image, and the work is composed with
        // RxUtils.ioToMainTransformerSingle before subscribing. Both caches are skipped so the
        // original file is read afresh, and the image is fit inside 90% of the page size, e.g. a
        // 1000x1400 page gives a 900x1260 bound.
        Single.just(page)
                .map((s) ->
                        GlideApp
                                .with(this)
                                .asBitmap()
                                .load(page.getOriginalBitmapPath())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override((int) Math.round(Utils.pageWidth * 0.9), (int) Math.round(Utils.pageHeight * 0.9))
                                .fitCenter()
                                .submit()
                                .get()
                )
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(new DisposableSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        EditPhotoActivity.this.bitmap = bitmap;
                        Timber.d("W: " + EditPhotoActivity.this.bitmap.getWidth() + " H: " + EditPhotoActivity.this.bitmap.getHeight());
                        // The crop view is set up only once a bitmap exists.
                        initCropImageView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        leaveAfterFailedSave(e);
                        EditPhotoActivity.this.bitmap = null;
                    }
                });

        initToolbar();
    }

    @Override
    protected void initPresenter() {
        presenter = new EditPhotoPresenter(this);
    }

    /**
     * The crop rectangle starts as the whole image with the overlay hidden, so saving without
     * turning cropping on keeps the full picture.
     */
    private void initCropImageView() {
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setAutoZoomEnabled(true);
        cropImageView.setMaxZoom(1000);

        cropImageView.setCropRect(cropImageView.getWholeImageRect());
        cropImageView.setShowCropOverlay(false);
    }

    @OnClick(R.id.ll_crop)
    public void onCropClick() {
        // Turning the overlay off puts the crop back to the whole image so the saved picture is
        // uncut again.
        if (cropImageView.isShowCropOverlay()) {
            cropImageView.setShowCropOverlay(false);
            cropImageView.setCropRect(cropImageView.getWholeImageRect());
            cropImageView.resetCropRect();
        } else {
            // Turning it on starts with a free-ratio rectangle inset by 10% on each side: a
            // whole-image rect with right 800 and bottom 600 gives left 80, top 60, right 720,
            // bottom 540.
            cropImageView.clearAspectRatio();
            Rect rect = new Rect(cropImageView.getWholeImageRect());
            rect.left =  (int) Math.round(cropImageView.getWholeImageRect().right * 0.10d);
            rect.top =  (int) Math.round(cropImageView.getWholeImageRect().bottom * 0.10d);
            rect.right = cropImageView.getWholeImageRect().right - rect.left;
            rect.bottom = cropImageView.getWholeImageRect().bottom - rect.top;
            cropImageView.setCropRect(rect);
            cropImageView.setShowCropOverlay(true);
        }
    }

    @OnClick(R.id.ll_rotate)
    public void onRotateClick() {
        // Each click adds 90 degrees to the view's current rotation.
        cropImageView.setRotatedDegrees(cropImageView.getRotatedDegrees() + 90);
    }

    @OnClick(R.id.ll_flip)
    public void onFlipClick() {
        cropImageView.flipImageHorizontally();
    }

    /**
     * The title is shown in the custom toolbar_title view, so the action bar's own title is
     * hidden; the up arrow leads to onSupportNavigateUp.
     */
    private void initToolbar() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.EDIT));
        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed so it saves before leaving, just like Back.
        onBackPressed();
        return true;
    }

    /**
     * Null and "FRONT_COVER" give index 0, "BACK_COVER" gives the last index, anything else is
     * parsed as an integer, e.g. "3" gives 3. A non-numeric string throws NumberFormatException
     * and an index outside the list throws from get, both during onCreate.
     */
    private EditorPic getEditorPicAlbumPage() {
        if (mOpenEditorPicPosition == null) {
            currentPicPosition = 0;
        } else if (mOpenEditorPicPosition.contentEquals("FRONT_COVER")) {
            currentPicPosition = 0;
        } else if (mOpenEditorPicPosition.equals("BACK_COVER")) {
            currentPicPosition = CommandHandler.get().currentCommand.getFullEditorPics().size() - 1;
        } else {
            currentPicPosition = Integer.parseInt(mOpenEditorPicPosition);
        }

        return CommandHandler.get().currentCommand.getFullEditorPics().get(currentPicPosition);
    }

    @OnClick(R.id.btn_save)
    public void onReturnClick() {
        // The save button takes the same save-then-leave path as Back.
        onBackPressed();
    }

    /**
     * Loading the photo or saving failed: the user is told and the screen closes, as staying would only fail again.
     */
    private void leaveAfterFailedSave(Throwable e) {
        Timber.e(e);
        showToast(R.string.ERROR_MSG_TRY_AGAIN_LATER);
        finish();
    }

    /**
     * Back never leaves directly: it saves the crop, and the activity finishes after the
     * presenter applies the changes, or once the user is told that saving failed.
     */
    @Override
    public void onBackPressed() {
        showProgress();
        saveCropPhoto();
    }

    /**
     * The cropped image is scaled to fit the same 90% page bound onCreate used and stored through
     * the page's first picAlbums entry; success continues to processPage, failure leaves the
     * screen.
     */
    private void saveCropPhoto() {
        Completable.create( (source)-> {
            int width = (int) Math.round(Utils.pageWidth * 0.9);
            int height = (int) Math.round(Utils.pageHeight * 0.9);
            Bitmap currentBitmap =
                        GlideApp
                            .with(PiiicsApplication.getInstance())
                            .asBitmap()
                            .load(cropImageView.getCroppedImage())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(width, height)
                            .fitCenter()
                            .submit()
                            .get();



            Timber.d("Page bitmap width: %d", currentBitmap.getWidth());
            Timber.d("Page bitmap height: %d", currentBitmap.getHeight());
            // Only the first picAlbums entry receives the crop.
            page.picAlbums.get(0).saveCropImage(currentBitmap, currentBitmap.getWidth(), currentBitmap.getHeight() );

            // Recycled as soon as saveCropImage returns, so that call has to be done with the
            // pixels by then.
            currentBitmap.recycle();

            source.onComplete();
        }).compose(RxUtils.ioToMainTransformerCompletable())
          .subscribe(new DisposableCompletableObserver() {
              @Override
              public void onComplete() {
                  processPage();
              }

              @Override
              public void onError(Throwable e) {
                  leaveAfterFailedSave(e);
              }
          });

    }


    /**
     * The layout class name comes from the page's "gabarit" action; when absent a default is
     * stored on the page so the later steps use the same name. That class's getCroppedBitmap then
     * yields the page's pieces.
     */
    public void processPage() {
        String layout;
        if (page.actions.containsKey("gabarit")) {
            layout = (String) page.actions.get("gabarit");
        } else {
            layout = "onePhoto.DefaultAlbumGabarit";
            page.actions.put("gabarit", layout);
        }

        // The layout class is resolved by name through reflection
        Single.just(layout)
                .map((it) -> {

                    // Utils.package_gabarit is prepended, so layout holds the rest of the class
                    // name, e.g. "onePhoto.DefaultAlbumGabarit". The class needs a no-arg
                    // constructor and a getCroppedBitmap(EditorPic) returning a Single of bitmaps,
                    // otherwise reflection throws into onError.
                    Class c = Class.forName(Utils.package_gabarit + it);
                    return (Single<List<Bitmap>>) c.getMethod("getCroppedBitmap", EditorPic.class)
                            .invoke(c.newInstance(), page);
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(new DisposableSingleObserver<Single<List<Bitmap>>>() {
                    @Override
                    public void onSuccess(Single<List<Bitmap>> allBitmaps) {
                        // The layout returns a Single rather than bitmaps, so it is subscribed to
                        // in turn to get the list.
                        allBitmaps.compose(RxUtils.ioToMainTransformerSingle())
                                .subscribe(new DisposableSingleObserver<List<Bitmap>>() {
                                    @Override
                                    public void onSuccess(List<Bitmap> listBitmaps) {

                                        List<Bitmap> copySingleBitmaps = new ArrayList<>();
                                        Bitmap tempBitmap;

                                        // Copy Bitmap Slot
                                        for (Bitmap bitmap: listBitmaps) {
                                            // Copies are taken before generateAlbumPage receives
                                            // the originals, so the files written below do not
                                            // share bitmaps with the page composition.
                                            tempBitmap = bitmap.copy(bitmap.getConfig(), false);
                                            copySingleBitmaps.add(tempBitmap);
                                        }


                                        // Generate Page
                                        generateAlbumPage(layout, listBitmaps);

                                        // generateAlbumPage returns right after subscribing, so
                                        // these writes may run before the page is composed; every
                                        // copy goes through the first picAlbums entry.
                                        for (Bitmap img: copySingleBitmaps) {
                                            page.picAlbums.get(0).saveToFinalFile(img);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        leaveAfterFailedSave(e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        leaveAfterFailedSave(e);
                    }
                });

    }


    /**
     * Calls the layout class's generateAlbumPage(ArrayList) to compose the page from the pieces.
     * The method is looked up with an ArrayList parameter, so invoke fails with
     * IllegalArgumentException into onError if the list from getCroppedBitmap is another List
     * type.
     */
    private void generateAlbumPage(String layout, List<Bitmap> allBitmapWithRepeatedPic) {
        Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
                    Class c = Class.forName(Utils.package_gabarit + layout);
                    Bitmap albumPageCropped = (Bitmap) c.getMethod("generateAlbumPage", ArrayList.class)
                            .invoke(c.newInstance(),  allBitmapWithRepeatedPic);

                    emitter.onSuccess(albumPageCropped);
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(new DisposableSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap generatedPage) {
                        Bitmap  albumPageCropped = generatedPage;
                        // The copy goes to disk while the original goes to the presenter, so the
                        // two uses don't share one bitmap and temp can be recycled on its own.
                        Bitmap temp = albumPageCropped.copy(albumPageCropped.getConfig(), false);

                        // The presenter finishes the screen when the repository call succeeds,
                        // which may come before the file write below completes.
                        presenter.applyChanges(page, albumPageCropped);

                        // A failure here is only logged and does not stop the screen from closing;
                        // temp is recycled on both outcomes.
                        Completable.create(source -> {

                            saveAlbumCropped(temp, page);
                            source.onComplete();

                        }).compose(RxUtils.ioToMainTransformerCompletable())
                                .subscribe(new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {
                                        Timber.d("Saved generated cropped album page: %s", page.getPhotoID());
                                        temp.recycle();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e("Failed save generated cropped album page: %s, error: %s", page.getPhotoID(), e);
                                        temp.recycle();
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        leaveAfterFailedSave(e);
                    }
                });
    }

    /**
     * Overwrites the page's crop file as PNG at quality 100, whatever its extension, so the page's
     * transparent margins are kept. Write errors are only logged.
     */
    public void saveAlbumCropped(Bitmap bitmap, EditorPic picSelected) {
        String croppedBitmapPath = picSelected.getCropBitmapPath();
        File croppedImageFile = new File(croppedBitmapPath);
        croppedImageFile.delete();

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(croppedBitmapPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Closed in finally even when compress throws; the stream stays null if opening the
            // file failed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    Timber.e(ex);
                }
            }
        }

    }

}
