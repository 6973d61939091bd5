/*
 * Pairs the family screen's view and presenter. The presenter loads print or album prices and
 * stores a chosen print design; the view's callbacks receive two display strings plus a free-item
 * count as text.
 */
package com.dalronix.piiics.family_activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;

public interface FamilyContract {

    interface View extends BaseActivityContractView {
        void goToProductPage(String product, String idCreation);

        void onLoadedPricePrint(String one, String two, String three);

        void onLoadedPriceAlbum(String one, String two, String three);
    }

    interface Presenter extends BaseActivityContractPresenter {

        void setPricePrint();

        void setPriceAlbum();

        void setDesignPricePlan(CreationOptionsEnum design, String idCreation);
    }
}
