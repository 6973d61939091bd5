/*
 * Binds the registration-completion form with name and email fields, their error texts, a
 * promotions checkbox and a save button. inflate builds the tree from
 * R.layout.v2_activity_complite_registration and passes it to bind, which resolves each required
 * child by id in a fixed order. The included top progress bar is wrapped in a nested
 * V2InclProgressBarBinding rather than stored as a view. bind either returns a binding with every
 * field set or throws naming the first id it could not find, so callers can use the fields without
 * null checks.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ActivityCompliteRegistrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final CheckBox cbReceivePromotions;

    @NonNull
    public final ConstraintLayout cvReceivePromotions;

    @NonNull
    public final EditText etUserEmail;

    @NonNull
    public final EditText etUserName;

    /**
     * Not a view but a nested binding over the included progress-bar layout; its inner views are
     * reached through it.
     */
    @NonNull
    public final V2InclProgressBarBinding flTopProgressBar;

    /**
     * A Guideline is a View, so it is looked up and required like any other child even though it
     * draws nothing.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final ImageView ivCloseScreen;

    @NonNull
    public final LinearLayout llUserEmail;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final TextView tvEmailError;

    @NonNull
    public final TextView tvPromotionLabelBottom;

    @NonNull
    public final TextView tvPromotionLabelTop;

    @NonNull
    public final TextView tvUserNameError;

    /**
     * Only bind calls this, once every lookup has succeeded.
     */
    private V2ActivityCompliteRegistrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSave, @NonNull FrameLayout buttonContainer,
            @NonNull CheckBox cbReceivePromotions, @NonNull ConstraintLayout cvReceivePromotions,
            @NonNull EditText etUserEmail, @NonNull EditText etUserName,
            @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull Guideline guideline4,
            @NonNull ImageView ivCloseScreen, @NonNull LinearLayout llUserEmail,
            @NonNull LinearLayout llUserName, @NonNull TextView tvEmailError,
            @NonNull TextView tvPromotionLabelBottom, @NonNull TextView tvPromotionLabelTop,
            @NonNull TextView tvUserNameError) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.buttonContainer = buttonContainer;
        this.cbReceivePromotions = cbReceivePromotions;
        this.cvReceivePromotions = cvReceivePromotions;
        this.etUserEmail = etUserEmail;
        this.etUserName = etUserName;
        this.flTopProgressBar = flTopProgressBar;
        this.guideline4 = guideline4;
        this.ivCloseScreen = ivCloseScreen;
        this.llUserEmail = llUserEmail;
        this.llUserName = llUserName;
        this.tvEmailError = tvEmailError;
        this.tvPromotionLabelBottom = tvPromotionLabelBottom;
        this.tvPromotionLabelTop = tvPromotionLabelTop;
        this.tvUserNameError = tvUserNameError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2ActivityCompliteRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2ActivityCompliteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout's root for bind. An
        // attach request is handled by addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.v2_activity_complite_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2ActivityCompliteRegistrationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id left at that view's id; none of the
        // later lookups run, so the error names only the first missing view in this order.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.cb_receive_promotions;
            CheckBox cbReceivePromotions = ViewBindings.findChildViewById(rootView, id);
            if (cbReceivePromotions == null) {
                break missingId;
            }

            id = R.id.cv_receive_promotions;
            ConstraintLayout cvReceivePromotions = ViewBindings.findChildViewById(rootView, id);
            if (cvReceivePromotions == null) {
                break missingId;
            }

            id = R.id.et_user_email;
            EditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (etUserEmail == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.fl_top_progress_bar;
            // Fetched as a plain View because it is the root of an included layout; only its
            // presence is checked here before wrapping.
            View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (flTopProgressBar == null) {
                break missingId;
            }
            // The nested binding is created before the remaining lookups, so it is built and then
            // dropped if a later view is missing.
            V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.iv_close_screen;
            ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseScreen == null) {
                break missingId;
            }

            id = R.id.ll_user_email;
            LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (llUserEmail == null) {
                break missingId;
            }

            id = R.id.ll_user_name;
            LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.tv_email_error;
            TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailError == null) {
                break missingId;
            }

            id = R.id.tvPromotionLabelBottom;
            TextView tvPromotionLabelBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionLabelBottom == null) {
                break missingId;
            }

            id = R.id.tvPromotionLabelTop;
            TextView tvPromotionLabelTop = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionLabelTop == null) {
                break missingId;
            }

            id = R.id.tv_user_name_error;
            TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameError == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view error.
            return new V2ActivityCompliteRegistrationBinding((ConstraintLayout) rootView, btnSave,
                    buttonContainer, cbReceivePromotions, cvReceivePromotions, etUserEmail,
                    etUserName, binding_flTopProgressBar, guideline4, ivCloseScreen, llUserEmail,
                    llUserName, tvEmailError, tvPromotionLabelBottom, tvPromotionLabelTop,
                    tvUserNameError);
        }
        // Resolves the int id to its resource name, so a missing et_user_email gives a message
        // ending in id/et_user_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
