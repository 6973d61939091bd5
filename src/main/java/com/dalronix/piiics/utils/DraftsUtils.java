package com.dalronix.piiics.utils;

import android.content.Context;

import com.dalronix.piiics.PiiicsApplication;

import java.io.File;

import timber.log.Timber;

/**
 * Directories of the drafts in the app's private files: album commands under ALBUMS, print
 * creations under PRINTS (the folders PhotoCreatorUtil also uses), each in a folder named after its
 * id, and the downloaded originals shared by both under ORIGINAL_PHOTOS.
 */
public final class DraftsUtils {

    private static final String ALBUM_DIRECTORY = "ALBUMS";
    private static final String PRINT_DIRECTORY = "PRINTS";
    private static final String ORIGIN_DIRECTORY = "ORIGINAL_PHOTOS";

    private DraftsUtils() {
    }

    /**
     * @return the album drafts directory, or null when it cannot be created
     */
    public static String getAlbumDirectoryPath() {
        return getDirectoryPath(PiiicsApplication.getInstance(), ALBUM_DIRECTORY);
    }

    /**
     * Like the other getters, this creates the directory on each call and returns null on failure,
     * so callers must check the result.
     */
    public static String getPrintDirectoryPath() {
        return getDirectoryPath(PiiicsApplication.getInstance(), PRINT_DIRECTORY);
    }

    public static String getOriginDirectoryPath() {
        return getDirectoryPath(PiiicsApplication.getInstance(), ORIGIN_DIRECTORY);
    }

    /**
     * The sub-directory of a draft directory, for example its CROP or FINAL folder, created when
     * missing.
     */
    public static String getPrivateDirectoryPath(String directoryPath, String subDirectory) {
        return createDirectory(new File(directoryPath, subDirectory));
    }

    /**
     * getFilesDir is app-internal storage and needs no storage permission.
     */
    private static String getDirectoryPath(Context context, String directoryName) {
        return createDirectory(new File(context.getFilesDir(), directoryName));
    }

    private static String createDirectory(File directory) {
        // pages are made on several threads at once: the folder may appear between the check and mkdirs
        if (!directory.mkdirs() && !directory.isDirectory()) {
            Timber.e("Failed to create directory %s", directory.getAbsolutePath());
            return null;
        }
        return directory.getAbsolutePath();
    }
}
