/*
 * Holds a page background's id, name, four price strings, position and local file path, and
 * converts them to and from the JSON object saved with a page. getJson and the JSON constructor
 * use the same keys, so a background written by one is read back whole by the other.
 */
package com.dalronix.piiics.model.PriceReferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background of a page: the same fields as a background entity, with the four prices kept as
 * strings (print, print reference, album, album reference).
 */
public class BackgroundReference {

    private long id;
    private String name;
    private String pricePrintStr;
    private String refPricePrintStr;
    private String priceAlbumStr;
    private String refPriceAlbumStr;
    private int index;
    private String backgroundFilePath;

    public BackgroundReference(long id, String name, String pricePrintStr, String refPricePrintStr,
                               String priceAlbumStr, String refPriceAlbumStr, int index, String backgroundFilePath) {
        this.id = id;
        this.name = name;
        this.pricePrintStr = pricePrintStr;
        this.refPricePrintStr = refPricePrintStr;
        this.priceAlbumStr = priceAlbumStr;
        this.refPriceAlbumStr = refPriceAlbumStr;
        this.index = index;
        this.backgroundFilePath = backgroundFilePath;
    }

    /**
     * Needs "id": a missing id makes getLong throw JSONException. The other keys are optional;
     * missing strings come back null and a missing index as 0. The price keys drop the fields'
     * "Str" suffix, e.g. "pricePrint" for pricePrintStr.
     */
    public BackgroundReference(JSONObject object) throws JSONException {
        this(object.getLong("id"),
                object.optString("name", null),
                object.optString("pricePrint", null),
                object.optString("refPricePrint", null),
                object.optString("priceAlbum", null),
                object.optString("refPriceAlbum", null),
                object.optInt("index"),
                object.optString("backgroundFilePath", null));
    }

    public String getName() {
        return name;
    }

    public String getBackgroundFilePath() {
        return backgroundFilePath;
    }

    /**
     * put leaves a null field out of the object, and the JSON constructor's optString with a null
     * default then restores it as null.
     */
    public JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("name", name);
        object.put("pricePrint", pricePrintStr);
        object.put("refPricePrint", refPricePrintStr);
        object.put("priceAlbum", priceAlbumStr);
        object.put("refPriceAlbum", refPriceAlbumStr);
        object.put("index", index);
        object.put("backgroundFilePath", backgroundFilePath);
        return object;
    }
}
