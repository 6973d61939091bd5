/*
 * Pairs the storage tab's view and presenter. The presenter checks the storage permissions and
 * reads or stores a flag that records a denial. It reports its results through the view's two
 * callbacks.
 */
package com.dalronix.piiics.picture_selector.tab_phone;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;

public interface TabLocalStorageContract {

    interface View extends BaseFragmentContractView {

        void onHasPermissions(boolean hasPermissions);

        void onLoadFirstTimeDenyStoragePermissions(boolean isFirstTimeDeny);
    }

    interface Presenter extends BaseFragmentContractPresenter {

        void checkPermission();

        void loadFirstTimeDenyStoragePermissions();

        void setFirstTimeGruntAccountPermissions();
    }

}
