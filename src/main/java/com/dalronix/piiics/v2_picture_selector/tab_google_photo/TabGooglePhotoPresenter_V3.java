/*
 * Loads a user's Google Photos library into the picture selector, handling the OAuth tokens it
 * needs along the way. getAlbums first gets a usable access token through getAccessToken, which
 * either exchanges the stored server auth code, refreshes an expired token, or reuses the cached
 * one. It then opens a PhotosLibraryClient, runs a photo-only search and keeps the paged response,
 * its iterator and the client in fields. getMorePhoto then drains that iterator in batches of up
 * to 50, one batch after another, handing the first batch to the view as a new album and later
 * ones as additions to it.
 */
package com.dalronix.piiics.v2_picture_selector.tab_google_photo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.UserCredentials;
import com.google.photos.library.v1.PhotosLibraryClient;
import com.google.photos.library.v1.PhotosLibrarySettings;
import com.google.photos.library.v1.internal.InternalPhotosLibraryClient.SearchMediaItemsPagedResponse;
import com.google.photos.library.v1.proto.Filters;
import com.google.photos.library.v1.proto.MediaTypeFilter;
import com.google.photos.types.proto.MediaItem;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBasePresenter_V3;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TabGooglePhotoPresenter_V3 extends TabBasePresenter_V3<TabGooglePhotoContract_V3.View>
    implements TabGooglePhotoContract_V3.Presenter {

  /**
   * Set together with iterator and photosLibraryClient in getAlbums' success handler; getMorePhoto
   * reads iterator, so it must run only after that handler has assigned it.
   */
  private SearchMediaItemsPagedResponse response;
  private PhotosLibraryClient photosLibraryClient;
  private Iterator<MediaItem> iterator;
  /**
   * Counts batches delivered while the view was present; compared with FIRST_ITERATION to choose
   * between onLoadAlbums and onLoadMoreInAlbum.
   */
  private int iteration = 0;
  private int FIRST_ITERATION = 1;
  private int COUNT_IMAGE_PER_PAGE = 50;

  TabGooglePhotoPresenter_V3(TabGooglePhotoContract_V3.View view) {
    super(view);
    createDisposable();
  }

  /**
   * Shuts the Photos client down immediately, so any paging still running through the iterator is
   * stopped along with the presenter.
   */
  @Override protected void destroyPresenter() {
    response = null;
    if (photosLibraryClient != null) {
      photosLibraryClient.shutdownNow();
    }
    super.destroyPresenter();
  }

  /**
   * Written on the io scheduler, while the server auth token below is stored on the caller's
   * thread.
   */
  @Override public void saveGoogleIdToken(String idToken) {
    addBackGroundDisposable(false, Single.fromCallable(() -> {
      repository.setGoogleIdToken(idToken);
      return true;
    }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(aBoolean -> Timber.d("Saved"), Timber::e));
  }

  @Override public void saveGoogleServerAuthToken(String serverAuthToken) {
    repository.setGoogleServerAuthToken(serverAuthToken);
  }

  /**
   * Only a user id of 0 counts as having no account; every path completes without error.
   */
  @Override public void registerUserIfNeed(String typeSocialNetwork, String socialAccountId, String socialAccountName,
      String email) {
    addBackGroundDisposable(true, () -> repository.getUserInfoLocal()
        .flatMapCompletable(user -> {
          if (user.getId() == 0) {
            Timber.d("Create social account");
            // TODO Create account
            Toast.makeText(PiiicsApplication.getInstance(), "Not implemented yet", Toast.LENGTH_LONG).show();
            return Completable.complete();
          } else {
            Timber.d("Not need create social account");
            return Completable.complete();
          }
        })
        .compose(RxUtils.ioToMainTransformerCompletable())
        .subscribe(() -> Timber.d("Social account created"),
            __ -> Timber.d("Social account Not created")));
  }

  /**
   * Check permission by check exists google id token
   */
  @Override public void checkPermission() {
    // Permission means only that a Google id token has been saved, so an empty string reads as no
    // permission.
    addBackGroundDisposable(true, Single.fromCallable(() -> !repository.getGoogleIdToken().isEmpty())
        .compose(RxUtils.ioToMainTransformerSingle())
        .subscribe(hasPermission -> {
          if (view != null) {
            view.hideProgress();
            Timber.d("Tab Google Photo has permission " + hasPermission);
            view.onHasPermissions(hasPermission);
          }
        }, throwable -> {
          Timber.e(throwable);
          if (view != null) view.hideProgress();
        }));
  }

  /**
   * Emits the access token paired with the refresh token, and the caller treats an empty second
   * value as a missing refresh token. An expiry time of 0, the value removeGoogleCredentials
   * stores, means no token was ever obtained, so the saved server auth code is exchanged for new
   * tokens. Otherwise the token is refreshed once the expiry time has passed, or else the cached
   * pair is reused.
   */
  private Single<Pair<String, String>> getAccessToken() {
    return Single.create(emitter -> {
      Timber.d("tokenExpired%d", repository.getExpiredTime());
      Timber.d("tokenExpired%d", System.currentTimeMillis());

      if (repository.getExpiredTime() == 0) {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("grant_type", "authorization_code")
            .add("client_id", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
            .add("client_secret", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
            .add("code", repository.getGoogleServerAuthToken())
            .add("access_type", "offline")
            .add("approval_prompt", "force")
            .build();

        Request request = new Request.Builder().url("https://www.googleapis.com/oauth2/v4/token")
            .header("Content-Type", "application/x-www-form-urlencoded")
            .post(body)
            .build();

        client.newCall(request).enqueue(new Callback() {
          @Override public void onFailure(Call call, IOException e) {
            // OkHttp calls back on a worker thread, toasts need the main looper
            new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(PiiicsApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show());
            // The toast is only posted to the main thread, so the error reaches the subscriber
            // right away.
            emitter.onError(e);
          }

          @Override public void onResponse(Call call, Response response) throws IOException {
            try {
              JSONObject jsonObject = new JSONObject(response.body().string());

              String accessToken = jsonObject.getString("access_token");

              // The response may not contain a refresh token; an empty one is emitted then and the
              // stored refresh token is left unchanged.
              String refreshToken = "";
              if (jsonObject.has("refresh_token")) {
                refreshToken = jsonObject.getString("refresh_token");
                repository.setGoogleRefreshToken(refreshToken);
              }

              // expires_in is in seconds: for example 3600 gives now + 3,600,000 ms, and the token
              // is refreshed the first time it is requested after that moment.
              Long tokenExpired = System.currentTimeMillis() + (jsonObject.getLong("expires_in") * 1000);

              Timber.d("tokenExpired %d", tokenExpired);

              repository.setGoogleAccessToken(accessToken);
              repository.setExpiredTime(tokenExpired);
              emitter.onSuccess(new Pair<>(accessToken, refreshToken));
            } catch (JSONException e) {
              Timber.e(e);
              emitter.onError(e);
            }
          }
        });
      } else {
        long token = repository.getExpiredTime();
        if (token <= System.currentTimeMillis()) {
          // Blocks the emitting thread until the refresh request finishes, so its result or error
          // is settled before this Single emits.
          Pair<String, String> tokenPair = getNewAccessTokenSingle(repository.getGoogleRefreshToken()).blockingGet();
          emitter.onSuccess(tokenPair);
        } else {
          emitter.onSuccess(new Pair<>(repository.getGoogleAccessToken(), repository.getGoogleRefreshToken()));
        }
      }
    });
  }

  /**
   * Trades the refresh token for a new access token and saves both the token and its new expiry
   * time. The refresh token passed in is returned unchanged as the second value of the pair.
   */
  private Single<Pair<String, String>> getNewAccessTokenSingle(String refreshToken) {
    return Single.create(emitter -> {
      OkHttpClient client = new OkHttpClient();
      FormBody body = new FormBody.Builder().add("refresh_token", refreshToken)
          .add("client_id", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
          .add("client_secret", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
          .add("grant_type", "refresh_token")
          .build();

      Request request = new Request.Builder().url("https://www.googleapis.com/oauth2/v4/token")
          .header("Content-Type", "application/x-www-form-urlencoded")
          .post(body)
          .build();

      client.newCall(request).enqueue(new Callback() {
        @Override public void onFailure(Call call, IOException e) {
          emitter.onError(e);
        }

        @Override public void onResponse(Call call, Response response) throws IOException {
          try {
            JSONObject object = new JSONObject(response.body().string());
            String accessToken = object.getString("access_token");
            Long expires = System.currentTimeMillis() + (object.getLong("expires_in") * 1000);
            repository.setExpiredTime(expires);
            repository.setGoogleAccessToken(accessToken);
            emitter.onSuccess(new Pair<>(accessToken, refreshToken));
          } catch (JSONException e) {
            Timber.e(e);
            emitter.onError(e);
          }
        }
      });
    });
  }

  @Override public void getAlbums() {
    addBackGroundDisposable(true, () -> getAccessToken().flatMap(tokenPair -> {
      // Refuses to connect without a refresh token; the "NotFoundRefreshToken" message is what the
      // error handler below checks to ask the view to revoke access.
      if (!TextUtils.isEmpty(tokenPair.second)) {
        return Single.just(
            PhotosLibrarySettings.newBuilder()
                .setCredentialsProvider(FixedCredentialsProvider.create(UserCredentials.newBuilder()
                    .setClientId(PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
                    .setClientSecret(PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
                    .setAccessToken(new AccessToken(tokenPair.first, null))
                    .build()))
                .build());
      } else {
        return Single.error(new IllegalArgumentException("NotFoundRefreshToken"));
      }
    }).flatMap(settings -> {
      if (settings != null) {
        // Creating the client and building the search run on the io scheduler; the pages
        // themselves are fetched later, as getMorePhoto advances the iterator.
        PhotosLibraryClient photosLibraryClient = PhotosLibraryClient.initialize(settings);
        MediaTypeFilter mediaTypeFilter =
            MediaTypeFilter.newBuilder().addMediaTypes(MediaTypeFilter.MediaType.PHOTO).build();
        SearchMediaItemsPagedResponse response = photosLibraryClient.searchMediaItems(
            Filters.newBuilder().setMediaTypeFilter(mediaTypeFilter).build());
        return Single.just(new Pair<>(response, photosLibraryClient));
      } else {
        Timber.e("need revoke");
        return Single.error(new IllegalArgumentException("Error"));
      }
    }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(result -> {
      response = result.first;
      iterator = response.iterateAll().iterator();
      photosLibraryClient = result.second;
      // Starts the first batch. Each later batch is requested from that batch's own success
      // handler, so the iterator is only read by one batch at a time.
      getMorePhoto();
    }, throwable -> {
      Timber.d(throwable);
      if (view != null) {
        view.hideProgress();
        if ("NotFoundRefreshToken".equals(throwable.getMessage())) {
          view.needRevoke();
        }
      }
    }));
  }

  /**
   * Builds one album named "Photos" from at most COUNT_IMAGE_PER_PAGE items and reports whether
   * the iterator has more. For example, 120 photos arrive as batches of 50, 50 and 20; the first
   * reaches the view through onLoadAlbums and the other two through onLoadMoreInAlbum.
   */
  private void getMorePhoto() {
    addBackGroundDisposable(true, Single.<Pair<List<Album>, Boolean>>create(emitter -> {
      List<Album> albums = new ArrayList<>();
      Album album = new Album();
      album.assets = new ArrayList<>();
      album.name = "Photos";
      int count = 0;
      for (int i = 0; i < COUNT_IMAGE_PER_PAGE && iterator.hasNext(); i++) {
        MediaItem item = iterator.next();
        // The two URLs are the item's base URL with the "=d" and "=w480-h480" suffixes. The
        // creation time is converted from seconds to milliseconds.
        RecyclerViewItem asset = new RecyclerViewItem(item.getId(), item.getBaseUrl() + "=d",
            item.getBaseUrl() + "=w480-h480", RecyclerViewItem.AssetSource.GoogleDrive.getSource(),
            Long.valueOf(item.getMediaMetadata().getCreationTime().getSeconds() * 1000));
        // Items whose id is already in containedIds start out selected and cannot be deselected.
        asset.selected = containedIds.contains(asset.identifier);
        asset.canDeselect = !containedIds.contains(asset.identifier);
        album.assets.add(asset);
        count++;
      }
      Timber.d("Items %d", count);

      if (!album.assets.isEmpty()) {
        // The cover uses the first asset's thumbnail, or its image URL if the thumbnail is null or
        // empty.
        album.coverPhoto =
            album.assets.get(0).imageThumbnail != null && !album.assets.get(0).imageThumbnail.isEmpty()
                ? album.assets.get(0).imageThumbnail
                : album.assets.get(0).imageURL;
        albums.add(album);
      }

      // An empty album is never added, so an empty list here means the iterator had nothing left.
      emitter.onSuccess(new Pair<>(albums, iterator.hasNext()));
    }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(pair -> {
      if (view != null) {
        iteration++;
        // An empty batch stops the chain and sends nothing to the view, though the progress
        // indicator is still hidden.
        if (!pair.first.isEmpty()) {
          if (iteration == FIRST_ITERATION) {
            view.onLoadAlbums(pair.first);
          } else {
            view.onLoadMoreInAlbum(pair.first.get(0).assets);
          }
          // The next batch starts only if this one reported more items. If the view is gone, the
          // chain stops here.
          if (pair.second) {
            getMorePhoto();
          } else {
            Timber.d("No more photos");
          }
        }
        view.hideProgress();
      }
    }, throwable -> {
      Timber.e(throwable);
      if (view != null) {
        view.hideProgress();
      }
    }));
  }

  /**
   * Setting the expiry time back to 0 makes the next getAccessToken exchange a new server auth
   * code rather than refresh. Because the refresh token is now empty, that auth code must be saved
   * again first.
   */
  @Override public void removeGoogleCredentials() {
    repository.setGoogleRefreshToken("");
    repository.setGoogleAccessToken("");
    repository.setGoogleServerAuthToken("");
    repository.setExpiredTime(0L);
  }

}
