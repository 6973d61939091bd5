/*
 * Defines the two sides of the Google Photos tab. The presenter drives the View with loaded
 * albums, extra assets, permission state, toast text and revoke requests. The View calls the
 * Presenter to load albums, check permission, and store or clear Google credentials and user data.
 */
package com.dalronix.piiics.v2_picture_selector.tab_google_photo;

import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseContract_V3;

import java.util.ArrayList;
import java.util.List;

public interface TabGooglePhotoContract_V3 {
    interface View extends TabBaseContract_V3.View {
        /**
         * Called when saved Google access must be dropped so the user signs in again.
         */
        void needRevoke();

        void onLoadMoreInAlbum(ArrayList<RecyclerViewItem> assets);

        void onLoadAlbums(List<Album> albumList);

        void onHasPermissions(boolean hasPermission);

        void showToast(String s);
    }

    interface Presenter extends TabBaseContract_V3.Presenter {
        void getAlbums();

        void checkPermission();

        void removeGoogleCredentials();

        void saveGoogleIdToken(String idToken);

        void saveGoogleServerAuthToken(String serverAuthCode);

        void registerUserIfNeed(String id, String email, String firstName, String lastName);

    }
}
