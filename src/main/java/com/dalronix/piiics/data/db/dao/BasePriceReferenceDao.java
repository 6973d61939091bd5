/*
 * Declares data access operations on base price reference entities: single and list insert,
 * update, delete, reading all rows, and lookup by name or id, with the name lookup also available
 * as an RxJava Single. The interface and every method are marked deprecated.
 */
package com.dalronix.piiics.data.db.dao;

import com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity;

import io.reactivex.Single;

import java.util.List;

@Deprecated
public interface BasePriceReferenceDao {

    @Deprecated
    long insert(BasePriceReferenceEntity entity);

    @Deprecated
    List<Long> insert(List<BasePriceReferenceEntity> list);

    @Deprecated
    void update(BasePriceReferenceEntity entity);

    @Deprecated
    void delete(BasePriceReferenceEntity entity);

    @Deprecated
    List<BasePriceReferenceEntity> getAll();

    @Deprecated
    BasePriceReferenceEntity getByName(String name);

    @Deprecated
    Single<BasePriceReferenceEntity> getByNameSingle(String name);

    @Deprecated
    BasePriceReferenceEntity getById(long id);
}
