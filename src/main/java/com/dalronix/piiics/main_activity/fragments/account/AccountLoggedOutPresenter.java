/*
 * Presenter for the signed-out account tab; it calls createDisposable in its constructor as the
 * signed-in presenter does, but loadUserProfile and geSponsorCode return without acting, so no
 * data reaches the view.
 */
package com.dalronix.piiics.main_activity.fragments.account;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;

public class AccountLoggedOutPresenter extends BaseFragmentPresenter<BaseTabContract.View> implements BaseTabContract.Presenter
{
    public AccountLoggedOutPresenter(BaseTabContract.View view) {
        super(view);
        createDisposable();
    }

    @Override
    public void geSponsorCode(IDataSource.LoadSingleDataCallback<String> callback) {
    }

    @Override
    public void loadUserProfile() {
    }
}
