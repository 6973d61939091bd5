/*
 * Binds the bottom-sheet action menu layout: four LinearLayout rows for apply to all, customize,
 * delete and duplicate, plus the included locker sheet, under a FrameLayout root. Each inflate
 * overload builds the tree and hands it to bind. bind checks the locker first and then each row in
 * turn, throwing with the resource name of the first one missing. The binding only holds the found
 * references; click handling belongs to whatever uses it.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogShowActionMenuHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    /**
     * The menu entries are exposed as LinearLayout rows, not buttons, so callers attach listeners
     * to the rows themselves.
     */
    @NonNull
    public final LinearLayout llApplyToAll;

    @NonNull
    public final LinearLayout llCustomize;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llDuplicate;

    private V2DialogShowActionMenuHolderBinding(@NonNull FrameLayout rootView,
                                                @NonNull V2InclBottomSheetLockerBinding inclLocker,
                                                @NonNull LinearLayout llApplyToAll,
                                                @NonNull LinearLayout llCustomize,
                                                @NonNull LinearLayout llDelete,
                                                @NonNull LinearLayout llDuplicate) {
        this.rootView = rootView;
        this.inclLocker = inclLocker;
        this.llApplyToAll = llApplyToAll;
        this.llCustomize = llCustomize;
        this.llDelete = llDelete;
        this.llDuplicate = llDuplicate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogShowActionMenuHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogShowActionMenuHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root. If attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.v2_dialog_show_action_menu_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogShowActionMenuHolderBinding bind(@NonNull View rootView) {
        // The labeled block sends any missing child to the error path. id keeps the ID that
        // failed, so if the locker and a row are both absent, the locker is the one named.
        int id;
        missingId: {
            id = R.id.incl_locker;
            View inclLocker = ViewBindings.findChildViewById(rootView, id);
            if (inclLocker == null) {
                break missingId;
            }
            // The locker view is wrapped by its own binding right away, before any menu row is
            // looked up.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            id = R.id.ll_apply_to_all;
            LinearLayout llApplyToAll = ViewBindings.findChildViewById(rootView, id);
            if (llApplyToAll == null) {
                break missingId;
            }

            id = R.id.ll_customize;
            LinearLayout llCustomize = ViewBindings.findChildViewById(rootView, id);
            if (llCustomize == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_duplicate;
            LinearLayout llDuplicate = ViewBindings.findChildViewById(rootView, id);
            if (llDuplicate == null) {
                break missingId;
            }

            // The FrameLayout cast happens after all five lookups succeed. A different root type
            // fails here with ClassCastException, not the missing-view message.
            return new V2DialogShowActionMenuHolderBinding((FrameLayout) rootView, binding_inclLocker,
                    llApplyToAll, llCustomize, llDelete, llDuplicate);
        }
        // Only a break reaches this point. getResourceName turns the numeric id into a readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
