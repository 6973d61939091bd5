/*
 * Shows the Instagram tab of the picture selector in R.id.fl_container and switches between a
 * permission prompt and a photo list child fragment. On each resume the presenter checks for a
 * stored token and answers through onHasPermissions. With no token the prompt is shown, and its
 * first button opens an OAuth dialog whose redirect URL yields a token. Once the presenter saves
 * it, onSavedToken starts loading. Every page the presenter delivers is appended to one in-memory
 * album that feeds the photo list.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_picture_selector.PermissionNotGruntedFragment_V3;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class TabInstagramFragment_V3 extends TabBaseFragment_V3<TabInstagramPresenter_V3>
        implements PermissionNotGruntedFragment_V3.OnClickRequestPermissionListener,
        DialogInterface.OnDismissListener, TabInstagramContract_V3.View {

    /**
     * Holds the result of the latest token check and is returned by isPermissionGruntedForTab().
     */
    private boolean isPermissionGruntedForTab;

    /**
     * The id goes into the arguments so it survives re-creation; onCreate reads it back under the
     * same key.
     */
    public static TabInstagramFragment_V3 newInstance(String idCreation) {
        TabInstagramFragment_V3 fragment = new TabInstagramFragment_V3();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadPhoto(List<RecyclerViewItem> assets) {
        // mAlbumList is null on the first page and after permissionNotGrunted, so a single album
        // with a random UUID is built then; later pages are appended to it.
        if (mAlbumList == null) {
            mAlbumList = new ArrayList<>();
            Album album = new Album();
            album.id = UUID.randomUUID().toString();
            album.name = "INSTAGRAM";
            album.assets = new ArrayList<>();
            mAlbumList.add(album);
        }
        mAlbumList.get(0).assets.addAll(assets);
        if (!mAlbumList.get(0).assets.isEmpty()) // first asset becomes the album cover photo.
            mAlbumList.get(0).coverPhoto = mAlbumList.get(0).assets.get(0).imageThumbnail;
        // This reuses the PhotoListFragment already attached and adds one only when none exists.
        loadPhotoFragment();
        // After loadPhotoFragment hands over the album, the attached list's adapter is notified so
        // the appended items are redrawn.
        notifyAdapterInPhotoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when none were set, and idCreation then keeps its current value.
        if (getArguments() != null) {
            idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before the base class builds the view, so it exists when
        // onResume calls checkPermission.
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        // Without a context no presenter is created and the field keeps its previous value.
        if (getContext() != null) {
            presenter = new TabInstagramPresenter_V3(this);
            presenter.setIdCreation(idCreation);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The token check runs on every resume, so the tab follows the token currently stored each
        // time it is shown.
        hideProgress();
        presenter.checkPermission();
    }

    private void permissionNotGrunted() {
        // Clearing the album makes the next grant reload through presenter.loadCreation instead of
        // showing the old photos.
        mAlbumList = null;
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment_V3 permissionNotGruntedFragment = (PermissionNotGruntedFragment_V3)
                getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        // The prompt is looked up by tag and added only once. commitAllowingStateLoss lets this
        // run from async callbacks even after the state is saved.
        if (permissionNotGruntedFragment == null) {
            permissionNotGruntedFragment = PermissionNotGruntedFragment_V3.newInstance(PermissionNotGruntedFragment_V3.TAB.INSTAGRAM, null);
            permissionNotGruntedFragment.setListener(this);
            transaction.add(R.id.fl_container, permissionNotGruntedFragment, PermissionNotGruntedFragment_V3.TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void getAlbums() {
        presenter.getAlbums(null);
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    /**
     * No-op in this tab; photos go straight to the list through loadPhotoFragment.
     */
    @Override
    protected void showAlbumFragment() {
    }

    @Override
    public void invalidateAdapterViews() {
    }

    @Override
    public void onHasPermissions(boolean b) {
        // Stored before the views are switched, so isPermissionGruntedForTab() matches the latest
        // check.
        isPermissionGruntedForTab = b;
        if (b) {
            permissionGrunted();
        } else {
            permissionNotGrunted();
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // With no host callback attached, the tab reports zero selected photos.
        if (mCallback == null) {
            return 0;
        } else {
            return mCallback.getCountOfSelectedPhotos();
        }
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if (mCallback == null) {
            return true;
        } else {
            return mCallback.isListOfSelectedPhotosEmpty();
        }
    }

    @Override
    protected void permissionGrunted() {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment_V3 permissionNotGruntedFragment = (PermissionNotGruntedFragment_V3)
                getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        // The prompt is removed in its own transaction, separate from the one loadPhotoFragment
        // commits.
        if (permissionNotGruntedFragment != null) {
            transaction.remove(permissionNotGruntedFragment);
            transaction.commitAllowingStateLoss();
        }
        // With no album in memory, loading starts through the presenter; otherwise the album
        // already held is shown again.
        if (mAlbumList == null) {
            presenter.loadCreation();
        } else {
            loadPhotoFragment();
        }
    }

    private void loadPhotoFragment() {
        // Removes the prompt and adds or reuses the photo list in one transaction, then hands the
        // list the first album. mAlbumList must be non-null here: permissionGrunted checks this,
        // and onLoadPhoto sets it first.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment_V3 permissionNotGruntedFragment = (PermissionNotGruntedFragment_V3)
                getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
        if (permissionNotGruntedFragment != null) {
            transaction.remove(permissionNotGruntedFragment);
        }
        if (mAlbumList.isEmpty()) {
            showEmptyResource("INSTAGRAM");
        } else{
            PhotoListFragment_V3 photoListFragment = (PhotoListFragment_V3)
                    getChildFragmentManager().findFragmentByTag(PhotoListFragment_V3.TAG);
            if (photoListFragment == null) {
                photoListFragment = PhotoListFragment_V3.newInstance();
                transaction.add(R.id.fl_container, photoListFragment, PhotoListFragment_V3.TAG);
            }
            // The listener and the header setting are applied on every call, so a reused list gets
            // them too.
            photoListFragment.setListener(this);
            photoListFragment.setUseDateHeader(false);
            transaction.commitAllowingStateLoss();
            // Commits run asynchronously, so the album is set on the fragment object, which may
            // not be attached yet.
            photoListFragment.setPhotoList(mAlbumList.get(0));
        }
    }

    private void notifyAdapterInPhotoFragment() {
        PhotoListFragment_V3 photoListFragment = (PhotoListFragment_V3) getChildFragmentManager().findFragmentByTag(PhotoListFragment_V3.TAG);
        if (photoListFragment != null) {
            photoListFragment.notifyAdapter();
        }
    }

    @Override
    public void clickFirstRequestPermissions(int code) {
        // With no host callback the login dialog is not opened.
        if (mCallback == null){
            return;
        }
            // Instagram login; the token is the value after the last '=' of the redirect URL
            SocialOauthDialog_V3.OAuthDialogListener dialogListener = new SocialOauthDialog_V3.OAuthDialogListener() {
                @Override
                public void onComplete(String authorizeUrl) {
                    // For example, a URL ending in "=abc123" gives "abc123". A URL with no '='
                    // gives the whole URL, because lastIndexOf returns -1 and substring starts at
                    // 0. A URL ending in '=' gives an empty token.
                    String token = authorizeUrl.substring(authorizeUrl.lastIndexOf("=") + 1);
                    Timber.d(token);
                    if (TextUtils.isEmpty(token)) {
                        Timber.e("Incorrect instagram token %s", authorizeUrl);
                    } else {
                        if (presenter != null){
                            presenter.setInstagramToken(token);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Only the error path hides progress here; on success progress stays until the
                    // token is saved or the dialog is dismissed.
                    hideProgress();
                    Timber.d("ConnectInstagram error:%s", error);
                }
            };
            // Progress shown here is hidden by onDismiss, because this fragment is registered as
            // the dialog's dismiss listener.
            showProgress();
            SocialOauthDialog_V3 dialog = new SocialOauthDialog_V3(getContext(), dialogListener);
            dialog.setOnDismissListener(TabInstagramFragment_V3.this);
            dialog.show();
    }

    @Override
    public void clickSecondRequestPermissions(int code) {

    }

    @Override
    public void onSavedToken() {
        // A newly saved token starts loading from the first page.
        getAlbums();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideProgress();
    }

    @Override
    public boolean isPermissionGruntedForTab() {
        return isPermissionGruntedForTab;
    }
}
