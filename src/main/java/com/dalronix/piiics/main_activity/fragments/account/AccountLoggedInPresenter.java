/*
 * Reads the locally stored user for the signed-in account tab and passes it to the view once the
 * query completes.
 */
package com.dalronix.piiics.main_activity.fragments.account;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.utils.RxUtils;

import timber.log.Timber;

public class AccountLoggedInPresenter extends BaseFragmentPresenter<BaseTabContract.View> implements BaseTabContract.Presenter
{
    public AccountLoggedInPresenter(BaseTabContract.View view) {
        super(view);
        createDisposable();
    }

    @Override
    public void loadUserProfile() {
        // The subscription is registered with the base presenter; a failure is only logged, so the
        // view keeps whatever balance it last showed, and a view cleared before completion
        // receives nothing.
        addBackGroundDisposable(false, repository.getUserInfoLocal()
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(entity -> {
                    if (view != null) {
                        Timber.d("returned value");
                        view.onUserProfileUpdated(entity);
                    }
                }, throwable -> Timber.e(throwable)));
    }

    @Override
    public void geSponsorCode(IDataSource.LoadSingleDataCallback<String> callback) {
    }
}
