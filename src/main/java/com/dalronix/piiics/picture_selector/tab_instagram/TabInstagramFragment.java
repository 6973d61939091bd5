/*
 * Shows Instagram photos in a picture-selector tab by swapping a PermissionNotGruntedFragment and
 * a PhotoListFragment inside R.id.fl_container. On resume the presenter checks for a stored token
 * and answers through onHasPermissions. Without a token, the prompt fragment is shown; its first
 * button opens an OAuth dialog whose redirect URL yields the token, and the presenter saves it
 * before onSavedToken starts the first fetch. Each page the presenter loads arrives in
 * onLoadPhoto, which appends it to one synthetic album in mAlbumList and refreshes the list
 * fragment. A null mAlbumList means nothing is loaded yet, and that decides between fetching and
 * reusing data.
 */
package com.dalronix.piiics.picture_selector.tab_instagram;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector.fragment_for_photos.PhotoListFragment;
import com.dalronix.piiics.v2_picture_selector.tab_instagram.SocialOauthDialog_V3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class TabInstagramFragment extends TabBaseFragment<TabInstagramPresenter>
        implements PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        DialogInterface.OnDismissListener, TabInstagramContract.View {

    private static final String TAG = "TabInstagramFragment";
    /**
     * Last result passed to onHasPermissions and reported by isPermissionGruntedForTab; it is
     * false until the first check returns.
     */
    private boolean isPermissionGruntedForTab;

    /**
     * Packs the ids of already-chosen assets into the arguments under
     * EXTRA_PARAM_ASSET_IDENTIFIES.
     */
    public static TabInstagramFragment newInstance(ArrayList<String> containedIds) {
        Bundle args = new Bundle();
        args.putStringArrayList("EXTRA_PARAM_ASSET_IDENTIFIES", containedIds);

        TabInstagramFragment fragment = new TabInstagramFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadPhoto(List<RecyclerViewItem> assets) {
        // The first page creates the single album that holds every Instagram photo, with a random
        // id and the fixed name INSTAGRAM; later pages only append to its assets.
        if (mAlbumList == null) {
            mAlbumList = new ArrayList<>();
            Album album = new Album();
            album.id = UUID.randomUUID().toString();
            album.name = "INSTAGRAM";
            album.assets = new ArrayList<>();

            mAlbumList.add(album);
        }

        // Pages accumulate: a first page of 20 and a second of 20 leave 40 assets, and the cover
        // stays asset 0, the first photo of page one.
        mAlbumList.get(0).assets.addAll(assets);
        if (!mAlbumList.get(0).assets.isEmpty()) {
            mAlbumList.get(0).coverPhoto = mAlbumList.get(0).assets.get(0).imageThumbnail;
        }

        // The PhotoListFragment is added once and reused on later pages, then the one found by
        // tag is told to refresh.
        loadPhotoFragment();
        notifyAdapterInPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The presenter is built before the base view is inflated, so it exists when onResume
        // calls checkPermission.
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        // Without an attached context no repository can be provided, so the presenter is left
        // unset.
        if (getContext() != null) {
            presenter = new TabInstagramPresenter(Injection.provideRepository(getContext()), this);
            presenter.setContainedIds(containedIds);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears progress left from the OAuth dialog or an earlier load before the token is
        // checked again.
        hideProgress();
        presenter.checkPermission();
    }

    /**
     * Drops loaded photos so that a later grant fetches afresh, and adds the prompt only when none
     * is registered under its tag, so repeated resumes without a token don't stack prompts.
     * commitAllowingStateLoss lets the commit go through even when it runs from an async presenter
     * callback after state was saved.
     */
    private void permissionNotGrunted() {
        mAlbumList = null;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().
                        findFragmentByTag(PermissionNotGruntedFragment.TAG);

        if (permissionNotGruntedFragment == null) {
            permissionNotGruntedFragment =
                    PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.INSTAGRAM, null);
            permissionNotGruntedFragment.setListener(this);
            fragmentTransaction.add(R.id.fl_container,
                    permissionNotGruntedFragment, PermissionNotGruntedFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void getAlbums() {
        presenter.getAlbums(null);
    }

    @Override
    public void onHasPermissions(boolean has) {
        isPermissionGruntedForTab = has;
        if (has) {
            permissionGrunted();
        } else {
            permissionNotGrunted();
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Selection state lives in the host callback; with none attached the tab reports zero
        // selected and an empty selection.
        if (mCallback == null) {
            return 0;
        }
        return mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if (mCallback == null) {
            return true;
        }
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    @Override
    protected void permissionGrunted() {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().
                        findFragmentByTag(PermissionNotGruntedFragment.TAG);

        if (permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        if (mAlbumList == null) {
            getAlbums();
        } else {
            loadPhotoFragment();
        }
    }

    /**
     * Needs mAlbumList to be non-null; its two callers are onLoadPhoto, after creating the list,
     * and permissionGrunted, after checking it.
     */
    private void loadPhotoFragment() {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment permissionNotGruntedFragment =
                (PermissionNotGruntedFragment) getChildFragmentManager().
                        findFragmentByTag(PermissionNotGruntedFragment.TAG);

        if (permissionNotGruntedFragment != null) {
            fragmentTransaction.remove(permissionNotGruntedFragment);
        }

        // An empty album list shows the base class's empty view for the INSTAGRAM source instead
        // of a photo list.
        if (mAlbumList.isEmpty()) {
            showEmptyResource("INSTAGRAM");
        } else {
            PhotoListFragment photoListFragment = (PhotoListFragment) getChildFragmentManager()
                    .findFragmentByTag(PhotoListFragment.TAG);
            // The list fragment is created and added only once; on later pages the one found by
            // tag is reused.
            if (photoListFragment == null) {
                photoListFragment = PhotoListFragment.newInstance();
                fragmentTransaction.add(R.id.fl_container, photoListFragment, PhotoListFragment.TAG);
            }
            // The listener and the no-date-header setting are applied to a found fragment as well
            // as to a new one.
            photoListFragment.setListener(this);
            photoListFragment.setUseDateHeader(false);
            fragmentTransaction.commitAllowingStateLoss();
            // Passes the single album, whose assets include every page loaded so far.
            photoListFragment.setPhotoList(mAlbumList.get(0));
        }
    }

    private void notifyAdapterInPhotoFragment() {
        // Asks the list fragment, if one is registered under its tag, to redraw after new assets
        // were appended.
        PhotoListFragment photoListFragment = (PhotoListFragment) getChildFragmentManager()
                .findFragmentByTag(PhotoListFragment.TAG);
        if (photoListFragment != null) {
            photoListFragment.notifyAdapter();
        }
    }

    @Override
    public void clickFirstRequestPermissions(int position) {
        if (mCallback == null) {
            return;
        }

        SocialOauthDialog_V3.OAuthDialogListener mListener = new SocialOauthDialog_V3.OAuthDialogListener() {
            @Override
            public void onComplete(String url) {
                // The access token is the part of the redirect URL after the last '='
                String token = url.substring(url.lastIndexOf("=") + 1);

                // For a URL ending in "access_token=abc" the token is "abc"; a URL ending in '='
                // gives an empty token, which is logged and ignored. With no '=' at all,
                // lastIndexOf returns -1, so the whole URL is taken.
                if (TextUtils.isEmpty(token)) {
                    Timber.e("Incorrect instagram token %s", url);
                    return;
                }

                // The token is dropped when no presenter was built because no context was
                // attached.
                if (TabInstagramFragment.this.presenter == null) return;
                TabInstagramFragment.this.presenter.setInstagramToken(token);
            }

            @Override
            public void onError(String error) {
                // A login error only hides progress and logs, leaving the prompt in place for
                // another try.
                hideProgress();
                Timber.d("ConnectInstagram error:%s", error);
            }
        };

        showProgress();
        SocialOauthDialog_V3 mDialog = new SocialOauthDialog_V3(getContext(), mListener);
        // Dismissal, by completion or by cancel, hides the progress shown above.
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    @Override
    public void clickSecondRequestPermissions(int position) {

    }

    @Override
    public void onSavedToken() {
        getAlbums();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        hideProgress();
    }

    @Override
    public void invalidateAdapterViews() {

    }

    @Override
    public boolean isPermissionGruntedForTab() {
        return isPermissionGruntedForTab;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    @Override
    protected void showAlbumFragment() {

    }
}
