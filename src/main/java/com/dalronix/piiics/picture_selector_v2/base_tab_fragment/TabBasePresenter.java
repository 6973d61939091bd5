/*
 * Loads the creation selected by setIdCreation through the repository, reduces it to a sorted set
 * of the asset identifiers it contains, and passes both to the tab view while keeping that set in
 * containedIds.
 */
package com.dalronix.piiics.picture_selector_v2.base_tab_fragment;

import android.util.Pair;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.utils.RxUtils;

import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

public class TabBasePresenter<V extends TabBaseContract.View> extends BaseFragmentPresenter<V> implements TabBaseContract.Presenter {

    protected Set<String> containedIds = new TreeSet<>();
    /**
     * Read by loadCreation; it stays null unless setIdCreation is called first, and null is then
     * passed on to the repository.
     */
    private String idCreation = null;

    public TabBasePresenter(V view) {
        super(view);
    }

    public void setIdCreation(String idCreation) {
        this.idCreation = idCreation;
    }

    /**
     * Load creation object by given id
     */
    @Override
    public void loadCreation() {
        Timber.d("Load Creation with id: %s", idCreation);
        Timber.d("Load Creation");

        addBackGroundDisposableAndCheckNetwork(
                false,
                true,
                repository.getCreationBeanSingle(idCreation)
                        .map(bean -> {
                            // A TreeSet keeps the identifiers sorted and drops duplicates: photos
                            // holding assets a, b and b, c give the set {a, b, c}.
                            final Set<String> containedIds = new TreeSet<>();
                            // Collect the asset identifiers of all photos in the creation
                            for (CreationPhotoBean creationPhotoBean : bean.getCreationPhotos()) {
                                for (AssetBean assetBean : creationPhotoBean.getAssets()) {
                                    containedIds.add(assetBean.getIdentifier());
                                }
                            }
                            return new Pair<CreationBean, Set<String>>(bean, containedIds);
                        })
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                pair -> {
                                    // Without a view the result is dropped and containedIds is not
                                    // updated either; when stored, the set is the same instance
                                    // the view just received.
                                    if (view != null) {
                                        Timber.d("Load Creation: result");
                                        view.hideProgress();
                                        view.onLoadCreation(pair.first, pair.second);
                                        this.containedIds = pair.second;
                                    }
                                },
                                e -> {
                                    // On failure only the progress is hidden; onLoadCreation is
                                    // not called, so the tab does not reach getAlbums for this
                                    // load.
                                    Timber.e(e);
                                    if (view != null) {
                                        view.hideProgress();
                                    }
                                }
                        ));
    }
}
