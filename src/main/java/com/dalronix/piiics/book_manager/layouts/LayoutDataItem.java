/*
 * A mutable holder for one layout choice. It keeps a selection flag, preview and background
 * bitmaps, a name, and a design-enabled flag, each with a getter and setter.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.graphics.Bitmap;

public class LayoutDataItem {

    private boolean isSelected;
    private Bitmap preview;
    private Bitmap background;
    private  String layoutName;
    private boolean isDesignEnabled;



    /**
     * The constructor does not take isDesignEnabled, so it starts false until setDesignEnabled is
     * called.
     */
    public LayoutDataItem(boolean isSelected, Bitmap preview, Bitmap background, String layoutName) {
        this.isSelected = isSelected;
        this.preview = preview;
        this.background = background;
        this.layoutName = layoutName;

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

    public Bitmap getBackground() {
        return background;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public boolean isDesignEnabled() {
        return isDesignEnabled;
    }

    public void setDesignEnabled(boolean designEnabled) {
        isDesignEnabled = designEnabled;
    }

    @Override
    public String toString() {
        // The bitmaps are printed with their default toString, which gives the object's identity,
        // not the image contents.
        return "LayoutDataItem{" + "isSelected=" + isSelected + ", preview=" + preview +
               ", background=" + background + ", layoutName='" + layoutName + '\'' +
               ", isDesignEnabled=" + isDesignEnabled + '}';
    }
}
