/*
 * Fragment presenter that loads the creation by id and derives the set of source identifiers its
 * photos use, handing both to the view. setIdCreation must be called before loadCreation.
 */
package com.dalronix.piiics.v2_picture_selector.base_tab_fragment;

import android.util.Pair;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.utils.RxUtils;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

public class TabBasePresenter_V3<V extends TabBaseContract_V3.View> extends BaseFragmentPresenter<V> implements TabBaseContract_V3.Presenter {

    /**
     * Null until setIdCreation is called; loadCreation uses it as is.
     */
    private String idCreation = null;
    protected Set<String> containedIds = new TreeSet<>();

    public TabBasePresenter_V3(V view) {
        super(view);
    }

    public void setIdCreation(String idCreation) {
        this.idCreation = idCreation;
    }

    /**
     * Loads the creation and collects the source identifiers of its photos
     */

    @Override
    public void loadCreation() {
        Timber.d("Load Creation with id: %s", idCreation);

        Timber.d("Load Creation");

        addBackGroundDisposableAndCheckNetwork(false, true,
                repository.getCreationBeanSingleV2(idCreation)
                .map(creation -> {

                    // The TreeSet drops duplicate identifiers and keeps them sorted; for example,
                    // items holding b, a and b give {a, b}.
                    final Set<String> containedIds = new TreeSet<>();

                    for (CreationItemBeanKotlin item : creation.getItems()) {

                        List<ItemAssetBeanKotlin> selectedPhotos = item.getPhotoItems();

                        for (ItemAssetBeanKotlin photo : selectedPhotos) {
                            containedIds.add(photo.getSourceIdentifier());
                        }
                    }

                    // The Pair carries both the creation and the identifier set through the
                    // transformer to the subscriber.
                    return new Pair<>(creation, containedIds);
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(data -> {
                    if (view != null) {

                        Timber.d("Load Creation: result");

                        view.hideProgress();
                        view.onLoadCreation(data.first, data.second);

                        // The presenter keeps the same set it handed to the view, but stores it
                        // only when a view is attached.
                        containedIds = data.second;
                    }
                }, err -> {
                    Timber.e(err);

                    // On failure the progress indicator is still hidden, so the view is not left
                    // waiting.
                    if (view != null) {
                        view.hideProgress();
                    }
                }));
    }
}
