/*
 * Dialog fragment that shows the dialog_progress layout, handed to the base class through
 * getLayoutResource, and closes itself when its yes button is clicked.
 */
package com.dalronix.piiics.dialogs;

import android.os.Bundle;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseDialogFragment;

public class DialogProgressFragment extends BaseDialogFragment {

    public static final String TAG = DialogProgressFragment.class.getName();


    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * is the factory used for creation.
     */
    public DialogProgressFragment() {}

    public static DialogProgressFragment newInstance(String msg) {
        Bundle bundle = new Bundle();

        DialogProgressFragment fragment = new DialogProgressFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_progress;
    }

    /**
     * The generated binding class finds this button and calls this method from a debounced click
     * listener.
     */
    @OnClick(R.id.dialog_btn_yes)
    public void onYesButtonClick() {
        dismiss();
    }

}
