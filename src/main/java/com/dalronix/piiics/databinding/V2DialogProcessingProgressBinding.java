/*
 * Binds the processing progress dialog layout: a cancel button, a ContentLoadingProgressBar,
 * counter and product-type text views, a title and the included locker sheet. Either inflate
 * overload builds the tree and passes it to bind, or bind can be given a tree built elsewhere.
 * bind looks up the six required children in a fixed order and throws at the first one not found,
 * so a returned binding never holds a null field. The binding stores only references and leaves
 * all text and progress updates to its caller.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogProcessingProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final V2InclBottomSheetLockerBinding inclLocker;

    /**
     * Typed as the androidx ContentLoadingProgressBar, so callers get that class's show and hide
     * methods directly, without casting.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final TextView tvProcessingCounter;

    @NonNull
    public final TextView tvProcessingProductType;

    @NonNull
    public final TextView tvTitle;

    private V2DialogProcessingProgressBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
                                              @NonNull V2InclBottomSheetLockerBinding inclLocker,
                                              @NonNull ContentLoadingProgressBar progressBar,
                                              @NonNull TextView tvProcessingCounter,
                                              @NonNull TextView tvProcessingProductType,
                                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.inclLocker = inclLocker;
        this.progressBar = progressBar;
        this.tvProcessingCounter = tvProcessingCounter;
        this.tvProcessingProductType = tvProcessingProductType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2DialogProcessingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2DialogProcessingProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. The view is attached by hand below so that bind
        // always receives the layout root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.v2_dialog_processing_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2DialogProcessingProgressBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. After a break, it holds the ID of the first missing
        // view, which the error path reports.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.incl_locker;
            View inclLocker = ViewBindings.findChildViewById(rootView, id);
            if (inclLocker == null) {
                break missingId;
            }
            // The included locker is turned into its own binding before the progress bar and text
            // views are looked up.
            V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_processing_counter;
            TextView tvProcessingCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingCounter == null) {
                break missingId;
            }

            id = R.id.tv_processing_product_type;
            TextView tvProcessingProductType = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingProductType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all six lookups pass. A root of another type
            // would throw ClassCastException here, not the missing-view exception.
            return new V2DialogProcessingProgressBinding((FrameLayout) rootView, btnCancel,
                    binding_inclLocker, progressBar, tvProcessingCounter, tvProcessingProductType,
                    tvTitle);
        }
        // Only reachable through a break. getResourceName gives the ID's full resource name, for
        // example one ending in id/tv_processing_counter when the counter view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
