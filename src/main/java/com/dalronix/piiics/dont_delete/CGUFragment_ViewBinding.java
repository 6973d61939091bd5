/*
 * Assigns the fragment's mWebView from the cgu_web_view view when constructed and sets that field
 * back to null on unbind.
 */
package com.dalronix.piiics.dont_delete;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class CGUFragment_ViewBinding implements Unbinder {
    private CGUFragment target;

    public CGUFragment_ViewBinding(CGUFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.cgu_web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        // Local copy lets the field be cleared before the fragment's reference is dropped; a
        // repeated unbind throws.
        CGUFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
