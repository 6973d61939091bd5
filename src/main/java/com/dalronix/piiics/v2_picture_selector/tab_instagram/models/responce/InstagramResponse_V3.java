/*
 * Top-level Gson model of one recent-media page, holding the media items and a pagination block.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce;

import java.util.ArrayList;
import java.util.List;

public class InstagramResponse_V3 {

    /**
     * When the response has no data key this stays an empty list, not null.
     */
    private List<Data_V3> data = new ArrayList<>();

    private Pagination_V3 pagination;

    public List<Data_V3> getData() {
        return data;
    }

    public void setData(List<Data_V3> data) {
        this.data = data;
    }

    public Pagination_V3 getPagination() {
        return pagination;
    }

    public void setPagination(Pagination_V3 pagination) {
        this.pagination = pagination;
    }
}
