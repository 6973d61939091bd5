/*
 * Lets the user pick a background for one saved creation photo, show it behind the cropped photo
 * and restore that photo's stickers on top. onCreate reads the photo and pack IDs from the intent
 * and asks the presenter to load data; results come back through onLoadCreationPhoto,
 * onLoadBackgrounds and the bitmap callbacks. The inherited mCreationPhotoBean and
 * contentWidth/contentHeight are shared by every sizing step. Layout passes and the data load can
 * finish in either order, so initImageContainer and insertStickerContent return early until both
 * the measured size and the photo record are present, and they are called from both paths. Leaving
 * by back, up or Next saves the photo and stickers through the presenter, which then calls
 * onSavedDataAndGoBack to return RESULT_OK.
 */
package com.dalronix.piiics.editor_print_v2.background;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.editor_print_v2.BaseEditorActivity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.enums.PortraitMode;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.utils.TransformationHandler;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BackgroundActivity extends BaseEditorActivity<BackgroundPresenter> implements BackgroundContract.View, BackgroundVH.IOBackgroundItem {

    /**
     * Returned by getTag for the base activity.
     */
    private static final String TAG = BackgroundActivity.class.getCanonicalName();

    /**
     * Intent extra keys; start never puts the pack name, so backgroundPackName is null when the
     * screen is opened that way.
     */
    private static final String EXTRA_INTENT_PARAM_ID_CREATION_PHOTO = "EXTRA_INTENT_PARAM_ID_CREATION_PHOTO";
    private static final String EXTRA_INTENT_PARAM_ID_BACKGROUND_PACK = "EXTRA_INTENT_PARAM_ID_BACKGROUND_PACK";
    private static final String EXTRA_INTENT_PARAM_BACKGROUND_PACK_NAME = "EXTRA_INTENT_PARAM_BACKGROUND_PACK_NAME";

    /**
     * Multiplier on the smaller side of the sticker view's image polygon that gives the largest
     * side a sticker may keep after a zoom; a 1000 x 1500 polygon allows 2500.
     */
    private final float MAX_SCALE = 2.5f;

    private BackgroundAdapter adapter;

    /**
     * True from the moment new image view params are set until a layout pass gives the image view
     * a positive height.
     */
    private boolean imageViewIsResizing;
    /**
     * True while flImageContainer has been asked to take contentWidth x contentHeight and its
     * listener has not yet seen that size.
     */
    private boolean imageContainerIsResizing;

    private long mIdBackgroundPack;
    private Long mIdCreationPhoto;

    private String backgroundPackName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.image_viewer)
    public ImageView imageView;
    @BindView(R.id.flContentPolygon)
    FrameLayout flContentPolygon;
    @BindView(R.id.flImageContainer)
    FrameLayout flImageContainer;
    @BindView(R.id.vStickerView)
    StickerView vStickerView;

    @BindView(R.id.ivBackground)
    ImageView ivBackground;



   /**
    * Widens the pack ID to long so onCreate's getLongExtra finds it; no request code is used, so
    * no result reaches the caller.
    */
   public static void start(Context context, Long idCreationPhoto, int idBackgroundPack) {
        Intent intent = new Intent(context, BackgroundActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, idCreationPhoto);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_BACKGROUND_PACK, (long) idBackgroundPack);
        context.startActivity(intent);
    }

    /**
     * The caller later receives RESULT_OK with the RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER flag set
     * in onSavedDataAndGoBack.
     */
    public static void startForResult(AppCompatActivity context, int requestCode, Long idCreationPhoto, long idBackgroundPack, String backgroundPackName) {
        Intent intent = new Intent(context, BackgroundActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, idCreationPhoto);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_BACKGROUND_PACK, idBackgroundPack);
        intent.putExtra(EXTRA_INTENT_PARAM_BACKGROUND_PACK_NAME, backgroundPackName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to 0.
        mIdCreationPhoto = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, 0);
        mIdBackgroundPack = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_BACKGROUND_PACK, 0);
        backgroundPackName = getIntent().getStringExtra(EXTRA_INTENT_PARAM_BACKGROUND_PACK_NAME);

        // A zero photo ID means there is nothing to edit, so the splash screen is launched; the
        // rest of onCreate still runs.
        if (mIdCreationPhoto == 0) {
            SplashActivityKotlin.start(this, true);
        }

        // Runs after the pack name is read because the toolbar title uses it; initPresenter must
        // precede loadData below.
        initToolbar();
        initPresenter();

        // Keeps firing until the polygon frame has a positive measured size, then sizes the image
        // container once and unregisters itself.
        flContentPolygon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Timber.d("flContentPolygon AAAA: %d %d %d %d", flContentPolygon.getWidth(), flContentPolygon.getHeight(), flContentPolygon.getMeasuredWidth(), flContentPolygon.getMeasuredHeight());
                if (flContentPolygon.getMeasuredWidth() > 0 && flContentPolygon.getMeasuredHeight() > 0) {
                    initImageContainer();
                    flContentPolygon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Stickers are placed by percentages of the view size, so they are inserted only once the
        // sticker view has a height.
        vStickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vStickerView.getHeight() > 0) {
                    Timber.d("onGlobalLayout stickerView");
                    insertStickerContent();
                    vStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Called after both listeners are registered; answers arrive in onLoadCreationPhoto and
        // onLoadBackgrounds.
        presenter.loadData(mIdBackgroundPack, mIdCreationPhoto);
    }

    @Override
    protected void initPresenter() {
        // The presenter holds this activity as its view and calls back into it.
        this.presenter = new BackgroundPresenter(this);
    }

    private void initToolbar() {
        // Uses the toolbar field before the findViewById lookup below, so it relies on that field
        // already being set.
        setToolbarTitleAndIcon(backgroundPackName, R.drawable.ic_background_black_24dp);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);

        // The built-in title is hidden because the pack name is shown in the custom toolbar_title
        // view.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the sticker view deselects the current sticker
        Rect viewRect = new Rect();
        // Both the global visible rect and the raw touch point are in screen coordinates, so they
        // can be compared directly; super is always called so the touch still reaches its view.
        vStickerView.getGlobalVisibleRect(viewRect);
        if (!viewRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            vStickerView.detectOutsideClick();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Needs both a measured polygon frame and a loaded photo; calculatePhotoParams fills
     * contentWidth and contentHeight from the frame, and the container is either used at once or
     * resized and handled on the next matching layout.
     */
    private void initImageContainer() {
        Timber.d("flContentPolygon QQQ: %d %d %d %d", flContentPolygon.getWidth(), flContentPolygon.getHeight(), flContentPolygon.getMeasuredWidth(), flContentPolygon.getMeasuredHeight());

        int height = flContentPolygon.getMeasuredHeight();
        if (height <= 0 || mCreationPhotoBean == null) {
            Timber.d("Return !!!!!!!!!!!!!!!!!");
            Timber.d(String.valueOf(height));
            Timber.d(mCreationPhotoBean + "");
            return;
        }

        calculatePhotoParams(flContentPolygon);

        // While a resize is already pending, a matching width alone lets a repeat call go ahead
        // without registering a second listener.
        if (flImageContainer.getWidth() == contentWidth && (flImageContainer.getHeight() == contentHeight || imageContainerIsResizing)) {
            flImageContainer.setVisibility(View.VISIBLE);
            calculateCropViewParams();
            insertStickerContent();
        } else {
            imageContainerIsResizing = true;
            // Waits for an exact size match before placing the image view, stickers and
            // background, then removes itself.
            flImageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if ((flImageContainer.getHeight() == contentHeight && flImageContainer.getWidth() == contentWidth)) {
                        imageContainerIsResizing = false;
                        calculateCropViewParams();
                        insertStickerContent();
                        setImageBackground(mCreationPhotoBean);
                        flImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            // The cast relies on flImageContainer sitting inside a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flImageContainer.getLayoutParams();
            layoutParams.width = contentWidth;
            layoutParams.height = contentHeight;
            flImageContainer.setLayoutParams(layoutParams);
            flImageContainer.requestLayout();
        }
    }

    /**
     * Sets the photo window inside the container from photo type and layout type; returns while a
     * previous resize is pending so listeners do not pile up.
     */
    private void calculateCropViewParams() {
        if (imageViewIsResizing) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
            if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {
                Timber.d("LayoutTypeEnum.POLAROID");
                int width = flImageContainer.getWidth();

                // The float cast keeps 80 / stdSmall from integer division; the same border is
                // used on all sides, the picture takes the rest of the width and three quarters of
                // that as height, e.g. width 1000 with a border of 40 gives 920 x 690.
                int heightBorder = (int) (((float) 80/ Utils.stdSmall) * width);
                int widthBorder = heightBorder;
                float realPictureHeight = width - heightBorder * 2;

                layoutParams.topMargin = heightBorder;
                layoutParams.leftMargin = widthBorder;
                layoutParams.width = (int) realPictureHeight;
                layoutParams.height = (int) ((realPictureHeight * 3.0f) / 4.0f);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
                Timber.d("LayoutTypeEnum.ROUND");
                int width = flImageContainer.getWidth();

                // Border is 10 percent of the width, half of it as top and left margin; width 500
                // gives border 50, margins 25 and a 450 x 450 window.
                float borderWidth = (int) (width * 0.1f);

                layoutParams.topMargin = Math.round(borderWidth / 2.0f);
                layoutParams.leftMargin = Math.round(borderWidth / 2.0f);
                layoutParams.width = (int) (width - borderWidth);
                layoutParams.height = layoutParams.width;
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
                Timber.d("LayoutTypeEnum.BORDER");
                int width = flImageContainer.getWidth();

                // Same border as the square polaroid, but the window stays square.
                int heightBorder = (int) (((float) 80/Utils.stdSmall) * width);
                int widthBorder = heightBorder;

                layoutParams.topMargin = heightBorder;
                layoutParams.leftMargin = widthBorder;
                layoutParams.width = width - widthBorder*2;
                layoutParams.height = layoutParams.width;
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
                Timber.d("LayoutTypeEnum.BORDER");
                // DEFAULT has no frame, so the photo fills the whole container.
                layoutParams.setMargins(0,0,0,0);
                layoutParams.width = flImageContainer.getWidth();
                layoutParams.height = flImageContainer.getHeight();
            } else {
                Timber.e("Not expected");
            }
        } else {
            if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {
                Timber.d("LayoutTypeEnum.POLAROID");


                // Scales reference rectangles defined against stdBig to the container by its
                // longer side; a longer side of half stdBig halves every rectangle.
                float ratio = (float) Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) / Utils.stdBig;

                // Margins always come from the portrait polaroid rectangle; only the size switches
                // to the landscape one.
                layoutParams.topMargin = (int) (ratio*(float)Utils.imageRegionStandardPortreitPolaroid.top);
                layoutParams.leftMargin = (int) (ratio*(float)Utils.imageRegionStandardPortreitPolaroid.left);

                if (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
                    layoutParams.width = (int) (ratio*(float)Utils.imageRegionStandardPortreitPolaroid.width());
                    layoutParams.height = (int) (ratio*(float)Utils.imageRegionStandardPortreitPolaroid.height());
                } else {
                    layoutParams.width = (int) (ratio*(float)Utils.imageRegionStandardLandscapePolaroid.width());
                    layoutParams.height = (int) (ratio*(float)Utils.imageRegionStandardLandscapePolaroid.height());
                }

            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
                Timber.d("LayoutTypeEnum.ROUND");

                // Circle diameter is the shorter side minus 10 percent of the longer side, centred
                // along the longer side; portrait 600 x 800 gives border 80, left margin 40, side
                // 520 and top margin 400 - 260 = 140.
                int borderWidth = (int) (Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) * 0.1f);

                if (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
                    layoutParams.leftMargin = borderWidth / 2;
                    layoutParams.width = flImageContainer.getWidth() - borderWidth;
                    layoutParams.topMargin = flImageContainer.getHeight()/2 - layoutParams.width/2;
                    layoutParams.height = layoutParams.width;
                } else {
                    layoutParams.topMargin = borderWidth / 2;
                    layoutParams.height = flImageContainer.getHeight() - borderWidth;
                    layoutParams.leftMargin = flImageContainer.getWidth()/2 - layoutParams.height/2;
                    layoutParams.width = layoutParams.height;
                }
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
                Timber.d("LayoutTypeEnum.BORDER");


                // Margins come from the scaled portrait polaroid rectangle and the window fills
                // what remains, with equal space on opposite sides.
                float ratio = (float) Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) / Utils.stdBig;

                layoutParams.topMargin = (int) (ratio*(float)Utils.imageRegionStandardPortreitPolaroid.top);
                layoutParams.leftMargin = (int) (ratio*(float)Utils.imageRegionStandardPortreitPolaroid.left);

                layoutParams.width = flImageContainer.getWidth() - layoutParams.leftMargin*2;
                layoutParams.height = flImageContainer.getHeight() - layoutParams.topMargin*2;

            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
                Timber.d("LayoutTypeEnum.DEFAULT");
                layoutParams.setMargins(0,0,0,0);
                layoutParams.width = flImageContainer.getWidth();
                layoutParams.height = flImageContainer.getHeight();
            } else {
                Timber.e("Not expected");
            }
        }

        // Registered before the new params are applied so the first pass with a positive height
        // loads the photo, hides progress, draws the background and shows the container.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (imageView.getHeight() > 0) {
                    imageViewIsResizing = false;
                    Timber.d("Start put image : %d", System.currentTimeMillis());
                    loadImage();
                    hideProgress();
                    setImageBackground(mCreationPhotoBean);
                    flImageContainer.setVisibility(View.VISIBLE);
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        imageView.setLayoutParams(layoutParams);
        // Set after setLayoutParams and cleared by the listener above once the new size is laid
        // out.
        imageViewIsResizing = true;
        imageView.requestLayout();
    }

    private void loadImage() {
        // The processed bitmap comes back in onLoadCropProcessedPhoto.
        presenter.loadCropProcessedImage(mCreationPhotoBean);
    }

    @Override
    public void onLoadCropProcessedPhoto(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Gives the sticker view the print size in reference units: stdSmall square, stdSmall x stdBig
     * in portrait and the swap in landscape; then adds delete and zoom handles and keeps stickers
     * constrained.
     */
    private void initStickersView() {
        vStickerView.configDefaultIcons();

        int width;
        int height;
        if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
            width = Utils.stdSmall;
            height = Utils.stdSmall;
        } else {
            width = (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) ? Utils.stdSmall : Utils.stdBig;
            height = (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) ? Utils.stdBig: Utils.stdSmall;
        }

        vStickerView.setImagePolygon(width, height);

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_remove_sticker_black_16dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_resize_sticker_16dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        vStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        vStickerView.setLocked(false);
        vStickerView.setConstrained(true);
        vStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Timber.d("onStickerZoomFinished %s", sticker.toString());

                // Shrink the sticker back and re-center it if it grew beyond the allowed size
                float stickerMaxScale = Math.min(vStickerView.getImagePolygon()[0],vStickerView.getImagePolygon()[1])*MAX_SCALE;
                float currentMaxScale = Math.max(sticker.getCurrentWidth(), sticker.getCurrentHeight());

                if (stickerMaxScale < currentMaxScale) {
                    float delta = stickerMaxScale / currentMaxScale;
                    sticker.getMatrix().postScale(delta,delta);
                    sticker.getMatrix().postTranslate(vStickerView.getWidth()/2.0f - sticker.getMappedBound().centerX(), vStickerView.getHeight()/2.0f - sticker.getMappedBound().centerY());
                    vStickerView.invalidate();
                }
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }
        });
    }

    private void insertStickerContent() {
        // A zero contentWidth means the container has not been sized yet.
        if (mCreationPhotoBean == null || contentWidth == 0) {
            Timber.d("View or data is not ready");
            return;
        }

        insertStickerInView(mCreationPhotoBean.getStickers());
    }

    private void insertStickerInView(List<CreationPhotoStickerBean> creationPhotoStickerList) {
        // Clearing first keeps repeated calls from both layout paths from duplicating stickers; an
        // empty list leaves the view empty.
        vStickerView.removeAllStickers();
        if (creationPhotoStickerList.isEmpty()) {
            return;
        }

        // Sorts the caller's list in place so stickers are added in ascending index order.
        Collections.sort(creationPhotoStickerList, (stickerA, stickerB) -> Integer.compare(stickerA.getIndex(), stickerB.getIndex()));

        for (CreationPhotoStickerBean cp : creationPhotoStickerList) {

            // Only the first file of each entry is decoded, then reduced to a 400 thumbnail before
            // being wrapped; setSource keeps the bean on the sticker.
            Bitmap bitmap = BitmapFactory.decodeFile(cp.getStickers().get(0).getStickerFilePath());
            bitmap = TransformationHandler.generateThumbnail(bitmap, 400);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            DrawableSticker drawableSticker = new DrawableSticker(drawable);
            drawableSticker.setSource(cp);

            // Restores each sticker from its stored width, centre percentages and angle.
            vStickerView.addStickerPercentMode(drawableSticker,
                    cp.getWidth(),
                    cp.getOriginCenterPointXPercent(),
                    cp.getOriginCenterPointYPercent(),
                    cp.getAngle());
        }
        // Leaves no sticker selected after restoring.
        vStickerView.detectOutsideClick();
    }
    //---------------------------------------------------------------------------------------------
    // DB Data
    //---------------------------------------------------------------------------------------------
    @Override
    public void onLoadCreationPhoto(CreationPhotoBean creationPhotoBean) {
        // If the frame is not measured yet, initImageContainer returns early and the polygon
        // layout listener repeats it later.
        this.mCreationPhotoBean = creationPhotoBean;

        initImageContainer();
        initStickersView();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_background;
    }


    //---------------------------------------------------------------------------------------------
    // View events
    //---------------------------------------------------------------------------------------------
    @Override
    public void onLoadBackgrounds(List<BackgroundDataItem> backgroundList) {

        // The activity is passed as the item click handler, so taps reach onClickBackground.
        adapter = new BackgroundAdapter(this, backgroundList, this);

        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onClickBackground(BackgroundDataItem item) {
        // Choosing the background already set on the photo does nothing.
        if (item.getBackgroundBean().getId() == mCreationPhotoBean.getBackground().getId()) {
            return;
        }

        mCreationPhotoBean.setBackground(item.getBackgroundBean());

        // A DEFAULT photo has no frame for the background to show in, so it is switched to BORDER,
        // its cropped path cleared and the image view window recalculated.
        if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
            mCreationPhotoBean.setLayoutType(LayoutTypeEnum.BORDER);
            mCreationPhotoBean.setCroppedPhotoPath("");
            calculateCropViewParams();
        }
        setImageBackground(mCreationPhotoBean);

        // Marks as selected only the items whose ID equals the chosen one.
        for (BackgroundDataItem data : adapter.getData()) {
            data.setSelected(data.getBackgroundBean().getId() == item.getBackgroundBean().getId());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnNext)
    public void onClickSelect() {
        // Next takes the same path as back, saving with the flag true.
        onBackPressed();
    }

    //---------------------------------------------------------------------------------------------
    // Activity events
    //---------------------------------------------------------------------------------------------
    @Override
    public boolean onSupportNavigateUp() {
        // With no photo record or no image drawn, the screen closes without saving; otherwise the
        // save result arrives in onSavedDataAndGoBack.
        if (mCreationPhotoBean == null) {
            finishActivity();
            return true;
        }

        if (imageView.getDrawable() == null) {
            finishActivity();
            return true;
        }
        presenter.saveCreationPhotoAndStickers(mCreationPhotoBean, vStickerView.getStickers(), false);

        return false;
    }

    @Override
    public void onBackPressed() {
        if (mCreationPhotoBean == null) {
            finishActivity();
        } else {
            if (imageView.getDrawable() == null) {
                finishActivity();
            }
            // Back passes true, up passes false; the flag is handed back to the caller as the
            // result extra.
            presenter.saveCreationPhotoAndStickers(mCreationPhotoBean, vStickerView.getStickers(), true);
        }
    }

    @Override
    public void onSavedDataAndGoBack(boolean isNeedToClosePreviousActivity) {
        // The caller reads the flag from RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER.
        Intent intent = new Intent();
        intent.putExtra("RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER", isNeedToClosePreviousActivity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With an icon the leading space separates it from the text; the other three compound drawable
     * slots are 0, meaning none.
     */
    private void setToolbarTitleAndIcon(String title, Integer ico) {
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (ico != null) {
            textView.setText(" " + title);
            textView.setCompoundDrawablesWithIntrinsicBounds(ico, 0, 0, 0);
        } else {
            textView.setText(title);
        }
    }

    private void setImageBackground(CreationPhotoBean creationPhotoBean) {

        // The presenter builds the background bitmap and returns it in onLoadBackgroundWithText.
        presenter.loadBackgroundWithText(creationPhotoBean);
    }

    @Override
    public void onLoadBackgroundWithText(Bitmap bitmapBackground) {
        ivBackground.setImageBitmap(bitmapBackground);
    }
}
