package com.dalronix.piiics.editor_print_v2.stickers;

/**
 * One sticker of a pack in the print editor's list: its server id, price, the file it is drawn
 * from and whether it is selected.
 */
public class StickerDataItem {
    private long id;
    private double price;
    private boolean isSelected;
    private String backgroundImageUrl;

    /**
     * The Long id is unboxed into a long, so a null id throws NullPointerException.
     */
    public StickerDataItem(Long id, double price, boolean isSelected, String backgroundImageUrl) {
        this.id = id;
        this.price = price;
        this.isSelected = isSelected;
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public long getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }
}
