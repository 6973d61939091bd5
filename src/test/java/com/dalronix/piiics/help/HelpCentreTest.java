/*
 * Robolectric test that starts the app, reaches home through StartFlow, opens the help centre with
 * HelpFlow, then checks three help buttons in turn. For each button, page clicks it and follows to
 * the web screen. It then compares the toolbar title with the button label, reads the URL the
 * WebView last loaded and fetches that URL over HTTP.
 */
package com.dalronix.piiics.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.help_activity.web_view_activity.WebViewActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_help_center.HelpCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Help centre from the account tab: each help page opens in the web screen under its title, from this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpCentreTest {

    private AppDriver app;

    @After
    public void tearDown() {
        // app stays null if start throws, and close is skipped then.
        if (app != null) app.close();
    }

    @Test
    public void faqTermsAndPrivacyPages() throws Exception {
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        HelpCenterActivity help = HelpFlow.helpCentre(app, home);
        assertEquals(View.GONE, help.findViewById(R.id.btn_order_arrive).getVisibility()); // signed out: no orders entry

        page(help, R.id.btn_faq, R.string.OTHER_QUESTIONS, "http://localhost:8089/pages/faq.html");
        page(help, R.id.btn_privacy, R.string.PRIVACY_POLICY, "http://localhost:8089/pages/privacy.html");
        page(help, R.id.btn_terms, R.string.CGU, "http://localhost:8089/pages/terms.html");
    }

    /** The button's label names the page it opens; the page is served by the backend replacement. */
    private void page(HelpCenterActivity help, int button, int title, String url) throws Exception {
        // The label and the toolbar title are both checked against one string resource, so a
        // button and the page it opens must share a title.
        assertEquals(help.getString(title), HelpFlow.text(help.findViewById(button)));
        app.click(help.findViewById(button));
        WebViewActivity page = app.follow(WebViewActivity.class);
        assertEquals(help.getString(title), HelpFlow.text(page.findViewById(R.id.toolbar_title)));
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(url, loaded);
        // This is a real request, so a server must answer on port 8089. It must return 200 and a
        // body containing an html tag.
        HttpURLConnection c = (HttpURLConnection) new URL(loaded).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
        // Back must return to the same help centre instance, so the next page call starts from it.
        app.back();
        assertEquals(help, app.current());
    }
}
