/*
 * Pairs the view and presenter for the phone-storage tab. The presenter checks storage permission
 * and reads or saves a first-request flag; the view receives the permission result and that flag.
 */
package com.dalronix.piiics.picture_selector_v2.tab_phone;

import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseContract;

public interface TabLocalStorageContract {
    interface View extends TabBaseContract.View {
        void onHasPermissions(boolean hasPermissions);
        void onLoadFirstTimeDenyStoragePermissions(boolean load);
    }

    interface Presenter extends TabBaseContract.Presenter {

        void checkPermission();

        void loadFirstTimeDenyStoragePermissions();

        void setFirstTimeGruntStoragePermissions();
    }
}
