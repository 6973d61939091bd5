/*
 * Gson model that pairs the two sizes returned for a picture, thumbnail and standard_resolution,
 * each as an ImageResolution_V3.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

import com.google.gson.annotations.SerializedName;

public class Image_V3 {

    @SerializedName("thumbnail")
    private ImageResolution_V3 thumbnail;

    @SerializedName("standard_resolution")
    private ImageResolution_V3 standardResolution;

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

    /**
     * Both sizes must be non-null before this is called, because toString() is invoked on each one
     * directly.
     */
    @Override
    public String toString() {
        return "Image_V3{" +
                "thumbnail=" + thumbnail.toString() +
                ", standardResolution=" + standardResolution.toString() +
                '}';
    }
}
