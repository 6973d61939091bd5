package com.dalronix.piiics.services;

import android.graphics.Bitmap;

import com.dalronix.piiics.data.db.model.CreationPhotoBean;

/**
 * The state of one print photo while it is processed: its data, the size of its print, and the
 * bitmaps of the steps. Every field starts out null.
 */
public class PhotoDataModelV2 {

    private CreationPhotoBean data;
    private GroundWork groundwork;
    /**
     * The bitmaps are held by reference only: a setter replaces one without recycling the bitmap
     * it drops.
     */
    private Bitmap croppedAndFilteredPhoto;
    private Bitmap backgroundWithText;
    private Bitmap finalBitmap;

    public CreationPhotoBean getData() {
        return data;
    }

    public void setData(CreationPhotoBean data) {
        this.data = data;
    }

    public GroundWork getGroundwork() {
        return groundwork;
    }

    public void setGroundwork(GroundWork groundwork) {
        this.groundwork = groundwork;
    }

    public Bitmap getCroppedAndFilteredPhoto() {
        return croppedAndFilteredPhoto;
    }

    public void setCroppedAndFilteredPhoto(Bitmap croppedAndFilteredPhoto) {
        this.croppedAndFilteredPhoto = croppedAndFilteredPhoto;
    }

    public Bitmap getBackgroundWithText() {
        return backgroundWithText;
    }

    public void setBackgroundWithText(Bitmap backgroundWithText) {
        this.backgroundWithText = backgroundWithText;
    }

    public Bitmap getFinalBitmap() {
        return finalBitmap;
    }

    public void setFinalBitmap(Bitmap finalBitmap) {
        this.finalBitmap = finalBitmap;
    }

    /**
     * Pixel size of the printed photo, chosen from its format and design.
     */
    public static class GroundWork {
        private final int width;
        private final int height;

        /**
         * Width and height are not checked, so zero or negative sizes are kept as given; both are
         * fixed once built.
         */
        public GroundWork(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
