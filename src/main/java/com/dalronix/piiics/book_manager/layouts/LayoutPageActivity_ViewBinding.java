/*
 * Connects LayoutPageActivity's fields to views found under a root view and routes three clicks to
 * the activity's handler methods; unbind reverses all of it. The constructor looks up every view
 * at once, so the layout must already be set on the activity. unbind may run only once; after it,
 * the activity's view fields are null.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class LayoutPageActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private LayoutPageActivity target;

    /**
     * The three views that get click listeners are kept here only so unbind can remove those
     * listeners; each is the same view as the matching button field.
     */
    private View view7f0a00f1;
    private View view7f0a00f8;
    private View view7f0a0560;

    public LayoutPageActivity_ViewBinding(LayoutPageActivity target) {
        // Searches from the window's decor view, so every id looked up below must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public LayoutPageActivity_ViewBinding(final LayoutPageActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is not of the given class; the
        // quoted text only names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        // One lookup serves twice: the view becomes the btnSaveFilter field and the click source
        // for onClickSelect.
        view = Utils.findRequiredView(source, R.id.btn_save_layout, "field 'btnSaveFilter' and method 'onClickSelect'");
        target.btnSaveFilter = Utils.castView(view, R.id.btn_save_layout, "field 'btnSaveFilter'", Button.class);
        view7f0a00f1 = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a double tap runs onClickSelect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnUnlockDesign' and method 'onClickUnlockDesign'");
        target.btnUnlockDesign = Utils.castView(view, R.id.btn_unlock, "field 'btnUnlockDesign'", Button.class);
        view7f0a00f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUnlockDesign();
            }
        });
        // The text view on the top message acts as its close button and calls closeTopMessage.
        view = Utils.findRequiredView(source, R.id.tv_top_toast_button_ok, "field 'btnCloseTopMessage' and method 'closeTopMessage'");
        target.btnCloseTopMessage = Utils.castView(view, R.id.tv_top_toast_button_ok, "field 'btnCloseTopMessage'", TextView.class);
        view7f0a0560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeTopMessage();
            }
        });
        target.topMessageContainer = Utils.findRequiredViewAsType(source, R.id.fl_top_notifier, "field 'topMessageContainer'", FrameLayout.class);
        target.topMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_toast_message, "field 'topMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        LayoutPageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call hit the exception
        // above.
        this.target = null;

        // Nulling the fields lets the views be released with the layout; code that uses them after
        // unbind gets a NullPointerException.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.recyclerView = null;
        target.ivImage = null;
        target.ivBackground = null;
        target.btnSaveFilter = null;
        target.btnUnlockDesign = null;
        target.btnCloseTopMessage = null;
        target.topMessageContainer = null;
        target.topMessage = null;

        // Removing each listener drops the anonymous class that still references the activity.
        view7f0a00f1.setOnClickListener(null);
        view7f0a00f1 = null;
        view7f0a00f8.setOnClickListener(null);
        view7f0a00f8 = null;
        view7f0a0560.setOnClickListener(null);
        view7f0a0560 = null;
    }
}
