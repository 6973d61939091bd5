/*
 * Hosts the Dropbox picker tab and swaps child fragments in its container according to the login
 * state and the loaded albums. onResume asks the presenter to check for a token, and
 * onHasPermissions then either shows the not-granted panel, whose button starts Dropbox OAuth, or
 * calls permissionGrunted. Albums returned by the presenter are kept in mAlbumList and shown
 * through an AlbumListFragment, or as an empty state when there are none. Clicking an album adds a
 * PhotoListFragment on the back stack. The host activity must implement IOnSelectPicActivityV2,
 * which supplies the selected-photo counts.
 */
package com.dalronix.piiics.picture_selector_v2.tab_dropbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.dropbox.core.android.Auth;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector_v2.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.IOnTabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_photos.PhotoListFragment;

import java.util.List;

public class TabDropboxFragment extends TabBaseFragment<TabDropBoxPresenter> implements
        PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        AlbumAdapter.AlbumClickListener, IOnTabBaseFragment, TabDropBoxContract.View {

    public static final String TAG = "TabDropboxFragment";

    /**
     * Holds the last result passed to onHasPermissions and is exposed through
     * isPermissionGruntedForTab.
     */
    private boolean isPermissionGruntedForTab;
    /**
     * No method in this class assigns mPage, so it stays ALBUMS and showAlbumFragment always takes
     * the album-list branch when albums exist.
     */
    private PAGE mPage = PAGE.ALBUMS;

    /**
     * The creation id travels in the arguments bundle so it is still there after the fragment is
     * re-created; onCreate reads it back with the same key.
     */
    public static TabDropboxFragment newInstance(String idCreation) {
        TabDropboxFragment fragment = new TabDropboxFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement IOnSelectPicActivityV2 fails at once with a
        // RuntimeException.
        if (context instanceof IOnSelectPicActivityV2)
            mCallback = (IOnSelectPicActivityV2) context;
        else
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabGooglePhotoFragment_V3");
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    @Override
    public void onHasPermissions(boolean hasPermissions) {
        hideProgress();
        isPermissionGruntedForTab = hasPermissions;
        if (hasPermissions) {
            permissionGrunted();
        } else {
            permissionNotGrunted();
        }
    }

    @Override
    public void onLoadedAlbums(List<Album> albums) {
        // May be null after an invalid token or error; showAlbumFragment then shows the empty state.
        mAlbumList = albums;
        showAlbumFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
        }
    }


    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created here, before onResume calls checkPermission, and it receives
        // the idCreation read in onCreate.
        if (getContext() != null) {
            presenter = new TabDropBoxPresenter(this);
            presenter.setIdCreation(idCreation);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the Dropbox OAuth screen opened by
        // clickFirstRequestPermissions, so checkPermission picks up a login that has just
        // completed.
        hideProgress();
        presenter.checkPermission();
    }

    private void permissionNotGrunted() {
        // Clearing the albums makes a later showAlbumFragment show the empty state.
        mAlbumList = null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment tabBlockFragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
        // The tag lookup keeps a second panel from being added when the check repeats on each
        // resume.
        if (tabBlockFragment == null) {
            PermissionNotGruntedFragment fragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.DROPBOX, null);
            fragment.setListener(this);
            transaction.add(R.id.fl_container, fragment, PermissionNotGruntedFragment.TAG);
            // commitAllowingStateLoss lets the panel be added even after the fragment's state has
            // been saved, at the cost of losing the change if that state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void showAlbumFragment() {
        // A null list and an empty list are treated alike: any not-granted panel is removed and
        // the DROPBOX empty resource is shown.
        if (mAlbumList == null || mAlbumList.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            PermissionNotGruntedFragment tabBlockFragment = (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
            if (tabBlockFragment != null) {
                transaction.remove(tabBlockFragment);
                transaction.commitAllowingStateLoss();
            }

            showEmptyResource("DROPBOX");
        } else {
            if (mPage == PAGE.ALBUMS) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                AlbumListFragment albumFragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
                // An existing AlbumListFragment is left as it is; only a newly added one receives
                // mAlbumList.
                if (albumFragment == null) {
                    AlbumListFragment fragment = new AlbumListFragment();
                    fragment.setListener(this);
                    transaction.add(R.id.fl_container, fragment, AlbumListFragment.TAG);
                    transaction.commitAllowingStateLoss();
                    // A commit runs later on the main thread, so the albums reach the fragment
                    // before it is attached.
                    fragment.setLocalAlbums(mAlbumList);
                }
            }
        }
    }

    @Override
    public boolean isPermissionGruntedForTab() {
        return isPermissionGruntedForTab;
    }

    @Override
    public void clickFirstRequestPermissions(int permissionCode) {
        // The result of the OAuth flow, which uses the app_key resource, is read on the next
        // onResume through checkPermission.
        if (mCallback != null && getContext() != null) {
            showProgress();
            Auth.startOAuth2Authentication(getContext(), PiiicsApplication.getInstance().getResources().getString(R.string.app_key));
        }
    }

    @Override
    public void clickSecondRequestPermissions(int permissionCode) {

    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Without a host callback, the tab reports zero selected photos, and
        // isListOfSelectedPhotosEmpty reports an empty list.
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
    protected void getAlbums() {
        presenter.getAlbums();
    }

    @Override
    public void OnAlbumClickListener(Album albumName) {
        // Each click adds a new PhotoListFragment on top of the album list instead of replacing
        // it, and the transaction is recorded under AlbumListFragment.TAG so Back returns to the
        // albums.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        PhotoListFragment fragment = PhotoListFragment.newInstance();
        transaction.add(R.id.fl_container, fragment, PhotoListFragment.TAG);
        transaction.addToBackStack(AlbumListFragment.TAG);
        transaction.commitAllowingStateLoss();
        // Because the commit runs later, the album and the listener are set before the fragment is
        // created.
        fragment.setPhotoList(albumName);
        fragment.setListener(this);
    }
}
