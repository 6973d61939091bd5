/*
 * Pairs a tab's view and presenter for loading a creation: the presenter's loadCreation fetches
 * it, and the view's onLoadCreation receives it with the identifiers of the assets it already
 * contains.
 */
package com.dalronix.piiics.picture_selector_v2.base_tab_fragment;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.data.db.model.CreationBean;

import java.util.Set;

public interface TabBaseContract {

    interface View extends BaseFragmentContractView {


        void onLoadCreation(CreationBean creation, Set<String> containedIds);

    }

    interface Presenter extends BaseFragmentContractPresenter {

        void loadCreation();
    }
}
