/*
 * Holds typed references to the views of the page editor layout, so callers need no lookups of
 * their own. Both inflate overloads inflate the layout and pass its root to bind. bind is the
 * single place that looks up every child by ID and builds an instance through the private
 * constructor. Lookups run in a fixed order, and the first one that comes back null stops binding
 * with a NullPointerException naming the missing ID. The fields are final, so an instance always
 * reflects the view tree it was bound to.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

/**
 * Page editor binding class
 */
public final class ActivityPageEditorBinding implements ViewBinding {
    /**
     * The layout root handed to bind, cast to ConstraintLayout; it is kept private and exposed
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView background;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final FrameLayout flTopNotifier;

    /**
     * Unlike the other fields, this is not a View but the binding of a nested layout, so the views
     * inside it are reached through its own fields.
     */
    @NonNull
    public final V2InclProgressBarBinding flTopProgressBar;

    @NonNull
    public final HorizontalScrollView hsvPanel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llActionPanel;

    @NonNull
    public final LinearLayout llColor;

    @NonNull
    public final LinearLayout llCrop;

    @NonNull
    public final LinearLayout llFilters;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llReplace;

    @NonNull
    public final LinearLayout llSticker;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final CardView topToastMessageView;

    @NonNull
    public final TextView tvTopToastButtonOk;

    @NonNull
    public final TextView tvTopToastMessage;

    /**
     * Only bind calls this, and only after every view lookup has succeeded, so the view arguments
     * are already null-checked; the constructor just stores the references.
     */
    private ActivityPageEditorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ImageView background, @NonNull Button btnSave,
            @NonNull FrameLayout flTopNotifier, @NonNull V2InclProgressBarBinding flTopProgressBar,
            @NonNull HorizontalScrollView hsvPanel, @NonNull ImageView imageView,
            @NonNull LinearLayout llActionPanel, @NonNull LinearLayout llColor,
            @NonNull LinearLayout llCrop, @NonNull LinearLayout llFilters,
            @NonNull LinearLayout llLayout, @NonNull LinearLayout llReplace,
            @NonNull LinearLayout llSticker, @NonNull LinearLayout llText,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull CardView topToastMessageView, @NonNull TextView tvTopToastButtonOk,
            @NonNull TextView tvTopToastMessage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.background = background;
        this.btnSave = btnSave;
        this.flTopNotifier = flTopNotifier;
        this.flTopProgressBar = flTopProgressBar;
        this.hsvPanel = hsvPanel;
        this.imageView = imageView;
        this.llActionPanel = llActionPanel;
        this.llColor = llColor;
        this.llCrop = llCrop;
        this.llFilters = llFilters;
        this.llLayout = llLayout;
        this.llReplace = llReplace;
        this.llSticker = llSticker;
        this.llText = llText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topToastMessageView = topToastMessageView;
        this.tvTopToastButtonOk = tvTopToastButtonOk;
        this.tvTopToastMessage = tvTopToastMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no layout params from a container and
     * is not attached anywhere, so the caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static ActivityPageEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPageEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, so it returns the layout's own root
        // rather than parent; a non-null parent is still used to build matching layout params for
        // that root.
        View root = inflater.inflate(R.layout.activity_page_editor, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the required children of rootView in the order below and hands them to the
     * constructor. The first ID that cannot be found stops the search, so when several views are
     * missing only the earliest is reported.
     */
    @NonNull
    public static ActivityPageEditorBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with id holding that view's ID.
        int id;
        // Each step assigns id before its lookup so that, after a break, id still names the view
        // that failed. For example, if appBar and background resolve but btn_save does not, the
        // block exits with id equal to R.id.btn_save and skips the remaining lookups.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.fl_top_notifier;
            FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
            if (flTopNotifier == null) {
                break missingId;
            }

            id = R.id.fl_top_progress_bar;
            // Typed as plain View because the match is handed to another binding class on the next
            // line rather than stored directly.
            View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (flTopProgressBar == null) {
                break missingId;
            }
            // Nothing here catches exceptions, so a failure inside the nested bind propagates
            // unchanged to the caller of this method.
            V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

            id = R.id.hsvPanel;
            HorizontalScrollView hsvPanel = ViewBindings.findChildViewById(rootView, id);
            if (hsvPanel == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_action_panel;
            LinearLayout llActionPanel = ViewBindings.findChildViewById(rootView, id);
            if (llActionPanel == null) {
                break missingId;
            }

            id = R.id.ll_color;
            LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
            if (llColor == null) {
                break missingId;
            }

            id = R.id.ll_crop;
            LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
            if (llCrop == null) {
                break missingId;
            }

            id = R.id.ll_filters;
            LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
            if (llFilters == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_replace;
            LinearLayout llReplace = ViewBindings.findChildViewById(rootView, id);
            if (llReplace == null) {
                break missingId;
            }

            id = R.id.ll_sticker;
            LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
            if (llSticker == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.top_toast_message_view;
            CardView topToastMessageView = ViewBindings.findChildViewById(rootView, id);
            if (topToastMessageView == null) {
                break missingId;
            }

            id = R.id.tv_top_toast_button_ok;
            TextView tvTopToastButtonOk = ViewBindings.findChildViewById(rootView, id);
            if (tvTopToastButtonOk == null) {
                break missingId;
            }

            id = R.id.tv_top_toast_message;
            TextView tvTopToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTopToastMessage == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every lookup has succeeded; a root
            // of any other type throws ClassCastException here instead of the missing-view error.
            return new ActivityPageEditorBinding((ConstraintLayout) rootView, appBar, background,
                    btnSave, flTopNotifier, binding_flTopProgressBar, hsvPanel, imageView,
                    llActionPanel, llColor, llCrop, llFilters, llLayout, llReplace, llSticker,
                    llText, toolbar, toolbarTitle, topToastMessageView, tvTopToastButtonOk,
                    tvTopToastMessage);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry form,
        // so for the example above the message reads "Missing required view with ID:
        // <package>:id/btn_save".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
