/*
 * Marks a date heading row in the list, passing ItemType.HEADER and keeping only its date.
 */
package com.dalronix.piiics.model;

import java.util.Date;

public class RecyclerViewItemHeader extends BaseRecyclerViewItem {

    private Date date;

    public RecyclerViewItemHeader(Date date) {
        super(ItemType.HEADER);
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
