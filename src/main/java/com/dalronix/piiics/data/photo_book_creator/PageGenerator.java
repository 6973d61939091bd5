/*
 * Builds the image files for one photo book page described by an EditorPic and records their paths
 * on it. prepareOriginalPhoto picks one of three routes: a placeholder front cover, a blank back
 * cover that can carry a logo, or a photo page. A photo page reuses a local original if one
 * exists. Otherwise it downloads the photo through Glide with Dropbox, Google Drive or plain
 * request headers and copies it into the origin folder. The photo is then scaled to 90% of the
 * page and centred on a page-sized canvas. Successful routes write a CROP and a FINAL file, set
 * operated to true and clear the uploaded-to-AWS flag, and some file writes finish on RxJava io
 * threads after the call returns.
 */
package com.dalronix.piiics.data.photo_book_creator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PicAlbum;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.DraftsUtils;
import com.dalronix.piiics.utils.Headers;
import com.dalronix.piiics.utils.StickerHandler;
import com.dalronix.piiics.utils.TransformationHandler;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * The command is used only for its ID, which goes into the original file names of FIRST and LAST
 * pages. The context is used only to load drawables and resources for the covers.
 */
class PageGenerator {

    private final Command command;
    private Context context;

    public PageGenerator(Context context, Command command) {
        this.context = context;
        this.command = command;
    }

    /**
     * Renders any drawable, vector or not, into a new ARGB_8888 bitmap at its intrinsic size. The
     * drawable must report a positive intrinsic width and height, because createBitmap rejects
     * zero or negative dimensions.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so without this call draw would paint nothing onto the
        // canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Only a name of exactly FIRST.png or LAST.png with no asset attached takes a cover route. A
     * FIRST.png page that has an asset is generated like any photo page. The blocking download in
     * generatePage means this must be called off the main thread.
     */
    public void prepareOriginalPhoto(String privateDraftDirectoryPath, String googleToken, String dropBoxToken, EditorPic editorPic) throws ExecutionException, InterruptedException {
        Timber.d("creating file : %s", editorPic.getBitmapName());

        if(editorPic.getBitmapName()!=null && editorPic.getBitmapName().contentEquals("FIRST.png") && editorPic.getAsset()==null){
            generateFrontCover(privateDraftDirectoryPath,editorPic);
        }else if(editorPic.getBitmapName()!=null && editorPic.getBitmapName().contentEquals("LAST.png") && editorPic.getAsset()==null){
            generateBackCover(privateDraftDirectoryPath,editorPic);
        }else {
            generatePage(privateDraftDirectoryPath,googleToken,dropBoxToken,editorPic);
        }
    }

    /**
     * Produces the front cover from a single "plus" placeholder laid out by the
     * DefaultAlbumGabarit, and writes that result to CROP. FINAL gets a fully transparent
     * page-sized bitmap instead of the placeholder layout.
     */
    private void generateFrontCover(String privateDraftDirectoryPath,EditorPic editorPic) {
        String privateCropDirectoryPath = DraftsUtils.getPrivateDirectoryPath(privateDraftDirectoryPath, "CROP");
        String privateFinalDirectoryPath = DraftsUtils.getPrivateDirectoryPath(privateDraftDirectoryPath, "FINAL");

        // This entry names the same gabarit class that is loaded by reflection below, so the two
        // strings have to change together.
        editorPic.actions.put("gabarit","onePhoto.DefaultAlbumGabarit");

        Bitmap plusPlaceholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.plus_placeholder_small) ;
        // The placeholder is scaled to the page height before layout so that the gabarit receives
        // a thumbnail at page scale.
        plusPlaceholder = TransformationHandler.generateThumbnail(plusPlaceholder, Utils.pageHeight);
        final Bitmap placeholder = plusPlaceholder;
        // The anonymous ArrayList subclass still matches the ArrayList parameter looked up by
        // getMethod, because invoke accepts any assignable argument.
        ArrayList<Bitmap> placeholderArray = new ArrayList<Bitmap>(){{
            add(placeholder);
        }};

        Bitmap albumPageBitmap=null;
        try {
            // Reflection failures are only printed. albumPageBitmap then stays null, compress
            // below throws a NullPointerException that the generic catch absorbs, and no crop path
            // is set, while FINAL is still written.
            Class<?> clazz = Class.forName (Utils.package_gabarit + "onePhoto.DefaultAlbumGabarit");
            Method method = clazz.getMethod ("applyThumbnailGabarit", ArrayList.class);
            Object instance = clazz.newInstance ();
            albumPageBitmap = (Bitmap) method.invoke (instance, placeholderArray);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }

        Bitmap albumPageBitmapCropped = albumPageBitmap;
        // The placeholder is recycled once invoke has returned, so the gabarit no longer uses it
        // when it is freed.
        plusPlaceholder.recycle();

        FileOutputStream fos = null;

        File f = new File(privateCropDirectoryPath,editorPic.getBitmapName());
        FileOutputStream fos_f = null;

        try {
            fos = new FileOutputStream(f);
            albumPageBitmapCropped.compress(Bitmap.CompressFormat.PNG, 100, fos);

            editorPic.setCropBitmapPath(f.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("error %s",e.getMessage());
        }finally{
            try {
                if (albumPageBitmapCropped != null) {
                    albumPageBitmapCropped.recycle();
                }
                if (fos != null) {
                    fos.close();
                }
            }catch(IOException | NullPointerException e){
                e.printStackTrace();
                Timber.d("close error %s",e.getMessage());
            }

            // This runs inside the outer finally, so the FINAL file is attempted even when writing
            // the CROP file failed.
            Bitmap pageCoverThumbnail = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);


            File f_f = new File(privateFinalDirectoryPath,editorPic.getBitmapName());

            try {
                fos_f = new FileOutputStream(f_f);
                pageCoverThumbnail.compress(Bitmap.CompressFormat.PNG, 100, fos_f);
                editorPic.setFinalBitmapPath(f_f.getAbsolutePath());


            } catch (Exception e) {
                e.printStackTrace();
            }finally{
                try {
                    pageCoverThumbnail.recycle();
                    if (fos_f != null) {
                        fos_f.close();
                    }
                    // Placed in the innermost finally, so the page counts as operated even if the
                    // FINAL write threw.
                    editorPic.operated = true;
                    editorPic.setUploadedToAWS(false);
                }catch(IOException | NullPointerException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Produces the back cover as a blank page-sized bitmap. The CROP file is written before the
     * logo step, so CROP always stays blank and only FINAL can carry the logo.
     */
    private void generateBackCover(String privateDraftDirectoryPath,EditorPic editorPic) {
        String privateCropDirectoryPath = DraftsUtils.getPrivateDirectoryPath(privateDraftDirectoryPath, "CROP");
        String privateFinalDirectoryPath = DraftsUtils.getPrivateDirectoryPath(privateDraftDirectoryPath, "FINAL");

        Bitmap albumPageBitmap = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
        FileOutputStream fos = null;

        File f = new File(privateCropDirectoryPath,editorPic.getBitmapName());
        FileOutputStream fos_f = null;

        try {
            fos = new FileOutputStream(f);

            albumPageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            editorPic.setCropBitmapPath(f.getAbsolutePath());

        } catch (FileNotFoundException e) {
            Timber.d("error %s",e.getMessage());
        }finally{

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Timber.d("close error %s",e.getMessage());
                }
            }

        }


        // The logo is drawn only when the actions map has a "Logo" key, whatever its value. It is
        // centred on the page: for a 1000 by 1400 page the centre would be (500, 700), with a
        // height of 168 and a width of 54 passed to drawSticker at no rotation.
        if(editorPic.actions.containsKey("Logo")) {
            Bitmap sticker = getBitmapFromVectorDrawable(context, R.drawable.icon_v2_piiics);
            float pageWidth = Utils.pageWidth;
            float pageHeight = Utils.pageHeight;
            float centerX = pageWidth / 2.0f;
            float centerY = pageHeight / 2.0f;
            float height = 168.0f;
            float width = 54.0f;
            float angle = 0.0f;
            // drawSticker's return value replaces albumPageBitmap, so the FINAL write below uses
            // whatever bitmap it hands back.
            albumPageBitmap = StickerHandler.drawSticker(albumPageBitmap, sticker, centerX, centerY, height, width, angle);
        }


        Bitmap pageCoverThumbnail = albumPageBitmap;


        File f_f = new File(privateFinalDirectoryPath,editorPic.getBitmapName());


        try {
            fos_f = new FileOutputStream(f_f);
            pageCoverThumbnail.compress(Bitmap.CompressFormat.PNG, 100, fos_f);
            editorPic.setFinalBitmapPath(f_f.getAbsolutePath());

        } catch (Exception e) {
            Timber.e("error %s",e.getMessage());
        }finally{
            // The bitmap is recycled in finally so it is freed whether or not compress succeeded.
            // The operated flags below are likewise set even after a failed write.
            pageCoverThumbnail.recycle();
            if (fos_f != null) {
                try {
                    fos_f.close();
                } catch (IOException e) {
                    Timber.e("close error %s",e.getMessage());
                }
            }
            editorPic.operated = true;
            editorPic.setUploadedToAWS(false);
        }
    }

    /**
     * Resolves the page's original photo to a local path, downloading it if needed, and then hands
     * off to resizeOriginalImageAndCreatePageBitmaps. The original's file name is photoID.jpg.
     * FIRST and LAST get the command ID appended, so "FIRST" with command "42" becomes
     * FIRST_42.jpg and covers of different commands don't collide.
     */
    private void generatePage(String privateDraftDirectoryPath, String googleToken, String dropBoxToken, EditorPic editorPic) throws ExecutionException, InterruptedException {

        if(editorPic.getAsset()!=null && !TextUtils.isEmpty(editorPic.getAsset().imageURL)) {
            Timber.d("         asset : %s",editorPic.getAsset().imageURL);
        } else {
            Timber.d("         asset : no photo selected for this page.");
        }

        String photoDirectory = DraftsUtils.getOriginDirectoryPath();


        String privateCropDirectoryPath = DraftsUtils.getPrivateDirectoryPath(privateDraftDirectoryPath, "CROP");
        DraftsUtils.getPrivateDirectoryPath(privateDraftDirectoryPath, "FINAL");
        String photoFilename = editorPic.getPhotoID() + ".jpg";

        if("FIRST".equals(editorPic.getPhotoID()) || "LAST".equals(editorPic.getPhotoID())) {
            photoFilename = editorPic.getPhotoID() + "_" + command.getCommandID() + ".jpg";
        }

        File assetFile = new File(photoDirectory, photoFilename);

        // A file already in the origin folder, from an earlier run or download, skips all network
        // work and goes to the else branch.
        if(!assetFile.exists()) {
            Timber.d("         asset file not in Original folder");

            // With no photo selected there is nothing to fetch: the page is marked corrupted and
            // operated stays false.
            if(editorPic.getAsset()==null || TextUtils.isEmpty(editorPic.getAsset().imageURL)) {
                editorPic.setCorrupted(true);
                return;
            }

            GlideUrl urlWithHeaders = null;
            // Dropbox and Google Drive sources get their own token headers. Any other URL starting
            // with "http" is fetched without a token. Anything else leaves urlWithHeaders null,
            // and imageURL is then loaded directly as a local path further down.
            if(editorPic.getAsset().source.equals(RecyclerViewItem.AssetSource.Dropbox.getSource())) {
                urlWithHeaders = Headers.getUrlWithHeadersDropBox(editorPic.getAsset().imageURL,dropBoxToken);
            } else if(editorPic.getAsset().source.equals(RecyclerViewItem.AssetSource.GoogleDrive.getSource())) {
                urlWithHeaders=Headers.getUrlWithHeaders(editorPic.getAsset().imageURL,googleToken);
            } else if(editorPic.getAsset().imageURL.startsWith("http")) {
                urlWithHeaders=Headers.getUrl(editorPic.getAsset().imageURL);
            }

            if(urlWithHeaders!=null) {


                try {
                    // The Glide signature is the bare image URL, so a repeated download of the
                    // same URL can be served from Glide's cache. get blocks the calling thread
                    // until the file is ready or the load fails.
                    FutureTarget<File> futureTarget =
                            GlideApp.with(PiiicsApplication.getInstance())
                                    .asFile()
                                    .load(urlWithHeaders)
                                    .signature(new ObjectKey(editorPic.getAsset().imageURL))
                                    .submit();

                    File image = futureTarget.get();
                    Timber.d("Downloaded image by Glide. Size: %d ", image.length());

                    // The download is copied into the origin folder under photoFilename, so the
                    // next call for this page finds it and takes the local branch.
                    saveOriginalImageToFile(photoDirectory, image, editorPic, photoFilename);
                    resizeOriginalImageAndCreatePageBitmaps(privateCropDirectoryPath, editorPic);



                } catch (InterruptedException | ExecutionException e) {
                    Timber.e(e);
                    // Failures retry by recursion, with a retry count stored on the EditorPic and
                    // shared across calls. Starting at a count of 0, a photo that always fails is
                    // tried 11 times: the count rises to 10, and the eleventh failure marks the
                    // page corrupted. Each retry re-checks the origin folder first.
                    editorPic.operated = false;
                    if(editorPic.getCountTries()<10) {
                        editorPic.incCountTries();
                        generatePage(privateDraftDirectoryPath, googleToken, dropBoxToken, editorPic);
                    }
                    else
                        editorPic.setCorrupted(true);
                }

            }
            else {
                // Without a usable URL type, imageURL itself becomes the original path and is
                // loaded by Glide as it stands.
                editorPic.setOriginalBitmapPath(editorPic.getAsset().imageURL);
                resizeOriginalImageAndCreatePageBitmaps(privateCropDirectoryPath, editorPic);
            }

        }
        else
        {
            Timber.d("         asset file in Original folder");
            editorPic.setOriginalBitmapPath(assetFile.getAbsolutePath());
            resizeOriginalImageAndCreatePageBitmaps(privateCropDirectoryPath, editorPic);
        }
    }

    /**
     * Copies a downloaded file into the origin folder in 16 KB chunks. The original path is set
     * only after the whole copy completes. On an IOException it is left unchanged, and the error
     * is only printed.
     */
    private void saveOriginalImageToFile(String directory, File srcFile, EditorPic editorPic, String originalPhotoFilename) {

        try {
            File destFile = new File(directory, originalPhotoFilename);

            try (InputStream in = new BufferedInputStream(new FileInputStream(srcFile))) {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(destFile))) {
                    int len;
                    byte[] buf = new byte[16384];
                    // read returns -1 at end of stream, which ends the loop. A chunk of zero
                    // length cannot occur here, because the buffer is never empty.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                        out.flush();
                    }

                    editorPic.setOriginalBitmapPath(destFile.getAbsolutePath());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a decoded page image as a JPEG original, with the same FIRST and LAST naming as
     * generatePage. createNewFile makes it write only when the file does not exist yet, so an
     * existing original is never overwritten.
     */
    private void saveOriginalImageToFile(String directory, Bitmap bitmap, EditorPic editorPic) {

        String originalPhotoFilename = editorPic.getPhotoID() + ".jpg";

        if(editorPic.getPhotoID().contentEquals("FIRST") || editorPic.getPhotoID().contentEquals("LAST")) {
            originalPhotoFilename = editorPic.getPhotoID() + "_" + command.getCommandID() + ".jpg";
        }

        File imageFile = new File(directory, originalPhotoFilename);
        FileOutputStream fos = null;
        try {
            if(imageFile.createNewFile()) {
                fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
                // The path is set in finally, so it points at imageFile even when the file already
                // existed or could not be created.
                editorPic.setOriginalBitmapPath(imageFile.getAbsolutePath());
            } catch (IOException ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * The 90% bounds leave a margin on the page: for a 1000 by 1400 page the image fits within 900
     * by 1260, and fitCenter keeps the aspect ratio inside those bounds. Adding the current time
     * to the signature and disabling both caches forces a fresh decode on every call.
     */
    private void resizeOriginalImageAndCreatePageBitmaps(String directory, EditorPic editorPic) {

        //Resizing image.
        int imageWidth = (int) Math.round(Utils.pageWidth * 0.9);
        int imageHeight = (int) Math.round(Utils.pageHeight * 0.9);

        Bitmap image;

        try {
            FutureTarget<Bitmap> futureTarget =
                    GlideApp.with(PiiicsApplication.getInstance())
                            .asBitmap()
                            .load(editorPic.getOriginalBitmapPath())
                            .signature(new ObjectKey(editorPic.getOriginalBitmapPath() + System.currentTimeMillis()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(imageWidth, imageHeight)
                            .fitCenter()
                            .submit();

            image = futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            Timber.e(e);
            // If loading fails the method returns without creating page bitmaps. The page paths
            // and the operated flag are then left as they were.
            return;
        }

        if (image != null) {
            Timber.d("Page bitmap size: %dx%d", image.getWidth(), image.getHeight());
        } else {
            Timber.e("Page bitmap not created!");
        }

        createPageBitmaps(image, directory, editorPic);
    }

    /**
     * Creation of album page bitmaps (Crop and Final).
     */
    private void createPageBitmaps(final Bitmap albumPageBitmap, String directory, EditorPic editorPic) {

        // The original is re-encoded as JPEG from a private copy on an io thread. The copy is
        // taken before the background task starts, so albumPageBitmap may be recycled further
        // down.
        Single.just(albumPageBitmap.copy(albumPageBitmap.getConfig(), true))
                .map(bOrg -> {
                    // This runs on an io thread after createPageBitmaps may already have returned,
                    // so the JPEG original can appear on disk later than the page files.
                    saveOriginalImageToFile(DraftsUtils.getOriginDirectoryPath(), bOrg, editorPic);

                    return bOrg;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap b) {
                        b.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        e.printStackTrace();
                    }
                });

        PicAlbum photoAlbum;

        // Both branches turn the page name into an album file name, so page3.png becomes
        // page3_0.jpg. For .png names the PicAlbum gets its own copy, because albumPageBitmap is
        // recycled once it has been drawn onto the page.
        if (editorPic.getBitmapName().endsWith(".png")) {
            Bitmap thumb = albumPageBitmap.copy(albumPageBitmap.getConfig(), true);
            photoAlbum = new PicAlbum(editorPic.getOriginalBitmapPath(), directory, thumb, editorPic.getBitmapName().replace(".png", "_0.jpg"), editorPic.getBackgroundReference());
        } else {
            photoAlbum = new PicAlbum(editorPic.getOriginalBitmapPath(), directory, albumPageBitmap, editorPic.getBitmapName().replace(".jpg", "_0.jpg"), editorPic.getBackgroundReference());
        }

        // Clearing first leaves the page with exactly one album entry, even when it is
        // regenerated.
        editorPic.picAlbums.clear();
        editorPic.picAlbums.add(photoAlbum);

        Bitmap pageBitmap = Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pageBitmap);
        // These offsets centre the scaled image on the page. A 900-wide image on a 1000-wide page
        // gets an offset of (1000 - 900) / 2 = 50 on each side.
        float c_width = (pageBitmap.getWidth() - albumPageBitmap.getWidth()) / 2f;
        float c_height = (pageBitmap.getHeight() - albumPageBitmap.getHeight()) / 2f;
        canvas.drawBitmap(albumPageBitmap, c_width, c_height, null);
        albumPageBitmap.recycle();

        final File f = new File(directory, editorPic.getBitmapName());
        // The crop path is recorded before the asynchronous write below has finished, so the file
        // may not exist yet when this method returns.
        editorPic.setCropBitmapPath(f.getAbsolutePath());

        // The FINAL path is derived from the CROP directory by replacing every "CROP" in the path
        // string, and the name swaps .jpg for .png, so p1.jpg becomes p1.png.
        final File f_f = new File(directory.replace("CROP", "FINAL"), editorPic.getBitmapName().replace(".jpg", ".png"));
        editorPic.setFinalBitmapPath(f_f.getAbsolutePath());


        // The crop file is written on an io thread from a copy, because pageBitmap is recycled in
        // the finally block below. The copy is taken before the background task starts, so the
        // recycle cannot affect it.
        Single.just(pageBitmap.copy(pageBitmap.getConfig(), true))
                .flatMapCompletable(bOrg -> {
                    // Any exception from opening or compressing reaches onError through
                    // flatMapCompletable and is only logged.
                    FileOutputStream fos = new FileOutputStream(f);
                    bOrg.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    bOrg.recycle();

                    return Completable.complete();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("Saved cropped page.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });

        FileOutputStream fos_f = null;

        try {
            fos_f = new FileOutputStream(f_f);
            // Unlike the CROP file, the FINAL file is written synchronously on the calling thread
            // before the page is marked operated.
            pageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos_f);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            pageBitmap.recycle();
            if (fos_f != null) {
                try {
                    fos_f.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            // Set in finally, so a page with a failed FINAL write is still marked operated and
            // queued for upload.
            editorPic.operated = true;
            editorPic.setUploadedToAWS(false);
        }
    }
}
