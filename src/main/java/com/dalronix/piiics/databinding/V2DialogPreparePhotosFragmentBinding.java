/*
 * Binds the layout for a progress dialog shown while photos are prepared: a close button, a
 * ProgressBar, progress and tip text views and a title, under a LinearLayout root. The inflate
 * overloads build the tree and pass it to bind. bind looks up each child in a fixed order, stops
 * at the first one not found, and throws with that view's resource name. Unlike the sibling
 * bindings, this layout has no included locker, so every field is a plain view reference.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class V2DialogPreparePhotosFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCloseDialog;

    @NonNull
    public final ProgressBar dialogProgress;

    @NonNull
    public final MaterialTextView tvProgress;

    @NonNull
    public final MaterialTextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private V2DialogPreparePhotosFragmentBinding(@NonNull LinearLayout rootView,
                                                 @NonNull MaterialButton btnCloseDialog,
                                                 @NonNull ProgressBar dialogProgress,
                                                 @NonNull MaterialTextView tvProgress,
                                                 @NonNull MaterialTextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCloseDialog = btnCloseDialog;
        this.dialogProgress = dialogProgress;
        this.tvProgress = tvProgress;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogPreparePhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogPreparePhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the return value the
        // layout root. parent still supplies layout params, and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.v2_dialog_prepare_photos_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogPreparePhotosFragmentBinding bind(@NonNull View rootView) {
        // The labeled block lets any missing child jump straight to the error path below. id keeps
        // the ID of the lookup that failed.
        int id;
        missingId: {
            // Lookups run in this order, so if both btnCloseDialog and tv_tip are missing, only
            // btnCloseDialog is named in the exception.
            id = R.id.btnCloseDialog;
            MaterialButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDialog == null) {
                break missingId;
            }

            id = R.id.dialog_progress;
            ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
            if (dialogProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            MaterialTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed. A layout whose
            // root is another type fails here with ClassCastException rather than with the
            // missing-view message.
            return new V2DialogPreparePhotosFragmentBinding((LinearLayout) rootView, btnCloseDialog,
                    dialogProgress, tvProgress, tvTip, tvTitle);
        }
        // getResourceName converts the numeric id into its package:type/name form, so the message
        // identifies the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
