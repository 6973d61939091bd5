/*
 * Pairs the Dropbox tab's view and presenter: the presenter checks for a Dropbox login and
 * searches for image albums, and it answers through onHasPermissions and onLoadedAlbums.
 */
package com.dalronix.piiics.picture_selector_v2.tab_dropbox;

import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseContract;

import java.util.List;

public interface TabDropBoxContract {

    interface View extends TabBaseContract.View {
        void onHasPermissions(boolean hasPermissions);
        void onLoadedAlbums(List<Album> albums);
    }

    interface Presenter extends TabBaseContract.Presenter {
        void checkPermission();

        void getAlbums();
    }
}
