/*
 * Abstract base for the picture selector tabs, sitting between a host activity that must implement
 * IOnSelectPicActivityV2 and child lists that call back through IOnTabBaseFragment. Most list
 * events and selection queries are forwarded to that host, with no-ops or neutral answers (0
 * selected, empty list) while it is detached. Loading starts in permissionGrunted: without albums
 * it asks the presenter's loadCreation, whose reply arrives in onLoadCreation, which stores the
 * creation and contained asset identifiers and then calls the subclass's getAlbums.
 */
package com.dalronix.piiics.picture_selector_v2.base_tab_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.utils.LOG;
import com.dalronix.piiics.utils.LogException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

/**
 * Base class for all Tabs fragments in Pick images activity.
 */

public abstract class TabBaseFragment<P extends TabBasePresenter> extends BaseFragment<P> implements TabBaseContract.View, IOnTabBaseFragment {

    protected static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";
    /**
     * Created in onCreate and disposed and nulled in onDestroy, so it exists only between those
     * two callbacks.
     */
    private CompositeDisposable mBackgroundDisposable;

    public enum PAGE {ALBUMS, PHOTO}

    protected CreationBean creation = null;
    protected String idCreation;

    @BindView(R.id.tv_no_images)
    TextView tvEmptyResource;

    /**
     * Set in onAttach and cleared in onDetach; every forwarding method checks it, so callers get
     * the fallback values outside that window.
     */
    protected IOnSelectPicActivityV2 mCallback;
    protected List<Album> mAlbumList;

    /**
     * Identifiers of the assets already contained in the creation
     */
    protected Set<String> containedIds = new TreeSet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackgroundDisposable = new CompositeDisposable();
    }

    @Override
    protected int getLayoutResource() {
        return setLayoutResource();
    }

    /**
     * With no album list yet it starts the chain loadCreation, onLoadCreation, getAlbums;
     * otherwise it only shows the albums it already has.
     */
    protected void permissionGrunted() {
        if (mAlbumList == null) {
            presenter.loadCreation();
        } else {
            showAlbumFragment();
        }
    }

    protected abstract void showAlbumFragment();

    @LayoutRes
    protected abstract int setLayoutResource();

    protected abstract void getAlbums();

    public boolean isPermissionGruntedForTab() {
        return false;
    }

    @Override
    public void onClickOnBlockedAsset() {
        if (mCallback != null) {
            mCallback.onClickOnBlockedAsset();
        }
    }

    /**
     * Left empty, so snackbars handed to the base tab are dropped unless a subclass overrides
     * this.
     */
    @Override
    public void showToast(TSnackbar snackbar) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any context that does not implement IOnSelectPicActivityV2 fails at once
        // with a RuntimeException.
        if (context instanceof IOnSelectPicActivityV2) {
            mCallback = (IOnSelectPicActivityV2) context;

        } else {
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabLocalStorageFragment_V3");
        }
    }

    @Override
    public void onDetach() {
        // The host is cleared before super.onDetach, so later callbacks take their null branches
        // instead of reaching the old activity.
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (mBackgroundDisposable != null) {
            mBackgroundDisposable.dispose();
            mBackgroundDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideEmptyResource();
    }

    public void invalidateAdapterViews() {
        // Finds the album list among this fragment's children by its TAG and refreshes all its
        // rows; nothing happens if no such child is attached.
        AlbumListFragment fragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
        if (fragment != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnPhotoClickListener(RecyclerViewItem asset) {
        if (mCallback != null) {
            mCallback.onPhotoClicked(asset);
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {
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

    protected void showEmptyResource(String name) {
        // When the view is bound, shows the NO_PHOTO_IN string filled with the album name;
        // otherwise it only records the case, through LOG.logCustom without a host or the host's
        // sendLogToCrashlytics with one.
        if (tvEmptyResource != null) {
            tvEmptyResource.setVisibility(View.VISIBLE);
            tvEmptyResource.setText(PiiicsApplication.getInstance().getResources().getString(R.string.NO_PHOTO_IN, name));

        } else {
            if (mCallback == null) {
                LOG.logCustom(new LogException(), "mCallback is null");
            } else {
                mCallback.sendLogToCrashlytics();
            }
        }
    }

    @Override
    public void OnPhotoLongClickListener(View view, RecyclerViewItem asset) {
        if (mCallback == null) {
            return;
        }
        mCallback.OnPhotoLongClickListener(view, asset);
    }

    @Override
    public void OnAlbumClickListener(final Album album) {

    }


    protected void hideEmptyResource() {
        tvEmptyResource.setVisibility(View.GONE);
    }

    @Override
    public void showButtonNext() {
        if (mCallback != null) {
            mCallback.showButtonNext();
        }
    }

    @Override
    public void onLoadCreation(final CreationBean creation, Set<String> containedIds) {
        Timber.d("On load Creation");
        this.creation = creation;
        this.containedIds = containedIds;
        getAlbums();
    }


}
