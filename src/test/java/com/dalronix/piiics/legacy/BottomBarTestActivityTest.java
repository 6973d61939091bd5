package com.dalronix.piiics.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalronix.piiics.R;
import com.dalronix.piiics.TestApp;
import com.dalronix.piiics.main_activity.bottom_bar.BottomBarTestActivity;
import com.dalronix.piiics.main_activity.bottom_bar.PiiicsBottomBar;
import com.dalronix.piiics.main_activity.bottom_bar.RoundedRectViewOutlineProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The bottom-bar test screen (nothing starts it) opens with its bar on no tab and its rounded outline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomBarTestActivityTest {

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void opensWithTheBarOnNoTab() {
        BottomBarTestActivity activity = Robolectric.buildActivity(BottomBarTestActivity.class).setup().get();

        PiiicsBottomBar bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(0, bar.getCurrentPosition());
        assertTrue(bar.getOutlineProvider() instanceof RoundedRectViewOutlineProvider);
    }
}
