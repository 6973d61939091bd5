package com.dalronix.piiics.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.stubs.server.StubServers;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;
import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin;
import com.dalronix.piiics.v2_tutorial_kotlin.TutorialActivityKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The splash's version check (kill-switch) and its failure path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void requiredUpgradeStopsTheStartAndUpdateOpensTheStore() throws Exception {
        // The driver is made directly rather than through AppDriver.start so the server answers
        // can be set before the launch.
        app = new AppDriver();
        app.servers.backend.setAppVersions("4.5.0", "4.5.0"); // this build is 4.4.2
        SplashActivityKotlin splash = (SplashActivityKotlin) app.launch();

        View sheet = upgradeSheet(splash);
        assertEquals("Update required", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        Screenshots.capture(sheet.getRootView(), "splash-upgrade-required");

        // Update opens this app's store page and finishes the splash, so the start goes no
        // further.
        app.click(sheet.findViewById(R.id.dialog_btn_yes));
        Intent store = app.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalronix.piiics", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpgradeLaterGoesOnWithTheStart() {
        app = new AppDriver();
        // Only the second version is above this build, so the update can be put off.
        app.servers.backend.setAppVersions("4.0.0", "4.5.0");
        SplashActivityKotlin splash = (SplashActivityKotlin) app.launch();

        View sheet = upgradeSheet(splash);
        assertEquals("New version available", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());

        app.click(sheet.findViewById(R.id.dialog_btn_no));
        app.follow(TutorialActivityKotlin.class);
    }

    @Test
    public void serverDownShowsTheMessageAndOkClosesTheApp() {
        app = new AppDriver();
        // With the replacement servers stopped, the version check fails.
        StubServers.stop();
        SplashActivityKotlin splash = (SplashActivityKotlin) app.launch();

        // The error comes as a plain platform dialog, not a tagged fragment, so the latest shown
        // dialog is taken.
        app.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Something went wrong, please try again later.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        app.click(dialog.findViewById(android.R.id.button1));
        assertTrue(splash.isFinishing());
        // OK starts no activity, and the app ends with the splash.
        assertNull(app.started());
    }

    private View upgradeSheet(SplashActivityKotlin splash) {
        app.waitUntil(() -> {
            Fragment f = splash.getSupportFragmentManager().findFragmentByTag(UpgradeAppDialogFragmentKotlin.Companion.getTAG());
            // A fragment found by tag may exist before its view and dialog do, and clicking needs
            // both.
            return f instanceof DialogFragment && f.getView() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        return splash.getSupportFragmentManager().findFragmentByTag(UpgradeAppDialogFragmentKotlin.Companion.getTAG()).requireView();
    }
}
