package com.dalronix.piiics.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dalronix.piiics.R;
import com.dalronix.piiics.TestApp;
import com.dalronix.piiics.dont_delete.CGUFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The terms-of-use fragment (nothing adds it) shows the terms page in its web view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CGUFragmentTest {

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void showsTheTermsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CGUFragment fragment = new CGUFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView webView = (WebView) fragment.getView();
        assertEquals(activity.getString(R.string.CGU_FAQ_URL), shadowOf(webView).getLastLoadedUrl());
    }
}
