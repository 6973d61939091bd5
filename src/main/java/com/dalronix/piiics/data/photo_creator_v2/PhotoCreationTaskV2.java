/*
 * Renders one CreationItemBeanKotlin into its final photo file by running the PhotoCreatorUtilV2
 * steps in a fixed order on a data model built from the item. Between the early steps it checks
 * the thread's interrupt flag. It records the outcome on the same bean: state, output paths,
 * remaining automatic retries, last update and processing time. Each run also builds a text trace
 * that is logged at the end. Ordering and equality of tasks follow the wrapped item.
 */
package com.dalronix.piiics.data.photo_creator_v2;

import android.content.Context;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;

import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Tasks compare like their items and are equal when their items share an id.
 */
public class PhotoCreationTaskV2 implements Comparable<PhotoCreationTaskV2> {

    private final Context context;
    private CreationItemBeanKotlin photo;
    String dropboxToken;
    String googleToken;

    {
        // The instance initializer runs before every constructor body, so the tokens start as
        // empty strings and the three-argument constructor then overwrites them.
        context = PiiicsApplication.getInstance();
        dropboxToken = "";
        googleToken = "";
    }

    private PhotoCreationTaskV2() {
    }

    public PhotoCreationTaskV2(CreationItemBeanKotlin photo, String dropboxToken, String googleToken) {
        this.photo = photo;
        this.dropboxToken = dropboxToken;
        this.googleToken = googleToken;
    }

    public PhotoCreationTaskV2(CreationItemBeanKotlin photo) {
        this(photo, "", "");
    }

    /**
     * Returns the same bean it was given after changing it in place; failures are caught and
     * recorded as state instead of being thrown.
     */
    public CreationItemBeanKotlin processPhoto() {
        final StringBuffer stringBuffer = new StringBuffer();
        final Long startTime = Calendar.getInstance().getTimeInMillis();
        Long endTime = 0L;

        stringBuffer.append(String.format("======>\n ------------------> pos:  %s  <------------------\n", photo.getPosition()));
        stringBuffer.append(String.format("Start process photo with state %s \n", photo.getState()));

        // Cleared before any work starts, because a new final file is about to replace whatever
        // was uploaded.
        photo.setUploadedToAWS(false);

        PhotoDataModelV2Kotlin photoDataModel = new PhotoDataModelV2Kotlin();

        photoDataModel.setData(photo);

        // Retry gate: an item whose counter is 1 fails once, drops to 0 and is marked as error;
        // the next batch run still selects it, and this branch marks it as error again without
        // rendering.
        if (photo.getReprocessCountAutomatic() <= 0) {
            // no automatic attempts left: mark as failed without processing
            photo.setState(PhotoCreatorUtilV2.PHOTO_STATE_ERROR);
            photo.setLastUpdate(System.currentTimeMillis());
            // endTime is still 0 here, so the stored processing time is 0.
            photo.setProcessingTime(endTime);
            stringBuffer.append(String.format("Processing done. Image_V3 %s saved to file. Time spent: %d. Final photoPath %s\n",
                    PhotoCreatorUtilV2.getFinalPhotoName(photo), endTime - startTime, photo.getFinalPhotoPath()))
                    .append(" -------------------------------------------------\n\n\n");
            Timber.d(stringBuffer.toString());
        } else {
            try {
                PhotoCreatorUtilV2.loadAndSaveOriginalBitmap(stringBuffer, photo, dropboxToken, googleToken);
                // isInterrupted does not clear the flag; onInterrupt throws and the catch below
                // resets the item to prepared, so a cancelled batch leaves it ready to be selected
                // again.
                if (Thread.currentThread().isInterrupted())
                    onInterrupt();

                PhotoCreatorUtilV2.getGroundworkDependsDesignAndPhotoType(stringBuffer, photoDataModel);
                if (Thread.currentThread().isInterrupted())
                    onInterrupt();

                PhotoCreatorUtilV2.putBackground(photoDataModel);
                if (Thread.currentThread().isInterrupted())
                    onInterrupt();

                PhotoCreatorUtilV2.putText(photoDataModel);
                if (Thread.currentThread().isInterrupted())
                    onInterrupt();

                PhotoCreatorUtilV2.cropBitmapV2(stringBuffer, photoDataModel);
                if (Thread.currentThread().isInterrupted())
                    onInterrupt();

                stringBuffer.append("step: crop done\n");
                stringBuffer.append("step: start filter \n");

                PhotoCreatorUtilV2.putFilterV2(photoDataModel, null);
                if (Thread.currentThread().isInterrupted())
                    onInterrupt();

                stringBuffer.append("step: filter done\n");
                stringBuffer.append("step: all together\n");

                // There are no interrupt checks after this step, so once compositing starts, the
                // run continues to the saved file.
                PhotoCreatorUtilV2.putAllTogether(stringBuffer, photoDataModel);

                stringBuffer.append("step: all together done\n");
                stringBuffer.append("step: stickers start\n");

                PhotoCreatorUtilV2.drawStickersV2(stringBuffer, photoDataModel);

                stringBuffer.append("step: sticker done\n");

                String finalPath = PhotoCreatorUtilV2.saveFinalBitmapToFile(photoDataModel.getFinalBitmap(), photo);
                photo.setFinalPhotoPath(finalPath);

                stringBuffer.append(String.format("temp step: saved final photo path %s", finalPath));


                // Finished items are filtered out of later batch runs.
                photo.setState(PhotoCreatorUtilV2.PHOTO_STATE_FINISHED);

                endTime = Calendar.getInstance().getTimeInMillis();
            } catch (IOException | InterruptedException | ExecutionException e) {
                // get(0) assumes at least one photo item; the cropped and final paths are cleared
                // so that the next attempt renders from scratch.
                photo.getPhotoItems()
                        .get(0)
                        .setCroppedPhotoPath("");
                photo.setFinalPhotoPath("");
                // Every caught failure uses up one automatic retry, including an interruption.
                photo.setReprocessCountAutomatic(photo.getReprocessCountAutomatic() - 1);
                endTime = Calendar.getInstance().getTimeInMillis();
                if (e instanceof InterruptedException) {
                    // Interruption is treated as a cancellation rather than a failure, so the item
                    // returns to prepared instead of error.
                    photo.setState(PhotoCreatorUtilV2.PHOTO_STATE_PREPARED);
                    stringBuffer.append(String.format("Expected %s \n", e));
                } else {
                    photo.setState(PhotoCreatorUtilV2.PHOTO_STATE_ERROR);
                    stringBuffer.append(String.format("imageUrl %s, croppedPhotoPath %s, photoPosition %d, state %d\n",
                            photo.getPhotoItems().get(0).getImageURL(),
                            photo.getPhotoItems().get(0).getCroppedPhotoPath(), photo.getPosition(),
                            3));
                }

                Timber.e(e);
            } finally {
                // Runs after success and after any caught failure, so every run that starts
                // rendering gets a timestamp and a duration in milliseconds.
                photo.setLastUpdate(System.currentTimeMillis());
                photo.setProcessingTime(endTime - startTime);
                stringBuffer.append(String.format("Processing done. Image_V3 %s saved to file. Time spent: %d. Final photoPath %s\n",
                        PhotoCreatorUtilV2.getFinalPhotoName(photo), endTime - startTime, photo.getFinalPhotoPath()))
                        .append(" -------------------------------------------------\n\n\n");
                Timber.d(stringBuffer.toString());
            }
        }
        return photo;
    }

    private void setPhotoState(int state) {
        photo.setLastUpdate(System.currentTimeMillis());
        photo.setState(state);
    }

    /**
     * Applies the same clearing as the catch block and then throws, turning the interrupt flag
     * into the InterruptedException path of processPhoto.
     */
    private void onInterrupt() throws InterruptedException {
        photo.setFinalPhotoPath("");
        photo.getPhotoItems()
                .get(0)
                .setCroppedPhotoPath("");
        Timber.e("%s %s", Thread.currentThread().getName(), " isInterrupted-------------------");
        throw new InterruptedException();
    }

    @Override
    public int compareTo(PhotoCreationTaskV2 photoCreationTask) {
        // Delegates to the item's ordering, the same ordering the batch sort uses.
        return photo.compareTo(photoCreationTask.photo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        PhotoCreationTaskV2 other = (PhotoCreationTaskV2) obj;
        return Objects.equals(photo.getId(), other.photo.getId());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + photo.getId().intValue();
        return result;
    }

}
