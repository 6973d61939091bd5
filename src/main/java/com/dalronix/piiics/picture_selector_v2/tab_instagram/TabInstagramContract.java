/*
 * Couples the Instagram tab's view and presenter: the presenter checks for a stored token, saves a
 * new one and fetches photo pages, while the view receives the token check result, the save notice
 * and each loaded page.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram;

import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseContract;

import java.util.List;

public interface TabInstagramContract {

    interface View extends TabBaseContract.View{

        void onLoadPhoto(List<RecyclerViewItem> assetList);

        void onHasPermissions(boolean isGrunted);

        void onSavedToken();
    }

    interface Presenter extends TabBaseContract.Presenter {

        void checkPermission();

        void setInstagramToken(String accessToken);

        void getAlbums(String nextMaxId);

    }

}
