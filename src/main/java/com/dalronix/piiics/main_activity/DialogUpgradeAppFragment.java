package com.dalronix.piiics.main_activity;

import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin;

/**
 * The upgrade dialog under the name its ButterKnife binding was made for; the dialog is
 * {@link UpgradeAppDialogFragmentKotlin}. Each button runs its action, if set, before dismissing.
 */
public class DialogUpgradeAppFragment extends UpgradeAppDialogFragmentKotlin {

    /**
     * A null action only dismisses; the action runs first, while the dialog is still shown.
     */
    void onNoButtonClick() {
        if (getActionNegative() != null) {
            getActionNegative().invoke();
        }
        dismiss();
    }

    void onYesButtonClick() {
        if (getActionPositive() != null) {
            getActionPositive().invoke();
        }
        dismiss();
    }
}
