/*
 * Dialog offering to reopen the last creation, start a new one, or cancel. newInstance puts the
 * product type and creation id into arguments, onCreate reads them back, and the button handlers
 * call the host activity through the listener interface required in onAttach. Open and New dismiss
 * only when a listener is attached, while Cancel always dismisses.
 */
package com.dalronix.piiics.main_activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseDialogFragment;

public class DialogOpenLastCreationEditorV2 extends BaseDialogFragment {

    public static final String TAG = DialogOpenLastCreationEditorV2.class.getName();

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_PARAM_PRODUCT_TYPE = "EXTRA_PARAM_PRODUCT_TYPE";
    public static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";



    public static DialogOpenLastCreationEditorV2 newInstance(String type, String idCreation) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PARAM_PRODUCT_TYPE, type);
        bundle.putString(EXTRA_PARAM_ID_CREATION, idCreation);
        DialogOpenLastCreationEditorV2 fragment = new DialogOpenLastCreationEditorV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String productType;

    private String idCreation;

    @BindView(R.id.btnOpen)
    Button btnOpen;
    @BindView(R.id.btnNew)
    Button btnNew;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    private IODialogOpenLastCreationEditorV2FragmentListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws.
        if (context instanceof IODialogOpenLastCreationEditorV2FragmentListener) {
            mListener = (IODialogOpenLastCreationEditorV2FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IODialogOpenLastCreationEditorV2FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null.
        if (getArguments() != null){
            productType = getArguments().getString(EXTRA_PARAM_PRODUCT_TYPE);
            idCreation = getArguments().getString(EXTRA_PARAM_ID_CREATION);
        }

    }

    @OnClick(R.id.btnOpen)
    public void onClickOpenCreation(){
        if (mListener != null){
            // Only the exact string "PRINT" opens a print creation, using idCreation; any other
            // type opens the last album creation, which takes no id.
            if(productType.contentEquals("PRINT")){
                mListener.openLastPrintCreation(idCreation);
            }else{
                mListener.openLastAlbumCreation();
            }
            dismiss();
        }
    }

    @OnClick(R.id.btnNew)
    public void onClickNewCreation(){
        if (mListener != null){
            // The product type is passed on so that the host can start a new creation of the same
            // kind.
            mListener.createNewCreationDialog(productType);
            dismiss();
        }
    }

    @OnClick(R.id.btnCancel)
    public void onClickDismiss(){
        dismiss();
    }



    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_open_last_creation;
    }

    /**
     * Callbacks the host activity provides; openLastPrintCreation is the only one given a creation
     * id.
     */
    public interface IODialogOpenLastCreationEditorV2FragmentListener{
        void openLastAlbumCreation();
        void openLastPrintCreation(String idCreation);
        void createNewCreationDialog(String productType);
    }
}
