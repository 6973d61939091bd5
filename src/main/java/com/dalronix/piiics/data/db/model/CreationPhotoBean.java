/*
 * Photo of a creation as Room loads it, with its assets, placed stickers and chosen background
 * attached through relations. Its state field moves through the numbered PHOTO_STATE values, and
 * photos sort by position through compareTo. cloneOne builds an independent copy that is marked as
 * not uploaded. The crop methods use -1 in x, y and zoom to mean no custom crop.
 */
package com.dalronix.piiics.data.db.model;

import androidx.annotation.NonNull;
import androidx.room.Relation;

import com.dalronix.piiics.data.db.entity.AssetEntity;
import com.dalronix.piiics.data.db.entity.CreationPhotoEntity;
import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreationPhotoBean extends CreationPhotoEntity implements Comparable<CreationPhotoBean>, Serializable {
    // ======================== States ========================
    /**
     * Processing states stored in state; the values are those of PhotoCreatorUtil, except that the
     * end of the background step has its own value here.
     */
    public static final int PHOTO_STATE_PREPARED = 0;
    public static final int PHOTO_STATE_PROCESSING = 1;
    public static final int PHOTO_STATE_FINISHED = 2;
    public static final int PHOTO_STATE_ERROR = 3;
    public static final int PHOTO_STATE_PREPARED_FOR_DOWNLOAD = 4;
    public static final int PHOTO_STATE_DOWNLOADING = 5;
    public static final int PHOTO_STATE_DOWNLOADED = 6;
    public static final int PHOTO_STATE_RESIZE_ORIGIN = 7;
    public static final int PHOTO_STATE_RESIZED_ORIGIN = 8;
    public static final int PHOTO_STATE_CREATE_GROUNDWORK = 9;
    public static final int PHOTO_STATE_CREATED_GROUNDWORK = 10;
    public static final int PHOTO_STATE_START_PUT_BACKGROUND = 11;
    public static final int PHOTO_STATE_END_PUT_BACKGROUND = 12;
    public static final int PHOTO_STATE_START_PUT_TEXT = 13;
    public static final int PHOTO_STATE_END_PUT_TEXT = 14;
    public static final int PHOTO_STATE_START_PUT_BORDER = 15;
    public static final int PHOTO_STATE_END_PUT_BORDER = 16;
    public static final int PHOTO_STATE_START_CROP_PHOTO = 17;
    public static final int PHOTO_STATE_END_CROP_PHOTO = 18;
    public static final int PHOTO_STATE_START_PUT_FILTER = 19;
    public static final int PHOTO_STATE_END_PUT_FILTER = 20;
    public static final int PHOTO_STATE_START_PUT_TOGETHER = 21;
    public static final int PHOTO_STATE_END_PUT_TOGETHER = 22;
    public static final int PHOTO_STATE_START_PUT_STICKERS = 23;
    public static final int PHOTO_STATE_END_PUT_STICKERS = 24;
    public static final int PHOTO_STATE_START_SAVE_FINAL_BITMAP = 25;
    public static final int PHOTO_STATE_END_SAVE_FINAL_BITMAP = 26;

    // ======================== Values ========================
    @Relation(parentColumn = "bean_id", entityColumn = "bean_id", entity = AssetEntity.class)
    private List<AssetBean> assets;

    /**
     * Stickers default to an empty list so iteration works before Room fills them. Assets has no
     * initializer and is null until Room loads it or setAssets is called.
     */
    @Relation(parentColumn = "bean_id", entityColumn = "bean_id", entity = CreationPhotoStickerEntity.class)
    private List<CreationPhotoStickerBean> stickers = Collections.emptyList();

    /**
     * Room loads the background whose id matches this row's idBackground; this field is
     * package-private, unlike the other relations.
     */
    @Relation(parentColumn = "idBackground", entityColumn = "id", entity = BackgroundEntityKotlin.class)
    BackgroundEntityKotlin background;

    // ======================== Methods ========================

    public CreationPhotoBean() {
    }

    /**
     * Hands the creation id, photo type and design mode to CreationPhotoEntity; assets and
     * background stay null.
     */
    public CreationPhotoBean(@NonNull String idCreation, CreationOptionsEnum photoType, CreationOptionsEnum designMode) {
        super(idCreation, photoType, designMode);
    }

    public List<AssetBean> getAssets() {
        return assets;
    }

    public void setAssets(List<AssetBean> assets) {
        this.assets = assets;
    }

    public List<CreationPhotoStickerBean> getStickers() {
        return stickers;
    }

    public void setStickers(List<CreationPhotoStickerBean> stickers) {
        this.stickers = stickers;
    }

    public BackgroundEntityKotlin getBackground() {
        return background;
    }

    /**
     * Also writes the background's id into idBackground, so the stored column points at the same
     * row the relation loads. A null background throws NullPointerException.
     */
    public void setBackground(BackgroundEntityKotlin background) {
        this.background = background;
        setIdBackground(background.getId());
    }

    @Override
    public int compareTo(@NonNull CreationPhotoBean o) {
        // Sorts ascending by position, and Integer.compare cannot overflow the way subtracting
        // positions could. For positions 3 and 1 it returns a positive number, so sorting places
        // position 1 first.
        return Integer.compare(this.getPosition(), o.getPosition());
    }

    /**
     * Copies the photo's settings into a new bean and stamps lastUpdate with the current time;
     * only the properties set here are copied.
     */
    public CreationPhotoBean cloneOne() {

        CreationPhotoBean newPhotoBean = new CreationPhotoBean();
        newPhotoBean.setState(getState());
        newPhotoBean.setLastUpdate(System.currentTimeMillis());
        newPhotoBean.setPhotoType(getPhotoType());
        newPhotoBean.setIdCreation(getIdCreation());
        newPhotoBean.setPortraitMode(getPortraitMode());
        newPhotoBean.setPosition(getPosition());
        newPhotoBean.setTemporary(isTemporary());
        newPhotoBean.setLayoutType(getLayoutType());
        newPhotoBean.setFilterType(getFilterType());
        newPhotoBean.setDesignMode(getDesignMode());
        newPhotoBean.setOriginalPhotoPath(getOriginalPhotoPath());
        newPhotoBean.setCroppedPhotoPath(getCroppedPhotoPath());
        newPhotoBean.setFinalPhotoPath(getFinalPhotoPath());
        // Assets are copied one by one through AssetBean.clone, so edits to the copy's assets
        // leave this photo's untouched. Assets must not be null here.
        newPhotoBean.setAssets(new ArrayList<AssetBean>(getAssets().size()));
        for (AssetBean assetBean : getAssets()) {
            newPhotoBean.getAssets().add(assetBean.clone());
        }
        // Each sticker placement is cloned, but CreationPhotoStickerBean.clone passes its inner
        // sticker list by reference, so both photos share those lists.
        newPhotoBean.setStickers(new ArrayList<CreationPhotoStickerBean>(getStickers().size()));
        for (CreationPhotoStickerBean stickerBean : getStickers()) {
            newPhotoBean.getStickers().add(stickerBean.clone());
        }

        // A photo with no background keeps the copy's background unset, because setBackground reads its id.
        if (getBackground() != null) {
            // The background object itself is shared, not copied.
            newPhotoBean.setBackground(getBackground());
        }
        newPhotoBean.setTextColor(getTextColor());
        newPhotoBean.setTextFont(getTextFont());
        newPhotoBean.setText(getText());
        newPhotoBean.setX(getX());
        newPhotoBean.setY(getY());
        newPhotoBean.setZoom(getZoom());
        newPhotoBean.setRotation(getRotation());
        newPhotoBean.setFlipVertical(getFlipVertical());
        newPhotoBean.setFlipHorizontal(getFlipHorizontal());
        newPhotoBean.setOriginalCutPointX(getOriginalCutPointX());
        newPhotoBean.setOriginalCurPointY(getOriginalCurPointY());
        newPhotoBean.setOriginalCutWidth(getOriginalCutWidth());
        newPhotoBean.setOriginalCutHeight(getOriginalCutHeight());

        // The copy is always marked as not uploaded, whatever this photo's flag.
        newPhotoBean.setUploadedToAWS(false);
        return newPhotoBean;
    }

    // ======================== Methods ========================
    public boolean hasCustomCrop() {
        // -1 marks an unset x, y or zoom, and all three must be set. For x 10, y -1 and zoom 1.5
        // the result is false.
        return (getX() != -1 && getY() != -1 && getZoom() != -1);
    }

    /**
     * Zeroes the original cut rectangle and writes -1 into x, y and zoom, so hasCustomCrop returns
     * false afterward. Rotation goes back to 0 and both flips are cleared.
     */
    public void restoreCustomCrop() {
        setOriginalCutPointX(0);
        setOriginalCurPointY(0);
        setOriginalCutWidth(0);
        setOriginalCutHeight(0);

        setX(-1f);
        setY(-1f);
        setZoom(-1f);
        setRotation(0f);
        setFlipHorizontal(false);
        setFlipVertical(false);
    }

    /**
     * Prints "null" for the background when none is set.
     */
    @Override
    public String toString() {
        return "CreationPhotoBean{" +
                "super =" + super.toString() +
                "background =" + background +
                "assets=" + assets +
                ", stickers=" + stickers +
                '}';
    }


}
