/*
 * Lets the user pick a single-photo layout for one album page and then apply it. onCreate finds
 * the page from the position passed in the intent and shows its background and current image. It
 * then fills a horizontal list with one thumbnail per layout name. Tapping a list item calls
 * showLayoutPreview, which renders a preview through the layout class. Saving or going back calls
 * processPage, which crops the photos, builds the whole page, hands it to the presenter and writes
 * a crop file. Every layout is loaded by reflection from Utils.package_gabarit plus its name, and
 * selectedLayout and page carry the shared state between these steps.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.book_manager.filters.FilterPageActivity;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.FilterHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Acts as the view for LayoutPagePresenter, as the listener for item taps in LayoutAdapter, and as
 * the callback for the unlock-design-mode fragment.
 */
public class LayoutPageActivity extends BaseActivity<LayoutPagePresenter>
        implements LayoutPageContract.View, LayoutAdapter.LayoutsListener,
        UnlockDesignModeFragmentKotlin.IOUnlockDesignMode {

    /**
     * The value is null, "FRONT_COVER", "BACK_COVER" or a decimal page index, and
     * getEditorPicAlbumPage turns it into a position in the command's page list.
     */
    private final static String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";

    public static final String TAG = FilterPageActivity.class.getName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.iv_background)
    ImageView ivBackground;

    @BindView(R.id.btn_save_layout)
    Button btnSaveFilter;

    @BindView(R.id.btn_unlock)
    Button btnUnlockDesign;

    @BindView(R.id.tv_top_toast_button_ok)
    TextView btnCloseTopMessage;

    @BindView(R.id.fl_top_notifier)
    FrameLayout topMessageContainer;

    @BindView(R.id.tv_top_toast_message)
    TextView topMessage;

    /**
     * The order matters: index 0 is the default layout and is always enabled, and index 1 is also
     * enabled when the page is the front cover. Each name is appended to Utils.package_gabarit to
     * form a class name, so each entry needs a matching class that has getCroppedBitmap,
     * generateAlbumPage and applyGabaritPreview.
     */
    private final List<String> onePhotoGabarits =
            Arrays.asList(
                    "onePhoto.DefaultAlbumGabarit",
                    "onePhoto.AlbumLandscapeWithTextLayout",
                    "onePhoto.MarginBottomAlbumGabarit",
                    "onePhoto.CenterThirdHalfAlbumGabarit",
                    "onePhoto.FullScreenAlbumGabarit",
                    "onePhoto.RotateAlbumGabarit",
                    "onePhoto.RoundedRectAlbumGabarit",
                    "onePhoto.LeftThirdHalfAlbumGabarit",
                    "onePhoto.RoundAlbumGabarit",
                    "onePhoto.RoundedSquareAlbumGabarit",
                    "onePhoto.DiamondAlbumGabarit"
            );

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rvList)
    RecyclerView recyclerView;

    /**
     * Holds the name of the layout currently chosen. It starts as the page's stored "gabarit"
     * action and changes in showLayoutPreview, and the save and back handlers may set it back to
     * the stored value.
     */
    private String selectedLayout;

    private EditorPic page;

    /**
     * Holds the raw intent extra. Both page lookup and the front-cover rules read it.
     */
    private String mOpenEditorPicPosition;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Holds the index into the current command's getFullEditorPics list that getEditorPicAlbumPage
     * last resolved.
     */
    private int currentPicPosition = 0;

    /**
     * Holds the bitmap from the latest successful preview in showLayoutPreview.
     */
    private Bitmap bitmapForSelectedLayout;

    /**
     * Holds the list item that was last tapped to a new layout.
     */
    private LayoutDataItem selectedDataItem;

    // ----------------------------------------------------------------------------------------------------
    // DEFAULT METHODS
    // ----------------------------------------------------------------------------------------------------

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_layout_page;
    }

    /**
     * picturePosition accepts null, "FRONT_COVER", "BACK_COVER" or a numeric index string such as
     * "3".
     */
    public static void start(Context context, String picturePosition) {
        Intent intent = new Intent(context, LayoutPageActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, picturePosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter has to exist before loadData on the next lines uses it.
        initPresenter();

        mOpenEditorPicPosition = getIntent().getStringExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION);
        // getEditorPicAlbumPage reads CommandHandler's current command without a null check, so a
        // command must already be loaded when this activity opens.
        presenter.loadData(getEditorPicAlbumPage());

        page = getEditorPicAlbumPage();

        // This must run after page is assigned, because getItemGabarit reads page.actions.
        selectedLayout = getItemGabarit();

        // The background is cached on disk under every strategy.
        GlideApp.with(ivBackground)
                .load(page.getBackgroundReference().getBackgroundFilePath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivBackground);

        // Both caches are skipped here so that a page image regenerated at the same path is read
        // fresh and not served from a stale cache.
        GlideApp.with(ivImage)
                .load(page.getFinalBitmapPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivImage);

        initToolbar();

        initAlbumBar();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void onDestroy() {
        // Disposes the preview subscriptions that showLayoutPreview adds.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        presenter = new LayoutPagePresenter(this);
    }

    private void initToolbar() {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.GABARIT));
        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * If design mode is locked, a layout other than index 0 (or index 1 on the front cover) is
     * reset to the page's stored layout before it is applied. For example, with RoundAlbumGabarit
     * selected and no stored "gabarit", the page is processed with DefaultAlbumGabarit.
     */
    @Override
    public void onBackPressed() {
        if (CommandHandler.get().currentCommand != null) {
            if (!selectedLayout.contentEquals(onePhotoGabarits.get(0)) &&
                    !(selectedLayout.contentEquals(onePhotoGabarits.get(1)) && "FRONT_COVER".equals(mOpenEditorPicPosition)) &&
                    !CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2) {
                        selectedLayout = getItemGabarit();
            }
            // processPage works asynchronously, and finish runs right after it without waiting for
            // it to complete.
            processPage();
        }
        finish();
    }

    /**
     * Uses the same locked-layout guard as onBackPressed, but this handler does not finish the
     * activity itself.
     */
    @OnClick(R.id.btn_save_layout)
    public void onClickSelect() {
        if (CommandHandler.get().currentCommand != null) {
            if (!selectedLayout.contentEquals(onePhotoGabarits.get(0)) &&
                    !(selectedLayout.contentEquals(onePhotoGabarits.get(1)) && "FRONT_COVER".equals(mOpenEditorPicPosition)) &&
                    !CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2) {
                        selectedLayout = getItemGabarit();
            }
            processPage();
        }
    }

    /**
     * Looks the fragment up by its tag, so repeated taps show the existing dialog and do not add a
     * second one. commitAllowingStateLoss lets the transaction go through even after the state has
     * been saved.
     */
    @OnClick(R.id.btn_unlock)
    public void onClickUnlockDesign() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment alreadyAddedFragment = fragmentManager.findFragmentByTag(UnlockDesignModeFragmentKotlin.Companion.getTAG());
        if (alreadyAddedFragment == null) {
            UnlockDesignModeFragmentKotlin unlockDesignFragment = UnlockDesignModeFragmentKotlin.Companion.newInstance();
            fragmentManager.beginTransaction()
                    .add(unlockDesignFragment, UnlockDesignModeFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .show(alreadyAddedFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Works in two stages. A reflective call to getCroppedBitmap on the selected layout returns a
     * Single, which the first observer then subscribes to. Its list of cropped bitmaps goes on to
     * generateAlbumPage. The layout name is written to page.actions first, so it becomes the
     * page's stored layout even if a later step fails.
     */
    public void processPage() {
        showProgress();
        page.actions.put("gabarit", selectedLayout);
        Single.<Single<List<Bitmap>>>create(emitter -> {
            // A bad layout name or a failed reflective call makes the emitter lambda throw, and
            // the error reaches onError, which logs it and finishes the activity.
            Class<?> c = Class.forName(Utils.package_gabarit + selectedLayout);
            Single<List<Bitmap>> o = (Single) c.getMethod("getCroppedBitmap", EditorPic.class).invoke(c.newInstance(), page);
            emitter.onSuccess(o);
        })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(new DisposableSingleObserver<Single<List<Bitmap>>>() {
                    @Override
                    public void onSuccess(Single<List<Bitmap>> bitmapRx) {
                        bitmapRx.compose(RxUtils.ioToMainTransformerSingle())
                                .subscribe(new DisposableSingleObserver<List<Bitmap>>() {
                                    @Override
                                    public void onSuccess(List<Bitmap> bitmaps) {
                                        // Copies are made before generateAlbumPage receives the
                                        // originals, so the saved versions are independent of
                                        // whatever the layout class does to them. Each copy is
                                        // written through the first photo entry's saveToFinalFile.
                                        List<Bitmap> saveBitmapsCopy = new ArrayList<>();
                                        for (Bitmap bitmap : bitmaps) {
                                            saveBitmapsCopy.add(bitmap.copy(bitmap.getConfig(), false));
                                        }
                                        generateAlbumPage(bitmaps);
                                        for (Bitmap albumPageCropped : saveBitmapsCopy) {
                                            page.picAlbums.get(0).saveToFinalFile(albumPageCropped);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e(e);
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        finish();
                    }
                });
    }

    /**
     * Generate a whole page album bitmap.
     * @param croppedPhotos the pictures cropped
     */
    private void generateAlbumPage(List<Bitmap> croppedPhotos) {
        // Builds the full page bitmap on the io scheduler. The method is looked up with an
        // ArrayList parameter, so the list coming from getCroppedBitmap must be an ArrayList at
        // runtime or the cast throws.
        Single.<Bitmap>create(emitter -> {
            Class<?> c = Class.forName(Utils.package_gabarit + selectedLayout);

            Bitmap o = (Bitmap) c.getMethod("generateAlbumPage", ArrayList.class)
                            .invoke(c.newInstance(), (ArrayList<Bitmap>) croppedPhotos);

            emitter.onSuccess(o);
        })
        .compose(RxUtils.ioToMainTransformerSingle())
        .subscribe(new DisposableSingleObserver<Bitmap>() {

            @Override
            public void onSuccess(Bitmap albumPageCropped) {
                // Keep a separate copy for saving; it is recycled once saved.
                final Bitmap temp = albumPageCropped.copy(albumPageCropped.getConfig(), false);

                // The presenter gets the original bitmap, while the copy in temp is the one
                // written to disk.
                presenter.applyChanges(page, albumPageCropped);

                // The PNG write runs off the main thread. temp is recycled on both success and
                // failure, so nothing may use it after this chain ends.
                Completable.create(emitter -> {
                    saveAlbumCropped(temp, page);
                    emitter.onComplete();
                })
                .compose(RxUtils.ioToMainTransformerCompletable())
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

            // A failure here leaves the page without a regenerated image or crop file. The error
            // is logged and the spinner from processPage is hidden.
            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                hideProgress();
            }
        });
    }

    /**
     * The old crop file is deleted first. It is written as PNG at quality 100, whatever its
     * extension, so the page's transparent margins are kept. Write errors are only logged, which
     * can leave the file missing.
     */
    public void saveAlbumCropped(Bitmap bitmap, EditorPic picSelected) {
        // The return value of delete is ignored, so a file that is missing or cannot be deleted
        // does not stop the write.
        String pathToSaveFilter = picSelected.getCropBitmapPath();
        // remove old file
        new File(pathToSaveFilter).delete();

        FileOutputStream out = null;

        try {
            out = new FileOutputStream(pathToSaveFilter);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Builds the layout list from the first photo's crop file and the page background.
     */
    private void initAlbumBar() {
        // setup recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter stays null until both bitmaps load, which is why showLayoutPreview and
        // onPressedUnLockDesignMode check it for null. If the page has no photos, the list stays
        // empty.
        recyclerView.setAdapter(null);

        // load data
        if (page.picAlbums.size() > 0) {
            // Thumbnails are 134dp tall, and the width keeps the page's aspect ratio. For
            // instance, a height of 402px with a 2000 by 2500 page gives round(402 * 2000 / 2500)
            // = round(321.6) = 322.
            final int height = Utils.dpToPx(134);
            final int width = Math.round((float) (Utils.pageWidth * height) / Utils.pageHeight);

            // zip waits for both loads, and each one blocks on Glide's get on the computation
            // scheduler. If either load fails, the list is never populated and only the error is
            // logged.
            Single.zip(getBitmapPhotoRx(page.picAlbums.get(0).getCropBitmapPath(), width, height),
                    getBitmapBackgroundRx(page.getBackgroundReference().getBackgroundFilePath(), width, height),
                    PreloadedBitmaps::new)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<PreloadedBitmaps>() {
                        @Override
                        public void onSuccess(PreloadedBitmaps preloadedBitmaps) {
                            // Design mode counts as locked when no command is loaded.
                            boolean hasDesignMode = false;

                            if (CommandHandler.get().currentCommand != null) {
                                hasDesignMode = CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2;
                            }

                            List<LayoutDataItem> layoutDataItems = new ArrayList<>();

                            for (int y = 0; y < onePhotoGabarits.size(); y++) {
                                // Every item shares the same thumbnail and background bitmap
                                // objects, because only the layout name differs between items.
                                Bitmap thumbnail = preloadedBitmaps.getThumbnail();
                                Bitmap background = preloadedBitmaps.getBackground();

                                String layoutName = onePhotoGabarits.get(y);

                                LayoutDataItem layoutDataItem = new LayoutDataItem(
                                        false,
                                        thumbnail,
                                        background,
                                        layoutName
                                );

                                // Only the item whose name matches selectedLayout starts out
                                // selected.
                                if (selectedLayout != null && selectedLayout.contentEquals(onePhotoGabarits.get(y))) {
                                    layoutDataItem.setSelected(true);
                                }

                                layoutDataItems.add(layoutDataItem);

                                // Index 0 is always usable. Index 1 is usable on the front cover.
                                // Every other layout depends on design mode being unlocked.
                                if (y == 0 ||
                                        ("FRONT_COVER".equals(mOpenEditorPicPosition) && y == 1)) {
                                    layoutDataItem.setDesignEnabled(true);
                                } else {
                                    layoutDataItem.setDesignEnabled(hasDesignMode);
                                }
                            }

                            recyclerView.setAdapter(new LayoutAdapter(LayoutPageActivity.this, layoutDataItems, LayoutPageActivity.this));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            Timber.e("NOT LOADED BITMAPS");
                        }
                    });
        }
    }

    /**
     * The background uses centerCrop to fill the thumbnail box and may come from Glide's memory
     * cache.
     */
    private Single<Bitmap> getBitmapBackgroundRx(String photoPath, int width, int height) {
        return Single.just(new File(photoPath))
                .map(file -> GlideApp
                        .with(this)
                        .asBitmap()
                        .load(file)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(width, height)
                        .centerCrop()
                        .submit()
                        .get());
    }

    /**
     * The photo uses fitCenter, so it fits inside the box uncropped, and it skips the memory
     * cache. If the first photo has a "filter" action, that filter is applied to the loaded
     * bitmap, so the thumbnail matches the edited photo.
     */
    private Single<Bitmap> getBitmapPhotoRx(String photoPath, int width, int height) {
        return Single.just(new File(photoPath))
                .map(file -> GlideApp
                        .with(this)
                        .asBitmap()
                        .load(file)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(width, height)
                        .fitCenter()
                        .submit()
                        .get())
                .map(bitmap -> {
                    if (page.picAlbums.get(0).actions.get("filter") != null) {
                        bitmap = FilterHandler.get().applyFilter((String) page.picAlbums.get(0).actions.get("filter"), bitmap);
                    }

                    return bitmap;
                });
    }

    // ----------------------------------------------------------------------------------------------------
    // INTERFACE LayoutAdapter.LayoutsListener
    // ----------------------------------------------------------------------------------------------------

    @Override
    public void showLayoutPreview(LayoutDataItem layout) {
        // A locked layout can still be previewed, but the save button is swapped for the unlock
        // button.
        if (layout.isDesignEnabled()) {
            btnSaveFilter.setVisibility(View.VISIBLE);
            btnUnlockDesign.setVisibility(View.GONE);
        } else {
            btnSaveFilter.setVisibility(View.GONE);
            btnUnlockDesign.setVisibility(View.VISIBLE);
        }

        // Tapping the layout that is already selected only updates the buttons, and no new preview
        // is rendered.
        if (selectedLayout == null || !layout.getLayoutName().contentEquals(selectedLayout)) {
            selectedLayout = layout.getLayoutName();

            LayoutAdapter adapter = ((LayoutAdapter) recyclerView.getAdapter());
            if (adapter != null) {
                // Moves the selection flag to the tapped item and clears every other item.
                // notifyItemChanged is called only for rows whose flag changed.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    LayoutDataItem item = adapter.getData().get(i);
                    if (item.getLayoutName().contentEquals(layout.getLayoutName()) && !item.isSelected()) {
                        item.setSelected(true);
                        adapter.notifyItemChanged(i);
                    }
                    if (item.isSelected() && !item.getLayoutName().contentEquals(layout.getLayoutName())) {
                        item.setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }
            }


            showProgress();
            selectedLayout = layout.getLayoutName();
            selectedDataItem = layout;
            try {
                // The preview Single comes from the layout's applyGabaritPreview by reflection.
                // Reflection exceptions are caught here and printed, while errors inside the
                // Single go to onError.
                Class<?> c = Class.forName(Utils.package_gabarit + selectedLayout);
                Single<Bitmap> single = (Single) c.getMethod("applyGabaritPreview", Context.class, EditorPic.class)
                        .invoke(c.newInstance(), this, page);

                DisposableSingleObserver o = new DisposableSingleObserver<Bitmap>() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        hideProgress();
                        bitmapForSelectedLayout = bitmap;

                        GlideApp.with(ivImage)
                                .load(bitmap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(ivImage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        Timber.e(e);
                    }
                };

                // Added so that onDestroy disposes a preview that is still running.
                compositeDisposable.add(o);

                // Each preview runs on its own new thread, and its result is delivered on the main
                // thread.
                single.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o);

            } catch (InstantiationException | InvocationTargetException | NoSuchMethodException |
                    IllegalAccessException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    // ----------------------------------------------------------------------------------------------------
    // PRIVATE METHODS
    // ----------------------------------------------------------------------------------------------------

    private EditorPic getEditorPicAlbumPage() {
        if (mOpenEditorPicPosition == null) {
            currentPicPosition = 0;
        } else if (mOpenEditorPicPosition.contentEquals("FRONT_COVER")) {
            currentPicPosition = 0;

        } else if (mOpenEditorPicPosition.equals("BACK_COVER")) {
            currentPicPosition = CommandHandler.get().currentCommand.getFullEditorPics().size() - 1;

        } else {
            currentPicPosition=  Integer.parseInt(mOpenEditorPicPosition);
        }

        return CommandHandler.get().currentCommand.getFullEditorPics().get(currentPicPosition);
    }


    /**
     * Returns the page's stored layout name, or the first list entry when none is stored.
     */
    private String getItemGabarit() {
        if (page.actions.containsKey("gabarit")) {
            return (String) page.actions.get("gabarit");
        } else {
            return onePhotoGabarits.get(0);
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // INTERFACE UnlockDesignModeFragmentKotlin.IOUnlockDesignMode
    // ----------------------------------------------------------------------------------------------------

    @Override
    public void onPressedUnLockDesignMode() {
        // The unlock is set on the shared command's album options, so it applies to every page of
        // that command, not only this one.
        CommandHandler.get().currentCommand.getAlbumOptions().setHasDesignMode_V2(true);

        LayoutAdapter adapter = ((LayoutAdapter) recyclerView.getAdapter());
        if (adapter != null) {
            // Enables every list item, then redraws the whole list with one notifyDataSetChanged
            // call.
            for (int i = 0; i < adapter.getData().size(); i++) {
                LayoutDataItem item = adapter.getData().get(i);
                item.setDesignEnabled(true);
            }

            adapter.notifyDataSetChanged();
        }

        // Persists the unlock. If saveCommand throws JSONException, the app restarts through the
        // splash activity and this activity finishes.
        try {
            CommandHandler.get().currentCommand.saveCommand();
        } catch (JSONException jsonEx) {
            SplashActivityKotlin.start(LayoutPageActivity.this, true);
            LayoutPageActivity.this.finish();
        }


        showTopMessage(getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS));

        btnSaveFilter.setVisibility(View.VISIBLE);
        btnUnlockDesign.setVisibility(View.GONE);
    }

    /**
     * Pairs the two bitmaps so that Single.zip can hand both to the list builder in one result.
     */
    private class PreloadedBitmaps {
        private final Bitmap thumbnail;
        private final Bitmap background;

        public PreloadedBitmaps(Bitmap thumbnail, Bitmap background) {
            this.thumbnail = thumbnail;
            this.background = background;
        }

        public Bitmap getThumbnail() {
            return thumbnail;
        }

        public Bitmap getBackground() {
            return background;
        }
    }

    /**
     * Hides the banner that showTopMessage shows after a successful unlock.
     */
    @OnClick(R.id.tv_top_toast_button_ok)
    public void closeTopMessage() {
        topMessageContainer.setVisibility(View.GONE);
    }

    private void showTopMessage(String message) {
        topMessage.setText(message);
        topMessageContainer.setVisibility(View.VISIBLE);
    }
}
