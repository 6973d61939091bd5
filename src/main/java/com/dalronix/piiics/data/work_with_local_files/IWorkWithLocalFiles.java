/*
 * Declares the local-file operations for saved creations: listing them through a callback,
 * directly or as RxJava streams; loading album commands; changing order status; deleting and
 * duplicating creations; and plain file copy and delete helpers.
 */
package com.dalronix.piiics.data.work_with_local_files;

import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db.model.CreationNonEmpty;
import com.dalronix.piiics.model.Command;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface IWorkWithLocalFiles extends IDataSource {

    void getAllCreations(LoadDataCallback<CreationNonEmpty> callback);

    List<CreationNonEmpty> getCreationsFromFiles();

    Single<List<CreationNonEmpty>> getAllCreationsRx();

    Single<ArrayList<String>> getAlbumCreationsIdRx();

    Single<List<Command>> getAlbumsRx();

    Single<List<Command>> getAlbumsRxReadyToOrder();

    Completable changeOrderStatus(String commandId, LocalOrderStatus orderStatus);

    void removeOldCreations();

    void deleteCreation(String commandId, LoadSingleDataCallback<Boolean> callback);

    /**
     * In the implementation here, the result is a Command for a newly generated id whose folder is
     * a copy of the old one, under the root chosen by cmdType.
     */
    Single<Command> reorderCreation(String oldCommandID, String cmdType);

    void deleteRecursive(File fileOrDirectory);

    /**
     * Recurses through the tree and deletes only entries whose names start with prefix.
     */
    void deleteFileByPrefixRecursive(File fileOrDirectory, String prefix);

    void copyFile(File sourceFile, File destFile) throws IOException;

    void deleteFile(String path);

    void copyFileUsingChannel(File source, File dest) throws IOException;

}
