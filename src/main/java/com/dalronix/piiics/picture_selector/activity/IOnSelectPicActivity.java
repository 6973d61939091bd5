/*
 * Callbacks a picker tab makes into its host activity: permission checks and the settings screen,
 * selection state and counts, photo taps and long presses, and a diagnostic log.
 */
package com.dalronix.piiics.picture_selector.activity;

import android.view.View;

import com.dalronix.piiics.model.RecyclerViewItem;

/**
 * Operations a picture-source tab calls on the book's photo selection activity.
 */
public interface IOnSelectPicActivity {

    /**
     * In SelectPicsActivity, this is true only when storage read and write are both granted.
     */
    boolean checkPermissionStorage();

    boolean shouldShowPermissionDialog(String permission);

    void openAppSettings(int requestCode);

    void showButtonNext();

    boolean isListOfSelectedPhotosEmpty();

    int getCountOfSelectedPhotos();

    void onPhotoClicked(RecyclerViewItem data);

    void OnPhotoLongClickListener(View item, RecyclerViewItem data);

    void onClickOnBlockedAsset();

    void sendLogToCrashlytics();
}
