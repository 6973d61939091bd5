/*
 * Loads Dropbox images for the picker tab. checkPermission resolves a token, taking a fresh OAuth
 * result when none is stored, and reports the outcome to the view. getAlbums initializes the
 * Dropbox client with the stored token and runs three file-extension searches whose results are
 * combined. It then groups the image files by parent folder into albums and delivers them on the
 * main thread. Both flows touch the view only while it is non-null, and both hide the progress
 * indicator when they finish.
 */
package com.dalronix.piiics.v2_picture_selector.tab_dropbox;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.SearchMatch;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.DropboxClientFactory;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBasePresenter_V3;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabDropBoxPresenter_V3
        extends TabBasePresenter_V3<TabDropBoxContract_V3.View>
        implements  TabDropBoxContract_V3.Presenter {

  public TabDropBoxPresenter_V3(TabDropBoxContract_V3.View view) {
    super(view);
    // Runs in the constructor, before checkPermission or getAlbums can register subscriptions
    // through addBackGroundDisposable.
    createDisposable();
  }

  @Override public void checkPermission() {
    addBackGroundDisposable(true,Single.just(repository.getDropboxToken())
            .map(token -> {
            // With no stored token, the method checks whether an OAuth flow has just returned a
            // token and stores it, so later calls take the else branch.
            if (token.isEmpty()) {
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
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(  (result) -> {
              if(view != null) {
                view.hideProgress();
                view.onHasPermissions(result);
              }
            }, e -> {
              Timber.e(e);
              if(view!=null) view.hideProgress();
            }));
  }

  @Override public void getAlbums() {
    // fromCallable defers each search until subscription, so none of the three runs until zip
    // subscribes to it inside flatMap, after the client has been initialized.
    Single<List<SearchMatch>> jpegFiles = Single.fromCallable(() -> {
    return DropboxClientFactory.searchAll("*.jpeg");
    }).onErrorResumeNext(t -> {
      // Only an invalid-token error maps to null; any other failure becomes an empty list, so one
      // failed search still lets the other extensions contribute.
      if (t instanceof InvalidAccessTokenException) {
        return Single.just(null);
      } else {
        return Single.just(new ArrayList<>());
      }
    });

    Single<List<SearchMatch>> jpgFiles = Single.fromCallable(() -> {
      return DropboxClientFactory.searchAll("*.jpg");
    }).onErrorResumeNext(t -> {
      if (t instanceof InvalidAccessTokenException) {
        return Single.just(null);
      } else {
        return Single.just(new ArrayList<>());
      }
    });

    Single<List<SearchMatch>> pngFiles = Single.fromCallable(() -> {
      return DropboxClientFactory.searchAll("*.png");
    }).onErrorResumeNext(t -> {
      if (t instanceof InvalidAccessTokenException) {
        return Single.just(null);
      } else {
        return Single.just(new ArrayList<>());
      }
    });

    addBackGroundDisposable(true,Single.just(repository.getDropboxToken())
            .map(token -> {
              // The client must be initialized before the deferred searches run, which is why this
              // step comes before the flatMap.
              DropboxClientFactory.init(repository.getDropboxToken());
              return token;
            })
            .flatMap( (token) -> {
              Single<List<Album>> result = Single.zip(jpegFiles
                      , jpgFiles
                      , pngFiles
                      , (f1,f2,f3) -> {
                        List<SearchMatch> allFiles = new ArrayList<>();
                        // A null from any search makes the whole result null instead of returning
                        // a partial album list.
                        if (f1 == null || f2 == null || f3 == null) return null;
                        String accessToken = repository.getDropboxToken();
                        allFiles.addAll(f1);
                        allFiles.addAll(f2);
                        allFiles.addAll(f3);

                        // Group the found files into albums named after their parent folder
                        List<Album> albums = new ArrayList<>();
                        for (SearchMatch match : allFiles) {
                          if (match.getMetadata() instanceof  FileMetadata) {
                            FileMetadata metadata = (FileMetadata)match.getMetadata();
                            RecyclerViewItem item = new RecyclerViewItem(
                                    metadata.getId(),
                                    metadata.getPathLower(),
                                    metadata.getPathLower(),
                                    RecyclerViewItem.AssetSource.Dropbox.getSource(),
                                    metadata.getClientModified().getTime());
                            item.setDropboxPreviewToken(accessToken);
                            // Items whose identifier is already in containedIds start selected and
                            // cannot be deselected; all other items start unselected and can be
                            // deselected.
                            item.selected = containedIds.contains(item.identifier);
                            item.canDeselect = !containedIds.contains(item.identifier);

                            String[] path = metadata.getPathLower().split("/");
                            String albumName;
                            // The album is the parent folder name, e.g. "/trip/a.jpg" splits to
                            // ["", "trip", "a.jpg"] and gives "trip"; a file at the root gives "Root".
                            if (path.length <= 2) {
                              albumName = "Root";
                            } else {
                              albumName = path[path.length - 2];
                            }
                            Timber.d(albumName);
                            Album album = new Album();
                            album.name = albumName;
                            album.assets = new ArrayList<>();
                            // The check relies on Album.equals against this new, empty album; when
                            // it matches, the item is added to every existing album with the same
                            // name, and the new album is discarded.
                            if (albums.contains(album)) {
                              for (Album a : albums) {
                                if (a.name.equals(albumName)) a.assets.add(item);
                              }
                            } else {
                              album.assets.add(item);
                              albums.add(album);
                            }
                          }
                        }
                        return albums;
                      });
              return result;
            })
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe( (albums) -> {
              Timber.d("Done block: !");
              if(view != null) {
                view.hideProgress();
                view.onLoadedAlbums(albums);
              }
            }, e -> {
              Timber.d("Error block: !");
              if(view!=null) {
                // A null list makes the fragment show its empty state instead of an album list.
                view.onLoadedAlbums(null);
                view.hideProgress();
              }
              Timber.e(e);
            }));
  }
}
