package com.dalronix.piiics.model.PriceReferences;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A sticker category as the price references endpoint sends it, with its stickers.
 */
public class StickerCategory {

    @SerializedName("id")
    public long id;

    @SerializedName("index")
    public int index;

    @SerializedName("folder")
    public String folder;

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("coverUrl")
    public String coverUrl;

    /**
     * Null when the response has no "stickers" key, since Gson leaves fields that are absent
     * unset.
     */
    @SerializedName("stickers")
    public ArrayList<Sticker> stickers;
}
