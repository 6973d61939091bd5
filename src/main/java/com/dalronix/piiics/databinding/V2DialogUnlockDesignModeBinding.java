/*
 * Binds the dialog layout that asks whether to unlock design mode, exposing its no and yes
 * buttons, its message text and the included locker sheet. The inflate overloads create the tree
 * and call bind. bind finds each required child in order and throws on the first missing one, so a
 * returned binding is fully populated.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogUnlockDesignModeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button dialogBtnNo;

    @NonNull
    public final Button dialogBtnYes;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    @NonNull
    public final TextView tvMessage;

    private V2DialogUnlockDesignModeBinding(@NonNull FrameLayout rootView, @NonNull Button dialogBtnNo,
                                            @NonNull Button dialogBtnYes,
                                            @NonNull V2InclBottomSheetLockerBinding inclLocker,
                                            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.dialogBtnNo = dialogBtnNo;
        this.dialogBtnYes = dialogBtnYes;
        this.inclLocker = inclLocker;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogUnlockDesignModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogUnlockDesignModeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent only supplies layout params during inflation. Attaching is done separately, which
        // keeps the return value the layout root and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.v2_dialog_unlock_design_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogUnlockDesignModeBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it names the first child that could
        // not be found.
        int id;
        missingId: {
            id = R.id.dialog_btn_no;
            Button dialogBtnNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnNo == null) {
                break missingId;
            }

            id = R.id.dialog_btn_yes;
            Button dialogBtnYes = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnYes == null) {
                break missingId;
            }

            id = R.id.incl_locker;
            View inclLocker = ViewBindings.findChildViewById(rootView, id);
            if (inclLocker == null) {
                break missingId;
            }
            // The locker view is wrapped by its own binding class before tvMessage is looked up.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all four children are found. A root of another
            // type throws ClassCastException here.
            return new V2DialogUnlockDesignModeBinding((FrameLayout) rootView, dialogBtnNo,
                    dialogBtnYes, binding_inclLocker, tvMessage);
        }
        // Reached only through a break. The failing numeric id is turned into its resource name so
        // the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
