package com.dalronix.piiics.start;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.PrivacyPolicyDialogFragmentKotlin;
import com.dalronix.piiics.main_activity.fragments.home.Home2Fragment;
import com.dalronix.piiics.v2_tutorial_kotlin.TutorialActivityKotlin;

/** A first run from the launcher to the home screen as a user goes: tutorial, "Get started", privacy consent. */
public final class StartFlow {
    private StartFlow() {}

    /** From the splash the driver has launched to the home screen, consent given, its home tab shown. */
    public static Main2Activity toHome(AppDriver app) {
        // This is for a first run only, because the tutorial comes only while it has not been
        // read.
        TutorialActivityKotlin tutorial = app.follow(TutorialActivityKotlin.class);
        app.click(tutorial.findViewById(R.id.btn_get_started));
        Main2Activity home = app.follow(Main2Activity.class);
        acceptPrivacy(app, home, null);
        // the home tab comes once the screen has read who is signed in (a tab tapped before then is the signed-out one)
        app.waitUntil(() -> shownTab(home) instanceof Home2Fragment && shownTab(home).getView() != null);
        return home;
    }

    /** The privacy sheet of the first start: both boxes ticked, then accepted; screenshot under shotName if given. */
    static void acceptPrivacy(AppDriver app, Main2Activity home, String shotName) {
        String tag = PrivacyPolicyDialogFragmentKotlin.Companion.getTAG();
        app.waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
            // A sheet found by tag may still be without its view or a showing dialog, and clicks
            // need both.
            return f instanceof DialogFragment && f.getView() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        View sheet = home.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        if (shotName != null) {
            try {
                // capture throws a checked IOException. Wrapping it keeps toHome free of throws
                // clauses.
                Screenshots.capture(sheet.getRootView(), shotName);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // Both boxes are ticked before Yes is tapped.
        app.click(sheet.findViewById(R.id.cb_privacy_policy));
        app.click(sheet.findViewById(R.id.cb_terms_of_service));
        app.click(sheet.findViewById(R.id.dialog_btn_yes));
        // Once the tag is gone the consent is handled, so callers can tap home safely from here
        // on.
        app.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /** The tab fragment shown in the home screen's container. */
    public static Fragment shownTab(Main2Activity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Hidden tabs stay added in the container, so the one not hidden is the shown one. The
            // method returns null while there is none.
            if (f.getId() == R.id.container && !f.isHidden() && f.isAdded()) return f;
        }
        return null;
    }
}
