package com.dalronix.piiics.data.photo_book_creator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_cart.models.CheckCreationModelFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Class to generate the final photo set.
 */
public class FinalAlbumGeneratorV2 {

    /**
     * Quality used only by code that reads this field; the save helpers below take the rate as an
     * argument instead.
     */
    private final int photoCompression = JPEG_COMPRESSION_RATE_80;
    private final static int JPEG_COMPRESSION_RATE_80 = 80;
    private final static int JPEG_COMPRESSION_RATE_100 = 100;

    private final Context context;
    private Command command;
    private Observable<CheckCreationModelFile> observable;

    /** LPP cover format */
    private static final int LPP_BACK_COVER_LEFT_MARGIN = 30;
    /**
     * The LPP spread is back cover, spine, front cover. The back starts at x=30 and ends at
     * 30+2320=2350, the front starts at 2633 and ends at 4953. That leaves 283 px for the spine
     * and a 30 px right margin in the 4983 px total width.
     */
    private static final int LPP_FRONT_COVER_LEFT_MARGIN = 2633;
    private static final int LPP_COVER_HEIGHT = 2608;
    private static final int LPP_COVER_TOTAL_HEIGHT = LPP_COVER_HEIGHT;
    private static final int LPP_COVER_WIDTH = 2320;
    private static final int LPP_COVER_TOTAL_WIDTH = 4983;

    /**
     * These are the LPP spread sizes scaled by about 254/300. For example, 4983*0.8467≈4218 and
     * 2608*0.8467≈2208, which matches the 254 DPI written into the JPEG header by setDpi.
     */
    private static final int LPP_COVER_TOTAL_WIDTH_254_DPI = 4218;
    private static final int LPP_COVER_TOTAL_HEIGHT_254_DPI = 2208;
    private static final int LPP_PAGE_HEIGHT = 2351;
    private static final int LPP_PAGE_WIDTH = 2298;

    /** LPS cover format */
    private static final int LPS_COVER_WIDTH = 2445;
    private static final int LPS_COVER_HEIGHT = 2489;

    /** LPS pages format */
    private static final int LPS_PAGE_HEIGHT = 2480;
    private static final int LPS_PAGE_WIDTH = 2480;


    /**
     * Constructor
     * @param context The context
     */
    public FinalAlbumGeneratorV2(Context context) {
        this.context = context;
    }

    /**
     * This method deals with the whole command and generate the final photo series.
     *
     * @param command The command
     */
    public Observable<CheckCreationModelFile> generatePhotos(final Command command) {
        this.command = command;
        // Everything runs synchronously inside the emitter, so the work happens on whichever
        // scheduler the caller subscribes on. Glide's blocking get() must not run on the main
        // thread.
        observable = Observable.create(emitter -> {
            try {
                // Any format other than the exact string PRODUCT_PRINT_HARD is treated as the LPS
                // soft cover.
                if (command.getProductFormat().contentEquals("PRODUCT_PRINT_HARD")) {
                    Timber.e("LPP Hard cover photobook in progress.");
                    // Emission order is cover(s), then pages, then the optional empty page.
                    // Subscribers receive files in this order.
                    generateLPPCover(emitter);
                    generateLPPPages(emitter);
                    generateLPPEmptyPage(emitter);
                } else {
                    Timber.e("LPS soft cover photobook in progress.");
                    generateLPSCovers(emitter);
                    generateLPSPages(emitter);
                    generateLPSEmptyPage(emitter);
                }
            } catch (ExecutionException | InterruptedException | IOException e) {
                // Errors are only forwarded while a subscriber is still attached.
                if (!emitter.isDisposed())
                    emitter.onError(e);
            }
            emitter.onComplete();
        });

        return observable;
    }

    /**
     * Generate the empty page to have a multiple of pages if necessary.
     * @throws IOException
     */
    private void generateLPSEmptyPage(ObservableEmitter<CheckCreationModelFile> emitter) throws IOException {
        generateEmptyPage(emitter, false);
    }

    /**
     * Generate an empty page for the LPP format.
     * @param emitter The emitter of the event.
     * @throws IOException Exception raised by IO.
     */
    private void generateLPPEmptyPage(ObservableEmitter<CheckCreationModelFile> emitter) throws IOException {
        generateEmptyPage(emitter, true);
    }

    /**
     * Generate an empty page
     * @param isLPP Boolean indicating if we generate an LPP empty page.
     * @throws IOException Exception raised by IO.
     */
    private void generateEmptyPage(ObservableEmitter<CheckCreationModelFile> emitter, boolean isLPP) throws IOException {
        // A filler page is added only when the page count is odd, so the book always has an even
        // number of pages. For example, 7 pages get an 8th blank one.
        if (command.getEditorPics().size() % 2 != 0) {
            int color;
            // The filler is black for LPP and white for LPS.
            if (isLPP)
                color = Color.BLACK;
            else
                color = Color.WHITE;

            int leyerWidth;
            if (isLPP)
                leyerWidth = LPP_PAGE_WIDTH;
            else
                leyerWidth = LPS_PAGE_WIDTH;

            Bitmap mBitmap = Bitmap.createBitmap(leyerWidth,
                    isLPP ? LPP_PAGE_HEIGHT : LPS_PAGE_HEIGHT, Bitmap.Config.ARGB_8888);

            Canvas mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(color);

            // Regular pages are numbered index+1, so the filler takes the number after the last
            // page. For example, a last index of 6 gives page 8.
            int pageNumber = command.getEditorPics().get(command.getEditorPics().size() - 1).getIndex() + 2;

            // Generated files are written next to the front cover's final bitmap.
            String filePath = command.getAlbumFrontCover().getFinalBitmapPath();
            File sourceFile = new File(filePath);
            File sourceFolder = sourceFile.getParentFile();
            String fileName = "page" + pageNumber + ".jpg";
            final String newFinalBitmapPath = saveJPGFile(sourceFolder, fileName, mBitmap,
                    JPEG_COMPRESSION_RATE_80, 300);
            mBitmap.recycle();

            fileName = command.getCommandID() + "_" + fileName;
            emitter.onNext(new CheckCreationModelFile(fileName, "page", pageNumber, newFinalBitmapPath));
        }
    }

    /**
     * Generate LPP cover.
     * @param emitter The emitter of the event.
     */
    private void generateLPPCover(ObservableEmitter<CheckCreationModelFile> emitter) throws ExecutionException,
            InterruptedException, IOException {
        Bitmap bitmapCover = Bitmap.createBitmap(LPP_COVER_TOTAL_WIDTH,
                LPP_COVER_TOTAL_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvasCover = new Canvas(bitmapCover);

       // The whole spread is first filled with the spine colour, so the gap between the two covers
       // shows as the spine.
       canvasCover.drawColor(getColorForTranche(command.getAlbumFrontCover()));

        drawCover(canvasCover, command.getAlbumFrontCover(), LPP_FRONT_COVER_LEFT_MARGIN);
        drawCover(canvasCover, command.getAlbumBackCover(), LPP_BACK_COVER_LEFT_MARGIN);
        // The spread is drawn at full pixel size, then downscaled to the 254 DPI dimensions before
        // saving.
        Bitmap scaledCover = Bitmap.createScaledBitmap(bitmapCover, LPP_COVER_TOTAL_WIDTH_254_DPI, LPP_COVER_TOTAL_HEIGHT_254_DPI, true);
        bitmapCover.recycle();

        String filePath = command.getAlbumFrontCover().getFinalBitmapPath();
        File sourceFile = new File(filePath);
        File sourceFolder = sourceFile.getParentFile();
        String fileName = "cover.jpg";

        // Save the bitmap to disk
        String newFinalBitmapPath = saveJPGFile(sourceFolder, fileName, scaledCover,
                JPEG_COMPRESSION_RATE_80, 254);
        scaledCover.recycle();

        fileName = command.getCommandID() + "_" + fileName;
        emitter.onNext(new CheckCreationModelFile(fileName, "LPP_cover", 0, newFinalBitmapPath));
    }

    /**
     * The spine colour follows the front cover background name: white-bloc gives white, black-bloc
     * gives black, and anything else gives grey. The name must not be null.
     */
    private int getColorForTranche(EditorPic IMEcover) {
        if (IMEcover.getBackgroundReference().getName().toLowerCase().contains("white-bloc"))
            return Color.parseColor("#FFFFFF");
        else if (IMEcover.getBackgroundReference().getName().toLowerCase().contains("black-bloc"))
            return Color.parseColor("#000000");
        else
            return Color.parseColor("#898989");
    }

    /**
     * Draw a cover.
     * @param canvasCover The canvas to draw on.
     * @param picAlbum The image to draw.
     * @param leftMargin The left margin.
     * @throws ExecutionException Exception raised by Glide.
     * @throws InterruptedException Exception raised by Glide.
     */
    private void drawCover(Canvas canvasCover, EditorPic picAlbum, int leftMargin) throws ExecutionException, InterruptedException {
        // The background is cropped to one cover panel; leftMargin places it on the spread.
        final Bitmap backgroundBitmap = loadBackgroundBitmap(picAlbum.getBackgroundReference().getBackgroundFilePath(),
                LPP_COVER_WIDTH, LPP_COVER_HEIGHT);
        canvasCover.drawBitmap(backgroundBitmap, leftMargin, 0, null);
        backgroundBitmap.recycle();

        final Bitmap photoBitmap = loadPhotoBitmap(picAlbum.getFinalBitmapPath());
        // The photo is centred inside the cover panel. This assumes it is Utils.pageWidth x
        // Utils.pageHeight; for a larger photo the offsets go negative.
        canvasCover.drawBitmap(photoBitmap, ((LPP_COVER_WIDTH - Utils.pageWidth) / 2) + (leftMargin),
                (LPP_COVER_HEIGHT - Utils.pageHeight) / 2, null);
        photoBitmap.recycle();
    }

    /**
     * Generate the pages of the LPP format.
     * @param emitter The emitter of the event.
     */
    private void generateLPPPages(ObservableEmitter<CheckCreationModelFile> emitter) throws ExecutionException,
            InterruptedException, IOException {

        // Draw all the pictures with their background.
        for (EditorPic EditorPic : command.getEditorPics()) {
            final String backgroundFilePath = EditorPic.getBackgroundReference()
                    .getBackgroundFilePath();
            final String finalBitmapPath = EditorPic.getFinalBitmapPath();
            // The Glide bitmap pool is emptied before each page to limit memory while full-size
            // bitmaps are decoded one after another.
            GlideApp.get(context).getBitmapPool().clearMemory();

            final Bitmap bitmapLayer1 = loadBackgroundBitmap(backgroundFilePath, LPP_PAGE_WIDTH,
                    LPP_PAGE_HEIGHT);
            final Canvas layer1Canvas = new Canvas(bitmapLayer1);

            final Bitmap bitmapLayer2 = loadPhotoBitmap(finalBitmapPath);
            drawPhotoOnBackground(bitmapLayer1, layer1Canvas, bitmapLayer2);

            bitmapLayer2.recycle();

            final String newFinalBitmapPath = saveFinaleJPGFile(EditorPic.index, finalBitmapPath, bitmapLayer1,
                    JPEG_COMPRESSION_RATE_80);
            bitmapLayer1.recycle();

            // File names and page numbers are 1-based, derived from the 0-based index.
            String fileName = command.getCommandID() + "_page" + (EditorPic.index + 1) + ".jpg";
            emitter.onNext(new CheckCreationModelFile(fileName, "page", EditorPic.index + 1, newFinalBitmapPath));
        }
    }

    /**
     * Generate the front, back cover and the spine of the cover.
     * @throws IOException Exception due to IO.
     * @throws InterruptedException Exception due to glide
     * @throws ExecutionException Exception due to glide
     */
    private void generateLPSCovers(ObservableEmitter<CheckCreationModelFile> emitter) throws ExecutionException,
            InterruptedException, IOException {

        // Calculate the available space for the EditorPic.
        final int availableCoverSpaceWidthAxis = LPS_COVER_WIDTH;
        final int availableCoverSpaceHeightAxis = LPS_COVER_HEIGHT;

        final int imageWidth = Utils.pageWidth;
        final int imageHeight = Utils.pageHeight;

        // Padding that centres a Utils.pageWidth x Utils.pageHeight photo on the LPS cover.
        // Integer division rounds odd differences down.
        final int coverPaddingWidth = (availableCoverSpaceWidthAxis - imageWidth) / 2;
        final int coverPaddingHeight = (availableCoverSpaceHeightAxis - imageHeight) / 2;

        int pageNumber;

        EditorPic albumFrontCover = command.getAlbumFrontCover();
        EditorPic albumLastCover = command.getAlbumBackCover();

        /*
         * Generate the front cover.
         */
        final Bitmap backgroundCoverFront = loadBackgroundBitmap(albumFrontCover.getBackgroundReference()
                .getBackgroundFilePath(), availableCoverSpaceWidthAxis, availableCoverSpaceHeightAxis);
        final Canvas backgroundFontCanvas = new Canvas(backgroundCoverFront);
        final Bitmap finalBitmap = loadPhotoBitmap(albumFrontCover.getFinalBitmapPath());
        backgroundFontCanvas.drawBitmap(finalBitmap, coverPaddingWidth, coverPaddingHeight, null);
        finalBitmap.recycle();

        String filePath = command.getAlbumFrontCover().getFinalBitmapPath();
        File sourceFile = new File(filePath);
        File sourceFolder = sourceFile.getParentFile();
        String fileName = "FIRST.jpg";

        // Save the bitmap to disk
        String newFinalBitmapPath = saveJPGFile(sourceFolder, fileName, backgroundCoverFront,
                JPEG_COMPRESSION_RATE_80, 300);
        backgroundCoverFront.recycle();

        fileName = command.getCommandID() + "_" + fileName;

        // Cover numbers follow the last page, skipping one slot for the filler page when the count
        // is odd. For example, a last index of 9 with 10 pages gives 11, and a last index of 8
        // with 9 pages gives 11. The back cover is +1 and the spine is +2.
        EditorPic last = command.getEditorPics().get(command.getEditorPics().size() - 1);
        pageNumber = last.getIndex() + 2;
        if (command.getEditorPics().size() % 2 != 0)
            pageNumber = last.getIndex() + 3;
        emitter.onNext(new CheckCreationModelFile(fileName, "LPS_cover_front", pageNumber, newFinalBitmapPath));

        // Generate the last cover.
        final Bitmap backgroundCoverBack = loadBackgroundBitmap(albumLastCover.getBackgroundReference()
                .getBackgroundFilePath(), availableCoverSpaceWidthAxis, availableCoverSpaceHeightAxis);
        final Canvas backgroundBackCanvas = new Canvas(backgroundCoverBack);
        final Bitmap finalBackBitmap = loadPhotoBitmap(albumLastCover.getFinalBitmapPath());
        backgroundBackCanvas.drawBitmap(finalBackBitmap, coverPaddingWidth, coverPaddingHeight, null);
        finalBackBitmap.recycle();

        String backFileName = "LAST.jpg";

        // Save the bitmap to disk
        String newBackFinalBitmapPath = saveJPGFile(sourceFolder, backFileName, backgroundCoverBack,
                JPEG_COMPRESSION_RATE_80, 300);
        backgroundCoverBack.recycle();

        backFileName = command.getCommandID() + "_" + backFileName;

        pageNumber++;
        emitter.onNext(new CheckCreationModelFile(backFileName, "LPS_cover_back", pageNumber, newBackFinalBitmapPath));

        // Generate the spine.
        pageNumber++;
        // The spine is sized for the page count including the odd-count filler.
        final int trancheCount = command.getEditorPics().size() % 2 == 0 ? command.getEditorPics().size() :
                command.getEditorPics().size() + 1;
        // RGB_565 is enough for a single flat colour and halves the memory.
        Bitmap trancheBitmap = Bitmap.createBitmap(calculateTrancheWidth(trancheCount, command.getAlbumOptions().hasVarnishedPages),
                LPS_COVER_HEIGHT, Bitmap.Config.RGB_565);
        Canvas trancheCanvas = new Canvas(trancheBitmap);
        trancheCanvas.drawColor(getColorForTranche(command.getAlbumFrontCover()));
        String trancheName = "tranche.jpg";
        final String tranchePath = saveJPGFile(sourceFolder, trancheName, trancheBitmap, JPEG_COMPRESSION_RATE_80, 300);
        trancheBitmap.recycle();
        trancheName = command.getCommandID() + "_" + trancheName;
        emitter.onNext(new CheckCreationModelFile(trancheName, "LPS_spine", pageNumber, tranchePath));
    }

    /**
     * Calculate the needed width of the spine.
     *
     * @param trancheCount The number of pages in the final product.
     * @param varnish Whether the pages are varnished.
     * @return The width of the spine in pixels
     */
    private int calculateTrancheWidth(int trancheCount, boolean varnish) {
        // Spine thickness in mm, converted to pixels at 300 DPI
        return Math.round(((varnish ? 0.172F : 0.168F) * (trancheCount / 2F) + 12F + 1.4F) * 300F / 25.4F);
    }

    /**
     * Generate the pages of the LPS format.
     *
     * @throws IOException          Exception raised by IO.
     * @throws InterruptedException Exception raised by glide
     * @throws ExecutionException   Exception raised by glide
     * @param emitter The emitter of the event.
     */
    private void generateLPSPages(ObservableEmitter<CheckCreationModelFile> emitter) throws ExecutionException,
            InterruptedException, IOException {
        // Draw all the pictures with their background.
        for (EditorPic EditorPic : command.getEditorPics()) {
            final String backgroundFilePath = EditorPic
                    .getBackgroundReference().getBackgroundFilePath();
            final String finalBitmapPath = EditorPic.getFinalBitmapPath();
            GlideApp.get(context).getBitmapPool().clearMemory();

            final Bitmap bitmapLayer1 = loadBackgroundBitmap(backgroundFilePath, LPS_PAGE_WIDTH,
                    LPS_PAGE_HEIGHT);
            final Canvas layer1Canvas = new Canvas(bitmapLayer1);

            final Bitmap bitmapLayer2 = loadPhotoBitmap(finalBitmapPath);
            drawPhotoOnBackground(bitmapLayer1, layer1Canvas, bitmapLayer2);

            bitmapLayer2.recycle();

            final String newFinalBitmapPath = saveFinaleJPGFile(EditorPic.index, finalBitmapPath, bitmapLayer1,
                    JPEG_COMPRESSION_RATE_80);
            bitmapLayer1.recycle();

            String fileName = command.getCommandID() + "_page" + (EditorPic.index + 1) + ".jpg";
            emitter.onNext(new CheckCreationModelFile(fileName, "page", EditorPic.index + 1, newFinalBitmapPath));
        }
    }

    /**
     * Save an object in jpg at the final quality.
     * @param pageNumber The page number.
     * @param finalFilePath The path of the expected final file.
     * @param pBitmap The bitmap to save to the drive.
     * @param jpegCompressionRate The compression rate of the jpeg.
     * @return The final path of the file that has been created.
     * @throws IOException Exception rised by IO.
     */
    private String saveFinaleJPGFile(int pageNumber, String finalFilePath, Bitmap pBitmap,
                                     int jpegCompressionRate)
            throws IOException {
        // Build the file to save on disk
        final File sourceFinaleFile = new File(finalFilePath);
        final File directory = sourceFinaleFile.getParentFile();
        final String filename = sourceFinaleFile.getName();
        // The output name comes from pageNumber+1, not from the source file name. It overwrites
        // any earlier pageN.jpg in that folder.
        final String fileName = "page" + (pageNumber + 1) + ".jpg";

        // Save the bitmap to disk and return the file path
        File file = new File(directory, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        // Unlike saveJPGFile, this writes no DPI override into the header.
        pBitmap.compress(Bitmap.CompressFormat.JPEG, jpegCompressionRate, fos);
        fos.close();
        Timber.d("File %s saved.", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Save a file
     * @param directory The parent directory.
     * @param filename The name of the file to save.
     * @param pBitmap The bitmap to save
     * @param jpegCompressionRate The compression rate
     * @param dpi The resolution the bitmap is sized for, written into the JPEG header.
     * @return The absolute path of the saved file.
     * @throws IOException Exception tied to IO.
     */
    private String saveJPGFile(File directory, String filename, Bitmap pBitmap,
                               int jpegCompressionRate, int dpi)
            throws IOException {
        // Save the bitmap to disk and return the file path
        File file = new File(directory, filename);
        FileOutputStream fos = new FileOutputStream(file);
        // The JPEG is encoded in memory first so its header bytes can be patched before writing.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        pBitmap.compress(Bitmap.CompressFormat.JPEG, jpegCompressionRate, bos);

        byte[] bb = bos.toByteArray();
        setDpi(bb, dpi);

        fos.write(bb);
        fos.close();
        Timber.d("File %s saved.", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * This assumes the encoder output starts with SOI and a JFIF APP0 segment. Then byte 13 is the
     * density unit, 14–15 is X density and 16–17 is Y density, all big-endian. 254 is written as
     * 0x00 0xFE.
     */
    private void setDpi(byte[] bitmapdata, int dpi){
        // Bytes 13 to 17 hold the JFIF density fields
        // density units: dots per inch
        bitmapdata[13] = 01;
        // for DPI X
        bitmapdata[14] = (byte) (dpi >> 8);
        bitmapdata[15] = (byte) (dpi & 0xff);
        // for DPI Y
        bitmapdata[16] = (byte) (dpi >> 8);
        bitmapdata[17] = (byte) (dpi & 0xff);
    }

    /**
     * Draw the photo on the drawable layer, centered.
     * @param bitmapLayer1 Layer 1 of the canvas (i.e. the drawable one).
     * @param layer1Canvas The canvas on where to draw the layer.
     * @param bitmapLayer2 The bitmap to add on the drawable layer.
     */
    private void drawPhotoOnBackground(Bitmap bitmapLayer1, Canvas layer1Canvas,
                                       Bitmap bitmapLayer2) {
        // Centring uses integer division, so an odd size difference shifts the photo half a pixel
        // up and left.
        layer1Canvas.drawBitmap(bitmapLayer2,
                (bitmapLayer1.getWidth() - bitmapLayer2.getWidth()) / 2, // Center
                (bitmapLayer1.getHeight() - bitmapLayer2.getHeight()) / 2, null); // Center
    }

    /**
     * Load the final photo
     * @param path The photo path
     * @return The bitmap of the photo
     * @throws ExecutionException Exception raised by Glide
     * @throws InterruptedException Exception raised by Glide
     */
    private Bitmap loadPhotoBitmap(String path) throws ExecutionException, InterruptedException {
        // Caches are bypassed so freshly regenerated final files are always read from disk. The
        // call blocks until decoding finishes.
        return GlideApp.with(context)
                .asBitmap()
                .dontAnimate()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // disable cache
                .skipMemoryCache(true)
                .submit()
                .get();
    }

    /**
     * Load the background of the page/cover. This load the background photo on the higher resolution.
     * @param path Then path of the background.
     * @param finalWidth The final width of the bitmap.
     * @param finalHeight The final height of the bitmap.
     * @return The bitmap of the background.
     * @throws ExecutionException Exception raised by glide.
     * @throws InterruptedException Exception raised by glide.
     */
    private Bitmap loadBackgroundBitmap(String path, int finalWidth, int finalHeight) throws ExecutionException,
            InterruptedException {
        // The background is scaled and centre-cropped to exactly finalWidth x finalHeight, so
        // callers can rely on those dimensions.
        return GlideApp.with(context)
                .asBitmap()
                .dontAnimate()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // No cache data
                .skipMemoryCache(true) // Do not take the cache
                .override(finalWidth, finalHeight)
                .centerCrop()
                .submit()
                .get();
    }
}
