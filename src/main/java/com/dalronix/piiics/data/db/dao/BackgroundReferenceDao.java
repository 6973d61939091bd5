/*
 * Declares Room queries and writes over the backgrounds and categories tables, with every member
 * marked deprecated. Some reads return values directly, while others return an RxJava Single that
 * delivers the list when subscribed.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.BackgroundEntity;
import com.dalronix.piiics.data.db.model.BackgroundBean;
import com.dalronix.piiics.data.db.model.BackgroundCategoryBean;

import io.reactivex.Single;

import java.util.List;

@Dao
@Deprecated
public interface BackgroundReferenceDao {
    @Deprecated
    @Query("SELECT * FROM backgrounds")
    List<BackgroundEntity> getAll();

    @Deprecated
    @Query("SELECT b.*, c.name  FROM backgrounds b INNER JOIN categories c ON b.id_category = c.id ")
    Single<List<BackgroundBean>> getAllSingle();

    /**
     * Counts the backgrounds per category through a left join. HAVING qty > 0 removes categories
     * with no backgrounds, and the results are sorted by category name.
     */
    @Deprecated
    @Query("SELECT c.*, count(b.id) as qty FROM categories c " +
            "LEFT JOIN backgrounds b ON b.id_category = c.id " +
            "GROUP BY b.id_category " +
            "HAVING qty > 0 " +
            "ORDER BY c.name ASC")
    Single<List<BackgroundCategoryBean>> getCategories();

    @Deprecated
    @Query("SELECT b.*, c.name  FROM backgrounds b INNER JOIN categories c ON b.id_category = c.id WHERE b.id = :id")
    BackgroundBean getBeanById(long id);

    @Deprecated
    @Query("SELECT * FROM backgrounds WHERE name = :name")
    BackgroundEntity getByName(String name);

    @Deprecated
    @Query("SELECT * FROM backgrounds WHERE id = :id ")
    BackgroundEntity getById(long id);

    /**
     * With IGNORE, a conflicting background is skipped and the returned id is -1.
     */
    @Deprecated
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(BackgroundEntity background);

    @Deprecated
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insert(List<BackgroundEntity> backgroundEntities);

    @Deprecated
    @Delete
    void delete(BackgroundEntity background);

    @Deprecated
    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(BackgroundEntity background);

    /**
     * Changes text_file_path on every row whose name equals the given name, so duplicate names are
     * all updated together.
     */
    @Deprecated
    @Query("UPDATE backgrounds SET text_file_path = :textFilePath WHERE name = :name")
    void updateBackgroundFilePath(String name, String textFilePath);
}
