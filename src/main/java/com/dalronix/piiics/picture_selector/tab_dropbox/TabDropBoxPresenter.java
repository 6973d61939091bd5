/*
 * Loads Dropbox images for the picker tab and reports them to its view. checkPermission uses the
 * stored token, or one just returned by the Dropbox OAuth flow, and saves the latter. getAlbums
 * initialises the client, searches for .jpeg, .jpg and .png files and groups matches into albums
 * named after each file's parent folder. Every callback null-checks the view, since results arrive
 * asynchronously.
 */
package com.dalronix.piiics.picture_selector.tab_dropbox;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.SearchMatch;
import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.DropboxClientFactory;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabDropBoxPresenter extends BaseFragmentPresenter<TabDropBoxContract.View> implements TabDropBoxContract.Presenter {

  /**
   * Identifiers of assets already chosen, set by the fragment after construction; matching items
   * start selected and locked.
   */
  protected ArrayList<String> containedIds = new ArrayList<>();

  public TabDropBoxPresenter(TabDropBoxContract.View view) {
    super(view);
    createDisposable();
  }

  @Override
  public void checkPermission() {
    Single<Boolean> single = Single.just(repository.getDropboxToken())
        .map((s) -> {
          // An empty stored token means no saved login; a token from a just-finished OAuth flow is
          // saved so later checks skip this branch.
          if(s.isEmpty()){
            String accessToken = Auth.getOAuth2Token();
            if(accessToken != null) {
              repository.setDropboxToken(accessToken);
              return true;
            }
            else {
              return false;
            }
          } else {
            return true;
          }
        });

    addBackGroundDisposable(true, single.compose(RxUtils.ioToMainTransformerSingle()).subscribe((result) -> {
      if(view != null) {
        view.hideProgress();
        view.onHasPermissions(result);
      }
    }, (e) -> {
      Timber.e(e);
      if(view != null) {
        view.hideProgress();
      }
    }));
  }

  @Override
  public void getAlbums() {

    // Searches run only when zip subscribes, after client init below; errors other than an invalid
    // token become an empty list, so one failing extension does not block the rest.
    Single<List<SearchMatch>> fetchJPEG = Single.fromCallable(() -> {
      return DropboxClientFactory.searchAll("*.jpeg");
    }).onErrorResumeNext((e) -> {
      if(e instanceof InvalidAccessTokenException) {
        return Single.just(null);
      } else {
        return Single.just(new ArrayList<>());
      }
    });

    Single<List<SearchMatch>> fetchJPG = Single.fromCallable(() -> {
      return DropboxClientFactory.searchAll("*.jpg");
    }).onErrorResumeNext((e) -> {
      if(e instanceof InvalidAccessTokenException) {
        return Single.just(null);
      } else {
        return Single.just(new ArrayList<>());
      }
    });

    Single<List<SearchMatch>> fetchPNG = Single.fromCallable(() -> {
      return DropboxClientFactory.searchAll("*.png");
    }).onErrorResumeNext((e) -> {
      if(e instanceof InvalidAccessTokenException) {
        return Single.just(null);
      } else {
        return Single.just(new ArrayList<>());
      }
    });

    // flatMap makes client init precede the searches, since zip subscribes to them only after this
    // step emits.
    addBackGroundDisposable(true, () -> Single.just(repository.getDropboxToken()).flatMap(result -> {
      DropboxClientFactory.init(repository.getDropboxToken());
      return Single.just(result);
    }).flatMap(token -> Single.zip(fetchJPEG, fetchJPG, fetchPNG, (listJPEG, listJPG, listPNG) -> {
      List<SearchMatch> list = new ArrayList<>();

      if(listJPEG != null && listJPG != null && listPNG != null){
        list.addAll(listJPEG);
        list.addAll(listJPG);
        list.addAll(listPNG);
      } else {
        return null;
      }

      ArrayList<Album> albums = new ArrayList<>();
      for(SearchMatch match : list) {
        // Only file matches become items; folder or other metadata is skipped.
        if(match.getMetadata() instanceof FileMetadata) {
          FileMetadata metadata = ( FileMetadata ) match.getMetadata();
          RecyclerViewItem item = new RecyclerViewItem(metadata.getId(), metadata.getPathLower(), metadata.getPathLower(), RecyclerViewItem.AssetSource.Dropbox.getSource(), metadata.getClientModified().getTime());
          // An asset already in containedIds starts selected and cannot be deselected here.
          item.selected = containedIds.contains(item.identifier);
          item.canDeselect = !containedIds.contains(item.identifier);
          String[] splited = metadata.getPathLower().split("/");
          // Folder is the path's parent segment: "/trips/rome/a.jpg" splits into "", "trips",
          // "rome", "a.jpg", giving "rome"; "Root" applies only when the split yields one part or
          // none.
          String folder = splited.length <= 1 ? "Root" : splited[splited.length - 2];
          Timber.d(folder);
          Album album = new Album();
          album.name = folder;
          album.assets = new ArrayList<>();
          // Membership goes through Album.equals on the fresh album; when present, the item is
          // appended to every existing album whose name equals the folder.
          if(albums.contains(album)) {
            for(Album a : albums) {
              if(a.name.equals(folder)) {
                a.assets.add(item);
              }
            }
          } else {
            album.assets.add(item);
            albums.add(album);
          }
        }
      }

      return albums;
    })).compose(RxUtils.ioToMainTransformerSingle()).subscribe((albums) -> {
      Timber.d("Done block: !");
      if (view != null) {
        view.hideProgress();
        view.onLoadedAlbums(albums);
      }
    }, (e) -> {
      Timber.d("Error block: !");
      if (view != null) {
        view.onLoadedAlbums(null);
        view.hideProgress();
      }
      Timber.e(e);
    }));
  }

}
