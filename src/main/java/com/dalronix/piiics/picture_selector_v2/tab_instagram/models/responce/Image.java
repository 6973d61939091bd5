/*
 * Gson model that holds two resolutions of one media image, read from the JSON keys
 * standard_resolution and thumbnail, with getters, setters and a toString that prints both.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram.models.responce;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.ImageResolution_V3;
import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("standard_resolution")
    private ImageResolution_V3 standardResolution;
    @SerializedName("thumbnail")
    private ImageResolution_V3 thumbnail;

    public ImageResolution_V3 getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(ImageResolution_V3 thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageResolution_V3 getStandardResolution() {
        return this.standardResolution;
    }

    public void setStandardResolution(ImageResolution_V3 standardResolution) {
        this.standardResolution = standardResolution;
    }

    /**
     * Both fields must be non-null before this is called, since each one is dereferenced to build
     * its text.
     */
    public String toString() {
        return "Image_V3{thumbnail=" + this.thumbnail.toString() + ", standardResolution=" + this.standardResolution.toString() + "}";
    }
}
