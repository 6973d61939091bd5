/*
 * Holds the views of one inflated item_background layout in public final fields, with a
 * LinearLayout as root. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a view the caller already has. bind finds each child by ID and throws if any is
 * absent, so a returned binding has no null fields.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemBackgroundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flImageContainer;

    @NonNull
    public final FrameLayout flSelectContainer;

    @NonNull
    public final ImageView ivBackground;

    /**
     * Not found by ID: bind assigns the root view itself here, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final View vLeftMargin;

    @NonNull
    public final View vRightMargin;

    private ItemBackgroundBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImageContainer,
            @NonNull FrameLayout flSelectContainer, @NonNull ImageView ivBackground,
            @NonNull LinearLayout llRoot, @NonNull View vLeftMargin, @NonNull View vRightMargin) {
        this.rootView = rootView;
        this.flImageContainer = flImageContainer;
        this.flSelectContainer = flSelectContainer;
        this.ivBackground = ivBackground;
        this.llRoot = llRoot;
        this.vLeftMargin = vLeftMargin;
        this.vRightMargin = vRightMargin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), so the root comes back detached and the caller must
     * add it to a container.
     */
    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters suited to it.
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, and attaching is left to the addView below. With attachToParent true the parent
        // must not be null, or addView throws.
        View root = inflater.inflate(R.layout.item_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBackgroundBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.flImageContainer;
            FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (flImageContainer == null) {
                break missingId;
            }

            id = R.id.flSelectContainer;
            FrameLayout flSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSelectContainer == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            // The root is llRoot itself, and the cast throws ClassCastException if bind is given a
            // view that is not a LinearLayout.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.vLeftMargin;
            View vLeftMargin = ViewBindings.findChildViewById(rootView, id);
            if (vLeftMargin == null) {
                break missingId;
            }

            id = R.id.vRightMargin;
            View vRightMargin = ViewBindings.findChildViewById(rootView, id);
            if (vRightMargin == null) {
                break missingId;
            }

            return new ItemBackgroundBinding((LinearLayout) rootView, flImageContainer, flSelectContainer,
                    ivBackground, llRoot, vLeftMargin, vRightMargin);
        }
        // Reached only through a break, so id still holds the ID that failed. getResourceName
        // turns it into a full name of the form package:id/vLeftMargin for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
