/*
 * Fills the FilterVH's four view fields by looking up their ids in the source view, and clears
 * them again on unbind.
 */
package com.dalronix.piiics.book_manager.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class FilterVH_ViewBinding implements Unbinder {
    private FilterVH target;

    public FilterVH_ViewBinding(FilterVH target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is missing from the layout or has the wrong
        // type. The quoted field name appears in that error.
        target.ivAppliedFilter = Utils.findRequiredViewAsType(source, R.id.ivAppliedFilter,
                "field 'ivAppliedFilter'", ImageView.class);
        target.vSelector = Utils.findRequiredView(source, R.id.v_selector, "field 'vSelector'");
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'",
                LinearLayout.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        FilterVH target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAppliedFilter = null;
        target.vSelector = null;
        target.llRoot = null;
        target.ivLock = null;
    }
}
