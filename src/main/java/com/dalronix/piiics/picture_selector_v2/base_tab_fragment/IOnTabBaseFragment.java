/*
 * Declares the callbacks album and photo lists use to reach the tab hosting them: clicks and long
 * clicks on photos and albums, taps on blocked assets, selection-count queries, the next button
 * and snackbars.
 */
package com.dalronix.piiics.picture_selector_v2.base_tab_fragment;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;

/**
 * Callbacks from the album and photo lists to their tab fragment
 */

public interface IOnTabBaseFragment {

    void OnPhotoClickListener(RecyclerViewItem asset);

    void OnAlbumClickListener(Album album);

    void OnPhotoLongClickListener(View view, RecyclerViewItem asset);

    void onClickOnBlockedAsset();

    int getCountOfSelectedPhotos();

    boolean isListOfSelectedPhotosEmpty();

    void showButtonNext();

    void showToast(TSnackbar snackbar);
}
