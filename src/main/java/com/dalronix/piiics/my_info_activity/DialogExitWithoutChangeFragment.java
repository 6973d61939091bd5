/*
 * Shows a yes/no dialog built from the dialog_exit_without_change layout, whose two buttons are
 * wired through ButterKnife. The host is captured in onAttach and released in onDetach; yes calls
 * its exitWithoutChange and then dismisses, no only dismisses.
 */
package com.dalronix.piiics.my_info_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalronix.piiics.R;

/**
 * Asks whether to leave the screen without saving the edited information: yes leaves through the
 * host's exitWithoutChange, no only closes the dialog.
 */
public class DialogExitWithoutChangeFragment extends DialogFragment {

    public static final String TAG = DialogExitWithoutChangeFragment.class.getName();
    private IODialogExitWithoutChangeFragmentListener mListener;
    private Unbinder unbinder;

    public interface IODialogExitWithoutChangeFragmentListener {
        void exitWithoutChange();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener; any other host fails here with a
        // RuntimeException as soon as the dialog is attached.
        if (context instanceof IODialogExitWithoutChangeFragmentListener) {
            mListener = (IODialogExitWithoutChangeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IODialogExitWithoutChangeFragmentListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Binding to this fragment makes the @OnClick methods fire; the unbinder is kept so
        // onDestroyView can release the bindings.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit_without_change, null);
        unbinder = ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default window background so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @OnClick(R.id.dialog_btn_no)
    public void onNoButtonClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_btn_yes)
    public void onYesButtonClick() {
        // The listener is null once the fragment is detached, so a late click then only dismisses.
        if (mListener != null) {
            mListener.exitWithoutChange();
        }
        dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when no dialog view was bound; resetting it keeps a repeated call from
        // unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
