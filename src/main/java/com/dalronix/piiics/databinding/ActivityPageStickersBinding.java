/*
 * Binds the sticker page layout into one object of typed view references, built only by bind after
 * each required child has been found. The inflate overloads inflate the layout and delegate to
 * bind. bind walks a fixed list of IDs, stops at the first one that is absent and throws a
 * NullPointerException naming it. All fields are final and set once per bind call.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Sticker page binding class
 */
public final class ActivityPageStickersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnSaveSticker;

    @NonNull
    public final Button btnUnlock;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
     * refer to one instance.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flButtonContainer;

    @NonNull
    public final FrameLayout flContentPolygon;

    @NonNull
    public final FrameLayout flTopNotifier;

    /**
     * Nested binding rather than a View; the views inside it are reached through its own fields.
     */
    @NonNull
    public final V2InclProgressBarBinding flTopProgressBar;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RecyclerView rvList;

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
     * Typed as the imported StickerView, so the view at this ID must be of that class; a view of
     * another class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final StickerView vStickerView;

    /**
     * Private, and bind is its only caller, so the view references it receives have all been
     * null-checked and are stored as given.
     */
    private ActivityPageStickersBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull Button btnSaveSticker,
            @NonNull Button btnUnlock, @NonNull ConstraintLayout clRoot,
            @NonNull FrameLayout flButtonContainer, @NonNull FrameLayout flContentPolygon,
            @NonNull FrameLayout flTopNotifier, @NonNull V2InclProgressBarBinding flTopProgressBar,
            @NonNull ImageView ivBackground, @NonNull ImageView ivImage,
            @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull CardView topToastMessageView, @NonNull TextView tvTopToastButtonOk,
            @NonNull TextView tvTopToastMessage, @NonNull StickerView vStickerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSaveSticker = btnSaveSticker;
        this.btnUnlock = btnUnlock;
        this.clRoot = clRoot;
        this.flButtonContainer = flButtonContainer;
        this.flContentPolygon = flContentPolygon;
        this.flTopNotifier = flTopNotifier;
        this.flTopProgressBar = flTopProgressBar;
        this.ivBackground = ivBackground;
        this.ivImage = ivImage;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topToastMessageView = topToastMessageView;
        this.tvTopToastButtonOk = tvTopToastButtonOk;
        this.tvTopToastMessage = tvTopToastMessage;
        this.vStickerView = vStickerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root has no container layout params and is not
     * attached; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityPageStickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPageStickersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root; a given parent only
        // supplies layout params until the optional addView below.
        View root = inflater.inflate(R.layout.activity_page_stickers, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView in declaration order and builds the binding. The
     * first absent ID ends the search with a NullPointerException, so later missing views go
     * unreported until that one is present.
     */
    @NonNull
    public static ActivityPageStickersBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with id holding that view's ID.
        int id;
        // Every lookup stores its ID in id first, so a break leaves id pointing at the failed
        // view. For example, if appBar is found but btn_save_sticker is not, control jumps to the
        // throw with id set to R.id.btn_save_sticker.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_save_sticker;
            Button btnSaveSticker = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSticker == null) {
                break missingId;
            }

            id = R.id.btn_unlock;
            Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            // This cast runs partway through the lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException here, before any later missing view could be reported.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.fl_button_container;
            FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (flButtonContainer == null) {
                break missingId;
            }

            id = R.id.flContentPolygon;
            FrameLayout flContentPolygon = ViewBindings.findChildViewById(rootView, id);
            if (flContentPolygon == null) {
                break missingId;
            }

            id = R.id.fl_top_notifier;
            FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
            if (flTopNotifier == null) {
                break missingId;
            }

            id = R.id.fl_top_progress_bar;
            // Kept as plain View because it is passed to another binding class instead of being
            // stored; any exception from that bind passes straight through.
            View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (flTopProgressBar == null) {
                break missingId;
            }
            V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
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

            id = R.id.vStickerView;
            StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
            if (vStickerView == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it is the same reference already held in
            // clRoot.
            return new ActivityPageStickersBinding((ConstraintLayout) rootView, appBar,
                    btnSaveSticker, btnUnlock, clRoot, flButtonContainer, flContentPolygon,
                    flTopNotifier, binding_flTopProgressBar, ivBackground, ivImage, rvList, toolbar,
                    toolbarTitle, topToastMessageView, tvTopToastButtonOk, tvTopToastMessage,
                    vStickerView);
        }
        // Reached only through a break; the message carries the full name from getResourceName, in
        // package:type/entry form such as <package>:id/btn_save_sticker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
