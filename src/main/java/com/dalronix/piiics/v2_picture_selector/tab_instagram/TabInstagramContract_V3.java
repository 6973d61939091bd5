/*
 * Declares the calls between the Instagram tab's view and its presenter, on top of the shared tab
 * contract: the presenter checks, saves and uses the token, and the view receives each result.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram;

import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseContract_V3;

import java.util.List;

public interface TabInstagramContract_V3 {
    interface View extends TabBaseContract_V3.View {
        void onHasPermissions(boolean b);

        void onSavedToken();

        void onLoadPhoto(List<RecyclerViewItem> items);
    }

    interface Presenter extends TabBaseContract_V3.Presenter {
        void checkPermission();

        void setInstagramToken(String token);

        /**
         * A null or empty cursor requests the first page; any other value requests the page after
         * it.
         */
        void getAlbums(String nextMaxId);
    }
}
