/*
 * Declares Room access to creation_photos: inserts that replace on a clash and return row ids,
 * updates of state, type and text, position lookups, and reads of a photo with its relations. The
 * state updates stamp last_update with a time given by the caller. updateText also sets state back
 * to 0.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.CreationPhotoEntity;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CreationPhotoDao {

    /**
     * With REPLACE, a clashing row is deleted first, and the returned id belongs to the row just
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CreationPhotoEntity entity);

    /**
     * Returns one id per entity, in the order of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<CreationPhotoEntity> entity);

    @Delete
    void delete(CreationPhotoEntity entity);

    @Query("DELETE FROM creation_photos WHERE id_creation_photo = :idCreationPhoto")
    void delete(long idCreationPhoto);

    @Update
    void update(CreationPhotoEntity entity);

    @Update
    void update(List<CreationPhotoEntity> entity);

    /**
     * Takes the status first and the photo id second, unlike the two-argument update in
     * CreationBeanDao, which always sets state 0.
     */
    @Query("UPDATE creation_photos SET state = :status, last_update = :lastTimeUpdate WHERE id_creation_photo = :idCreationPhoto")
    void update(int status, long idCreationPhoto, long lastTimeUpdate);

    @Query("UPDATE creation_photos SET id_photo_type = :type WHERE id_creation_photo = :idCreationPhoto")
    void updatePhotoType(long type, long idCreationPhoto);

    /**
     * Deletes every photo of the creation, temporary or not, once the Completable is subscribed.
     */
    @Query("DELETE FROM creation_photos WHERE id_creation_parent = :idCreation")
    Completable deleteAllPhotosFromCreation(String idCreation);

    @Transaction
    @Query("SELECT * FROM creation_photos")
    List<CreationPhotoBean> getAll();

    /**
     * Strictly greater: for position 2 it returns the photos at 3, 4 and so on, not the one at 2.
     */
    @Query("SELECT *  FROM creation_photos WHERE id_creation_parent = :idCreation and position> :position")
    List<CreationPhotoEntity> getCreationsWithPositionGreaterThen(String idCreation, int position);

    /**
     * Boxed because MAX over no rows is NULL: a creation with no photos gives null, not 0.
     */
    @Query("SELECT MAX(position) FROM creation_photos WHERE id_creation_parent = :idCreation")
    Integer getMaxPhotoPositionInCreation(String idCreation);

    @Transaction
    @Query("SELECT *  FROM creation_photos  WHERE id_creation_photo = :id")
    Flowable<CreationPhotoBean> getByIdFlowable(Long id);

    /**
     * Blocking read that returns null when no photo has this id.
     */
    @Transaction
    @Query("SELECT *  FROM creation_photos  WHERE id_creation_photo = :id")
    CreationPhotoBean getById(Long id);

    /**
     * Puts the photos of the creation that are in errorState back to toState with a new reprocess
     * count; emits the number of rows changed.
     */
    @Query("UPDATE creation_photos SET reprocess_count_automatic = :reprocessCount, state =:toState, last_update = :lastUpdate WHERE id_creation_parent = :creationID and state =:errorState")
    Single<Integer> preparePhotoForAutomaticReprocess(String creationID, int reprocessCount, int toState, Long lastUpdate, int errorState);

    /**
     * Writes the text, font and colour, stamps the caller's time and puts state back to 0 in one
     * statement.
     */
    @Query("UPDATE creation_photos SET  text = :text, textFont = :mSelectedTypeFaceName, textColor =:mSelectedColor, last_update=:mLastUpdate, state =0  WHERE id_creation_photo = :mIdCreationPhoto")
    Completable updateText(Long mIdCreationPhoto, String text, String mSelectedTypeFaceName, String mSelectedColor, Long mLastUpdate);
}
