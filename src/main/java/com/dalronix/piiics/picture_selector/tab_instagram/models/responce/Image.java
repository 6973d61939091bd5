package com.dalronix.piiics.picture_selector.tab_instagram.models.responce;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a media item's image set; the JSON keys differ from the field names.
 */
public class Image {

    /**
     * Maps the snake_case key onto this camelCase field.
     */
    @SerializedName("standard_resolution")
    private ImageResolution standardResolution;

    @SerializedName("thumbnail")
    private ImageResolution thumbnail;


    public ImageResolution getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ImageResolution thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageResolution getStandardResolution() {
        return standardResolution;
    }

    public void setStandardResolution(ImageResolution standardResolution) {
        this.standardResolution = standardResolution;
    }
}
