/*
 * Edits the stickers on one page of the current book, using stickers from one pack. onCreate finds
 * the page by position and sets up a StickerView sized in page pixels, while the presenter loads
 * the pack into a horizontal list. Once the container has a width, it gets the page's proportions
 * and the page's existing stickers are placed. A tap on an unlocked sticker adds it to the view,
 * and the delete cell clears both the view and the page's "Stickers" entry. Back, up and save all
 * run onBackPressed, which turns every view sticker into a Sticker in page pixels, stores the list
 * on the page and calls the presenter's operatePhoto; onSavedDataAndGoBack then saves the command
 * and returns RESULT_OK.
 */
package com.dalronix.piiics.book_manager.stickers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.databinding.ActivityPageStickersBinding;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.TransformationHandler;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Stickers of one pack on a book page: the page's stickers can be moved, scaled and removed, the
 * pack's stickers added; saving draws them on the page. The sticker view has the page's shape, so
 * a sticker's place in page pixels follows from its place in the view.
 */
public class StickerPageActivity extends BaseActivity<StickerPagePresenter> implements StickerPageContract.View,
        StickerVH.IOStickerItemClickListener, DeleteStickersVH.IOStickerRemoveClickListener,
        UnlockDesignModeFragmentKotlin.IOUnlockDesignMode {

    public static final String TAG = StickerPageActivity.class.getName();
    /**
     * Lets the caller's result handler recognise this screen's result.
     */
    public static final int REQUEST_CODE = 7704;

    private static final String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";
    private static final String EXTRA_INTENT_PARAM_ID_STICKER_PACK = "EXTRA_INTENT_PARAM_ID_STICKER_PACK";
    /**
     * Sticker pictures are shown at most this many pixels wide or high.
     */
    private static final int THUMBNAIL_SIZE = 400;

    /**
     * A position outside the current command's page list makes onCreate send the user to the
     * splash screen instead.
     */
    public static void startForResult(AppCompatActivity context, int picturePosition, long stickerPackId) {
        Intent intent = new Intent(context, StickerPageActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, picturePosition);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK, stickerPackId);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    private ActivityPageStickersBinding binding;
    private EditorPic page;
    private StickersAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_page_stickers;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void initPresenter() {
        presenter = new StickerPagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPageStickersBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // A missing extra reads as -1 and fails the check; the presenter and views are set up only
        // for a valid page.
        int position = getIntent().getIntExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, -1);
        if (CommandHandler.get().currentCommand == null || position < 0
                || position >= CommandHandler.get().currentCommand.getFullEditorPics().size()) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        page = CommandHandler.get().currentCommand.getFullEditorPics().get(position);
        initPresenter();
        initToolbar();
        initStickersView();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Save and back share one path: onBackPressed collects the stickers and starts saving.
        binding.btnSaveSticker.setOnClickListener(v -> onBackPressed());
        binding.btnUnlock.setOnClickListener(v -> onClickUnlockDesign());
        binding.tvTopToastButtonOk.setOnClickListener(v -> binding.flTopNotifier.setVisibility(View.GONE));

        // The page is shown in its own shape, as wide as the room allows; the page's stickers are
        // placed once the view has that size.
        binding.flContentPolygon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes with width 0 are ignored, and the listener is removed first so the
                // layout pass caused by setLayoutParams does not run this again. Multiplying
                // before dividing keeps integer precision: a container 1080 wide, for a page 2000
                // wide and 1500 high, gets a height of 1080 * 1500 / 2000 = 810.
                if (binding.flContentPolygon.getWidth() > 0) {
                    binding.flContentPolygon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams params = binding.flContentPolygon.getLayoutParams();
                    params.height = binding.flContentPolygon.getWidth() * Utils.pageHeight / Utils.pageWidth;
                    binding.flContentPolygon.setLayoutParams(params);
                    // Existing stickers are added only after the view has its final size.
                    insertPageStickers();
                }
            }
        });
        reloadImage();
        showProgress();
        // A missing pack id reads as 0.
        presenter.loadData(getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_STICKER_PACK, 0L));
    }

    private void initToolbar() {
        binding.toolbarTitle.setText(getString(R.string.STICKERS));
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initStickersView() {
        StickerView stickerView = binding.vStickerView;
        stickerView.configDefaultIcons();
        // Gives the view the page size in pixels; the BySource getters in onBackPressed report
        // positions in that frame, and insertPageStickers divides by the same size.
        stickerView.setImagePolygon(Utils.pageWidth, Utils.pageHeight);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_remove_sticker_black_16dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(getDrawable(R.drawable.ic_resize_sticker_16dp), BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // Replaces the default icons set up above with just two: delete at the top left and resize
        // at the bottom right.
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * The stickers the page already has, where they are on the page.
     */
    private void insertPageStickers() {
        // The view is cleared first so a second call cannot add the stickers twice.
        binding.vStickerView.removeAllStickers();
        Object stickers = page.actions.get("Stickers");
        // No entry, or one that is not a List, means the page has no stickers to show.
        if (!(stickers instanceof List)) {
            return;
        }
        for (Object item : (List<?>) stickers) {
            // Each element must be a Sticker; anything else throws ClassCastException.
            Sticker sticker = (Sticker) item;
            if (sticker.getStickerFile() == null) {
                continue;
            }
            DrawableSticker drawableSticker = newDrawableSticker(sticker.getStickerFile().getAbsolutePath());
            // Keeping the page's own Sticker as the source lets onBackPressed update that object
            // instead of making a new one.
            drawableSticker.setSource(sticker);
            // The saved centre is divided by the page size to give the position within the page,
            // and the width and angle are restored as saved.
            binding.vStickerView.addStickerPercentMode(drawableSticker, sticker.width,
                    sticker.x / Utils.pageWidth, sticker.y / Utils.pageHeight, sticker.arg);
        }
        binding.vStickerView.detectOutsideClick();
    }

    private DrawableSticker newDrawableSticker(String path) {
        // A sticker image is decoded in full, then shrunk to fit THUMBNAIL_SIZE before it is drawn
        // in the view.
        Bitmap thumbnail = TransformationHandler.generateThumbnail(BitmapFactory.decodeFile(path), THUMBNAIL_SIZE);
        return new DrawableSticker(new BitmapDrawable(getResources(), thumbnail));
    }

    @Override
    public void onLoadData(List<StickerDataItem> stickers) {
        adapter = new StickersAdapter(this, stickers, this, this);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void onClickSticker(StickerDataItem data) {
        // A locked sticker is not added; the save button gives way to the unlock button.
        if (!data.isDesignEnabled()) {
            binding.btnSaveSticker.setVisibility(View.GONE);
            binding.btnUnlock.setVisibility(View.VISIBLE);
            return;
        }
        DrawableSticker drawableSticker = newDrawableSticker(data.getEntity().getStickerFilePath());
        // The pack entity is the source; onBackPressed casts any source that is not a Sticker to
        // StickerEntityKotlin, so these are the only two kinds a view sticker may carry.
        drawableSticker.setSource(data.getEntity());
        binding.vStickerView.addSticker(drawableSticker);
    }

    @Override
    public void onClickRemoveSticker() {
        binding.vStickerView.removeAllStickers();
        // The entry is removed from the page at once, not only when leaving.
        page.actions.remove("Stickers");
        presenter.removeStickers(page);
    }

    /**
     * The page as it is without its stickers (the crop file), on its background.
     */
    @Override
    public void reloadImage() {
        GlideApp.with(binding.ivBackground)
                .load(page.getBackgroundReference().getBackgroundFilePath())
                .centerCrop()
                .into(binding.ivBackground);
        GlideApp.with(binding.ivImage)
                .load(page.getCropBitmapPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivImage);
    }

    /**
     * Leaving saves the stickers of the view as the page's stickers, in page pixels, and draws the
     * page again.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself; finishing
        // happens in onSavedDataAndGoBack.
        ArrayList<Sticker> stickers = new ArrayList<>();
        for (com.xiaopo.flying.sticker.Sticker viewSticker : binding.vStickerView.getStickers()) {
            Sticker sticker;
            if (viewSticker.getSource() instanceof Sticker) {
                sticker = (Sticker) viewSticker.getSource();
            } else {
                // A sticker new from the pack becomes a Sticker built from its entity, with a null
                // server or category id stored as 0.
                StickerEntityKotlin entity = (StickerEntityKotlin) viewSticker.getSource();
                sticker = new Sticker();
                sticker.setId(entity.getIdServer() == null ? 0L : entity.getIdServer());
                sticker.setCategoryId(entity.getIdCategory() == null ? 0 : entity.getIdCategory().intValue());
                sticker.setName(entity.getName());
                sticker.setPriceStr(String.valueOf(entity.getPrice()));
                sticker.setStickerFile(new File(entity.getStickerFilePath()));
            }
            // Position, size and angle are written for both kinds, so an existing sticker that was
            // moved keeps its new place.
            sticker.x = viewSticker.getCenterPointXBySource();
            sticker.y = viewSticker.getCenterPointYBySource();
            sticker.width = viewSticker.getWidthBySource();
            sticker.height = viewSticker.getHeightBySource();
            sticker.arg = viewSticker.getCurrentAngle();
            stickers.add(sticker);
        }
        // With no stickers left, the key is removed rather than set to an empty list.
        if (stickers.isEmpty()) {
            page.actions.remove("Stickers");
        } else {
            page.actions.put("Stickers", stickers);
        }
        presenter.operatePhoto(page);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onSavedDataAndGoBack() {
        try {
            // A failed save is only logged; the screen still returns RESULT_OK with the skip
            // extra.
            CommandHandler.get().currentCommand.saveCommand();
        } catch (JSONException e) {
            Timber.e(e);
        }
        Intent data = new Intent();
        data.putExtra("RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER", true);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onClickUnlockDesign() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(UnlockDesignModeFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(UnlockDesignModeFragmentKotlin.Companion.newInstance(), UnlockDesignModeFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPressedUnLockDesignMode() {
        // Same unlock flow as the other page screens: the flag is set in memory before saving, and
        // a failed save sends the user to the splash screen.
        CommandHandler.get().currentCommand.getAlbumOptions().setHasDesignMode_V2(true);
        try {
            CommandHandler.get().currentCommand.saveCommand();
        } catch (JSONException e) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        // Before the list has loaded, the adapter is null and only the book flag changes.
        if (adapter != null) {
            for (StickerDataItem item : adapter.getData()) {
                item.setDesignEnabled(true);
            }
            adapter.notifyDataSetChanged();
        }
        binding.tvTopToastMessage.setText(getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS));
        binding.tvTopToastMessage.setVisibility(View.VISIBLE);
        binding.tvTopToastButtonOk.setVisibility(View.VISIBLE);
        binding.topToastMessageView.setVisibility(View.VISIBLE);
        binding.flTopNotifier.setVisibility(View.VISIBLE);
        // Save shows again, since every sticker is now usable.
        binding.btnSaveSticker.setVisibility(View.VISIBLE);
        binding.btnUnlock.setVisibility(View.GONE);
    }
}
