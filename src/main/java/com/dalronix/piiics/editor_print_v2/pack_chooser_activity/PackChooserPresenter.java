/*
 * Loads sticker or background categories from repository, turns each into a SourceDataItem, prices
 * it and marks it free or locked, then hands the list to the view. upgradePrint asks repository to
 * upgrade the creation and, on success, notifies the view through onPrintUpdated. Both
 * subscriptions are registered through addBackGroundDisposableAndCheckNetwork. Results reach the
 * view only while view is non-null.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import androidx.annotation.NonNull;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


public class PackChooserPresenter extends BaseActivityPresenter<PackChooserContract.View>
        implements PackChooserContract.Presenter {

    private boolean mSource;
    private boolean mIsAlbum;
    private boolean mIsDesignItem;

    public PackChooserPresenter(PackChooserContract.View view) {
        super(view);
    }

    @Override
    public void loadData(boolean source, boolean isAlum, boolean isDesignItem) {
        mSource = source;
        mIsAlbum = isAlum;
        mIsDesignItem = isDesignItem;

        // source picks both the repository query and its converter. Each branch yields a Single of
        // SourceDataItem lists, so the map step after it is shared.
        Disposable disposable = (source
                ? repository.getAllStickerCategories().compose(this::convertStickerData)
                : repository.getBackgroundCategories().compose(this::convertBackgroundData)
        ).map(items -> {
            // Album mode skips the price lookup and uses 0. Otherwise, the current price of the
            // paid design option is applied to every item.
            double upgradePrice = mIsAlbum ? 0
                    : repository
                    .getBasePriceReferenceByName(CreationOptionsEnum.PHOTOS_PAID_DESIGN.getServerName())
                    .getCurrentPrice();
            for (SourceDataItem item : items) {
                item.setUpgradePrice(upgradePrice);
                // A pack is free in album mode, for design items, or when its name is exactly
                // "Colors" or "Emojis". Example: in print mode for a non-design item, "Colors" is
                // free and "Animals" is locked.
                item.setDefaultFree((mIsAlbum
                        || item.getName().contentEquals("Colors")
                        || item.getName().contentEquals("Emojis")
                        || mIsDesignItem  ? true : false));
            }
            return items;
        })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(items -> {
                    // If view is null by the time the result arrives, the result is dropped and
                    // the progress is not hidden here.
                    if (view != null) {
                        view.onLoadData(items);
                        view.hideProgress();
                    }
                }, defaultErrorConsumer);
        addBackGroundDisposableAndCheckNetwork(false, true, disposable);
    }

    @NonNull
    private Single<List<SourceDataItem>> convertBackgroundData(Single<List<BackgroundCategoryBeanKotlin>> single) {
        return single.flatMap(kotlins -> {
            List<SourceDataItem> data = new ArrayList<>();
            for (BackgroundCategoryBeanKotlin kotlin : kotlins) {
                // count is the number of enabled backgrounds; for example, 5 entries with 3
                // enabled give 3. The item is built with the sticker flag false.
                int count = 0;
                for (BackgroundEntityKotlin backgroundEntity : kotlin.getList()) {
                    count += (backgroundEntity.isEnabled() ? 1 : 0);
                }
                data.add(new SourceDataItem(kotlin.getId(), kotlin.getName(),
                        count, false, kotlin.getCoverUrl()));
            }
            return Single.just(data);
        });
    }

    @NonNull
    private Single<List<SourceDataItem>> convertStickerData(Single<List<StickerCategoryBeanKotlin>> single) {
        return single.flatMap(kotlins -> {
            List<SourceDataItem> data = new ArrayList<>();
            for (StickerCategoryBeanKotlin kotlin : kotlins) {
                int count = 0;
                for (StickerEntityKotlin sticker : kotlin.getStickers()) {
                    count += (sticker.getEnabled() ? 1 : 0);
                }
                // Sticker rows take their id from getIdServer, unlike backgrounds, which use
                // getId. This id is what the sticker editors later receive.
                data.add(new SourceDataItem(kotlin.getIdServer(), kotlin.getName(),
                        count, true, kotlin.getCoverUrl()));
            }
            return Single.just(data);
        });
    }

    @Override
    public void upgradePrint(long idCreationPhoto, SourceDataItem dataItem) {
        // On success, the returned bean is ignored and only the tapped dataItem is passed back, so
        // the view can open that pack.
        Disposable disposable = repository.upgradePrintToDesign(idCreationPhoto)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(creationPhotoBean -> {
                    if (view != null) {
                        view.onPrintUpdated(dataItem);
                        view.hideProgress();
                    }
                }, defaultErrorConsumer);
        addBackGroundDisposableAndCheckNetwork(false, true, disposable);
    }

}
