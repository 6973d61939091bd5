/*
 * Binds the privacy policy dialog layout, giving typed access to its privacy policy and
 * terms-of-service check boxes, its confirm button, its message text and the included locker
 * sheet. Callers either inflate through this class or pass an existing tree to bind. bind verifies
 * that each required child exists before creating the immutable binding.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbPrivacyPolicy;

    @NonNull
    public final CheckBox cbTermsOfService;

    @NonNull
    public final Button dialogBtnYes;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    @NonNull
    public final TextView tvMessage;

    private V2DialogPrivacyPolicyBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPrivacyPolicy,
                                         @NonNull CheckBox cbTermsOfService, @NonNull Button dialogBtnYes,
                                         @NonNull V2InclBottomSheetLockerBinding inclLocker,
                                         @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.cbPrivacyPolicy = cbPrivacyPolicy;
        this.cbTermsOfService = cbTermsOfService;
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
    public static V2DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that the inflater returns the layout root itself.
        // Attaching to parent happens afterwards only when requested, and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.v2_dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each assignment to id comes just before its lookup, so after a break, id names the child
        // that could not be found.
        int id;
        missingId: {
            // The two check boxes are checked first. If one is missing, the exception names that
            // box even when later views are missing too.
            id = R.id.cb_privacy_policy;
            CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.cb_terms_of_service;
            CheckBox cbTermsOfService = ViewBindings.findChildViewById(rootView, id);
            if (cbTermsOfService == null) {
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
            // The locker child is wrapped by its own binding as soon as it is found, before
            // tvMessage is looked up.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The FrameLayout cast happens only once every child has been found. A root of another
            // type throws ClassCastException here instead of the missing-view error.
            return new V2DialogPrivacyPolicyBinding((FrameLayout) rootView, cbPrivacyPolicy,
                    cbTermsOfService, dialogBtnYes, binding_inclLocker, tvMessage);
        }
        // Reached only by a break out of the labeled block. The numeric id is turned into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
