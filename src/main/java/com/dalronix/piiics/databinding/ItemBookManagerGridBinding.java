/*
 * Holds six child views of an inflated item_book_manager_grid layout, with a SquareLinearLayout
 * root, in public final fields. The binding comes either from inflate, which inflates the layout
 * and passes its root to bind, or from calling bind on an existing view. bind looks up all six
 * children by ID and throws on the first it cannot find, so no field of a returned binding is
 * null.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.SquareLinearLayout;

public final class ItemBookManagerGridBinding implements ViewBinding {
    @NonNull
    private final SquareLinearLayout rootView;

    @NonNull
    public final ImageView delete;

    /**
     * Typed only as View, so callers get no subclass-specific methods without a cast.
     */
    @NonNull
    public final View firstPage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewForeground;

    @NonNull
    public final TextView pageNumber;

    @NonNull
    public final RelativeLayout toolBook;

    private ItemBookManagerGridBinding(@NonNull SquareLinearLayout rootView, @NonNull ImageView delete,
            @NonNull View firstPage, @NonNull ImageView imageView, @NonNull ImageView imageViewForeground,
            @NonNull TextView pageNumber, @NonNull RelativeLayout toolBook) {
        this.rootView = rootView;
        this.delete = delete;
        this.firstPage = firstPage;
        this.imageView = imageView;
        this.imageViewForeground = imageViewForeground;
        this.pageNumber = pageNumber;
        this.toolBook = toolBook;
    }

    @Override
    @NonNull
    public SquareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookManagerGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookManagerGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout parameters for
        // that parent while still returning the root itself. With attachToParent true, a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.item_book_manager_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookManagerGridBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        // Lookups run in field order, so if both delete and pageNumber were missing, only delete
        // would be reported.
        missingId: {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // This ID and tool_book are in snake_case while the fields are camelCase, so the ID
            // names and field names differ.
            id = R.id.first_page;
            View firstPage = ViewBindings.findChildViewById(rootView, id);
            if (firstPage == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageViewForeground;
            ImageView imageViewForeground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewForeground == null) {
                break missingId;
            }

            id = R.id.pageNumber;
            TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageNumber == null) {
                break missingId;
            }

            id = R.id.tool_book;
            RelativeLayout toolBook = ViewBindings.findChildViewById(rootView, id);
            if (toolBook == null) {
                break missingId;
            }

            // Only reached when all six lookups succeed; the cast to SquareLinearLayout throws
            // ClassCastException for a root of another type.
            return new ItemBookManagerGridBinding((SquareLinearLayout) rootView, delete, firstPage, imageView,
                    imageViewForeground, pageNumber, toolBook);
        }
        // id still holds the failing ID, which getResourceName turns into a full name of the form
        // package:id/first_page.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
