/*
 * Creation row loaded by Room together with its photos and options, plus a quantity kept only in
 * memory.
 */
package com.dalronix.piiics.data.db.model;

import androidx.room.Ignore;
import androidx.room.Relation;

import com.dalronix.piiics.data.db.entity.CreationEntity;
import com.dalronix.piiics.data.db.entity.CreationOptionsEntity;
import com.dalronix.piiics.data.db.entity.CreationPhotoEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;

import java.util.Collections;
import java.util.List;

public class CreationBean extends CreationEntity {

    /**
     * Room fills both lists with child rows that share this creation's id_creation. The empty-list
     * defaults let a bean built by hand be iterated without a null check.
     */
    @Relation(parentColumn = "id_creation", entityColumn = "id_creation", entity = CreationPhotoEntity.class)
    public List<CreationPhotoBean> creationPhotos = Collections.emptyList();

    @Relation(parentColumn = "id_creation", entityColumn = "id_creation", entity = CreationOptionsEntity.class)
    public List<CreationOptionBean> creationOptions = Collections.emptyList();

    /**
     * Not stored by Room; each new bean starts at quantity 1.
     */
    @Ignore
    public int quantity = 1;

    public CreationBean() {
    }

    /**
     * Passes every argument to CreationEntity; the photo and option lists stay empty until set or
     * loaded.
     */
    public CreationBean(String id, Long creationDate, ProductTypeEnum productType, CreationOptionsEnum basePhotoFormat, CreationOptionsEnum designMode) {
        super(id, creationDate, productType, basePhotoFormat, designMode);
    }

    public List<CreationPhotoBean> getCreationPhotos() {
        return creationPhotos;
    }

    public void setCreationPhotos(List<CreationPhotoBean> creationPhotos) {
        this.creationPhotos = creationPhotos;
    }

    /**
     * Stops at the first temporary photo; an empty list gives false.
     */
    public boolean hasTempPhotoItems() {
        boolean result = false;
        for (CreationPhotoBean photoBean : creationPhotos) {
            if (photoBean.isTemporary()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Lists each photo on its own line after CreationEntity's toString; options and quantity are
     * left out.
     */
    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();

        res.append("creationPhotos:= ");
        for (CreationPhotoBean cpb : creationPhotos){
            res.append(cpb.toString()).append("\n");
        }

        return "Creation{" +
                "creationPhoto=" + super.toString() +
                res.toString() +
                '}';
    }
}
