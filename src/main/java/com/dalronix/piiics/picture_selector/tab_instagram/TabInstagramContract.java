/*
 * Contract between the Instagram tab's view and presenter: the presenter checks for a stored
 * token, saves a new one and fetches photo pages by cursor, and the view receives the permission
 * result, each page and a token-saved signal.
 */
package com.dalronix.piiics.picture_selector.tab_instagram;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.model.RecyclerViewItem;

import java.util.List;

public interface TabInstagramContract {
    interface View extends BaseFragmentContractView {
        void onHasPermissions(boolean has);

        void onLoadPhoto(List<RecyclerViewItem> list);

        void onSavedToken();
    }

    interface Presenter extends BaseFragmentContractPresenter {
        void checkPermission();

        void setInstagramToken(String token);

        void getAlbums(String nextMaxId);
    }
}
