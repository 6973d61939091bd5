/*
 * Describes one placed image sticker: its catalogue data (id, category, name, price strings, local
 * file) and where it sits on the page. It is built either empty and filled through the setters, or
 * from the JSON object that getJson writes, so the two must keep the same keys.
 */
package com.dalronix.piiics.model.PriceReferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * An image sticker placed on an album page: x and y are its centre in page pixels, width and
 * height its drawn size and arg its rotation in degrees.
 */
public class Sticker {

    public float x;
    public float y;
    public float width;
    public float height;
    public float arg;

    private long id;
    private int categoryId;
    private String name;
    private String priceStr;
    private String refPriceStr;
    private File stickerFile;

    /**
     * Leaves every number 0 and every reference null until the setters and public fields are
     * filled.
     */
    public Sticker() {
    }

    public Sticker(JSONObject object) throws JSONException {
        id = object.optLong("id");
        categoryId = object.optInt("categoryId");
        name = object.optString("name", null);
        priceStr = object.optString("price", null);
        refPriceStr = object.optString("refPrice", null);
        // The file is saved as its absolute path; a missing path keeps the file null, since new
        // File(null) would throw.
        String path = object.optString("stickerFile", null);
        stickerFile = path == null ? null : new File(path);
        // optDouble returns NaN for a missing key, so an absent coordinate or size reads as NaN,
        // not 0.
        x = (float) object.optDouble("x");
        y = (float) object.optDouble("y");
        width = (float) object.optDouble("width");
        height = (float) object.optDouble("height");
        arg = (float) object.optDouble("arg");
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setRefPriceStr(String refPriceStr) {
        this.refPriceStr = refPriceStr;
    }

    public File getStickerFile() {
        return stickerFile;
    }

    public void setStickerFile(File stickerFile) {
        this.stickerFile = stickerFile;
    }

    /**
     * The floats go through put(String, double), which throws JSONException for a NaN or infinite
     * value.
     */
    public JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("categoryId", categoryId);
        object.put("name", name);
        object.put("price", priceStr);
        object.put("refPrice", refPriceStr);
        object.put("stickerFile", stickerFile == null ? null : stickerFile.getAbsolutePath());
        object.put("x", x);
        object.put("y", y);
        object.put("width", width);
        object.put("height", height);
        object.put("arg", arg);
        return object;
    }
}
