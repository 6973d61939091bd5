/*
 * Declares the Room access for the creations table and for a few per-creation changes in
 * creation_photos. Writes run as blocking calls or as Completables that run on subscription. Reads
 * return a creation with its Room relations as a Flowable, a Single or a direct value. The list
 * query keeps only creations with photos: its WHERE clause is the photo count itself, which SQLite
 * treats as false when it is 0.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.CreationEntity;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationNonEmpty;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Creations of the first editor, read with their photos and options.
 */
@Dao
public interface CreationBeanDao {

    /**
     * Returns the row id SQLite assigns to the new creation row.
     */
    @Insert
    long insert(CreationEntity entity);

    @Delete
    void delete(CreationEntity entity);

    @Query("DELETE FROM creations WHERE id_creation = :idCreation")
    void delete(String idCreation);

    @Update
    void update(CreationEntity entity);

    @Update
    void update(List<CreationEntity> entity);

    /**
     * Acts on creation_photos, not creations: it puts one photo back to state 0 and stamps the
     * caller's time into last_update.
     */
    @Query("UPDATE creation_photos SET state = 0, last_update = :lastTimeUpdate WHERE id_creation_photo = :idCreationPhoto")
    void update(long idCreationPhoto, long lastTimeUpdate);

    /**
     * Confirms the temporary photos of the creation.
     */
    @Query("UPDATE creation_photos SET  is_temporary = 0 WHERE id_creation_parent = :idCreation")
    Completable addAdditionalPhotosToOpenCreation(String idCreation);

    /**
     * Nothing is written until the Completable is subscribed.
     */
    @Query("UPDATE creations SET local_status = :localStatus WHERE id_creation = :idCreation")
    Completable changeCreationStatus(String idCreation, int localStatus);

    /**
     * Drops the photos of the creation that were never confirmed.
     */
    @Query("DELETE FROM creation_photos WHERE id_creation_parent = :idCreation and is_temporary = 1")
    Completable deleteAdditionalPhotosFromOpenCreation(String idCreation);

    /**
     * Only sets the flag to 1; no query here clears it.
     */
    @Query("UPDATE creations SET isLoadedCropMessage = 1  WHERE id_creation = :idCreation")
    void saveLoadedCropInfoMessage(String idCreation);

    @Query("DELETE FROM creations")
    void deleteAllCreation();

    @Transaction
    @Query("SELECT * FROM creations WHERE id_creation = :id")
    Flowable<CreationBean> getByIdFlowable(String id);

    @Transaction
    @Query("SELECT * FROM creations WHERE id_creation = :id")
    Single<CreationBean> getByIdSingle(String id);

    /**
     * Blocking read that returns null when no creation has this id.
     */
    @Transaction
    @Query("SELECT * FROM creations WHERE id_creation = :id")
    CreationBean getById(String id);

    /**
     * Picks only status 1 or 2 and product type 1, and the newest by creation_timestamp. The
     * Single fails instead of emitting when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM creations WHERE local_status in (1,2) and product_type = 1 ORDER BY creation_timestamp DESC LIMIT 1")
    Single<CreationBean> getLastPrintDraft();

    /**
     * Sorted oldest first, the reverse of getLastPrintDraft.
     */
    @Transaction
    @Query("SELECT * FROM creations WHERE local_status = :localStatus and product_type = 1 ORDER BY creation_timestamp")
    Single<List<CreationBean>> getCreationsReadyToOrder(int localStatus);

    /**
     * Creations that hold at least one photo, newest first, with their photo count and the time of
     * the last photo change.
     */
    @Query("SELECT id_creation, local_status, "
            + "(SELECT COUNT(*) FROM creation_photos cp WHERE cp.id_creation_parent= c.id_creation) count_photos, "
            + "(SELECT MAX(cp.last_update) FROM creation_photos cp WHERE cp.id_creation_parent= c.id_creation) last_modified "
            + "FROM creations c WHERE (SELECT COUNT(*) FROM creation_photos cp WHERE cp.id_creation_parent= c.id_creation) "
            + "ORDER BY c.creation_timestamp DESC")
    Single<List<CreationNonEmpty>> getCreationEntitiesNonEmptyPhotos();
}
