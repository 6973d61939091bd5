/*
 * Binds one country row. The root view fills a field and also gets a click listener that forwards
 * to the holder's onClick(); the flag image and name text only fill fields. unbind() clears the
 * fields and removes the listener, so the row view stops calling back into a released holder.
 */
package com.dalronix.piiics.choose_country_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Binds a country row's views and sends a tap on the row to the holder's onClick.
 */
public class CountryHolder_ViewBinding implements Unbinder {
    private CountryHolder target;

    /**
     * Keeps the clicked view so unbind() can detach its listener even after target.root has been
     * nulled.
     */
    private View view7f0a0300;

    public CountryHolder_ViewBinding(final CountryHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
        target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
        view7f0a0300 = view;
        // The debouncing listener drops taps that follow too closely on an earlier one, so a quick
        // double tap does not run onClick() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'ivCountry'", ImageView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    }

    @Override
    public void unbind() {
        CountryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.ivCountry = null;
        target.tvCountry = null;

        // Without this the view would keep a listener that still holds the holder after unbinding.
        view7f0a0300.setOnClickListener(null);
        view7f0a0300 = null;
    }
}
