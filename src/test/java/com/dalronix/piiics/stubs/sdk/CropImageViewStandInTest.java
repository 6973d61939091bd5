package com.dalronix.piiics.stubs.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The cropper stand-in: the cropped image is the crop rectangle, also after the user resizes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class CropImageViewStandInTest {

    @Test
    public void cropsTheRectangle() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                source.setPixel(x, y, 0xFF000000 | (x << 8) | y);
            }
        }
        CropImageView view = new CropImageView(app);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setImageBitmap(source);
        assertEquals(new Rect(0, 0, 200, 100), view.getWholeImageRect());

        view.setCropRect(new Rect(20, 10, 120, 60));
        Bitmap cropped = view.getCroppedImage();
        assertEquals(100, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        assertEquals(source.getPixel(20, 10), cropped.getPixel(0, 0));
        assertEquals(source.getPixel(119, 59), cropped.getPixel(99, 49));

        // the image fills the view at scale 2 (100 px margin above): drag the right edge 40 px right
        view.setShowCropOverlay(true);
        view.setAutoZoomEnabled(false);
        touch(view, MotionEvent.ACTION_DOWN, 240, 170);
        touch(view, MotionEvent.ACTION_MOVE, 280, 170);
        touch(view, MotionEvent.ACTION_UP, 280, 170);
        assertEquals(new Rect(20, 10, 140, 60), view.getCropRect());

        view.setRotatedDegrees(view.getRotatedDegrees() + 90);
        cropped = view.getCroppedImage();
        assertEquals(50, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
