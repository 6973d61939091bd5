/*
 * Declares what the main screen can be asked to do: show or hide a loader, move to other screens,
 * open dialogs for a product or its last creation, and read the locally stored user as an RxJava
 * Single.
 */
package com.dalronix.piiics.main_activity;

import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.v2_kotlin.Product;

import io.reactivex.Single;

public interface IOMain2Activity {
    void showLoader();

    void hideLoader();

    void gotoFamilyActivity(Product product);

    @Deprecated
    void setToolBarTitle(String title);

    void gotoLoginActivity();

    void goToMyInfoActivity();

    void goToMyOrdersActivity();

    void goToHelpActivity();

    void clickShareMyCode();

    void goToSettingsActivity();

    void onButtonMoreInfoClick();

    void showDialogHowDoesItsWork(int count);

    Single<UserEntity> getUserInfoLocal();

    void goToHomeScreen();

    void openDialogOpenLastCreationV2(Product product, String idCreation);
}
