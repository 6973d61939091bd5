/*
 * Connects a SourceItemHolder to the views of its row layout and later releases them. The
 * constructor looks up each view by id under the given root, checks its class and assigns it to
 * the matching holder field. unbind nulls those fields and the stored target, so each binding can
 * be released only once.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.dalronix.piiics.view.UpgradePrintPanel;

public class SourceItemHolder_ViewBinding implements Unbinder {
    private SourceItemHolder target;

    /**
     * Each lookup throws if the id is missing under source or the view has another class, and the
     * quoted field name goes into that error message.
     */
    public SourceItemHolder_ViewBinding(SourceItemHolder target, View source) {
        this.target = target;

        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
        target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tv_pack_name, "field 'tvPackName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
        target.btnConvertToDesign = Utils.findRequiredViewAsType(source, R.id.btn_convert_to_design, "field 'btnConvertToDesign'", Button.class);
        target.rlBottomPanel = Utils.findRequiredViewAsType(source, R.id.rl_bottom_panel, "field 'rlBottomPanel'", UpgradePrintPanel.class);
        target.tvUpgradeMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvUpgradeMessageLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SourceItemHolder target = this.target;
        // A second unbind finds target already null and fails here instead of repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBackground = null;
        target.tvPackName = null;
        target.tvAmount = null;
        target.ivBG = null;
        target.btnConvertToDesign = null;
        target.rlBottomPanel = null;
        target.tvUpgradeMessageLabel = null;
    }
}
