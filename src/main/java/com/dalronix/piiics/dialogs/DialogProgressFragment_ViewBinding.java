/*
 * Wires the progress dialog's yes button to the fragment: the constructor finds the required view
 * in the source hierarchy, stores it, and attaches a debounced listener that forwards clicks to
 * onYesButtonClick. unbind reverses this once, detaching the listener and dropping both
 * references.
 */
package com.dalronix.piiics.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogProgressFragment_ViewBinding implements Unbinder {
    private DialogProgressFragment target;

    /**
     * Kept only so unbind can remove the listener from the same view.
     */
    private View view2131362273;

    public DialogProgressFragment_ViewBinding(final DialogProgressFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the description string appears in that
        // error.
        view = Utils.findRequiredView(source, R.id.dialog_btn_yes, "method 'onYesButtonClick'");
        view2131362273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target marks the bindings as cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131362273.setOnClickListener(null);
        view2131362273 = null;
    }
}
