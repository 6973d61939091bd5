/*
 * Connects ReferralLoggedInFragment's fields to views in an inflated layout and sends taps on the
 * invite button to shareMyCode. The constructor finds each view by id and fails if one is missing
 * or has the wrong type. unbind reverses this: it nulls the fragment's fields and detaches the
 * click listener, and it can succeed only once per binding.
 */
package com.dalronix.piiics.main_activity.fragments.referal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dalronix.piiics.R;

public class ReferralLoggedInFragment_ViewBinding implements Unbinder {
    private ReferralLoggedInFragment target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View view7f0a00dc;

    public ReferralLoggedInFragment_ViewBinding(final ReferralLoggedInFragment target, View source) {
        this.target = target;

        View view;
        target.tvSponsorCode = Utils.findRequiredViewAsType(source, R.id.tv_discount_code, "field 'tvSponsorCode'", AppCompatTextView.class);
        target.llCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy_code, "field 'llCopy'", MaterialButton.class);
        view = Utils.findRequiredView(source, R.id.btn_invite_friends, "field 'btnShare' and method 'shareMyCode'");
        target.btnShare = Utils.castView(view, R.id.btn_invite_friends, "field 'btnShare'", MaterialButton.class);
        view7f0a00dc = view;
        // DebouncingOnClickListener filters rapid repeat clicks, on top of the fragment's own 2000
        // ms window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareMyCode();
            }
        });
    }

    @Override
    public void unbind() {
        ReferralLoggedInFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSponsorCode = null;
        target.llCopy = null;
        target.btnShare = null;

        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
    }
}
