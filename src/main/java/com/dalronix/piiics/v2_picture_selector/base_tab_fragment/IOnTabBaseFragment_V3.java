/*
 * Callbacks that album and photo lists use to reach their hosting tab: clicks, long clicks,
 * blocked-asset taps, selection queries, snackbar display and the next button.
 */
package com.dalronix.piiics.v2_picture_selector.base_tab_fragment;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;

public interface IOnTabBaseFragment_V3 {

    void OnAlbumClickListener(Album albumName);
    void OnPhotoClickListener(RecyclerViewItem imageURL);
    void OnPhotoLongClickListener(View view, RecyclerViewItem item);
    void onClickOnBlockedAsset();
    int getCountOfSelectedPhotos();
    boolean isListOfSelectedPhotosEmpty();
    void showToast(TSnackbar snack);
    void showButtonNext();
}
