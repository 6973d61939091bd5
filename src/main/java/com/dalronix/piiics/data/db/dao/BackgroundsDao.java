/*
 * Declares Room reads and IGNORE-on-conflict inserts for backgrounds and their categories. Lookups
 * here match on id_server rather than id.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity;
import com.dalronix.piiics.data.db.entity.BackgroundEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
@Deprecated
public interface BackgroundsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertBackground(BackgroundEntity backgroundEntity);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertBackgrounds(List<BackgroundEntity> backgroundsList);

    /**
     * Matches on id_server, so a null id never matches and the method yields null.
     */
    @Query("SELECT * FROM backgrounds WHERE id_server = :id ")
    BackgroundEntity getBackgroundById(Long id);

    @Query("SELECT * FROM backgrounds")
    List<BackgroundEntity> getBackgrounds();

    /**
     * Returns only the rows whose id_server appears in the list, in table order rather than list
     * order.
     */
    @Query("SELECT * FROM backgrounds WHERE id_server IN (:ids)")
    List<BackgroundEntity> getBackgroundsByIds(List<Long> ids);

    /**
     * Picks up to limit rows in random order, delivered through a Single when subscribed.
     */
    @Query("SELECT * FROM backgrounds ORDER BY RANDOM() LIMIT :limit")
    Single<List<BackgroundEntity>> getBackgrounds(int limit);

    /**
     * Categories that conflict are skipped, and their entries in the returned list are -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertCategories(List<BackgroundCategoryEntity> list);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertCategory(BackgroundCategoryEntity category);

    @Query("SELECT * FROM categories")
    List<BackgroundCategoryEntity> getCategories();
}
