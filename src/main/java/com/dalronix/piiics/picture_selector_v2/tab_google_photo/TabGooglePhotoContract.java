/*
 * Pairs the view and presenter interfaces for the Google Photos picker tab, extending the shared
 * tab contract. The presenter checks account access, fetches albums and stores or clears Google
 * credentials. The view gets the results back as albums, extra photos, a permission flag, toast
 * text or a request to revoke access and sign in again.
 */
package com.dalronix.piiics.picture_selector_v2.tab_google_photo;

import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseContract;

import java.util.ArrayList;
import java.util.List;

public interface TabGooglePhotoContract {

    interface View extends TabBaseContract.View {

        void showToast(String message);

        void onLoadAlbums(List<Album> albums);

        void onHasPermissions(boolean hasPermissions);

        void needRevoke();

        void onLoadMoreInAlbum(ArrayList<RecyclerViewItem> morePhoto);
    }

    interface Presenter extends TabBaseContract.Presenter {

        void checkPermission();

        void getAlbums();

        void saveGoogleIdToken(String idToken);

        void saveGoogleServerAuthToken(String serverAuthToken);

        void registerUserIfNeed(final String idToken,
                                final String serverAuthToken,
                                final String emailAddress,
                                final String creationId);

        void removeGoogleCredentials();
    }
}
