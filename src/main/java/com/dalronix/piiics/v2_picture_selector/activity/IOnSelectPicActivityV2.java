package com.dalronix.piiics.v2_picture_selector.activity;

import android.view.View;

import com.dalronix.piiics.model.RecyclerViewItem;

/**
 * Declares what the photo-selection host offers its tabs: storage permission checks, settings and
 * dialog prompts, photo taps, long presses and blocked-asset taps, the selected-photo count and
 * emptiness, progress and next-button display, crash logging and the product type.
 */
public interface IOnSelectPicActivityV2 {

    /**
     * Check permission for storage
     *
     * @return boolean true if permission granted, otherwise false
     */
    boolean checkPermissionStorage();

    void OnPhotoLongClickListener(View view, RecyclerViewItem item);

    void showButtonNext();

    void sendLogToCrashlytics();


    void onPhotoClicked(RecyclerViewItem selectedPhoto);

    boolean isListOfSelectedPhotosEmpty();

    /**
     * Takes the request code to open app settings with.
     */
    void openAppSettings(int requestStorage);

    int getCountOfSelectedPhotos();

    boolean shouldShowPermissionDialog(String readExternalStorage);

    void showProgressBar();

    void hideProgressBar();

    void onClickOnBlockedAsset();

    String getProductType();
}
