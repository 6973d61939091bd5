package com.dalronix.piiics.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.home.Home2Fragment;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;
import com.dalronix.piiics.v2_tutorial_kotlin.TutorialActivityKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start the app"): the replacement servers, the launcher activity from the manifest,
 * then the app on its own to the home screen; a screenshot of each screen under target/screenshots/start-*.png.
 * First run: splash, tutorial ("Get started"), home. Second run on the same app data: splash, home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void firstRunThroughTheTutorialSecondRunStraightHome() throws Exception {
        app = AppDriver.start();
        Activity splash = app.current();
        assertTrue(splash instanceof SplashActivityKotlin);
        shot(splash, "start-1-splash");

        TutorialActivityKotlin tutorial = app.follow(TutorialActivityKotlin.class);
        // The splash finishes once the tutorial starts.
        assertTrue(splash.isFinishing());
        shot(tutorial, "start-2-tutorial");

        app.click(tutorial.findViewById(R.id.btn_get_started));
        Main2Activity home = app.follow(Main2Activity.class);
        assertTrue(tutorial.isFinishing());
        // The privacy sheet comes on the first home only. It is captured here under its own name.
        StartFlow.acceptPrivacy(app, home, "start-3-home-privacy");
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof Home2Fragment);
        shot(home, "start-3-home");

        // the user leaves the app and opens it again: same app data, the tutorial is read
        app.back();
        // Relaunching in the same test keeps the stored app data, so the tutorial is skipped and
        // the splash leads straight home.
        Activity splash2 = app.launch();
        assertTrue(splash2 instanceof SplashActivityKotlin);
        Main2Activity home2 = app.follow(Main2Activity.class);
        app.waitUntil(() -> StartFlow.shownTab(home2) instanceof Home2Fragment);
        shot(home2, "start-4-second-run-home");
    }

    private static void shot(Activity activity, String name) throws Exception {
        Screenshots.Shot shot = Screenshots.capture(activity.getWindow().getDecorView(), name);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + shot.file.getAbsolutePath());
        // More than 10 colours tells a drawn screen from a blank one.
        assertTrue(name + " is blank", shot.distinctColors > 10);
    }
}
