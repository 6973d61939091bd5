/*
 * Declares sticker category storage operations: lookups by id and of every row, returned as RxJava
 * Single values, plus single and list inserts.
 */
package com.dalronix.piiics.data.db.dao;

import com.dalronix.piiics.data.db.entity.StickerCategoryEntity;
import com.dalronix.piiics.data.db.model.StickerCategoryBean;

import io.reactivex.Single;

import java.util.List;

public interface StickersCategoryDao {

    Single<List<StickerCategoryEntity>> getById(int id);

    Single<List<StickerCategoryBean>> getAll();

    void insert(List<StickerCategoryEntity> entities);

    void insert(StickerCategoryEntity entity);

}
