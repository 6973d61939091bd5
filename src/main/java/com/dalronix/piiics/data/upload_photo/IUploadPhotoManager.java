/*
 * Declares the operations that start, retry, resume and cancel a batch of photo uploads, and that
 * expose overall progress as a stream of integer percentages.
 */
package com.dalronix.piiics.data.upload_photo;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface IUploadPhotoManager {
    void cancelAllUploads();

    boolean checkUploadFiles();

    void uploadFiles(String commandId, String product, String filePath);

    void initUploadProcess();

    void hideNotification();

    void uploadFiles(String commandId, String product, List<String> listFilePath);

    PublishSubject<Integer> getUploadSubject();

    void tryToResumeAllUploads();

    void resetUpload();

    void resetCounters(int countOfTotalFiles);
}
