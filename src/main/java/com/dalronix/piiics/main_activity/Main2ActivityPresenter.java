/*
 * Runs the main screen's logic around a cached copy of the local user. The constructor subscribes
 * to the repository's user stream, and getUserInfo loads a profile from the server or the local
 * store. Both feed changeUserStatus, which notifies the view only when the user id changes. Tab,
 * share, help and registration checks read that cached user. The other methods pass repository
 * data to the view: the GDPR flag, unread notification LiveData, a combined count of items ready
 * to order, and the id of the latest print draft that has items.
 */
package com.dalronix.piiics.main_activity;

import android.text.TextUtils;

import com.batch.android.Batch;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class Main2ActivityPresenter extends BaseActivityPresenter<Main2ActivityContract.View> implements Main2ActivityContract.Presenter {
    /**
     * Latest user from the stream or from getUserInfo; null until the first result, and read by
     * clickOnTab, clickShareMyCode and checkIfRegistrationCompleted.
     */
    private UserEntity userEntityTemp;
    private Flowable<UserEntity> userEntityFlowable;

    Main2ActivityPresenter(Main2ActivityContract.View view) {
        super(view);
        // Starting the subscription in the constructor lets the cache fill before tab or share
        // clicks arrive.
        setUserFlowable();
    }

    /**
     * Subscribes once for the presenter's life to the local user stream; each emission passes
     * through changeUserStatus, which keeps the latest user and calls back only for a new id.
     */
    private void setUserFlowable() {
        userEntityFlowable = repository.getUserInformationLocalFlowable();

        createDisposable();
        addBackGroundDisposableAndCheckNetwork(
                false,
                false,
                userEntityFlowable
                        .compose(RxUtils.ioToMainTransformerFlowable())
                        .subscribe(userEntity -> {
                            Timber.d("User_V3 info: %s", userEntity.toString());
                            changeUserStatus(userEntity);
                        }, e -> {
                            Timber.d("User_V3 info: error");
                            Timber.d(e);
                        })
        );
    }

    /**
     * An id of 0 means no user is logged in. The first emission always triggers a callback because
     * the cached user starts as null. A changed profile with the same id replaces the cached user
     * without a callback.
     */
    private void changeUserStatus(UserEntity userEntityTemp) {
        // Example: cached id 5 and a new emission with id 5 take the else branch; an emission with
        // id 7 takes this branch and reaches userLogined.
        if (this.userEntityTemp == null || this.userEntityTemp.getId() != userEntityTemp.getId()) {
            this.userEntityTemp = userEntityTemp;

            if (userEntityTemp.getId() != 0) {
                userLogined();
            } else {
                userLogout();
            }
        } else {
            this.userEntityTemp = userEntityTemp;
        }
    }

    private boolean isUserLoggined() {
        // False before the first user is cached, and false for id 0.
        return userEntityTemp != null && userEntityTemp.getId() != 0;
    }

    /**
     * on click Tab
     */
    @Override
    public void clickOnTab(int tabItemId) {
        if (view != null) {
            view.goToScreen(tabItemId, isUserLoggined());
        }
    }

    private void userLogout() {
        if (view != null) {
            view.onUserLogin();
        }
    }

    private void userLogined() {
        if (view != null) {
            view.onUserLogout();
        }
    }

    @Override
    public Single<UserEntity> getUserInfoLocal() {
        return repository.getUserInfoLocal();
    }

    @Override
    public void getUserInfo(boolean forceUpdate) {
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            // Example: with the last server fetch at time t and forceUpdate false, a call at t
            // plus 30 seconds gives false and reads the local copy; a call at t plus 61 seconds,
            // or any call with forceUpdate true, goes to the server.
            if (!forceUpdate && (repository.getLastTimeGetUserProfileFromServer() + 60000L) > System.currentTimeMillis()) {
                emitter.onSuccess(false);
            } else {
                emitter.onSuccess(true);
            }
        })
                .flatMap(fetchRemote -> {
                    // Both branches yield a UserEntity, so the observer below handles remote and
                    // local results the same way.
                    if (fetchRemote) {
                        return repository.getUserProfileRemote();
                    } else {
                        return repository.getUserInfoLocal();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter as soon as it starts,
                        // before any result arrives.
                        addBackGroundDisposableAndCheckNetwork(false, false, d);
                    }

                    @Override
                    public void onSuccess(UserEntity userEntity) {
                        // Batch is checked only for a logged-in user, since id 0 means no user.
                        if (userEntity.getId() != 0) {
                            Timber.d("Check if data in DB was updated");
                            String batchUserID = Batch.User.getIdentifier(PiiicsApplication.getInstance());

                            // Batch is set up again only when its identifier exists and differs
                            // from the user id as text; for example, a Batch identifier "12" with
                            // user id 15 triggers it, while a null identifier skips it.
                            if (batchUserID != null && !batchUserID.contentEquals(userEntity.getId() + "")) {
                                repository.initBatchNotifications(userEntity.getId() + "");
                            }
                        }

                        // Runs for id 0 as well, so a logout found here reaches the view the same
                        // way as one from the stream.
                        changeUserStatus(userEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IllegalStateException is logged at info level and anything else at error
                        // level; the cached user is left as it was.
                        if (e instanceof IllegalStateException) {
                            Timber.i(e);
                        } else {
                            Timber.e(e);
                        }
                    }
                });
    }

    @Override
    public void removeOldCreations() {
        repository.removeOldCreations();
    }

    @Override
    public void getUserGDPR() {
        if (view != null) {
            view.onLoadedUserGDPR(repository.isLoadedGDPR());
        }
    }

    @Override
    public void saveGDPRInfo() {
        // Stores the flag before the registration check, which runs only while a view is attached.
        repository.setLoadedGDPR(true);

        if (view != null) {
            checkIfRegistrationCompleted();
        }
    }

    @Override
    public void clickShareMyCode(IDataSource.LoadSingleDataCallback<String> callback) {
        // With no cached user the callback is never called, so the caller gets no answer.
        if (userEntityTemp != null) {
            callback.onDataLoaded(userEntityTemp.getSponsorCode());
        }
    }

    /**
     * Check user logined and resume go To help screen
     */
    public void getUserLogginedFlag() {
        if (view != null) {
            view.resumeGoToHelpScreen(isUserLoggined());
        }
    }

    @Override
    public void checkIfRegistrationCompleted() {
        // When nothing has been cached yet, the calling thread blocks until a new repository
        // stream gives its first user, and that user is cached through changeUserStatus.
        if (userEntityTemp == null) {
            if (view != null) {
                view.showProgress();
            }

            //wait for first event from flowable or get data from local db
            changeUserStatus(repository.getUserInformationLocalFlowable().blockingFirst());
        }

        // A logged-in user with an empty email has not finished registering; the view is told
        // whether that user has a social network set.
        if (userEntityTemp.getId() != 0 && TextUtils.isEmpty(userEntityTemp.getEmail())) {
            if (view != null) {
                view.needCompletedRegistration(!TextUtils.isEmpty(userEntityTemp.getSocialNetwork()));
            }
        } else {//already registered
            if (view != null) {
                view.hideProgress();
            }
        }
    }

    @Override
    public void getBatchCountOfUnreadNotificationsLiveData() {
        if (view != null) {
            view.showUnreadNotificationsLiveData(repository.getAllUnreadNotificationsLiveData());
        }
    }

    @Override
    public void checkIfProductsReadyForOrdering() {
        // Zips the album and print-creation queries, then adds box creations inside the zip
        // function; for example, 2 albums, 3 prints and 1 box give 6.
        repository.getAlbumsRxReadyToOrder()
                .zipWith(
                        repository.getGetPrintsCreationsReadyToOrderV2(),
                        (albums, creations) -> {
                            int allCount = 0;

                            if (!albums.isEmpty()) {
                                allCount += albums.size();
                            }
                            if (!creations.isEmpty()) {
                                allCount += creations.size();
                            }

                            // Blocks the zip's thread on a third query, so the box count is read
                            // only after both other sources have emitted.
                            List<CreationBeanKotlin> boxes = repository.getGetBoxCreationsReadyToOrderV2().blockingGet();
                            if (boxes.size() > 0) {
                                allCount += boxes.size();
                            }
                            return allCount;
                        }
                )
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        if (view != null) {
                            view.showCountProductsReadyForOrder(count);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showCountProductsReadyForOrder(0);
                        }
                        Timber.e(e);
                    }
                });
    }

    @Override
    public void updateUserBatchAttributes() {
        repository.updateUserBatchAttributes();
    }

    @Override
    public void findLastPrintCreation() {
        addBackGroundDisposableAndCheckNetwork(
                false,
                true,
                repository.getLastPrintDraft()
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(creation -> {
                            if (view != null) {
                                // A draft with no items opens nothing, and errors are ignored, so
                                // a failed lookup shows nothing.
                                if (!creation.getItems().isEmpty()) {
                                    view.findAndOpenLastPrintCreation(creation.getIdCreation());
                                }
                            }
                        }, e -> {})
        );
    }
}
