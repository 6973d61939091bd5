/*
 * Assigns a ButtonVH's addPhoto field from the btnAddPhoto view under the given root, and clears
 * it again on unbind.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class ButtonVH_ViewBinding implements Unbinder {
    private ButtonVH target;

    public ButtonVH_ViewBinding(ButtonVH target, View source) {
        this.target = target;

        target.addPhoto = Utils.findRequiredViewAsType(source, R.id.btnAddPhoto, "field 'addPhoto'", Button.class);
    }

    @Override
    public void unbind() {
        ButtonVH target = this.target;
        // A second unbind throws here, because the first call already cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addPhoto = null;
    }
}
