package com.dalronix.piiics.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialogs drawn from a layout: the dialog shows the layout the subclass names, with its
 * views bound before the subclass's onCreateDialog goes on.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent, as the dialog window holds it; the root's layout params are
        // therefore not applied.
        View view = LayoutInflater.from(requireContext()).inflate(getLayoutResource(), null, false);
        // Bound here, so the views are ready once a subclass's call to super returns.
        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(requireContext());
        // Before setContentView, as window features must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The layout draws its own shape, so the window behind it stays see-through.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second call does not unbind twice.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
