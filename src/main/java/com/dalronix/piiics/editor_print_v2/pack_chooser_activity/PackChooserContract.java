/*
 * Defines the view and presenter pair for the pack chooser. The presenter loads packs and upgrades
 * a print, and reports back through onLoadData and onPrintUpdated.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;

import java.util.List;

public interface PackChooserContract {

    interface View extends BaseActivityContractView {

        void onLoadData(List<SourceDataItem> dataItems);

        void onPrintUpdated(SourceDataItem dataItem);
    }

    interface Presenter extends BaseActivityContractPresenter {

        /**
         * source is true for sticker packs and false for background packs.
         */
        void loadData(boolean source, boolean isAlbum, boolean isDesignItem);

        void upgradePrint(long idCreationPhoto, SourceDataItem dataItem);
    }

}
