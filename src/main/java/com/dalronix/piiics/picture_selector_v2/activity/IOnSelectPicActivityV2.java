/*
 * Declares what the picture selection activity exposes: storage permission checks and app
 * settings, progress and next-button display, selected-photo counts, photo click and long-click
 * handling, blocked assets, logging and the product type.
 */
package com.dalronix.piiics.picture_selector_v2.activity;

import android.view.View;

import com.dalronix.piiics.model.RecyclerViewItem;

public interface IOnSelectPicActivityV2 {

    boolean checkPermissionStorage();

    boolean shouldShowPermissionDialog(String permission);

    void showProgressBar();

    void hideProgressBar();

    void showButtonNext();

    boolean isListOfSelectedPhotosEmpty();

    int getCountOfSelectedPhotos();

    void openAppSettings(int requestCode);

    void onPhotoClicked(RecyclerViewItem data);

    void OnPhotoLongClickListener(View item, RecyclerViewItem data);

    void onClickOnBlockedAsset();

    void sendLogToCrashlytics();

    String getProductType();

}
