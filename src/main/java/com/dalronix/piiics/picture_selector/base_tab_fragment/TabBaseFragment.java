/*
 * Abstract base for a tab that lists pictures from one source. It keeps the tab's albums and a
 * list of string ids, reads the ids from the arguments or restores both lists from saved state,
 * and saves them again only once albums exist. Once permission is granted, it loads albums when
 * none are held and otherwise shows the album view. Photo, selection and button events are relayed
 * to the host activity held in mCallback, which is set in onAttach and cleared in onDetach.
 * Subclasses supply the layout and showAlbumFragment, and may override getAlbums and
 * isPermissionGruntedForTab.
 */
package com.dalronix.piiics.picture_selector.base_tab_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector.activity.IOnSelectPicActivity;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.utils.LOG;
import com.dalronix.piiics.utils.LogException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Описує методи та функціонал для пошуку та представлення інформації з googleDisk\ dropBox\ OneDrive\ LocalStorage
 */
public abstract class TabBaseFragment<P extends BaseFragmentPresenter> extends BaseFragment<P> implements IOnTabBaseFragment, BaseFragmentContractView {



    public enum PAGE {
        ALBUMS, PHOTO
    }


    /**
     * Key for the id list, used in both the fragment arguments and the saved state.
     */
    protected static final String EXTRA_PARAM_ASSET_IDENTIFIES = "EXTRA_PARAM_ASSET_IDENTIFIES"; // приймає список ключів(pah) папок


    /**
     * The host activity, non-null only between onAttach and onDetach, so every relay below checks
     * it first.
     */
    protected IOnSelectPicActivity mCallback;

    /**
     * Null means the albums have not been loaded yet; permissionGrunted relies on this to decide
     * whether to fetch.
     */
    protected ArrayList<Album> mAlbumList;

    /**
     * Can be replaced by null when the arguments or saved state lack the key, because
     * Bundle.getStringArrayList returns null for a missing key.
     */
    protected ArrayList<String> containedIds = new ArrayList<>();


    /**
     * Filled by TabBaseFragment_ViewBinding; showEmptyResource checks it for null before use.
     */
    @BindView(R.id.tv_no_images)
    TextView tvEmptyResource;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both lists are written together and only when albums exist, so on restore the presence
        // of "mAlbumList" means the ids were saved too.
        if (mAlbumList != null) {
            outState.putParcelableArrayList("mAlbumList", mAlbumList);
            outState.putStringArrayList(EXTRA_PARAM_ASSET_IDENTIFIES, containedIds);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Created in onCreate and disposed and set to null in onDestroy, so it is usable only between
     * those two calls.
     */
    private CompositeDisposable mBackgroundDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments: when the fragment is recreated, the argument ids
        // are not read again, and without saved albums containedIds keeps its initial empty list.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("mAlbumList")) {
                mAlbumList = savedInstanceState.getParcelableArrayList("mAlbumList");
                containedIds = savedInstanceState.getStringArrayList(EXTRA_PARAM_ASSET_IDENTIFIES);
            }
            savedInstanceState.clear();


        } else if (getArguments() != null) {
            containedIds = getArguments().getStringArrayList(EXTRA_PARAM_ASSET_IDENTIFIES);
        }

        mBackgroundDisposable = new CompositeDisposable();
    }

    // =========================================   BASE  =========================================

    @Override
    protected int getLayoutResource() {
        // Delegates to the subclass's setLayoutResource.
        return setLayoutResource();
    }

    protected abstract int setLayoutResource();

    // ======================================  END BASE  ========================================

    protected void permissionGrunted() {
        // Fetches only on first use; albums restored from saved state or already loaded are shown
        // straight away without a new request.
        if (mAlbumList == null)
            getAlbums();
        else
            showAlbumFragment();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (context instanceof IOnSelectPicActivity) {
            // Failing at attach time means the relays later only have to handle the detached case,
            // not a wrong host type.
            mCallback = (IOnSelectPicActivity) context;
        } else {
            throw new RuntimeException("Must implement " + "IOnSelectPicActivity in TabLocalStorageFragment_V3");
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated runs, so the field is already set during the base
        // class's handling.
        progressBar = (FrameLayout) view.findViewById(R.id.progressBar);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDetach() {
        mCallback = null; // => avoid leaking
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
        // The empty-state label is hidden on every resume and appears again only through a later
        // showEmptyResource call.
        hideEmptyResource();

        Timber.e("onResume fragment tab");

    }

    public void invalidateAdapterViews() {
        // Finds the child album list by its tag; when it exists, every album cell is redrawn, and
        // when it is absent nothing happens.
        AlbumListFragment fragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
        if (fragment != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }




    // ========================================     Communication with host      ================================

    /**
     * повідомляє активність про кліки на фотографіях
     */

    @Override
    public void OnPhotoClickListener(RecyclerViewItem asset) {
        // Clicks arriving while detached are dropped.
        if (mCallback != null)
            mCallback.onPhotoClicked(asset);
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Without a host the selection counts as empty, which matches isListOfSelectedPhotosEmpty
        // returning true below.
        if (mCallback == null)
            return 0;
        else
            return mCallback.getCountOfSelectedPhotos();
    }


    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if (mCallback == null)
            return true;
        else
            return mCallback.isListOfSelectedPhotosEmpty();
    }


    /**
     * повідомляє активність про кліки на папках
     */

    @Override
    public void OnAlbumClickListener(Album item) {

    }


    /**
     * Default does nothing; the snackbar is not shown here.
     */
    public void showToast(TSnackbar snackbar) {

    }

    /**
     * len fills the placeholder of the NO_PHOTO_IN string. If the label is not bound, nothing is
     * shown and the case is logged instead, through the host when attached and otherwise as a
     * custom LogException.
     */
    protected void showEmptyResource(String len){
        if (tvEmptyResource != null) {
            tvEmptyResource.setVisibility(View.VISIBLE);
            tvEmptyResource.setText(PiiicsApplication.getInstance().getResources().getString(R.string.NO_PHOTO_IN, len));
        } else {

            if (mCallback == null)
                LOG.logCustom(new LogException(),"mCallback is null");
            else
                mCallback.sendLogToCrashlytics();

        }
    }
    protected void hideEmptyResource(){
        tvEmptyResource.setVisibility(View.GONE);
    }

    /**
     * Sends the long click event to the parent activity
     *
     * @param photo - cell of recyclerView long clicked on
     */


    @Override
    public void OnPhotoLongClickListener(View view, RecyclerViewItem photo) {
        if (mCallback != null){
            mCallback.OnPhotoLongClickListener(view, photo);
        }
    }


    @Override
    public void onClickOnBlockedAsset() {
        if (mCallback != null) mCallback.onClickOnBlockedAsset();
    }

    @Override
    public void showButtonNext() {
        if (mCallback != null) mCallback.showButtonNext();
    }

    public boolean isPermissionGruntedForTab() {
        // Default reports no permission; subclasses override it for their own source.
        return false;
    }

    /**
     * Called by permissionGrunted when albums are already held.
     */
    protected abstract void showAlbumFragment();

    /**
     * Default loads nothing; permissionGrunted calls it when mAlbumList is null.
     */
    protected void getAlbums() {

    }
}
