/*
 * Runs the Google Photos tab of the picture selector. On each resume it asks the presenter for the
 * permission state, then shows either a permission-denied child fragment, whose button starts
 * Google sign-in, or an album list child fragment. Sign-in results come back through
 * onActivityResult, which passes the account id and server auth code to the presenter to save.
 * Assets delivered by the presenter are merged into the first album of mAlbumList, a "Photos"
 * album built here, which the album and photo list fragments display. mAlbumList is null before
 * the first load and is reset to null on denial; needRevoke clears the credentials and restarts
 * sign-in.
 */
package com.dalronix.piiics.v2_picture_selector.tab_google_photo;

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
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_picture_selector.PermissionNotGruntedFragment_V3;
import com.dalronix.piiics.v2_picture_selector.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.IOnTabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumAdapter_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabGooglePhotoFragment_V3 extends TabBaseFragment_V3<TabGooglePhotoPresenter_V3> implements PermissionNotGruntedFragment_V3.OnClickRequestPermissionListener, AlbumAdapter_V3.AlbumClickListener,
        IOnTabBaseFragment_V3, TabGooglePhotoContract_V3.View, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = TabGooglePhotoFragment_V3.class.getSimpleName();
    /**
     * Used when onConnectionFailed starts a resolution; onActivityResult does not match it, so
     * that result reaches the final branch, which hides progress.
     */
    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 5555;

    private GoogleSignInOptions gso;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code used by signIn; onActivityResult treats it exactly like RC_SIGN_IN.
     */
    private final int RC_GET_AUTH_CODE = 9003;
    private final int RC_SIGN_IN = 100;
    private GoogleApiClient mGoogleApiClient;
    private boolean isHasPermissionForTab = false;
    /**
     * Guards the permission analytics events so they are logged at most once per fragment
     * instance.
     */
    private boolean isSentEventToFirebasePermission = false;


    /**
     * The id goes into the arguments Bundle, which Android keeps across fragment recreation;
     * onCreate reads it back under the same key.
     */
    public static TabGooglePhotoFragment_V3 newInstance(String idCreation) {
        TabGooglePhotoFragment_V3 fragment = new TabGooglePhotoFragment_V3();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    public TabGooglePhotoFragment_V3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
        }
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadAlbums(List<Album> mAlbumList) {
        // On the first load the list is created holding one empty "Photos" album that later loads
        // merge into; a denial nulls the list, so this runs again afterwards.
        if (this.mAlbumList == null) {
            this.mAlbumList = new ArrayList<>();
            Album photoAlbum = new Album();
            photoAlbum.assets = new ArrayList<>();
            photoAlbum.name = "Photos";
            this.mAlbumList.add(photoAlbum);
        }
        // Only the assets of the first album the presenter delivers are merged; any other albums
        // in the argument are not used.
        updateOrInsertAssetInList(mAlbumList.get(0).assets);

        if (this.mAlbumList.isEmpty()) {
            showEmptyResource("Google Photo");
        } else {
            showAlbumFragment();
        }
    }

    @Override
    public void onLoadMoreInAlbum(ArrayList<RecyclerViewItem> assets) {
        // Merging first keeps the shared album current. Then the photo list, if shown, gets just
        // the new batch; otherwise the album list is told to refresh from the data it already
        // holds.
        updateOrInsertAssetInList(assets);
        PhotoListFragment_V3 fragmentPhotoList = (PhotoListFragment_V3) getChildFragmentManager().findFragmentByTag(PhotoListFragment_V3.TAG);
        if (fragmentPhotoList != null) {
            fragmentPhotoList.setMorePhoto(assets);
        } else {
            AlbumListFragment_V3 listFragment = (AlbumListFragment_V3) getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);
            if (listFragment != null) {
                listFragment.updateData();
            }
        }
    }

    /**
     * Matches items by RecyclerViewItem.equals through contains and indexOf. A match keeps the
     * existing object and copies only its thumbnail and URL; anything else is appended. Example:
     * current [A, B] and incoming [B', C] give [A, B, C], with B taking B' URLs. An empty batch
     * returns at once. Needs mAlbumList to be non-null with at least one album.
     */
    private void updateOrInsertAssetInList(List<RecyclerViewItem> newListAsset) {
        if (newListAsset.isEmpty())
            return;
        List<RecyclerViewItem> currentListAsset = mAlbumList.get(0).assets;

        for (RecyclerViewItem item : newListAsset) {
            if (currentListAsset.contains(item)) {
                RecyclerViewItem old = currentListAsset.get(currentListAsset.indexOf(item));
                old.imageThumbnail = item.imageThumbnail;
                old.imageURL = item.imageURL;
            } else {
                mAlbumList.get(0).assets.add(item);
            }
        }
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() != null) {
            presenter = new TabGooglePhotoPresenter_V3(this);
            presenter.setIdCreation(idCreation);
        }
        // Requests the email, a server auth code for the app's server client id without forcing a
        // refresh-token code, and read-only access to the Photos library.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(getString(R.string.GOOGLE_SERVER_ID_CLIENT), false)
                .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                .build();

        // This client is used only by needRevoke to revoke access; sign-in intents come from
        // mGoogleApiClient below.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);


        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so returning from sign-in re-evaluates whether the
        // albums or the denied screen is shown.
        presenter.checkPermission();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    @Override
    public void onHasPermissions(boolean hasPermission) {
        isHasPermissionForTab = hasPermission;
        if (hasPermission) {
            permissionGrunted();
            // The Firebase and Amplitude events fire on the first granted result only; later
            // resumes skip them.
            if (!isSentEventToFirebasePermission) {
                PiiicsApplication.mFirebaseAnalytics.logEvent("picker_gphoto_allowed", null);
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionGP());
                isSentEventToFirebasePermission = true;
            }
        } else {
            permissionAccountDenied();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sign-in request codes read the account from the returned intent the same way.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            this.handleSignInResult(task);
        } else if (requestCode == RC_GET_AUTH_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            this.handleSignInResult(task);
        } else {
            hideProgress();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed. A successful account carrying a server
     * auth code hands its id and code to the presenter and leaves the progress indicator up; the
     * other two paths hide it here.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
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

    @Override
    public int getCountOfSelectedPhotos() {
        // With no host attached, the tab reports zero selected photos and, below, an empty
        // selection.
        if (mCallback == null) {
            return 0;
        } else {
            return mCallback.getCountOfSelectedPhotos();
        }
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        return mCallback == null || mCallback.isListOfSelectedPhotosEmpty();

    }

    @Override
    protected void getAlbums() {
        presenter.getAlbums();
    }

    /**
     * Clearing mAlbumList makes the next permissionGrunted reload through the presenter instead of
     * showing stale albums. If the denied fragment is already present, no transaction is
     * committed.
     */
    public void permissionAccountDenied() {
        mAlbumList = null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Add the DeniedFragment only if it is not shown yet
        PermissionNotGruntedFragment_V3 deniedFragment = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (deniedFragment == null) {
            deniedFragment = PermissionNotGruntedFragment_V3.newInstance(PermissionNotGruntedFragment_V3.TAB.GOOGLE_PHOTO, null);
            deniedFragment.setListener(this);
            // The album list holds the cleared albums, so it goes too; the next load adds a new one.
            AlbumListFragment_V3 albums = (AlbumListFragment_V3) getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);
            if (albums != null) {
                transaction.remove(albums);
            }
            transaction.add(R.id.fl_container, deniedFragment, PermissionNotGruntedFragment_V3.TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void permissionGrunted() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Always remove the DeniedFragment
        PermissionNotGruntedFragment_V3 deniedFragment = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (deniedFragment != null) {
            transaction.remove(deniedFragment);
            transaction.commitAllowingStateLoss();
        }

        if (mAlbumList == null) {
            presenter.loadCreation();
        } else {
            showAlbumFragment();
        }
    }

    @Override
    protected void showAlbumFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Always remove the DeniedFragment
        PermissionNotGruntedFragment_V3 deniedFragment = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (deniedFragment != null) {
            transaction.remove(deniedFragment);
        }

        if (mAlbumList.isEmpty()) {
            showEmptyResource("Google Photo");
        } else {
            AlbumListFragment_V3 items = (AlbumListFragment_V3) getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);
            if (items == null) {
                items = AlbumListFragment_V3.newInstance();
                transaction.add(R.id.fl_container, items, AlbumListFragment_V3.TAG);
            }
            // The listener and albums are set on every call, so a reused fragment also points at
            // this tab and the current list.
            items.setListener(this);
            transaction.commitAllowingStateLoss();

            // The albums are handed over after the commit, on the same instance that the
            // transaction adds or keeps.
            items.setLocalAlbums(mAlbumList);
        }
    }


    @Override
    public void clickFirstRequestPermissions(int reqcodePermission) {
        signIn();
    }

    @Override
    public void clickSecondRequestPermissions(int reqcodePermission) {

    }

    private void signIn() {
        // Progress shows before the sign-in activity starts and is hidden by handleSignInResult on
        // failure or by onActivityResult for other request codes.
        this.showProgress();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_GET_AUTH_CODE);
    }

    @Override
    public void OnAlbumClickListener(Album mCurrentAlbum) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Always remove the DeniedFragment
        PermissionNotGruntedFragment_V3 deniedFragment = (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (deniedFragment != null) {
            transaction.remove(deniedFragment);

        }
        if (mCurrentAlbum.assets.isEmpty()) {
            showEmptyResource("Google Photos");
        } else {
            PhotoListFragment_V3 showPending = PhotoListFragment_V3.newInstance();
            showPending.setListener(this);

            transaction.add(R.id.fl_container, showPending, PhotoListFragment_V3.TAG);
            transaction.addToBackStack(AlbumListFragment_V3.TAG);
            transaction.commitAllowingStateLoss();

            showPending.setPhotoList(mCurrentAlbum);

        }
    }

    @Override
    public void OnPhotoClickListener(RecyclerViewItem mCurrentPhoto) {
        // A click is dropped when no host activity is attached.
        if (mCallback == null) {
            return;
        }
        mCallback.onPhotoClicked(mCurrentPhoto);

    }

    @Override
    public boolean isPermissionGruntedForTab() {
        return super.isPermissionGruntedForTab();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this.getLifecycleActivity(), RESOLVE_CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // Resolution could not be started; ignored
            }
        } else {
            String errorMessage = connectionResult.getErrorMessage();
            Timber.e("Google onConnectionFailed: %s", errorMessage);
            Toast.makeText(getContext(), "Error : Connection to Google failed",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void needRevoke() {
        presenter.removeGoogleCredentials();
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(task -> signIn());
    }
}
