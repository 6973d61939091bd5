/*
 * Pairs the Dropbox tab's view and presenter: the presenter's checkPermission answers through
 * onHasPermissions, and getAlbums delivers its result through onLoadedAlbums.
 */
package com.dalronix.piiics.picture_selector.tab_dropbox;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.model.Album;

import java.util.ArrayList;

public interface TabDropBoxContract {

  interface View extends BaseFragmentContractView {
    void onLoadedAlbums(ArrayList<Album> albums);
    void onHasPermissions(boolean hasPermissions);
  }

  interface Presenter extends BaseFragmentContractPresenter {
    void getAlbums();
    void checkPermission();
  }

}
