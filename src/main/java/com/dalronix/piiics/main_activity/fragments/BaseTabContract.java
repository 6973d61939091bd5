/*
 * Pairs the view and presenter roles for the main tabs: the presenter's loadUserProfile fetches
 * the user and the view receives it through onUserProfileUpdated, while geSponsorCode answers
 * through a callback instead.
 */
package com.dalronix.piiics.main_activity.fragments;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;

public interface BaseTabContract {
    interface View extends BaseFragmentContractView {

        void onUserProfileUpdated(UserEntity userEntity);
    }

    interface Presenter extends BaseFragmentContractPresenter {
        void geSponsorCode(IDataSource.LoadSingleDataCallback<String> callback);
        void loadUserProfile();
    }
}
