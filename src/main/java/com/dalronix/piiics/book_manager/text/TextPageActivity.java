/*
 * Lets the user place text stickers on one album page and save them into that page's actions.
 * onCreate reads the page position from the intent. On the first start, onStart loads the
 * EditorPic from the current command and draws its background and final bitmap. Each start builds
 * font and color adapters that act directly on the shared StickerView. FOOTER_BAR_STATE (HOME,
 * FONTS or COLORS) decides whether cancel and finish revert or commit a picker choice, or save the
 * page. Saving appends every sticker as a DynamicText to the page's "Texts" list and passes that
 * list to the presenter.
 */
package com.dalronix.piiics.book_manager.text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.Adapters.ColorsRecyclerViewAdapter;
import com.dalronix.piiics.Adapters.FontsRecyclerViewAdapter;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.DynamicText;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.Utils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class TextPageActivity extends BaseActivity<TextPagePresenter> implements TextPageContract.View {
  @BindView(R.id.iv_background)
  ImageView ivBackground;
  @BindView(R.id.ivBlurBackground)
  ImageView ivBlurBackground;
  @BindView(R.id.ivImage)
  ImageView ivImage;
  @BindView(R.id.sticker_view)
  StickerView stickerView;
  @BindView(R.id.custom_font_recycler_view)
  RecyclerView utilElementsRV;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.utils_layout)
  LinearLayout utilsLayoutLL;
  public static final String TAG = TextPageActivity.class.getCanonicalName();
  /**
   * Intent extra that carries the index of the page to edit; start writes it and onCreate reads
   * it.
   */
  private static final String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";
  /**
   * Values for FOOTER_BAR_STATE: HOME shows the action buttons, FONTS and COLORS show the picker
   * list with the matching adapter.
   */
  private static final int HOME = 1;
  private static final int FONTS = 2;
  private static final int COLORS = 3;
  /**
   * Length cap for the add-text dialog input.
   */
  private static final int MAX_INPUT_CHARACTERS = 70;
  /**
   * Multiplier on maxWidthForSticker; the zoom cap is MAX_SCALE * maxWidthForSticker.
   */
  private static final int MAX_SCALE = 2;
  /**
   * Set from Utils.pageHeight in calculateMaxWidthForSticker, so it holds the page height, not a
   * width.
   */
  private int maxWidthForSticker;
  List<Pair<String, Typeface>> customFonts;
  ColorsRecyclerViewAdapter colorsRecyclerViewAdapter;
  FontsRecyclerViewAdapter fontsRecyclerViewAdapter;
  ArrayList<Integer> colors;
  String currentText = "";
  private int FOOTER_BAR_STATE;
  private int defaultposition = 0;
  /**
   * Values restored by cancel in a picker state. onStart sets them to the first color and font,
   * and onFinishClick replaces them with the adapters' selections.
   */
  private int defaultColor;
  private Pair<String, Typeface> defaultTypeFace;
  private int currentPicPosition = 0;
  /**
   * Index into the current command's full page list; it falls back to 1 when the intent has no
   * extra.
   */
  private int mOpenEditorPicPosition;
  private EditorPic editorPic;
  private BitmapFactory.Options options;

  /**
   * Launches the editor for the page at ItemPosition in the current command's page list.
   */
  public static void start(Context context, int ItemPosition) {
    Intent starter = new Intent(context, TextPageActivity.class);
    starter.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, ItemPosition);
    context.startActivity(starter);
  }


  @Override
  protected int getLayoutResource() {
    return R.layout.activity_stickers_text;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mOpenEditorPicPosition = getIntent().getIntExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, 1);
    initToolbar();
    initPresenter();
    // initStickersView also runs on every onStart, so the icons and listener are set again on each
    // start.
    initStickersView();
  }


  @Override
  protected void onStart() {
    super.onStart();
    // The page is fetched only on the first start, because reloadImage clears the sticker view and
    // would drop text placed before the activity went to the background.
    if (editorPic == null) {
      getEditorPicAlbumPage();
      reloadImage();
    }
    // Adapters, defaults and the footer state are rebuilt on each start, so an uncommitted picker
    // choice is lost when the activity restarts.
    initStickersView();
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    utilElementsRV.setLayoutManager(layoutManager);
    customFonts = Utils.getCustomFonts();
    fontsRecyclerViewAdapter = new FontsRecyclerViewAdapter(this, customFonts, stickerView);
    // Needs a non-empty font list; get(0) throws on an empty one, and the same holds for colors
    // below.
    defaultTypeFace = customFonts.get(0);
    colors = getColors();
    colorsRecyclerViewAdapter = new ColorsRecyclerViewAdapter(this, colors, stickerView);
    defaultColor = colors.get(0);
    FOOTER_BAR_STATE = HOME;
    calculateMaxWidthForSticker();
  }

  @Override
  protected void initPresenter() {
    presenter = new TextPagePresenter(this);
  }

  private void initToolbar() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
    TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
    mTitle.setText(getString(R.string.TEXT));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
  }

  /**
   * Gathers every sticker's text, centre, size, color, typeface and angle, keyed to its index in
   * the view, and hands the list to the presenter for rendering.
   */
  private void saveTextStickers() {
    ArrayList<DynamicText> currentDynamicText = new ArrayList<>();
    if (editorPic.actions.get("Texts") != null) {
      // If the page already has a "Texts" list, that same list is appended to, so earlier texts
      // stay and new ones are added after them.
      currentDynamicText = (ArrayList<DynamicText>) editorPic.actions.get("Texts");
    }
    if (!stickerView.getStickers().isEmpty()) {
      for (int i = 0; i < stickerView.getStickers().size(); i++) {
        // Every sticker in the view must be a TextSticker, otherwise this cast throws.
        TextSticker textSticker = (TextSticker) stickerView.getStickers().get(i);
        currentDynamicText.add(new DynamicText(textSticker.getText(), textSticker.getCenterPointXBySource(), textSticker.getCenterPointYBySource(), textSticker.getWidthBySource(), textSticker.getHeightBySource(), textSticker.getTextPaint().getColor(), textSticker.getTextPaint().getTypeface(), textSticker.getTypeFaceName(), i, textSticker.getCurrentAngle()));
      }
    }
    editorPic.showActions();
    // Puts the list back, which also creates the "Texts" entry when the page had none.
    editorPic.actions.put("Texts", currentDynamicText);
    showProgress();
    presenter.operatePhoto(editorPic, currentDynamicText);
  }

  /**
   * Back does not call super; it saves the stickers through the presenter instead of closing
   * directly.
   */
  @Override
  public void onBackPressed() {
    saveTextStickers();
  }

  @Override
  protected String getTag() {
    return TAG;
  }

  private ArrayList<Integer> getColors() {
    // Order follows the piiicsColors resource array, and its first entry becomes the default
    // color.
    int[] intColors = this.getResources().getIntArray(R.array.piiicsColors);

    ArrayList<Integer> colorList = new ArrayList<>();
    for (int intColor : intColors) {
      Timber.i(TAG, "color : " + intColor);
      colorList.add(intColor);
    }

    return colorList;
  }

  private void initStickersView() {
    stickerView.configDefaultIcons();
    // Gives the sticker view the page dimensions, the same values used for the zoom cap.
    stickerView.setImagePolygon(Utils.pageWidth, Utils.pageHeight);
    BitmapStickerIcon deleteIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_remove_sticker_black_16dp), BitmapStickerIcon.LEFT_TOP);
    deleteIcon.setIconEvent(new DeleteIconEvent());

    // 3 is the bottom-right corner
    BitmapStickerIcon scaleIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_resize_sticker_16dp), 3);
    scaleIcon.setIconEvent(new ZoomIconEvent());

    stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon));

    stickerView.setLocked(false);
    stickerView.setConstrained(true);

    stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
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
        // Compares the sticker's current longer side with twice the page height.
        float currentLongerSide = Math.max(sticker.getCurrentWidth(), sticker.getCurrentHeight());
        // Example: pageHeight 1000 gives a cap of 2000. A sticker zoomed to 2400 by 600 has a
        // longer side of 2400, which is over 2000, so it is shrunk back.
        boolean isStickerGreaterThanMaxWidth = currentLongerSide > maxWidthForSticker * MAX_SCALE;
        if (isStickerGreaterThanMaxWidth) {
          // Resetting the matrix drops the sticker's earlier position, rotation and scale before
          // the capped scale is applied.
          stickerView.getCurrentSticker().getMatrix().reset();
          // The factor is based on the intrinsic width, not the longer side. With a width of 500
          // it is 2000 / 500 = 4, and the height also grows by 4.
          float scaleFactor = ((float) maxWidthForSticker * MAX_SCALE) / (float) stickerView.getCurrentSticker().getWidth();
          stickerView.getCurrentSticker().getMatrix().postScale(scaleFactor, scaleFactor);
          stickerView.invalidate();
          float stickerWidth = scaleFactor * (float) stickerView.getCurrentSticker().getWidth();
          float stickerHeight = scaleFactor * (float) stickerView.getCurrentSticker().getHeight();
          // Centres the rescaled sticker in the sticker view by offsetting it by half the leftover
          // width and height.
          stickerView.getCurrentSticker().getMatrix().postTranslate((stickerView.getWidth() - stickerWidth) / 2, (stickerView.getHeight() - stickerHeight) / 2);
          stickerView.invalidate();
        }
      }

      @Override
      public void onStickerFlipped(@NonNull Sticker sticker) {
        Timber.d(TAG, "onStickerFlipped");
      }

      @Override
      public void onStickerDoubleTapped(@NonNull Sticker sticker) {
        Timber.d(TAG, "onDoubleTapped: double tap will be with two click");
      }

      @Override
      public void onStickerTouchedDown(@NonNull Sticker sticker) {
        Timber.d(TAG, "onStickerTouchedDown: double tap will be with two click");
      }
    });

  }


  @OnClick(R.id.cancel_button)
  public void onCancelClick() {
    // In a picker state, cancel reverts the current sticker's font or color to the last committed
    // default. In HOME it acts like finish, which saves.
    if (FOOTER_BAR_STATE != HOME) {
      Sticker currentSticker = stickerView.getCurrentSticker();
      // Also skips the revert when no sticker is selected, because instanceof is false for null.
      if (currentSticker instanceof TextSticker) {
        if (FOOTER_BAR_STATE == FONTS) {
          ((TextSticker) currentSticker).setTypeface(defaultTypeFace.second, defaultTypeFace.first);
        } else if (FOOTER_BAR_STATE == COLORS) {
          ((TextSticker) currentSticker).setTextColor(defaultColor);
        }
        // Replaces the sticker with itself so the view redraws the reverted look.
        stickerView.replace(currentSticker);
      }
      utilsLayoutLL.setVisibility(View.VISIBLE);
      utilElementsRV.setVisibility(View.GONE);
      FOOTER_BAR_STATE = HOME;

    } else {
      onFinishClick();
    }
  }

  @OnClick(R.id.finish_button)
  public void onFinishClick() {
    if (FOOTER_BAR_STATE != HOME) {
      // Both adapters' selections are committed whichever picker was open, making them the values
      // cancel later reverts to.
      defaultTypeFace = fontsRecyclerViewAdapter.getSelectedTypeFace();
      defaultColor = colorsRecyclerViewAdapter.getSelectedColor();
      defaultposition = fontsRecyclerViewAdapter.getPositionfont();
      utilsLayoutLL.setVisibility(View.VISIBLE);
      utilElementsRV.setVisibility(View.GONE);
      FOOTER_BAR_STATE = HOME;
    } else {
      saveTextStickers();
    }
  }

  @OnClick(R.id.delete_all_layout)
  public void onDeleteAllClick() {
    // Drops the saved texts from the page and lets the presenter remove them; the on-screen
    // stickers are left to the presenter's response.
    editorPic.actions.remove("Texts");
    presenter.removeTextStickers(editorPic);
  }

  @OnClick(R.id.add_text_layout)
  public void onAddTextClick() {
    AlertDialog.Builder builder;
    // On API 21 and later the dialog uses the light Material alert theme; older versions use the
    // activity theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(this);
    }
    builder.setTitle(R.string.ADD_TEXT);
    final EditText input = new EditText(this);
    input.setTextColor(Color.BLACK);
    input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_CHARACTERS)});
    // The length filter and single line keep sticker text to one line of at most 70 characters.
    input.setMaxLines(1);
    builder.setView(input);

    builder.setPositiveButton(R.string.ADD_ACTION, (dialog, which) -> {
      // Empty input closes the dialog without adding a sticker.
      if (TextUtils.isEmpty(input.getText())) {
        return;
      }
      currentText = input.getText().toString();
      // New stickers always start in black with the first font, not with the committed defaults.
      Pair<String, Typeface> defaultTypeface = customFonts.get(0);
      TextSticker textSticker = new TextSticker(getInitialContext());
      textSticker.setText(input.getText().toString());
      textSticker.setTextColor(Color.BLACK);
      textSticker.setTypeface(defaultTypeface.second, defaultTypeface.first);
      textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
      // Called after text, color, typeface and alignment are set, so it measures the final text.
      textSticker.resizeText();
      stickerView.addSticker(textSticker);
    });

    builder.setNegativeButton(R.string.CANCEL,
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      });

    builder.show();
  }

  @OnClick(R.id.add_font_layout)
  public void onAddFontClick() {
    // Swaps the action buttons for the picker list. cancel or finish swaps them back and returns
    // to HOME.
    utilsLayoutLL.setVisibility(View.GONE);
    utilElementsRV.setVisibility(View.VISIBLE);
    utilElementsRV.setAdapter(fontsRecyclerViewAdapter);
    FOOTER_BAR_STATE = FONTS;
  }

  @OnClick(R.id.add_color_layout)
  public void onAddColorClick() {
    utilsLayoutLL.setVisibility(View.GONE);
    utilElementsRV.setVisibility(View.VISIBLE);
    utilElementsRV.setAdapter(colorsRecyclerViewAdapter);
    FOOTER_BAR_STATE = COLORS;
  }

  private void calculateMaxWidthForSticker() {
    maxWidthForSticker = Utils.pageHeight;
  }

  private EditorPic getEditorPicAlbumPage() {
    // Reads the page from the CommandHandler singleton's current command; an index out of range
    // throws.
    editorPic = CommandHandler.get().currentCommand.getFullEditorPics().get(mOpenEditorPicPosition);
    return editorPic;
  }

  @Override
  public void reloadImage() {
    // Clears every sticker before drawing the images; onStart calls this only while editorPic is
    // still null.
    stickerView.removeAllStickers();
    GlideApp.with(ivBackground).load(editorPic.getBackgroundReference().getBackgroundFilePath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBackground);
    // The final bitmap skips both caches so a re-rendered file at the same path is read fresh,
    // while the background is fully disk-cached and center-cropped.
    GlideApp.with(ivImage).load(editorPic.getFinalBitmapPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivImage);
  }


}
