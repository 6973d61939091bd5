/*
 * Presenter and view contract for the Dropbox tab: the presenter checks for a token and loads
 * albums, and reports back through onHasPermissions and onLoadedAlbums.
 */
package com.dalronix.piiics.v2_picture_selector.tab_dropbox;

import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseContract_V3;

import java.util.List;

public interface TabDropBoxContract_V3 {

  interface Presenter     extends TabBaseContract_V3.Presenter {

    void getAlbums();

    void checkPermission();

  }

  interface View extends TabBaseContract_V3.View {

    void onLoadedAlbums(List<Album> albumList);

    void onHasPermissions(boolean hasPermissions);

  }
}
