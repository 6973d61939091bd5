/*
 * Edits one page of an order: it finds the order through the CommandHandler singleton, picks the
 * page from a position string ("FRONT_COVER", "BACK_COVER" or a numeric index), draws that page's
 * background and image with Glide, and sends each tool button to another screen or to a fragment.
 * onCreate only reads the ids, from saved state first and then from the intent. onStart and
 * onResume each look the order up again through checkIfCommandExist and go back to the splash
 * screen when it is missing. onResume then picks currentPage and redraws it, so changes made on
 * the child screens show up when the user returns. Picker results go to the presenter, whose
 * updatePage callback redraws the page.
 */
package com.dalronix.piiics.book_manager.page_editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.batch.android.Batch;
import com.batch.android.BatchEventData;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsExceptionHandler;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.book_manager.backgrounds.BackgroundPageActivity;
import com.dalronix.piiics.book_manager.edit.EditPhotoActivity;
import com.dalronix.piiics.book_manager.filters.FilterPageActivity;
import com.dalronix.piiics.book_manager.layouts.LayoutPageActivity;
import com.dalronix.piiics.book_manager.stickers.StickerPageActivity;
import com.dalronix.piiics.editor_print_v2.text.TextPrintActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.BackgroundReference;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_fragments.pack_chooser.PackChooserFragmentKotlin;
import com.dalronix.piiics.v2_fragments.pack_chooser.SourceDataItemKotlin;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

import javax.annotation.Nullable;

import org.json.JSONException;

import timber.log.Timber;

public class PageEditorActivity extends BaseActivity<PageEditorPresenter>
        implements PageEditorContract.View, PackChooserFragmentKotlin.IOPackChooser, UnlockDesignModeFragmentKotlin.IOUnlockDesignMode {
    public static final String EXTRA_INTENT_PARAM_COMMAND_ID = "EXTRA_INTENT_PARAM_COMMAND_ID";
    public static final String EXTRA_INTENT_PARAM_CALLING_ACTIVITY = "EXTRA_INTENT_PARAM_CALLING_ACTIVITY";
    public static final String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";
    public static final String EXTRA_INTENT_PARAM_COMMAND_PRODUCT = "EXTRA_INTENT_PARAM_COMMAND_PRODUCT";
    private static final String TAG = PageEditorActivity.class.getName();
    /**
     * Request code for the picture picker; onActivityResult only acts on results that carry this
     * code.
     */
    public static int PICK_PIC_REQUEST = 1;
    /**
     * The page is the screen width less 10dp, and the height keeps the Utils.pageWidth to
     * Utils.pageHeight ratio. The multiply comes before the integer divide, so only the final
     * result is truncated: with a width of 1000 and a 4 by 3 ratio the height is 1000*4/3 = 1333.
     */
    private final int defaultPageWidth = Utils.screenWidth() - Utils.convertDpToPx(10);
    private final int defaultPageHeight = defaultPageWidth * Utils.pageHeight / Utils.pageWidth;
    private final String from = null;
    public ProgressDialog dialog;
    public int count = 0;
    @BindView(R.id.ll_replace)
    LinearLayout llReplace;
    @BindView(R.id.ll_crop)
    LinearLayout llImageEdit;
    @BindView(R.id.background)
    ImageView ivBackground;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_toast_button_ok)
    TextView btnCloseTopMessage;
    @BindView(R.id.tv_top_toast_message)
    TextView topMessage;
    @BindView(R.id.fl_top_notifier)
    FrameLayout topMessageContainer;
    /**
     * Stays at -1 until getCurrentPage resolves the position string, and becomes the numeric index
     * that onPressPack hands to the sticker and background screens.
     */
    private int currentPicPosition = -1;
    @BindView(R.id.imageView)
    ImageView ivPhoto;
    @BindView(R.id.ll_color)
    LinearLayout llSetBackground;
    @BindView(R.id.ll_filters)
    LinearLayout llSetFilters;
    @BindView(R.id.ll_sticker)
    LinearLayout llSetStickers;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    private Command command;
    private EditorPic currentPage;
    private ViewGroup emptyAlbumPageLayout;
    private String commandId;
    private String commandProduct;
    private String callingActivity;
    /**
     * When the intent has extras but no position, the field becomes null, and getCurrentPage
     * treats null the same as "0".
     */
    private String mOpenEditorPicPosition = "0";

    /**
     * Only the order id and the position are sent, so commandProduct and callingActivity start out
     * null for activities launched this way. SINGLE_TOP reuses an instance already at the top of
     * the stack.
     */
    public static void start(Context context, String pCommandId, @Nullable String openEditorPicPosition) {
        Intent intent = new Intent(context, PageEditorActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_COMMAND_ID, pCommandId);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, openEditorPicPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * All four ids are saved so that a recreated activity can look the order up again and reopen
     * the same page.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_INTENT_PARAM_COMMAND_ID, commandId);
        outState.putString(EXTRA_INTENT_PARAM_COMMAND_PRODUCT, commandProduct);
        outState.putString(EXTRA_INTENT_PARAM_PICTURE_POSITION, mOpenEditorPicPosition);
        outState.putString(EXTRA_INTENT_PARAM_CALLING_ACTIVITY, callingActivity);
        super.onSaveInstanceState(outState);
    }

    /**
     * Android calls this after onStart and before onResume, so the restored values are in place
     * for the lookup in onResume. Unlike onCreate, it also restores callingActivity.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        commandId = savedInstanceState.getString(EXTRA_INTENT_PARAM_COMMAND_ID);
        commandProduct = savedInstanceState.getString(EXTRA_INTENT_PARAM_COMMAND_PRODUCT);
        mOpenEditorPicPosition = savedInstanceState.getString(EXTRA_INTENT_PARAM_PICTURE_POSITION);
        callingActivity = savedInstanceState.getString(EXTRA_INTENT_PARAM_CALLING_ACTIVITY);

    }

    // ========== LIFE ========================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handle crashes
        Thread.setDefaultUncaughtExceptionHandler(new PiiicsExceptionHandler(this));
        // Saved state takes priority over the intent, so a recreated activity keeps the page it
        // was showing, not the one it was first opened with.
        if (savedInstanceState != null) {
            commandId = savedInstanceState.getString(EXTRA_INTENT_PARAM_COMMAND_ID);
            commandProduct = savedInstanceState.getString(EXTRA_INTENT_PARAM_COMMAND_PRODUCT);
            mOpenEditorPicPosition = savedInstanceState.getString(EXTRA_INTENT_PARAM_PICTURE_POSITION);

        } else if (getIntent().getExtras() != null) {
            commandId = getIntent().getStringExtra(EXTRA_INTENT_PARAM_COMMAND_ID);
            commandProduct = getIntent().getStringExtra(EXTRA_INTENT_PARAM_COMMAND_PRODUCT);
            callingActivity = getIntent().getStringExtra(EXTRA_INTENT_PARAM_CALLING_ACTIVITY);
            mOpenEditorPicPosition = getIntent().getStringExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION);

        }
        Timber.e("commandId: " + commandId);
        Timber.e("commandProduct: " + commandProduct);

        // The presenter is created only after the ids are known.
        initPresenter();
    }

    @Override
    protected void initPresenter() {
        presenter = new PageEditorPresenter(this);
    }


    // INIT
    private Command checkIfCommandExist() {
        // Reuses the order the singleton already holds when its id matches. Otherwise it calls
        // init with the id and product and then loads the order. Any exception from loading,
        // including the one thrown when init leaves currentCommand null, is only logged. If no
        // order exists afterwards, an alert is shown whose OK button finishes the activity. Null
        // is still returned, so each caller also sends the user to the splash screen.
        if (CommandHandler.get().currentCommand != null && commandId != null && CommandHandler.get().currentCommand.getCommandID().contentEquals(commandId)) {

            return CommandHandler.get().currentCommand;
        } else {
            // something went wrong init command again
            CommandHandler.get().init(commandId, commandProduct);
            try {
                CommandHandler.get().currentCommand.loadCommand(this);
            } catch (Exception pE) {
                Timber.e(pE);
            }
            final Command value = CommandHandler.get().currentCommand;
            if (value == null) {
                new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle(R.string.ERROR)
                        .setMessage(R.string.GENERAL_ERROR)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
            return value;
        }

    }

    /**
     * Without an order id there is nothing to edit, so the method stops before any lookup or
     * tracking.
     */
    @Override
    protected void onStart() {
        Timber.e("onStart");
        super.onStart();
        if (TextUtils.isEmpty(commandId)) {
            // S'il n'y a pas d'ID de commande actif, lancer l'écran d'accueil
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        command = checkIfCommandExist();
        if (command == null) {
            // Si l'ID de commande envoyé par l'intent n'existe pas, lancer l'écran d'accueil
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        // Records a screen visit with Batch, labelled by whether the order is an album.
        Batch.User.trackEvent("screen_visited", command.isAlbum() ? "Editor book" : "Editor print");

        // The "started_edition" event is sent only when the order reports a product type, which is
        // then attached as "product_type".
        if (command.getProductTypeForButchEvent() != null) {
            BatchEventData customEventData = new BatchEventData();
            customEventData.put("product_type", command.getProductTypeForButchEvent());

            Batch.User.trackEvent("started_edition", command.isAlbum() ? "Book" : "Print", customEventData);
        }
    }

    // ========== ACTIVITY ========================

    @Override
    protected void onResume() {
        super.onResume();
        // The order is looked up again on every resume, and the page is rebuilt and redrawn from
        // it, so edits saved by the child screens become visible.
        command = checkIfCommandExist();
        if (command == null) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        currentPage = getCurrentPage();
        initToolbar();
        setData(currentPage);
        // A null mOpenEditorPicPosition counts as not the front cover. The text tool
        // shows dimmed (0.4) unless this is the front cover or design mode is unlocked, matching
        // the rule in clickPutText.
        if (!"FRONT_COVER".equals(mOpenEditorPicPosition) && !command.getAlbumOptions().hasDesignMode_V2) {
            llText.setAlpha(0.4f);
        } else {
            llText.setAlpha(1f);
        }
    }

    // ==================== DATA ===========================
    private EditorPic getCurrentPage() {
        // Turns the position string into an index into getFullEditorPics. Null and "FRONT_COVER"
        // give 0, "BACK_COVER" gives the last index (11 for 12 pages), and any other string is
        // parsed as a number, so "3" gives 3. A string that is not a number, or an index outside
        // the list, throws here.
        if (mOpenEditorPicPosition == null) {
            currentPicPosition = 0;
        } else if (mOpenEditorPicPosition.contentEquals("FRONT_COVER")) {
            currentPicPosition = 0;
        } else if (mOpenEditorPicPosition.equals("BACK_COVER")) {
            currentPicPosition = command.getFullEditorPics().size() - 1;
        } else {
            currentPicPosition = Integer.parseInt(mOpenEditorPicPosition);
        }
        return command.getFullEditorPics().get(currentPicPosition);
    }

    // ================== TOOLBAR ===========================
    private void initToolbar() {
        // The toolbar is looked up again on each resume and replaces the bound view before it
        // becomes the support action bar. The default title is hidden so that only the custom
        // title view shows.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        title.setText(getToolbarTitleByEditorPicPosition());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Covers get fixed titles. Any other position, including null, shows the page's own index plus
     * one, so index 0 reads as page 1.
     */
    private String getToolbarTitleByEditorPicPosition() {
        if ("FRONT_COVER".equals(mOpenEditorPicPosition)) {
            return getString(R.string.V2_BOOK_PV_TITLE_FRONT_COVER);

        } else if ("BACK_COVER".equals(mOpenEditorPicPosition)) {
            return getString(R.string.V2_BOOK_PV_TITLE_BACK_COVER);

        } else {
            return getString(R.string.V2_BOOK_PV_TITLE_PAGE, (currentPage.getIndex() + 1));

        }
    }

    @OnClick(R.id.ll_crop)
    public void clickOpenCrop() {
        // This tool and the layout and filter tools receive the position string, not the resolved
        // index, so each one resolves the page by itself.
        EditPhotoActivity.start(this, mOpenEditorPicPosition);
    }

    @OnClick(R.id.ll_text)
    public void clickPutText() {
        // Text can always be edited on the front cover. Other pages need design mode, and without
        // it the unlock fragment opens instead. When no order is loaded, the user goes back to the
        // splash screen.
        if (CommandHandler.get().currentCommand != null) {
            if ("FRONT_COVER".equals(mOpenEditorPicPosition)) {
                TextPrintActivity.startForResult(this, 7706, 1, currentPage.getTitle(), currentPage.getTitleColor(), currentPage.getTitleTypeface(), mOpenEditorPicPosition);
            } else if (CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2) {
                TextPrintActivity.startForResult(this, 7706, 1, currentPage.getTitle(), currentPage.getTitleColor(), currentPage.getTitleTypeface(), mOpenEditorPicPosition);
            } else {
                onPressUnlockDesign();
            }
        } else {
            SplashActivityKotlin.start(this, true);
            finish();
        }
    }

    @OnClick(R.id.ll_color)
    public void llSetBackground() {
        // false asks for background packs; the user's choice comes back through onPressPack.
        showPackChooserDialog(false);
    }

    @OnClick(2131362636)
    public void clickSetLayouts() {
        // Opens the layout screen for the same position string.
        LayoutPageActivity.start(this, mOpenEditorPicPosition);
    }

    @OnClick(R.id.ll_sticker)
    public void clickSetStickers() {
        // true asks for sticker packs, which are also handled in onPressPack.
        showPackChooserDialog(true);
    }

    @OnClick(R.id.ll_filters)
    public void clickSetFilters() {
        FilterPageActivity.start(this, mOpenEditorPicPosition);
    }

    @OnClick(R.id.ll_replace)
    public void clickReplacePhoto() {
        // Opens the picker for the album product, with the launch mode and the name of this class
        // as the caller. The chosen item comes back in onActivityResult under PICK_PIC_REQUEST.
        Intent galleryIntent = new Intent(this, SelectPicsActivity.class);
        galleryIntent.putExtra("EXTRA_PARAM_PRODUCT", "ALBUM");
        galleryIntent.putExtra("EXTRA_PARAM_LAUNCH_MODE", 4);
        galleryIntent.putExtra("launchedBy", getClass().getSimpleName());
        startActivityForResult(galleryIntent, PICK_PIC_REQUEST);
    }

    @OnClick(R.id.btn_select)
    public void clickBtnSelect() {
        // The select button behaves exactly like back, as does the toolbar's up arrow below.
        onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void setData(EditorPic item) {
        // Both views are cleared and the progress is shown before any load starts. The loads then
        // run in order: background first, then the page image.
        ivPhoto.setImageBitmap(null); // clear imageview if it has a garbage before
        ivBackground.setImageBitmap(null);
        showProgress();
        Timber.d("setData(%s) index: %d", item.getPhotoID(), item.index);
        // 1 background
        showBackground(item.getBackgroundReference());
        // 2 image
        if (item.getTempFinalBitmap() != null) {
            // An operated page has been redrawn to its final file, so the in-memory bitmap is
            // recycled and dropped, and the file is shown instead. Otherwise the bitmap in memory
            // is shown as it is.
            if (item.operated) {
                item.getTempFinalBitmap().recycle();
                item.setTempFinalBitmap(null);
                showPageFromFile(item.getFinalBitmapPath());
            } else {
                showPageFromBitmap(item.getTempFinalBitmap());
            }
        } else {
            // Pages with the photo id "FIRST" have their own rules, depending on whether they have
            // an asset.
            if (item.getPhotoID().contentEquals("FIRST")) {
                // for scrapbook page empty item
                if (item.getAsset() != null) {
                    if (!TextUtils.isEmpty(item.getFinalBitmapPath())) {
                        showPageFromFile(item.getFinalBitmapPath());
                    } else if (!TextUtils.isEmpty(item.getOriginalBitmapPath())) {
                        showPageFromOriginalFile(item.getOriginalBitmapPath());
                    } else if (!TextUtils.isEmpty(item.getAsset().imageURL)) {
                        showPageFromOriginalFile(item.getAsset().imageURL);
                    } else {
                        Timber.e("FOR THIS ITEM NO RESOURCES");
                    }
                } else {
                    // With no asset and no sticker or text actions, the page only gets the
                    // placeholder. If either action exists, the final file is preferred, then the
                    // original file.
                    if (item.actions.get("Stickers") == null && item.actions.get("Texts") == null) {
                        showPlaceHolder();
                    } else if (!TextUtils.isEmpty(item.getFinalBitmapPath())) {
                        showPageFromFile(item.getFinalBitmapPath());
                    } else if (!TextUtils.isEmpty(item.getOriginalBitmapPath())) {
                        showPageFromOriginalFile(item.getOriginalBitmapPath());
                    }
                }
            } else {
                // Cas normal image etc
                if (!TextUtils.isEmpty(item.getFinalBitmapPath())) {
                    showPageFromFile(item.getFinalBitmapPath());
                } else if (!TextUtils.isEmpty(item.getOriginalBitmapPath())) {
                    showPageFromOriginalFile(item.getOriginalBitmapPath());
                } else if (item.getAsset() != null && !TextUtils.isEmpty(item.getAsset().imageURL)) {
                    showPageFromOriginalFile(item.getAsset().imageURL);
                } else {
                    showPlaceHolder();
                    Timber.e("FOR THIS ITEM NO RESOURCES");
                }
            }

        }
    }

    private void showBackground(BackgroundReference backgroundReference) {
        // Glide is called only when a file path is set; otherwise the background stays empty after
        // the clear in setData. Skipping the disk and memory caches makes Glide read the file
        // again, so a file rewritten at the same path shows its new content.
        Timber.d("showBackground(%s)", backgroundReference.getName());
        if(!TextUtils.isEmpty(backgroundReference.getBackgroundFilePath())) {
            GlideApp.with(ivBackground)
                    .load(backgroundReference.getBackgroundFilePath())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(ivBackground);
        }
    }

    private void showPageFromFile(String filePath) {
        Timber.d("showPageFromFile(%s)", filePath);
        // Both listener outcomes hide the progress. Returning false lets Glide go on to set the
        // image or the error on the view as usual.
        GlideApp.with(ivPhoto)
                .load(filePath)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.e(e);
                        hideProgress();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }
                })
                .into(ivPhoto);
    }

    private void showPageFromBitmap(Bitmap tempFinalBitmap) {
        Timber.d("showPageFromOriginalFile()");
        // Loads a bitmap already in memory, with the same cache settings and progress handling as
        // the file load.
        GlideApp.with(ivPhoto)
                .load(tempFinalBitmap)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.e(e);
                        hideProgress();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }
                })
                .into(ivPhoto);
    }

    /**
     * Starts two loads into ivPhoto: a padded page composed off the main thread, and a direct load
     * of the same file that shows right away.
     */
    private void showPageFromOriginalFile(String filePath) {
        Timber.d("showPageFromOriginalFile(%s)", filePath);
        Single.create((SingleOnSubscribe<Bitmap>) e1 -> {
            // The output bitmap is the size of the page. The source is fitted into a box 90% of
            // that size and drawn centred. For a 1000x1400 page the box is 900x1260, so a 900x600
            // image is drawn at ((1000-900)/2, (1400-600)/2) = (50, 400), which leaves a margin
            // around it.
            Bitmap output = Bitmap.createBitmap(defaultPageWidth, defaultPageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int defaultPageWidthWithPadding = Math.round(defaultPageWidth * 0.9f);
            final int defaultPageHeightWithPadding = Math.round(defaultPageHeight * 0.9f);
            Bitmap bitmap = GlideApp.with(PageEditorActivity.this)
                    .asBitmap()
                    .dontAnimate()
                    .load(filePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(defaultPageWidthWithPadding, defaultPageHeightWithPadding)
                    .fitCenter()
                    .submit()
                    .get();
            canvas.drawBitmap(bitmap, Math.round((defaultPageWidth - bitmap.getWidth()) / 2.f), Math.round((defaultPageHeight - bitmap.getHeight()) / 2.f), null);
            // The pixels are already drawn into output, so the scaled source can be recycled
            // before the output is delivered.
            bitmap.recycle();
            e1.onSuccess(output);
        }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(new DisposableSingleObserver<Bitmap>() {
            // These listeners hide the progress dialog too, in case this load replaces the
            // direct one below before it finishes.
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Calling into on the same ImageView clears any Glide request still running on it,
                // so the composed page replaces the direct load.
                GlideApp.with(ivPhoto)
                        .load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivPhoto);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the error is logged, and the image from the direct load stays on
                // screen.
                Timber.e(e);
            }
        });


        // Show the original file directly while the padded page is being composed
        GlideApp.with(ivPhoto).load(filePath).dontAnimate().override(defaultPageWidth, defaultPageHeight)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On this path only the direct load's listener hides the progress; the
                        // listeners on the composed load return false and nothing else.
                        hideProgress();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }
                }).into(ivPhoto);

    }

    private void showPlaceHolder() {
        Timber.d("showPlaceHolder()");
        // Shows a bundled drawable when the page has no picture to show.
        GlideApp.with(ivPhoto).load(R.drawable.ajout_photos_livre_02)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.e(e);
                        hideProgress();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }
                })
                .into(ivPhoto);
    }
    // ======================== VIEW ============================

    @Override
    public void updatePage(EditorPic page) {
            // Callback from the presenter: it dismisses the dialog if one exists and, for a
            // non-null page, redraws whatever page the current position string resolves to. The
            // page passed in is used only for the null check.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (page != null) {
                setData(getCurrentPage());
            }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results from the picker are handled. The parcelable stored under "result" is
        // handed, with the current page, to the presenter.
        if (requestCode == PICK_PIC_REQUEST && resultCode == Activity.RESULT_OK) {
            RecyclerViewItem recyclerViewItem = data.getParcelableExtra("result");
            presenter.reloadPage(currentPage, recyclerViewItem);
        }
    }

    private void showPackChooserDialog(boolean isSticker) {
        // A fragment already added under this tag is shown again rather than added twice, so
        // repeated taps do not stack copies. commitAllowingStateLoss avoids the exception that a
        // plain commit throws after the state has been saved.
        final Fragment currentFragment =
                getSupportFragmentManager().findFragmentByTag(PackChooserFragmentKotlin.Companion.getTAG());
        if (currentFragment == null) {
            PackChooserFragmentKotlin packChooserFragmentKotlin = PackChooserFragmentKotlin.Companion.newInstance("", isSticker, true);
            getSupportFragmentManager().beginTransaction().add(packChooserFragmentKotlin, PackChooserFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPressUnlockDesign() {
        // Same find-or-add pattern as the pack chooser, using the unlock fragment's own tag.
        final Fragment currentFragment =
                getSupportFragmentManager().findFragmentByTag(UnlockDesignModeFragmentKotlin.Companion.getTAG());
        if (currentFragment == null) {
            UnlockDesignModeFragmentKotlin unlockDesignModeFragmentKotlin = UnlockDesignModeFragmentKotlin.Companion.newInstance();
            getSupportFragmentManager().beginTransaction().add(unlockDesignModeFragmentKotlin, UnlockDesignModeFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPressPack(SourceDataItemKotlin item) {
        // The pack type decides the screen. Both get the numeric currentPicPosition, so the back
        // cover is sent as the last index rather than as "BACK_COVER".
        if (item.isSticker()) {
            StickerPageActivity.startForResult(this, currentPicPosition, item.getId());
        } else {
            BackgroundPageActivity.startForResult(this, currentPicPosition, item.getId(), item.getName());
        }
    }

    @Override
    public void onPressedUnLockDesignMode() {
        final Fragment currentFragment =
                getSupportFragmentManager().findFragmentByTag(PackChooserFragmentKotlin.Companion.getTAG());
        // Pops the back stack only when a pack chooser fragment is present.
        if (currentFragment != null) {
            // close dialog
            getSupportFragmentManager().popBackStack();
        }
        final Command command = CommandHandler.get().currentCommand;
        // With no order loaded, design mode is not unlocked and no message is shown.
        if (command == null) return;
        // The flag is set on the shared order and saved, so clickPutText and onResume see design
        // mode as unlocked. If saving throws a JSONException, the user is sent to the main screen.
        command.getAlbumOptions().setHasDesignMode_V2(true);
        try {
            CommandHandler.get().currentCommand.saveCommand();
        } catch (JSONException pE) {
            Main2Activity.start(this, true);
            finish();
        }
        // The text tool's alpha is read back from the flag, matching the rule used in onResume.
        if (CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2) {
            llText.setAlpha(1f);
        } else {
            llText.setAlpha(0.4f);
        }
        showTopMessage(getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS));
    }

    @OnClick(R.id.tv_top_toast_button_ok)
    public void closeTopMessage() {
        // Hides the banner that showTopMessage opens.
        topMessageContainer.setVisibility(View.GONE);
    }

    /**
     * Sets the text and shows the banner, which stays until its OK button is pressed.
     */
    private void showTopMessage(String message) {
        topMessage.setText(message);
        topMessageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_page_editor;
    }
}
