/*
 * Binds the password-reset confirmation dialog layout, exposing its close button and the included
 * locker sheet as typed fields. The inflate overloads create the tree and delegate to bind, which
 * requires both children and throws if either is absent.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogPasswordResetedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    private V2DialogPasswordResetedBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose,
                                           @NonNull V2InclBottomSheetLockerBinding inclLocker) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.inclLocker = inclLocker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogPasswordResetedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogPasswordResetedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind always receives the layout root. It is
        // added to parent afterwards only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.v2_dialog_password_reseted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogPasswordResetedBinding bind(@NonNull View rootView) {
        int id;
        // Holds whichever ID is being looked up, so the failure message below names the first
        // missing view in lookup order.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.incl_locker;
            View inclLocker = ViewBindings.findChildViewById(rootView, id);
            if (inclLocker == null) {
                break missingId;
            }
            // The locker child is only known to exist as a View here. Its own binding class then
            // provides the typed fields inside it.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            // The root must be a FrameLayout, or this cast throws ClassCastException after both
            // lookups have passed.
            return new V2DialogPasswordResetedBinding((FrameLayout) rootView, btnClose,
                    binding_inclLocker);
        }
        // Only a break reaches here. The numeric id is turned into its resource name so the
        // exception text shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
