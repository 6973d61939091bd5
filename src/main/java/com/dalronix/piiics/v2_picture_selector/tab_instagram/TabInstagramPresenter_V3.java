/*
 * Backs the Instagram tab: it reads and writes the access token through the repository and fetches
 * photo pages from the Instagram API, with results delivered through RxUtils transformers. Each
 * response is flattened into RecyclerViewItems, marked against containedIds, and passed with its
 * cursor to onLoadPhoto. onLoadPhoto forwards the items to the view and requests the next page
 * while a cursor remains, so one getAlbums(null) call walks through every page. Subscriptions go
 * through the base class's disposable helpers, and each view call is guarded against a null view.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram;

import android.text.TextUtils;
import android.util.Pair;

import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBasePresenter_V3;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.Data_V3;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.module.NetworkModule_V3;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabInstagramPresenter_V3 extends TabBasePresenter_V3<TabInstagramContract_V3.View> implements TabInstagramContract_V3.Presenter {


    // Delivers a loaded page and keeps requesting pages while a next cursor exists
    BiConsumer<List<RecyclerViewItem>, String> onLoadPhoto = (recyclerViewItems, cursor) -> {
        // Each page is shown before the next request starts, so items appear page by page.
        if (view != null){
            view.onLoadPhoto(recyclerViewItems);
        }
        // A non-empty cursor chains another request; progress is hidden only after the last page.
        if (!TextUtils.isEmpty(cursor)){
            getAlbums(cursor);
        }else{
            if (view != null)
                view.hideProgress();
        }
    };

    public TabInstagramPresenter_V3(TabInstagramContract_V3.View view) {
        super(view);
        // Called in the constructor, before any of the methods below add a subscription.
        createDisposable();
    }

    @Override
    public void checkPermission() {
        // A non-empty stored token counts as permission, and the view then shows either the photos
        // or the login prompt.
        addBackGroundDisposableAndCheckNetwork(false, false,
        Single.fromCallable(() ->
                !repository.getInstagramAccessToken().isEmpty())
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(b -> {
            if (view != null) {
                view.onHasPermissions(b);
            }
        }, Timber::e));
    }

    @Override
    public void setInstagramToken(final String token) {
        // Completes once the token is written. onSavedToken starts the first page request before
        // hideProgress is called.
        addBackGroundDisposable(false, Completable.fromCallable(() -> {
            repository.setInstagramAccessToken(token);
            return Completable.complete();
        }).compose(RxUtils.ioToMainTransformerCompletable()).subscribe(() -> {
            Timber.d("Token saved");
            if (view != null) {
                view.onSavedToken();
                view.hideProgress();
            }
        }, Timber::e));
    }

    @Override
    public void getAlbums(String nextMaxId) {
    // The token is read when getAlbums is called, not on subscription, because Single.just takes a
    // value that is already computed.
    addBackGroundDisposable(true, Single.just(repository.getInstagramAccessToken())
                .flatMap(token -> {
                    // An empty token fails the chain, and the error handler below hides progress
                    // and logs it.
                    if (TextUtils.isEmpty(token)){
                        return Single.error(new IllegalArgumentException("Token is empty"));
                    }else{
                        if (TextUtils.isEmpty(nextMaxId)){
                            return NetworkModule_V3.getInstagramModule().getInstagramAPI().getTagPhotos(token);
                        }else{
                            return  NetworkModule_V3.getInstagramModule().getInstagramAPI().getMoreTagPhotos(token, nextMaxId);
                        }
                    }
                })
                .map(instagramResponse -> {
                    List<RecyclerViewItem> insItems = new ArrayList<>();
                    for (Data_V3 data : instagramResponse.getData()) {
                        // A post without carousel media becomes one item that uses the post's own
                        // id.
                        if (data.getCarouselMedia().isEmpty()) {
                            RecyclerViewItem item = new RecyclerViewItem(data.getId(),
                                    data.getImages().getStandardResolution().getUrl(),
                                    data.getImages().getThumbnail().getUrl(),
                                    RecyclerViewItem.AssetSource.Instagram.getSource(),
                                    data.getCreatedTime());
                            // Items whose identifier is already in containedIds start selected and
                            // cannot be deselected; all others start unselected and deselectable.
                            item.selected = containedIds.contains(item.identifier);
                            item.canDeselect = !containedIds.contains(item.identifier);
                            insItems.add(item);
                        } else {
                            // Each carousel entry with images becomes its own item, with an id
                            // built from the post id and the index i. Entries without images are
                            // skipped.
                            for (int i = 0; i < data.getCarouselMedia().size(); i++) {
                                if (data.getCarouselMedia().get(i).getImages() != null){
                                    RecyclerViewItem item = new RecyclerViewItem(data.getId() + i,
                                            data.getCarouselMedia().get(i).getImages().getStandardResolution().getUrl(),
                                            data.getCarouselMedia().get(i).getImages().getThumbnail().getUrl(),
                                            RecyclerViewItem.AssetSource.Instagram.getSource(),
                                            data.getCreatedTime());
                                    item.selected = containedIds.contains(item.identifier);
                                    item.canDeselect = !containedIds.contains(item.identifier);
                                    insItems.add(item);
                                }
                            }
                        }
                    }
                    // The cursor is null when pagination is missing or its next max id is empty,
                    // which ends the page chain in onLoadPhoto.
                    String paginationToken = (instagramResponse.getPagination() != null && !TextUtils.isEmpty(instagramResponse.getPagination().getNextMaxId()))? instagramResponse.getPagination().getNextMaxId() : null;
                    return new Pair<>(insItems, paginationToken);
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(bundle -> onLoadPhoto.accept(bundle.first, bundle.second), e -> {
                    if (view != null)
                        view.hideProgress();
                    Timber.e(e);
                }));
    }
}
