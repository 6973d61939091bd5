package com.dalronix.piiics.stubs.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The StickerView stand-in: two stickers added, one dragged, one scaled, one deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class StickerViewStandInTest {

    private final List<String> calls = new ArrayList<>();
    private long time;

    private Sticker sticker(Application app) {
        return new DrawableSticker(new BitmapDrawable(app.getResources(),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    private void touch(StickerView view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time += 500, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void addDragScaleDelete() {
        Application app = RuntimeEnvironment.getApplication();
        StickerView view = new StickerView(app);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        view.configDefaultIcons();
        view.setImagePolygon(800, 1200);
        view.setConstrained(true);
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override public void onStickerAdded(Sticker s) { calls.add("added"); }
            @Override public void onStickerClicked(Sticker s) { calls.add("clicked"); }
            @Override public void onStickerDeleted(Sticker s) { calls.add("deleted"); }
            @Override public void onStickerDragFinished(Sticker s) { calls.add("dragged"); }
            @Override public void onStickerTouchedDown(Sticker s) { calls.add("down"); }
            @Override public void onStickerZoomFinished(Sticker s) { calls.add("zoomed"); }
            @Override public void onStickerFlipped(Sticker s) { calls.add("flipped"); }
            @Override public void onStickerDoubleTapped(Sticker s) { calls.add("double"); }
        });

        // a: centred, half the view (200 x 200 around 200,300); b: as saved, 200 print px = 100 view px
        Sticker a = sticker(app);
        Sticker b = sticker(app);
        view.addSticker(a);
        view.addStickerPercentMode(b, 200, 0.25f, 0.25f, 0);
        assertEquals(Arrays.asList(a, b), view.getStickers());
        assertEquals(200, a.getCurrentWidth(), 0.01);
        assertEquals(200, b.getWidthBySource(), 0.01);

        // drag b from its centre (100,150) to (150,200)
        touch(view, MotionEvent.ACTION_DOWN, 100, 150);
        touch(view, MotionEvent.ACTION_MOVE, 130, 180);
        touch(view, MotionEvent.ACTION_MOVE, 150, 200);
        touch(view, MotionEvent.ACTION_UP, 150, 200);
        assertEquals(0.375f, b.getCenterPointXBySourcePercent(), 0.001);
        assertEquals(400f, b.getCenterPointYBySource(), 0.01);

        // select a, then pull its zoom icon (bottom right, 300,400) twice as far from its centre
        touch(view, MotionEvent.ACTION_DOWN, 250, 350);
        touch(view, MotionEvent.ACTION_UP, 250, 350);
        assertEquals(a, view.getCurrentSticker());
        touch(view, MotionEvent.ACTION_DOWN, 300, 400);
        touch(view, MotionEvent.ACTION_MOVE, 400, 500);
        touch(view, MotionEvent.ACTION_UP, 400, 500);
        assertEquals(400, a.getCurrentWidth(), 0.01);
        assertEquals(800, a.getWidthBySource(), 0.01);
        assertEquals(0.5f, a.getCenterPointXBySourcePercent(), 0.001);
        assertEquals(0, a.getCurrentAngle(), 0.01);

        // select b (on top) and press its delete icon (top left, 100,150)
        touch(view, MotionEvent.ACTION_DOWN, 150, 200);
        touch(view, MotionEvent.ACTION_UP, 150, 200);
        touch(view, MotionEvent.ACTION_DOWN, 100, 150);
        touch(view, MotionEvent.ACTION_UP, 100, 150);
        assertEquals(Arrays.asList(a), view.getStickers());

        assertEquals(Arrays.asList("added", "added", "down", "dragged", "down", "clicked", "zoomed",
                "down", "clicked", "deleted"), calls);
    }
}
