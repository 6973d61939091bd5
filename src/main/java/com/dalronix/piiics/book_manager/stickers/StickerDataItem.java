package com.dalronix.piiics.book_manager.stickers;

import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;

/**
 * One cell of the sticker list: a sticker of the pack, or (isSticker false) the cell that removes
 * the page's stickers.
 */
public class StickerDataItem {
    private boolean isSelected;
    /**
     * Also false for a pack sticker until setSticker(true) is called.
     */
    private boolean isSticker = false;
    /**
     * False while the sticker needs the design mode the book has not unlocked.
     */
    private boolean isDesignEnabled;
    /**
     * Null for the delete cell; set only for pack stickers.
     */
    private StickerEntityKotlin entity;

    /**
     * The no-argument form builds the delete cell.
     */
    public StickerDataItem() {
        // The entity stays null, so nothing may read it for this cell.
        this.isSticker = false;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSticker() {
        return isSticker;
    }

    public void setSticker(boolean sticker) {
        isSticker = sticker;
    }

    public boolean isDesignEnabled() {
        return isDesignEnabled;
    }

    /**
     * The unlock sets this to true for every item in the list.
     */
    public void setDesignEnabled(boolean designEnabled) {
        isDesignEnabled = designEnabled;
    }

    public StickerEntityKotlin getEntity() {
        return entity;
    }

    public void setEntity(StickerEntityKotlin entity) {
        this.entity = entity;
    }
}
