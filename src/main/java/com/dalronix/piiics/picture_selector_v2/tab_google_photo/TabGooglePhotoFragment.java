/*
 * Hosts the Google Photos tab: onCreateView builds the presenter and the Google sign-in clients,
 * and every onResume asks the presenter to check permission, which answers through
 * onHasPermissions. Without access a placeholder child fragment is shown and its button starts
 * sign-in. The result comes back through onActivityResult, and the presenter stores the tokens.
 * With access, photos are merged into mAlbumList, a single "Photos" album, and shown through album
 * and photo child fragments. onCreateView must run before onResume, because the presenter it
 * creates is used there without a null check.
 */
package com.dalronix.piiics.picture_selector_v2.tab_google_photo;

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
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector_v2.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.IOnTabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_photos.PhotoListFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the click listeners so the placeholder, album and photo child fragments report back
 * here, and implements the contract view so the presenter can push results.
 */
public class TabGooglePhotoFragment extends TabBaseFragment<TabGooglePhotoPresenter> implements PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        AlbumAdapter.AlbumClickListener,
        IOnTabBaseFragment,
        TabGooglePhotoContract.View, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = "TabGooglePhotoFragment";

    /**
     * Request code used by signIn; onActivityResult treats it and RC_SIGN_IN the same way.
     */
    private int RC_GET_AUTH_CODE = 9003;
    private int RC_SIGN_IN = 100;
    /**
     * Passed to startResolutionForResult with the activity, so that result is delivered to the
     * activity and not matched here.
     */
    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 5555;

    private GoogleSignInOptions gso;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set from every presenter permission report.
     */
    private boolean isHasPermissionForTab = false;

    /**
     * Stores idCreation in the fragment arguments so Android can restore it when it recreates the
     * fragment; onCreate reads it back.
     */
    public static TabGooglePhotoFragment newInstance(String idCreation) {
        TabGooglePhotoFragment fragment = new TabGooglePhotoFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments idCreation keeps whatever value the base class holds.
        if (getArguments() != null)
            idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the first album of the result is used, so albums must contain at least one element or
     * get(0) throws. The first call creates the single local "Photos" album, and later calls merge
     * into it.
     */
    @Override
    public void onLoadAlbums(List<Album> albums) {
        // Null means nothing has loaded yet, or permissionAccountDenied has reset the list.
        if (mAlbumList == null) {
            this.mAlbumList = new ArrayList<>();
            Album album = new Album();
            album.assets = new ArrayList<>();
            album.name = "Photos";
            mAlbumList.add(album);
        }

        updateOrInsertAssetInList(albums.get(0).assets);

        if (mAlbumList.isEmpty())
            showEmptyResource("Google Photo");
        else
            showAlbumFragment();
    }

    /**
     * Merges the batch into the local album, then passes only the new batch to the visible photo
     * list, or refreshes the album list when no photo list is showing.
     */
    @Override
    public void onLoadMoreInAlbum(ArrayList<RecyclerViewItem> morePhoto) {
        updateOrInsertAssetInList(morePhoto);

        PhotoListFragment photoListFragment = (PhotoListFragment) getChildFragmentManager().findFragmentByTag(PhotoListFragment.TAG);
        if (photoListFragment != null)
            photoListFragment.setMorePhoto(morePhoto);
        else {
            AlbumListFragment albumListFragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
            if (albumListFragment != null) {
                albumListFragment.updateData();
            }
        }
    }

    /**
     * Matching relies on RecyclerViewItem.equals through contains and indexOf. A matched item
     * keeps its identity and gets only a new thumbnail and URL; unmatched items are appended in
     * order. Example: old [A, B] and new [B', C], where B' equals B, gives [A, B (with B' URLs),
     * C]. Requires mAlbumList to be non-null with at least one album.
     */
    private void updateOrInsertAssetInList(List<RecyclerViewItem> assets) {
        if (assets.isEmpty())
            return;

        List<RecyclerViewItem> oldAssets = mAlbumList.get(0).assets;

        for (RecyclerViewItem newAsset : assets) {
            if (oldAssets.contains(newAsset)) {
                RecyclerViewItem oldAsset = oldAssets.get(oldAssets.indexOf(newAsset));
                oldAsset.imageThumbnail = newAsset.imageThumbnail;
                oldAsset.imageURL = newAsset.imageURL;
            } else {
                mAlbumList.get(0).assets.add(newAsset);
            }
        }
    }

    /**
     * The host activity must implement IOnSelectPicActivityV2, otherwise attaching fails with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IOnSelectPicActivityV2) {
            mCallback = (IOnSelectPicActivityV2) context;
        } else {
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabGooglePhotoFragment_V3");
        }
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    /**
     * The presenter is created only when a context exists. The sign-in options add email, a server
     * auth code for the backend client ID without forcing a refresh-token code, and read-only
     * Photos Library scope.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (getContext() != null) {
            presenter = new TabGooglePhotoPresenter(this);
            presenter.setIdCreation(idCreation);
        }

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(getString(R.string.GOOGLE_SERVER_ID_CLIENT), false)
                .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);

        // This client is used only to build the sign-in intent in signIn; mGoogleSignInClient is
        // used for revokeAccess.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Checking again on every resume re-evaluates access after returning from sign-in or from
     * another tab.
     */
    @Override
    public void onResume() {
        super.onResume();

        presenter.checkPermission();
    }

    /**
     * Stores the flag, then swaps between the album view and the placeholder.
     */
    @Override
    public void onHasPermissions(boolean hasPermissions) {
        isHasPermissionForTab = hasPermissions;
        if (hasPermissions)
            permissionGrunted();
        else
            permissionAccountDenied();
    }

    /**
     * Both sign-in codes parse the returned intent into an account task; any other code only hides
     * the progress indicator.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else if (requestCode == RC_GET_AUTH_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            hideProgress();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, which hides progress. Success needs a
     * server auth code; the account ID and that code go to the presenter, and progress is not
     * hidden on this path.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);

            if (account != null && account.getServerAuthCode() != null) {
                presenter.saveGoogleIdToken(account.getId());
                presenter.saveGoogleServerAuthToken(account.getServerAuthCode());

                Timber.d("serverCode received");

            } else {
                Timber.d("Else");
                hideProgress();
            }

        } catch (ApiException e) {
            Timber.e(e);
            hideProgress();
        }
    }

    /**
     * Reports 0 while no host callback is attached.
     */
    @Override
    public int getCountOfSelectedPhotos() {
        if (mCallback == null)
            return 0;
        return mCallback.getCountOfSelectedPhotos();
    }

    /**
     * Reports an empty selection while no host callback is attached.
     */
    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if (mCallback == null)
            return true;
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    @Override
    protected void getAlbums() {
        presenter.getAlbums();
    }

    /**
     * Clearing mAlbumList makes the next grant reload through loadCreation. The placeholder is
     * looked up by tag so it is added only once. commitAllowingStateLoss lets this run even after
     * the state has been saved.
     */
    public void permissionAccountDenied() {
        mAlbumList = null;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);

        if (permissionNotGruntedFragment == null) {
            permissionNotGruntedFragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.GOOGLE_PHOTO, null);
            permissionNotGruntedFragment.setListener(this);
            fragmentTransaction.add(R.id.fl_container, permissionNotGruntedFragment, PermissionNotGruntedFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Removes any placeholder, then loads the creation when nothing is cached, or shows the cached
     * albums again.
     */
    @Override
    protected void permissionGrunted() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        if (mAlbumList == null)
            presenter.loadCreation();
        else
            showAlbumFragment();
    }


    /**
     * Requires mAlbumList to be non-null. An existing album fragment found by tag is reused and
     * refreshed with updateData; a new one receives its data only through setLocalAlbums.
     */
    @Override
    protected void showAlbumFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment permissionNotGruntedFragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
        }

        if (mAlbumList.isEmpty()) {
            showEmptyResource("Google Photo");
        } else {
            AlbumListFragment albumsFragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
            boolean isNewAlbumsFragment = albumsFragment == null;
            if (isNewAlbumsFragment) {
                albumsFragment = AlbumListFragment.newInstance();
                fragmentTransaction.add(R.id.fl_container, albumsFragment, AlbumListFragment.TAG);
            }
            albumsFragment.setListener(this);
            fragmentTransaction.commitAllowingStateLoss();

            albumsFragment.setLocalAlbums(mAlbumList);
            if (!isNewAlbumsFragment)
                albumsFragment.updateData();
        }
    }


    /**
     * The permission code is ignored; the placeholder's first button always starts Google sign-in.
     */
    @Override
    public void clickFirstRequestPermissions(int permissionCode) {
        signIn();
    }

    /**
     * Progress shown here is hidden by handleSignInResult on failure.
     */
    private void signIn() {
        showProgress();
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_GET_AUTH_CODE);
    }

    @Override
    public void clickSecondRequestPermissions(int permissionCode) {

    }

    /**
     * The photo list is pushed with a back-stack entry, so Back returns to the album list. Its
     * data is set right after the commit.
     */
    @Override
    public void OnAlbumClickListener(Album albumName) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment permissionNotGruntedFragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
        }

        if (albumName.assets.isEmpty()) {
            showEmptyResource("Google Photos");
        } else {
            PhotoListFragment photoListFragment = PhotoListFragment.newInstance();
            photoListFragment.setListener(this);
            fragmentTransaction.add(R.id.fl_container, photoListFragment, PhotoListFragment.TAG);
            fragmentTransaction.addToBackStack(AlbumListFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();

            photoListFragment.setPhotoList(albumName);
        }
    }

    /**
     * Clicks are dropped while no host callback is attached.
     */
    @Override
    public void OnPhotoClickListener(RecyclerViewItem recyclerViewItem) {
        if (mCallback == null)
            return;
        mCallback.onPhotoClicked(recyclerViewItem);
    }


    /**
     * A resolvable failure opens the resolution UI through the activity; a failure in starting it
     * is ignored. An unresolvable failure is logged and shown as a toast.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getLifecycleActivity(), RESOLVE_CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // Resolution could not be started; ignored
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

    /**
     * Stored credentials are cleared first; once revokeAccess completes, whether it succeeded or
     * failed, sign-in starts again.
     */
    @Override
    public void needRevoke() {
        presenter.removeGoogleCredentials();
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(task -> signIn());
    }
}
