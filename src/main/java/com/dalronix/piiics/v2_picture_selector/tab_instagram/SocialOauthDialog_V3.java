/*
 * Shows the page in a WebView that fills the dialog, and a WebViewClient watches each navigation.
 * It ends the dialog through the listener: onComplete when the page goes to the redirect address,
 * onError when the main page fails to load. Both paths call the listener without a null check, so
 * it must be non-null.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalronix.piiics.v2_picture_selector.tab_instagram.module.NetworkModuleInstagram_V3;

/**
 * Instagram sign-in in a web page: the authorisation page is opened for the app's client id, and
 * when Instagram sends the browser back to the redirect address, that address (which carries the
 * access token after its last '=') is handed to the listener and the dialog closes.
 */
public class SocialOauthDialog_V3 extends Dialog {

    /**
     * Built once from the network module's base URL, client id and redirect address;
     * response_type=token asks for the token inside the redirect URL instead of a code.
     */
    private static final String AUTH_URL = NetworkModuleInstagram_V3.BASE_URL + "oauth/authorize/?client_id="
            + NetworkModuleInstagram_V3.CLIENT_ID + "&redirect_uri=" + NetworkModuleInstagram_V3.REDIRECT_URI
            + "&response_type=token";

    private final OAuthDialogListener listener;

    public SocialOauthDialog_V3(Context context, OAuthDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the redirect address itself, and
                // the listener gets the URL before the dialog is dismissed.
                if (url.startsWith(NetworkModuleInstagram_V3.REDIRECT_URI)) {
                    listener.onComplete(url);
                    dismiss();
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main page ends the sign-in; failed images or scripts inside the
                // page are ignored.
                if (request.isForMainFrame()) {
                    listener.onError(String.valueOf(error.getDescription()));
                    dismiss();
                }
            }
        });
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(AUTH_URL);
    }

    public interface OAuthDialogListener {
        void onComplete(String url);

        void onError(String error);
    }
}
