/*
 * Lets the user place stickers over one creation photo. It reads the photo id, pack id and pack
 * name from the launching intent, asks the presenter for the photo record and the pack's items,
 * and shows those items in a horizontal list. Layout runs in stages driven by global-layout
 * listeners: the outer container is sized to the content dimensions, then the photo view is sized
 * and placed for the record's photo type and layout type, and only then are the processed photo
 * and the background requested. Stored stickers are rebuilt on the sticker view from their width,
 * centre percentages and angle, and tapping a list item adds a new one. Back, the select button
 * and the up arrow all pass the current stickers to the presenter to save, and the activity
 * finishes when the presenter calls onSavedDataAndGoBack.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class StickerActivity extends BaseEditorActivity<StickerPresenter> implements
    StickerContract.View, StickerVH.IOStickerItemClickListener{
  public static final String TAG = com.dalronix.piiics.editor_print_v2.stickers.StickerActivity.class.getName();

  /**
   * Extra keys shared by start, startForResult and onCreate, so the writer and the reader must
   * keep using the same constants.
   */
  private static final String EXTRA_INTENT_PARAM_ID_CREATION_PHOTO = "EXTRA_INTENT_PARAM_ID_CREATION_PHOTO";
  private static final String EXTRA_INTENT_PARAM_ID_STICKER_PACK = "EXTRA_INTENT_PARAM_ID_STICKER_PACK";
  private static final String EXTRA_INTENT_PARAM_ID_STICKER_PACK_NAME = "EXTRA_INTENT_PARAM_ID_STICKER_PACK_NAME";

  /**
   * The pack id is widened to long because onCreate reads it with getLongExtra, which would return
   * the default 0 for an extra stored as an int.
   */
  public static void start(Context context, Long creationPhotoId, int stickerPackId, String stickerName) {
    Intent starter = new Intent(context, StickerActivity.class);
    starter.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, creationPhotoId);
    starter.putExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK, (long) stickerPackId);
    starter.putExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK_NAME, stickerName);
    context.startActivity(starter);
  }

  /**
   * Same extras as start, but the caller gets a result back; onSavedDataAndGoBack fills it with
   * the RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER flag.
   */
  public static void startForResult(AppCompatActivity context, int requestCode, Long creationPhotoId, long stickerPackId, String stickerName) {
    Intent starter = new Intent(context, StickerActivity.class);
    starter.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, creationPhotoId);
    starter.putExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK, stickerPackId);
    starter.putExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK_NAME, stickerName);
    context.startActivityForResult(starter, requestCode);
  }

  private long mIdStickerPack;
  private String mStickerPackName;
  private Long mIdCreationPhoto;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.image_viewer)
  public ImageView imageView;

  @BindView(R.id.flImageContainer)
  FrameLayout flImageContainer;

  @BindView(R.id.flContentPolygon)
  FrameLayout flContentPolygon;

  @BindView(R.id.rvList) 
  RecyclerView rvList;

  @BindView(R.id.vStickerView)
  StickerView vStickerView;

  @BindView(R.id.btnSelect)
  Button btnSelect;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.ivBackground)
  public ImageView ivBackground;

  StickersAdapter adapter;

  byte[] bitmapBackground;
  /**
   * True from the moment new layout params are applied to the photo view until that view reports a
   * non-zero height; calculateCropViewParams does nothing while it is set.
   */
  private boolean imageViewIsResizing;
  /**
   * Set while the image container is waiting to reach contentWidth by contentHeight, so a later
   * initImageContainer call with a matching width skips another resize even if the height has not
   * caught up yet.
   */
  private boolean imageContainerIsResizing;
  /**
   * Multiplied by the smaller image polygon value to get the largest side a sticker may keep after
   * a zoom gesture.
   */
  private final float MAX_SCALE = 2.5f;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mIdCreationPhoto = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, 0L);
    mIdStickerPack = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK, 0);
    mStickerPackName = getIntent().getStringExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK_NAME);

    // A missing photo id reads as 0, and a missing name reads as empty; either case opens the
    // splash screen, and the rest of onCreate still runs.
    if(mIdCreationPhoto==0 || TextUtils.isEmpty(mStickerPackName)) {
      //error. Go back to initial screen
      SplashActivityKotlin.start(this, true);
    }

    initToolbar();
    initPresenter();

    // initImageContainer needs both a laid-out polygon and the loaded photo record; it is also
    // called from onLoadData and returns early until both exist, so whichever of the two calls
    // comes second does the work. The listener removes itself after the first pass with a non-zero
    // size.
    flContentPolygon.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            if (flContentPolygon.getWidth() > 0 && flContentPolygon.getHeight() > 0) {
                initImageContainer();
              flContentPolygon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          }
        });

    // Stickers are placed by percentages of the sticker view, so this waits for a height;
    // insertStickerContent itself still returns early until the record and contentWidth are set.
    vStickerView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            if (vStickerView.getHeight() > 0 ) {
              Timber.d("onGlobalLayout stickerView");
              if (mCreationPhotoBean != null) initStickersView();
              insertStickerContent();
              vStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          }
        });

    // Called after both listeners are registered; the presenter answers through onLoadData.
    presenter.loadData(mIdStickerPack, mIdCreationPhoto);
  }

  @Override
  protected void initPresenter() {
    presenter = new StickerPresenter(this);
  }

  private void initToolbar() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);

    setToolbarTitleAndIcon(mStickerPackName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? R.drawable.ic_stickers_colored_24dp : R.drawable.ic_stickers_colored);

    setSupportActionBar(toolbar);
    // The built-in title is hidden because the toolbar_title TextView shows the pack name instead.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }

  /**
   * With an icon, the title gets a leading space so the text does not touch the left compound
   * drawable; a null icon leaves the text as is.
   */
  private void setToolbarTitleAndIcon(String title, Integer iconRes) {
    TextView text = toolbar.findViewById(R.id.toolbar_title);
    if (iconRes != null) {
      text.setText(" " + title);
      text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    } else {
      text.setText(title);
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_stickers;
  }

  @Override
  protected String getTag() {
    return TAG;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The sticker view's on-screen rectangle is compared with raw screen coordinates; a touch
    // outside it calls detectOutsideClick, and the event is still dispatched as usual.
    Rect outRect = new Rect();
    vStickerView.getGlobalVisibleRect(outRect);
    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
      vStickerView.detectOutsideClick();
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override public void onLoadData(CreationPhotoBean creationPhotoBean, List<StickerDataItem> stickerDataItems) {
    // Stored first because initImageContainer and initStickersView both read it.
    this.mCreationPhotoBean = creationPhotoBean;
    adapter = new StickersAdapter(this, stickerDataItems, this);
    rvList.setAdapter(adapter);
    rvList.setHasFixedSize(true);
    rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    initImageContainer();
    initStickersView();
  }

  /**
   * Returns early until the polygon has a height and the record is loaded. If the container
   * already has the content size, it goes straight on to the photo view and the stickers;
   * otherwise it resizes the container and does that work from a layout listener once both
   * dimensions match.
   */
  private void initImageContainer() {
    int polygonHeight = flContentPolygon.getHeight();
    
    if(polygonHeight <= 0 || mCreationPhotoBean==null) {
      Timber.d("Return !!!!!!!!!!!!!!!!!"); Timber.d(String.valueOf(polygonHeight)); Timber.d(mCreationPhotoBean+"");
      return;
    }

    Timber.d("Return !!!!!!!!!!!!!!!!!  Goooooo");
    // Sets contentWidth and contentHeight, which the size checks below compare against.
    calculatePhotoParams(flContentPolygon);
    if (flImageContainer.getWidth() == contentWidth
        && (flImageContainer.getHeight() == this.contentHeight || imageContainerIsResizing)) {
      flImageContainer.setVisibility(View.VISIBLE);
      calculateCropViewParams();
      insertStickerContent();
    } else {
      // The listener is registered before the new params are applied, so the layout pass they
      // trigger is seen; it clears the flag and removes itself only when both dimensions match
      // exactly.
      imageContainerIsResizing = true;
      flImageContainer.getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation") @Override public void onGlobalLayout() {
              if (flImageContainer.getHeight() == contentHeight
                  && flImageContainer.getWidth() == contentWidth) {
                imageContainerIsResizing = false;
                calculateCropViewParams();
                insertStickerContent();
                flImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              }
            }
          });
      FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) flImageContainer.getLayoutParams();
      params.width = contentWidth;
      params.height = contentHeight;
      flImageContainer.setLayoutParams(params);
      flImageContainer.requestLayout();
    }
  }

  /**
   * Sets the photo view's margins and size inside the image container from the photo type, layout
   * type and orientation, then waits for the view to be laid out before loading any images.
   */
  private void calculateCropViewParams() {
    if (imageViewIsResizing) return;
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) imageView.getLayoutParams();

    if(mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE){
      if(mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.POLAROID){
        Timber.d("LayoutTypeEnum.POLAROID");
        int width = flImageContainer.getWidth();
        float margin = 80;
        // The top and side margins are the same: 80 scaled from stdSmall to the container width.
        // The photo takes the remaining width, and its height is three quarters of that width.
        int topMargin = (int) (margin / Utils.stdSmall * width);
        int sideMargin = topMargin;
        width-=sideMargin*2;

        params.topMargin = topMargin;
        params.leftMargin = sideMargin;
        params.width = width;
        params.height = (int) (width * 3f / 4f);
      }
      else if(mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.ROUND){
        Timber.d("LayoutTypeEnum.ROUND");
        int width = flImageContainer.getWidth();
        // For a 1000 px container: margin 100, top and left margins 50 each, and a 900 by 900
        // photo.
        int margin = (int) (((float)width) * 0.1f);
        float topMargin = ((float)margin) / 2;
        float sideMargin = topMargin;

        params.topMargin = Math.round(topMargin);
        params.leftMargin = Math.round(sideMargin);
        params.width = width - margin;
        params.height = params.width;
      }
      else if(mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.BORDER) {
        Timber.d("LayoutTypeEnum.BORDER");
        int width = flImageContainer.getWidth();
        float margin = 80;
        // Same margin formula as the square polaroid case, but the photo stays square instead of
        // 4:3.
        int sideMargin = (int) (margin / Utils.stdSmall * width);

        params.topMargin = sideMargin;
        params.leftMargin = sideMargin;
        params.width = width - sideMargin * 2;
        params.height = params.width;
      }
      else if(mCreationPhotoBean.getLayoutType() == LayoutTypeEnum.DEFAULT) {
        Timber.d("LayoutTypeEnum.BORDER");
        // The photo fills the whole container.
        params.setMargins(0,0,0,0);
        params.width = flImageContainer.getWidth();
        params.height = flImageContainer.getHeight();
      }
      else
        Timber.e("Not expected");
    }
    else {
      switch (this.mCreationPhotoBean.getLayoutType()){
        case ROUND:
          Timber.d("LayoutTypeEnum.ROUND");

          // Ten percent of the longer container side. A portrait 800 by 1200 container gives
          // margin 120, left margin 60, width 680, top margin 600 - 340 = 260 and height 680,
          // which centres a square vertically.
          int margin = (int) (Math.max(flImageContainer.getWidth(),
              flImageContainer.getHeight()) * 0.1f);

          if(this.mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT){
            params.leftMargin = margin /2;
            params.width = flImageContainer.getWidth() - margin;

            params.topMargin = flImageContainer.getHeight()/2 - params.width/2;
            params.height = params.width;
          }
          else{
            params.topMargin = margin /2;
            params.height = flImageContainer.getHeight() - margin;

            params.leftMargin = flImageContainer.getWidth()/2 - params.height/2;
            params.width = params.height;
          }

          break;
        case POLAROID:
          Timber.d("LayoutTypeEnum.POLAROID");
          // The standard polaroid region is scaled by the longer container side over stdBig. The
          // margins come from the portrait region in both orientations; only the width and height
          // switch to the landscape region.
          float scale = (float) Math.max(flImageContainer.getWidth(),
              flImageContainer.getHeight()) / Utils.stdBig;

          params.topMargin =
              (int) (Utils.imageRegionStandardPortreitPolaroid.top * scale);
          params.leftMargin =
              (int) (Utils.imageRegionStandardPortreitPolaroid.left * scale);

          if (this.mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
            params.width = (int) (Utils.imageRegionStandardPortreitPolaroid.width() * scale);
            params.height = (int) (Utils.imageRegionStandardPortreitPolaroid.height() * scale);
          } else {
            params.width = (int) (Utils.imageRegionStandardLandscapePolaroid.width() * scale);
            params.height = (int) (Utils.imageRegionStandardLandscapePolaroid.height() * scale);
          }

          break;
        case BORDER:
          Timber.d("LayoutTypeEnum.BORDER");
          // Margins are taken from the same scaled polaroid region, and the size is whatever is
          // left after subtracting them on both sides.
          scale = (float) Math.max(flImageContainer.getWidth(),
              flImageContainer.getHeight()) / Utils.stdBig;

          params.topMargin =
              (int) (Utils.imageRegionStandardPortreitPolaroid.top * scale);
          params.leftMargin =
              (int) (Utils.imageRegionStandardPortreitPolaroid.left * scale);

          params.width = flImageContainer.getWidth() - params.leftMargin * 2;
          params.height = flImageContainer.getHeight() - params.topMargin * 2;

          break;
        case DEFAULT:
          Timber.d("LayoutTypeEnum.DEFAULT");
          params.setMargins(0,0,0,0);
          params.width = flImageContainer.getWidth();
          params.height = flImageContainer.getHeight();
          break;
        default:
          Timber.e("Not expected");
          break;
      }
    }

    // Registered before the params are applied. Once the photo view has a height it clears the
    // resize flag, asks for the processed photo and the background, hides progress and shows the
    // container, then removes itself.
    imageView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @SuppressWarnings("deprecation") @Override public void onGlobalLayout() {
            if (imageView.getHeight() > 0) {
              imageViewIsResizing = false;
              Timber.d("Start put image : %d", System.currentTimeMillis());
              loadImage();
              hideProgress();
              setImageBackground();
              flImageContainer.setVisibility(View.VISIBLE);
              imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          }
        });
    imageView.setLayoutParams(params);
    // Set after the params so that any repeated call before this layout finishes returns at the
    // top of the method.
    imageViewIsResizing = true;
    imageView.requestLayout();
  }

  private void insertStickerContent() {
    // Placement needs both the record and the computed content width; until then this does
    // nothing, and a later layout callback retries.
    if(mCreationPhotoBean == null || contentWidth == 0) {
      Timber.d("Parasha");
      return;
    }
    insertStickerInView(mCreationPhotoBean.getStickers());
  }

  /**
   * Rebuilds the sticker view from stored records. Existing stickers are always removed first, so
   * an empty list leaves the view blank, and repeated calls do not create duplicates.
   */
  private void insertStickerInView(List<CreationPhotoStickerBean> list) {
    vStickerView.removeAllStickers();
    if (list.isEmpty()) return;

    // Sorts the given list in place by index, so stickers are added in ascending index order.
    Collections.sort(list, (d1, d2) ->  Integer.compare(d1.getIndex(), d2.getIndex()));

    for (CreationPhotoStickerBean stickerData : list) {
      Timber.d("insertStickerInView data: %s", stickerData.toString());
      // Only the file path of the first entry in each record's sticker list is used. The decoded
      // image is reduced with generateThumbnail(…, 400) before it is wrapped as a drawable.
      Bitmap originalImage = BitmapFactory.decodeFile(stickerData.getStickers().get(0).getStickerFilePath());
      Bitmap thumbImage = TransformationHandler.generateThumbnail(originalImage, 400);
      Drawable stickerImage = new BitmapDrawable(getResources(), thumbImage);
      DrawableSticker drawableSticker = new DrawableSticker(stickerImage);
      // The sticker keeps its stored record as its source, which the saved sticker list can carry
      // back to the presenter.
      drawableSticker.setSource(stickerData);
      // Restores size, position and rotation as stored: width, centre X and Y as percentages of
      // the view, and angle.
      vStickerView.addStickerPercentMode(drawableSticker, stickerData.getWidth(),
          stickerData.getOriginCenterPointXPercent(),
          stickerData.getOriginCenterPointYPercent(), stickerData.getAngle());
    }
    vStickerView.invalidate();
    vStickerView.detectOutsideClick();
  }

  /**
   * Adds a fresh sticker from the list with the view's default placement. It carries the database
   * id of the chosen item rather than a stored record.
   */
  @Override public void onClickSticker(String stickersFolderPath, long dbId) {
    Bitmap originalImage = BitmapFactory.decodeFile(stickersFolderPath);
    Bitmap thumbImage = TransformationHandler.generateThumbnail(originalImage, 400);
    Drawable stickerImage = new BitmapDrawable(getResources(), thumbImage);
    DrawableSticker drawableSticker = new DrawableSticker(stickerImage);
    drawableSticker.setIdStickerDB(dbId);
    vStickerView.addSticker(drawableSticker);
  }

  @Override
  public boolean onSupportNavigateUp() {
    Timber.d("Run onSupportNavigateUp");
    // Saves with the close-previous flag false and returns false; the activity closes only when
    // the presenter calls onSavedDataAndGoBack.
    presenter.saveCreationPhotoAndStickers(vStickerView.getStickers(), false);
    return false;
  }

  @Override
  public void onBackPressed() {
    Timber.d("Run onBackPressed");
    // super is not called, so back never finishes the activity directly; it finishes through
    // onSavedDataAndGoBack with the flag true.
    presenter.saveCreationPhotoAndStickers(vStickerView.getStickers(), true);
  }

  @OnClick(R.id.btnSelect)
  public void onClickSelect() {
    // The select button takes the same save-and-close path as back.
    onBackPressed();
  }

  /**
   * Sets the delete and zoom icons, the image polygon that bounds sticker sizes, and a listener
   * that shrinks oversized stickers after a zoom.
   */
  private void initStickersView() {
    vStickerView.configDefaultIcons();

    int margin1, margin2;
    // Square photos use stdSmall for both polygon values; portrait uses stdSmall then stdBig, and
    // landscape uses the reverse.
    if(mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
      margin1 = Utils.stdSmall;
      margin2 = Utils.stdSmall;
    }
    else {
      margin1 = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdSmall : Utils.stdBig;
      margin2 = mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT ? Utils.stdBig : Utils.stdSmall;
    }
    vStickerView.setImagePolygon(margin1, margin2);

    BitmapStickerIcon deleteIcon =
        new BitmapStickerIcon(getDrawable(R.drawable.ic_remove_sticker_black_16dp),
            BitmapStickerIcon.LEFT_TOP);
    deleteIcon.setIconEvent(new DeleteIconEvent());
    BitmapStickerIcon zoomIcon =
        new BitmapStickerIcon(getDrawable(R.drawable.ic_resize_sticker_16dp),
            BitmapStickerIcon.RIGHT_BOTTOM);
    zoomIcon.setIconEvent(new ZoomIconEvent());
    // Delete sits on the top-left corner and zoom on the bottom-right; these are the only two
    // icons set.
    vStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));
    vStickerView.setLocked(false);
    vStickerView.setConstrained(true);
    vStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
      @Override public void onStickerAdded(Sticker sticker) {
      }

      @Override public void onStickerClicked(Sticker sticker) {
      }

      @Override public void onStickerDeleted(Sticker sticker) {
      }

      @Override public void onStickerDragFinished(Sticker sticker) {
      }

      @Override public void onStickerTouchedDown(Sticker sticker) {
      }

      @Override public void onStickerZoomFinished(Sticker sticker) {
        Timber.d("onStickerZoomFinished %s", sticker.toString());

        // With polygon values 1000 and 1500 the limit is 1000 * 2.5 = 2500. A sticker 3000 by 2000
        // gives a current value of 3000, so it is scaled by 2500 / 3000 ≈ 0.83 down to a longest
        // side of 2500.
        float maxValue =
            Math.min(vStickerView.getImagePolygon()[0], vStickerView.getImagePolygon()[1])
                * MAX_SCALE;

        float currentValue = Math.max(sticker.getCurrentWidth(), sticker.getCurrentHeight());

        if (maxValue < currentValue) {

          float newScale = maxValue / currentValue;
          sticker.getMatrix().postScale(newScale, newScale);

          // The bounds are read after the scale, so the offset moves the shrunk sticker's centre
          // to the centre of the sticker view.
          sticker.getMatrix().postTranslate(
              vStickerView.getWidth() / 2f - sticker.getMappedBound().centerX(),
              vStickerView.getHeight() / 2f - sticker.getMappedBound().centerY());

          vStickerView.invalidate();
        }
      }

      @Override public void onStickerFlipped(Sticker sticker) {
      }

      @Override public void onStickerDoubleTapped(Sticker sticker) {
      }
    });
  }

  private void loadImage() {
    // The presenter returns the photo through onLoadCropProcessedPhoto.
    presenter.loadCropProcessedImage(mCreationPhotoBean);
  }

  @Override public void onLoadCropProcessedPhoto(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }

  private void setImageBackground() {
    // The presenter returns the background through onLoadBackgroundWithText, and that bitmap goes
    // only to ivBackground.
    presenter.loadBackgroundWithText();
  }

  @Override public void onLoadBackgroundWithText(Bitmap bitmapBackground) {
    ivBackground.setImageBitmap(bitmapBackground);
  }

  /**
   * Returns RESULT_OK with the flag under RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER and closes; this is
   * where every save path ends.
   */
  @Override public void onSavedDataAndGoBack(boolean isNeedToClosePreviousActivity) {
    Timber.d("Close previous activity %s", isNeedToClosePreviousActivity);
    Intent data = new Intent();
    data.putExtra("RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER", isNeedToClosePreviousActivity);
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
