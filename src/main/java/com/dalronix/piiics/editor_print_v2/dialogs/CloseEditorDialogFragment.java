/*
 * Shows a close-editor confirmation whose OK button calls closeEditor on the host activity. The
 * host must implement the nested listener, or attaching throws.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseDialogFragment;

public class CloseEditorDialogFragment extends BaseDialogFragment {

    public static final String TAG = CloseEditorDialogFragment.class.getName();

    private IODialogCloseEditorFragmentListener mListener;

    public static CloseEditorDialogFragment newInstance() {
        Bundle args = new Bundle();

        // The arguments bundle is empty, so the dialog carries no state across recreation.
        CloseEditorDialogFragment fragment = new CloseEditorDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IODialogCloseEditorFragmentListener) {
            mListener = (IODialogCloseEditorFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IODialogOpenLastCreationEditorV2FragmentListener");
        }
    }

    @OnClick(R.id.btnOk)
    public void onClickClose() {
        // The dialog is not dismissed here, and what happens next is left to the listener.
        if (mListener != null) {
            mListener.closeEditor();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_dialog_close_editor;
    }

    public interface IODialogCloseEditorFragmentListener {
        void closeEditor();
    }
}
