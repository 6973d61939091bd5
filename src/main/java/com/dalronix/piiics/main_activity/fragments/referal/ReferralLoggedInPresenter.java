/*
 * Loads the current user's profile from the repository's local store and hands it to the view. It
 * keeps the last result so the sponsor code can be served later without another load, and
 * geSponsorCode answers only from that kept entity.
 */
package com.dalronix.piiics.main_activity.fragments.referal;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.utils.RxUtils;

import timber.log.Timber;

public class ReferralLoggedInPresenter extends BaseFragmentPresenter<BaseTabContract.View> implements BaseTabContract.Presenter {
    /**
     * Set only by a successful load while a view is attached; null until then.
     */
    private UserEntity userEntity;

    public ReferralLoggedInPresenter(BaseTabContract.View view) {
        super(view);
        createDisposable();
    }

    @Override
    public void loadUserProfile() {
        // Errors are only logged with Timber, so any entity cached earlier stays in place.
        addBackGroundDisposable(false, repository.getUserInfoLocal()
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(userEntity -> {
                    if (view != null) {
                        this.userEntity = userEntity;
                        view.onUserProfileUpdated(userEntity);
                    }
                }, Timber::e));
    }

    @Override
    public void geSponsorCode(IDataSource.LoadSingleDataCallback<String> callback) {
        // The profile may not have been loaded yet
        if (view != null && userEntity != null) {
            // When either value is null the callback is never called, not even through
            // onDataNotAvailable.
            callback.onDataLoaded(userEntity.getSponsorCode());
        }
    }
}
