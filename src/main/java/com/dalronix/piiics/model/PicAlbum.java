package com.dalronix.piiics.model;

import android.graphics.Bitmap;

import com.dalronix.piiics.model.PriceReferences.BackgroundReference;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import timber.log.Timber;

/**
 * One photo slot of an album page. Its crop file (in the page's CROP folder) holds the photo as
 * the user cropped it; its final file (same name in the FINAL folder) holds the photo as the page
 * layout shaped it. Its actions hold the slot's "filter".
 */
public class PicAlbum {

    public HashMap<String, Object> actions = new HashMap<>();

    private final String originalBitmapPath;
    private final String cropBitmapPath;
    private final String finalBitmapPath;
    private final BackgroundReference backgroundReference;

    /**
     * Writes the bitmap as the slot's crop file at once.
     *
     * @param originalBitmapPath the original photo
     * @param directory          the CROP folder of the page
     * @param bitmap             the photo at page scale
     * @param name               the file name of the slot
     * @param backgroundReference the page background
     */
    public PicAlbum(String originalBitmapPath, String directory, Bitmap bitmap, String name,
                    BackgroundReference backgroundReference) {
        this.originalBitmapPath = originalBitmapPath;
        this.cropBitmapPath = new File(directory, name).getAbsolutePath();
        // Every "CROP" in the folder path becomes "FINAL". For example, folder ".../CROP" with
        // name "0.jpg" gives ".../FINAL/0.jpg".
        this.finalBitmapPath = new File(directory.replace("CROP", "FINAL"), name).getAbsolutePath();
        this.backgroundReference = backgroundReference;
        // If the write fails, the error is only logged and the slot is still built, pointing at a
        // file that may not exist.
        saveBitmap(bitmap, cropBitmapPath);
    }

    /**
     * Only reads the paths back; no file is touched.
     */
    PicAlbum(JSONObject object) throws JSONException {
        originalBitmapPath = object.optString("originalBitmapPath", null);
        cropBitmapPath = object.optString("cropBitmapPath", null);
        finalBitmapPath = object.optString("finalBitmapPath", null);
        backgroundReference = object.has("backgroundReference")
                ? new BackgroundReference(object.getJSONObject("backgroundReference")) : null;
        if (object.has("actions")) {
            actions = EditorPic.actionsFromJson(object.getJSONObject("actions"));
        }
    }

    public String getCropBitmapPath() {
        return cropBitmapPath;
    }

    /**
     * Replaces the crop file with the bitmap at width x height.
     */
    public void saveCropImage(Bitmap bitmap, int width, int height) {
        Bitmap sized = bitmap;
        // A copy is scaled only when the size differs, so a bitmap that already fits is written as
        // it is.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            sized = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        saveBitmap(sized, cropBitmapPath);
        // Only the scaled copy made here is recycled; the caller's bitmap stays usable.
        if (sized != bitmap) {
            sized.recycle();
        }
    }

    /**
     * Replaces the final file with the slot as the layout shaped it.
     */
    public void saveToFinalFile(Bitmap bitmap) {
        saveBitmap(bitmap, finalBitmapPath);
    }

    JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("originalBitmapPath", originalBitmapPath);
        object.put("cropBitmapPath", cropBitmapPath);
        object.put("finalBitmapPath", finalBitmapPath);
        if (backgroundReference != null) {
            object.put("backgroundReference", backgroundReference.getJson());
        }
        object.put("actions", EditorPic.actionsToJson(actions));
        return object;
    }

    /**
     * PNG for a ".png" path, JPEG at quality 100 otherwise; write errors are only logged.
     */
    private static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
            // fails and that error is logged.
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 only affects JPEG, since PNG is lossless. The result of compress
            // is ignored.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
