/*
 * MVP contract for the phone-storage tab. The presenter checks storage permissions and reads or
 * saves a stored denial flag, and it reports its results back through the View callbacks.
 */
package com.dalronix.piiics.v2_picture_selector.tab_phone;

import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseContract_V3;

public interface TabLocalStorageContract_V3 {

    interface View extends TabBaseContract_V3.View {
        void onHasPermissions(boolean hasPermissions);

        void onLoadFirstTimeDenyStoragePermissions(boolean isFirstTimeDeny);
    }

    interface Presenter extends TabBaseContract_V3.Presenter {
        void loadFirstTimeDenyStoragePermissions();

        void setFirstTimeGruntStoragePermissions();

        void checkPermission();
    }
}
