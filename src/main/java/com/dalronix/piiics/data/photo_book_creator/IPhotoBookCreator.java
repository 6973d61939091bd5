package com.dalronix.piiics.data.photo_book_creator;

import android.graphics.Bitmap;

import com.dalronix.piiics.model.EditorPic;

import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

import java.util.List;

/**
 * Interface for the photo creator use case
 */
public interface IPhotoBookCreator {

    /**
     * Generate a photo book
     *
     * @param albumPicsSelected The photos of the album
     * @param managerType       The manager type
     * @param productName       The product name
     * @return the list of final photos
     */
    ParallelFlowable<EditorPic> startPhotoBookProcessing(List<EditorPic> albumPicsSelected, final String managerType, final String productName);

    /**
     * Create the final file of a photo
     *
     * @param picture     The photo to process
     * @param managerType The manager type
     * @param productName The product name
     * @return The final image
     */
    Single<EditorPic> startPhotoProcessing(EditorPic picture, final String managerType, final String productName);

    /**
     * Apply the different actions to the image (add Stickers/Texts/Titles)
     *
     * @param editorPic The image to process
     * @return The final image
     */
    Single<EditorPic> applyChanges(EditorPic editorPic);

    /**
     * Apply the different actions to the image (add Stickers/Texts/Titles)
     *
     * @param editorPic The image to process
     * @param bitmap   The bitmap to use.
     * @return The final image
     */
    Single<EditorPic> applyChanges(EditorPic editorPic, Bitmap bitmap);
}
