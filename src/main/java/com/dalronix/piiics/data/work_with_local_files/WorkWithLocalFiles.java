/*
 * Manages creations stored on disk as one folder per command id under the album and print roots
 * from DraftsUtils, each folder holding a "<id>.json" configuration. Listing methods scan the
 * album root one level deep and turn each JSON file name into an id. getAlbumsRx and
 * getAlbumsRxReadyToOrder then load full Command objects for those ids through the Context held by
 * the instance. reorderCreation duplicates a command folder under a new id, rewrites its
 * configuration and resets upload flags, while removeOldCreations and deleteCreation delete whole
 * folders using the recursive helpers.
 */
package com.dalronix.piiics.data.work_with_local_files;

import android.content.Context;
import android.text.TextUtils;

import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db.model.CreationNonEmpty;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.DraftsUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

import timber.log.Timber;

public class WorkWithLocalFiles implements IWorkWithLocalFiles {

    /**
     * Created lazily by getInstance and then reused, so it keeps the Context from the first call
     * and ignores later arguments.
     */
    private static WorkWithLocalFiles INSTANCE;
    /**
     * Used only to pass to Command.loadCommand when commands are read from disk.
     */
    private Context context;
    /**
     * Suffix that marks a command's configuration file; stripping it from the file name yields the
     * command id.
     */
    private static final String FILE_FORMAT_NAME_JSON = ".json";

    public WorkWithLocalFiles(Context context) {
        this.context=context;
    }

    public static WorkWithLocalFiles getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new WorkWithLocalFiles(context);
        }
        return INSTANCE;
    }

    @Override
    public void getAllCreations(LoadDataCallback<CreationNonEmpty> callback) {
        ArrayList<CreationNonEmpty> creations=new ArrayList<>();

        // listFiles() returns null if the album directory is missing or unreadable; such a listing
        // counts as empty.
        File[] directories = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
        // Each direct subfolder of the album root is one creation folder; plain files lying in the
        // root itself are skipped.
        for (File directory: directories != null ? directories : new File[0]) {
            if (directory.isDirectory()){
                for (File commandFile: new File(directory.getAbsolutePath()).listFiles()){
                    if (commandFile.getName().endsWith(FILE_FORMAT_NAME_JSON)){
                        // For example, "1234_99.json" becomes "1234_99"; replace removes every
                        // ".json" occurrence in the name, not only the trailing one.
                        String commandId=commandFile.getName().replace(FILE_FORMAT_NAME_JSON,"");
                        // The second argument is fixed at 0 and the type at "ALBUM"; the JSON
                        // file's modification time is passed as the third argument.
                        creations.add(new CreationNonEmpty(commandId,0,
                                commandFile.lastModified(),"ALBUM"));
                    }
                }
            }
        }

        // Invoked synchronously on the caller's thread, also with an empty list when nothing was
        // found.
        callback.onDataLoaded(creations);
    }

    /**
     * Same scan as getAllCreations, but the list is returned directly, so the file I/O runs on the
     * calling thread.
     */
    public List<CreationNonEmpty> getCreationsFromFiles() {
        ArrayList<CreationNonEmpty> creations=new ArrayList<>();

        File[] directories = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
        for (File directory: directories != null ? directories : new File[0]) {
            if (directory.isDirectory()){
                for (File commandFile: new File(directory.getAbsolutePath()).listFiles()){
                    if (commandFile.getName().endsWith(FILE_FORMAT_NAME_JSON)){
                        String commandId=commandFile.getName().replace(FILE_FORMAT_NAME_JSON,"");
                        creations.add(new CreationNonEmpty(commandId,0,
                                commandFile.lastModified(),"ALBUM"));
                    }
                }
            }
        }

        return creations;
    }

    @Override
    public Single<List<CreationNonEmpty>> getAllCreationsRx() {
        // The scan runs only when subscribed, on whatever scheduler the subscriber picks; nothing
        // here sets one.
        return Single.create((SingleOnSubscribe<List<CreationNonEmpty>>) e -> {
            ArrayList<CreationNonEmpty> creations=new ArrayList<>();

            File[] directories = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
            for (File directory: directories != null ? directories : new File[0]) {
                if (directory.isDirectory()){
                    for (File commandFile: new File(directory.getAbsolutePath()).listFiles()){
                        if (commandFile.getName().endsWith(FILE_FORMAT_NAME_JSON)){
                            String commandId=commandFile.getName().replace(FILE_FORMAT_NAME_JSON,"");
                            creations.add(new CreationNonEmpty(commandId,0,
                                    commandFile.lastModified(),"ALBUM"));
                        }
                    }
                }
            }
            if (!e.isDisposed()){
                e.onSuccess(creations);
            }
        });
    }

    @Override
    public Single<ArrayList<String>> getAlbumCreationsIdRx() {
        // Same folder scan, collecting only the ids; both album-loading methods below build on
        // this list.
        return Single.create((SingleOnSubscribe<ArrayList<String>>) e -> {

            ArrayList<String> creationId=new ArrayList<>();

            File[] directories = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
            for (File directory: directories != null ? directories : new File[0]) {
                if (directory.isDirectory()){
                    for (File commandFile: new File(directory.getAbsolutePath()).listFiles()){
                        if (commandFile.getName().endsWith(FILE_FORMAT_NAME_JSON)){
                            String commandId=commandFile.getName().replace(FILE_FORMAT_NAME_JSON,"");
                            creationId.add(commandId);
                        }
                    }
                }
            }

            if (!e.isDisposed()){
                e.onSuccess(creationId);
            }
        });
    }

    @Override
    public Single<List<Command>> getAlbumsRx() {
        // Loads a full Command from disk for each id, keeping directory listing order; an
        // exception from loadCommand turns into an error of the returned Single.
        return getAlbumCreationsIdRx().map(new Function<ArrayList<String>, List<Command>>() {
            @Override
            public List<Command> apply(ArrayList<String> strings) throws Exception {
                List<Command> commandList=new ArrayList<>();

                for (String commandId:strings) {
                    Command command = new Command(commandId, "ALBUM");
                    command.loadCommand(context);
                    commandList.add(command);
                }

                return commandList;
            }
        });
    }

    @Override
    public Single<List<Command>> getAlbumsRxReadyToOrder() {
        return getAlbumCreationsIdRx().map(new Function<ArrayList<String>, List<Command>>() {
            @Override
            public List<Command> apply(ArrayList<String> strings) throws Exception {
                List<Command> commandList=new ArrayList<>();

                for (String commandId:strings) {
                    Command command = new Command(commandId, "ALBUM");
                    command.loadCommand(context);
                    // Every album is loaded first and then filtered, so only commands whose stored
                    // status is READY_TO_ORDER are kept.
                    if (command.getLocalOrderStatus()== LocalOrderStatus.READY_TO_ORDER){
                        commandList.add(command);
                    }
                }

                return commandList;
            }
        });
    }

    @Override
    public Completable changeOrderStatus(String commandId,LocalOrderStatus status) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                try {
                    // Load, change and save must run in this order: the status is written back
                    // only by saveCommand, after the stored command has been read.
                    Command command = new Command(commandId, "ALBUM");
                    command.loadCommand(context);
                    command.setLocalOrderStatus(status);
                    command.saveCommand();
                } catch (Exception ex){
                    if (!e.isDisposed()){
                        e.onError(ex);
                    }
                }
                if (!e.isDisposed()){
                    e.onComplete();
                }

            }
        });
    }

    @Override
    public void deleteCreation(String commandId,LoadSingleDataCallback<Boolean> callback) {
        File printFolder=new File(DraftsUtils.getAlbumDirectoryPath());
        File albumFolder=new File(DraftsUtils.getPrintDirectoryPath());

        // The folder held in printFolder is searched first, then albumFolder. The first root that
        // has a subfolder named commandId has it deleted with all its contents; callback may be
        // null.
        if (searchInFolder(printFolder,commandId)){
            deleteRecursive(new File(printFolder,commandId));
            if (callback!=null){
                callback.onDataLoaded(true);
            }
        } else if (searchInFolder(albumFolder,commandId)){
            deleteRecursive(new File(albumFolder,commandId));
            if (callback!=null){
                callback.onDataLoaded(true);
            }
        } else {
            // No root holds the id, so nothing is deleted.
            if (callback!=null){
                callback.onDataNotAvailable();
            }
        }
    }

    @Override
    public Single<Command> reorderCreation(String oldCommandId,String cmdType) {

        return Single.create(new SingleOnSubscribe<Command>() {
            @Override
            public void subscribe(SingleEmitter<Command> e) throws Exception {

                Timber.d( "Reorder creation");
                Timber.d( "commandType: %s", cmdType);
                Timber.d( "income commandID: %s", oldCommandId);
                // The new id is epoch seconds, an underscore, then the hash of a random UUID. The
                // hash may be negative, giving ids shaped like "<seconds>_-12345".
                String newCommandID=Long.valueOf(System.currentTimeMillis()/1000).toString()
                        +"_"+ UUID.randomUUID().hashCode();

                Timber.d( "generated commandID: %s", newCommandID);

                // cmdType must equal "PRINT" or "ALBUM" exactly; any other value copies nothing
                // but still emits a Command with the new id.
                if (cmdType.contentEquals("PRINT")){
                    File printDirectory = new File(DraftsUtils.getPrintDirectoryPath());

                    // Copies the whole old folder to a sibling named with the new id; inside it
                    // the configuration still carries the old file name at this point.
                    copyFileOrDirectory1(printDirectory.getAbsolutePath()+File.separator+oldCommandId,
                            printDirectory.getAbsolutePath()+File.separator+newCommandID);

                    // Renames <old>.json in the copied folder to <new>.json and replaces the old
                    // id inside its text.
                    editCommandConfigurationFile(printDirectory.getAbsolutePath()+File.separator
                            +newCommandID+File.separator+oldCommandId+FILE_FORMAT_NAME_JSON,oldCommandId,newCommandID);
                    // Runs after the rewrite, on the copy under the new id.
                    updatePhotosUploadStatus(newCommandID,cmdType);
                }
                if (cmdType.contentEquals("ALBUM")){
                    File albumDirectory = new File(DraftsUtils.getAlbumDirectoryPath());

                    copyFileOrDirectory1(albumDirectory.getAbsolutePath()+File.separator+oldCommandId,
                            albumDirectory.getAbsolutePath()+File.separator+newCommandID);

                    editCommandConfigurationFile(albumDirectory.getAbsolutePath()+File.separator
                            +newCommandID+File.separator+oldCommandId+FILE_FORMAT_NAME_JSON,oldCommandId,newCommandID);
                    updatePhotosUploadStatus(newCommandID,cmdType);
                }

                // The emitted Command is only constructed with the new id and type; it is not
                // loaded from disk.
                e.onSuccess(new Command(newCommandID,cmdType));
            }
        });

    }

    @Override
    public void removeOldCreations() {
        // Fire-and-forget: the scan runs on the io scheduler, the outcome is only logged on the
        // main thread, and the subscription is not kept.
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) {
                Calendar calendarAfter  = Calendar.getInstance();
                // Cutoff is three months before now; a creation counts as old when its JSON file
                // was last modified before this point.
                calendarAfter.add(Calendar.MONTH,-3);

                List<File> filesToRemove=new ArrayList<>();

                File[] printDirectories = new File(DraftsUtils.getPrintDirectoryPath()).listFiles();
                for (File directory: printDirectories != null ? printDirectories : new File[0]) {
                    if (directory.isDirectory()){
                        for (File commandFile: new File(directory.getAbsolutePath()).listFiles()){
                            Calendar calendarBefore  = Calendar.getInstance();
                            calendarBefore.setTimeInMillis(commandFile.lastModified());

                            // calendarAfter.after(calendarBefore) is true when the file's
                            // modification time is earlier than the cutoff.
                            if (commandFile.getName().endsWith(FILE_FORMAT_NAME_JSON) &&
                                    calendarAfter.after(calendarBefore)){
                                filesToRemove.add(commandFile);
                            }
                        }
                    }
                }
                File[] albumDirectories = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
                for (File directory: albumDirectories != null ? albumDirectories : new File[0]) {
                    if (directory.isDirectory()){
                        for (File commandFile: new File(directory.getAbsolutePath()).listFiles()){
                            Calendar calendarBefore  = Calendar.getInstance();
                            calendarBefore.setTimeInMillis(commandFile.lastModified());

                            if (commandFile.getName().endsWith(FILE_FORMAT_NAME_JSON) &&
                                    calendarAfter.after(calendarBefore)){
                                filesToRemove.add(commandFile);
                            }
                        }
                    }
                }

                // Folders are collected during both scans and deleted only afterwards, so no
                // directory is changed while it is being listed. Each configuration's parent, the
                // whole creation folder, is removed.
                for (File file:filesToRemove) {
                    deleteRecursive(file.getParentFile());
                }

                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Timber.d("Creations were successfully removed from device.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Marks every editor picture, and for albums both covers, as not uploaded under the new
     * command id, then saves. Load or save exceptions propagate to reorderCreation's Single as its
     * error.
     */
    private void updatePhotosUploadStatus(String commandID,String cmdType) throws IOException, JSONException {
        //get editor pics configuration
        Command command=new Command(commandID,cmdType);
        command.loadCommand(context);

        //update upload configurations
        for (EditorPic pic:command.getEditorPics()) {
            pic.setUploadedToAWS(false,commandID);
        }

        if(command.isAlbum()){
            command.getAlbumFrontCover().setUploadedToAWS(false,commandID);
            command.getAlbumBackCover().setUploadedToAWS(false,commandID);
        }

        //save updated command
        command.saveCommand();
    }


    /*
    Reads the configuration file, replaces every occurrence of the old command id with the new one,
    writes the result to the path with the new command id and deletes the original file.
     */
    private void editCommandConfigurationFile
    (String configFilePath,
     String oldCommandId,
     String newCommandId) throws IOException {

        File configFile = new File(configFilePath);
        FileInputStream fis = new FileInputStream(configFile);


        final int bufferSize = 1024;
        final char[] buffer = new char[bufferSize];
        final StringWriter out = new StringWriter();
        Reader in = new BufferedReader(
                new InputStreamReader(fis, StandardCharsets.UTF_8));
        // Reads the UTF-8 text in 1024-char chunks until read returns -1, accumulating the whole
        // file in memory.
        for (; ; ) {
            int rsz = in.read(buffer, 0, buffer.length);
            if (rsz < 0)
                break;
            out.write(buffer, 0, rsz);
        }

        fis.close();

        // Every occurrence of the old id in the text is replaced, wherever it appears.
        String content=out.toString().replace(oldCommandId,newCommandId);
        Timber.e(content);

        // The path is already .../<new>/<old>.json because the folder was copied under the new id,
        // so this yields .../<new>/<new>.json.
        String newPathCommandId=configFilePath.replace(oldCommandId,newCommandId );

        File newCommandIDFile = new File(newPathCommandId);

        FileWriter newFile = null;
        // A write failure is logged and not rethrown, and the original file is still deleted
        // below.
        try {
            newFile = new FileWriter(newCommandIDFile);
            newFile.write(content);
            newFile.close();
        } catch (IOException e) {
            Timber.e(e);
        }

        // Removes <old>.json once <new>.json has been written, leaving one configuration per
        // folder.
        configFile.delete();

    }

    @Override
    public void deleteRecursive(File fileOrDirectory) {
        // Depth-first: children go before their parent, since File.delete fails on a non-empty
        // directory.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    @Override
    public void deleteFileByPrefixRecursive(File fileOrDirectory,String prefix) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteFileByPrefixRecursive(child,prefix);

        // A directory is removed only if its name matches and every child was removed first;
        // otherwise delete fails and the directory stays.
        if(fileOrDirectory.getName().startsWith(prefix)){
            fileOrDirectory.delete();
        }
    }

    private boolean searchInFolder(File dir,String name){
        // Compares only direct subdirectories, by exact name; plain files with that name do not
        // count.
        for (File creationFile:dir.listFiles()){
            if (creationFile.isDirectory() && creationFile.getName().contentEquals(name)){
                return true;
            }
        }
        return false;
    }

    private void copyFileOrDirectory1(String srcDir, String dstDir) throws IOException {

        File src = new File(srcDir);
        File dst = new File(dstDir);

        // mkdir creates only the last path level; the parent root must already exist.
        dst.mkdir();

        if (src.isDirectory()) {
            String files[] = src.list();
            for (String file : files) {
                String src1 = (new File(src, file).getPath());
                // The destination folder is passed as the parent; copyFileOrDirectory appends each
                // entry's own name.
                copyFileOrDirectory(src1, dst.getPath());

            }
        } else {
            copyFile(src, dst);
        }

    }

    /**
     * Rebuilds dstDir/<entry name> for each entry, recursing into directories. Nested folders
     * appear only through copyFile's mkdirs, so empty subdirectories are not reproduced.
     * Exceptions for one entry are printed and swallowed, so the remaining entries are still
     * copied.
     */
    private void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {
                String files[] = src.list();
                for (String file : files) {
                    String src1 = (new File(src, file).getPath());
                    copyFileOrDirectory(src1, dst.getPath());

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void copyFile(File sourceFile, File destFile) throws IOException {
        // Creates missing parent folders; the FileOutputStream below truncates an existing
        // destination before writing.
        if(!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if(!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // One transferFrom call for the full source size; both channels are closed in finally
            // even when the copy fails.
            destination.transferFrom(source, 0, source.size());
        }
        finally {
            if(source != null) {
                source.close();
            }
            if(destination != null) {
                destination.close();
            }
        }
    }

    @Override
    public void deleteFile(String path) {
        // Null or empty paths are ignored; a missing file is only logged.
        if (!TextUtils.isEmpty(path)){
            File file=new File(path);
            if (file.exists()){
               file.delete(); 
            } else {
                Timber.e("Error delete file %s", path);
            }
        }
    }

    @Override
    public void copyFileUsingChannel(File source, File dest) throws IOException {
        // Try-with-resources closes both channels. Unlike copyFile, no parent folders are created,
        // so the destination's directory must exist.
        try (FileChannel sourceChannel = new FileInputStream(source).getChannel();
             FileChannel destChannel = new FileOutputStream(dest).getChannel()) {
            destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
        }
    }
}
