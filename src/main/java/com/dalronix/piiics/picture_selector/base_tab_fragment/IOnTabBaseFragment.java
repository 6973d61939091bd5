/*
 * Contract through which album and photo views report clicks, long clicks and taps on blocked
 * assets upward, and ask for the current selection count or whether the selection is empty;
 * TabBaseFragment implements it by relaying most calls to its host activity.
 */
package com.dalronix.piiics.picture_selector.base_tab_fragment;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;

/**
 * Спілкується з активностю - для передачі\ комунікування даних
 */
public interface IOnTabBaseFragment {

    void OnPhotoClickListener(RecyclerViewItem photo);

    void OnPhotoLongClickListener(View view, RecyclerViewItem photo);

    int getCountOfSelectedPhotos();

    boolean isListOfSelectedPhotosEmpty();

    void showToast(TSnackbar snackbar);

    void OnAlbumClickListener(Album item);

    void onClickOnBlockedAsset();

    void showButtonNext();
}
