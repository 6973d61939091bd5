/*
 * Defines how the Google Photos tab view and its presenter talk to each other. The presenter
 * checks access, loads albums, and stores or clears Google credentials. The view gets back albums,
 * extra photos, the permission state, revoke requests and toast messages.
 */
package com.dalronix.piiics.picture_selector.tab_google_photo;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

public interface TabGooglePhotoContract {

    interface View extends BaseFragmentContractView {

        void showToast(String message);

        void onLoadAlbums(List<Album> albumList);

        void onLoadMoreInAlbum(ArrayList<RecyclerViewItem> item);

        /**
         * The fragment's implementation clears the stored credentials, revokes access and restarts
         * sign-in.
         */
        void needRevoke();

        void onHasPermissions(boolean isHasPermissions);
    }

    interface Presenter extends BaseFragmentContractPresenter {

        void checkPermission();
        void getAlbums();
        void removeGoogleCredentials();
        void saveGoogleServerAuthToken(String idToken);
        void saveGoogleIdToken(String idToken);
        void registerUserIfNeed(String userId,String token, String email, String phoneToken);
    }
}
