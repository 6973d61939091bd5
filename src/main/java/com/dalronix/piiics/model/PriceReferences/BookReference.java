/*
 * Holds one price reference: an id, a name, and current and reference prices kept as text. It can
 * be built from a JSON object, from a FormatReference, or from raw values, and it writes itself
 * back to JSON. The Gson names, the JSON constructor and getJson all use the same four keys, so
 * output from getJson can be read back by the JSON constructor.
 */
package com.dalronix.piiics.model.PriceReferences;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BookReference {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("curprice")
    public String curprice;

    @SerializedName("refprice")
    public String refprice;

    public BookReference() {
    }

    /**
     * Each key must be present, since getInt and getString throw JSONException when a key is
     * missing.
     */
    public BookReference(JSONObject object) throws JSONException {
        id = object.getInt("id");
        name = object.getString("name");
        curprice = object.getString("curprice");
        refprice = object.getString("refprice");
    }

    public BookReference(FormatReference reference) {
        this.id = reference.getId();
        this.name = reference.getName();
        this.curprice = reference.getCurPriceStr();
        this.refprice = reference.getRefPriceStr();
    }

    public BookReference(int id, String name, String curprice, String refprice) {
        this.id = id;
        this.name = name;
        this.curprice = curprice;
        this.refprice = refprice;
    }

    /**
     * Parses the stored text on every call, so "12.50" gives 12.5f. Text that is not a number
     * throws NumberFormatException.
     */
    public float getCurrentPrice() {
        return Float.parseFloat(this.curprice);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurprice() {
        return curprice;
    }

    public String getRefprice() {
        return refprice;
    }

    /**
     * A null name or price leaves its key out of the object, because JSONObject.put drops null
     * values.
     */
    public JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("name", name);
        object.put("curprice", curprice);
        object.put("refprice", refprice);

        return object;
    }
}
