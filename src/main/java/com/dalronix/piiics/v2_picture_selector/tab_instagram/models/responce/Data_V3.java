/*
 * Gson model of one media item in a recent-media page, holding its id, owner, image set, creation
 * time and carousel entries. Fields bind by name, except for the two snake_case keys that
 * @SerializedName maps.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data_V3 {

    private String id;

    private User_V3 user;

    private Image_V3 images;

    @SerializedName("created_time")
    private Long createdTime;

    /**
     * Starts as an empty list, so callers can iterate it without a null check when the JSON has no
     * carousel_media key. Gson builds the object through the implicit no-argument constructor,
     * which keeps this initializer.
     */
    @SerializedName("carousel_media")
    private List<CarouselMedia_V3> carouselMedia = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Image_V3 getImages() {
        return images;
    }

    public void setImages(Image_V3 images) {
        this.images = images;
    }

    public User_V3 getUser() {
        return user;
    }

    public void setUser(User_V3 user) {
        this.user = user;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public List<CarouselMedia_V3> getCarouselMedia() {
        return carouselMedia;
    }

    public void setCarouselMedia(List<CarouselMedia_V3> carouselMedia) {
        this.carouselMedia = carouselMedia;
    }

    /**
     * Joins the text of each carousel entry into the buffer, one per line. images.toString() is
     * called directly, so images must be set before this runs.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        if (!carouselMedia.isEmpty()) {
            for (int i = 0; i < carouselMedia.size(); i++) {
                buffer.append(carouselMedia.get(i).toString() + "\n");
            }
        }
        return "Data_V3{" +
                "id='" + id + '\'' +
                ", images=" + images.toString() +
                ", user=" + user +
                ", createdTime=" + buffer.toString() +
                ", carouselMedia=" + carouselMedia +
                '}';
    }
}
