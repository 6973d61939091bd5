package com.dalronix.piiics.model;

/**
 * Base for recycler view entries, tagged with their view type.
 */
public abstract class BaseRecyclerViewItem {
    /**
     * HEADER and ITEM let an adapter choose a layout per entry.
     */
    public enum ItemType {
        HEADER,
        ITEM
    }

    /**
     * Fixed at construction and has no setter.
     */
    private BaseRecyclerViewItem.ItemType viewType;

    public BaseRecyclerViewItem(BaseRecyclerViewItem.ItemType viewType) {
        this.viewType = viewType;
    }

    public BaseRecyclerViewItem.ItemType getViewType() {
        return viewType;
    }


}
