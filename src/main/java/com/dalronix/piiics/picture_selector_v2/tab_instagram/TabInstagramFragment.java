/*
 * Shows the Instagram tab of the picture selector. Without a stored token it shows a permission
 * screen whose button opens an OAuth dialog; with a token it loads photos page by page into a
 * single album shown by a child photo list. On every resume the presenter's token check calls back
 * onHasPermissions, which either removes the permission screen and loads or shows that screen and
 * drops the album list. A token taken from the dialog is saved by the presenter, whose
 * onSavedToken callback starts the first page request. mAlbumList is the shared state: null means
 * nothing is loaded yet, and each page appends to its one album.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram;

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
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_photos.PhotoListFragment;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.SocialOauthDialog_V3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class TabInstagramFragment extends TabBaseFragment<TabInstagramPresenter> implements
        PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        DialogInterface.OnDismissListener,
        TabInstagramContract.View {

    /**
     * Result of the most recent token check, returned by isPermissionGruntedForTab; false until
     * the first check answers.
     */
    private boolean isPermissionGruntedForTab;

    /**
     * The creation id travels in the fragment arguments so it survives recreation; onCreate reads
     * it back before initPresenter passes it to the presenter.
     */
    public static TabInstagramFragment newInstance(String idCreation) {
        TabInstagramFragment fragment = new TabInstagramFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadPhoto(List<RecyclerViewItem> assetList) {
        // The first page creates the album with a random id; later pages reuse it, so this code
        // only ever keeps one album in the list.
        if (mAlbumList == null) {
            mAlbumList = new ArrayList<>();

            Album album = new Album();
            album.id = UUID.randomUUID().toString();
            album.name = "INSTAGRAM";
            album.assets = new ArrayList<>();

            mAlbumList.add(album);
        }

        mAlbumList.get(0).assets.addAll(assetList);
        // The cover is the first asset's thumbnail, which later pages never change because they
        // append after it.
        if (!mAlbumList.get(0).assets.isEmpty()){
            mAlbumList.get(0).coverPhoto = mAlbumList.get(0).assets.get(0).imageThumbnail;
        }
        // This runs once per loaded page; the PhotoListFragment already in the container is reused
        // when there is one.
        loadPhotoFragment();
        notifyAdapterInPhotoFragment();
    }

    @Override
    public void invalidateAdapterViews() {

    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    @Override
    protected void showAlbumFragment() {
        //    not use
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is built each time the view is created, before the base class inflates
        // the layout.
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        // The presenter is created only while the fragment is attached to a context.
        if (getContext() != null) {
            presenter = new TabInstagramPresenter(this);
            presenter.setIdCreation(idCreation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any spinner left over is hidden, then the stored token is checked again so the tab
        // matches it each time it becomes visible.
        hideProgress();
        presenter.checkPermission();
    }

    private void permissionNotGrunted() {
        // Clearing the album list makes the next successful check call the presenter's
        // loadCreation instead of reshowing old photos.
        mAlbumList = null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment fragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        // The permission screen is added only when it is not already there, so repeated failed
        // checks don't stack copies.
        if (fragment == null) {
            fragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.INSTAGRAM, null);
            fragment.setListener(this);

            transaction.add(R.id.fl_container, fragment, PermissionNotGruntedFragment.TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void getAlbums() {
        // A null max id asks for the first page.
        presenter.getAlbums(null);
    }

    @Override
    public void onHasPermissions(boolean isGrunted) {
        this.isPermissionGruntedForTab = isGrunted;
        if (isGrunted) {
            permissionGrunted();
        } else {
            permissionNotGrunted();
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Selection counts come from the host callback; with no callback the tab reports nothing
        // selected.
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
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment fragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
        // If nothing has been loaded yet the presenter's loadCreation is called; otherwise the
        // album already held is shown again without a new request.
        if(mAlbumList ==null)
        presenter.loadCreation();
        else
            loadPhotoFragment();
    }

    /**
     * Needs a non-null mAlbumList, which both callers ensure. It removes any permission screen,
     * then shows either the empty-resource view or the one PhotoListFragment found by its tag,
     * adding it if absent.
     */
    private void loadPhotoFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment fragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        if (mAlbumList.isEmpty()) {
            showEmptyResource("INSTAGRAM");
        } else {
            PhotoListFragment photoListFragment = (PhotoListFragment) getChildFragmentManager().findFragmentByTag(PhotoListFragment.TAG);
            if (photoListFragment == null) {
                photoListFragment = PhotoListFragment.newInstance();

                transaction.add(R.id.fl_container, photoListFragment, PhotoListFragment.TAG);
            }
            photoListFragment.setListener(this);
            photoListFragment.setUseDateHeader(false);
            // The commit only schedules the transaction, so setPhotoList can reach a fragment that
            // is not attached yet.
            transaction.commitAllowingStateLoss();
            photoListFragment.setPhotoList(mAlbumList.get(0));
        }
    }

    private void notifyAdapterInPhotoFragment(){
        // Only a list fragment already registered under its tag is refreshed; one whose add is
        // still pending is not found here.
        PhotoListFragment fragment = ((PhotoListFragment) getChildFragmentManager().findFragmentByTag(PhotoListFragment.TAG));
        if(fragment!=null){
            fragment.notifyAdapter();
        }
    }

    @Override
    public void clickFirstRequestPermissions(int requestCode) {
        // Without a host callback the button does nothing, not even opening the dialog.
        if (mCallback == null) return;

        SocialOauthDialog_V3.OAuthDialogListener listener = new SocialOauthDialog_V3.OAuthDialogListener() {
            @Override
            public void onComplete(String url) {

                // The token is the text after the last '=' in the redirect URL, so a URL ending in
                // 'token=abc' gives 'abc'; a URL with no '=' is taken whole, and one ending in '='
                // gives an empty string that is logged and dropped.
                String lastUrl = url.substring(url.lastIndexOf("=") + 1);
                if (TextUtils.isEmpty(lastUrl)) {
                    Timber.e("Incorrect instagram token %s", url);
                    return;
                }
                if (presenter != null)
                    presenter.setInstagramToken(lastUrl);
            }

            @Override
            public void onError(String error) {
                hideProgress();
                Timber.d("ConnectInstagram error:%s", error);
            }
        };
        // This spinner is hidden by onDismiss when the dialog closes, by onError, or by the
        // presenter after the token is saved.
        showProgress();
        SocialOauthDialog_V3 dialog = new SocialOauthDialog_V3(getContext(), listener);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void clickSecondRequestPermissions(int requestCode) {
        // not use
    }

    @Override
    public void onSavedToken() {
        // A newly saved token starts the first page request at once, and the first page then
        // replaces the permission screen through loadPhotoFragment.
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
