/*
 * Serializable AssetEntity subtype whose clone copies an asset field by field.
 */
package com.dalronix.piiics.data.db.model;

import com.dalronix.piiics.data.db.entity.AssetEntity;

import java.io.Serializable;

public class AssetBean extends AssetEntity implements Serializable {

    @Override
    public AssetBean clone() {
        final AssetBean result = new AssetBean();
        result.setIdCreationPhoto(getIdCreationPhoto());
        result.setImageURL(getImageURL());
        result.setSource(getSource());
        result.setThumbnail(getThumbnail());
        result.setCreationDate(getCreationDate());
        result.setAlbumName(getAlbumName());
        result.setOriginalPhotoPath(getOriginalPhotoPath());
        result.setOriginalWidth(getOriginalWidth());
        result.setOriginalHeight(getOriginalHeight());
        result.setIdentifier(getIdentifier());
        return result;
    }
}
