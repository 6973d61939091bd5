/*
 * Loads Instagram photos for the tab's view and turns each API page into selectable
 * RecyclerViewItems. The token lives in the repository: checkPermission reports whether it is
 * non-empty, setInstagramToken stores it and tells the view, and getAlbums uses it to fetch a
 * page. Pages are chained through onLoadPhoto, which hands each page to the view and calls
 * getAlbums again while the response carries a next cursor, so one call loads every page before
 * progress is hidden. containedIds, set by the fragment, marks which items arrive pre-selected and
 * locked.
 */
package com.dalronix.piiics.picture_selector.tab_instagram;

import android.text.TextUtils;
import android.util.Pair;

import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.Data_V3;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.InstagramResponse_V3;
import com.dalronix.piiics.picture_selector.tab_instagram.module.NetworkModule;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabInstagramPresenter extends
        BaseFragmentPresenter<TabInstagramContract.View> implements TabInstagramContract.Presenter {

    /**
     * Ids of assets already chosen elsewhere; matching items come back selected with canDeselect
     * false. setContainedIds replaces this reference with the caller's list.
     */
    protected List<String> containedIds = new ArrayList<>();

    /**
     * Consumes one mapped page: the items go to the view first, then a non-empty cursor s requests
     * the next page, and only an empty or null cursor ends the chain by hiding progress. E.g.
     * three pages with cursors A, B and null give three onLoadPhoto calls on the view and one
     * hideProgress.
     */
    BiConsumer<List<RecyclerViewItem>, String> onLoadPhoto = (list, s) -> {
        if (view != null)
            view.onLoadPhoto(list);

        if (!TextUtils.isEmpty(s)) {
            getAlbums(s);
        } else {
            if (view != null)
                view.hideProgress();
        }
    };

    public TabInstagramPresenter(IRepositoryDataSource repository, TabInstagramContract.View view) {
        super(view);
        createDisposable();
    }

    public void setContainedIds(List<String> containedIds) {
        this.containedIds = containedIds;
    }

    @Override
    public void checkPermission() {
        // Reads the token through RxUtils.ioToMainTransformerSingle and tells the view whether it
        // is non-empty; errors are only logged, so the view then gets no answer.
        addBackGroundDisposableAndCheckNetwork(false, false, Single
                .fromCallable(() -> !repository.getInstagramAccessToken().isEmpty())
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe((Boolean b) -> {
                    if (view != null) {
                        view.onHasPermissions(b);
                    }
                }, Timber::e));
    }

    @Override
    public void setInstagramToken(String token) {
        addBackGroundDisposable(false, Completable
                .fromCallable(() -> {
                    repository.setInstagramAccessToken(token);
                    return Completable.complete();
                })
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> {
                    Timber.d("Token saved");
                    if (view != null) {
                        // The view starts fetching before the progress from the login dialog is
                        // hidden.
                        view.onSavedToken();
                        view.hideProgress();
                    }
                }, Timber::e));
    }

    @Override
    public void getAlbums(String nextMaxId) {

        addBackGroundDisposable(true,
                        Single.just(repository.getInstagramAccessToken())
                                .flatMap(s -> {
                                    // An empty token fails the chain, and the error handler turns
                                    // that into hideProgress and a log entry.
                                    if (TextUtils.isEmpty(s)) {
                                        return Single.error(new IllegalArgumentException("Token is empty"));
                                    }
                                    // A null or empty cursor requests the first page; otherwise
                                    // getMoreTagPhotos continues after nextMaxId.
                                    if (TextUtils.isEmpty(nextMaxId)) {
                                        return NetworkModule.getInstagramModule()
                                                .getInstagramAPI()
                                                .getTagPhotos(s);
                                    } else {
                                        return NetworkModule.getInstagramModule()
                                                .getInstagramAPI()
                                                .getMoreTagPhotos(s, nextMaxId);
                                    }
                                })
                                .map((Function<InstagramResponse_V3, Pair<List<RecyclerViewItem>, String>>) response -> {
                                    List<RecyclerViewItem> list = new ArrayList<>();

                                    for (Data_V3 d : response.getData()) {
                                        // A post without carousel media becomes one item keyed by
                                        // its id; a carousel becomes one item per entry, keyed by
                                        // d.getId() + i.
                                        if (d.getCarouselMedia().isEmpty()) {
                                            RecyclerViewItem ob = new RecyclerViewItem(d.getId(),
                                                    d.getImages().getStandardResolution().getUrl(),
                                                    d.getImages().getThumbnail().getUrl(),
                                                    RecyclerViewItem.AssetSource.Instagram.getSource(),
                                                    d.getCreatedTime());

                                            // An item already in containedIds comes back selected
                                            // and cannot be deselected; any other starts
                                            // unselected and can be toggled.
                                            ob.selected = containedIds.contains(ob.identifier);
                                            ob.canDeselect = !containedIds.contains(ob.identifier);

                                            list.add(ob);
                                        } else {
                                            for (int i = 0; i < d.getCarouselMedia().size(); i++) {
                                                // Carousel entries without images are skipped and
                                                // produce no item.
                                                if (d.getCarouselMedia().get(i).getImages() != null) {
                                                    RecyclerViewItem ob = new RecyclerViewItem(d.getId() + i,
                                                            d.getCarouselMedia().get(i).getImages().getStandardResolution().getUrl(),
                                                            d.getCarouselMedia().get(i).getImages().getThumbnail().getUrl(),
                                                            "Instagram",
                                                            d.getCreatedTime());

                                                    ob.selected = containedIds.contains(ob.identifier);
                                                    ob.canDeselect = !containedIds.contains(ob.identifier);

                                                    list.add(ob);
                                                }
                                            }
                                        }
                                    }
                                    // The next cursor is passed on only when pagination exists and
                                    // names a non-empty max id; otherwise null ends paging in
                                    // onLoadPhoto.
                                    String newNextMaxId = null;
                                    if (response.getPagination() != null
                                            && !TextUtils.isEmpty(response.getPagination().getNextMaxId())) {
                                        newNextMaxId = response.getPagination().getNextMaxId();
                                    }
                                    return new Pair<>(list, newNextMaxId);
                                })
                                .compose(RxUtils.ioToMainTransformerSingle())
                                .subscribe(response -> {
                                    // first holds the page's items and second the cursor for the
                                    // next request.
                                    onLoadPhoto.accept(response.first, response.second);
                                }, e -> {
                                    // A failed page hides progress and ends the chain; pages
                                    // already delivered stay in the view.
                                    if (view != null)
                                        view.hideProgress();
                                    Timber.e(e);
                                })
        );
    }
}
