/*
 * Holds the views of one inflated item_filter layout in public final fields: a LinearLayout root,
 * two FrameLayouts, an ImageView and a TextView. inflate builds the view tree and hands it to
 * bind. bind finds four children by ID and takes the fifth, llRoot, to be the root itself; any
 * child it cannot find makes bind throw instead of returning.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flImageContainer;

    @NonNull
    public final FrameLayout flSelectContainer;

    @NonNull
    public final ImageView ivAppliedFilter;

    /**
     * Same object as the private rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvPrice;

    private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImageContainer,
            @NonNull FrameLayout flSelectContainer, @NonNull ImageView ivAppliedFilter,
            @NonNull LinearLayout llRoot, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.flImageContainer = flImageContainer;
        this.flSelectContainer = flSelectContainer;
        this.ivAppliedFilter = ivAppliedFilter;
        this.llRoot = llRoot;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens in the addView call, which
        // fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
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

            id = R.id.ivAppliedFilter;
            ImageView ivAppliedFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivAppliedFilter == null) {
                break missingId;
            }

            // Placed between lookups but needs none, because the root is the view itself. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            return new ItemFilterBinding((LinearLayout) rootView, flImageContainer, flSelectContainer, ivAppliedFilter,
                    llRoot, tvPrice);
        }
        // For example, a layout that lacks tvPrice but holds the other three children yields a
        // message naming package:id/tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
