/*
 * Binds the layout of the dialog that confirms removing a page from an album. It exposes the close
 * and remove buttons, a title and the included locker sheet under a LinearLayout root. The inflate
 * overloads inflate the tree and delegate to bind, which requires each of the four children and
 * throws with the first missing one's resource name. A binding that is returned therefore has all
 * of its fields non-null.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalronix.piiics.R;

public final class V2DialogRemovePageFromAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCloseDialog;

    @NonNull
    public final MaterialButton btnRemovePhoto;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    @NonNull
    public final TextView tvTitle;

    private V2DialogRemovePageFromAlbumBinding(@NonNull LinearLayout rootView,
                                               @NonNull MaterialButton btnCloseDialog,
                                               @NonNull MaterialButton btnRemovePhoto,
                                               @NonNull V2InclBottomSheetLockerBinding inclLocker,
                                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCloseDialog = btnCloseDialog;
        this.btnRemovePhoto = btnRemovePhoto;
        this.inclLocker = inclLocker;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogRemovePageFromAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogRemovePageFromAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is the layout root. Adding it to
        // parent happens afterwards only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.v2_dialog_remove_page_from_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogRemovePageFromAlbumBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so the error path below can report exactly which
        // child was not found.
        int id;
        missingId: {
            id = R.id.btnCloseDialog;
            MaterialButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDialog == null) {
                break missingId;
            }

            id = R.id.btnRemovePhoto;
            MaterialButton btnRemovePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnRemovePhoto == null) {
                break missingId;
            }

            id = R.id.incl_locker;
            View inclLocker = ViewBindings.findChildViewById(rootView, id);
            if (inclLocker == null) {
                break missingId;
            }
            // The locker view found above is wrapped by its own binding before tv_title is looked
            // up.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found. A root of another
            // type throws ClassCastException here.
            return new V2DialogRemovePageFromAlbumBinding((LinearLayout) rootView, btnCloseDialog,
                    btnRemovePhoto, binding_inclLocker, tvTitle);
        }
        // Reached only via a break. The numeric id becomes its package:type/name resource name in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
