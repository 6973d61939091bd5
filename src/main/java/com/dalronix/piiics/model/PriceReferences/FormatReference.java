/*
 * Carries a page's print format id, name, current price string and reference price string, and
 * converts them to and from a JSON object with the keys "id", "name", "curprice" and "refprice".
 */
package com.dalronix.piiics.model.PriceReferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Print format of a page (for example "standard" or "square") with its prices kept as strings,
 * like BookReference.
 */
public class FormatReference {

    private int id;
    private String name;
    private String curPriceStr;
    private String refPriceStr;

    public FormatReference(int id, String name, String curPriceStr, String refPriceStr) {
        this.id = id;
        this.name = name;
        this.curPriceStr = curPriceStr;
        this.refPriceStr = refPriceStr;
    }

    /**
     * The id and name are required: getInt and getString throw JSONException when they are
     * missing, while absent prices stay null.
     */
    public FormatReference(JSONObject object) throws JSONException {
        id = object.getInt("id");
        name = object.getString("name");
        curPriceStr = object.optString("curprice", null);
        refPriceStr = object.optString("refprice", null);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurPriceStr() {
        return curPriceStr;
    }

    public String getRefPriceStr() {
        return refPriceStr;
    }

    /**
     * Pairs with the JSON constructor; a null price is left out by put and read back as null.
     */
    public JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("name", name);
        object.put("curprice", curPriceStr);
        object.put("refprice", refPriceStr);
        return object;
    }
}
