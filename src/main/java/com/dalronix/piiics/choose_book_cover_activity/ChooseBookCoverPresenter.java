/*
 * Looks up the hard cover base price in the repository by its server name and passes it to the
 * view on the main thread. Errors are only logged.
 */
package com.dalronix.piiics.choose_book_cover_activity;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class ChooseBookCoverPresenter extends BaseActivityPresenter<ChooseBookCoverContract.View>
        implements ChooseBookCoverContract.Presenter {

    public ChooseBookCoverPresenter(ChooseBookCoverContract.View view) {
        super(view);
    }

    @Override
    public void loadHardBookCover() {
        // `Single.just` takes a value that is already computed, so the repository lookup runs on
        // the calling thread when this line executes. The transformer schedules only the emission
        // and the subscriber.
        Disposable disposable = Single
                .just(repository.getBasePriceReferenceByName(CreationOptionsEnum.ALBUM_HARD_COVER.getServerName()))
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(result -> {
                    // Skips the update if the view has detached before the result arrives.
                    if (view != null) {
                        view.onLoadHardBookCover((float) result.getCurrentPrice(), (float) result.getCurrentPrice());
                    }
                }, e -> {
                    // A failed lookup leaves the price text as it was; the view is not told.
                    Timber.e(e);
                });
        addBackGroundDisposableAndCheckNetwork(true, false, disposable);
    }
}
