/*
 * Binds the views of a StickerActivity layout to the activity's fields and routes taps on the
 * select button to onClickSelect, then reverses both in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one does the lookups. Each lookup is by
 * id and throws if the view is missing or has another type. unbind clears target first, so
 * bindings can be cleared only once.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.xiaopo.flying.sticker.StickerView;

public class StickerActivity_ViewBinding implements Unbinder {
    private StickerActivity target;

    private View view7f0a00c7;

    @UiThread
    public StickerActivity_ViewBinding(StickerActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StickerActivity_ViewBinding(final StickerActivity target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'imageView'", ImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
        target.flImageContainer = Utils.findRequiredViewAsType(source, R.id.flImageContainer, "field 'flImageContainer'", FrameLayout.class);
        target.flContentPolygon = Utils.findRequiredViewAsType(source, R.id.flContentPolygon, "field 'flContentPolygon'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.vStickerView = Utils.findRequiredViewAsType(source, R.id.vStickerView, "field 'vStickerView'", StickerView.class);
        // The button is fetched as a plain View so one reference can be cast into btnSelect and
        // also kept in view7f0a00c7 for detaching the listener in unbind.
        view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'onClickSelect'");
        target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
        view7f0a00c7 = view;
        // The debouncing listener forwards a tap to onClickSelect and may drop repeated taps that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException
        // instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.ivBackground = null;
        target.flImageContainer = null;
        target.flContentPolygon = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.rvList = null;
        target.vStickerView = null;
        target.btnSelect = null;

        // Removing the listener stops the button from keeping a reference back to the activity
        // through the anonymous listener.
        view7f0a00c7.setOnClickListener(null);
        view7f0a00c7 = null;
    }
}
