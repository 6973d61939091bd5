/*
 * Shows a confirmation dialog for leaving without saving and forwards its two button taps to the
 * host. The dialog is a custom layout placed inside an AlertDialog. The host context is captured
 * in onAttach and must implement the nested listener. onCreateDialog then binds the views with
 * ButterKnife, and onDestroyView releases that binding. newInstance stores the launch activity
 * name in the fragment arguments.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalronix.piiics.R;

public class ConfirmExitWithoutSaveFragment extends DialogFragment {

    public static final String TAG = "com.dalronix.piiics.editor_print_v2.text.ConfirmExitWithoutSaveFragment";

    /**
     * Argument key under which newInstance stores the launch activity name.
     */
    public static final String EXTRA_PARAM_LAUNCH_ACTIVITY = "EXTRA_PARAM_LAUNCH_ACTIVITY";

    private          Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCloseDialog)
    Button   btnCloseDialog;
    @BindView(R.id.btnConfirmAction)
    Button   btnConfirmAction;

    /**
     * Assigned in onAttach from the host context; the click handlers still check it for null
     * before calling it.
     */
    private IOConfirmExitWithoutSaveFragmentListener mListener;

    public static ConfirmExitWithoutSaveFragment newInstance(String launchActivityName) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PARAM_LAUNCH_ACTIVITY, launchActivityName);
        ConfirmExitWithoutSaveFragment fragment = new ConfirmExitWithoutSaveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement the listener ends in a RuntimeException,
        // so a wrong host fails on attach rather than on the first tap.
        if(!(context instanceof IOConfirmExitWithoutSaveFragmentListener)){
            throw new RuntimeException(context.toString() + " must implement IODialogOpenLastCreationEditorV2FragmentListener");
        }else{
            this.mListener = (IOConfirmExitWithoutSaveFragmentListener)context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_close_without_saveing, null);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        AlertDialog builder = new AlertDialog.Builder(getContext()).setView(view).create();

        // The window is null-checked before use. A transparent background keeps the default dialog
        // frame from showing behind the custom layout.
        Window window = builder.getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return builder;
    }

    /**
     * The confirm button maps to onClickPositiveAction and the close button to
     * finishActivityFromDialog. Each does nothing if no listener is set.
     */
    @OnClick(R.id.btnConfirmAction)
    public void onClickClosePictureSelector(){
        if(mListener != null){
            mListener.onClickPositiveAction();
        }
    }

    @OnClick(R.id.btnCloseDialog)
    public void onClickCancel(){
        if(mListener != null){
            mListener.finishActivityFromDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on onCreateDialog having set unbinder; unbinding the same binding twice throws.
        unbinder.unbind();
    }

    public interface IOConfirmExitWithoutSaveFragmentListener {
        void onClickPositiveAction();
        void finishActivityFromDialog();
    }
}
