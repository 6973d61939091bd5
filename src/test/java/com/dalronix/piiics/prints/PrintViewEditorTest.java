/*
 * Drives the single-print editor end to end on two gallery photos, then checks both the saved
 * creation item and the print file the app writes. Each edit goes through its own screen or
 * fragment. After each save the test waits for the stored item to change (layout, rotation,
 * background id or sticker count, with state 2). It then waits for the print screen to show its
 * picture again without progress, so the next tap lands on a settled screen. The second test
 * checks that declining the unlock for a sticker of the second pack keeps only the free sticker on
 * the saved item.
 */
package com.dalronix.piiics.prints;

import static com.dalronix.piiics.prints.EditorFlow.at;
import static com.dalronix.piiics.prints.EditorFlow.creation;
import static com.dalronix.piiics.prints.EditorFlow.find;
import static com.dalronix.piiics.prints.EditorFlow.local;
import static com.dalronix.piiics.prints.EditorFlow.near;
import static com.dalronix.piiics.prints.EditorFlow.panelPicture;
import static com.dalronix.piiics.prints.EditorFlow.row;
import static com.dalronix.piiics.prints.EditorFlow.waitPrints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.enums.LayoutV2;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_editor_print.print_view.BackgroundFragment;
import com.dalronix.piiics.v2_editor_print.print_view.LayoutFragment;
import com.dalronix.piiics.v2_editor_print.print_view.PrintViewActivity;
import com.dalronix.piiics.v2_editor_print.print_view.StickerFragment;
import com.dalronix.piiics.v2_editor_print.v2_crop.V2CropActivity;
import com.dalronix.piiics.v2_editor_print.v2_text.TextActivityKotlin;
import com.dalronix.piiics.v2_fragments.pack_chooser.PackChooserFragmentKotlin;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The single-print editor from the app's start: design mode unlocked, polaroid layout, crop turned, another
 * background, a sticker moved into a corner, a caption; the print file the app then writes shows each of them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintViewEditorTest {

    /**
     * Colour the chosen background is expected to give; the saved print's top-left corner is
     * compared with it through near.
     */
    private static final int SAND = 0xffe6d8b5;

    /**
     * Set by each test; tearDown closes it, and the null check covers a test that failed before
     * the driver was made.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void everyEditIsDrawnOnThePrint() throws Exception {
        // Two 1200 by 900 photos, each given a left and a right colour; which one becomes the
        // first print is not fixed here, so the crop step reads the first photo's file name.
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"other", 1200, 900, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);
        // Only the id is kept: item(id) reads the item again from local storage at each wait
        // below, so the checks see what was stored.
        long id = creation(editor).getItems().get(0).getId();
        app.click(EditorFlow.picture(app, editor, 0));
        PrintViewActivity print = app.follow(PrintViewActivity.class);
        // The first tap waits for a loaded print and no progress bar.
        waitIdle(print);

        // the caption is part of the design mode: the paid unlock first
        app.click(print.findViewById(R.id.ll_text));
        // The first text tap, before any unlock, only opens the paid dialog; the wait on its label
        // makes sure the price has loaded before Yes is tapped.
        UnlockDesignModeFragmentKotlin unlock = find(app, print, UnlockDesignModeFragmentKotlin.class);
        TextView pay = unlock.requireView().findViewById(R.id.dialog_btn_yes);
        app.waitUntil(() -> pay.getText().toString().equals("Unlock for 1.99 €"));
        app.click(pay);
        // Full alpha on the text button marks design mode as unlocked, so the next tap on it
        // reaches the layout check instead of the dialog.
        app.waitUntil(() -> print.findViewById(R.id.ll_text).getAlpha() == 1f);
        // and only the polaroid layout has room for it
        app.click(print.findViewById(R.id.ll_text));
        // Without the polaroid layout, the text tap only shows this top message.
        assertEquals("Text can only be added to a polaroid layout.", ((TextView) print.findViewById(R.id.tv_top_toast_message)).getText().toString());
        app.click(print.findViewById(R.id.ll_layout));
        LayoutFragment layouts = find(app, print, LayoutFragment.class);
        app.click(layouts.requireView().findViewById(R.id.incl_polaroid));
        app.click(layouts.requireView().findViewById(R.id.btn_save_filter));
        // The layout save is done once the stored item has the polaroid layout and state 2, the
        // same condition used after every later save.
        app.waitUntil(() -> item(id).getIdLayout() == LayoutV2.PHOTO_POLAROID && item(id).getState() == 2);
        waitIdle(print);

        // crop: the photo turned a quarter, its right (blue) half now on top
        boolean wide = item(id).getPhotoItems().get(0).getImageURL().endsWith("wide.jpg");
        // For the wide photo red is left and blue right, for the other green and yellow; after the
        // quarter turn the right colour should be on top.
        int left = wide ? Color.RED : Color.GREEN;
        int right = wide ? Color.BLUE : Color.YELLOW;
        app.click(print.findViewById(R.id.ll_crop));
        V2CropActivity crop = app.follow(V2CropActivity.class);
        ImageView cropView = crop.findViewById(R.id.image_viewer);
        // The rotate tap waits for the crop viewer to hold the photo and be visible.
        app.waitUntil(() -> cropView.getDrawable() != null && cropView.getVisibility() == View.VISIBLE);
        app.click(crop.findViewById(R.id.llRotateImage));
        app.click(crop.findViewById(R.id.btn_save));
        app.waitUntil(crop::isFinishing);
        // One rotate tap stores a rotation of -90 degrees on the item's first photo.
        app.waitUntil(() -> item(id).getPhotoItems().get(0).getRotation() == -90f);
        // the print screen learns of it from Room, then shows the photo turned
        app.waitUntil(() -> {
            Bitmap photo = shown(print, R.id.image_viewer);
            // Samples at 80% of the width: a quarter down must be the right colour, three quarters
            // down the left; for the wide photo, blue above red.
            return photo != null && near(at(photo, 0.8, 0.25), right) && near(at(photo, 0.8, 0.75), left);
        });
        waitIdle(print);

        // background: the sand one of the plain pack
        app.click(print.findViewById(R.id.ll_color));
        PackChooserFragmentKotlin packs = find(app, print, PackChooserFragmentKotlin.class);
        // The first pack row is opened through its background button, and the second picture of
        // its panel is picked; the saved item must then carry background id 246.
        app.click(row(app, packs.requireView().findViewById(R.id.rv_list), 0).findViewById(R.id.rl_background));
        BackgroundFragment backgrounds = find(app, print, BackgroundFragment.class);
        app.click(panelPicture(app, backgrounds.requireView().findViewById(R.id.rv_list), 1));
        app.click(backgrounds.requireView().findViewById(R.id.btn_save_background));
        app.waitUntil(() -> item(id).getIdBackground() == 246L && item(id).getState() == 2);
        waitIdle(print);

        // sticker: a heart, moved to the upper left quarter
        StickerFragment stickers = firstSticker(print, 0);
        StickerView stickerView = print.findViewById(R.id.vStickerView);
        app.waitUntil(() -> stickerView.getStickers().size() == 1);
        // The drag runs in window coordinates from the sticker view's centre to a quarter of its
        // size; for a view at (0,100) of 800 by 600 it goes from (400,400) to (200,250).
        int[] at = new int[2];
        stickerView.getLocationInWindow(at);
        EditorFlow.drag(app, print, at[0] + stickerView.getWidth() / 2f, at[1] + stickerView.getHeight() / 2f,
                at[0] + stickerView.getWidth() / 4f, at[1] + stickerView.getHeight() / 4f);
        // The bitmap shown before OK is kept, so waitRedrawn can tell by identity when the print
        // is drawn anew.
        Bitmap shown = shown(print, R.id.image_viewer);
        app.click(stickers.requireView().findViewById(R.id.btn_ok));
        app.waitUntil(() -> item(id).getStickers().size() == 1 && item(id).getState() == 2);
        waitRedrawn(print, shown);

        // caption
        app.click(print.findViewById(R.id.ll_text));
        TextActivityKotlin text = app.follow(TextActivityKotlin.class);
        EditText label = text.findViewById(R.id.tvLabel);
        // The colour list needs its adapter before row 0 can be tapped.
        app.waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) text.findViewById(R.id.rvColor)).getAdapter() != null);
        label.setText("HELLO");
        // The first colour is chosen; the text-region check below counts near-black pixels, so
        // this test relies on that colour drawing dark.
        app.click(row(app, text.findViewById(R.id.rvColor), 0).findViewById(R.id.fl_root));
        app.click(text.findViewById(R.id.btn_save));
        app.waitUntil(text::isFinishing);

        // done: back on the print set, which learns of the caption from Room and shows it on the print
        app.waitUntil(() -> {
            Bitmap background = shown(print, R.id.iv_background);
            // The caption is drawn into the background view's picture; any dark pixel there shows
            // it has arrived.
            return background != null && darkPixels(background, new Rect(0, 0, background.getWidth(), background.getHeight())) > 0;
        });
        waitIdle(print);
        app.click(print.findViewById(R.id.btn_save));
        app.waitUntil(print::isFinishing);
        // The predicate accepts anything, so this only waits for the prints to be written, then
        // reads the first item.
        CreationItemBeanKotlin saved = waitPrints(app, editor, (item, bitmap) -> true).getItems().get(0);
        assertEquals("HELLO", saved.getText());
        Bitmap result = EditorFlow.print(saved.getFinalPhotoPath());
        // The written print must be 1796 by 1205 pixels; the samples below are fractions of it or
        // fixed regions of it.
        assertEquals(1796, result.getWidth());
        assertEquals(1205, result.getHeight());
        // The point at 1% of each side lies outside photo and caption, so it must show the
        // background.
        assertTrue(near(at(result, 0.01, 0.01), SAND));
        // the photo's right half on top, its left half below
        Rect photo = Utils.imageRegionStandardLandscapePolaroid;
        // A third of the photo region's width right of its centre: a quarter down must be the
        // right colour, a quarter up from the bottom the left one.
        assertTrue(near(result.getPixel(photo.centerX() + photo.width() / 3, photo.top + photo.height() / 4), right));
        assertTrue(near(result.getPixel(photo.centerX() + photo.width() / 3, photo.bottom - photo.height() / 4), left));
        // The heart was dragged to a quarter of the view, so the print's point at a quarter of
        // each side must be neither photo colour nor sand.
        int heart = at(result, 0.25, 0.25);
        assertTrue(!near(heart, left) && !near(heart, right) && !near(heart, SAND));
        // More than 500 dark samples in the text region, counted on every second row and column,
        // show the caption.
        assertTrue(darkPixels(result, Utils.textRegionStandardLandscapePolaroid) > 500);
    }

    @Test
    public void aPaidStickerStaysOffThePrintWithoutTheUnlock() throws Exception {
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"other", 1200, 900, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);
        long id = creation(editor).getItems().get(0).getId();
        app.click(EditorFlow.picture(app, editor, 0));
        PrintViewActivity print = app.follow(PrintViewActivity.class);
        waitIdle(print);

        // a heart of the free pack, OK; then a star of the paid pack: its unlock offered, No, and Done
        StickerFragment free = firstSticker(print, 0);
        Bitmap shown = shown(print, R.id.image_viewer);
        app.click(free.requireView().findViewById(R.id.btn_ok));
        app.waitUntil(() -> item(id).getStickers().size() == 1 && item(id).getState() == 2);
        waitRedrawn(print, shown);
        // Pack row 1 holds stickers that need the unlock; tapping its first sticker makes the
        // unlock button appear.
        StickerFragment paid = firstSticker(print, 1);
        View unlock = paid.requireView().findViewById(R.id.btn_unlock);
        app.waitUntil(unlock::isShown);
        app.click(unlock);
        // After No on the dialog and saving, only the free sticker may be stored.
        app.click(find(app, print, UnlockDesignModeFragmentKotlin.class).requireView().findViewById(R.id.dialog_btn_no));
        app.click(print.findViewById(R.id.btn_save));
        app.waitUntil(print::isFinishing);
        CreationItemBeanKotlin saved = waitPrints(app, editor, (item, bitmap) -> true).getItems().get(0);
        // Exactly one sticker is saved, id 101, the one from the free pack.
        assertEquals(java.util.List.of(101L), saved.getStickers().stream().map(s -> s.getIdSticker()).collect(java.util.stream.Collectors.toList()));
    }

    /** The sticker panel opened on the pack at that row, its first sticker tapped. */
    private StickerFragment firstSticker(PrintViewActivity print, int pack) {
        app.click(print.findViewById(R.id.ll_sticker));
        // Opens the pack chooser, picks the pack at the given row by its background button, then
        // taps the panel's first picture; the panel is returned so the caller can press OK or
        // unlock.
        app.click(row(app, find(app, print, PackChooserFragmentKotlin.class).requireView().findViewById(R.id.rv_list), pack).findViewById(R.id.rl_background));
        StickerFragment stickers = find(app, print, StickerFragment.class);
        app.click(panelPicture(app, stickers.requireView().findViewById(R.id.rv_list), 0));
        return stickers;
    }

    private static CreationItemBeanKotlin item(long id) {
        // A fresh read on each call, so waitUntil lambdas see every change that has been stored.
        return local().getCreationItemBeanKotlinV2(id);
    }

    /** The print screen shows its print again (its progress gone) after a change. */
    private void waitIdle(PrintViewActivity print) {
        // Idle means the photo view has any drawable and the top progress bar is not visible.
        app.waitUntil(() -> ((ImageView) print.findViewById(R.id.image_viewer)).getDrawable() != null
                && print.findViewById(R.id.fl_top_progress_bar).getVisibility() != View.VISIBLE);
    }

    /** The print screen draws its print anew after a change is saved (it reloads it from Room), its progress gone. */
    private void waitRedrawn(PrintViewActivity print, Bitmap before) {
        // Compares by reference: the wait ends once the view holds a different bitmap object than
        // before.
        app.waitUntil(() -> shown(print, R.id.image_viewer) != before);
        waitIdle(print);
    }

    /** The picture an image view of the print screen shows (the photo, the background with the caption), or null. */
    private static Bitmap shown(PrintViewActivity print, int view) {
        Drawable picture = ((ImageView) print.findViewById(view)).getDrawable();
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, gives null, which
        // every caller treats as not shown yet.
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap() : null;
    }

    /**
     * Counts pixels whose red, green and blue are all under 80, sampling every second row and
     * column, so about a quarter of a dark area counts; a 100 by 40 dark box gives 50 times 20 =
     * 1000.
     */
    private static int darkPixels(Bitmap bitmap, Rect region) {
        int count = 0;
        for (int y = region.top; y < region.bottom; y += 2) {
            for (int x = region.left; x < region.right; x += 2) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) < 80 && Color.green(c) < 80 && Color.blue(c) < 80) count++;
            }
        }
        return count;
    }
}
