package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a media response: the cursor of the next, older page (absent on the last page).
 */
public class Pagination_V3 {

    @SerializedName("next_max_id")
    private String nextMaxId;

    /**
     * Null on the last page, where paging has to stop.
     */
    public String getNextMaxId() {
        return nextMaxId;
    }
}
