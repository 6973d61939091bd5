package com.dalronix.piiics.picture_selector_v2.tab_instagram.models.responce;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one media item's images, keyed by the JSON names in SerializedName.
 */
public class Image {
    @SerializedName("standard_resolution")
    private ImageResolution standardResolution;
    @SerializedName("thumbnail")
    private ImageResolution thumbnail;

    public ImageResolution getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(ImageResolution thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageResolution getStandardResolution() {
        return this.standardResolution;
    }

    public void setStandardResolution(ImageResolution standardResolution) {
        this.standardResolution = standardResolution;
    }

    /**
     * Throws NullPointerException if either resolution was absent from the JSON, since both are
     * dereferenced.
     */
    public String toString() {
        return "Image_V3{thumbnail=" + this.thumbnail.toString() + ", standardResolution=" + this.standardResolution.toString() + "}";
    }
}
