/*
 * Holds one entry of the filter list: a filter type, whether it is the photo's current filter, and
 * a small preview bitmap with that filter applied. FilterPresenter creates these and FilterVH
 * displays them.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.graphics.Bitmap;

import com.dalronix.piiics.data.db.enums.FilterTypeEnum;

public class FilterDataItem {
    /**
     * Package-private so FilterVH can read typeEnum directly when binding and on click.
     */
    FilterTypeEnum typeEnum;
    private boolean isSelected;
    private Bitmap preview;

    public FilterDataItem(FilterTypeEnum typeEnum, boolean isSelected, Bitmap preview) {
        this.typeEnum = typeEnum;
        this.isSelected = isSelected;
        this.preview = preview;
    }

    public FilterTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(FilterTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Bitmap getPreview() {
        return preview;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    @Override
    public String toString() {
        // The preview appears as the Bitmap's own toString, not as its pixel data.
        return "FilterDataItem{" +
                "typeEnum=" + typeEnum +
                ", isSelected=" + isSelected +
                ", preview=" + preview +
                '}';
    }
}
