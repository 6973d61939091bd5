/*
 * Lets the user position, zoom, rotate and flip one creation photo inside a crop window, then
 * saves the resulting crop. The photo id and optional background bytes arrive through the intent.
 * The presenter loads the photo record into onLoadCreationPhoto. Once the outer frame has a
 * measured size and the record is present, initImageContainer sizes the container, and
 * calculateCropViewParams sizes the gesture view for the photo type and layout. It then loads the
 * bitmap and applies the pending gesture state held in mImageState. On back or select,
 * calculateCropInformation turns the gesture state into a bitmap rectangle, crops, rotates and
 * scales it, and hands everything to presenter.saveCropInfo.
 */
package com.dalronix.piiics.editor_print_v2.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.editor_print_v2.BaseEditorActivity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.enums.PortraitMode;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.photo_creator.PhotoCreatorUtil;
import com.dalronix.piiics.utils.BlurBuilder;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * The crop window is the GestureImageView itself: its size and margins inside flImageContainer are
 * the visible crop area, and its gesture state decides which part of the bitmap shows.
 */
public class CropActivity extends BaseEditorActivity<CropPresenter> implements CropContract.View {
    public static final String TAG = CropActivity.class.getName();

    /**
     * These keys serve both as intent extras and as keys in the saved instance state bundle.
     */
    private static final String EXTRA_INTENT_PARAM_ID_CREATION_PHOTO = "EXTRA_INTENT_PARAM_ID_CREATION_PHOTO";
    private static final String EXTRA_INTENT_DESIGN_MODE = "EXTRA_INTENT_DESIGN_MODE";
    private static final String EXTRA_INTENT_PARAM_BACKGROUND = "EXTRA_INTENT_PARAM_BACKGROUND";

    /**
     * The boxed id is stored as an object extra; a null id reads back as 0 through getLongExtra,
     * which sends onCreate to the splash screen. The background may be null, in which case no
     * blurred backdrop is drawn.
     */
    public static void start(Context context, Long idCreationPhoto, byte[] background) {
        Intent intent = new Intent(context, CropActivity.class);

        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, idCreationPhoto);
        intent.putExtra(EXTRA_INTENT_PARAM_BACKGROUND, background);

        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flContentPolygon)
    FrameLayout flContentPolygon;
    @BindView(R.id.flImageContainer)
    FrameLayout flImageContainer;
    @BindView(R.id.ivBlurBackground)
    ImageView ivBlurBackground;
    @BindView(R.id.image_viewer)
    public GestureImageView gestureImageView;
    @BindView(R.id.llRotateCropLayout)
    LinearLayout llRotateCrop;
    @BindView(R.id.hsvFullPanel)
    HorizontalScrollView hsvFullPanel;
    @BindView(R.id.llSimplyPanel)
    LinearLayout llSimplyPanel;

    /**
     * Set while a layout pass for the gesture view is pending, so calculateCropViewParams does not
     * start a second resize before the first one has been applied.
     */
    private boolean imageViewIsResizing;
    /**
     * Set while the container is being resized to contentWidth/contentHeight, and cleared by the
     * layout listener once the size matches.
     */
    private boolean imageContainerIsResizing;
    private Long mIdCreationPhoto;
    /**
     * Gesture state (x, y, zoom, rotation) waiting to be applied after a reload or relayout; null
     * means the controller keeps whatever state it computes itself.
     */
    private State mImageState;
    private CreationOptionsEnum mPhotoType;
    /**
     * Encoded image bytes from the intent, decoded only to build the blurred backdrop.
     */
    private byte[] bitmapBackground;
    Disposable loadBitmapBackgroundDisposable;
    /**
     * Local copies of the record's flip flags; flipImage toggles them and writes them back to the
     * record before reloading the bitmap.
     */
    private boolean mFlipHorizontal = false;
    private boolean mFlipVertical = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_crop_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0 is the default returned when the extra is missing or null, and in that case the splash
        // screen is started.
        mIdCreationPhoto = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, 0);
        if (mIdCreationPhoto == 0) {
            SplashActivityKotlin.start(this, true);
        }

        initToolbar();
        initPresenter();
        setBlurBackground();

        // Rotation by gesture is off, so rotation changes only through rotateImage and stays on
        // multiples of 90 as calculateCropInformation expects. The OUTSIDE fit with fillViewport
        // makes the image cover the whole crop window, and zoom is capped at 2.
        gestureImageView
                .getController()
                .getSettings()
                .setMaxZoom(2f)
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setRotationEnabled(false)
                .setRestrictRotation(true)
                .setFillViewport(true)
                .setBoundsType(Settings.Bounds.NORMAL)
                .setFitMethod(Settings.Fit.OUTSIDE);
        gestureImageView.setDrawGuidelines(true);

        // Layout and data loading can finish in either order, so both this listener and
        // onLoadCreationPhoto call initImageContainer. The listener removes itself after the first
        // pass with a nonzero size, so it runs the setup once.
        flContentPolygon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (flContentPolygon.getMeasuredHeight() > 0 && flContentPolygon.getMeasuredWidth() > 0) {
                    initImageContainer();
                    flContentPolygon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The result arrives asynchronously in onLoadCreationPhoto.
        presenter.loadData(mIdCreationPhoto);
    }

    @Override
    protected void initPresenter() {
        presenter = new CropPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, mIdCreationPhoto);
        outState.putByteArray(EXTRA_INTENT_PARAM_BACKGROUND, bitmapBackground);
        super.onSaveInstanceState(outState);
    }

    /**
     * Method initialize toolbar
     */
    private void initToolbar() {
        // The title goes into the toolbar's own TextView, so the action bar's default title and
        // home/up views are hidden.
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        tvTitle.setText(getString(R.string.CROP));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    private void setBlurBackground() {
        bitmapBackground = getIntent().getByteArrayExtra(EXTRA_INTENT_PARAM_BACKGROUND);
        if (bitmapBackground != null) {
            // The decoded background is blurred, then covered with white at alpha 200 of 255.
            // SRC_ATOP applies the white only over the image's own pixels, so the backdrop is
            // strongly lightened.
            ivBlurBackground.setImageBitmap(BlurBuilder.blur(PiiicsApplication.getInstance(), BitmapFactory.decodeByteArray(bitmapBackground, 0, bitmapBackground.length)));
            ivBlurBackground.setColorFilter(Color.argb(200, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The full panel and the simple panel each have their own rotate and flip buttons that map to
     * the same actions. Passing false applies the rotation at once instead of animating it.
     */
    @OnClick(R.id.llRotateCrop)
    public void clickRotateImage() {
        rotateImage(false);
    }

    @OnClick(R.id.llRotateSimplyCrop)
    public void clickRotateImageSimply() {
        rotateImage(false);
    }

    @OnClick(R.id.flipCrop)
    public void clickFlipImage() {
        flipImage();
    }

    @OnClick(R.id.flipSimplyCrop)
    public void clickFlipImageSimply() {
        flipImage();
    }

    /**
     * Mirrors the current x offset so the same part of the picture stays in the window once the
     * bitmap comes back flipped. Example at rotation 0: intrinsic width 1000, zoom 1.5 gives a
     * scaled width of 1500. With x = -200 and a view width of 600, newX = 1500 - (200 + 600) =
     * 700, so x becomes -700. The window that covered 200..800 now covers 700..1300, the mirror
     * image of the old span.
     */
    private void flipImage() {
        if (mImageState == null)
            mImageState = new State();

        showProgress();
        State current = gestureImageView.getController().getState().copy();
        if (current.getRotation() == 0) {
            float newX = (gestureImageView.getDrawable().getIntrinsicWidth() * Math.abs(current.getZoom())) -
                    (Math.abs(current.getX()) + gestureImageView.getWidth());
            mImageState.set(-newX, current.getY(), current.getZoom(), current.getRotation());
        } else if (current.getRotation() % 180 == 0) {
            float newX = (gestureImageView.getDrawable().getIntrinsicWidth() * Math.abs(current.getZoom())) -
                    (current.getX() - gestureImageView.getWidth());
            mImageState.set(newX, current.getY(), current.getZoom(), current.getRotation());
        } else if (current.getRotation() == 90) {
            float newX = (gestureImageView.getDrawable().getIntrinsicHeight() * Math.abs(current.getZoom())) -
                    (current.getX() - gestureImageView.getWidth());
            mImageState.set(newX, current.getY(), current.getZoom(), current.getRotation());
        } else {
            // The remaining quarter turn, such as -90, uses the same mirroring as rotation 0 but
            // with the intrinsic height. The left/right comparison only feeds the log.
            float width = gestureImageView.getDrawable().getIntrinsicHeight() * (current.getZoom());
            float imageCenterX = Math.abs(current.getX()) + (gestureImageView.getWidth()) / 2f;
            float newX = width - (Math.abs(current.getX()) + gestureImageView.getWidth());

            if (width / 2 >= imageCenterX)
                Timber.d("Left");
            else
                Timber.d("Right");
            mImageState.set(-newX, current.getY(), current.getZoom(), current.getRotation());
        }

        // An on-screen horizontal mirror equals a horizontal flip of the source bitmap when it is
        // upright (0 or ±180). At a quarter turn it equals a vertical flip, so the matching flag
        // is toggled and written to the record.
        if (current.getRotation() == 0 || current.getRotation() % 180 == 0) {
            mFlipHorizontal = !mFlipHorizontal;
            mCreationPhotoBean.setFlipHorizontal(mFlipHorizontal);
        } else {
            mFlipVertical = !mFlipVertical;
            mCreationPhotoBean.setFlipVertical(mFlipVertical);
        }
        // The bitmap is reloaded through the presenter with the updated record, and
        // onLoadBitmapForCropView applies mImageState when it arrives.
        loadImage();
    }

    @OnClick(R.id.llRotateLayout)
    public void clickRotateLayout() {
        // Snapshots the current gesture state so pan and zoom are reapplied after the container
        // and view are resized for the new orientation.
        mImageState = gestureImageView.getController().getState().copy();
        mCreationPhotoBean.setPortraitMode(mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? PortraitMode.LANDSCAPE : PortraitMode.PORTRAIT);
        initImageContainer();
    }

    /**
     * The view stays invisible until the new size and state are applied, so the user never sees an
     * intermediate layout. It returns early when the frame is not yet measured or the record has
     * not loaded, because the other of the two callers will run it again later.
     */
    private void initImageContainer() {
        gestureImageView.setVisibility(View.INVISIBLE);

        Timber.d("flContentPolygon QQQ: %d %d %d %d", flContentPolygon.getWidth(), flContentPolygon.getHeight(), flContentPolygon.getMeasuredWidth(), flContentPolygon.getMeasuredHeight());
        int heightCrop = flContentPolygon.getMeasuredHeight();
        if (heightCrop <= 0 || mCreationPhotoBean == null) {
            Timber.d("Return !!!!!!!!!!!!!!!!!");
            Timber.d(String.valueOf(heightCrop));
            Timber.d("" + mCreationPhotoBean);
            return;
        }

        // contentWidth and contentHeight are read after this call and give the target size of the
        // image container.
        calculatePhotoParams(flContentPolygon);
        // The container is sized directly when it already has the target width and either the
        // target height or a resize already in progress. Otherwise the code waits for the layout
        // pass in which it reaches that size.
        if (flImageContainer.getWidth() == contentWidth
                && (flImageContainer.getHeight() == contentHeight || imageContainerIsResizing)) {
            calculateCropViewParams();
        } else {
            imageContainerIsResizing = true;
            // The listener stays registered through intermediate passes and removes itself only
            // once both dimensions match.
            flImageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (flImageContainer.getHeight() == contentHeight && flImageContainer.getWidth() == contentWidth) {
                        imageContainerIsResizing = false;
                        calculateCropViewParams();
                        flImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flImageContainer.getLayoutParams();
            layoutParams.width = contentWidth;
            layoutParams.height = contentHeight;
            flImageContainer.setLayoutParams(layoutParams);
            flImageContainer.requestLayout();
        }
    }

    @Override
    public void onLoadCreationPhoto(CreationPhotoBean creationPhotoBean) {
        mCreationPhotoBean = creationPhotoBean;
        mPhotoType = creationPhotoBean.getPhotoType();

        // Starting from the stored flags means repeated flips toggle relative to what was saved
        // earlier.
        mFlipHorizontal = creationPhotoBean.getFlipHorizontal();
        mFlipVertical = creationPhotoBean.getFlipVertical();

        // PHOTOS_STANDARD shows the scrollable full panel. Every other photo type shows the simple
        // panel.
        hsvFullPanel.setVisibility(mPhotoType == CreationOptionsEnum.PHOTOS_STANDARD ? View.VISIBLE : View.GONE);
        llSimplyPanel.setVisibility(mPhotoType == CreationOptionsEnum.PHOTOS_STANDARD ? View.GONE : View.VISIBLE);

        Timber.d("onLoadCreationPhoto: %d", mCreationPhotoBean.getIdCreationPhoto());
        initImageContainer();
    }

    /**
     * Sets the gesture view's margins and size, which form the crop window, from the photo type
     * (square or not), the layout type and the orientation. Only the top and left margins are set,
     * and the size determines the rest.
     */
    private void calculateCropViewParams() {
        if (imageViewIsResizing)
            return;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gestureImageView.getLayoutParams();
        if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
            if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {
                Timber.d("LayoutTypeEnum.POLAROID");

                int size = flImageContainer.getWidth();
                // The margin is 80 units of a stdSmall-wide design scaled to the container width.
                // When the container is exactly stdSmall wide, the margin is 80, which matches the
                // stdSmall - 160 output width in calculateCropInformation.
                int margin = (int) (80f / (float) Utils.stdSmall * (float) size);
                float sizeForImageView = size - margin * 2;

                layoutParams.topMargin = margin;
                layoutParams.leftMargin = margin;
                layoutParams.width = (int) sizeForImageView;
                // A 4:3 window, the same ratio as the scaleW * 3 / 4 output height used for square
                // polaroids.
                layoutParams.height = (int) (sizeForImageView * 3 / 4);

                gestureImageView.setCircle(false);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
                Timber.d("LayoutTypeEnum.ROUND");

                int sizeForMargin = flImageContainer.getWidth();
                // The circle diameter is 90% of the width and centered. Example: a width of 1000
                // gives marginDP 100, margins of 50 and a 900×900 view, the same 0.9 factor used
                // for the round output size.
                int marginDP = (int) (sizeForMargin * 0.1f);
                layoutParams.topMargin = Math.round(marginDP / 2f);
                layoutParams.leftMargin = Math.round(marginDP / 2f);
                layoutParams.width = sizeForMargin - marginDP;
                layoutParams.height = layoutParams.width;

                gestureImageView.setCircle(true);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
                Timber.d("LayoutTypeEnum.BORDER");

                int sizeForMargin = flImageContainer.getWidth();
                // Same 80/stdSmall margin scaling as the square polaroid, but the window stays
                // square.
                int marginDP = (int) ((80f / (float) Utils.stdSmall) * (float) sizeForMargin);
                layoutParams.topMargin = marginDP;
                layoutParams.leftMargin = marginDP;
                layoutParams.width = sizeForMargin - marginDP * 2;
                layoutParams.height = layoutParams.width;

                gestureImageView.setCircle(false);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
                Timber.d("LayoutTypeEnum.DEFAULT");

                layoutParams.setMargins(0, 0, 0, 0);
                // In landscape the container's width and height are swapped for the view.
                layoutParams.width = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? flImageContainer.getWidth() : flImageContainer.getHeight();
                layoutParams.height = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? flImageContainer.getHeight() : flImageContainer.getWidth();

                gestureImageView.setCircle(false);
            } else
                Timber.e("Not expected");
        } else {
            if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {
                Timber.d("LayoutTypeEnum.POLAROID");

                // Scale maps design coordinates, where the longer side is stdBig, into container
                // pixels. The top and left come from the portrait polaroid region in both
                // orientations, and only the size switches to the landscape region.
                float scale = (float) Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) / Utils.stdBig;
                layoutParams.topMargin = (int) (Utils.imageRegionStandardPortreitPolaroid.top * scale);
                layoutParams.leftMargin = (int) (Utils.imageRegionStandardPortreitPolaroid.left * scale);
                if (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
                    layoutParams.width = (int) (Utils.imageRegionStandardPortreitPolaroid.width() * scale);
                    layoutParams.height = (int) (Utils.imageRegionStandardPortreitPolaroid.height() * scale);
                } else {
                    layoutParams.width = (int) (Utils.imageRegionStandardLandscapePolaroid.width() * scale);
                    layoutParams.height = (int) (Utils.imageRegionStandardLandscapePolaroid.height() * scale);
                }

                gestureImageView.setCircle(false);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
                Timber.d("LayoutTypeEnum.ROUND");

                // The diameter is the shorter side minus 10% of the longer side, centered along
                // the longer axis. Example for a 600×900 portrait container: sizeForMargin 90,
                // leftMargin 45, width 510, topMargin 450 - 255 = 195, height 510.
                int sizeForMargin = (int) (Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) * 0.1f);

                if (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
                    layoutParams.leftMargin = sizeForMargin / 2;
                    layoutParams.width = flImageContainer.getWidth() - sizeForMargin;
                    layoutParams.topMargin = flImageContainer.getHeight() / 2 - layoutParams.width / 2;
                    layoutParams.height = layoutParams.width;
                } else {
                    layoutParams.topMargin = sizeForMargin / 2;
                    layoutParams.height = flImageContainer.getHeight() - sizeForMargin;
                    layoutParams.leftMargin = flImageContainer.getWidth() / 2 - layoutParams.height / 2;
                    layoutParams.width = layoutParams.height;
                }

                gestureImageView.setCircle(true);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
                Timber.d("LayoutTypeEnum.BORDER");

                // Uses the polaroid region's top/left as border margins and fills the rest of the
                // container with equal margins on both sides.
                float scale = (float) Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) / Utils.stdBig;
                layoutParams.topMargin = (int) (Utils.imageRegionStandardPortreitPolaroid.top * scale);
                layoutParams.leftMargin = (int) (Utils.imageRegionStandardPortreitPolaroid.left * scale);

                layoutParams.width = flImageContainer.getWidth() - layoutParams.leftMargin * 2;
                layoutParams.height = flImageContainer.getHeight() - layoutParams.topMargin * 2;

                gestureImageView.setCircle(false);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
                Timber.d("LayoutTypeEnum.DEFAULT");

                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.width = flImageContainer.getWidth();
                layoutParams.height = flImageContainer.getHeight();

                gestureImageView.setCircle(false);
            } else
                Timber.e("Not expected");
        }

        // Runs once the resized view has a height. If a drawable is already present, as after a
        // layout rotation, the pending state is reapplied. Otherwise this is the first load, which
        // seeds a base state from the record's saved crop when there is one and then loads the
        // bitmap. The early return keeps this listener registered, so it retries on a later layout
        // pass.
        gestureImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (gestureImageView.getHeight() > 0) {
                    if (gestureImageView.getDrawable() != null) {
                        if (gestureImageView.getController() == null || gestureImageView.getController().getState() == null || mImageState == null)
                            return;

                        gestureImageView.getController().getState().set(mImageState);
                        gestureImageView.getController().updateState();
                        gestureImageView.setVisibility(View.VISIBLE);
                    } else {
                        if (mCreationPhotoBean.hasCustomCrop()) {
                            mImageState = new State();
                            mImageState.set(mCreationPhotoBean.getX(),
                                    mCreationPhotoBean.getY(),
                                    mCreationPhotoBean.getZoom(),
                                    mCreationPhotoBean.getRotation());
                            // Setting the base state makes the saved crop the controller's
                            // starting state for the bitmap that loadImage brings in.
                            gestureImageView.getController().getStateController().setBaseState(mImageState);
                            loadImage();
                        } else {
                            loadImage();
                        }
                    }

                    imageViewIsResizing = false;
                    // Loads the container's background through the presenter and makes the
                    // container visible only once the crop view has its final size.
                    setImageBackground();
                    flImageContainer.setVisibility(View.VISIBLE);
                    gestureImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        gestureImageView.setLayoutParams(layoutParams);
        // The flag is set only after the listener is registered. It is cleared inside that
        // listener, so calculateCropViewParams ignores further calls until this pass completes.
        imageViewIsResizing = true;
        gestureImageView.requestLayout();
    }

    @OnClick(R.id.btnSelect)
    public void onClickSelect() {
        onBackPressed();
    }

    /**
     * The select button also ends here. With a loaded image and gesture state, the crop is
     * computed and handed to the presenter; otherwise the activity finishes straight away.
     */
    @Override
    public void onBackPressed() {
        if (gestureImageView.getDrawable() != null && gestureImageView.getController() != null && gestureImageView.getController().getState() != null) {
            calculateCropInformation();
        } else
            finishActivity();
    }

    /**
     * Calls made while an animation runs are ignored. The rotation drops by 90 when it is already
     * on a multiple of 90 and otherwise snaps down to the previous multiple. Examples: 0 → -90,
     * -90 → -180, -45 → floor(-0.5)*90 = -90. It pivots on the viewport center.
     */
    private void rotateImage(boolean animate) {
        GestureController controller = gestureImageView.getController();
        if (controller.isAnimating()) {
            return;
        }

        mImageState = controller.getState().copy();
        PointF pivot = getPivot();

        float newRotation = Math.round(mImageState.getRotation()) % 90 == 0
                ? mImageState.getRotation() - 90
                : (float) Math.floor(mImageState.getRotation() / 90) * 90;
        mImageState.rotateTo(newRotation, pivot.x, pivot.y);

        if (animate) {
            controller.setPivot(pivot.x, pivot.y);
            controller.animateStateTo(mImageState);
        } else {
            controller.getState().set(mImageState);
            controller.updateState();
        }
    }

    /**
     * The center of the controller's viewport, used as the rotation pivot so the visible center
     * stays in place.
     */
    private PointF getPivot() {
        PointF position = new PointF();
        position.x = gestureImageView.getController().getSettings().getViewportW() * 0.5f;
        position.y = gestureImageView.getController().getSettings().getViewportH() * 0.5f;

        return position;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * The result arrives in onLoadBackgroundWithText.
     */
    private void setImageBackground() {
        presenter.loadBackgroundWithText();
    }

    /**
     * The result arrives in onLoadBitmapForCropView.
     */
    void loadImage() {
        showProgress();
        presenter.loadPhotoForCropView(mCreationPhotoBean);
    }

    @Override
    public void onLoadBitmapForCropView(Bitmap viewImgPhoto) {
        gestureImageView.setImageBitmap(viewImgPhoto);
        // The pending state is applied after the new bitmap so the stored pan, zoom and rotation
        // show instead of the controller's own fit.
        if (mImageState != null) {
            gestureImageView.getController().getState().set(mImageState);
            gestureImageView.getController().updateState();
        }
        gestureImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the visible window into a rectangle in bitmap pixels by dividing the state offsets and
     * view size by zoom. Example at rotation 0: x -300, y -150, zoom 1.5 and a 600×400 view give
     * ox 200, oy 100, width 400, height about 266.7. At ±90 the view's width and height swap
     * roles, and only 0, -180, -90 and 90 are handled, so any other rotation leaves the rectangle
     * at zero.
     */
    private void calculateCropInformation() {
        State current = gestureImageView.getController().getState().copy();

        float ox = 0;
        float oy = 0;
        float width = 0;
        float height = 0;

        if (gestureImageView.getController().getState().getRotation() == 0) {
            ox = Math.abs(gestureImageView.getController().getState().getX()) / current.getZoom();
            oy = Math.abs(gestureImageView.getController().getState().getY()) / current.getZoom();

            width = gestureImageView.getWidth() / gestureImageView.getController().getState().getZoom();
            height = gestureImageView.getHeight() / gestureImageView.getController().getState().getZoom();
        } else if (gestureImageView.getController().getState().getRotation() == -180) {
            ox = Math.abs(gestureImageView.getController().getState().getX()) / current.getZoom() - gestureImageView.getWidth() / current.getZoom();
            oy = Math.abs(gestureImageView.getController().getState().getY()) / current.getZoom() - gestureImageView.getHeight() / current.getZoom();

            width = gestureImageView.getWidth() / current.getZoom();
            height = gestureImageView.getHeight() / current.getZoom();
        } else if (gestureImageView.getController().getState().getRotation() == -90) {
            ox = Math.abs(gestureImageView.getController().getState().getY()) / current.getZoom() - gestureImageView.getHeight() / current.getZoom();
            oy = Math.abs(gestureImageView.getController().getState().getX()) / current.getZoom();

            width = gestureImageView.getHeight() / current.getZoom();
            height = gestureImageView.getWidth() / current.getZoom();
        } else if (gestureImageView.getController().getState().getRotation() == 90) {
            ox = Math.abs(gestureImageView.getController().getState().getY()) / current.getZoom();
            oy = Math.abs(gestureImageView.getController().getState().getX()) / current.getZoom() - gestureImageView.getWidth() / current.getZoom();

            width = gestureImageView.getHeight() / current.getZoom();
            height = gestureImageView.getWidth() / current.getZoom();
        }

        // Offsets are clamped at 0 so the rectangle never starts before the bitmap.
        if (ox < 0) ox = 0;
        if (oy < 0) oy = 0;

        // Trims the rectangle so it ends inside the drawable. Example: bounds width 1000, ox 700
        // and width 400 give delta |1000 - 1100| = 100, so width becomes 300.
        if ((ox + width) > gestureImageView.getDrawable().getBounds().width()) {
            int delta = Math.abs(gestureImageView.getDrawable().getBounds().width() - (int) (ox + width));
            width = width - delta;
            Timber.d("Removed pixels by width: %d", delta);
        }
        if ((oy + height) > gestureImageView.getDrawable().getBounds().height()) {
            int delta = Math.abs(gestureImageView.getDrawable().getBounds().height() - (int) (oy + height));
            Timber.d("Removed pixels by height: %d", delta);
            height = height - delta;
        }

        Bitmap originalImage = ((BitmapDrawable) gestureImageView.getDrawable()).getBitmap();

        Matrix matrix = new Matrix();
        Timber.d("State %s", current.toString());
        Timber.d("Bitmap width %d, height %d", originalImage.getWidth(), originalImage.getHeight());
        Timber.d("Crop x %d, y %d, width %d, height %d", (int) ox, (int) oy, (int) width, (int) height);
        // The crop is rotated by the same angle as on screen, so the saved bitmap matches what the
        // user saw.
        matrix.postRotate(current.getRotation());

        Bitmap newImg = Bitmap.createBitmap(originalImage,
                (int) ox,
                (int) oy,
                (int) width,
                (int) height);

        // createBitmap can return its input unchanged, so the intermediate crop is recycled only
        // when it is neither the rotated result nor the original bitmap.
        Bitmap result = Bitmap.createBitmap(newImg, 0, 0, newImg.getWidth(), newImg.getHeight(), matrix, false);
        if (result != newImg && newImg != originalImage) {
            newImg.recycle();
        }

        Bitmap returnBitmap = null;
        // Scales the crop to the output size for the layout. ROUND uses a 0.9 × stdSmall square
        // masked to a circle. POLAROID and BORDER take 80 off each side of the design size, or use
        // the polaroid regions for standard photos. DEFAULT uses the full design size. Non-square
        // photos swap stdSmall and stdBig by orientation, and an unmatched layout leaves
        // returnBitmap null.
        if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
            int size = (int) (Utils.stdSmall * 0.9);
            returnBitmap = Bitmap.createScaledBitmap(result, size, size, false);

            returnBitmap = PhotoCreatorUtil.getCircularBitmap(returnBitmap);
        } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {

            int scaleW;
            int scaleH;

            if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
                scaleW = Utils.stdSmall - 160;
                scaleH = scaleW * 3 / 4;
            } else {
                scaleW = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.imageRegionStandardPortreitPolaroid.width() : Utils.imageRegionStandardLandscapePolaroid.width();
                scaleH = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.imageRegionStandardPortreitPolaroid.height() : Utils.imageRegionStandardLandscapePolaroid.height();
            }

            returnBitmap = Bitmap.createScaledBitmap(result, scaleW, scaleH, false);
        } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {

            int scaleW;
            int scaleH;

            if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
                scaleW = Utils.stdSmall - 160;
                scaleH = Utils.stdSmall - 160;
            } else {
                scaleW = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdSmall - 160 : Utils.stdBig - 160;
                scaleH = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdBig - 160 : Utils.stdSmall - 160;
            }

            returnBitmap = Bitmap.createScaledBitmap(result, scaleW, scaleH, false);
        } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {

            int scaleW;
            int scaleH;

            if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
                scaleW = Utils.stdSmall;
                scaleH = Utils.stdSmall;
            } else {
                scaleW = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdSmall : Utils.stdBig;
                scaleH = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdBig : Utils.stdSmall;
            }

            returnBitmap = Bitmap.createScaledBitmap(result, scaleW, scaleH, false);
        } else
            Timber.d("%s ot expected", getTag());

        // createScaledBitmap can return the same instance when the size is unchanged, so the
        // rotated bitmap is recycled only if it is neither the original nor the returned one.
        if (result != originalImage && result != returnBitmap) {
            result.recycle();
        }

        // The gesture state is read again from the controller, and the crop rectangle is truncated
        // to whole pixels, the same values used for the crop itself.
        presenter.saveCropInfo(mCreationPhotoBean,
                gestureImageView.getController().getState().getX(),
                gestureImageView.getController().getState().getY(),
                gestureImageView.getController().getState().getZoom(),
                gestureImageView.getController().getState().getRotation(),
                mFlipHorizontal,
                mFlipVertical,
                (int) ox,
                (int) oy,
                (int) width,
                (int) height,
                returnBitmap);
    }

    @Override
    public void onLoadBackgroundWithText(Bitmap background) {
        // The presenter's bitmap becomes the container background behind the crop window.
        flImageContainer.setBackground(new BitmapDrawable(getResources(), background));
    }

    @Override
    protected void onDestroy() {
        if (loadBitmapBackgroundDisposable != null && !loadBitmapBackgroundDisposable.isDisposed()) {
            loadBitmapBackgroundDisposable = null;
        }

        loadBitmapBackgroundDisposable = null;
        super.onDestroy();
    }
}
