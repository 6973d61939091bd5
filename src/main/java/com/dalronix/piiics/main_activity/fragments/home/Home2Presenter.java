/*
 * Home tab presenter that runs repository queries as RxJava Singles, moving the work to an IO
 * thread and the results to the main thread before reporting to the view. loadUserProfile forwards
 * the local user to the view. findLastPrintCreation chooses between offering the latest print
 * draft and opening the prints page. Both subscriptions are handed to base-class helpers rather
 * than held here.
 */
package com.dalronix.piiics.main_activity.fragments.home;

import androidx.room.EmptyResultSetException;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.v2_kotlin.Product;

import io.reactivex.Single;

import timber.log.Timber;

public class Home2Presenter extends BaseFragmentPresenter<Home2Contract.View>
        implements Home2Contract.Presenter {

    private Single<UserEntity> userEntitySingle;

    Home2Presenter(Home2Contract.View view) {
        super(view);
    }

    @Override
    public void geSponsorCode(IDataSource.LoadSingleDataCallback<String> callback) {
        // not implemented yet
    }

    @Override
    public void loadUserProfile() {
        // The Single is kept in a field, but each call replaces it with a fresh query.
        userEntitySingle = repository.getUserInfoLocal();

        addBackGroundDisposable(false,
                userEntitySingle
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                userEntity -> {
                                    // Results arrive asynchronously, so the view is checked again
                                    // before use; errors are only logged.
                                    if (view != null) {
                                        view.onUserProfileUpdated(userEntity);
                                    }
                                },
                                e -> {
                                    Timber.e(e);
                                }
                        )
        );
    }

    @Override
    public void findLastPrintCreation() {
        addBackGroundDisposableAndCheckNetwork(false, true,
                repository.getLastPrintDraft()
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                creationBeanKotlin -> {
                                    if (view != null) {
                                        // A draft with at least one item is offered for reopening
                                        // under its creation id; an empty draft goes straight to
                                        // the prints page.
                                        if (!creationBeanKotlin.getItems().isEmpty()) {
                                            view.showDialogOpenCreationV2(Product.PRINT, creationBeanKotlin.getIdCreation());
                                        } else {
                                            view.goToProductPage(Product.PRINT);
                                        }
                                    }
                                },
                                t -> {
                                    if (view != null) {
                                        // Room's EmptyResultSetException means no draft row
                                        // exists, and that case is handled like an empty draft.
                                        // Any other error is only logged, and the user stays on
                                        // the home screen.
                                        if (t instanceof EmptyResultSetException) {
                                            view.goToProductPage(Product.PRINT);
                                        }
                                        else {
                                            Timber.e(t);
                                        }
                                    }
                                }
                        )
        );
    }
}
