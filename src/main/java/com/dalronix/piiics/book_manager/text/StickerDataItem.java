/*
 * Holds one entry of the sticker list, which is either a real sticker or the entry for clearing
 * stickers. The no-argument constructor builds the clearing entry, with isSticker false. The two
 * argument constructors build stickers, with isSticker true. StickersAdapter reads isSticker to
 * pick the row type. StickerVH reads the URL, id and selection flag, and DeleteStickersVH reads
 * icoDelete.
 */
package com.dalronix.piiics.book_manager.text;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.entity.StickerEntity;

public class StickerDataItem {
    private int id;
    private Double price;
    private boolean isSelected;
    private String backgroundImageUrl;
    private boolean isSticker = false;
    /**
     * Drawable resource id shown by DeleteStickersVH. Every instance starts with this default
     * unless setIcoDelete changes it.
     */
    private int icoDelete = R.drawable.poubelle_gris;
    private int categoryId;
    private StickerEntity entity;

    /**
     * Leaves id and categoryId at zero, the URL and entity null. The explicit false matches the
     * field default.
     */
    public StickerDataItem() {
        this.isSticker = false;
    }

    public StickerDataItem(int id, double price, boolean isSelected, String backgroundImageUrl) {
        this.id = id;
        this.price = price;
        this.isSelected = isSelected;
        this.backgroundImageUrl = backgroundImageUrl;

        this.isSticker = true;
    }

    /**
     * Same as the four-argument form, but it also records the category id and the backing database
     * entity.
     */
    public StickerDataItem(int id, double price, boolean isSelected, String backgroundImageUrl, int categoryId, StickerEntity entity) {
        this.id = id;
        this.price = price;
        this.isSelected = isSelected;
        this.backgroundImageUrl = backgroundImageUrl;
        this.categoryId = categoryId;
        this.isSticker = true;
        this.entity = entity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public boolean isSticker() {
        return isSticker;
    }

    /**
     * Changing this flag on an item already in the adapter changes which row type the adapter
     * builds for it.
     */
    public void setIsSticker(boolean inSticker) {
        isSticker = inSticker;
    }

    public int getIcoDelete() {
        return icoDelete;
    }

    public void setIcoDelete(int icoDelete) {
        this.icoDelete = icoDelete;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public StickerEntity getEntity() {
        return entity;
    }

    public void setEntity(StickerEntity entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "StickerDataItem{" +
                "id=" + id +
                ", price=" + price +
                ", isSelected=" + isSelected +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", inSticker=" + isSticker +
                '}';
    }
}
