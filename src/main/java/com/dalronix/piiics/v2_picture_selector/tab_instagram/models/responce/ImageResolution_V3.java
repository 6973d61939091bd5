package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

/**
 * One size of an image; only its address is read.
 */
public class ImageResolution_V3 {

    /**
     * Filled by Gson from the response; null when the field is absent.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
