/*
 * Loads the Instagram tab's data from the repository and the Instagram API on an IO thread and
 * delivers results to the view on the main thread. checkPermission reports whether a non-empty
 * token is stored, setInstagramToken stores one and notifies the view, and getAlbums fetches one
 * page of photos. Through onLoadPhoto each page asks for the next one with the returned max id
 * until no id is left, so one getAlbums(null) call loads every page in turn. Every subscription
 * goes to the base presenter's disposable tracking, set up by createDisposable in the constructor
 * before any request.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram;

import android.text.TextUtils;
import android.util.Pair;

import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBasePresenter;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.models.responce.Data_V3;
import com.dalronix.piiics.picture_selector_v2.tab_instagram.module.NetworkModule;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabInstagramPresenter extends TabBasePresenter<TabInstagramContract.View> implements TabInstagramContract.Presenter {

    public TabInstagramPresenter(TabInstagramContract.View view) {
        super(view);
        createDisposable();
    }

    /**
     * Hands each page to the view, then either requests the next page or, when the cursor is
     * empty, hides progress, so progress is hidden only after the last page.
     */
    BiConsumer<List<RecyclerViewItem>, String> onLoadPhoto = (albumList, nextMaxId) -> {
        if (view != null)
            view.onLoadPhoto(albumList);
        if (!TextUtils.isEmpty(nextMaxId)) {
            getAlbums(nextMaxId);
        } else {
            if (view != null) view.hideProgress();
        }
    };

    @Override
    public void checkPermission() {
        // The token is read on the IO thread, and any non-empty value counts as granted.
        Disposable subscribe = Single.fromCallable(() -> !repository.getInstagramAccessToken().isEmpty())
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(hasToken -> {
                    if (view != null)
                        view.onHasPermissions(hasToken);
                }, Timber::e);
        addBackGroundDisposableAndCheckNetwork(false, false, subscribe);
    }

    @Override
    public void setInstagramToken(final String token) {
        Disposable disposable = Completable.fromCallable(() -> {
            repository.setInstagramAccessToken(token);
            return Completable.complete();
        })
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> {
                    Timber.d("Token saved");
                    if (view != null) {
                        // onSavedToken starts the first page load before progress is hidden here;
                        // the page chain hides progress again when it ends.
                        view.onSavedToken();
                        view.hideProgress();
                    }
                }, Timber::e);
        addBackGroundDisposable(false, disposable);
    }

    @Override
    public void getAlbums(final String maxId) {
        // Single.just reads the token when getAlbums is called, on the caller's thread, not on the
        // IO scheduler applied further down.
        Disposable disposable = Single.just(repository.getInstagramAccessToken())
                .flatMap(accessToken -> {
                    if (TextUtils.isEmpty(accessToken)) {
                        // A missing token goes to the error handler, which only hides progress and
                        // logs.
                        return Single.error(new IllegalArgumentException("Token is empty"));
                    }
                    // A null or empty max id fetches the first page; otherwise the page after that
                    // id.
                    if (TextUtils.isEmpty(maxId)) {
                        return NetworkModule.getInstagramModule().getInstagramAPI().getTagPhotos(accessToken);
                    } else {
                        return NetworkModule.getInstagramModule().getInstagramAPI().getMoreTagPhotos(accessToken, maxId);
                    }
                })
                .map(response -> {
                    List<RecyclerViewItem> list = new ArrayList<>();
                    for (Data_V3 data : response.getData()) {
                        // A post with no carousel media becomes one item built from its own
                        // images.
                        if (data.getCarouselMedia().isEmpty()) {
                            RecyclerViewItem item = new RecyclerViewItem(data.getId(),
                                    data.getImages().getStandardResolution().getUrl(),
                                    data.getImages().getThumbnail().getUrl(),
                                    RecyclerViewItem.AssetSource.Instagram.getSource(),
                                    data.getCreatedTime());
                            // Items whose id is already in containedIds arrive selected and cannot
                            // be deselected; all others start unselected and deselectable.
                            item.selected = containedIds.contains(item.identifier);
                            item.canDeselect = !containedIds.contains(item.identifier);
                            list.add(item);
                        } else {
                            // carousel posts yield one item per image, id suffixed with its index
                            for (int i = 0; i < data.getCarouselMedia().size(); i++) {
                                // Carousel entries without images are skipped but still use up
                                // their index, so the suffixed ids can have gaps.
                                if (data.getCarouselMedia().get(i).getImages() != null) {
                                    RecyclerViewItem item = new RecyclerViewItem(data.getId() + i,
                                        data.getCarouselMedia().get(i).getImages().getStandardResolution().getUrl(),
                                        data.getCarouselMedia().get(i).getImages().getThumbnail().getUrl(),
                                        RecyclerViewItem.AssetSource.Instagram.getSource(),
                                        data.getCreatedTime());
                                    item.selected = containedIds.contains(item.identifier);
                                    item.canDeselect = !containedIds.contains(item.identifier);
                                    list.add(item);
                                }
                            }
                        }
                    }
                    String nextMaxId = null;
                    // A missing pagination block or empty next max id leaves the cursor null,
                    // which ends the page chain in onLoadPhoto.
                    if (response.getPagination() != null && !TextUtils.isEmpty(response.getPagination().getNextMaxId()))
                        nextMaxId = response.getPagination().getNextMaxId();
                    return new Pair<>(list, nextMaxId);
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(pair -> onLoadPhoto.accept(pair.first, pair.second), e -> {
                    if (view != null) {
                        view.hideProgress();
                    }
                    Timber.e(e);
                });
        addBackGroundDisposable(true, disposable);
    }
}
