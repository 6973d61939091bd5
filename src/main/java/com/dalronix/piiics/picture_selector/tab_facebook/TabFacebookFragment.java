/*
 * Lets the user pick photos from their Facebook albums inside the picture selector: it starts a
 * Facebook login when no access token exists, then loads the user's albums and each album's photos
 * through asynchronous Graph API requests. The shared state is mAlbumList, which is null until
 * loaded or after access is lost; album assets are filled in later by paged requests that refresh
 * the album list. Child fragments in fl_container are swapped in order: the permission prompt when
 * there is no token, then the album list, then a photo list pushed on the back stack. The host
 * activity must implement IOnSelectPicActivity, and selection counts are delegated to it.
 */
package com.dalronix.piiics.picture_selector.tab_facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector.activity.IOnSelectPicActivity;
import com.dalronix.piiics.picture_selector.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector.fragment_for_photos.PhotoListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TabFacebookFragment extends TabBaseFragment<TabFacebookPresenter>
        implements PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        AlbumAdapter.AlbumClickListener, TabFacebookContract.View {

    public static final String TAG = "TabFacebookFragment";
    /**
     * Created anew by each connectFacebook call and only used to forward the login result from
     * onActivityResult; it stays null until the first login attempt.
     */
    private CallbackManager FacebookClient;
    private IOnSelectPicActivity mCallback;
    /**
     * Page size for album photo requests; getFacebookAssetsForAlbum sends it as the limit
     * parameter alongside an offset.
     */
    private final int limit = 100;
    /**
     * Makes the "picker_fb_allowed" analytics events fire once per fragment instance, however
     * often onResume sees a valid token.
     */
    private boolean isSentEventToFirebasePermission = false;
    private final boolean isSentEventToFirebaseOpen = false;

    public static TabFacebookFragment newInstance(ArrayList<String> listIdentifiesPhotos) {
        Bundle args = new Bundle();
        args.putStringArrayList("EXTRA_PARAM_ASSET_IDENTIFIES", listIdentifiesPhotos);
        TabFacebookFragment fragment = new TabFacebookFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Fails fast on attach when the host activity lacks IOnSelectPicActivity, so mCallback is set
     * for every attached instance.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof IOnSelectPicActivity){
            mCallback = (IOnSelectPicActivity) context;
        }else {
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabGooglePhotoFragment_V3");
        }
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        // The presenter is assigned before super.onViewCreated runs, and only when a Context is
        // available.
        if (getContext() != null) presenter = new TabFacebookPresenter(this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs the permission check on every resume, so a token gained during login or lost meanwhile
     * switches the screen between the permission prompt and the albums.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
        if(!isPermissionGruntedForTab()){
            permissionAccountDenied();
        }else {
            permissionGrunted();
            if(!isSentEventToFirebasePermission){
                PiiicsApplication.mFirebaseAnalytics.logEvent("picker_fb_allowed", null);
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionFB());
                isSentEventToFirebasePermission = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the Facebook login request code is handled; the CallbackManager then calls the
        // registered FacebookCallback, and the progress shown by clickFirstRequestPermissions is
        // hidden even if no manager exists.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            if (FacebookClient != null) {
                FacebookClient.onActivityResult(requestCode, resultCode, data);
            }
            hideProgress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes the permission prompt if present. Albums are requested only when mAlbumList is null.
     * An already empty list shows the empty state, and a non-empty list leaves the album fragment
     * as it is.
     */
    @Override
    protected void permissionGrunted() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (permissionNotGruntedFragment != null) {
            // The transaction is committed only when there is something to remove.
            fragmentTransaction.remove(permissionNotGruntedFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (mAlbumList == null) {
            getAlbums();
        } else if (mAlbumList.isEmpty()) {
            showEmptyResource("FACEBOOK");
        }
    }

    private void permissionAccountDenied() {
        // Clearing the list forces permissionGrunted to reload albums once a token appears again.
        mAlbumList = null;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        // The tag lookup avoids stacking a second prompt on repeated resumes.
        if (permissionNotGruntedFragment == null) {
            permissionNotGruntedFragment =
                    PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.FACEBOOK, null);
            permissionNotGruntedFragment.setListener(this);
            fragmentTransaction.add(R.id.fl_container, permissionNotGruntedFragment, PermissionNotGruntedFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Requests the user's albums and builds a fresh mAlbumList with empty asset lists. Each
     * album's photos are then requested separately, so assets arrive after the album fragment is
     * shown.
     */
    @Override
    protected void getAlbums() {
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "me/albums",
                null, HttpMethod.GET, response -> {
            try {
                JSONArray jsonArray = response.getJSONObject().getJSONArray("data");
                mAlbumList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Timber.d(jsonObject.toString());
                    Album album = new Album();
                    album.id = jsonObject.getString("id");
                    album.name = jsonObject.getString("name");
                    album.createdAt = jsonObject.getString("created_time");
                    album.assets = new ArrayList<>();
                    // Asynchronous: it only starts the request, and the album is added to the list
                    // with no assets yet.
                    getFacebookAssetsForAlbum(album);
                    mAlbumList.add(album);
                }
                showAlbumFragment();
                hideProgress();
            } catch (Exception e) {
                hideProgress();
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, name, created_time");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Any current access token counts as granted; the granted scopes are not checked.
     */
    @Override
    public boolean isPermissionGruntedForTab() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // With no host attached, the count falls back to 0 and the list is reported empty.
        if(mCallback == null) return 0;
        return mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if(mCallback == null) return true;
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    /**
     * Needs an attached host; otherwise nothing starts and any progress shown stays up. Logging in
     * from this fragment routes the result back to its onActivityResult.
     */
    private void connectFacebook() {
        if(mCallback == null) return;
        FacebookClient = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(FacebookClient, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Timber.d("Facebook connect onSuccess");
                // After login, the profile fields id, first_name and email are fetched. Email is
                // read only if present, because first_name and id are read with getString, which
                // throws on a missing key.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            Timber.d(response.toString());
                            try {
                                String email = null;
                                if (object.has("email")) {
                                    email = object.getString("email");
                                }
                                String id = object.getString("id");
                                String name = object.getString("first_name");
                            } catch (JSONException e) {
                                hideProgress();
                                if (getContext() != null)
                                    Toast.makeText(getContext(), R.string.ERROR_MSG_TRY_AGAIN_LATER, Toast.LENGTH_LONG).show();
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,first_name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel only logs; progress is hidden by onActivityResult.
                Timber.d("Facebook connect onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Timber.d("Facebook connect onError %s", error.getMessage());
                if (getContext() != null)
                    Toast.makeText(getContext(), R.string.ERROR_MSG_TRY_AGAIN_LATER, Toast.LENGTH_LONG).show();
            }

        });

        List<String> permissions = Arrays.asList("public_profile", "email", "user_photos");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    @Override
    public void clickSecondRequestPermissions(int type) {

    }

    /**
     * The first button of the permission prompt starts the Facebook login, with progress until the
     * login result arrives.
     */
    @Override
    public void clickFirstRequestPermissions(int type) {
        showProgress();
        connectFacebook();
    }


    @Override
    public void onAlbumClick(Album albumName) {

    }

    /**
     * Loads one page of photos for the album and appends them to album.assets. The offset is the
     * number of assets already held, so each repeated call continues where the last page ended.
     * With no token, it starts a login instead.
     */
    public void getFacebookAssetsForAlbum(Album album) {
        if (AccessToken.getCurrentAccessToken() != null) {
            showProgress();
            GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), album.id + "/photos",
                    null, HttpMethod.GET, response -> {
                 try {
                    JSONArray jsonArray = response.getJSONObject().getJSONArray("data");
                    // Graph timestamps carry a zone offset, which the X pattern letter parses; a
                    // parse failure aborts the rest of the page through the catch.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = jsonObject.getJSONArray("images");
                        // The item gets the photo id, the first and the last entries of the images
                        // array as its two image URLs, the Facebook source tag and the creation
                        // time in epoch milliseconds.
                        RecyclerViewItem item = new RecyclerViewItem(jsonObject.getString("id"),
                                jsonArray1.getJSONObject(0).getString("source"),
                                jsonArray1.getJSONObject(jsonArray1.length()-1).getString("source"),
                                RecyclerViewItem.AssetSource.Facebook.getSource(),
                                dateFormat.parse(jsonObject.getString("created_time")).getTime());

                        // Photos whose ids are in containedIds start selected and cannot be
                        // deselected; all others start unselected and can be.
                        item.selected = containedIds.contains(item.identifier);
                        item.canDeselect = !containedIds.contains(item.identifier);
                        album.assets.add(item);
                    }
                     if (!album.assets.isEmpty()) {
                         // The cover is reset from the first asset after every page, so it stays
                         // the album's first photo.
                         album.coverPhoto = album.assets.get(0).imageThumbnail;
                     }
                     // A full page suggests more remain: after a first page of 100, assets.size()
                     // is 100 and the next request uses offset 100. A shorter page ends the chain.
                     if (jsonArray.length() >= 100) {
                         getFacebookAssetsForAlbum(album);
                     }
                     // Refreshes the album list, if shown, so new covers and counts appear as
                     // pages arrive.
                     notifyAdapter();
                    hideProgress();
                } catch (Exception e) {
                    hideProgress();
                }
            });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, name, images, created_time");
            parameters.putString("offset", String.valueOf(album.assets.size()));
            parameters.putString("limit", String.valueOf(limit));
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            connectFacebook();
        }
    }

    private void notifyAdapter() {
        AlbumListFragment albumListFragment =
                (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
        if (albumListFragment != null) {
            albumListFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    /**
     * Expects mAlbumList to be non-null; an empty list shows the empty state instead of an album
     * list.
     */
    @Override
    protected void showAlbumFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
        }
        if (mAlbumList.isEmpty()) {
            showEmptyResource("FACEBOOK");
        } else {
            AlbumListFragment albumListFragment = AlbumListFragment.newInstance();
            albumListFragment.setListener(this);
            fragmentTransaction.add(R.id.fl_container, albumListFragment, AlbumListFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
            // Albums and listener are set on the instance right after the commit, which runs the
            // transaction later, so the fragment is configured before it attaches.
            albumListFragment.setLocalAlbums(mAlbumList);
            albumListFragment.setListener(this);
        }
    }

    /**
     * Stacks a photo list for the clicked album over the album list; the back-stack entry lets
     * Back return to the albums.
     */
    @Override
    public void OnAlbumClickListener(Album albumName) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PhotoListFragment photoListFragment = PhotoListFragment.newInstance();
        photoListFragment.setListener(this);
        fragmentTransaction.add(R.id.fl_container, photoListFragment, PhotoListFragment.TAG);
        fragmentTransaction.addToBackStack(AlbumListFragment.TAG);
        fragmentTransaction.commitAllowingStateLoss();
        photoListFragment.setPhotoList(albumName);
    }
}
