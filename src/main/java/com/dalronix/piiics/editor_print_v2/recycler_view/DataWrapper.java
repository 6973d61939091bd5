/*
 * Wraps one entry of the photo list with display state: an optional photo record plus the upgrade
 * price, a height option, and flags for the upgrade and progress panels. The row kind depends only
 * on whether a photo record is present. GlobalViewAdapter's diff reads these fields and can also
 * set the upgrade-panel flag.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;

public class DataWrapper {

    private CreationPhotoBean data;

    /**
     * Stays 0 until setPriceForUpgradePrint is called.
     */
    private float priceForUpgradePrint;

    private CreationOptionsEnum maxCreationPhotoHeight;
    private boolean showUpgradePanel;
    private boolean showProgressPanel;

    public DataWrapper(CreationPhotoBean data) {
        this.data = data;
    }

    /**
     * With no photo record, this wrapper stands for the add-photo button row.
     */
    public DataWrapper() {

    }

    public CreationPhotoBean getData() {
        return data;
    }

    public CreationOptionsEnum getMaxCreationPhotoHeight() {
        return maxCreationPhotoHeight;
    }

    public void setMaxCreationPhotoHeight(CreationOptionsEnum maxCreationPhotoHeight) {
        this.maxCreationPhotoHeight = maxCreationPhotoHeight;
    }

    public boolean isShowUpgradePanel() {
        return showUpgradePanel;
    }

    public void setShowUpgradePanel(boolean showUpgradePanel) {
        this.showUpgradePanel = showUpgradePanel;
    }

    public boolean isShowProgressPanel() {
        return showProgressPanel;
    }

    public void setShowProgressPanel(boolean showProgressPanel) {
        this.showProgressPanel = showProgressPanel;
    }

    /**
     * Any non-null photo record gives PHOTO, so the flags and price never change the kind.
     */
    public Type getType() {
        if (data != null) {
            return Type.PHOTO;
        }
        return Type.BUTTON;
    }

    public float getPriceForUpgradePrint() {
        return priceForUpgradePrint;
    }

    public void setPriceForUpgradePrint(float priceForUpgradePrint) {
        this.priceForUpgradePrint = priceForUpgradePrint;
    }

    public enum Type {

        /**
         * These codes, 1 and 2, are separate from the adapter's view-type numbers 0 and 1, which
         * GlobalViewAdapter maps from the enum itself.
         */
        PHOTO(1),

        BUTTON(2);

        private final int type;

        Type(int i) {
            this.type = i;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            return "Type{" + "type=" + type + '}';
        }
    }

}
