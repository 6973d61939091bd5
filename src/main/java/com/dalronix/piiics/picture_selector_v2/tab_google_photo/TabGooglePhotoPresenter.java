/*
 * Loads the user's Google Photos library into the picture selector tab, a page at a time.
 * getAlbums first gets an OAuth access token from getAccessToken, which either exchanges the
 * stored server auth code, refreshes an expired token, or reuses the stored one, depending on the
 * saved expiry time. It then builds a PhotosLibraryClient and starts a photo-only search. The
 * search's iterator and the client go into fields shared with getMorePhoto, which pulls up to 50
 * items per pass and chains itself until the iterator runs dry. Tokens, the auth code and the
 * expiry live in the repository, and removeGoogleCredentials resets them all.
 */
package com.dalronix.piiics.picture_selector_v2.tab_google_photo;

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
import com.google.photos.library.v1.internal.InternalPhotosLibraryClient;
import com.google.photos.library.v1.proto.Filters;
import com.google.photos.library.v1.proto.MediaTypeFilter;
import com.google.photos.types.proto.MediaItem;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBasePresenter;
import com.dalronix.piiics.utils.RxUtils;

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
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TabGooglePhotoPresenter extends TabBasePresenter<TabGooglePhotoContract.View> implements TabGooglePhotoContract.Presenter {
    private PhotosLibraryClient photosLibraryClient;
    /**
     * Paged search result from the latest getAlbums call, dropped in destroyPresenter.
     */
    private InternalPhotosLibraryClient.SearchMediaItemsPagedResponse response;
    /**
     * Runs across all result pages; iterateAll fetches later pages lazily as it advances, so it is
     * only advanced inside the background Single in getMorePhoto.
     */
    private Iterator<MediaItem> iterator;
    /**
     * Counts getMorePhoto results that reached a live view; a count equal to FIRST_ITERATION means
     * the first page, which is delivered as a new album rather than appended.
     */
    private int iteration = 0;
    private int FIRST_ITERATION = 1;
    /**
     * Upper bound on items taken from the iterator in one getMorePhoto pass.
     */
    private int COUNT_IMAGE_PER_PAGE = 50;


    TabGooglePhotoPresenter(TabGooglePhotoContract.View view) {
        super(view);
        // Called before any of the addBackGroundDisposable subscriptions below can be registered.
        createDisposable();
    }

    @Override
    protected void destroyPresenter() {
        response = null;
        // The client is only assigned after a successful getAlbums, so it may still be null here.
        if (photosLibraryClient!=null){
            photosLibraryClient.shutdownNow();
        }
        super.destroyPresenter();
    }

    @Override
    public void saveGoogleIdToken(String googleIdToken) {
        // Persisted off the main thread and only logged; checkPermission later treats a non-empty
        // stored ID token as granted permission.
        addBackGroundDisposable(false, Single.fromCallable(() -> {
            repository.setGoogleIdToken(googleIdToken);
            return true;
        }).compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(aBoolean -> Timber.d("Saved")
                        , Timber::e));
    }

    @Override
    public void saveGoogleServerAuthToken(String serverAuthToken) {
        // Stored synchronously on the caller's thread; this is the code that getAccessToken
        // exchanges when the stored expiry is 0.
        repository.setGoogleServerAuthToken(serverAuthToken);
    }

    @Override
    public void registerUserIfNeed(String socialNetwork, String accountId, String userName, String email) {
        addBackGroundDisposable(true, () -> repository.getUserInfoLocal()
                .flatMapCompletable(userEntity -> {
                    // Both branches return a completed Completable, so the success log always
                    // runs; only the id-0 branch also shows a toast.
                    if (userEntity.getId() == 0) {
                        Timber.d("Create social account");
                        Toast.makeText(PiiicsApplication.getInstance(),"Not implemented yet",Toast.LENGTH_LONG).show();
                        return Completable.complete();
                    } else {
                        Timber.d("Not need create social account");
                        return Completable.complete();
                    }
                })
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> Timber.d("Social account created")
                        , throwable -> Timber.d("Social account Not created")));
    }

    @Override
    public void checkPermission() {
        // The check runs on the io thread and the result arrives later on main, so the view is
        // null-checked and progress is hidden on both success and error.
        addBackGroundDisposable(true, Single.fromCallable(() ->
                !repository.getGoogleIdToken().isEmpty())
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(hasPermission -> {
                            if (view != null) {
                                view.hideProgress();
                                Timber.d("Tab Google Photo has permission " + hasPermission);
                                view.onHasPermissions(hasPermission);
                            }
                        }
                        , throwable -> {
                            Timber.e(throwable);
                            if (view != null) {
                                view.hideProgress();
                            }
                        }));
    }


    /**
     * Chooses by stored expiry: 0 exchanges the auth code, a time at or before now refreshes,
     * anything later reuses stored tokens; e.g. expiry 1,000,000 with now 1,000,500 takes the
     * refresh branch. Emits the pair (access token, refresh token).
     */
    private Single<Pair<String, String>> getAccessToken() {

        return Single.create(emitter -> {
            Timber.d("tokenExpired%d", repository.getExpiredTime());
            Timber.d("tokenExpired%d", System.currentTimeMillis());

            // 0 is what removeGoogleCredentials writes, so this branch handles first sign-in and
            // any load after a reset.
            if (repository.getExpiredTime() == 0) {
                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormBody.Builder()
                        .add("grant_type", "authorization_code")
                        .add("client_id", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
                        .add("client_secret", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
                        .add("code", repository.getGoogleServerAuthToken())
                        .add("access_type", "offline")
                        .add("approval_prompt", "force")
                        .build();

                Request request = new Request.Builder()
                        .url("https://www.googleapis.com/oauth2/v4/token")
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .post(formBody)
                        .build();

                // enqueue returns at once; the emitter is completed later from OkHttp's callback
                // thread.
                client.newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp calls back on a worker thread; toasts need the main looper
                                new Handler(Looper.getMainLooper()).post(() ->
                                        Toast.makeText(PiiicsApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                    // A body lacking access_token or expires_in makes getString or
                                    // getLong throw JSONException, which is routed to onError.
                                    JSONObject object = new JSONObject(response.body().string());
                                    Timber.d("Token response received");
                                    String accessToken = object.getString("access_token");
                                    Timber.d("accessToken received");
                                    String refresh_token = "";
                                    // The refresh token is saved only when the response contains
                                    // one; otherwise the pair carries "", which getAlbums turns
                                    // into a NotFoundRefreshToken error.
                                    if (object.has("refresh_token")) {
                                        refresh_token = object.getString("refresh_token");
                                        Timber.d("refresh_token received");
                                        repository.setGoogleRefreshToken(refresh_token);
                                    }
                                    // expires_in is in seconds; e.g. 3600 gives an expiry of now
                                    // plus 3,600,000 ms.
                                    Long tokenExpired = System.currentTimeMillis() + object.getLong("expires_in") * 1000;
                                    Timber.d("tokenExpired %d", tokenExpired);
                                    repository.setGoogleAccessToken(accessToken);
                                    repository.setExpiredTime(tokenExpired);

                                    // Emitted after the repository writes, so a later call already
                                    // sees a non-zero expiry and skips the code exchange.
                                    emitter.onSuccess(new Pair<>(accessToken, refresh_token));

                                } catch (JSONException e) {
                                    Timber.e(e);
                                    emitter.onError(e);
                                }
                            }
                        });
            } else if (repository.getExpiredTime() <= System.currentTimeMillis()) {
                // blockingGet holds the subscribing thread until the refresh request answers or
                // fails.
                emitter.onSuccess(getNewAccessTokenSingle(repository.getGoogleRefreshToken()).blockingGet());
            } else {
                Timber.d("Using stored Google access token");
                Timber.d("Using stored Google refresh token");

                // The stored expiry is still in the future, so no network call is made.
                emitter.onSuccess(new Pair<>(repository.getGoogleAccessToken(), repository.getGoogleRefreshToken()));
            }
        });
    }

    /**
     * Uses the refresh_token grant and updates the stored access token and expiry. The emitted
     * pair carries the argument as its refresh token, because the response's refresh token is
     * never read.
     */
    private Single<Pair<String, String>> getNewAccessTokenSingle(String refreshToken) {
        return Single.create(emitter -> {
            OkHttpClient client = new OkHttpClient();
            RequestBody formBody = new FormBody.Builder()
                    .add("refresh_token", refreshToken)
                    .add("client_id", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
                    .add("client_secret", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
                    .add("grant_type", "refresh_token")
                    .build();

            Request request = new Request.Builder()
                    .url("https://www.googleapis.com/oauth2/v4/token")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(formBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        Timber.d("Refreshed token response received");
                        String accessToken = object.getString("access_token");
                        Long tokenExpired = System.currentTimeMillis() + object.getLong("expires_in") * 1000;

                        repository.setExpiredTime(tokenExpired);
                        repository.setGoogleAccessToken(accessToken);

                        // If the stored refresh token was empty, the second value is empty here
                        // too and getAlbums fails with NotFoundRefreshToken.
                        emitter.onSuccess(new Pair<>(accessToken, refreshToken));

                    } catch (JSONException e) {
                        Timber.e(e);
                        emitter.onError(e);
                    }
                }
            });
        });
    }


    @Override
    public void getAlbums() {
        // Token lookup, client creation and the first search request all run on the io thread;
        // only the subscriber touches fields and the view on main.
        addBackGroundDisposable(true, () -> getAccessToken()
                .flatMap(accessTokenRefreshToken -> {
                    // The refresh token only gates this step; the credentials carry just the
                    // access token, with a null expiration.
                    if (!TextUtils.isEmpty(accessTokenRefreshToken.second)) {
                        PhotosLibrarySettings settings = PhotosLibrarySettings.newBuilder()
                                .setCredentialsProvider(FixedCredentialsProvider.create(UserCredentials.newBuilder().setClientId(PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT)).setClientSecret(PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET)).setAccessToken(new AccessToken(accessTokenRefreshToken.first, null)).build()))
                                .build();
                        return Single.just(settings);
                    }
                    return Single.error(new IllegalArgumentException("NotFoundRefreshToken"));
                })
                .flatMap(settings -> {
                    if (settings != null) {
                        PhotosLibraryClient client = PhotosLibraryClient.initialize(settings);
                        MediaTypeFilter mediaTypeFilter = MediaTypeFilter.newBuilder().addMediaTypes(MediaTypeFilter.MediaType.PHOTO).build();

                        // The search keeps only photos. The client is passed along with the
                        // response so destroyPresenter can shut it down later.
                        InternalPhotosLibraryClient.SearchMediaItemsPagedResponse response = client.searchMediaItems(Filters.newBuilder().setMediaTypeFilter(mediaTypeFilter).build());

                        return Single.just(new Pair<>(response, client));
                    } else {
                        Timber.e("need revoke");
                        return Single.error(new IllegalArgumentException("Error"));
                    }

                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(searchTimeLineCursorHolderPair -> {
                            // Fields are set on the main thread before the first getMorePhoto
                            // call, which reads the iterator.
                            response = searchTimeLineCursorHolderPair.first;
                            iterator = response.iterateAll().iterator();
                            photosLibraryClient = searchTimeLineCursorHolderPair.second;
                            getMorePhoto();
                        },
                        e -> {
                            Timber.d(e);
                            if (view != null) {
                                view.hideProgress();
                                // Only the NotFoundRefreshToken message asks the view to revoke
                                // access; other errors just hide progress.
                                if (e.getMessage().contentEquals("NotFoundRefreshToken")) {
                                    view.needRevoke();
                                }
                            }
                        }));
    }

    /**
     * Builds one album named "Photos" from the next page of items, then either delivers it as the
     * first album or appends its assets to the album already shown.
     */
    private void getMorePhoto() {
        addBackGroundDisposable(true,
                Single.<Pair<List<Album>, Boolean>>create(emitter -> {
                    List<Album> albums = new ArrayList<>();
                    Album album = new Album();
                    album.assets = new ArrayList<>();
                    album.name = "Photos";
                    int count = 0;
                    // Stops early when the iterator is exhausted; e.g. 120 photos give passes of
                    // 50, 50 and 20, and hasNext is false after the third.
                    for (int i = 0; i < COUNT_IMAGE_PER_PAGE; i++) {
                        if (iterator.hasNext()) {
                            MediaItem mediaItem = iterator.next();
                            // The base URL gets "=d" for the full image and "=w480-h480" for a
                            // thumbnail; creation time is converted from seconds to milliseconds.
                            RecyclerViewItem item = new RecyclerViewItem(mediaItem.getId(), mediaItem.getBaseUrl() + "=d", mediaItem.getBaseUrl() + "=w480-h480", RecyclerViewItem.AssetSource.GoogleDrive.getSource(), mediaItem.getMediaMetadata().getCreationTime().getSeconds() * 1000);
                            // Items whose identifier is already in containedIds appear selected
                            // and cannot be deselected.
                            item.selected = containedIds.contains(item.identifier);
                            item.canDeselect = !containedIds.contains(item.identifier);
                            album.assets.add(item);
                            count++;
                        } else {
                            break;
                        }
                    }
                    Timber.d("Items %d", count);
                    if (!album.assets.isEmpty()) {
                        // The cover is the first item's thumbnail when it is non-empty, otherwise
                        // its full image URL.
                        album.coverPhoto = album.assets.get(0).imageThumbnail != null && !album.assets.get(0).imageThumbnail.isEmpty() ? album.assets.get(0).imageThumbnail : album.assets.get(0).imageURL;
                        albums.add(album);

                    }
                    // Emits the album list, which holds zero or one album, and whether more items
                    // remain.
                    emitter.onSuccess(new Pair<>(albums, iterator.hasNext()));
                })
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(albumListBooleanPair -> {
                                    if (view != null) {
                                        // Incremented even for an empty result, so a library with
                                        // no photos uses up the first iteration and delivers
                                        // nothing.
                                        iteration++;
                                        if (!albumListBooleanPair.first.isEmpty()) {
                                            if (iteration == FIRST_ITERATION) {
                                                view.onLoadAlbums(albumListBooleanPair.first);
                                            } else {
                                                view.onLoadMoreInAlbum(albumListBooleanPair.first.get(0).assets);
                                            }
                                            // The next pass is started only after this one is
                                            // delivered, so pages reach the view in order and only
                                            // one pass uses the iterator at a time.
                                            if (albumListBooleanPair.second) {
                                                getMorePhoto();
                                            } else {
                                                Timber.d("No more photos");
                                            }
                                        }
                                        // Called after every pass that reaches a live view,
                                        // including an empty one.
                                        view.hideProgress();
                                    }
                                },
                                e -> {
                                    Timber.e(e);
                                    if (view != null) {
                                        view.hideProgress();
                                    }
                                }));
    }

    @Override
    public void removeGoogleCredentials() {
        // Clears every stored token and sets expiry to 0, so the next getAccessToken call takes
        // the code-exchange branch with the now-empty auth code.
        repository.setGoogleRefreshToken("");
        repository.setGoogleAccessToken("");
        repository.setGoogleServerAuthToken("");
        repository.setExpiredTime(0L);
    }
}
