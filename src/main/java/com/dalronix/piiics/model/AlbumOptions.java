/*
 * Each option is a public field. A JSON object can fill these fields, and getJson writes them back
 * under the same six keys, so a saved object reloads to the same values.
 */
package com.dalronix.piiics.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The options of a photo book command: the paid extras chosen for it and the number of copies.
 * A strong (hard) cover makes the book the PRODUCT_PRINT_HARD format.
 */
public class AlbumOptions {

    public boolean hasDesignMode_V2;
    public boolean hasVarnishedPages;
    public boolean hasNoLogo;
    public boolean hasMateCover;
    public boolean hasStrongCover;
    /**
     * Defaults to one copy, and the JSON constructor keeps this default when the key is absent.
     */
    public int bookQuantity = 1;

    public AlbumOptions() {
    }

    AlbumOptions(JSONObject object) {
        // optBoolean gives false for a missing key, so an object without an option's key loads
        // that option as not chosen.
        hasDesignMode_V2 = object.optBoolean("hasDesignMode_V2");
        hasVarnishedPages = object.optBoolean("hasVarnishedPages");
        hasNoLogo = object.optBoolean("hasNoLogo");
        hasMateCover = object.optBoolean("hasMateCover");
        hasStrongCover = object.optBoolean("hasStrongCover");
        bookQuantity = object.optInt("bookQuantity", 1);
    }

    public boolean hasStrongCover() {
        return hasStrongCover;
    }

    public void setHasDesignMode_V2(boolean hasDesignMode_V2) {
        this.hasDesignMode_V2 = hasDesignMode_V2;
    }

    /**
     * The keys must match those the JSON constructor reads, or a saved option reloads as its
     * default.
     */
    JSONObject getJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("hasDesignMode_V2", hasDesignMode_V2);
        object.put("hasVarnishedPages", hasVarnishedPages);
        object.put("hasNoLogo", hasNoLogo);
        object.put("hasMateCover", hasMateCover);
        object.put("hasStrongCover", hasStrongCover);
        object.put("bookQuantity", bookQuantity);
        return object;
    }
}
