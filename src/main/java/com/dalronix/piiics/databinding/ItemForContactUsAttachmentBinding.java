/*
 * Holds the two child views of one inflated item_for_contact_us_attachment layout, an ImageView
 * and a TextView, under a CardView root. inflate inflates the layout and passes its root to bind.
 * bind finds both children by ID and returns a binding only if both exist; otherwise it throws.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemForContactUsAttachmentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivRemoveAttachment;

    @NonNull
    public final TextView tvFileName;

    private ItemForContactUsAttachmentBinding(@NonNull CardView rootView,
            @NonNull ImageView ivRemoveAttachment, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.ivRemoveAttachment = ivRemoveAttachment;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForContactUsAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForContactUsAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Because attachToRoot is false the root
        // comes back, and addView adds it only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_for_contact_us_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForContactUsAttachmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.iv_remove_attachment;
            ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveAttachment == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            // The root must be a CardView; any other type throws ClassCastException here after
            // both lookups succeed.
            return new ItemForContactUsAttachmentBinding((CardView) rootView, ivRemoveAttachment, tvFileName);
        }
        // If both children are missing, only iv_remove_attachment is named, since it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
