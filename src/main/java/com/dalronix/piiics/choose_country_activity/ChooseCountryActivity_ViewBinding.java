/*
 * Fills the activity's toolbar and recycler_country fields when constructed. After unbind() both
 * fields are null and any later unbind() throws, so each binding must be unbound exactly once at
 * teardown.
 */
package com.dalronix.piiics.choose_country_activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Binds the country picker's toolbar and list by resource id; unbind() releases both.
 */
public class ChooseCountryActivity_ViewBinding implements Unbinder {
    private ChooseCountryActivity target;

    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target) {
        // Looks in the window's decor view, so the activity's content view must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler_country = Utils.findRequiredViewAsType(source, R.id.recycler_country, "field 'recycler_country'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseCountryActivity target = this.target;
        // Clearing target before the fields makes a second call fail here instead of quietly
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recycler_country = null;
    }
}
