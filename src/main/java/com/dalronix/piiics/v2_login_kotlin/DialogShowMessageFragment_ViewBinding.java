/*
 * For one fragment, the constructor looks up two text views and the yes button inside the given
 * root view and stores the text views in the fragment's fields. It keeps the button so that unbind
 * can detach its listener later. unbind then nulls the fields, and a second call throws because
 * target is already cleared.
 */
package com.dalronix.piiics.v2_login_kotlin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Binds the message dialog's title and message and sends the yes button to onYesButtonClick.
 */
public class DialogShowMessageFragment_ViewBinding implements Unbinder {
    private DialogShowMessageFragment target;

    private View view7f0a0090;

    public DialogShowMessageFragment_ViewBinding(final DialogShowMessageFragment target, View source) {
        this.target = target;

        View view;
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // This is a required lookup, so a layout without R.id.btnYes fails here instead of leaving
        // the button unwired.
        view = Utils.findRequiredView(source, R.id.btnYes, "method 'onYesButtonClick'");
        view7f0a0090 = view;
        // DebouncingOnClickListener lets only one click through per burst, so quick repeated taps
        // call onYesButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        DialogShowMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.tvTitle = null;

        // Removing the listener drops the anonymous class's reference to target, so a button that
        // outlives the binding no longer reaches the fragment.
        view7f0a0090.setOnClickListener(null);
        view7f0a0090 = null;
    }
}
