/*
 * Connects PageEditorActivity's fields to views found under a root view and routes nine clicks to
 * the activity's editor actions: crop, background, stickers, filters, text, replace photo,
 * layouts, save and closing the top message. Two of those views, the layout entry and the save
 * button, get only a listener and no field. The constructor looks up every view at once, and
 * unbind may run only once; it nulls thirteen fields and removes all nine listeners.
 */
package com.dalronix.piiics.book_manager.page_editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PageEditorActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private PageEditorActivity target;

    /**
     * Every view with a click listener is kept here so unbind can remove it, including the two
     * that have no field on the activity.
     */
    private View view7f0a0343;
    private View view7f0a0341;
    private View view7f0a0354;
    private View view7f0a0347;
    private View view7f0a0355;
    private View view7f0a034f;
    private View view7f0a0560;
    private View view7f0a034c;
    private View view7f0a00ee;

    public PageEditorActivity_ViewBinding(PageEditorActivity target) {
        // Searches from the window's decor view, so every id below must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public PageEditorActivity_ViewBinding(final PageEditorActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another class; the quoted
        // text only names the field for that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The crop entry is both the llImageEdit field and the trigger for clickOpenCrop.
        view = Utils.findRequiredView(source, R.id.ll_crop, "field 'llImageEdit' and method 'clickOpenCrop'");
        target.llImageEdit = Utils.castView(view, R.id.ll_crop, "field 'llImageEdit'", LinearLayout.class);
        view7f0a0343 = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a double tap opens the editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOpenCrop();
            }
        });
        // The field and the click handler share the name llSetBackground; the click calls the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_color, "field 'llSetBackground' and method 'llSetBackground'");
        target.llSetBackground = Utils.castView(view, R.id.ll_color, "field 'llSetBackground'", LinearLayout.class);
        view7f0a0341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llSetBackground();
            }
        });
        // The sticker entry calls clickSetStickers.
        view = Utils.findRequiredView(source, R.id.ll_sticker, "field 'llSetStickers' and method 'clickSetStickers'");
        target.llSetStickers = Utils.castView(view, R.id.ll_sticker, "field 'llSetStickers'", LinearLayout.class);
        view7f0a0354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetStickers();
            }
        });
        // The filters entry calls clickSetFilters.
        view = Utils.findRequiredView(source, R.id.ll_filters, "field 'llSetFilters' and method 'clickSetFilters'");
        target.llSetFilters = Utils.castView(view, R.id.ll_filters, "field 'llSetFilters'", LinearLayout.class);
        view7f0a0347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetFilters();
            }
        });
        // The text entry calls clickPutText.
        view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'clickPutText'");
        target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
        view7f0a0355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPutText();
            }
        });
        // The replace entry calls clickReplacePhoto.
        view = Utils.findRequiredView(source, R.id.ll_replace, "field 'llReplace' and method 'clickReplacePhoto'");
        target.llReplace = Utils.castView(view, R.id.ll_replace, "field 'llReplace'", LinearLayout.class);
        view7f0a034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReplacePhoto();
            }
        });
        // The background and photo views are display-only and get no listener.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'ivPhoto'", ImageView.class);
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
        // Bound only for its click to clickSetLayouts; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.ll_layout, "method 'clickSetLayouts'");
        view7f0a034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetLayouts();
            }
        });
        // The save button is also click-only and calls clickBtnSelect.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickBtnSelect'");
        view7f0a00ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnSelect();
            }
        });
    }

    @Override
    public void unbind() {
        PageEditorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        // Nulling the thirteen fields lets the views be released with the layout; use after unbind
        // gives a NullPointerException.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.llImageEdit = null;
        target.llSetBackground = null;
        target.llSetStickers = null;
        target.llSetFilters = null;
        target.llText = null;
        target.llReplace = null;
        target.ivBackground = null;
        target.ivPhoto = null;
        target.btnCloseTopMessage = null;
        target.topMessageContainer = null;
        target.topMessage = null;

        // Removing each listener drops the anonymous class that still references the activity.
        view7f0a0343.setOnClickListener(null);
        view7f0a0343 = null;
        view7f0a0341.setOnClickListener(null);
        view7f0a0341 = null;
        view7f0a0354.setOnClickListener(null);
        view7f0a0354 = null;
        view7f0a0347.setOnClickListener(null);
        view7f0a0347 = null;
        view7f0a0355.setOnClickListener(null);
        view7f0a0355 = null;
        view7f0a034f.setOnClickListener(null);
        view7f0a034f = null;
        view7f0a0560.setOnClickListener(null);
        view7f0a0560 = null;
        view7f0a034c.setOnClickListener(null);
        view7f0a034c = null;
        view7f0a00ee.setOnClickListener(null);
        view7f0a00ee = null;
    }
}
