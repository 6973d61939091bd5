/*
 * Shows the Facebook tab of a picture picker. With no current Facebook access token it puts a
 * permission fragment in fl_container, and that fragment's first button starts a Facebook login.
 * With a token it asks the Graph API for the user's albums. It then fetches each album's photos in
 * pages of 100 through separate async requests, which append to that album's assets and refresh
 * the album list adapter, so albums appear before their photos. Tapping an album stacks a photo
 * list on top of it. mAlbumList is shared state: null means the albums must be loaded again.
 */
package com.dalronix.piiics.v2_picture_selector.tab_facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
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
import com.dalronix.piiics.v2_picture_selector.PermissionNotGruntedFragment_V3;
import com.dalronix.piiics.v2_picture_selector.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumAdapter_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TabFacebookFragment_V3 extends TabBaseFragment_V3<TabFacebookPresenter_V3> implements TabFacebookContract_V3.View, PermissionNotGruntedFragment_V3.OnClickRequestPermissionListener, AlbumAdapter_V3.AlbumClickListener {
    /**
     * Key for finding this fragment in a FragmentManager.
     */
    public static final String TAG = "TabFacebookFragment_V3";
    /**
     * Receives the login activity result in onActivityResult; created by connectFacebook and,
     * after recreation, lazily in onActivityResult.
     */
    private CallbackManager FacebookClient;

    //interface to be notified when facebook content has been selected
    private IOnSelectPicActivityV2 mCallback;

    /**
     * Makes onResume log the "picker_fb_allowed" events at most once per fragment instance, not on
     * every resume.
     */
    private boolean isSentEventToFirebasePermission = false;
    private boolean isSentEventToFirebaseOpen = false;

    public TabFacebookFragment_V3() { }

    /**
     * The creation id goes into the arguments so it survives recreation; onCreate reads it back
     * under the same key.
     */
    public static TabFacebookFragment_V3 newInstance(String idCreation) {
        TabFacebookFragment_V3 fragment = new TabFacebookFragment_V3();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement IOnSelectPicActivityV2; the selection counts and
        // connectFacebook depend on mCallback being set here.
        if (context instanceof IOnSelectPicActivityV2) {
            mCallback = (IOnSelectPicActivityV2) context;
        } else {
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabGooglePhotoFragment_V3");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getContext()!=null) {
            // The presenter is built and given the id before super.onViewCreated runs, so the base
            // class finds it ready.
            presenter = new TabFacebookPresenter_V3(this);
            presenter.setIdCreation(idCreation);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress left from a login flow that ended while the fragment was paused.
        hideProgress();
        if (!isPermissionGruntedForTab()){
            // No token means the permission screen; mAlbumList is cleared so permissionGrunted
            // reloads once a token exists.
            permissionAccountDenied();
        } else {
            if(isSentEventToFirebasePermission==false){
                PiiicsApplication.mFirebaseAnalytics.logEvent("picker_fb_allowed", null);
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionFB());
                isSentEventToFirebasePermission =true;
            }
            permissionGrunted();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Facebook login request code goes to the callback manager; it is set in
        // connectFacebook, and made here when this fragment was recreated since then.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            if (this.FacebookClient == null) {
                this.FacebookClient = CallbackManager.Factory.create();
            }
            this.FacebookClient.onActivityResult(requestCode, resultCode, data);
            // Matches the showProgress in clickFirstRequestPermissions, also for a cancelled
            // login, where onCancel only logs.
            hideProgress();
        }
        // Called for every request code, so other results still reach the base fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void permissionGrunted() {
        Timber.d("Facebook permission granted");
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A permission fragment left from an earlier denied state is removed; the transaction is
        // committed only when there is one to remove.
        PermissionNotGruntedFragment_V3 dialog = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (dialog != null) {
            transaction.remove(dialog);
            transaction.commitAllowingStateLoss();
        }
        // Null means albums were never loaded or were cleared by permissionAccountDenied. A
        // non-empty list needs nothing here, because the album fragment is already in place.
        if (mAlbumList == null) {
            presenter.loadCreation();
        }
        else if(mAlbumList.isEmpty()) {
            showEmptyResource("FACEBOOK");
        }
    }

    private void permissionAccountDenied(){
        // Dropping the loaded albums forces a full reload through permissionGrunted after the next
        // login.
        mAlbumList = null;
        Timber.d("Facebook permission NOT granted");
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        PermissionNotGruntedFragment_V3 dialog = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        // The tag lookup keeps repeated onResume calls from stacking several permission fragments.
        if (dialog == null) {
            dialog = PermissionNotGruntedFragment_V3.newInstance(PermissionNotGruntedFragment_V3.TAB.FACEBOOK, null);
            dialog.setListener(this);
            transaction.add(R.id.fl_container, dialog, PermissionNotGruntedFragment_V3.TAG);
            // Commit the transaction
            transaction.commitAllowingStateLoss();
        }
    }

    /*****************************************************
     * Overide abstract function to make network query
     *****************************************************/
    @Override
    protected void getAlbums() {
        Timber.d("%s getAlbums", this.getClass().getName());
        // Lists the albums of the token's user; only the fields set in the parameters below are
        // asked for.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "me/albums",
                null,
                HttpMethod.GET,
                response -> {
                    JSONObject object = response.getJSONObject();
                    // Any failure, including a response with no JSON body or no "data" array,
                    // lands in the catch and only hides progress. The new mAlbumList stays as far
                    // as it was built.
                    try {
                        JSONArray album_array = object.getJSONArray("data");
                        Timber.d("Facebook, data: %s", album_array);
                        // A new list replaces the old one on every response, so albums are never
                        // duplicated across reloads.
                        mAlbumList = new ArrayList<>();
                        for(int i = 0; i < album_array.length(); i++){
                            JSONObject album_obj = album_array.getJSONObject(i);
                            Timber.d(album_obj.toString());
                            Album album = new Album();
                            album.id = album_obj.getString("id");
                            album.name = album_obj.getString("name");
                            album.createdAt = album_obj.getString("created_time");
                            album.assets = new ArrayList<>();
                            // Only starts the album's async photo fetch; the album is added and
                            // shown with empty assets, which fill in later.
                            getFacebookAssetsForAlbum(album);
                            mAlbumList.add(album);
                        }
                        showAlbumFragment();
                        hideProgress();
                    } catch(Exception e) {
                        Timber.e(e);
                        hideProgress();
                    }
                }
        );
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, name, created_time");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public boolean isPermissionGruntedForTab() {
        // For this tab, being "granted" means holding a current Facebook access token; no Android
        // permission is checked.
        return AccessToken.getCurrentAccessToken() != null;
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Before onAttach there is no host activity, so the tab reports no selected photos.
        if (mCallback == null){
            return 0;
        }
        return mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if (mCallback == null){
            return true;
        }
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    private void connectFacebook() {
        // Login needs an attached host, since its result comes back through this fragment.
        if (mCallback == null) {
            return;
        }
        // A new CallbackManager is registered with the LoginManager singleton before each login,
        // so this fragment's callback gets the result.
        FacebookClient = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(FacebookClient,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Timber.d("Facebook connect onSuccess");
                        // After a login, fetches the user's id, first name and optional email; a
                        // missing email becomes null instead of an error.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    Timber.d(response.toString());
                                    // Get facebook data from login
                                    try {
                                        String email = object.has("email") ? object.getString("email") : null;
                                        String id = object.getString("id");
                                        String name = object.getString("first_name");
                                    } catch (JSONException e) {
                                        // A malformed profile response ends the waiting state and
                                        // shows a retry-later toast if the fragment is still
                                        // attached.
                                        hideProgress();
                                        if (getContext() != null) {
                                            Toast.makeText(getContext(), R.string.ERROR_MSG_TRY_AGAIN_LATER, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Timber.d("Facebook connect onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Timber.d("Facebook connect onError %s", error.getMessage());
                        // The toast is shown only while attached; getContext is null after
                        // detaching.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.ERROR_MSG_TRY_AGAIN_LATER, Toast.LENGTH_LONG).show();
                        }
                    }
                });

        List<String> fbPermissionsNeeded = Arrays.asList("public_profile", "email", "user_photos");
        // Starts the login from this fragment, so the result comes to its onActivityResult with
        // the Login request code.
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                fbPermissionsNeeded
        );
    }

    @Override
    public void clickFirstRequestPermissions(int permissionCode) {
        // permissionCode is not used; the tab always starts a Facebook login.
        showProgress();
        connectFacebook();
    }

    @Override
    public void clickSecondRequestPermissions(int permissionCode) {
        // Not used but it's a part of the interface
    }

    // Albums section
    private final int limit = 100;
    /**
     * Pages through an album's photos, at most limit per request, with the offset set to the
     * number already loaded. With 250 photos, offsets 0 and 100 each return 100 items and trigger
     * a further request, and offset 200 returns 50, which ends the loop. Exactly 100 photos cost
     * one extra request that returns none.
     */
    public void getFacebookAssetsForAlbum(Album album) {
        if (AccessToken.getCurrentAccessToken() != null) {
            showProgress();
            GraphRequest request = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    album.id + "/photos",
                    null,
                    HttpMethod.GET,
                    response -> {
                    JSONObject object = response.getJSONObject();
                        try {
                            JSONArray photo_array = object.getJSONArray("data");
                            SimpleDateFormat format =
                                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
                            for (int i = 0; i < photo_array.length(); i++) {
                                JSONObject obj = photo_array.getJSONObject(i);
                                JSONArray images = obj.getJSONArray("images");
                                JSONObject img = images.getJSONObject(0);
                                // The first and last entries of the photo's images array give the
                                // two source URLs passed to RecyclerViewItem.
                                JSONObject hugeImg = images.getJSONObject(images.length()-1);

                                RecyclerViewItem asset = new RecyclerViewItem(obj.getString("id"), img.getString("source"), hugeImg.getString("source"), RecyclerViewItem.AssetSource.Facebook.getSource(), format.parse(obj.getString("created_time")).getTime());
                                // A photo already in containedIds starts selected and is locked
                                // against being deselected.
                                asset.selected = containedIds.contains(asset.identifier);
                                asset.canDeselect = !containedIds.contains(asset.identifier);
                                album.assets.add(asset);
                            }
                            // Each page sets the cover again, but it stays the album's first photo
                            // once one exists.
                            if (!album.assets.isEmpty()) {
                                album.coverPhoto = album.assets.get(0).imageThumbnail;
                            }

                            if(photo_array.length() >= limit){
                                getFacebookAssetsForAlbum(album);
                            }
                            // Shows the new assets in the album list if it is on screen; the
                            // response callback runs on the main thread, so the adapter can be
                            // touched here.
                            notifyAdapter();
                            hideProgress();
                        } catch (Exception e) {
                            Timber.e(e);
                            hideProgress();
                        }
                    }
            );
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, name, images, created_time");
            parameters.putString("offset", String.valueOf(album.assets.size()));
            parameters.putString("limit", String.valueOf(limit));
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            // Without a token the photos can't be fetched, so a login is started instead.
            connectFacebook();
        }
    }

    private void notifyAdapter(){
        // Found by tag; nothing happens before showAlbumFragment has added the list.
        AlbumListFragment_V3 albumListFragment_v3 = (AlbumListFragment_V3) getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);
        if(albumListFragment_v3 != null){
            albumListFragment_v3.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayoutResource() {
        // Shared tab layout; its fl_container holds the permission, album and photo fragments.
        return R.layout.fragment_tab_base;
    }

    @Override
    protected void showAlbumFragment() {
        //get the FragmentManager
        FragmentManager fragmentManager = getChildFragmentManager();

        // Create a FragmentTransaction to begin the transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //Remove the Facebook Permission
        PermissionNotGruntedFragment_V3 dialog = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (dialog != null) {
            transaction.remove(dialog);
        }

        //add the album list
        if (mAlbumList.isEmpty()){
            showEmptyResource("FACEBOOK");
        } else {
            AlbumListFragment_V3 albumListFragment_v3 = AlbumListFragment_V3.newInstance();
            albumListFragment_v3.setListener(this);
            transaction.add(R.id.fl_container, albumListFragment_v3, AlbumListFragment_V3.TAG);
            transaction.commitAllowingStateLoss();
            // Albums and listener are set after commitAllowingStateLoss, which runs later, so they
            // are in place before the list fragment creates its views.
            albumListFragment_v3.setLocalAlbums(mAlbumList);
            albumListFragment_v3.setListener(this);
        }
    }

    @Override
    public void OnAlbumClickListener(Album albumName) {
        //get the FragmentManager
        FragmentManager fragmentManager = getChildFragmentManager();
        // Create a FragmentTransaction to begin the transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        PhotoListFragment_V3 photoListFragment_V3 = PhotoListFragment_V3.newInstance();
        photoListFragment_V3.setListener(this);
        transaction.add(R.id.fl_container, photoListFragment_V3, PhotoListFragment_V3.TAG);

        // The back-stack entry makes Back pop the photo list and show the album list below it
        // again.
        transaction.addToBackStack(AlbumListFragment_V3.TAG);
        transaction.commitAllowingStateLoss();
        photoListFragment_V3.setPhotoList(albumName);
    }
}
