/*
 * Checks the rules that book jobs depend on: the price of a book, the page files made from its
 * photos, what layouts, stickers and titles draw, and the order and sizes of the files sent for a
 * soft-cover order. Each test builds a draft with book(), which also installs it as
 * CommandHandler's current command, so the renderers and the price read that same draft. Photo,
 * sticker and background images are written to the app's cache directory under fixed names, so a
 * later book() call overwrites the files of an earlier one. Page checks read the rendered files
 * back from disk and sample their pixels.
 */
package com.dalronix.piiics.books;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.data.photo_book_creator.FinalAlbumGenerator;
import com.dalronix.piiics.data.photo_book_creator.FinalAlbumGeneratorV2;
import com.dalronix.piiics.data.photo_book_creator.PhotoBookCreator;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.Sticker;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_cart.models.CheckCreationModelFile;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the book jobs rest on: what a book costs, how its pages are made (files at page size,
 * covers, the draft that keeps them), and what the page layouts, stickers and title draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookRulesTest {

    /**
     * Its cache directory holds every image the helpers write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // book() sets this shared singleton field, so clearing it keeps one test's draft out of
        // the next test.
        CommandHandler.get().currentCommand = null;
        AppDriver.tearDownApp();
    }

    @Test
    public void bookPriceCountsHardCoverPagesOverTwentyAndDesignMode() throws IOException {
        // Only these four option prices exist in the database for this test; the price method
        // reads them back by server name.
        KoinJavaComponent.get(IDataBaseSource.class).insertOptionPricesV2(Arrays.asList(
                price(CreationOptionsEnumV2.ALBUM_BASE_PRICE, 29.90f),
                price(CreationOptionsEnumV2.ALBUM_PRESTIGE, 9.90f),
                price(CreationOptionsEnumV2.ALBUM_EXTRA_PAGE, 0.50f),
                price(CreationOptionsEnumV2.CREATION_DESIGN_MODE, 1.99f)));

        // Twenty pages cost the base price alone, so the base includes twenty pages.
        assertEquals(29.90f, book("soft20", 20, false).getAlbumPricePiiicsV2(), 0.001f);
        // Fewer pages than the base price includes cost the same, not less.
        assertEquals(29.90f, book("soft19", 19, false).getAlbumPricePiiicsV2(), 0.001f);
        // A 22-page hard cover adds the hard-cover price and two extra pages: 29.90 + 9.90 + 2 ×
        // 0.50 = 40.80.
        Command hard = book("hard22", 22, true);
        assertEquals(29.90f + 9.90f + 2 * 0.50f, hard.getAlbumPricePiiicsV2(), 0.001f);
        // The flag is set on the same draft, so the price adds 1.99 to give 42.79.
        hard.getAlbumOptions().setHasDesignMode_V2(true);
        assertEquals(29.90f + 9.90f + 2 * 0.50f + 1.99f, hard.getAlbumPricePiiicsV2(), 0.001f);
    }

    @Test
    public void pagesAreMadeAtPageSizeBetweenTheCoversAndKeptInTheDraft() throws Exception {
        // Three photos give five full pages: front cover, the three pages, back cover.
        Command command = book("made", 3, false);
        // Blocks until every page is processed, so the files below exist before they are read.
        new PhotoBookCreator(app).startPhotoBookProcessing(command.getFullEditorPics(), null, null)
                .sequential().blockingSubscribe();

        List<EditorPic> pages = command.getFullEditorPics();
        assertEquals(5, pages.size());
        for (EditorPic page : pages) {
            assertTrue(page.operated);
            Bitmap finalPage = BitmapFactory.decodeFile(page.getFinalBitmapPath());
            assertEquals(Utils.pageWidth, finalPage.getWidth());
            assertEquals(Utils.pageHeight, finalPage.getHeight());
        }
        // A page: the photo in the middle, nothing in the margin (the background shows there).
        Bitmap first = BitmapFactory.decodeFile(pages.get(1).getFinalBitmapPath());
        // The photos are JPEG red, not exact red, so the check allows a range instead of testing
        // for Color.RED.
        int middle = first.getPixel(Utils.pageWidth / 2, Utils.pageHeight / 2);
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.alpha(middle) == 255);
        // Pixel (5, 5) sits in the margin and must stay transparent so the background can show
        // there.
        assertEquals(0, Color.alpha(first.getPixel(5, 5)));
        // The front cover is blank until it gets a photo, the back cover carries the logo.
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(pages.get(0).getFinalBitmapPath())
                .getPixel(Utils.pageWidth / 2, Utils.pageHeight / 2)));
        // Counts opaque pixels in an 80 × 180 box around the centre of the back cover, where the
        // logo is checked.
        assertTrue(opaquePixels(BitmapFactory.decodeFile(pages.get(4).getFinalBitmapPath()),
                Utils.pageWidth / 2 - 40, Utils.pageHeight / 2 - 90, Utils.pageWidth / 2 + 40, Utils.pageHeight / 2 + 90) > 0);

        // Moves the third photo to the front before saving, so the reload proves that page order
        // is kept.
        command.getEditorPics().add(0, command.getEditorPics().remove(2));
        command.saveCommand();
        Command draft = new Command(command.getCommandID(), "ALBUM");
        draft.loadCommand(app);
        assertEquals(3, draft.getEditorPics().size());
        assertEquals("Local_photo2", draft.getEditorPics().get(0).getPhotoID());
        // The final path and the operated flag survive the save, so a reopened draft points at the
        // same page file.
        assertEquals(command.getEditorPics().get(0).getFinalBitmapPath(), draft.getEditorPics().get(0).getFinalBitmapPath());
        assertTrue(draft.getEditorPics().get(0).operated);
    }

    @Test
    public void layoutsShapeThePhotoAndStickersAndTitleAreDrawnOnThePage() throws Exception {
        // A single page is processed first so that it has a photo and a final file for the layouts
        // to use.
        Command command = book("drawn", 1, false);
        new PhotoBookCreator(app).startPhotoBookProcessing(command.getFullEditorPics(), null, null)
                .sequential().blockingSubscribe();
        EditorPic page = command.getEditorPics().get(0);

        // The round layout keeps the photo inside a circle in the middle of the page.
        Bitmap round = layout("onePhoto.RoundAlbumGabarit", page);
        int cx = Utils.pageWidth / 2;
        int cy = Utils.pageHeight / 2;
        // The point (cx − r + 20, cy − r + 20) lies inside the circle's bounding square but
        // outside the circle: its distance from the centre is (r − 20)·√2, which exceeds r once r
        // is above about 68.
        int r = Utils.pageWidth / 4;
        assertEquals(255, Color.alpha(round.getPixel(cx, cy)));
        assertEquals(0, Color.alpha(round.getPixel(cx - r + 20, cy - r + 20)));

        // The layout with a title: the photo above the title band, the title and a sticker drawn on
        // the final page.
        Bitmap withText = layout("onePhoto.AlbumLandscapeWithTextLayout", page);
        // These entries in the actions map are what applyChanges reads to draw the title and the
        // sticker.
        page.actions.put("gabarit", "onePhoto.AlbumLandscapeWithTextLayout");
        page.actions.put("hasTitle", true);
        page.setTitle("Summer");
        page.setTitleColor("#FF000000");
        page.setTitleTypeface("AmaticSC-Bold.ttf");
        Sticker sticker = new Sticker();
        // A 50 × 50 green PNG that is placed in a 200 × 200 box at (300, 300).
        sticker.setStickerFile(image("sticker.png", Color.GREEN, 50, 50));
        sticker.x = 300;
        sticker.y = 300;
        sticker.width = 200;
        sticker.height = 200;
        page.actions.put("Stickers", new ArrayList<>(Arrays.asList(sticker)));
        // The layout alone leaves the title band from y = 1763 down to 27 px above the bottom
        // empty, so the later count above 1000 can only come from the title.
        int titleBand = opaquePixels(withText, 180, 1763, Utils.pageWidth - 180, Utils.pageHeight - 27);
        assertEquals(0, titleBand);

        // Receives a mutable ARGB_8888 copy of the laid-out page; blockingGet waits until the
        // final file is written.
        new PhotoBookCreator(app).applyChanges(page, withText.copy(Bitmap.Config.ARGB_8888, true)).blockingGet();

        Bitmap finalPage = BitmapFactory.decodeFile(page.getFinalBitmapPath());
        assertEquals(Color.GREEN, finalPage.getPixel(300, 300));
        assertEquals(0, Color.alpha(finalPage.getPixel(300 + 110, 300)));
        assertTrue(opaquePixels(finalPage, 180, 1763, Utils.pageWidth - 180, Utils.pageHeight - 27) > 1000);
        // The photo still fills the area above the title band.
        assertNotEquals(0, Color.alpha(finalPage.getPixel(cx, 1000)));
    }

    @Test
    public void everyFileOfASoftCoverOrderHasItsOwnNumber() throws Exception {
        // Sent in this order: front cover, back cover, spine, the pages, the filler page of an odd count.
        int[][] sent = {{3, 4, 5, 1, 2}, {5, 6, 7, 1, 2, 3, 4}};
        // Runs with two and three pages to cover both an even and an odd page count.
        for (int pages = 2; pages <= 3; pages++) {
            Command command = book("order" + pages, pages, false);
            new PhotoBookCreator(app).startPhotoBookProcessing(command.getFullEditorPics(), null, null)
                    .sequential().blockingSubscribe();
            // The generator needs the front cover's background file, so a 10 × 10 white JPEG is
            // moved to that path.
            File background = new File(command.getAlbumFrontCover().getBackgroundReference().getBackgroundFilePath());
            background.getParentFile().mkdirs();
            image("background.jpg", Color.WHITE, 10, 10).renameTo(background);
            // Collects the order number of each file in the order the generator emits it.
            List<Integer> orders = new FinalAlbumGeneratorV2(app).generatePhotos(command).subscribeOn(Schedulers.io())
                    .map(CheckCreationModelFile::getOrder).toList().blockingGet();
            // Row pages − 2 of sent holds the orders expected for this page count.
            assertArrayEquals(sent[pages - 2], orders.stream().mapToInt(Integer::intValue).toArray());
            // The spine prints as thick as the book: 13.4 mm and 0.168 mm a sheet (one sheet for two pages).
            File folder = new File(command.getAlbumFrontCover().getFinalBitmapPath()).getParentFile();
            // (pages + 1) / 2 is the sheet count rounded up: 2 pages → 1 sheet → 13.568 mm; 3
            // pages → 2 sheets → 13.736 mm.
            double spine = 13.4 + 0.168 * ((pages + 1) / 2);
            assertEquals(spine, printedWidthMm(new File(folder, "tranche.jpg")), 0.2);
            // The older generator overwrites tranche.jpg and must print the spine at the same
            // width.
            new FinalAlbumGenerator(app, command).generatePhotos().subscribeOn(Schedulers.io()).toList().blockingGet();
            assertEquals(spine, printedWidthMm(new File(folder, "tranche.jpg")), 0.2);
        }
    }

    // --- helpers ---

    private static OptionPriceEntityKotlin price(CreationOptionsEnumV2 option, float price) {
        return new OptionPriceEntityKotlin(null, option.getServerName(), price);
    }

    /**
     * A book draft of red landscape photos, one page each, made the current book.
     */
    private Command book(String id, int pages, boolean hardCover) throws IOException {
        // A hard cover is selected with hasStrongCover, which is the flag the price test relies
        // on.
        Command command = new Command(id, "ALBUM");
        command.getAlbumOptions().hasStrongCover = hardCover;
        for (int i = 0; i < pages; i++) {
            // Each photo is a 300 × 200 landscape, written under the same name for each index, so
            // it replaces that index's file from any earlier call.
            File photo = image("photo" + i + ".jpg", Color.RED, 300, 200);
            RecyclerViewItem asset = new RecyclerViewItem("photo" + i, photo.getAbsolutePath(), photo.getAbsolutePath(),
                    RecyclerViewItem.AssetSource.Local.getSource(), System.currentTimeMillis());
            // Each EditorPic gets its loop index i.
            command.getEditorPics().add(new EditorPic(asset, "ALBUM", i));
        }
        CommandHandler.get().currentCommand = command;
        return command;
    }

    /**
     * Writes to the cache directory and overwrites any file of the same name.
     */
    private File image(String name, int color, int width, int height) throws IOException {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Names ending in .png are saved as PNG, which keeps alpha; any other name is saved as
            // JPEG at quality 100.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * The page laid out by the named layout class, as the layout screen loads it.
     */
    @SuppressWarnings("unchecked")
    private static Bitmap layout(String name, EditorPic page) throws Exception {
        // Loads the layout class by its name under Utils.package_gabarit and builds it with its
        // no-argument constructor.
        Class<?> c = Class.forName(Utils.package_gabarit + name);
        Object gabarit = c.getDeclaredConstructor().newInstance();
        // getCroppedBitmap returns a Single with the photo slots; blockingGet waits for them.
        List<Bitmap> slots = ((Single<List<Bitmap>>) c.getMethod("getCroppedBitmap", EditorPic.class).invoke(gabarit, page)).blockingGet();
        // generateAlbumPage declares an ArrayList parameter, so the list is copied into one.
        return (Bitmap) c.getMethod("generateAlbumPage", ArrayList.class).invoke(gabarit, new ArrayList<>(slots));
    }

    /** The width the JPEG prints at: its pixels over the dots per inch its JFIF header gives. */
    private static double printedWidthMm(File jpeg) throws IOException {
        byte[] data = Files.readAllBytes(jpeg.toPath());
        // In a JPEG whose first segment is the JFIF header, bytes 14 and 15 are the big-endian
        // horizontal density; this method reads that density as dots per inch.
        int dpi = (data[14] & 0xff) << 8 | (data[15] & 0xff);
        // Example: 160 px at 300 dpi gives 160 × 25.4 / 300 ≈ 13.55 mm.
        return BitmapFactory.decodeFile(jpeg.getPath()).getWidth() * 25.4 / dpi;
    }

    private static int opaquePixels(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        // Samples every third pixel in each direction, so the count is about one ninth of the
        // opaque pixels; right and bottom are excluded.
        for (int y = top; y < bottom; y += 3) {
            for (int x = left; x < right; x += 3) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) count++;
            }
        }
        return count;
    }
}
