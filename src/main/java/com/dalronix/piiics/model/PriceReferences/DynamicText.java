package com.dalronix.piiics.model.PriceReferences;

import android.graphics.Typeface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text sticker placed on an album page: x and y are its centre in page pixels, arg its rotation
 * in degrees and font the name of its font file in the "fonts" assets.
 */
public class DynamicText {

    public String text;
    public float x;
    public float y;
    public float width;
    public float height;
    public int color;
    /**
     * Only kept in memory; the saved page carries the font name.
     */
    public Typeface typeface;
    public String font;
    public int index;
    public float arg;

    public DynamicText(String text, float x, float y, float width, float height, int color, Typeface typeface,
                       String font, int index, float arg) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.color = color;
        this.typeface = typeface;
        this.font = font;
        this.index = index;
        this.arg = arg;
    }

    /**
     * The typeface is null after reading, so it has to be loaded again from font. A missing text
     * becomes "", and a missing number reads as NaN.
     */
    public DynamicText(JSONObject object) throws JSONException {
        this(object.optString("text", ""),
                (float) object.optDouble("x"),
                (float) object.optDouble("y"),
                (float) object.optDouble("width"),
                (float) object.optDouble("height"),
                object.optInt("color"),
                null,
                object.optString("font", null),
                object.optInt("index"),
                (float) object.optDouble("arg"));
    }

    public JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("text", text);
        // Floats are widened to double, and JSONObject.put throws for NaN or infinite values, so a
        // text read without coordinates cannot be saved again.
        object.put("x", x);
        object.put("y", y);
        object.put("width", width);
        object.put("height", height);
        object.put("color", color);
        object.put("font", font);
        object.put("index", index);
        object.put("arg", arg);
        return object;
    }
}
