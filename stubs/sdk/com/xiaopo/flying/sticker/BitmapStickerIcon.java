// Stand-in for the StickerView library (com.xiaopo.flying.sticker), written for this project: a
// handle drawn at one corner of the selected sticker, with the event it runs when touched.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * Unlike the library's class, this one is no sticker itself.
 */
public class BitmapStickerIcon {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final int RIGHT_BOTOM = RIGHT_BOTTOM;

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
