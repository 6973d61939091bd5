/*
 * Renders a photo book order into print-ready JPEG files and emits each file's absolute path
 * through an RxJava Observable. generatePhotos chooses one of two layouts from the command's
 * product format. The hard-cover branch writes one cover spread, one page per editor picture, and
 * then an optional filler page. The soft-cover branch writes separate front and back covers plus a
 * spine, then the same pages and filler. Each image is a background loaded through Glide at a
 * fixed size, with the picture's final bitmap centred on it, and is written into the directory
 * that holds the front cover's final bitmap. Loads wait on Glide futures, and each bitmap is
 * recycled right after it is drawn or saved, which keeps memory bounded.
 */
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class FinalAlbumGenerator {

    /**
     * JPEG quality used by every compress call; the constructor sets it to 80.
     */
    private final int photoCompression;
    private final static int JPEG_COMPRESSION_RATE_80 = 80;
    private final static int JPEG_COMPRESSION_RATE_100 = 100;

    //LPP
    private static final int LPP_COVER_WIDTH = 2320;
    private static final int LPP_PAGE_WIDTH = 2298;
    private static final int LPP_COVER_HEIGHT = 2608;
    private static final int LPP_PAGE_HEIGHT = 2351;
    /**
     * Where the two faces sit inside the hard-cover spread: the back face spans 30 to 2350 and the
     * front starts at 2633, so a 283-pixel strip between them keeps the fill colour.
     */
    private static final int LPP_BACK_COVER_LEFT_MARGIN = 30;
    private static final int LPP_FRONT_COVER_LEFT_MARGIN = 2633;
    private static final int LPP_COVER_TOTAL_WIDTH = 4983;
    private static final int LPP_COVER_TOTAL_WIDTH_254_DPI = 4218;
    private static final int LPP_COVER_TOTAL_HEIGHT = LPP_COVER_HEIGHT;
    private static final int LPP_COVER_TOTAL_HEIGHT_254_DPI = 2208;

    //LPS
    private static final int LPS_COVER_WIDTH = 2445;
    /**
     * Soft-cover files are saved at 300 dpi at these sizes, while the hard cover is first drawn
     * large and then scaled down.
     */
    private static final int LPS_PAGE_WIDTH = 2480;
    private static final int LPS_COVER_HEIGHT = 2489;
    private static final int LPS_PAGE_HEIGHT = 2480;

    private final Context context;
    private final Command command;
    /**
     * Keeps the last Observable built by generatePhotos, which only assigns and returns it.
     */
    private Observable<String> observable;

    public FinalAlbumGenerator(Context context, Command command) {
        photoCompression = JPEG_COMPRESSION_RATE_80;
        this.context = context;
        this.command = command;
    }

    /**
     * Nothing runs until a subscriber arrives; then the steps run in order on the subscribing
     * thread, and each path is emitted as soon as its file is written. Any format other than
     * "PRODUCT_PRINT_HARD" takes the soft-cover branch. Checked load and write failures go to
     * onError.
     */
    public Observable<String> generatePhotos() {
        observable = Observable.create(emitter -> {
            try {
                if (command.getProductFormat().contentEquals("PRODUCT_PRINT_HARD")) {
                    Timber.e("LPP Hard cover photobook in progress.");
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
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
            emitter.onComplete();
        });
        return observable;
    }

    private void generateLPSEmptyPage(ObservableEmitter<String> emitter) throws IOException {
        generateEmptyPage(emitter, false);
    }

    private void generateLPPEmptyPage(ObservableEmitter<String> emitter) throws IOException {
        generateEmptyPage(emitter, true);
    }


    /**
     * Adds a filler only when the picture count is odd, so the total page count comes out even.
     * The flag sets both colour and size: true gives a black page at hard-cover size, false a
     * white page at soft-cover size. The name is the last picture's index plus 2, so with a last
     * index of 20 the pages end at page21.jpg and the filler becomes page22.jpg.
     */
    private void generateEmptyPage(ObservableEmitter<String> emitter, boolean color) throws IOException {
        if (command.getEditorPics().size() % 2 != 0) {
            int backgroundColor = color ? Color.BLACK : Color.WHITE;
            int pageWidth = color ? LPP_PAGE_WIDTH : LPS_PAGE_WIDTH;
            int pageHeight = color ? LPP_PAGE_HEIGHT : LPS_PAGE_HEIGHT;
            Bitmap emptyBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(emptyBitmap);
            canvas.drawColor(backgroundColor);
            File lastFilePathAndName = new File(command.getAlbumFrontCover().getFinalBitmapPath());
            int index = command.getEditorPics().get(command.getEditorPics().size() - 1).getIndex();
            String emptyFileName = "page" + (index + 2) + ".jpg";
            String finalFile = saveJPGFile(lastFilePathAndName.getParentFile(), emptyFileName, emptyBitmap, photoCompression, 300);
            emptyBitmap.recycle();
            emitter.onNext(finalFile);
        }
    }

    private void generateLPPCover(ObservableEmitter<String> emitter) throws ExecutionException, InterruptedException, IOException {
        // The spread is filled with the tranche colour first, so every area that no face covers
        // keeps that colour.
        Bitmap coverBitmap = Bitmap.createBitmap(LPP_COVER_TOTAL_WIDTH, LPP_COVER_TOTAL_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(coverBitmap);
        int colorId = getColorForTranche(command.getAlbumFrontCover());
        canvas.drawColor(colorId);
        // The front face goes on the right-hand side of the spread and the back face on the left.
        drawCover(canvas, command.getAlbumFrontCover(), LPP_FRONT_COVER_LEFT_MARGIN);
        drawCover(canvas, command.getAlbumBackCover(), LPP_BACK_COVER_LEFT_MARGIN);
        // Scale the cover down to its 254 dpi size
        Bitmap resizedCover = Bitmap.createScaledBitmap(coverBitmap, LPP_COVER_TOTAL_WIDTH_254_DPI, LPP_COVER_TOTAL_HEIGHT_254_DPI, true);
        coverBitmap.recycle();
        File lastFilePathAndName = new File(command.getAlbumFrontCover().getFinalBitmapPath());
        // Saved with dpi 254 to match the scaled size, whereas the other images written through
        // saveJPGFile carry 300.
        String finalFile = saveJPGFile(lastFilePathAndName.getParentFile(), "cover.jpg", resizedCover, photoCompression, 254);
        resizedCover.recycle();
        emitter.onNext(finalFile);
    }

    /**
     * Matches substrings of the background name without regard to case: "white-bloc" gives white,
     * "black-bloc" gives black, and anything else a fixed third colour. It colours both the
     * hard-cover spread fill and the soft-cover spine.
     */
    private int getColorForTranche(EditorPic item) {
        String name = item.getBackgroundReference().getName();
        if (name.toLowerCase().contains("white-bloc")) {
            return Color.parseColor("#FFFFFF");
        } else if (name.toLowerCase().contains("black-bloc")) {
            return Color.parseColor("#000000");
        } else {
            return Color.parseColor("#898989");
        }
    }

    /**
     * The background is loaded at exactly one face's size and drawn at leftMargin first, then the
     * photo is drawn over it. The photo's offsets come from Utils.pageWidth and Utils.pageHeight,
     * not from the loaded bitmap's own size.
     */
    private void drawCover(Canvas canvas, EditorPic item, int leftMargin) throws ExecutionException, InterruptedException {
        Bitmap backgroundBitmap = loadBackgroundBitmap(item.getBackgroundReference().getBackgroundFilePath(), LPP_COVER_WIDTH, LPP_COVER_HEIGHT);
        canvas.drawBitmap(backgroundBitmap, leftMargin, 0, null);
        backgroundBitmap.recycle();
        Bitmap photoBitmap = loadPhotoBitmap(item.getFinalBitmapPath());
        float photoX = leftMargin + (LPP_COVER_WIDTH - Utils.pageWidth) / 2;
        float photoY = (LPP_COVER_HEIGHT - Utils.pageHeight) / 2;
        canvas.drawBitmap(photoBitmap, photoX, photoY, null);
        photoBitmap.recycle();
    }

    /**
     * Handles the editor pictures in list order. Clearing the Glide bitmap pool before each page
     * releases pooled bitmaps before the next large ones are allocated; each file name comes from
     * the picture's getIndex.
     */
    private void generateLPPPages(ObservableEmitter<String> emitter) throws ExecutionException, InterruptedException, IOException {
        for (EditorPic item : command.getEditorPics()) {
            String backgroundBitmap = item.getBackgroundReference().getBackgroundFilePath();
            String finalBitmap = item.getFinalBitmapPath();

            GlideApp.get(context).getBitmapPool().clearMemory();

            Bitmap pageBitmap = loadBackgroundBitmap(backgroundBitmap, LPP_PAGE_WIDTH, LPP_PAGE_HEIGHT);
            Canvas canvas = new Canvas(pageBitmap);

            Bitmap photoBitmap = loadPhotoBitmap(finalBitmap);
            drawPhotoOnBackground(pageBitmap, canvas, photoBitmap);
            photoBitmap.recycle();

            String file = saveFinaleJPGFile(item.getIndex(), finalBitmap, pageBitmap, photoCompression);
            pageBitmap.recycle();
            emitter.onNext(file);
        }
    }

    private void generateLPSCovers(ObservableEmitter<String> emitter) throws ExecutionException, InterruptedException, IOException {
        // Computed once and reused for both faces; they centre a photo that is Utils.pageWidth by
        // Utils.pageHeight in size.
        int photoX = (LPS_COVER_WIDTH - Utils.pageWidth) / 2;
        int photoY = (LPS_COVER_HEIGHT - Utils.pageHeight) / 2;

        EditorPic frontCover = command.getAlbumFrontCover();
        EditorPic backCover = command.getAlbumBackCover();

        Bitmap backgroundBitmap = loadBackgroundBitmap(frontCover.getBackgroundReference().getBackgroundFilePath(), LPS_COVER_WIDTH, LPS_COVER_HEIGHT);
        Canvas canvas = new Canvas(backgroundBitmap);
        Bitmap pageBitmap = loadPhotoBitmap(frontCover.getFinalBitmapPath());
        canvas.drawBitmap(pageBitmap, photoX, photoY, null);
        pageBitmap.recycle();
        File lastFilePathAndName = new File(command.getAlbumFrontCover().getFinalBitmapPath());
        // The front and back covers are written as FIRST.jpg and LAST.jpg, both in the front
        // cover's directory.
        String frontTranchePath = saveJPGFile(lastFilePathAndName.getParentFile(), "FIRST.jpg", backgroundBitmap, photoCompression, 300);
        backgroundBitmap.recycle();
        emitter.onNext(frontTranchePath);

        backgroundBitmap = loadBackgroundBitmap(backCover.getBackgroundReference().getBackgroundFilePath(), LPS_COVER_WIDTH, LPS_COVER_HEIGHT);
        canvas = new Canvas(backgroundBitmap);
        pageBitmap = loadPhotoBitmap(backCover.getFinalBitmapPath());
        canvas.drawBitmap(pageBitmap, photoX, photoY, null);
        pageBitmap.recycle();
        String backTranchePath = saveJPGFile(lastFilePathAndName.getParentFile(), "LAST.jpg", backgroundBitmap, photoCompression, 300);
        backgroundBitmap.recycle();
        emitter.onNext(backTranchePath);

        // Dos - Tranche
        int spineNbPages = (command.getEditorPics().size() % 2 == 0) ? command.getEditorPics().size() : command.getEditorPics().size() + 1;
        // The spine width comes from the picture count rounded up to even, so 21 pictures count as
        // 22. The height matches the cover, and RGB_565 holds the flat fill at half the memory of
        // ARGB_8888.
        Bitmap trancheBitmap = Bitmap.createBitmap(calculateTrancheWidth(spineNbPages, command.getAlbumOptions().hasVarnishedPages), LPS_COVER_HEIGHT, Bitmap.Config.RGB_565);
        Canvas trancheCanvas = new Canvas(trancheBitmap);
        trancheCanvas.drawColor(getColorForTranche(frontCover));
        String trancheFile = saveJPGFile(lastFilePathAndName.getParentFile(), "tranche.jpg", trancheBitmap, photoCompression, 300);
        trancheBitmap.recycle();
        emitter.onNext(trancheFile);
    }

    /**
     * Example: 20 pages without varnish give 0.168 × 10 + 13.4 = 15.08 mm; 15.08 × 300 / 25.4 ≈
     * 178.1, which rounds to 178 px. With varnish: 15.12 mm, which rounds to 179 px.
     */
    private int calculateTrancheWidth(int pageNb, boolean varnised) {
        // Spine width in mm, converted to pixels at 300 dpi
        float trancheWidth = (varnised ? 0.172f : 0.168f) * (pageNb / 2f) + 12 + 1.4f;
        return Math.round(trancheWidth * 300 / 25.4f);
    }

    /**
     * Same steps as generateLPPPages, at the soft-cover page size.
     */
    private void generateLPSPages(ObservableEmitter<String> emitter) throws ExecutionException, InterruptedException, IOException {
        for (EditorPic item : command.getEditorPics()) {
            String backgroundBitmap = item.getBackgroundReference().getBackgroundFilePath();
            String finalBitmap = item.getFinalBitmapPath();

            GlideApp.get(context).getBitmapPool().clearMemory();

            Bitmap pageBitmap = loadBackgroundBitmap(backgroundBitmap, LPS_PAGE_WIDTH, LPS_PAGE_HEIGHT);
            Canvas canvas = new Canvas(pageBitmap);

            Bitmap photoBitmap = loadPhotoBitmap(finalBitmap);
            drawPhotoOnBackground(pageBitmap, canvas, photoBitmap);
            photoBitmap.recycle();

            String file = saveFinaleJPGFile(item.getIndex(), finalBitmap, pageBitmap, photoCompression);
            pageBitmap.recycle();
            emitter.onNext(file);
        }
    }

    /**
     * Writes page(index + 1).jpg into the directory that holds the given bitmap path, so index 0
     * becomes page1.jpg. This path skips setDpi.
     */
    private String saveFinaleJPGFile(int index, String dir, Bitmap bitmap, int photoCompression) throws IOException {
        File parentDir = new File(dir).getParentFile();
        String fileName = new File(dir).getName();
        String finalFileName = "page" + (index + 1) + ".jpg";
        File file = new File(parentDir, finalFileName);
        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, photoCompression, stream);
        stream.close();
        Timber.d("File %s saved.", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Compresses into memory first, so setDpi can patch the bytes before they reach the file.
     */
    private String saveJPGFile(File dir, String fileName, Bitmap bitmap, int photoCompression, int dpi) throws IOException {
        File file = new File(dir, fileName);
        FileOutputStream stream = new FileOutputStream(file);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, photoCompression, byteStream);
        byte[] data = byteStream.toByteArray();
        setDpi(data, dpi);
        stream.write(data);
        stream.close();
        Timber.d("File %s saved.", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Patches fixed offsets near the start of the compressed bytes: one byte becomes 1, then dpi
     * is written twice as a high byte and a low byte, so 300 gives 1 and 44 and 254 gives 0 and
     * 254. The data must be at least 18 bytes long.
     */
    private void setDpi(byte[] imageData, int dpi) {
        // set DPI in the JFIF header
        imageData[13] = 1;
        imageData[14] = (byte) (dpi >> 8);
        imageData[15] = (byte) (dpi & 0xff);
        imageData[16] = (byte) (dpi >> 8);
        imageData[17] = (byte) (dpi & 0xff);
    }

    /**
     * The division is on ints before widening to float, so an odd difference loses half a pixel: a
     * 2480 page with a 2001 photo gives a margin of 239.
     */
    private void drawPhotoOnBackground(Bitmap pageBitmap, Canvas canvas, Bitmap photoBitmap) {
        float leftMargin = (pageBitmap.getWidth() - photoBitmap.getWidth()) / 2;
        float topMargin = (pageBitmap.getHeight() - photoBitmap.getHeight()) / 2;
        canvas.drawBitmap(photoBitmap, leftMargin, topMargin, null);
    }

    /**
     * Loads at the image's own size with both caches off, so each call decodes afresh;
     * submit().get() blocks the calling thread until the bitmap is ready.
     */
    private Bitmap loadPhotoBitmap(String path) throws ExecutionException, InterruptedException {
        return GlideApp.with(context)
                .asBitmap()
                .dontAnimate()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .submit().get();
    }

    /**
     * override with centerCrop returns exactly width by height: the image is scaled until it
     * covers that area and the overflow is cropped.
     */
    private Bitmap loadBackgroundBitmap(String path, int width, int height) throws ExecutionException, InterruptedException {
        return GlideApp.with(context)
                .asBitmap()
                .dontAnimate()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(width, height)
                .centerCrop()
                .submit().get();
    }
}
