/*
 * Declares Room queries over the uploadfiles table, keyed mainly by orderId and originalName, that
 * record files per order and track each file's upload state through its isUploaded and isFailed
 * flags and directoryPath. Reads come back as RxJava Single or Flowable, and writes run
 * synchronously.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.UploadFilesEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface UploadFilesDao {

    /**
     * WHERE fixes one orderId, so GROUP BY orderId folds its rows into at most one, and SQLite
     * takes that row's other columns from one row of the group; the Flowable emits again when the
     * table changes.
     */
    @Query("SELECT name,orderId,originalName,date,isUploaded,isFailed,directoryPath from uploadfiles WHERE orderId =:orderId GROUP BY orderId ORDER BY name ASC")
    Flowable<List<UploadFilesEntity>> getAll(String orderId);

    @Query("SELECT * from uploadfiles")
    Single<List<UploadFilesEntity>> getAll();

    @Query("SELECT * from uploadfiles WHERE orderId =:orderId")
    Single<List<UploadFilesEntity>> getAllUploadFilesForCurrentOrder(String orderId);

    /**
     * ABORT makes a conflicting insert throw; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(UploadFilesEntity remoteFile);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    List<Long> insert(List<UploadFilesEntity> remoteFiles);


    /**
     * IGNORE skips conflicting rows, and their entries in the returned list are -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertWithIgnore(List<UploadFilesEntity> remoteFiles);

    @Delete
    public void delete(UploadFilesEntity remoteFile);

    @Update
    public void update(UploadFilesEntity remoteFile);

    @Query("DELETE FROM uploadfiles")
    public void clearTable();

    /**
     * The Single signals an error instead of null when no row has this id.
     */
    @Query("SELECT * from uploadfiles where id = :id limit 1")
    public Single<UploadFilesEntity> getByIdSingle(int id);

    @Query("DELETE FROM uploadfiles WHERE orderId =:orderId")
    public void removeFilesByOrderId(String orderId);

    /**
     * Both flags are set together on every row matching this file name within the order; zero
     * matches is not an error.
     */
    @Query("UPDATE uploadfiles SET isUploaded = :isUploaded,isFailed =:isFailed  WHERE originalName=:originalName AND orderId=:orderId")
    public void updateUploadFileStatus(Boolean isUploaded, Boolean isFailed, String originalName, String orderId);

    @Query("UPDATE uploadfiles SET isUploaded = :isUploaded,isFailed =:isFailed ,directoryPath =:directoryPath WHERE originalName=:originalName AND orderId=:orderId")
    public void updateUploadFile(boolean isUploaded,boolean isFailed,String originalName,String orderId,String directoryPath);

    @Query("UPDATE uploadfiles SET directoryPath =:directoryPath WHERE originalName=:originalName AND orderId=:orderId")
    public void updateUploadFilePath(String originalName,String orderId,String directoryPath);


    /**
     * Parameters bind by name, so their order differs from the SQL's without effect; returns true
     * if any row matches.
     */
    @Query("SELECT EXISTS(SELECT * from uploadfiles WHERE originalName = :originalName AND orderId =:orderId)")
    public boolean checkIfUploadFileExists(String orderId,String originalName);

}
