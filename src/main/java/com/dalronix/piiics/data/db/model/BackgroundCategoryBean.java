/*
 * Room result pairing one background category with its backgrounds.
 */
package com.dalronix.piiics.data.db.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity;
import com.dalronix.piiics.data.db.entity.BackgroundEntity;

import java.util.List;

public class BackgroundCategoryBean {

    @Embedded
    public BackgroundCategoryEntity category;
    /**
     * Room fills this with each BackgroundEntity whose category_id equals the category's id.
     */
    @Relation(parentColumn = "id", entityColumn = "category_id", entity = BackgroundEntity.class)
    public List<BackgroundEntity> backgrounds;
}
