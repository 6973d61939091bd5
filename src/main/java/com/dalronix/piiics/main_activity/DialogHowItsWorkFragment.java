/*
 * Dialog that shows one of three explanatory messages, chosen by an int constant passed in through
 * arguments. newInstance stores the HOWITWORK value in the bundle, onCreate reads it into
 * stringRes, and onCreateDialog sets the matching text on tvMessage. The button bound to
 * onNoButtonClick only closes the dialog.
 */
package com.dalronix.piiics.main_activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseDialogFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogHowItsWorkFragment extends BaseDialogFragment {

    private static final String EXTRA_PARAM_HOW_WORK = "EXTRA_PARAM_HOW_WORK";

    public static final String TAG = DialogHowItsWorkFragment.class.getName();

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * IntDef with SOURCE retention lets lint check that int arguments are one of these three
     * values; it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOWITWORK.SPONSOR_CODE, HOWITWORK.CREDIT, HOWITWORK.CHANGE_EMAIL})
    public @interface HOWITWORK {
        int SPONSOR_CODE = 0;
        int CREDIT = 1;
        int CHANGE_EMAIL = 2;
    }

    /**
     * Holds a HOWITWORK value rather than a resource id; with no arguments it stays 0, which is
     * SPONSOR_CODE.
     */
    private @HOWITWORK
    int stringRes = 0;

    public static DialogHowItsWorkFragment newInstance(@HOWITWORK int howItWork) {
        Bundle bundle = new Bundle();
        // Keeping the choice in arguments lets it survive recreation of the fragment, since
        // onCreate reads it back.
        bundle.putInt(EXTRA_PARAM_HOW_WORK,howItWork);
        DialogHowItsWorkFragment fragment = new DialogHowItsWorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            stringRes = getArguments().getInt(EXTRA_PARAM_HOW_WORK);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Any value other than 0 or 1 falls through to the else branch; for example, 2
        // (CHANGE_EMAIL) shows the contact-support text.
        if (stringRes == HOWITWORK.SPONSOR_CODE){
            tvMessage.setText(R.string.HOW_ITS_WORK_SPONSOR_CODE);
        } else if (stringRes == HOWITWORK.CREDIT){
            tvMessage.setText(R.string.HOW_ITS_WORK_CREDIT);

        } else {
            tvMessage.setText(R.string.PLEASE_CONTACT_SUPPORT_TO_CHANGE_EMAIL);

        }

        return dialog;
    }

    /**
     * Only dismisses; no result or callback is delivered to the host.
     */
    @OnClick(2131361978)
    public void onNoButtonClick(){
        dismiss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_how_its_work;
    }
}
