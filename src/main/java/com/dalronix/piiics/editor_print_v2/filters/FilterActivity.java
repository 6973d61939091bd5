/*
 * Hosts the filter step of the photo editor: it shows the photo at its layout size inside a
 * blurred backdrop, lets the user pick a filter from a horizontal list, and overlays the photo's
 * saved stickers on a StickerView. The presenter loads the photo bean and filter list and calls
 * back through the FilterContract.View methods. Sizing is done in steps. The content area's layout
 * and the loaded bean both call initImageContainer, which resizes the image container to
 * contentWidth/contentHeight. Once that layout settles, calculateCropViewParams sizes the image
 * view and the sticker view is filled. The bean and stickers are saved through the presenter on
 * pause and when the user leaves.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.editor_print_v2.BaseEditorActivity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.enums.PortraitMode;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.utils.BlurBuilder;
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

public class FilterActivity extends BaseEditorActivity<FilterPresenter> implements FilterContract.View, FilterVH.IOFilterItemClick {

    public static final String                         TAG                              = FilterActivity.class.getName();
    /**
     * Intent extra keys shared by start() and onCreate/setBlurBackground; the id is read back with
     * a 0L default, and the background bytes may be absent.
     */
    private static final String                        EXTRA_INTENT_PARAM_ID_CREATION_PHOTO = "EXTRA_INTENT_PARAM_ID_CREATION_PHOTO";
    private static final String                        EXTRA_INTENT_PARAM_BACKGROUND         = "EXTRA_INTENT_PARAM_BACKGROUND";

    //view
    @BindView(R.id.image_viewer)
    public ImageView imageView;
    @BindView(R.id.ivBackground)
    public ImageView ivBackground;
    @BindView(R.id.flImageContainer)
    FrameLayout flImageContainer;
    @BindView(R.id.flContentPolygon)
    FrameLayout flContentPolygon;
    @BindView(R.id.vStickerView)
    StickerView vStickerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ivBlurBackground)
    ImageView ivBlurBackground;

    //Adapter
    FilterAdapter adapter;

    //Data
    private byte[]            mBitmapBackground;
    /**
     * True while the image container has been given new layout params but has not yet laid out at
     * contentWidth x contentHeight; it lets a repeated initImageContainer call go ahead once the
     * width already matches.
     */
    private boolean           imageContainerIsResizing;
    private Long              mIdCreationPhoto;

    /**
     * Set when the image view's layout params change and cleared by its layout listener, so
     * calculateCropViewParams ignores calls while a resize is pending and never stacks listeners.
     */
    private boolean imageViewIsResizing;


    /**
     * The background bytes travel as an encoded image in the intent and are decoded and blurred by
     * setBlurBackground; a null array just leaves the blurred backdrop empty.
     */
    public static void start(Context context, Long idCreationPhoto, byte[] bitmapByte) {
        Intent starter = new Intent(context, FilterActivity.class);
        starter.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, idCreationPhoto);
        starter.putExtra(EXTRA_INTENT_PARAM_BACKGROUND, bitmapByte);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which sends the user to the splash screen; setup below still
        // runs with that id.
        mIdCreationPhoto = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, 0L);
        if (mIdCreationPhoto == 0)
            SplashActivityKotlin.start(this, true);

        initToolbar();
        initPresenter();

        setBlurBackground();

        // Waits until the content area and image container have real sizes before sizing the
        // container, then unregisters so it runs once. It only does work if the bean has arrived
        // too; otherwise onLoadCreationPhoto repeats the call later.
        flContentPolygon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (flContentPolygon.getHeight() > 0 && flImageContainer.getWidth() > 0) {
                    initImageContainer();
                    flContentPolygon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Fills the sticker view once it has a height. insertStickerContent still needs the bean
        // and a nonzero contentWidth, so this may do nothing, and a later container layout calls
        // it again.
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

        // Results arrive through onLoadCreationPhoto and onLoadFilteredList, which both read
        // mCreationPhotoBean.
        presenter.loadData(mIdCreationPhoto);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saves on every pause with the last flag false, unlike the leave path in
        // onSupportNavigateUp, which passes true; skipped while the bean has not loaded.
        if (mCreationPhotoBean != null)
            presenter.saveCreationPhotoAndStickers(mCreationPhotoBean, vStickerView.getStickers(), false);

    }

    @Override
    protected void initPresenter() {
        presenter = new FilterPresenter(this);
    }

    private void initToolbar() {
        setToolbarTitleAndIcon(getString(R.string.FILTER), R.drawable.ic_filter_png);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Compares the raw screen touch point with the sticker view's on-screen rectangle, so any
        // touch outside it tells the view to clear its selection. The event is still dispatched as
        // usual either way.
        Rect outRect = new Rect();
        vStickerView.getGlobalVisibleRect(outRect);
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            vStickerView.detectOutsideClick();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initStickersView() {


        // currently you can config your own icons and icon event
        // the event you can custom
        vStickerView.configDefaultIcons();

        //Set image polygon
        int widthRelativeIcons, heightRelativeIcons;
        // Square photos use the small standard size on both axes; other photos put the big size on
        // the long side, which is height in portrait and width in landscape. The sticker view
        // measures sticker sizes against this polygon.
        if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
            widthRelativeIcons = Utils.stdSmall;
            heightRelativeIcons = Utils.stdSmall;
        } else {
            widthRelativeIcons = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdSmall : Utils.stdBig;
            heightRelativeIcons = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdBig : Utils.stdSmall;
        }
        vStickerView.setImagePolygon(widthRelativeIcons, heightRelativeIcons);

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_remove_sticker_black_16dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        // 3 = right bottom corner
        BitmapStickerIcon heartIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_resize_sticker_16dp),
                3);
        heartIcon.setIconEvent(new ZoomIconEvent());
        vStickerView.setIcons(Arrays.asList(deleteIcon, heartIcon));

        vStickerView.setLocked(false);
        vStickerView.setConstrained(true);

        vStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Timber.d("onStickerZoomFinished %s", sticker.toString());

                // Caps a sticker's longer side at 2.5 times the polygon's shorter side. For
                // example, a 300 x 420 polygon allows 750; a sticker zoomed to 1000 wide is scaled
                // by 0.75.
                float minSizeIcon = Math.min(vStickerView.getImagePolygon()[0], vStickerView.getImagePolygon()[1]);
                float maxSizeIconAllowed = minSizeIcon * 2.5f;
                float currentSizeIcon = Math.max(sticker.getCurrentWidth(), sticker.getCurrentHeight());

                if (maxSizeIconAllowed < currentSizeIcon) {
                    float scaleFactor = maxSizeIconAllowed / currentSizeIcon;
                    sticker.getMatrix().postScale(scaleFactor, scaleFactor);
                    // After shrinking, the sticker is moved so its mapped centre sits at the
                    // view's centre, so a clamped sticker always ends up centred.
                    sticker.getMatrix().postTranslate(vStickerView.getWidth() / 2.0f - sticker.getMappedBound().centerX(),
                            vStickerView.getHeight() / 2.0f - sticker.getMappedBound().centerY());
                    vStickerView.invalidate();
                }
            }
        });
    }

    private void insertStickerContent() {
        // contentWidth is nonzero only after calculatePhotoParams has run in initImageContainer,
        // so this waits for both the loaded bean and the computed content size.
        if (mCreationPhotoBean != null && contentWidth != 0) {
            insertStickerInView(mCreationPhotoBean.getStickers());
        } else {
            Timber.d("Parasha");
        }
    }

    private void insertStickerInView(List<CreationPhotoStickerBean> stickers) {

        // Clearing first makes repeated calls from the several layout listeners rebuild the same
        // set instead of adding duplicates.
        vStickerView.removeAllStickers();
        if (!stickers.isEmpty()) {
            //Order stickers
            Collections.sort(stickers, (o1, o2) -> Integer.compare(o1.getIndex(), o2.getIndex()));
            DrawableSticker sticker;
            for (CreationPhotoStickerBean creationPhotoStickerBean : stickers) {
                // Each bean supplies only the file of its first inner sticker; the decoded bitmap
                // is reduced to a 400 thumbnail before being wrapped as a drawable. The list was
                // sorted in place by index, so stickers are added in ascending index order.
                Bitmap b = TransformationHandler.generateThumbnail(
                        BitmapFactory.decodeFile(creationPhotoStickerBean.getStickers().get(0).getStickerFilePath()), 400);
                BitmapDrawable stickerDrawable = new BitmapDrawable(getResources(), b);
                sticker = new DrawableSticker(stickerDrawable);
                sticker.setSource(creationPhotoStickerBean);
                // Position is restored from stored percentages of the view plus width and angle,
                // so placement follows the current view size rather than pixels. The source bean
                // is attached so the saving code can map each sticker back.
                vStickerView.addStickerPercentMode(sticker, creationPhotoStickerBean.getWidth(),
                        creationPhotoStickerBean.getOriginCenterPointXPercent(),
                        creationPhotoStickerBean.getOriginCenterPointYPercent(),
                        creationPhotoStickerBean.getAngle());
            }
            vStickerView.invalidate();
            vStickerView.detectOutsideClick();
        }
    }

    private void initImageContainer() {
        // Both the content area's layout and onLoadCreationPhoto call this; it does nothing until
        // the area is measured and the bean is present, so whichever comes second does the work.
        if (flContentPolygon.getMeasuredHeight() > 0 && mCreationPhotoBean != null) {

            //Set project size params
            calculatePhotoParams(flContentPolygon);

            // Goes ahead directly when the container already has the computed size, or when the
            // width matches while an earlier resize is still pending.
            if (flImageContainer.getWidth() == contentWidth && (flImageContainer.getHeight() == contentHeight || imageContainerIsResizing)) {
                flImageContainer.setVisibility(View.VISIBLE);
                calculateCropViewParams();

                //Insert sticker view
                insertStickerContent();

            } else {
                // Otherwise the container is resized to the computed content size and the rest
                // waits for the layout pass that shows the exact size; the listener clears the
                // flag and unregisters itself.
                imageContainerIsResizing = true;

                flImageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (flImageContainer.getHeight() == contentHeight && flImageContainer.getWidth() == contentWidth) {
                            imageContainerIsResizing = false;
                            calculateCropViewParams();
                            insertStickerContent();
                            flImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                // The listener is registered before the params change so the layout pass caused by
                // requestLayout is seen.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flImageContainer.getLayoutParams();
                layoutParams.width = contentWidth;
                layoutParams.height = contentHeight;
                flImageContainer.setLayoutParams(layoutParams);

                flImageContainer.requestLayout();
            }
        }
    }

    @Override
    public void onLoadCreationPhoto(CreationPhotoBean creationPhotoBean) {
        // The bean must be stored before the calls below, since initImageContainer,
        // initStickersView, onLoadFilteredList and onClickFilter all read it.
        mCreationPhotoBean = creationPhotoBean;

        //Init sizes
        initImageContainer();

        //Init stickers
        initStickersView();
    }

    @Override
    public void onLoadFilteredList(List<FilterDataItem> list) {
        // Create the horizontal LinearLayoutManager

        adapter = new FilterAdapter(this,
                list,
                this,
                mCreationPhotoBean.getPhotoType(),
                mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT,
                mCreationPhotoBean.getLayoutType()
        );
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        rvList.setLayoutManager(manager);
    }

    @Override
    public void onClickFilter(FilterTypeEnum filterTypeEnum) {
        // Choosing the filter already applied does nothing. Otherwise the bean's filter is set,
        // exactly the matching list items are marked selected, the list is redrawn and the
        // presenter reprocesses the image.
        if (filterTypeEnum == mCreationPhotoBean.getFilterType())
            return;

        mCreationPhotoBean.setFilterType(filterTypeEnum);
        for (FilterDataItem item : adapter.getData()) {
            if (item.typeEnum == filterTypeEnum)
                item.setSelected(true);
            else
                item.setSelected(false);
        }

        adapter.notifyDataSetChanged();

        loadImage();
    }

    @Override
    public void onLoadBackgroundWithText(Bitmap bitmap) {
        ivBackground.setImageBitmap(bitmap);
    }


    private void loadImage() {
        presenter.loadCropProcessedImage(mCreationPhotoBean);
    }

    @Override
    public void onLoadCropProcessedPhoto(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /*
     *    Callback
     */
    @Override
    public boolean onSupportNavigateUp() {
        // With no bean loaded there is nothing to save, so the screen closes at once. Otherwise
        // the save is started with the last flag true and false is returned; leaving the screen is
        // left to the save path.
        if (mCreationPhotoBean == null) {
            finishActivity();
            return true;
        }
        //Save data
        presenter.saveCreationPhotoAndStickers(mCreationPhotoBean, vStickerView.getStickers(), true);

        return false;
    }

    @Override
    public void onBackPressed() {
        this.onSupportNavigateUp();
    }

    @OnClick(R.id.btnSelect)
    public void onClickSelect() {
        onBackPressed();
    }


    private void setBlurBackground() {

        // The image is decoded from the intent bytes and blurred, then a white fill at alpha 200
        // is drawn with SRC_ATOP. That mode tints only where the bitmap has pixels, which lightens
        // the blurred backdrop.
        mBitmapBackground = getIntent().getByteArrayExtra(EXTRA_INTENT_PARAM_BACKGROUND);
        if (mBitmapBackground != null){
            ivBlurBackground.setImageBitmap(BlurBuilder.blur(PiiicsApplication.getInstance(),
                    BitmapFactory.decodeByteArray(mBitmapBackground, 0, mBitmapBackground.length))
            );
            ivBlurBackground.setColorFilter(Color.argb(200, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        }
    }


    private void setToolbarTitleAndIcon(String title, @Nullable Integer icon) {
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        if (icon != null) {
            // The leading space separates the text from the start drawable placed on its left;
            // with no icon, the title is set unchanged.
            textView.setText(" " + title);
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        } else {
            textView.setText(title);
        }

    }


    private void calculateCropViewParams() {

        // Sizes the image view inside the container by photo type and layout, then loads the image
        // once that size is laid out. Returns early while an earlier resize is still waiting for
        // its layout.
        if (imageViewIsResizing)
            return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) { //PHOTOS_SQUARE

            if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {
                Timber.d("LayoutTypeEnum.POLAROID");

                int maxSpace = flImageContainer.getWidth();
                // The margin is 80 units of a reference width of Utils.stdSmall scaled to the real
                // container width. The image keeps a 4:3 frame, so a width of 600 gives a height
                // of 450.
                int recomendedMarginAux = (int) (80f / Utils.stdSmall * maxSpace);

                float mMinWidth = maxSpace - (recomendedMarginAux * 2);
                int recomendedMargin = recomendedMarginAux;
                params.topMargin = recomendedMargin;
                params.leftMargin = recomendedMargin;
                params.width = (int) mMinWidth;
                params.height = (int) ((mMinWidth * 3) / 4);
            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
                Timber.d("LayoutTypeEnum.ROUND");

                int maxSpace = flImageContainer.getWidth();
                // A 10% margin is split evenly between the sides. A 1000 px container gives top
                // and left margins of 50 and a 900 x 900 image.
                int recomendedMargin = (int) (maxSpace * 0.10f);

                params.topMargin = Math.round(recomendedMargin / 2f);
                params.leftMargin = Math.round(recomendedMargin / 2f);
                params.width = maxSpace - recomendedMargin;
                params.height = params.width;

            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
                Timber.d("LayoutTypeEnum.BORDER");

                int maxSpace = flImageContainer.getWidth();
                int recomendedMargin = (int) (80f / Utils.stdSmall * maxSpace);

                params.topMargin = recomendedMargin;
                params.leftMargin = recomendedMargin;
                params.width = maxSpace - (recomendedMargin * 2);
                params.height = params.width;

            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
                Timber.d("LayoutTypeEnum.BORDER");

                params.setMargins(0, 0, 0, 0);
                params.width = flImageContainer.getWidth();
                params.height = flImageContainer.getHeight();

            } else {

                Timber.e("Not expected");
            }


        } else { //PHOTOS_LANDSCAPE


            if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID) {
                Timber.d("LayoutTypeEnum.POLAROID");

                // Scales the standard polaroid region, defined against the big standard size, by
                // the container's longer side. The margins always come from the portrait region;
                // only the width and height switch to the landscape region when not in portrait.
                float scaleFactor = Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) / (float) Utils.stdBig;

                params.topMargin = (int) (scaleFactor * Utils.imageRegionStandardPortreitPolaroid.top);
                params.leftMargin = (int) (scaleFactor * Utils.imageRegionStandardPortreitPolaroid.left);

                if (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
                    params.width = (int) (Utils.imageRegionStandardPortreitPolaroid.width() * scaleFactor);
                    params.height = (int) (Utils.imageRegionStandardPortreitPolaroid.height() * scaleFactor);
                } else {
                    params.width = (int) (Utils.imageRegionStandardLandscapePolaroid.width() * scaleFactor);
                    params.height = (int) (Utils.imageRegionStandardLandscapePolaroid.height() * scaleFactor);
                }

            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND) {
                Timber.d("LayoutTypeEnum.ROUND");

                // A square image fitted to the short side and centred on the long one. In
                // portrait, 800 x 1000 gives a margin of 100, a left margin of 50, a 700 x 700
                // image and a top margin of 500 - 350 = 150.
                int maxSpace = Math.max(flImageContainer.getWidth(), flImageContainer.getHeight());
                int recomendedMargin = (int) (maxSpace * 0.10f);

                if ((mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT)) { //PORTRAIT
                    params.leftMargin = recomendedMargin / 2;
                    params.width = flImageContainer.getWidth() - recomendedMargin;
                    params.topMargin = flImageContainer.getHeight() / 2 - params.width / 2;
                    params.height = params.width;
                } else {
                    params.topMargin = recomendedMargin / 2;
                    params.height = flImageContainer.getHeight() - recomendedMargin;
                    params.leftMargin = flImageContainer.getWidth() / 2 - params.height / 2;
                    params.width = params.height;
                }


            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
                Timber.d("LayoutTypeEnum.BORDER");

                // Takes the margins from the scaled portrait polaroid region and fills the rest of
                // the container, keeping equal margins on opposite sides.
                float scaleFactor = Math.max(flImageContainer.getWidth(), flImageContainer.getHeight()) / (float) Utils.stdBig;

                params.topMargin = (int) (scaleFactor * Utils.imageRegionStandardPortreitPolaroid.top);
                params.leftMargin = (int) (scaleFactor * Utils.imageRegionStandardPortreitPolaroid.left);
                params.width = flImageContainer.getWidth() - (2 * params.leftMargin);
                params.height = flImageContainer.getHeight() - (2 * params.topMargin);

            } else if (mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
                Timber.d("LayoutTypeEnum.DEFAULT");

                params.setMargins(0, 0, 0, 0);
                params.width = flImageContainer.getWidth();
                params.height = flImageContainer.getHeight();

            } else {

                Timber.e("Not expected");
            }
        }

        // Registered before the new params are applied, so the next layout with a real height
        // loads the processed image and the background text, hides the progress and shows the
        // container, all once.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (imageView.getHeight() > 0) {
                    imageViewIsResizing = false;
                    Timber.d("Start put image : %d", System.currentTimeMillis());
                    //Image content
                    loadImage();
                    //Hide progress bar
                    hideProgress();
                    setImageBackground();
                    //Draw mechanism
                    flImageContainer.setVisibility(View.VISIBLE);

                    //Listener
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });


        imageView.setLayoutParams(params);
        // The flag is set after the params change and cleared only by the listener above, which
        // blocks re-entry until that layout lands.
        imageViewIsResizing = true;
        imageView.requestLayout();

    }

    private void setImageBackground() {
        presenter.loadBackgroundWithText();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_filters;
    }
}
