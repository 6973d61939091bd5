// Stand-in for the StickerView library (com.xiaopo.flying.sticker), written for this project: what
// a BitmapStickerIcon does when the user touches it.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
