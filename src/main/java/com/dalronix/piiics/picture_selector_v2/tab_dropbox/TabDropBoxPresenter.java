/*
 * Connects the Dropbox tab to a stored access token and to Dropbox file search. checkPermission
 * reads the saved token, falls back to the result of a just-finished OAuth flow and stores it,
 * then reports whether a token exists. getAlbums initialises the Dropbox client, runs three
 * searches by image extension, zips them into one list and groups the file matches into albums
 * named after each file's parent folder. Items whose ids are already in containedIds are marked
 * selected and locked. Both results reach the view only when it is non-null, and each subscription
 * goes to addBackGroundDisposable.
 */
package com.dalronix.piiics.picture_selector_v2.tab_dropbox;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.SearchMatch;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBasePresenter;
import com.dalronix.piiics.utils.DropboxClientFactory;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabDropBoxPresenter extends TabBasePresenter<TabDropBoxContract.View> implements TabDropBoxContract.Presenter {


    public TabDropBoxPresenter(TabDropBoxContract.View view) {
        super(view);
        // Runs before either public method can hand a subscription to addBackGroundDisposable.
        createDisposable();
    }

    @Override
    public void checkPermission() {

        // Single.just evaluates its argument right away, so the stored token is read on the
        // calling thread when checkPermission is invoked, not when the chain is subscribed.
        Single<Boolean> getAlreadyConnectedToDropbox = Single.just(repository.getDropboxToken())
                .map(dropboxAccessToken -> {
                    // An empty stored token means there is no saved login. Auth.getOAuth2Token
                    // yields the token of a just-completed Dropbox OAuth flow, or null if there is
                    // none. A non-null token is stored, so later checks take the else branch.
                    if (dropboxAccessToken.isEmpty()) {
                        String accessToken = Auth.getOAuth2Token();
                        if (accessToken != null) {
                            repository.setDropboxToken(accessToken);
                            return true;
                        }
                        return false;
                    } else {
                        return true;
                    }
                })
                .compose(RxUtils.ioToMainTransformerSingle());

        addBackGroundDisposable(true, getAlreadyConnectedToDropbox
                .subscribe(isConnected -> {
                    if (view != null) {
                        view.hideProgress();
                        view.onHasPermissions(isConnected);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    if (view != null) {
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void getAlbums() {
        // Any error other than InvalidAccessTokenException is replaced by an empty list, so a
        // failed search contributes nothing instead of failing the whole zip.
        Single<List<SearchMatch>> searchMatches = Single.fromCallable(
                () -> DropboxClientFactory.searchAll("*.jpeg"))
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof InvalidAccessTokenException) {
                        return Single.just(null);
                    } else {
                        return Single.just(new ArrayList<>());
                    }

                });
        // Same error mapping as the jpeg search, here for files matching *.jpg.
        Single<List<SearchMatch>> searchMatches2 = Single.fromCallable(
                () -> DropboxClientFactory.searchAll("*.jpg"))
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof InvalidAccessTokenException) {
                        return Single.just(null);
                    } else {
                        return Single.just(new ArrayList<>());
                    }
                });

        // Same error mapping again, for files matching *.png.
        Single<List<SearchMatch>> searchMatches3 = Single.fromCallable(
                () -> DropboxClientFactory.searchAll("*.png"))
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof InvalidAccessTokenException) {
                        return Single.just(null);
                    } else {
                        return Single.just(new ArrayList<>());
                    }
                });

        // The token is read when getAlbums is called, and DropboxClientFactory.init runs before
        // flatMap subscribes to the three searches, so the client is set up before any searchAll
        // call.
        addBackGroundDisposable(true, Single.just(repository.getDropboxToken())
                .map(accessToken -> {
                    DropboxClientFactory.init(repository.getDropboxToken());
                    return accessToken;
                }).flatMap(s -> Single.zip(searchMatches, searchMatches2, searchMatches3, (list, list2, list3) -> {
                    List<Album> folders = new ArrayList<>();
                    List<SearchMatch> finishList = new ArrayList<>();
                    // Albums are built only when all three lists are present. They are
                    // concatenated in jpeg, jpg, png order, and that order decides which album is
                    // created first.
                    if (list != null && list2 != null && list3 != null) {
                        String dropboxAccessToken = repository.getDropboxToken();
                        finishList.addAll(list);
                        finishList.addAll(list2);
                        finishList.addAll(list3);

                        for (SearchMatch item : finishList) {
                            // Only file matches become items; folder and other metadata kinds are
                            // skipped.
                            if (item.getMetadata() instanceof FileMetadata) {
                                FileMetadata metadata = (FileMetadata) item.getMetadata();
                                // The lower-cased path fills both the second and third constructor
                                // arguments, and the client-modified time in milliseconds fills
                                // the last.
                                RecyclerViewItem newItem = new RecyclerViewItem(metadata.getId(), metadata.getPathLower(),
                                        metadata.getPathLower(), RecyclerViewItem.AssetSource.Dropbox.getSource(),
                                        metadata.getClientModified().getTime());

                                newItem.setDropboxPreviewToken(dropboxAccessToken);
                                // An item already in containedIds starts selected and cannot be
                                // deselected; any other item starts unselected and can be
                                // deselected.
                                newItem.selected = containedIds.contains(newItem.identifier);
                                newItem.canDeselect = !containedIds.contains(newItem.identifier);

                                String nameFolder = "";
                                // The album name is the path segment before the file name: for
                                // /trips/beach/a.jpg the split gives "", "trips", "beach",
                                // "a.jpg", so the name is beach. Root is used only when the split
                                // yields at most one element.
                                String[] split = metadata.getPathLower().split("/");
                                if (split.length <= 1) {
                                    nameFolder = "Root";
                                } else {
                                    nameFolder = split[split.length - 2];
                                }

                                Timber.d(nameFolder);

                                Album album = new Album();
                                album.name = nameFolder;
                                album.assets = new ArrayList<>();

                                // The lookup depends on Album equality with this probe album. On a
                                // match, the item is added to every existing album with the same
                                // name; otherwise the probe album, holding just this item, is
                                // appended.
                                if (folders.contains(album)) {
                                    for (Album folder : folders) {
                                        if (folder.name.equals(nameFolder)) {
                                            folder.assets.add(newItem);
                                        }
                                    }
                                } else {
                                    album.assets.add(newItem);
                                    folders.add(album);
                                }
                            }
                        }

                        return folders;
                    } else {
                        return null;
                    }
                })
        )
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(
                        albums -> {
                            Timber.d("Done block: !");
                            if (view != null) {
                                view.hideProgress();
                                view.onLoadedAlbums(albums);
                            }
                        },
                        throwable -> {
                            // On error the view still receives onLoadedAlbums(null), so it leaves
                            // the loading state and can show its empty state.
                            Timber.d("Error block: !");
                            if (view != null) {
                                view.onLoadedAlbums(null);
                                view.hideProgress();
                            }
                            Timber.e(throwable);
                        }));
    }
}
