/*
 * Shows a confirmation dialog for one creation photo. The photo's id travels in the fragment
 * arguments. On Apply, the host activity, which must implement the nested listener, receives the
 * id before the dialog closes, and Cancel just closes the dialog.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseDialogFragment;

public class ApplyToAllDialogFragment extends BaseDialogFragment {

    public static final String TAG = ApplyToAllDialogFragment.class.getName();

    private static final String EXTRA_PARAM_CREATION_PHOTO_ID = "EXTRA_PARAM_CREATION_PHOTO_ID";

    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    private IODialogApplyToAllFragmentListener mListener;

    private long idCreationPhoto;

    public static ApplyToAllDialogFragment newInstance(long idCreationPhoto) {
        Bundle args = new Bundle();

        // Keeping the id in the arguments rather than only in a field lets it survive the fragment
        // being recreated.
        args.putLong(EXTRA_PARAM_CREATION_PHOTO_ID, idCreationPhoto);

        ApplyToAllDialogFragment fragment = new ApplyToAllDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws immediately, so the
        // wrong host is caught as soon as the dialog is attached.
        if (context instanceof IODialogApplyToAllFragmentListener) {
            mListener = (IODialogApplyToAllFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IODialogOpenLastCreationEditorV2FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the argument is missing, getLong returns 0.
        idCreationPhoto = getArguments().getLong(EXTRA_PARAM_CREATION_PHOTO_ID);
    }

    @OnClick(R.id.btnApply)
    public void onClickApply() {
        // The listener is called before dismiss, so it receives the id even though the dialog
        // closes right after.
        if (mListener != null) {
            mListener.onClickApplyToAllFromDialog(idCreationPhoto);
        }

        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        dismiss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_apply_to_all;
    }

    public interface IODialogApplyToAllFragmentListener {
        void onClickApplyToAllFromDialog(long idCreationPhoto);
    }
}
