/*
 * Abstract base for the picture selector tabs that forwards user actions to the host activity and
 * loads the current creation through its presenter. Once permission is granted, it either asks the
 * presenter for the creation or shows the album fragment when albums are already loaded. A loaded
 * creation arrives in onLoadCreation, which then triggers getAlbums. The host must implement
 * IOnSelectPicActivityV2. The callback is cleared on detach, so the forwarding methods check it
 * and fall back to neutral values.
 */
package com.dalronix.piiics.v2_picture_selector.base_tab_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.LOG;
import com.dalronix.piiics.utils.LogException;
import com.dalronix.piiics.v2_picture_selector.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

public abstract class TabBaseFragment_V3<P extends TabBasePresenter_V3> extends BaseFragment<P> implements TabBaseContract_V3.View, IOnTabBaseFragment_V3 {

    public enum PAGE {
        ALBUMS,
        PHOTO
    }

    protected static final String EXTRA_PARAM_ID_CREATION="EXTRA_PARAM_ID_CREATION";
    protected IOnSelectPicActivityV2 mCallback;

    /**
     * Sorted source identifiers of photos already in the creation; onLoadCreation replaces the
     * whole set.
     */
    protected Set<String> containedIds = new TreeSet<>();

    /**
     * permissionGrunted uses null here to choose loading the creation over showing the album
     * fragment.
     */
    protected List<Album> mAlbumList;

    protected String idCreation;
    protected CreationBeanKotlin creation;

    private CompositeDisposable mBackgroundDisposable;

    /**
     * Set by TabBaseFragment_V3_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.tv_no_images) TextView tvEmptyResource;

    /**
     * LifeCycle
     * **/
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackgroundDisposable = new CompositeDisposable();
    }

    @Override
    protected int getLayoutResource() {
        return setLayoutResource();
    }

    /**
     * Skips the presenter round-trip when albums are already available.
     */
    protected void permissionGrunted(){
        if (mAlbumList == null) {
            presenter.loadCreation();
        } else {
            showAlbumFragment();
        }
    }

    protected abstract void showAlbumFragment();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so later uses of mCallback can rely on the interface while it is
        // set.
        if (!(context instanceof IOnSelectPicActivityV2)) {
            throw new RuntimeException("Must implement IOnSelectPicActivity in TabLocalStorageFragment_V3");
        }
        mCallback = (IOnSelectPicActivityV2) context;
    }

    @Override
    public void onDetach() {
        // Cleared so that events arriving after detach are dropped by the null checks below.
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

    /**
     * Helpers
     * **/

    @Override
    public void onResume() {
        super.onResume();
        // Hides the empty message on every resume; it reappears only when showEmptyResource is
        // called again.
        hideEmptyResource();
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isPermissionGruntedForTab() {
        return false;
    }

    protected abstract int setLayoutResource();

    public void invalidateAdapterViews() {
        // The child album list is looked up by its tag; if it is absent, nothing is refreshed.
        AlbumListFragment_V3 info = (AlbumListFragment_V3)getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);
        if(info != null) {
            info.adapter.notifyDataSetChanged();
        }
    }

    /**
     *  IListener
     * **/

    @Override
    public void OnAlbumClickListener(Album albumName) {

    }

    @Override
    public void OnPhotoClickListener(RecyclerViewItem selectedPhoto) {

        if (mCallback != null) {
            mCallback.onPhotoClicked(selectedPhoto);
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {

        // With no host attached, zero selected photos are reported.
        if (mCallback == null) {

            return 0;
        }

        return mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {

        // With no host attached, the selection counts as empty.
        if (mCallback == null) {

            return true;
        }

        return mCallback.isListOfSelectedPhotosEmpty();
    }

    protected void showEmptyResource(String sourceName) {

        // When the text view is not bound, no message is shown and the state is logged instead,
        // locally when detached or through the host otherwise.
        if (tvEmptyResource != null) {
            tvEmptyResource.setVisibility(View.VISIBLE);
            tvEmptyResource.setText(PiiicsApplication.getInstance().getResources().getString(R.string.NO_PHOTO_IN, sourceName));
        } else {

            if (mCallback == null) {
                LOG.logCustom(new LogException(), "mCallback is null");
            } else {

                mCallback.sendLogToCrashlytics();
            }
        }
    }

    @Override
    public void OnPhotoLongClickListener(View view, RecyclerViewItem selectedPhoto) {

        if (mCallback == null) {
            return;
        }

        mCallback.OnPhotoLongClickListener(view, selectedPhoto);
    }

    @Override
    public void onClickOnBlockedAsset() {
        if (mCallback != null) {
            mCallback.onClickOnBlockedAsset();
        }
    }

    @Override
    public void showToast(TSnackbar snack) {

    }

    protected void hideEmptyResource() {
        // Dereferences without a null check, so it must only run while the view is bound.
        tvEmptyResource.setVisibility(View.GONE);
    }

    protected abstract void getAlbums();

    @Override
    public void showButtonNext() {

        if (mCallback != null) {
            mCallback.showButtonNext();
        }
    }

    /**
     * MVP
     * */

    @Override
    public void onLoadCreation(CreationBeanKotlin creationBean, Set<String> containedIds) {

        Timber.d("On load Creation");

        // Takes the passed set as is, replacing the fragment's own, and album loading starts only
        // after both fields are set.
        this.creation = creationBean;
        this.containedIds = containedIds;

        getAlbums();
    }
}
