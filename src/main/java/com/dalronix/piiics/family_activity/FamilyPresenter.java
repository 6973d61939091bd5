/*
 * Builds the price labels for the print and photo-book panels from the locally stored user, and
 * records which print design a creation uses. Each price method builds a list of three strings
 * (first price, second price, free count), which the subscriber unpacks by index into a view
 * callback. The values depend on whether the user id is 0 and on how many free items the user
 * holds. An empty first entry makes the view show a free label instead. setDesignPricePlan edits
 * and saves the creation, then calls goToProductPage.
 */
package com.dalronix.piiics.family_activity;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FamilyPresenter extends BaseActivityPresenter<FamilyContract.View>
        implements FamilyContract.Presenter {

    /**
     * FamilyActivity turns an empty first price into a FREE_WITH_NUMBER label.
     */
    private final String emptyString = "";

    FamilyPresenter(FamilyContract.View view) {
        super(view);
    }

    @Override
    public void setPricePrint() {
        addBackGroundDisposableAndCheckNetwork(false, true, () -> repository.getUserInfoLocal()
                .map(userEntity -> {
                    List<String> prices = new ArrayList<>();
                    // User id 0 takes a fixed branch: the square print shows as free with a count
                    // of 50, and only the paid-design price is looked up.
                    if (userEntity.getId() == 0) {
                        prices.add(emptyString);
                        // Each label is the current price in Java's default string form, followed
                        // by Utils.getSymbol().
                        prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.PHOTOS_PAID_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                        prices.add("50");
                    } else {
                        // Free prints are bonus plus available. For example, 3 + 2 gives countFree
                        // 5, and the list becomes "", the paid price, and "5". With 0 free prints,
                        // both real prices are shown.
                        int countFree = userEntity.getPrintBonus() + userEntity.getPrintAvailable();
                        if (countFree == 0) {
                            prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.PHOTOS_FREE_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                            prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.PHOTOS_PAID_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                            // countFree is 0 here. The view uses the count only for an empty
                            // price, and neither price is empty in this branch.
                            prices.add(String.valueOf(countFree));
                        } else {
                            prices.add(emptyString);
                            prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.PHOTOS_PAID_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                            prices.add(String.valueOf(countFree));
                        }
                    }
                    return prices;
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(strings -> {
                            if (view != null) {
                                // Every branch adds exactly three entries, so get(0) to get(2)
                                // stay in range.
                                view.onLoadedPricePrint(strings.get(0), strings.get(1), strings.get(2));
                            }
                        },
                        Timber::e
                ));
    }

    @Override
    public void setPriceAlbum() {
        addBackGroundDisposableAndCheckNetwork(false,true,()->repository.getUserInfoLocal()
                .map(userEntity -> {
                    List<String> prices = new ArrayList<>();
                    // User id 0 shows the soft book as free with a fixed count of 1.
                    if (userEntity.getId() == 0) {
                        prices.add(emptyString);
                        prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.ALBUM_PAID_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                        prices.add("1");
                    } else {
                        // With no free books, the second label is the free-design price plus the
                        // paid-design price, formatted by Utils.getStringValueForPrice. For
                        // example, 20 + 10 formats 30.0. No symbol is appended here.
                        int countFree = userEntity.getBookAvailable() + userEntity.getBookBonus();
                        if (countFree == 0) {
                            prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.ALBUM_FREE_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                            double priceTotal = repository.getBasePriceReferenceByName(CreationOptionsEnum.ALBUM_FREE_DESIGN.getServerName()).getCurrentPrice()
                                    + repository.getBasePriceReferenceByName(CreationOptionsEnum.ALBUM_PAID_DESIGN.getServerName()).getCurrentPrice();
                            prices.add(String.format("%s", Utils.getStringValueForPrice(priceTotal)));
                            prices.add(String.valueOf(countFree));
                        } else {
                            prices.add(emptyString);
                            prices.add(repository.getBasePriceReferenceByName(CreationOptionsEnum.ALBUM_PAID_DESIGN.getServerName()).getCurrentPrice() + Utils.getSymbol());
                            prices.add(String.valueOf(countFree));
                        }
                    }
                    return prices;
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(strings -> {
                            if (view != null) {
                                view.onLoadedPriceAlbum(strings.get(0), strings.get(1), strings.get(2));
                            }
                        },
                        throwable -> Timber.d("Error")
                ));
    }

    @Override
    public void setDesignPricePlan(CreationOptionsEnum productFormat, String idCreation) {
        addBackGroundDisposableAndCheckNetwork(false, true,repository.getCreationBeanSingle(idCreation)
                .flatMapCompletable(creationBean -> {
                    // PHOTOS_FREE_DESIGN sets both the base and the max format to square. Any
                    // other value sets a multi-format base with standard as the max format.
                    creationBean.setBasePhotoFormat(
                            productFormat == CreationOptionsEnum.PHOTOS_FREE_DESIGN
                                    ? CreationOptionsEnum.PHOTOS_SQUARE
                                    : CreationOptionsEnum.PHOTOS_MULTI_FORMAT
                    );
                    creationBean.setMaxFormat(
                            productFormat == CreationOptionsEnum.PHOTOS_FREE_DESIGN
                                    ? CreationOptionsEnum.PHOTOS_SQUARE
                                    : CreationOptionsEnum.PHOTOS_STANDARD
                    );
                    creationBean.setDesignMode(productFormat);
                    // The update runs inside the lambda before Completable.complete() is returned,
                    // so completion and the goToProductPage call come after it.
                    repository.updateCreation(creationBean);
                    return Completable.complete();
                })
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(
                        () -> view.goToProductPage(productFormat.name(), idCreation),
                        Timber::e
                ));
    }
}
