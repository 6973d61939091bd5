/*
 * Shows the Google Photos tab of the picture selector. On every resume it asks the presenter
 * whether access is granted, then either shows a permission prompt child fragment or loads albums.
 * Loaded photos are merged into a single cached "Photos" album in the inherited mAlbumList, which
 * the album and photo list child fragments display. Sign-in uses a Google sign-in intent asking
 * for email, a server auth code and the photo library scope, and the returned account id and code
 * go to the presenter. When the presenter asks for a revoke, credentials are cleared, access is
 * revoked and sign-in starts again. Photo clicks and selection counts are forwarded to the host
 * activity.
 */
package com.dalronix.piiics.picture_selector.tab_google_photo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector.activity.IOnSelectPicActivity;
import com.dalronix.piiics.picture_selector.base_tab_fragment.IOnTabBaseFragment;
import com.dalronix.piiics.picture_selector.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector.fragment_for_photos.PhotoListFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabGooglePhotoFragment
        extends TabBaseFragment<TabGooglePhotoPresenter>
        implements PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        AlbumAdapter.AlbumClickListener,
        IOnTabBaseFragment,
        TabGooglePhotoContract.View,
        GoogleApiClient.OnConnectionFailedListener
{
    // ****************************
    // *         CONSTANTS        *
    // ****************************

    public static final String TAG = "TabGooglePhotoFragment";


    /**
     * Request code given to startResolutionForResult when a Play services connection error can be
     * resolved.
     */
    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 5555;
    // ****************************
    // *         VARIABLES        *
    // ****************************
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Built in onCreateView and shared by mGoogleSignInClient and mGoogleApiClient, so revoke and
     * sign-in use the same email, server code and scope request.
     */
    private GoogleSignInOptions gso;
    /**
     * Request code used by signIn; onActivityResult handles it the same way as RC_SIGN_IN.
     */
    private int RC_GET_AUTH_CODE = 9003;
    private int RC_SIGN_IN = 100;
    /**
     * Holds the last value passed to onHasPermissions.
     */
    private boolean isHasPermissionForTab = false;

    // ****************************
    // *          METHODS         *
    // ****************************
    public static TabGooglePhotoFragment newInstance(ArrayList<String> containedIds) {
        // Stores the ids in the fragment arguments, which Android keeps when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putStringArrayList("EXTRA_PARAM_ASSET_IDENTIFIES",containedIds);
        TabGooglePhotoFragment fragment = new TabGooglePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    // ****************************
    // *         CALLBACK         *
    // ****************************
    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadAlbums(List<Album> albumList) {
        // The first load creates the cache with one empty "Photos" album. This fragment only ever
        // merges into index 0, so every load adds to that one album.
        if(mAlbumList == null){
            mAlbumList = new ArrayList<>();
            Album album = new Album();
            album.assets = new ArrayList<>();
            album.name = "Photos";
            mAlbumList.add(album);
        }
        // Only the first album of the result is merged, so albumList must hold at least one album
        // or get(0) throws IndexOutOfBoundsException.
        updateOrInsertAssetInList(albumList.get(0).assets);

        if(mAlbumList.isEmpty()){
            showEmptyResource("Google Photo");
        }else{
            showAlbumFragment();
        }
    }

    @Override
    public void onLoadMoreInAlbum(ArrayList<RecyclerViewItem> photoList) {
        // update picture thumbnail in stored cached
        this.updateOrInsertAssetInList(photoList);

        // If a photo list is on screen, the new photos are appended to it and the album list is
        // left alone. Otherwise an existing album list redraws from the updated cache.
        PhotoListFragment photoListFragment = (PhotoListFragment) getChildFragmentManager().findFragmentByTag(PhotoListFragment.TAG);
        if(photoListFragment != null){
            photoListFragment.setMorePhoto(photoList);
            return;
        }

        AlbumListFragment albumListFragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
        if(albumListFragment != null){
            albumListFragment.updateData();
        }
    }

    /**
     * Merges photos into the cached first album and needs mAlbumList to be non-null. Matching uses
     * contains and indexOf, so it follows RecyclerViewItem.equals. A match keeps the cached object
     * and copies over only the thumbnail and image links; a miss appends the new item. Example:
     * cache [A, B] and input [B2, C], where B2 equals B, gives [A, B with B2's links, C].
     */
    private void updateOrInsertAssetInList(List<RecyclerViewItem> photoList) {

        // do nothing with empty photoList
        if(photoList.isEmpty()) return;

        // get old asset list
        List<RecyclerViewItem> listInCache = mAlbumList.get(0).assets;

        /**
         * update thumbnail from new photo list to old asset list
         *  or insert new photo if new photo doesn't exists in old asset
         */
        for(RecyclerViewItem newPhoto : photoList){
            if(listInCache.contains(newPhoto)){
                RecyclerViewItem oldPhoto = listInCache.get(listInCache.indexOf(newPhoto));
                // update thumbnail link
                oldPhoto.imageThumbnail = newPhoto.imageThumbnail;
                // update photo link
                oldPhoto.imageURL = newPhoto.imageURL;
            }
            else{
                mAlbumList.get(0).assets.add(newPhoto);
            }
        }
    }

    // ****************************
    // *       LIFE CYCLES        *
    // ****************************

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IOnSelectPicActivity or attaching throws, so mCallback is set
        // from onAttach on.
        if (context instanceof IOnSelectPicActivity) {
            mCallback = (IOnSelectPicActivity) context;
        } else {
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabGooglePhotoFragment_V3");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() != null) {
            // The presenter is created before the base view is inflated and gets this fragment's
            // containedIds.
            presenter = new TabGooglePhotoPresenter(Injection.provideRepository(getContext()), this);
            presenter.containedIds = containedIds;
        }
        // requestServerAuthCode with false asks for an offline code without forcing a new
        // refresh-token consent. The client id comes from resources.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(getString(R.string.GOOGLE_SERVER_ID_CLIENT),false)
                .requestScopes( new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        // signIn takes its sign-in intent from this client, built with the same options.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Access is rechecked on every resume, so returning from sign-in or another screen shows
        // either the prompt or the albums through onHasPermissions.
        presenter.checkPermission();
    }

    @Override
    public void onHasPermissions(boolean isHasPermissions) {
        isHasPermissionForTab = isHasPermissions;
        if(isHasPermissions) {
            permissionGrunted();
        }
        else {
            permissionAccountDenied();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * User open google permission and user choose.
         */
        if (requestCode == RC_SIGN_IN) {
            // Both sign-in request codes turn the returned intent into an account task and share
            // handleSignInResult.
            Task<GoogleSignInAccount> account = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(account);
        }
        else if(requestCode == RC_GET_AUTH_CODE){
            Task<GoogleSignInAccount> accountGetServerAuth = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(accountGetServerAuth);
        }
        else{
            // Any other request code hides the progress shown by signIn.
            hideProgress();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. That case and a missing
     * server code both end by hiding progress. On success the progress stays visible, and the
     * account id is saved before the server code.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if(account != null && account.getServerAuthCode() != null) {
                presenter.saveGoogleIdToken(account.getId());
                presenter.saveGoogleServerAuthToken(account.getServerAuthCode());
                Timber.d("serverCode received");
            }
            else{
                Timber.d("Else");
                hideProgress();
            }

        } catch (ApiException e) {
            Timber.e(e);
            hideProgress();
        }
    }


    // ****************************
    // *       IMPLEMENTATION     *
    // ****************************

    @Override
    protected void getAlbums() {
        presenter.getAlbums();
    }

    /**
     * Setting mAlbumList to null makes permissionGrunted fetch albums again later instead of
     * showing the old cache. The prompt is added only when none is found by tag, so repeated
     * denials don't stack prompts.
     */
    public void permissionAccountDenied(){
        // force reload if stop by other fragment

        mAlbumList = null;

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);

        if(permissionNotGruntedFragment == null ) {
            permissionNotGruntedFragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.GOOGLE_PHOTO,null);
            permissionNotGruntedFragment.setListener(this);

            fragmentTransaction.add(R.id.fl_container,permissionNotGruntedFragment,PermissionNotGruntedFragment.TAG);
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, for example from an async presenter callback. The change may then be lost
            // when state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void permissionGrunted(){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);

        // if permission grunted: remove permission fragment to not hide albums
        if(permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Null means the albums were never loaded or were cleared after a denial. In that case the
        // presenter fetches them and the result comes back through onLoadAlbums.
        if(mAlbumList == null) {
            getAlbums();
        }
        else{
            showAlbumFragment();
        }
    }

    @Override
    protected void showAlbumFragment(){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);

        // hide permission fragment to show albums
        if(permissionNotGruntedFragment != null)
            fragmentTransaction.remove(permissionNotGruntedFragment);

        // mAlbumList must be non-null here; both callers reach this only after the cache exists.
        if(mAlbumList.isEmpty()){
            showEmptyResource("Google Photo");
        }
        else {
            // An album list found by tag is reused, and only its listener is reset. Otherwise a
            // new one is added to fl_container.
            AlbumListFragment albumListFragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
            boolean isAlbumListShown = albumListFragment != null;
            if(!isAlbumListShown) {
                albumListFragment = AlbumListFragment.newInstance();
                fragmentTransaction.add(R.id.fl_container, albumListFragment,AlbumListFragment.TAG);
            }
            albumListFragment.setListener(this);
            fragmentTransaction.commitAllowingStateLoss();
            // The albums are handed over after the commit. Only a reused fragment is also told to
            // updateData so that it redraws.
            albumListFragment.setLocalAlbums(mAlbumList);
            if(isAlbumListShown) {
                albumListFragment.updateData();
            }
        }
    }

    @Override
    public void clickFirstRequestPermissions(int permissionCode) {
        // Both prompt buttons lead here or to the empty second handler, and permissionCode is
        // ignored; the prompt just starts Google sign-in.
        signIn();
    }

    private void signIn() {
        // The progress stays until a failed or unrelated result hides it in onActivityResult or
        // handleSignInResult.
        showProgress();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_GET_AUTH_CODE);
    }


    @Override
    public void clickSecondRequestPermissions(int permissionCode) {

    }

    @Override
    public void OnAlbumClickListener(Album album ) {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);

        // if permission grunted: remove permission fragment to not hide albums
        if(permissionNotGruntedFragment != null)
            fragmentTransaction.remove(permissionNotGruntedFragment);

        // An album with no photos shows the empty-resource view instead of opening a photo list.
        if(album.assets.isEmpty()) {
            // trick showing empty Google Photo on phone
            showEmptyResource("Google Photos");
        }
        else {
            // create photo fragment
            PhotoListFragment photoListFragment = PhotoListFragment.newInstance();
            photoListFragment.setListener(this);
            fragmentTransaction.add(R.id.fl_container, photoListFragment, PhotoListFragment.TAG);
            // The back stack entry is named with AlbumListFragment.TAG, so Back removes the photo
            // list and shows the albums again.
            fragmentTransaction.addToBackStack(AlbumListFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
            // The album is handed to the new fragment after the commit.
            photoListFragment.setPhotoList(album);
        }
    }

    @Override
    public void onAlbumClick(Album album ) {
    }

    @Override
    public void OnPhotoClickListener(RecyclerViewItem asset) {
        // mCallback is null only before the first attach; these forwarders then return nothing, 0
        // or true.
        if(mCallback == null) return;
        mCallback.onPhotoClicked(asset );
    }

    @Override
    public int getCountOfSelectedPhotos() {
        if(mCallback == null) return 0;
        return mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if(mCallback == null) return true;
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    private GoogleApiClient mGoogleApiClient;
    /**
     * With a resolution, Play services' own screen is launched for
     * RESOLVE_CONNECTION_REQUEST_CODE. Without one, the error is logged and a toast is shown.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // Could not connect to Google Play Services.  The user needs to allow access
        // to Google Play Services before they can use the service.
        // Providing a Google Play Services error handler to resolve these requirements.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getLifecycleActivity(),
                        RESOLVE_CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            Timber.e("Google onConnectionFailed: %s", connectionResult.getErrorMessage());
            Toast.makeText(getContext(), "Error : Connection to Google failed", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean isPermissionGruntedForTab() {
        return super.isPermissionGruntedForTab();
    }

    @Override
    public void needRevoke() {
        // Stored credentials are cleared before the revoke call starts.
        presenter.removeGoogleCredentials();

        // addOnCompleteListener runs whether the revoke succeeds or fails, so sign-in always
        // restarts afterwards.
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(task -> {
                    signIn();
                });
    }


}
