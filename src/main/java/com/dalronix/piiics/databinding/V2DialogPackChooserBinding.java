/*
 * Gives typed access to the pack chooser dialog layout: an unlock button, a title, a RecyclerView
 * list, a RelativeLayout container and an included locker sheet. Either inflate overload builds
 * the view tree and hands it to bind, or bind can be called on a tree inflated elsewhere. bind
 * looks up each required child and throws if one is missing, so a returned binding has every field
 * set. The instance only holds final references and does no further lookups.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogPackChooserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnUnlockDesign;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    @NonNull
    public final RelativeLayout llContainer;

    /**
     * Same object as rootView. bind assigns the cast root view to both, so root and getRoot()
     * return one FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private V2DialogPackChooserBinding(@NonNull FrameLayout rootView, @NonNull Button btnUnlockDesign,
                                       @NonNull V2InclBottomSheetLockerBinding inclLocker,
                                       @NonNull RelativeLayout llContainer, @NonNull FrameLayout root,
                                       @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUnlockDesign = btnUnlockDesign;
        this.inclLocker = inclLocker;
        this.llContainer = llContainer;
        this.root = root;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogPackChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogPackChooserBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // left false and done by hand below, so the returned view is always the layout root, not
        // parent. When attachToParent is true, parent must be non-null, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.v2_dialog_pack_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogPackChooserBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the block it still holds the ID of
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_unlock_design;
            Button btnUnlockDesign = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlockDesign == null) {
                break missingId;
            }

            id = R.id.incl_locker;
            View inclLocker = ViewBindings.findChildViewById(rootView, id);
            if (inclLocker == null) {
                break missingId;
            }
            // The included locker view is wrapped by its own binding class as soon as it is found,
            // before the lookups that follow.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            id = R.id.ll_container;
            RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            FrameLayout root = (FrameLayout) rootView;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The casts to FrameLayout run only after every lookup has succeeded. A missing child
            // is therefore reported before a root of the wrong type, which would fail here with
            // ClassCastException.
            return new V2DialogPackChooserBinding((FrameLayout) rootView, btnUnlockDesign,
                    binding_inclLocker, llContainer, root, rvList, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message; a missing title, for example, yields a name ending in
        // id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
