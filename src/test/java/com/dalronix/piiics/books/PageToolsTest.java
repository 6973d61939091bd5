package com.dalronix.piiics.books;

import static com.dalronix.piiics.books.BookFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.book_manager.backgrounds.BackgroundPageActivity;
import com.dalronix.piiics.book_manager.edit.EditPhotoActivity;
import com.dalronix.piiics.book_manager.filters.FilterPageActivity;
import com.dalronix.piiics.book_manager.layouts.LayoutPageActivity;
import com.dalronix.piiics.book_manager.page_editor.PageEditorActivity;
import com.dalronix.piiics.book_manager.stickers.StickerPageActivity;
import com.dalronix.piiics.editor_print_v2.text.TextPrintActivity;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_fragments.pack_chooser.PackChooserFragmentKotlin;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The page editor's tools on a book page, from the book manager: a layout (design mode unlocked on
 * the way), a sticker, a background, the page title, the photo turned, a filter; the page file shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageToolsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void layoutStickerBackgroundAndTitleOnAPage() throws Exception {
        app = BookFlow.phoneWithPhotos(20);
        BookManagerActivity manager = BookFlow.book(app, 20);
        tap(app, BookFlow.cell(app, manager, 1).findViewById(R.id.tool_book));
        PageEditorActivity editor = app.follow(PageEditorActivity.class);
        EditorPic page = CommandHandler.get().currentCommand.getFullEditorPics().get(1);

        // The round layout needs design mode: its unlock sheet, then save; the photo is cut round.
        LayoutPageActivity layouts = layouts(editor, 8);
        assertEquals(11, ((RecyclerView) layouts.findViewById(R.id.rvList)).getAdapter().getItemCount());
        tap(app, layouts.findViewById(R.id.btn_unlock));
        UnlockDesignModeFragmentKotlin unlock = sheet(layouts, UnlockDesignModeFragmentKotlin.Companion.getTAG());
        TextView yes = unlock.requireView().findViewById(R.id.dialog_btn_yes);
        app.waitUntil(() -> yes.getText().length() > 0); // the price on the button
        tap(app, yes);
        app.waitUntil(() -> !unlock.isAdded());
        assertTrue(CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2);
        save(layouts, R.id.btn_save_layout, editor);
        assertEquals("onePhoto.RoundAlbumGabarit", page.actions.get("gabarit"));
        Bitmap round = BitmapFactory.decodeFile(page.getFinalBitmapPath());
        int r = Utils.pageWidth / 4;
        assertEquals(255, Color.alpha(round.getPixel(Utils.pageWidth / 2, Utils.pageHeight / 2)));
        assertEquals(0, Color.alpha(round.getPixel(Utils.pageWidth / 2 - r + 20, Utils.pageHeight / 2 - r + 20)));

        // A sticker of the first pack, drawn on the page file where it stands.
        StickerPageActivity stickers = pack(editor, R.id.ll_sticker, StickerPageActivity.class);
        tap(app, item(stickers, 1));
        save(stickers, R.id.btn_save_sticker, editor);
        @SuppressWarnings("unchecked")
        Sticker sticker = ((List<Sticker>) page.actions.get("Stickers")).get(0);
        Bitmap stuck = BitmapFactory.decodeFile(page.getFinalBitmapPath());
        assertTrue(differing(round, stuck, (int) sticker.x, (int) sticker.y, (int) (sticker.x + sticker.width), (int) (sticker.y + sticker.height)) > 0);

        // A background of the first pack (shown behind the page, kept on it).
        BackgroundPageActivity backgrounds = pack(editor, R.id.ll_color, BackgroundPageActivity.class);
        tap(app, item(backgrounds, 1));
        save(backgrounds, R.id.btn_save_background, editor);
        assertNotEquals("white-bloc-v2", page.getBackgroundReference().getName());
        assertTrue(new File(page.getBackgroundReference().getBackgroundFilePath()).exists());

        // The title: the layout with room for it, then the text, written in the band under the photo.
        save(layouts(editor, 1), R.id.btn_save_layout, editor);
        tap(app, tool(editor, R.id.ll_text));
        TextPrintActivity text = app.follow(TextPrintActivity.class);
        EditText label = text.findViewById(R.id.tvLabel);
        app.waitUntil(() -> BookFlow.reachable(label));
        label.setText("Summer");
        save(text, R.id.btn_save, editor);
        assertEquals("Summer", page.getTitle());
        Bitmap titled = BitmapFactory.decodeFile(page.getFinalBitmapPath());
        int band = 0;
        for (int y = 1763; y < Utils.pageHeight - 27; y += 3) {
            for (int x = 180; x < Utils.pageWidth - 180; x += 3) if (Color.alpha(titled.getPixel(x, y)) > 0) band++;
        }
        assertTrue(band > 1000);
    }

    @Test
    public void editPhotoTurnedThenGreyFilterOnAPage() throws Exception {
        app = BookFlow.phoneWithPhotos(20);
        BookManagerActivity manager = BookFlow.book(app, 20);
        tap(app, BookFlow.cell(app, manager, 1).findViewById(R.id.tool_book));
        PageEditorActivity editor = app.follow(PageEditorActivity.class);
        EditorPic page = CommandHandler.get().currentCommand.getFullEditorPics().get(1);
        // The photo (landscape, a dark band across its middle) stands in the page's middle.
        int x = Utils.pageWidth / 2, y = Utils.pageHeight / 4, left = Utils.pageWidth / 4;
        Bitmap before = BitmapFactory.decodeFile(page.getFinalBitmapPath());
        assertTrue(bright(before.getPixel(x, y)));
        assertTrue(!bright(before.getPixel(left, Utils.pageHeight / 2)));

        // Edit photo: turned a quarter, saved; the band now runs down the page.
        tap(app, tool(editor, R.id.ll_crop));
        EditPhotoActivity edit = app.follow(EditPhotoActivity.class);
        CropImageView crop = edit.findViewById(R.id.crop_image_view);
        app.waitUntil(() -> crop.getWholeImageRect() != null, 30_000);
        tap(app, edit.findViewById(R.id.ll_rotate));
        save(edit, R.id.btn_save, editor);
        Bitmap turned = BitmapFactory.decodeFile(page.getFinalBitmapPath());
        assertTrue(!bright(turned.getPixel(x, y)));
        int colour = turned.getPixel(left + 150, Utils.pageHeight / 2);
        assertTrue(bright(colour) && Color.red(colour) != Color.blue(colour));
        // A sticker then: it starts from the page as edited, its margins still clear for the background.
        StickerPageActivity stickers = pack(editor, R.id.ll_sticker, StickerPageActivity.class);
        tap(app, item(stickers, 1));
        save(stickers, R.id.btn_save_sticker, editor);
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(page.getFinalBitmapPath()).getPixel(5, 5)));

        // Filter: the grey one picked and saved; the photo's colour turns grey.
        tap(app, tool(editor, R.id.ll_filters));
        FilterPageActivity filters = app.follow(FilterPageActivity.class);
        RecyclerView list = filters.findViewById(R.id.rvList);
        app.waitUntil(() -> list.getChildCount() > 1 && BookFlow.pictures(list, R.id.ivAppliedFilter), 30_000);
        assertFalse(filters.findViewById(R.id.fl_top_progress_bar).isShown());
        tap(app, list.getChildAt(1).findViewById(R.id.llRoot));
        save(filters, R.id.btn_save_filter, editor);
        assertEquals("GrayscaleFilter", page.picAlbums.get(0).actions.get("filter"));
        int grey = BitmapFactory.decodeFile(page.getFinalBitmapPath()).getPixel(left + 150, Utils.pageHeight / 2);
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 16 && Color.alpha(grey) == 255);

        // Opened again: the grey filter is the one marked; Done without a change keeps the page grey.
        tap(app, tool(editor, R.id.ll_filters));
        FilterPageActivity again = app.follow(FilterPageActivity.class);
        RecyclerView marks = again.findViewById(R.id.rvList);
        app.waitUntil(() -> marks.getChildCount() > 1 && BookFlow.pictures(marks, R.id.ivAppliedFilter), 30_000);
        assertTrue(marks.getChildAt(1).findViewById(R.id.v_selector).isShown());
        save(again, R.id.btn_save_filter, editor);
        grey = BitmapFactory.decodeFile(page.getFinalBitmapPath()).getPixel(left + 150, Utils.pageHeight / 2);
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 16);
    }

    @Test
    public void editPhotoOnTheEmptyFrontCoverTellsAndLeaves() throws Exception {
        app = BookFlow.phoneWithPhotos(20);
        BookManagerActivity manager = BookFlow.book(app, 20);
        tap(app, BookFlow.cell(app, manager, 0).findViewById(R.id.tool_book));
        PageEditorActivity editor = app.follow(PageEditorActivity.class);
        // The front cover has no photo yet: nothing to load, so the user is told and back on the editor without a tap.
        tap(app, tool(editor, R.id.ll_crop));
        EditPhotoActivity edit = app.follow(EditPhotoActivity.class);
        app.waitUntil(edit::isFinishing, 30_000);
        app.waitUntil(() -> app.current() == editor);
        assertEquals(app.app.getString(R.string.ERROR_MSG_TRY_AGAIN_LATER), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTextLayoutIsLockedOnTheBackCover() throws Exception {
        app = BookFlow.phoneWithPhotos(21);
        BookManagerActivity manager = BookFlow.book(app, 20);
        tap(app, BookFlow.cell(app, manager, 21).findViewById(R.id.tool_book));
        PageEditorActivity editor = app.follow(PageEditorActivity.class);
        EditorPic cover = CommandHandler.get().currentCommand.getAlbumBackCover();
        ImageView shown = editor.findViewById(R.id.imageView);
        app.waitUntil(() -> BookFlow.drawn(shown));
        Bitmap shownCover = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        Bitmap logo = shownCover.copy(shownCover.getConfig(), false); // a copy: Glide may reuse the bitmap it shows
        // The back cover's photo replaced (the editor shows the new page), then the layout with text: without design mode only the front cover has it free.
        tap(app, tool(editor, R.id.ll_replace));
        SelectPicsActivity picker = app.follow(SelectPicsActivity.class);
        BookFlow.pick(app, BookFlow.cameraGrid(app, picker), 20, 21);
        app.waitUntil(() -> app.current() == editor && cover.operated && !cover.picAlbums.isEmpty()
                && BookFlow.drawn(shown) && !((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(logo), 30_000);
        LayoutPageActivity layouts = layouts(editor, 1);
        assertFalse(layouts.findViewById(R.id.btn_save_layout).isShown());
    }

    private static boolean bright(int pixel) {
        return Color.alpha(pixel) == 255 && Math.max(Color.red(pixel), Math.max(Color.green(pixel), Color.blue(pixel))) > 150;
    }

    /**
     * The layout screen from the editor, the layout at this place of its bar tapped (another than the page's), as a
     * user does: the page and the pictures of the bar in sight shown first, then its preview in place of the page.
     */
    private LayoutPageActivity layouts(PageEditorActivity editor, int position) {
        tap(app, tool(editor, R.id.ll_layout));
        LayoutPageActivity layouts = app.follow(LayoutPageActivity.class);
        RecyclerView list = layouts.findViewById(R.id.rvList);
        ImageView shown = layouts.findViewById(R.id.ivImage);
        app.waitUntil(() -> BookFlow.drawn(shown) && BookFlow.pictures(list, R.id.iv_photo), 30_000);
        Drawable page = shown.getDrawable();
        list.scrollToPosition(position);
        app.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null && BookFlow.pictures(list, R.id.iv_photo), 30_000);
        tap(app, list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_image_container));
        app.waitUntil(() -> BookFlow.drawn(shown) && shown.getDrawable() != page && BookFlow.pictures(list, R.id.iv_photo), 30_000);
        return layouts;
    }

    /** A tool of the editor's bar, the bar swiped as a user does to bring it into sight. */
    private static View tool(PageEditorActivity editor, int id) {
        return BookFlow.scrolledTo(editor.findViewById(id));
    }

    /** The tool's pack sheet from the editor, its first pack opened. */
    private <T extends FragmentActivity> T pack(PageEditorActivity editor, int tool, Class<T> screen) {
        tap(app, tool(editor, tool));
        PackChooserFragmentKotlin packs = sheet(editor, PackChooserFragmentKotlin.Companion.getTAG());
        RecyclerView list = packs.requireView().findViewById(R.id.rv_list);
        app.waitUntil(() -> BookFlow.pictures(list, R.id.ivBG));
        tap(app, list.getChildAt(0).findViewById(R.id.rl_background));
        return app.follow(screen);
    }

    /** The item at this place of a pack's list, once the page and the pictures of the list in sight are shown. */
    private View item(FragmentActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        ImageView page = screen.findViewById(R.id.ivImage);
        app.waitUntil(() -> list.getChildCount() > position && BookFlow.pictures(list, R.id.iv_background) && BookFlow.drawn(page), 30_000);
        return list.getChildAt(position).findViewById(R.id.iv_background);
    }

    /** Save on a tool's screen: it closes once the page is made again, back on the editor. */
    private void save(FragmentActivity screen, int button, PageEditorActivity editor) {
        tap(app, screen.findViewById(button));
        app.waitUntil(screen::isFinishing, 30_000);
        app.waitUntil(() -> app.current() == editor);
    }

    private static int differing(Bitmap before, Bitmap after, int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = Math.max(0, top); y < Math.min(bottom, after.getHeight()); y += 3) {
            for (int x = Math.max(0, left); x < Math.min(right, after.getWidth()); x += 3) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) count++;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T sheet(FragmentActivity activity, String tag) {
        app.waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
