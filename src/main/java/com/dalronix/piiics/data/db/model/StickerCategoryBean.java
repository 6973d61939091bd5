/*
 * Holds one sticker category row and the list of its stickers, for Room to fill from a category
 * query.
 */
package com.dalronix.piiics.data.db.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.dalronix.piiics.data.db.entity.StickerCategoryEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;

import java.util.List;

public class StickerCategoryBean {

    /**
     * Room fills stickers with every StickerEntity whose category_id equals stickerCategory.id.
     */
    @Embedded
    public StickerCategoryEntity stickerCategory;
    @Relation(parentColumn = "id", entityColumn = "category_id", entity = StickerEntity.class)
    private List<StickerEntity> stickers;

    /**
     * Null until Room or setStickers assigns the list.
     */
    public List<StickerEntity> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerEntity> stickers) {
        this.stickers = stickers;
    }
}
