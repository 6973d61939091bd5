/*
 * MVP contract for a tab: the presenter loads the creation, and the view receives it together with
 * the set of source identifiers its photos already use.
 */
package com.dalronix.piiics.v2_picture_selector.base_tab_fragment;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;

import java.util.Set;

public interface TabBaseContract_V3 {

    interface View extends BaseFragmentContractView {

        void onLoadCreation(CreationBeanKotlin creation, Set<String> containedIds);
    }

    interface Presenter extends BaseFragmentContractPresenter {

        void loadCreation();
    }
}
