/*
 * Gson-mapped entry of a multi-image post that carries only its Image_V3 set.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

import java.io.Serializable;

public class CarouselMedia_V3 implements Serializable {

    private Image_V3 images;

    public Image_V3 getImages() {
        return images;
    }

    public void setImages(Image_V3 images) {
        this.images = images;
    }

    /**
     * String concatenation goes through String.valueOf, so a missing image set prints as null
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "CarouselMedia_V3{" +
                "images=" + images +
                '}';
    }
}
