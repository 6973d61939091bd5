/*
 * Gson model for two renditions of one media item, mapped from the JSON keys standard_resolution
 * and thumbnail. Gson leaves either field null when its key is absent from the JSON.
 */
package com.dalronix.piiics.picture_selector.tab_instagram.models.responce;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.ImageResolution_V3;
import com.google.gson.annotations.SerializedName;

public class Image {

    /**
     * The JSON key differs from the Java field name, so the annotation supplies the key Gson must
     * match.
     */
    @SerializedName("standard_resolution")
    private ImageResolution_V3 standardResolution;

    @SerializedName("thumbnail")
    private ImageResolution_V3 thumbnail;


    public ImageResolution_V3 getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ImageResolution_V3 thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageResolution_V3 getStandardResolution() {
        return standardResolution;
    }

    public void setStandardResolution(ImageResolution_V3 standardResolution) {
        this.standardResolution = standardResolution;
    }
}
