/*
 * Shows the user's Facebook albums and their photos inside a host activity, and runs Facebook
 * login when there is no access token. On every resume the token decides between a permission
 * prompt child fragment and the album flow. The prompt's first button starts login, and the login
 * result has to come back through onActivityResult to the stored CallbackManager. Albums come from
 * a Graph me/albums request; each album then pages its photos asynchronously, and the album list
 * adapter is refreshed as pages arrive. The inherited mAlbumList marks state: null means nothing
 * loaded yet, empty means show the empty page; tapping an album stacks a photo list fragment above
 * the album list.
 */
package com.dalronix.piiics.picture_selector_v2.tab_facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector_v2.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_photos.PhotoListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TabFacebookFragment extends TabBaseFragment<TabFacebookPresenter> implements PermissionNotGruntedFragment.OnClickRequestPermissionListener, TabFacebookContract.View, AlbumAdapter.AlbumClickListener {
    public static final String TAG = "TabFacebookFragment";
    /**
     * Host activity, set in onAttach; it supplies the selected-photo counts and is null until
     * attach, which the count methods below guard against.
     */
    private IOnSelectPicActivityV2 mCallback;
    /**
     * Created anew for each login attempt by connectFacebook; onActivityResult forwards login
     * results to it.
     */
    private CallbackManager FacebookClient;
    /**
     * Page size for album photos; each album request takes its offset from that album's loaded
     * assets.
     */
    private int limit = 100;

    public TabFacebookFragment() {
    }

    /**
     * Stores param1 under the argument key that onCreate reads back into idCreation, so the value
     * is kept in the fragment's arguments Bundle when the fragment is re-created.
     */
    public static TabFacebookFragment newInstance(String param1) {
        TabFacebookFragment fragment = new TabFacebookFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IOnSelectPicActivityV2; any other context fails at attach with a
        // RuntimeException.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is built and given idCreation before super.onViewCreated runs, so it
        // already exists when the base implementation executes; without a context no presenter is
        // created.
        if (getContext() != null) {
            // Init Presenter
            presenter = new TabFacebookPresenter(this);
            presenter.setIdCreation(idCreation);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgress();

        //check permission
        if (!isPermissionGruntedForTab()) {
            permissionAccountDenied();
        } else {
            permissionGrunted();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Facebook login results are forwarded. FacebookClient is set only by
        // connectFacebook, so a result arriving in an instance without one is not forwarded.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() && FacebookClient != null) {
            FacebookClient.onActivityResult(requestCode, resultCode, data);
            // Hides the progress shown by clickFirstRequestPermissions for every login outcome,
            // including cancel, whose callback only logs.
            hideProgress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    /**
     * permission grunted
     */
    @Override
    protected void permissionGrunted() {
        Timber.d("Facebook permission granted");

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment fragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }

        // Null means albums were never loaded or were cleared by permissionAccountDenied, so
        // loading starts through the presenter; an empty list shows the empty page; a non-empty
        // list keeps the fragments already shown.
        if (mAlbumList == null) {
            presenter.loadCreation();
        } else if (mAlbumList.isEmpty()) {
            showEmptyResource("FACEBOOK");
        }
    }

    /**
     * permission not grunted
     */
    private void permissionAccountDenied() {
        // Clearing the list makes the next permissionGrunted call load the albums again instead of
        // reusing the old list.
        mAlbumList = null;
        Timber.d("Facebook permission NOT granted");

        //check if fragment already attached
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment fragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        // The prompt is added only when none with this tag exists, so repeated resumes without a
        // token don't stack prompts.
        if (fragment == null) {
            fragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.FACEBOOK, null);
            fragment.setListener(this);
            transaction.add(R.id.fl_container, fragment, PermissionNotGruntedFragment.TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void getAlbums() {
        Timber.d("%s getAlbums", getClass().getName());

        // Requests id, name and created_time of the user's albums with the current token. The
        // callback builds a fresh mAlbumList, starts photo loading for each album and shows the
        // album list once all albums are added.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "me/albums",
                null,
                HttpMethod.GET,
                response -> {
                    JSONArray nArrayJSON;
                    try {
                        nArrayJSON = response.getJSONObject().getJSONArray("data");
                        Timber.d("Facebook, data: %s", nArrayJSON);
                        mAlbumList = new ArrayList<>();
                        for (int i = 0; i < nArrayJSON.length(); i++) {
                            JSONObject nObjJSON = nArrayJSON.getJSONObject(i);
                            Timber.d(nObjJSON.toString());

                            Album album = new Album();
                            album.id = nObjJSON.getString("id");
                            album.name = nObjJSON.getString("name");
                            album.createdAt = nObjJSON.getString("created_time");
                            album.assets = new ArrayList<>();

                            //get FB album photos
                            getFacebookAssetsForAlbum(album);

                            mAlbumList.add(album);
                        }

                        // show Albums
                        showAlbumFragment();

                        //hide progress
                        hideProgress();
                    } catch (Exception e) {
                        // A failure such as a missing data array, a missing field or an unreadable
                        // body ends the loop; albums added so far stay in mAlbumList, but no album
                        // fragment is shown.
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
        // Only the presence of a token counts; which permissions it carries is not checked.
        return AccessToken.getCurrentAccessToken() != null;
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Returns 0 while no host is attached, as the next method reports empty.
        return (mCallback == null ? 0 : mCallback.getCountOfSelectedPhotos());
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        return (mCallback == null || mCallback.isListOfSelectedPhotosEmpty());
    }

    /**
     * connect facebook
     */
    private void connectFacebook() {
        if (mCallback == null) {
            return;
        }

        FacebookClient = CallbackManager.Factory.create();
        // Registered with the shared LoginManager before login starts, so the result routed
        // through FacebookClient reaches this callback.
        LoginManager.getInstance().registerCallback(FacebookClient,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Timber.d("Facebook connect onSuccess");
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    Timber.d(response.toString());
                                    try {
                                        // The me request only reads id, first_name and email into
                                        // locals, and reads email only when the response contains
                                        // it. A missing id or first_name throws JSONException,
                                        // which hides progress and shows a toast.
                                        if (object.has("email")) {
                                            String email = object.getString("email");
                                        }
                                        String id = object.getString("id");
                                        String first_name = object.getString("first_name");
                                    } catch (JSONException e) {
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
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.ERROR_MSG_TRY_AGAIN_LATER, Toast.LENGTH_LONG).show();
                        }
                    }
                });

        // Asks for public_profile and email, plus user_photos for the album and photo requests
        // made by this class.
        List<String> permissionNeeds = Arrays.asList("public_profile", "email", "user_photos");
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    }

    @Override
    public void clickFirstRequestPermissions(int permissionCode) {
        // Progress is shown before login; onActivityResult hides it when the login result returns.
        showProgress();
        // Connect Facebook with permission
        connectFacebook();
    }

    @Override
    public void clickSecondRequestPermissions(int permissionCode) {
    }

    /**
     * Loads one page of an album's photos and appends them to album.assets; while full pages keep
     * arriving, the callback requests the next page. With no token it starts login instead of
     * querying.
     */
    public void getFacebookAssetsForAlbum(final Album album) {
        if (AccessToken.getCurrentAccessToken() != null) {
            showProgress();
            GraphRequest request = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    album.id + "/photos",
                    null,
                    HttpMethod.GET,
                    response -> {
                        try {
                            JSONArray nArrayJSON = response.getJSONObject().getJSONArray("data");
                            // This pattern parses Graph created_time values, for example a
                            // value like 2020-01-02T10:00:00+0000, with the 24-hour HH field.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());

                            for (int i = 0; i < nArrayJSON.length(); i++) {
                                JSONObject nObjJSON = nArrayJSON.getJSONObject(i);

                                JSONArray imagesArray = nObjJSON.getJSONArray("images");
                                // The first entry of images becomes the thumbnail and the last
                                // becomes the full image, in the order the response lists them.
                                JSONObject smallImageJSON = imagesArray.getJSONObject(0);
                                JSONObject largeImageJSON = imagesArray.getJSONObject(imagesArray.length() - 1);

                                RecyclerViewItem newItem = new RecyclerViewItem(nObjJSON.getString("id"), smallImageJSON.getString("source"), largeImageJSON.getString("source"), RecyclerViewItem.AssetSource.Facebook.getSource(), sdf.parse(nObjJSON.getString("created_time")).getTime());
                                // Photos whose ids are already in containedIds start selected and
                                // cannot be deselected; the others start unselected with
                                // canDeselect true.
                                newItem.selected = containedIds.contains(newItem.identifier);
                                newItem.canDeselect = !containedIds.contains(newItem.identifier);
                                album.assets.add(newItem);
                            }

                            // The cover is the first asset's thumbnail; later pages only append,
                            // so they set the same value again.
                            if (!album.assets.isEmpty()) {
                                album.coverPhoto = album.assets.get(0).imageThumbnail;
                            }

                            //check if continue load assets for tab Facebook
                            if (nArrayJSON.length() >= limit) {
                                getFacebookAssetsForAlbum(album);
                            }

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
            // The offset is the number of photos already loaded, read when this request is built
            // and before its callback adds anything, so each page starts where the previous one
            // ended.
            parameters.putString("offset", String.valueOf(album.assets.size()));
            parameters.putString("limit", String.valueOf(limit));
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            connectFacebook();
        }
    }

    /**
     * method for update Albums images
     */
    private void notifyAdapter() {
        // Refreshes the album list adapter so new assets and covers appear; nothing happens while
        // no album list fragment is attached.
        AlbumListFragment fragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
        if (fragment != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * method for open Fragment with Albums
     */
    @Override
    protected void showAlbumFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment fragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (fragment != null) {
            transaction.remove(fragment);
        }

        //if no content → show empty page
        if (mAlbumList.isEmpty()) {
            showEmptyResource("FACEBOOK");
        } else {
            AlbumListFragment albumListFragment = AlbumListFragment.newInstance();
            albumListFragment.setListener(this);
            transaction.add(R.id.fl_container, albumListFragment, AlbumListFragment.TAG);
            transaction.commitAllowingStateLoss();

            // Albums are handed to the new fragment instance after the commit is scheduled; later
            // photo pages reach the screen through notifyAdapter.
            albumListFragment.setLocalAlbums(mAlbumList);
            albumListFragment.setListener(this);
        }
    }

    /**
     * method for getting selected Album
     *
     * @param albumName selected album
     */
    @Override
    public void OnAlbumClickListener(Album albumName) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PhotoListFragment fragment = PhotoListFragment.newInstance();
        fragment.setListener(this);
        // The photo list is added on top of the album list instead of replacing it, and the back
        // stack entry lets Back remove it and show the albums again.
        transaction.add(R.id.fl_container, fragment, PhotoListFragment.TAG);
        transaction.addToBackStack(AlbumListFragment.TAG);
        transaction.commitAllowingStateLoss();

        // The chosen album, with the assets loaded so far, is passed to the new fragment after its
        // transaction is scheduled.
        fragment.setPhotoList(albumName);
    }
}
