package com.dalronix.piiics.model;

import android.graphics.Bitmap;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.model.PriceReferences.BackgroundReference;
import com.dalronix.piiics.model.PriceReferences.DynamicText;
import com.dalronix.piiics.model.PriceReferences.FormatReference;
import com.dalronix.piiics.model.PriceReferences.Sticker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * One page of a command: the picked photo (asset), its files (original, crop = the page as laid
 * out, final = the page with its stickers and texts), its photo slots and its actions. Actions
 * are keyed "gabarit" (layout class name), "hasTitle", "Logo", "Stickers" (list of Sticker) and
 * "Texts" (list of DynamicText).
 */
public class EditorPic {

    /**
     * Only these two keys are rebuilt as Sticker and DynamicText lists when read back; a list
     * under any other key comes back as a plain JSONArray.
     */
    private static final String STICKERS = "Stickers";
    private static final String TEXTS = "Texts";
    /**
     * The free plain background a page has until another one is chosen.
     */
    private static final String DEFAULT_BACKGROUND = "white-bloc-v2";

    /**
     * Values must be Lists or values JSONObject.wrap can write, or they will not survive a save.
     */
    public HashMap<String, Object> actions = new HashMap<>();
    public ArrayList<PicAlbum> picAlbums = new ArrayList<>();
    /**
     * True once the page's crop and final files have been generated.
     */
    public boolean operated;
    public int index;

    private RecyclerViewItem asset;
    private String type;
    private String photoID;
    private String bitmapName;
    private String originalBitmapPath;
    private String cropBitmapPath;
    private String finalBitmapPath;
    private String title;
    private String titleColor;
    private String titleTypeface;
    private BackgroundReference backgroundReference;
    private FormatReference formatReference;
    private CreationOptionsEnum designMode;
    /**
     * A page is one copy unless set otherwise; a saved page without "copy" also reads back as 1.
     */
    private int copy = 1;
    private boolean square;
    private boolean corrupted;
    private int countTries;
    private boolean uploadedToAWS;
    private String uploadedCommandID;
    private Bitmap tempFinalBitmap;

    /**
     * The photo id is "<source>_<identifier>" of the asset, the name under which its original is
     * kept, the page files are named after the index and the background is the default one (its file
     * is the one the splash screen puts in the backgrounds folder).
     *
     * @param asset the picked photo, or null for an empty page
     * @param type  "ALBUM" or "PRINT"
     * @param index the page position
     */
    public EditorPic(RecyclerViewItem asset, String type, int index) {
        this.asset = asset;
        this.type = type;
        this.index = index;
        if (asset != null) {
            // For an empty page the photo id stays null.
            photoID = asset.source + "_" + asset.identifier;
        }
        // For example, index 3 names the page files "3.jpg".
        bitmapName = index + ".jpg";
        backgroundReference = new BackgroundReference(0, DEFAULT_BACKGROUND, "0", "0", "0", "0", 0,
                new File(PiiicsApplication.getInstance().getFilesDir().getParent(), "app_Backgrounds/white-bloc-v2 - Bloc.jpg").getAbsolutePath());
    }

    /**
     * Rebuilds a saved page. Keys that are absent read back as null, 0 or false, except copy,
     * which reads back as 1. A saved page without a background keeps a null one here, unlike a new
     * page, which always gets the default.
     */
    EditorPic(JSONObject object) throws JSONException {
        type = object.optString("type", null);
        index = object.optInt("index");
        operated = object.optBoolean("operated");
        if (object.has("asset")) {
            JSONObject a = object.getJSONObject("asset");
            asset = new RecyclerViewItem(a.optString("identifier", null), a.optString("imageURL", null),
                    a.optString("imageThumbnail", null), a.optString("source", null),
                    a.optLong("date"), a.optString("albumName", null));
        }
        photoID = object.optString("photoID", null);
        bitmapName = object.optString("bitmapName", null);
        originalBitmapPath = object.optString("originalBitmapPath", null);
        cropBitmapPath = object.optString("cropBitmapPath", null);
        finalBitmapPath = object.optString("finalBitmapPath", null);
        title = object.optString("title", null);
        titleColor = object.optString("titleColor", null);
        titleTypeface = object.optString("titleTypeface", null);
        if (object.has("backgroundReference")) {
            backgroundReference = new BackgroundReference(object.getJSONObject("backgroundReference"));
        }
        if (object.has("formatReference")) {
            formatReference = new FormatReference(object.getJSONObject("formatReference"));
        }
        if (object.has("designMode")) {
            // valueOf throws if the stored name is no longer in the enum, and the whole page then
            // fails to load.
            designMode = CreationOptionsEnum.valueOf(object.getString("designMode"));
        }
        copy = object.optInt("copy", 1);
        square = object.optBoolean("square");
        corrupted = object.optBoolean("corrupted");
        countTries = object.optInt("countTries");
        uploadedToAWS = object.optBoolean("uploadedToAWS");
        uploadedCommandID = object.optString("uploadedCommandID", null);
        if (object.has("actions")) {
            actions = actionsFromJson(object.getJSONObject("actions"));
        }
        JSONArray albums = object.optJSONArray("picAlbums");
        if (albums != null) {
            for (int i = 0; i < albums.length(); i++) {
                picAlbums.add(new PicAlbum(albums.getJSONObject(i)));
            }
        }
    }

    JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("index", index);
        object.put("operated", operated);
        if (asset != null) {
            JSONObject a = new JSONObject();
            a.put("identifier", asset.identifier);
            a.put("imageURL", asset.imageURL);
            a.put("imageThumbnail", asset.imageThumbnail);
            a.put("source", asset.source);
            // A missing date is written as 0.
            a.put("date", asset.date == null ? 0 : asset.date.getTime());
            a.put("albumName", asset.getAlbumName());
            object.put("asset", a);
        }
        // JSONObject.put with a null value removes the key, so null fields are simply absent and
        // read back as null.
        object.put("photoID", photoID);
        object.put("bitmapName", bitmapName);
        object.put("originalBitmapPath", originalBitmapPath);
        object.put("cropBitmapPath", cropBitmapPath);
        object.put("finalBitmapPath", finalBitmapPath);
        object.put("title", title);
        object.put("titleColor", titleColor);
        object.put("titleTypeface", titleTypeface);
        if (backgroundReference != null) {
            object.put("backgroundReference", backgroundReference.getJson());
        }
        if (formatReference != null) {
            object.put("formatReference", formatReference.getJson());
        }
        if (designMode != null) {
            object.put("designMode", designMode.name());
        }
        object.put("copy", copy);
        object.put("square", square);
        object.put("corrupted", corrupted);
        object.put("countTries", countTries);
        object.put("uploadedToAWS", uploadedToAWS);
        object.put("uploadedCommandID", uploadedCommandID);
        // Always written, even when empty, so a reloaded page has an empty map rather than a stale
        // one.
        object.put("actions", actionsToJson(actions));
        JSONArray albums = new JSONArray();
        for (PicAlbum picAlbum : picAlbums) {
            albums.put(picAlbum.getJson());
        }
        object.put("picAlbums", albums);
        return object;
    }

    /**
     * Stickers and texts are written as objects, every other action as its plain value.
     */
    static JSONObject actionsToJson(Map<String, Object> actions) throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Object> action : actions.entrySet()) {
            if (action.getValue() instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (List<?>) action.getValue()) {
                    if (item instanceof Sticker) {
                        array.put(((Sticker) item).getJson());
                    } else if (item instanceof DynamicText) {
                        array.put(((DynamicText) item).getJson());
                    } else {
                        array.put(JSONObject.wrap(item));
                    }
                }
                object.put(action.getKey(), array);
            } else {
                object.put(action.getKey(), JSONObject.wrap(action.getValue()));
            }
        }
        return object;
    }

    /**
     * Any key other than "Stickers" and "Texts" keeps the org.json value it was read as, such as
     * Boolean, Integer or JSONObject.
     */
    static HashMap<String, Object> actionsFromJson(JSONObject object) throws JSONException {
        HashMap<String, Object> actions = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (STICKERS.equals(key)) {
                ArrayList<Sticker> stickers = new ArrayList<>();
                // getJSONArray throws if the value is not an array, and that fails the whole page.
                JSONArray array = object.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    stickers.add(new Sticker(array.getJSONObject(i)));
                }
                actions.put(key, stickers);
            } else if (TEXTS.equals(key)) {
                ArrayList<DynamicText> texts = new ArrayList<>();
                JSONArray array = object.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    texts.add(new DynamicText(array.getJSONObject(i)));
                }
                actions.put(key, texts);
            } else {
                actions.put(key, object.get(key));
            }
        }
        return actions;
    }

    /**
     * Puts another photo on the page: its files are made again from the new asset on the next
     * processing.
     */
    public void reloadAssetData(RecyclerViewItem item) {
        asset = item;
        // Pages with the ids "FIRST" or "LAST" keep those ids whatever photo they get.
        if (photoID == null || !(photoID.contentEquals("FIRST") || photoID.contentEquals("LAST"))) {
            photoID = item.source + "_" + item.identifier;
        }
        // Clearing the original path and operated makes the next processing build the files again.
        // The crop and final paths are kept and then overwritten.
        originalBitmapPath = null;
        operated = false;
        corrupted = false;
        countTries = 0;
        // The slots held crops of the old photo.
        picAlbums.clear();
    }

    public void showActions() {
        for (Map.Entry<String, Object> action : actions.entrySet()) {
            Timber.d("Page %s action %s: %s", photoID, action.getKey(), action.getValue());
        }
    }

    public RecyclerViewItem getAsset() {
        return asset;
    }

    public int getIndex() {
        return index;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public String getBitmapName() {
        return bitmapName;
    }

    public void setBitmapName(String bitmapName) {
        this.bitmapName = bitmapName;
    }

    public String getOriginalBitmapPath() {
        return originalBitmapPath;
    }

    public void setOriginalBitmapPath(String originalBitmapPath) {
        this.originalBitmapPath = originalBitmapPath;
    }

    public String getCropBitmapPath() {
        return cropBitmapPath;
    }

    public void setCropBitmapPath(String cropBitmapPath) {
        this.cropBitmapPath = cropBitmapPath;
    }

    public String getFinalBitmapPath() {
        return finalBitmapPath;
    }

    public void setFinalBitmapPath(String finalBitmapPath) {
        this.finalBitmapPath = finalBitmapPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A color string such as "#FF444453".
     */
    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * The title's font file name in the "fonts" assets.
     */
    public String getTitleTypeface() {
        return titleTypeface;
    }

    public void setTitleTypeface(String titleTypeface) {
        this.titleTypeface = titleTypeface;
    }

    public BackgroundReference getBackgroundReference() {
        return backgroundReference;
    }

    public void setBackgroundReference(BackgroundReference backgroundReference) {
        this.backgroundReference = backgroundReference;
    }

    public void setFormatReference(FormatReference formatReference) {
        this.formatReference = formatReference;
    }

    public void setDesignMode(CreationOptionsEnum designMode) {
        this.designMode = designMode;
    }

    public int getCopy() {
        return copy;
    }

    public void setCopy(int copy) {
        this.copy = copy;
    }

    public void setSquare(boolean square) {
        this.square = square;
    }

    public void setCorrupted(boolean corrupted) {
        this.corrupted = corrupted;
    }

    public int getCountTries() {
        return countTries;
    }

    public void incCountTries() {
        countTries++;
    }

    /**
     * Marks whether the page's final file is uploaded, for the command it was last uploaded with.
     */
    public void setUploadedToAWS(boolean uploadedToAWS) {
        // Keeps the command id already stored.
        setUploadedToAWS(uploadedToAWS, uploadedCommandID);
    }

    /**
     * Marks whether the page's final file is uploaded for the given command, as when a copied
     * command must send its pages again under its new id.
     */
    public void setUploadedToAWS(boolean uploadedToAWS, String commandID) {
        this.uploadedToAWS = uploadedToAWS;
        this.uploadedCommandID = commandID;
    }

    /**
     * Takes over an upload state known elsewhere, without tying it to a command.
     */
    public void setUploadedToAWSWithoutSave(boolean uploadedToAWS) {
        // The stored command id is left as it is.
        this.uploadedToAWS = uploadedToAWS;
    }

    /**
     * A rendered page kept in memory only; it is never saved with the command.
     */
    public Bitmap getTempFinalBitmap() {
        // getJson does not write this bitmap, so it is lost when the page is reloaded.
        return tempFinalBitmap;
    }

    public void setTempFinalBitmap(Bitmap tempFinalBitmap) {
        this.tempFinalBitmap = tempFinalBitmap;
    }
}
