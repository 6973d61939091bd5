/*
 * Loads the signed-in user's Google Photos pictures into a picture selector tab, handling OAuth
 * tokens along the way. getAlbums first resolves an access token through getAccessToken. That
 * method exchanges the stored server auth code on first use, refreshes once the stored expiry has
 * passed, or else reuses the cached token. It then opens a Photos Library client and searches for
 * photos only. The paged search result and its iterator are kept in fields, and getMorePhoto
 * drains them 50 items at a time, calling itself until the iterator is exhausted. Token values and
 * the expiry time live in the repository, where an expiry of 0 means no token has been fetched
 * yet.
 */
package com.dalronix.piiics.picture_selector.tab_google_photo;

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
import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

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

public class TabGooglePhotoPresenter extends BaseFragmentPresenter<TabGooglePhotoContract.View> implements TabGooglePhotoContract.Presenter
{
	/**
	 * Identifiers of photos already chosen; matching items are shown selected and cannot be
	 * deselected.
	 */
	protected List<String> containedIds = new ArrayList<>();

	/**
	 * response, iterator and photosLibraryClient are assigned together on the main thread by the
	 * getAlbums subscriber; getMorePhoto reads only iterator and must not run before they are set.
	 */
	private InternalPhotosLibraryClient.SearchMediaItemsPagedResponse response;
	private Iterator<MediaItem> iterator;
	private PhotosLibraryClient photosLibraryClient;
	/**
	 * Counts pages delivered while a view was attached; the page whose count equals
	 * FIRST_ITERATION creates the album, later pages append to it.
	 */
	private int iteration = 0;
	private int FIRST_ITERATION = 1;
	/**
	 * Upper bound per page: the loop in getMorePhoto stops after 50 items or earlier when the
	 * iterator runs out.
	 */
	private int COUNT_IMAGE_PER_PAGE = 50;

	TabGooglePhotoPresenter(IRepositoryDataSource repository, TabGooglePhotoContract.View view)
	{
		super(view);
		createDisposable();
	}

	@Override
	protected void destroyPresenter()
	{
		// The paged response is dropped and the client shut down before base teardown; shutdownNow
		// does not wait for calls still in flight, and iterator is left as is.
		response = null;
		if (photosLibraryClient != null)
			photosLibraryClient.shutdownNow();
		super.destroyPresenter();
	}

	@Override
	public void saveGoogleIdToken(String idToken)
	{
		// The ID token is written off the main thread, and the result is only logged.
		addBackGroundDisposable(false, Single.fromCallable(() -> {
			repository.setGoogleIdToken(idToken);
			return true;
		}).compose(RxUtils.ioToMainTransformerSingle()).subscribe(s -> Timber.d("Saved"), Timber::e));
	}

	@Override
	public void saveGoogleServerAuthToken(String serverAuthCode)
	{
		// Stored synchronously; this one-time code is consumed by getAccessToken only while the
		// stored expiry time is 0.
		repository.setGoogleServerAuthToken(serverAuthCode);
	}

	@Override
	public void registerUserIfNeed(String networkName, String socialNetworkId, String firstName, String email)
	{
		addBackGroundDisposable(true, () -> {
			return repository.getUserInfoLocal().flatMapCompletable(userEntity -> {
				// A local user id of 0 is treated as having no account yet; both branches complete
				// normally.
				if (userEntity.getId() == 0)
				{
					Timber.d("Create social account");
					Toast.makeText(PiiicsApplication.getInstance(), "Not implemented yet", Toast.LENGTH_LONG).show();
				}
				else
				{
					Timber.d("Not need create social account");
					return Completable.complete();
				}
				return Completable.complete();
			}).compose(RxUtils.ioToMainTransformerCompletable()).subscribe(() -> Timber.d("Social account created"), e -> Timber.d("Social account Not created"));
		});
	}

	@Override
	public void checkPermission()
	{
		// ready is true only when a non-empty ID token is stored; progress is hidden on success
		// and on error alike.
		addBackGroundDisposable(true, Single.fromCallable(() -> repository.getGoogleIdToken().isEmpty() == false).compose(RxUtils.ioToMainTransformerSingle()).subscribe(ready -> {
			if (view != null)
			{
				view.hideProgress();
				view.onHasPermissions(ready);
			}
		}, e ->
		   {
			   Timber.e(e);
			   if (view != null)
			   {
				   view.hideProgress();
			   }
		   }));
	}

	/**
	 * Emits a pair of (access token, refresh token) chosen by the stored expiry time in
	 * milliseconds: 0 means exchange the auth code, a past time means refresh, and a future time
	 * means reuse the cached token.
	 */
	private Single<Pair<String, String>> getAccessToken()
	{
		return Single.create(emitter -> {
			Timber.d("tokenExpired%d", repository.getExpiredTime());
			Timber.d("tokenExpired%d", System.currentTimeMillis());

			// 0 is also the value removeGoogleCredentials writes, so clearing credentials forces
			// the auth-code exchange path again.
			if (repository.getExpiredTime() == 0L)
			{
				OkHttpClient client = new OkHttpClient();
				FormBody formBody = new FormBody.Builder().add("grant_type", "authorization_code")
				                                             .add("client_id", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
				                                             .add("client_secret", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
				                                             .add("code", repository.getGoogleServerAuthToken())
				                                             .add("access_type", "offline")
				                                             .add("approval_prompt", "force")
				                                             .build();
				Request request = new Request.Builder().url("https://www.googleapis.com/oauth2/v4/token")
				                                       .header("Content-Type", "application/x-www-form-urlencoded")
				                                       .post(formBody)
				                                       .build();
				// enqueue is asynchronous, so the Single completes later from OkHttp's callback
				// thread rather than from inside this lambda.
				client.newCall(request).enqueue(new Callback()
				{
					@Override
					public void onFailure(Call call, IOException e)
					{
						// The failure callback runs off the main thread, so the Toast is posted to
						// the main looper before the error is emitted.
						new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(PiiicsApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show());
						emitter.onError(e);
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException
					{
						JSONObject obj = null;
						try
						{
							obj = new JSONObject(response.body().string());
							String accessToken = obj.getString("access_token");

							String refreshToken = "";
							// When the response has no refresh token, the pair carries an empty
							// string, and getAlbums then fails with NotFoundRefreshToken.
							if (obj.has("refresh_token"))
							{
								refreshToken = obj.getString("refresh_token");
								repository.setGoogleRefreshToken(refreshToken);
							}
							// expires_in is in seconds; for 3600 the stored expiry is now plus
							// 3,600,000 ms, which getAccessToken later compares with
							// currentTimeMillis.
							Long expires = System.currentTimeMillis() + obj.getLong("expires_in") * 1000L;
							Timber.d("tokenExpired %d", expires);
							repository.setGoogleAccessToken(accessToken);
							repository.setExpiredTime(expires);
							emitter.onSuccess(new Pair<>(accessToken, refreshToken));
						}
						catch (JSONException e)
						{
							Timber.e(e);
							emitter.onError(e);
						}
					}
				});
			}
			else if (repository.getExpiredTime() <= System.currentTimeMillis())
			{
				// blockingGet holds the subscribing thread until the refresh call finishes; if the
				// refresh fails, its error propagates as this Single's error.
				emitter.onSuccess(getNewAccessTokenSingle(repository.getGoogleRefreshToken()).blockingGet());
			}
			else
			{
				// Cached path with no network call; both tokens come straight from the repository.
				emitter.onSuccess(new Pair<>(repository.getGoogleAccessToken(), repository.getGoogleRefreshToken()));
			}

		});
	}

	/**
	 * Uses the refresh_token grant; only the new access token and expiry are stored, and the
	 * caller's refresh token is passed back unchanged as the pair's second value.
	 */
	private Single<Pair<String, String>> getNewAccessTokenSingle(String refreshToken)
	{
		return Single.create(emitter -> {
			OkHttpClient client = new OkHttpClient();
			FormBody formBody = new FormBody.Builder().add("refresh_token", refreshToken)
			                                             .add("client_id", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_ID_CLIENT))
			                                             .add("client_secret", PiiicsApplication.getInstance().getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
			                                             .add("grant_type", "refresh_token")
			                                             .build();
			Request request = new Request.Builder().url("https://www.googleapis.com/oauth2/v4/token")
			                                       .header("Content-Type", "application/x-www-form-urlencoded")
			                                       .post(formBody)
			                                       .build();
			client.newCall(request).enqueue(new Callback()
			{
				@Override
				public void onFailure(Call call, IOException e)
				{
					emitter.onError(e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException
				{
					String accessToken;
					JSONObject obj = null;
					try
					{
						obj = new JSONObject(response.body().string());
						accessToken = obj.getString("access_token");
						Long expires = System.currentTimeMillis() + obj.getLong("expires_in") * 1000L;
						repository.setExpiredTime(expires);
						repository.setGoogleAccessToken(accessToken);

						emitter.onSuccess(new Pair<>(accessToken, refreshToken));
					}
					catch (JSONException e)
					{
						Timber.e(e);
						emitter.onError(e);
					}
				}
			});

		});

	}

	@Override
	public void getAlbums()
	{
		addBackGroundDisposable(true, () -> {
			return getAccessToken().flatMap(token -> {
				// A non-empty refresh token is required to proceed; the access token is wrapped
				// with a null expiration date, so the credentials object carries no expiry of its
				// own.
				if (!TextUtils.isEmpty(token.second))
					return Single.just(PhotosLibrarySettings.newBuilder().setCredentialsProvider(FixedCredentialsProvider.create(UserCredentials.newBuilder()
					                                                                                                                            .setClientId(PiiicsApplication.getInstance()
					                                                                                                                                                          .getString(R.string.GOOGLE_SERVER_ID_CLIENT))
					                                                                                                                            .setClientSecret(PiiicsApplication.getInstance()
					                                                                                                                                                              .getString(R.string.GOOGLE_SERVER_CLIENT_SECRET))
					                                                                                                                            .setAccessToken(new AccessToken(token.first, null))
					                                                                                                                            .build())).build());
				// This exact message is matched in the error handler below to ask the view for
				// revocation.
				return Single.error(new IllegalArgumentException("NotFoundRefreshToken"));

			}).flatMap((Function<PhotosLibrarySettings, SingleSource<Pair<InternalPhotosLibraryClient.SearchMediaItemsPagedResponse, PhotosLibraryClient>>>) credentials -> {
				if (credentials != null)
				{
					PhotosLibraryClient photosLibraryClient = PhotosLibraryClient.initialize(credentials);

					MediaTypeFilter mediaTypeFilter = MediaTypeFilter.newBuilder().addMediaTypes(MediaTypeFilter.MediaType.PHOTO).build();
					// Only the first page is fetched here; iterateAll fetches later pages lazily
					// while the iterator is advanced, which is why getMorePhoto iterates on a
					// background thread.
					InternalPhotosLibraryClient.SearchMediaItemsPagedResponse searchResponse = photosLibraryClient.searchMediaItems(Filters.newBuilder().setMediaTypeFilter(mediaTypeFilter).build());
					Pair<InternalPhotosLibraryClient.SearchMediaItemsPagedResponse, PhotosLibraryClient> connection = new Pair<>(searchResponse, photosLibraryClient);
					return Single.just(connection);
				}
				else
				{
					Timber.e("need revoke");
					return Single.error(new IllegalArgumentException("Error"));
				}
			}).compose(RxUtils.ioToMainTransformerSingle()).subscribe(connection -> {
				response = connection.first;
				iterator = response.iterateAll().iterator();
				photosLibraryClient = connection.second;
				// Page loading starts only after the fields above are in place.
				getMorePhoto();
			}, error -> {
				Timber.d(error);
				if (view!=null) {
					view.hideProgress();
					// Only the missing-refresh-token case triggers needRevoke; any other error
					// just hides progress.
					if ("NotFoundRefreshToken".equals(error.getMessage()))
					{
						view.needRevoke();
					}
				}
			});
		});
	}

	private void getMorePhoto()
	{
		// Each call builds at most one album named Photos from the next slice of the shared
		// iterator; an empty slice yields an empty list.
		addBackGroundDisposable(true, Single.<Pair<List<Album>, Boolean>>create(emitter -> {
			List<Album> albumsList = new ArrayList<>();
			final Album album = new Album();

			album.assets = new ArrayList<>();
			album.name = "Photos";

			int itemCount = 0;
			for (int i = 0; i < COUNT_IMAGE_PER_PAGE; i++)
			{
				if (!iterator.hasNext())
				{
					break;
				}

				MediaItem item = iterator.next();
				// Creation time is converted from seconds to milliseconds, so 1,500,000,000 s
				// becomes 1,500,000,000,000 ms; the two URLs are the base URL with two different
				// size suffixes appended.
				RecyclerViewItem photo = new RecyclerViewItem(item.getId(), item.getBaseUrl() + "=d", item.getBaseUrl() + "=w480-h480", RecyclerViewItem.AssetSource.GoogleDrive.getSource(),
				                                              item.getMediaMetadata().getCreationTime().getSeconds() * 1000);
				photo.selected = containedIds.contains(photo.identifier);
				// selected and canDeselect are always opposites, so preselected photos stay locked
				// on.
				photo.canDeselect = !containedIds.contains(photo.identifier);
				album.assets.add(photo);
				itemCount++;
			}
			Timber.d("Items %d", itemCount);
			if (album.assets.isEmpty() == false)
			{
				// The cover is the first item's thumbnail when it is non-empty, otherwise its full
				// image URL.
				album.coverPhoto = album.assets.get(0).imageThumbnail != null && !album.assets.get(0).imageThumbnail.isEmpty() ? album.assets.get(0).imageThumbnail : album.assets.get(0).imageURL;
				albumsList.add(album);
			}
			// The second value reports whether more items remain, which decides whether the
			// subscriber requests another page.
			emitter.onSuccess(new Pair<>(albumsList, iterator.hasNext()));

		}).compose(RxUtils.ioToMainTransformerSingle()).subscribe(result -> {
			if (view != null)
			{
				// The counter advances only while a view is attached, so pages delivered after the
				// view is gone are not counted.
				iteration++;
				if (!result.first.isEmpty())
				{
					if (iteration == FIRST_ITERATION)
					{
						view.onLoadAlbums(result.first);
					}
					else
					{
						view.onLoadMoreInAlbum(result.first.get(0).assets);
					}
					// When more items remain, the next page is requested after this one is
					// delivered, so pages arrive in order, each as its own disposable.
					if (result.second)
					{
						//recursive
						getMorePhoto();
					}
					else
					{
						Timber.d("No more photos");
					}
				}
				// Progress is hidden after every page, including an empty one.
				view.hideProgress();
			}
		}, error -> {
			Timber.e(error);
			if (view != null)
				view.hideProgress();
		}));
	}

	@Override
	public void removeGoogleCredentials()
	{
		// All token state is cleared and the expiry reset to 0, so the next getAccessToken takes
		// the auth-code exchange path and needs saveGoogleServerAuthToken to have been called
		// again.
		repository.setGoogleRefreshToken("");
		repository.setGoogleAccessToken("");
		repository.setGoogleServerAuthToken("");
		repository.setExpiredTime(0L);
	}
}
