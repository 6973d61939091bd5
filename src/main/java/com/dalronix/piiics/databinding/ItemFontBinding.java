/*
 * Holds the views of one inflated item_font layout: two Space views, a TextView and a plain View,
 * plus the LinearLayout root, which is exposed both by getRoot and as flRoot. inflate creates the
 * layout and passes its root to bind, which finds the four children by ID and throws on the first
 * missing one.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemFontBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout that is the root itself rather than a child found by ID; bind assigns the
     * same object to rootView.
     */
    @NonNull
    public final LinearLayout flRoot;

    @NonNull
    public final Space sLeft;

    @NonNull
    public final Space sRight;

    @NonNull
    public final TextView tvFont;

    @NonNull
    public final View vSelect;

    private ItemFontBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flRoot, @NonNull Space sLeft,
            @NonNull Space sRight, @NonNull TextView tvFont, @NonNull View vSelect) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.sLeft = sLeft;
        this.sRight = sRight;
        this.tvFont = tvFont;
        this.vSelect = vSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's root even when a parent
        // is given. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before a missing child could be reported.
            LinearLayout flRoot = (LinearLayout) rootView;

            id = R.id.sLeft;
            Space sLeft = ViewBindings.findChildViewById(rootView, id);
            if (sLeft == null) {
                break missingId;
            }

            id = R.id.sRight;
            Space sRight = ViewBindings.findChildViewById(rootView, id);
            if (sRight == null) {
                break missingId;
            }

            id = R.id.tvFont;
            TextView tvFont = ViewBindings.findChildViewById(rootView, id);
            if (tvFont == null) {
                break missingId;
            }

            id = R.id.vSelect;
            View vSelect = ViewBindings.findChildViewById(rootView, id);
            if (vSelect == null) {
                break missingId;
            }

            return new ItemFontBinding((LinearLayout) rootView, flRoot, sLeft, sRight, tvFont, vSelect);
        }
        // id holds whichever of sLeft, sRight, tvFont or vSelect was not found first, named in
        // full in the form package:id/vSelect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
