/*
 * Shows a web page, whose address comes from a string resource, in a WebView built in code rather
 * than inflated from a layout. The WebView is given the id the Butter Knife binding looks for,
 * then bound and loaded, and it is unbound again when the fragment's view is destroyed.
 */
package com.dalronix.piiics.dont_delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalronix.piiics.R;

/**
 * Shows the terms of use (CGU) page in a web view.
 */
public class CGUFragment extends Fragment {

    @BindView(R.id.cgu_web_view)
    WebView mWebView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // The id must be set before bind, since the binding finds the field's view by this id
        // starting from the WebView itself.
        webView.setId(R.id.cgu_web_view);
        unbinder = ButterKnife.bind(this, webView);
        mWebView.loadUrl(getString(R.string.CGU_FAQ_URL));
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so this relies on that having run first.
        unbinder.unbind();
    }
}
