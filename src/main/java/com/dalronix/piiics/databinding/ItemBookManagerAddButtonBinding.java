/*
 * Holds the single ImageView of an inflated item_book_manager_add_button layout together with its
 * SquareLinearLayout root. inflate creates the views and hands them to bind, which finds the image
 * by ID and either returns a binding or throws.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.SquareLinearLayout;

public final class ItemBookManagerAddButtonBinding implements ViewBinding {
    @NonNull
    private final SquareLinearLayout rootView;

    @NonNull
    public final ImageView addButtonIV;

    private ItemBookManagerAddButtonBinding(@NonNull SquareLinearLayout rootView,
            @NonNull ImageView addButtonIV) {
        this.rootView = rootView;
        this.addButtonIV = addButtonIV;
    }

    @Override
    @NonNull
    public SquareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookManagerAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookManagerAddButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's root rather than
        // the parent. addView then attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_manager_add_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookManagerAddButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.addButtonIV;
            ImageView addButtonIV = ViewBindings.findChildViewById(rootView, id);
            if (addButtonIV == null) {
                break missingId;
            }

            // The root is cast to SquareLinearLayout, so bind throws ClassCastException for a root
            // of any other type even when the image is found.
            return new ItemBookManagerAddButtonBinding((SquareLinearLayout) rootView, addButtonIV);
        }
        // Reported only when addButtonIV is absent, since it is the one ID checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
