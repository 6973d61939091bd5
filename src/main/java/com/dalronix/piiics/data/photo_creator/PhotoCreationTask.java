/*
 * Renders one creation photo end to end and records the outcome on its bean. processPhoto loads
 * the original bitmap, then builds background, text, crop, filter, composite and stickers in a
 * PhotoDataModelV2. It saves the final bitmap and sets the bean's final path and finished state.
 * Between most steps it checks the thread's interrupt flag and aborts through onInterrupt. Caught
 * failures clear the output paths and lower the automatic reprocess count; an interrupt returns
 * the photo to prepared, and other caught errors mark it as error. Tasks order by their photos and
 * are equal when photo ids match.
 */
package com.dalronix.piiics.data.photo_creator;

import android.content.Context;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.services.PhotoDataModelV2;

import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class PhotoCreationTask implements Comparable<PhotoCreationTask>{
  private final Context context = PiiicsApplication.getInstance();
  private CreationPhotoBean photo;
  String dropboxToken = "";
  String googleToken = "";

  private PhotoCreationTask() {
  }

  public PhotoCreationTask(CreationPhotoBean photo) {
    this(photo, "", "");
  }

  public PhotoCreationTask(CreationPhotoBean photo, String dropboxToken, String googleToken) {
    this.photo = photo;
    this.dropboxToken = dropboxToken;
    this.googleToken = googleToken;
  }

  public CreationPhotoBean processPhoto() {
    StringBuffer logs = new StringBuffer();
    Long startTime = Calendar.getInstance().getTimeInMillis();
    Long endTime = 0L;
    logs.append(String.format("======>\n ------------------> pos:  %s  <------------------\n", photo.getPosition()));
    logs.append(String.format("Start process photo with state %s \n", photo.getState()));

    // Reset at the start of every run, whatever the outcome.
    photo.setUploadedToAWS(false);
    PhotoDataModelV2 photoDataModelV2 = new PhotoDataModelV2();
    photoDataModelV2.setData(photo);
    try {
      // A photo with no automatic attempts left is not rendered and goes straight to error. Each
      // caught failure below lowers the count by one: a count of 2 allows two failing runs, and
      // the third run sets error without rendering.
      if (photo.getReprocessCountAutomatic() > 0) {
        PhotoCreatorUtil.loadAndSaveOriginalBitmap(logs, photo, dropboxToken, googleToken);

        // Checking the interrupt flag between steps lets the run stop early; onInterrupt clears
        // the paths and throws, and the catch below turns that into the prepared state.
        if (Thread.currentThread().isInterrupted()) onInterrupt();
        PhotoCreatorUtil.getGroundworkDependsDesignAndPhotoType(logs, photoDataModelV2);

        if (Thread.currentThread().isInterrupted()) onInterrupt();
        PhotoCreatorUtil.putBackground(photoDataModelV2);

        if (Thread.currentThread().isInterrupted()) onInterrupt();
        PhotoCreatorUtil.putText(photoDataModelV2);

        if (Thread.currentThread().isInterrupted()) onInterrupt();
        PhotoCreatorUtil.cropBitmapV2(logs, photoDataModelV2);

        if (Thread.currentThread().isInterrupted()) onInterrupt();
        logs.append("step: crop done\n");
      
        logs.append("step: start filter \n");

        PhotoCreatorUtil.putFilterV2(photoDataModelV2, null);
        
        if (Thread.currentThread().isInterrupted()) onInterrupt();
        logs.append("step: filter done\n");
        logs.append("step: all together\n");

        PhotoCreatorUtil.putAllTogether(logs, photoDataModelV2);
        logs.append("step: all together done\n");
        logs.append("step: stickers start\n");
        PhotoCreatorUtil.drawStickersV2(logs, photoDataModelV2);
        logs.append("step: sticker done\n");

        // The final path and finished state are set only after the final bitmap has been saved,
        // and endTime is recorded only then for the processing time.
        String finalPhotoPath = PhotoCreatorUtil.saveFinalBitmapToFile(photoDataModelV2.getFinalBitmap(), photo);
        photo.setFinalPhotoPath(finalPhotoPath);
        logs.append(String.format("temp step: saved final photo path %s", finalPhotoPath));
      
        photo.setState(CreationPhotoBean.PHOTO_STATE_FINISHED);
        endTime = Calendar.getInstance().getTimeInMillis();
      } else {
        photo.setState(CreationPhotoBean.PHOTO_STATE_ERROR);
      }
    } catch (IOException | InterruptedException | ExecutionException e) {

      // Clears output references left by a partly finished run before the state is chosen.
      photo.setCroppedPhotoPath("");
      photo.setFinalPhotoPath("");
      photo.setReprocessCountAutomatic(photo.getReprocessCountAutomatic() - 1);
      endTime = Calendar.getInstance().getTimeInMillis();

      /*
       * 1. If InterruptedException the photo is reset to non processed, so it can be processed again.
       * 2. Any other exception marks the photo as failed.
       */

      if (e instanceof InterruptedException) {

        photo.setState(CreationPhotoBean.PHOTO_STATE_PREPARED);
        logs.append(String.format("Expected %s \n", e));
      } else {
        photo.setState(CreationPhotoBean.PHOTO_STATE_ERROR);
        logs.append(
            String.format("imageUrl %s, croppedPhotoPath %s, photoPosition %d, state %d\n", photo.getAssets().get(0).getImageURL(),
                photo.getCroppedPhotoPath(), photo.getPosition(), 3));
      }
      Timber.e(e);
    } finally {
      long finishTime = endTime - startTime;
      // Runs on every exit, including errors the catch does not handle, so lastUpdate, processing
      // time and the log are written each time.
      photo.setLastUpdate(System.currentTimeMillis());
      photo.setProcessingTime(finishTime);
      logs.append(String.format(
          "Processing done. Image_V3 %s saved to file. Time spent: %d. Final photoPath %s\n", 
              PhotoCreatorUtil.getFinalPhotoName(photo), endTime - startTime, photo.getFinalPhotoPath()))
          .append(" -------------------------------------------------\n\n\n");
      Timber.d(logs.toString());
    }
    // Any other error is not caught: it reaches the caller after the finally block has run.
    return photo;
  }

  private void setPhotoState(int state) {

    photo.setLastUpdate(System.currentTimeMillis());
    photo.setState(state);
  }

  /**
   * call when thread is interrupted.
   */
  private void onInterrupt() throws InterruptedException {
    // Throwing InterruptedException sends the run into processPhoto's catch, which decrements the
    // attempt count and resets the state.
    photo.setFinalPhotoPath("");
    photo.setCroppedPhotoPath("");
    Timber.e("%s %s", Thread.currentThread().getName(), " isInterrupted-------------------");
    throw new InterruptedException();
  }


  @Override
  public int compareTo(PhotoCreationTask another) {
    // Ordering delegates to CreationPhotoBean.compareTo, the same order the batch sorts photos by.
    return this.photo.compareTo(another.photo);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    PhotoCreationTask task = (PhotoCreationTask) obj;
    // Only the photo id counts, so two tasks for the same photo with different tokens are equal.
    if (!Objects.equals(this.photo.getIdCreationPhoto(), task.photo.getIdCreationPhoto())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int start = 31;
    int result = 1;
    // Matches equals by hashing only the id: 31 * 1 + id, so id 5 gives 36.
    result = start * result + this.photo.getIdCreationPhoto().intValue();
    return result;
  }
}
