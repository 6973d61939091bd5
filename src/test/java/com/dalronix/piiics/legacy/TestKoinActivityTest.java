package com.dalronix.piiics.legacy;

import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.TestApp;
import com.dalronix.piiics.v2_kotlin.test.TestKoinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Koin check screen (nothing starts it) opens: its view model comes from the app's Koin modules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestKoinActivityTest {

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void opensWithItsViewModelFromKoin() {
        TestKoinActivity activity = Robolectric.buildActivity(TestKoinActivity.class).setup().get();

        ImageView image = activity.findViewById(R.id.iv_test_image);
        assertNotNull(image.getBackground());
    }
}
