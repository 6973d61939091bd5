/*
 * Placement of stickers on a photo, loaded by Room together with the sticker rows that reference
 * it.
 */
package com.dalronix.piiics.data.db.model;

import androidx.room.Relation;

import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;

import java.util.ArrayList;
import java.util.List;

public class CreationPhotoStickerBean extends CreationPhotoStickerEntity {

    /**
     * Filled with every StickerEntity whose id_creationPhotoSticker equals this row's id.
     */
    @Relation(parentColumn = "id", entityColumn = "id_creationPhotoSticker", entity = StickerEntity.class)
    private List<StickerEntity> stickers = new ArrayList<>();

    // ======================== Methods ========================
    public List<StickerEntity> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerEntity> stickers) {
        this.stickers = stickers;
    }

    @Override
    public CreationPhotoStickerBean clone() {
        CreationPhotoStickerBean result = new CreationPhotoStickerBean();
        result.setAngle(getAngle());
        result.setOriginCenterPointX(getOriginCenterPointX());
        result.setOriginCenterPointY(getOriginCenterPointY());
        result.setOriginCenterPointXPercent(getOriginCenterPointXPercent());
        result.setOriginCenterPointYPercent(getOriginCenterPointYPercent());
        result.setHeight(getHeight());
        result.setWidth(getWidth());
        result.setStickers(getStickers());
        result.setIndex(getIndex());
        return result;
    }
}
