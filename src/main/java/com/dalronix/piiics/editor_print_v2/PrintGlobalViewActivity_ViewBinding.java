/*
 * Connects PrintGlobalViewActivity's view fields and two button clicks to the inflated layout, and
 * undoes that connection. The constructor finds each id under the source view and casts the result
 * to the field's type. If a required view is absent, it fails with the described field name. The
 * two buttons also receive debounced click listeners that call gotoTunnelModel and
 * onClickAddMorePhoto. unbind sets every field to null and removes both listeners; a second call
 * throws.
 */
package com.dalronix.piiics.editor_print_v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PrintGlobalViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the guard against unbinding twice.
     */
    private PrintGlobalViewActivity target;

    /**
     * Keeps the two clickable views so that unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View view7f0a00eb;
    private View view7f0a00ce;

    public PrintGlobalViewActivity_ViewBinding(PrintGlobalViewActivity target) {
        // The default source is the window's decor view, so ids anywhere in the activity's window
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public PrintGlobalViewActivity_ViewBinding(final PrintGlobalViewActivity target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.clToastPanel = Utils.findRequiredViewAsType(source, R.id.cl_toast_panel, "field 'clToastPanel'", CoordinatorLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ivCloseMessage = Utils.findRequiredViewAsType(source, R.id.iv_close_message, "field 'ivCloseMessage'", ImageView.class);
        target.cvMessageAutoCrop = Utils.findRequiredViewAsType(source, R.id.cv_message_auto_crop, "field 'cvMessageAutoCrop'", CardView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        // The view is found once, cast for the field, and kept for the listener. The message names
        // both the field and the method that depend on it.
        View view = Utils.findRequiredView(source, R.id.btn_process_order, "field 'btnProcessOrder' and method 'gotoTunnelModel'");
        target.btnProcessOrder = Utils.castView(view, R.id.btn_process_order, "field 'btnProcessOrder'", Button.class);
        view7f0a00eb = view;
        // The debouncing listener drops a click that arrives while the previous one is still being
        // handled, so a quick double tap does not start the order flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoTunnelModel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_photos, "field 'btnAddPhotos' and method 'onClickAddMorePhoto'");
        target.btnAddPhotos = Utils.castView(view, R.id.btn_add_photos, "field 'btnAddPhotos'", Button.class);
        view7f0a00ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddMorePhoto();
            }
        });

        target.tvPocessedDebug = Utils.findRequiredViewAsType(source, R.id.tv_processed, "field 'tvPocessedDebug'", TextView.class);
        target.tvErrorDebug = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvErrorDebug'", TextView.class);
        target.tvPendingDebug = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPendingDebug'", TextView.class);
        target.tvAvgDebug = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvgDebug'", TextView.class);
        target.llStatPanelDebug = Utils.findRequiredViewAsType(source, R.id.ll_stat_panel, "field 'llStatPanelDebug'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local variable before clearing the field, so a second call sees
        // null and throws.
        PrintGlobalViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlRoot = null;
        target.toolbar = null;
        target.clToastPanel = null;
        target.toolbarTitle = null;
        target.rvList = null;
        target.ivCloseMessage = null;
        target.cvMessageAutoCrop = null;
        target.tvSummary = null;
        target.btnProcessOrder = null;
        target.btnAddPhotos = null;
        target.tvPocessedDebug = null;
        target.tvErrorDebug = null;
        target.tvPendingDebug = null;
        target.tvAvgDebug = null;
        target.llStatPanelDebug = null;

        // The listeners are removed through the stored views, because the activity's button fields
        // are already null at this point.
        view7f0a00eb.setOnClickListener(null);
        view7f0a00eb = null;
        view7f0a00ce.setOnClickListener(null);
        view7f0a00ce = null;
    }
}
